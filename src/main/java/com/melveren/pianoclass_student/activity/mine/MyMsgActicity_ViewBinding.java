/*
 * Binds MyMsgActicity's toolbar title, head image and five profile text views. It wires the head
 * image to onIvHeadClicked and the back view to onLlBackClicked. Both clickable views are kept in
 * fields so unbind can detach their listeners after nulling the activity's view fields.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

import ysgq.yuehyf.com.customview.CircleImageView;

public class MyMsgActicity_ViewBinding implements Unbinder {
    private MyMsgActicity target;

    /**
     * These clickable views are held only so unbind can remove their listeners. view2131296912 is
     * the head image and view2131297031 is the back view.
     */
    private View view2131297031;
    private View view2131296912;

    public MyMsgActicity_ViewBinding(MyMsgActicity target) {
        // Uses the window's decor view as the lookup root, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public MyMsgActicity_ViewBinding(final MyMsgActicity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // One required lookup serves both the ivHead field and the click handler. castView then
        // checks that the view is a CircleImageView.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onIvHeadClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        view2131296912 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvHeadClicked();
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNichen = Utils.findRequiredViewAsType(source, R.id.tv_nichen, "field 'tvNichen'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
        target.tvCampus = Utils.findRequiredViewAsType(source, R.id.tv_campus, "field 'tvCampus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onLlBackClicked'");
        view2131297031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyMsgActicity target = this.target;
        // target is cleared on the first call, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvNichen = null;
        target.tvPhone = null;
        target.tvOrganization = null;
        target.tvCampus = null;

        // The anonymous listeners capture target. Removing them ends their hold on the activity.
        view2131296912.setOnClickListener(null);
        view2131296912 = null;
        view2131297031.setOnClickListener(null);
        view2131297031 = null;
    }
}
