/*
 * Binds the rlBg field of BleConnectActivity and clears it on unbind; the one-argument constructor
 * looks it up in the window's decor view.
 */
package com.melveren.pianoclass_student.activity.mine;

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

    // Throws naming rlBg if rl_bg is missing or not a RelativeLayout.
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BleConnectActivity target = this.target;
    // Unbinding twice throws, because target is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBg = null;
  }
}
