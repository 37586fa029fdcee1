/*
 * Binds QupuSearchActivity's views and click handlers by resource id and clears them again. The
 * constructor looks up each required view in the given source and stores it in the activity's
 * package-visible fields. It attaches debouncing click listeners to the clean icon and tv_right,
 * keeping those two views so unbind can detach the listeners. unbind nulls the fields and
 * listeners and may be called once per binding.
 */
package com.melveren.pianoclass_student.activity.qupu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class QupuSearchActivity_ViewBinding implements Unbinder {
    private QupuSearchActivity target;

    private View cleanView;
    private View tvRightView;

    public QupuSearchActivity_ViewBinding(QupuSearchActivity target) {
        // The one-argument form searches the window's decor view, so it needs the content view set
        // first, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public QupuSearchActivity_ViewBinding(final QupuSearchActivity target, View source) {
        this.target = target;

        target.searchEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'searchEtInput'", EditText.class);
        target.recyclelist = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclelist'", RecyclerView.class);
        target.swipeList = Utils.findRequiredViewAsType(source, R.id.swipe_list, "field 'swipeList'", SwipeRefreshLayout.class);
        // The clean view serves both a field and a click method, so it is fetched once and cast
        // separately; tv_right has no field and is kept only for unbind.
        View view = Utils.findRequiredView(source, R.id.clean, "field 'clean' and method 'onViewClicked'");
        target.clean = Utils.castView(view, R.id.clean, "field 'clean'", ImageView.class);
        cleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvNomsg = Utils.findRequiredViewAsType(source, R.id.tv_nomsg, "field 'tvNomsg'", TextView.class);
        target.rlNomsg = Utils.findRequiredViewAsType(source, R.id.rl_nomsg, "field 'rlNomsg'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onBackClicked'");
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        QupuSearchActivity target = this.target;
        // A second unbind throws IllegalStateException because target was nulled on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEtInput = null;
        target.recyclelist = null;
        target.swipeList = null;
        target.clean = null;
        target.tvNomsg = null;
        target.rlNomsg = null;

        cleanView.setOnClickListener(null);
        cleanView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
