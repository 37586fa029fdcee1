/*
 * Wraps the dialog_play_tip layout, a LinearLayout root with two buttons, two RelativeLayout
 * containers and two text views, in a holder of final fields. The inflate overloads build the tree
 * and hand it to bind, which checks the six IDs in order and either returns a full holder or
 * throws a NullPointerException naming the first one absent.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class DialogPlayTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  /**
   * Both ll_view and rl_view must resolve to RelativeLayout; the field type, not the ID name, sets
   * what bind accepts, and a mismatch fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llView;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvDsc;

  /**
   * Private so every instance comes from bind with all six views present.
   */
  private DialogPlayTipBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure, @NonNull RelativeLayout llView, @NonNull RelativeLayout rlView,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvDsc) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.llView = llView;
    this.rlView = rlView;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDsc = tvDsc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_play_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayTipBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Were tv_dsc the only absent view, the first five lookups would succeed and id would end as
    // R.id.tv_dsc.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ll_view;
      RelativeLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RelativeLayout rlView = rootView.findViewById(id);
      if (rlView == null) {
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

      // The root cast fails with ClassCastException if it is not a LinearLayout.
      return new DialogPlayTipBinding((LinearLayout) rootView, btnCancel, btnSure, llView, rlView,
          tvDialogTitle, tvDsc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
