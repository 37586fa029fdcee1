/*
 * Binds the only ButterKnife field of WifiConnectActivity, rlBg, from the window decor view or a
 * given root; initUi finds the other views with findViewById. unbind clears rlBg once.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class WifiConnectActivity_ViewBinding implements Unbinder {
  private WifiConnectActivity target;

  @UiThread
  public WifiConnectActivity_ViewBinding(WifiConnectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiConnectActivity_ViewBinding(WifiConnectActivity target, View source) {
    this.target = target;

    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiConnectActivity target = this.target;
    // A second unbind throws rather than doing nothing, so a double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBg = null;
  }
}
