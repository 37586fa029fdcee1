/*
 * Collects the views of the dialog_download_yinyuan layout, a LinearLayout root with a cancel
 * text, a confirm button, a close image, a seek bar and three text views, into final fields.
 * Callers use inflate to build the tree or bind for one that already exists. bind checks all seven
 * ids in order and throws on the first one missing, so a returned instance is complete.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class DialogDownloadYinyuanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCancel is typed as a TextView, not a Button, so only TextView methods are available on it
   * without a cast, although click listeners work the same way.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvDsc;

  @NonNull
  public final TextView tvSize;

  private DialogDownloadYinyuanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull Button btnSure, @NonNull ImageView ivClose,
      @NonNull SeekBar seekbar, @NonNull TextView tvDialogTitle, @NonNull TextView tvDsc,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.ivClose = ivClose;
    this.seekbar = seekbar;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDsc = tvDsc;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadYinyuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadYinyuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater size the root from its layout
    // attributes; the actual addView happens only when the flag is true.
    View root = inflater.inflate(R.layout.dialog_download_yinyuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadYinyuanBinding bind(@NonNull View rootView) {
    int id;
    // The order of these lookups fixes which id the error reports. For example, if both seekbar
    // and tv_size are missing, the break after seekbar is taken and tv_size is never searched.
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

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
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

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      // The root view must be a LinearLayout; getRoot returns it with that type, so callers can
      // use LinearLayout methods without casting.
      return new DialogDownloadYinyuanBinding((LinearLayout) rootView, btnCancel, btnSure, ivClose,
          seekbar, tvDialogTitle, tvDsc, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName converts the stored numeric id into a readable resource name, which concat
    // appends to the fixed message text before the exception is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
