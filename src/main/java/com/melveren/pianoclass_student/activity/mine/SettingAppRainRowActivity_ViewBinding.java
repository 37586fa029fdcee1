/*
 * Connects SettingAppRainRowActivity to its views. The constructor looks up the title and both
 * check boxes into the activity's fields, then attaches click listeners to the back, kuxuan and
 * jianyue rows that forward to the activity's handlers. The row views are kept in fields so that
 * unbind can detach their listeners, and unbind may run only once.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class SettingAppRainRowActivity_ViewBinding implements Unbinder {
    private SettingAppRainRowActivity target;

    private View view7f090307;

    private View view7f090483;

    private View view7f09047f;

    public SettingAppRainRowActivity_ViewBinding(SettingAppRainRowActivity target) {
        // The lookup starts from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public SettingAppRainRowActivity_ViewBinding(final SettingAppRainRowActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. A layout change that drops one of these ids therefore fails here at bind
        // time.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.cbYing = Utils.findRequiredViewAsType(source, R.id.cb_jianyue, "field 'cbYing'", CheckBox.class);
        target.cbRuan = Utils.findRequiredViewAsType(source, R.id.cb_kuxuan, "field 'cbRuan'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onLlBackClicked'");
        view7f090307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_kuxuan, "method 'onRlAudioClicked'");
        view7f090483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlAudioClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_jianyue, "method 'onRlVideoClicked'");
        view7f09047f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlVideoClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SettingAppRainRowActivity target = this.target;
        // The first call cleared target, so a second unbind fails here before it touches any field
        // that is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.cbYing = null;
        target.cbRuan = null;

        view7f090307.setOnClickListener(null);
        view7f090307 = null;
        view7f090483.setOnClickListener(null);
        view7f090483 = null;
        view7f09047f.setOnClickListener(null);
        view7f09047f = null;
    }
}
