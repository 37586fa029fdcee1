/*
 * Maps the dialog_install layout to typed fields: a LinearLayout root with a cancel text, a
 * confirm button and three text views for title, description and version. inflate creates the tree
 * and hands it to bind. bind looks up the five ids in turn and returns an instance only when every
 * view exists; otherwise it throws, naming the first missing id.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class DialogInstallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCancel is a TextView rather than a Button, so code that expects Button-specific behaviour
   * must not rely on its type.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvDsc;

  @NonNull
  public final TextView tvVersion;

  private DialogInstallBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull Button btnSure, @NonNull TextView tvDialogTitle, @NonNull TextView tvDsc,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDsc = tvDsc;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater generate layout params for the root; with a null parent those
    // attributes have nothing to apply to. The flag, not the inflater, decides whether the root is
    // added.
    View root = inflater.inflate(R.layout.dialog_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstallBinding bind(@NonNull View rootView) {
    int id;
    // The block collects all failure exits: a break leaves id at the view that was not found. For
    // example, if tv_dsc is missing, id stays tv_dsc and tv_version is never searched.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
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

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The private constructor is reached only from here, so every instance comes from a
      // successful bind; the LinearLayout cast throws if the root has another type.
      return new DialogInstallBinding((LinearLayout) rootView, btnCancel, btnSure, tvDialogTitle,
          tvDsc, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
