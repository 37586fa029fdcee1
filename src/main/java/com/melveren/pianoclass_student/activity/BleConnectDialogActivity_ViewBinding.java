/*
 * Binds BleConnectDialogActivity's llBottomBar to the ll_bottom_bar view; findRequiredViewAsType
 * fails when that view is missing or of another type. The one-argument constructor searches the
 * window's decor view.
 */
package com.melveren.pianoclass_student.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class BleConnectDialogActivity_ViewBinding implements Unbinder {
  private BleConnectDialogActivity target;

  public BleConnectDialogActivity_ViewBinding(BleConnectDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BleConnectDialogActivity_ViewBinding(BleConnectDialogActivity target, View source) {
    this.target = target;

    target.llBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'llBottomBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BleConnectDialogActivity target = this.target;
    // Unbinding works once; target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBottomBar = null;
  }
}
