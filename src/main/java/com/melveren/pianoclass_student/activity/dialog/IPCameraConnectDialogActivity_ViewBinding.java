/*
 * Ties IPCameraConnectDialogActivity's view fields and click handler to its layout. The
 * constructor finds rv_device and tipst by ID and stores them in the activity. It also routes
 * clicks on tv_ok and tv_reserarch through debouncing listeners to onViewClicked. unbind undoes
 * all of this once. The one-argument constructor searches from the window's decor view.
 */
package com.melveren.pianoclass_student.activity.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class IPCameraConnectDialogActivity_ViewBinding implements Unbinder {
  private IPCameraConnectDialogActivity target;

  private View tvOkView;

  private View tvReserarchView;

  public IPCameraConnectDialogActivity_ViewBinding(IPCameraConnectDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IPCameraConnectDialogActivity_ViewBinding(final IPCameraConnectDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the member in the error raised when the view is missing or has the
    // wrong type.
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
    target.tipst = Utils.findRequiredViewAsType(source, R.id.tipst, "field 'tipst'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reserarch, "method 'onViewClicked'");
    tvReserarchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IPCameraConnectDialogActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws. Removing the listeners stops
    // the views from calling into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDevice = null;
    target.tipst = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvReserarchView.setOnClickListener(null);
    tvReserarchView = null;
  }
}
