/*
 * Wires the views and the back-button click of SetWifiActivity into its annotated fields. It is
 * created with the activity and released through unbind. Both toolbar_title and rl_top must exist
 * in the layout, or the constructor fails with the field name in its message.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class SetWifiActivity_ViewBinding implements Unbinder {
  private SetWifiActivity target;

  private View llBackView;

  public SetWifiActivity_ViewBinding(SetWifiActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SetWifiActivity_ViewBinding(final SetWifiActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rlTop = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    llBackView = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    // Debouncing drops repeated taps that arrive in quick succession, so the back action runs once
    // per press.
    llBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SetWifiActivity target = this.target;
    // A second call to unbind throws an exception, because the target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rlTop = null;

    // Removes the listener so the view no longer holds a reference to the finished activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
