/*
 * Binds the activity_no_net layout, whose FrameLayout root also serves as the flContener field.
 * Only btn_send is looked up, so it is the only view whose absence makes bind throw.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ActivityNoNetBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button btnSend;

  public final FrameLayout flContener;

  private ActivityNoNetBinding(FrameLayout rootView, Button btnSend, FrameLayout flContener) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.flContener = flContener;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityNoNetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNoNetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_no_net, parent, false);
    // An attachToParent value of true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNoNetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      // Taken from the root itself instead of by id lookup, so it can never be missing; it is the
      // same object getRoot returns.
      FrameLayout flContener = (FrameLayout) rootView;

      return new ActivityNoNetBinding((FrameLayout) rootView, btnSend, flContener);
    }
    // Here id can only be R.id.btn_send, the single lookup above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
