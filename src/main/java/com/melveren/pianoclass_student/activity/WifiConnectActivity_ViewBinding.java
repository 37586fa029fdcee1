/*
 * Binds WifiConnectActivity's only annotated field, rlBg, from a source view, or from the window's
 * decor view when the one-argument constructor is used. unbind clears the field and throws if
 * called twice. No click listeners are set here, because the activity registers its own in initUi.
 */
package com.melveren.pianoclass_student.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class WifiConnectActivity_ViewBinding implements Unbinder {
  private WifiConnectActivity target;

  public WifiConnectActivity_ViewBinding(WifiConnectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiConnectActivity_ViewBinding(WifiConnectActivity target, View source) {
    this.target = target;

    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WifiConnectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBg = null;
  }
}
