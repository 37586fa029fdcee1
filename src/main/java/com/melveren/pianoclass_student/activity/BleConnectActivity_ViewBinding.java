/*
 * Binds the rl_bg view to the activity's rlBg field and clears the field on unbind; a second
 * unbind throws IllegalStateException. The one-argument constructor searches under the window's
 * decor view, so it needs setContentView to have run first.
 */
package com.melveren.pianoclass_student.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class BleConnectActivity_ViewBinding implements Unbinder {
    private BleConnectActivity target;

    public BleConnectActivity_ViewBinding(BleConnectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BleConnectActivity_ViewBinding(BleConnectActivity target, View source) {
        this.target = target;

        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BleConnectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBg = null;
    }
}
