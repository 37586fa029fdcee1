/*
 * Wires UploadPhoneActivity's fields and click handlers to its views and clears them again on
 * unbind. Both constructors look views up by id, fail if a required one is missing, and attach
 * click listeners that forward to the activity. unbind nulls the fields and removes those
 * listeners.
 */
package com.melveren.pianoclass_student.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huxq17.handygridview.HandyGridView;
import com.melveren.pianoclass_student.R;

public class UploadPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private UploadPhoneActivity target;

    private View viewTvRight;
    private View viewLlBack;

    public UploadPhoneActivity_ViewBinding(UploadPhoneActivity target) {
        // Uses the activity's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public UploadPhoneActivity_ViewBinding(final UploadPhoneActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // The description string appears in the error when this required view is missing.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onTvRightClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        // DebouncingOnClickListener ignores a second click posted before the first is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvRightClicked();
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", HandyGridView.class);
        target.rl1 = Utils.findRequiredView(source, R.id.rl_1, "field 'rl1'");
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onLlBackClicked'");
        viewLlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UploadPhoneActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.tvRight = null;
        target.etName = null;
        target.list = null;
        target.rl1 = null;

        // Clearing the listeners drops their reference to the activity held through target.
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
    }
}
