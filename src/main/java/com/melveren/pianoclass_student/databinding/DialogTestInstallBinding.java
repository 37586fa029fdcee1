/*
 * Wraps the dialog_test_install layout, whose root is a LinearLayout, and exposes its title,
 * description, two buttons and the v1 view as public final fields. The inflate overloads build the
 * view tree and delegate to bind. bind checks the five children in a fixed order and reports only
 * the first one it cannot find.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class DialogTestInstallBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView btnCancel;

  public final Button btnSure;

  public final TextView tvDialogTitle;

  public final TextView tvDsc;

  public final View v1;

  private DialogTestInstallBinding(LinearLayout rootView, TextView btnCancel, Button btnSure,
      TextView tvDialogTitle, TextView tvDsc, View v1) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDsc = tvDsc;
    this.v1 = v1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogTestInstallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps the parent's layout params on the root without adding it.
   * The manual addView then runs only when attachToParent is true, and a null parent in that case
   * throws.
   */
  public static DialogTestInstallBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_test_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTestInstallBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      // The generic findViewById result is cast to the declared type on assignment, so btn_sure
      // must be a Button here, while btn_cancel only needs to be a TextView; any other widget type
      // throws ClassCastException.
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_dsc;
      TextView tvDsc = rootView.findViewById(id);
      if (tvDsc == null) {
        break missingId;
      }

      // v1 is typed as a plain View, so any widget with this id is accepted.
      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      return new DialogTestInstallBinding((LinearLayout) rootView, btnCancel, btnSure,
          tvDialogTitle, tvDsc, v1);
    }
    // Reached only by a break, with id still set to the lookup that returned null; for example, a
    // missing tv_dsc gives a message naming tv_dsc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
