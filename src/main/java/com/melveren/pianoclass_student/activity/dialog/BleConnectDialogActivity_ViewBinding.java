/*
 * Fills BleConnectDialogActivity.llBottomBar with the view R.id.ll_bottom_bar, found either in the
 * activity's decor view or in a given root view. unbind sets the field and the stored target to
 * null, so a second call throws IllegalStateException.
 */
package com.melveren.pianoclass_student.activity.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class BleConnectDialogActivity_ViewBinding implements Unbinder {
  private BleConnectDialogActivity target;

  @UiThread
  public BleConnectDialogActivity_ViewBinding(BleConnectDialogActivity target) {
    // The whole window is searched, so the content view must already be set, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BleConnectDialogActivity_ViewBinding(BleConnectDialogActivity target, View source) {
    this.target = target;

    target.llBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'llBottomBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BleConnectDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBottomBar = null;
  }
}
