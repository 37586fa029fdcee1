/*
 * Wraps the dialog_dianzan_step1 layout, a RelativeLayout root holding two buttons, a background
 * image, a button row and a data text view. Callers get an instance only through inflate or bind.
 * bind resolves every field once, so later access is a plain field read and does not search the
 * tree again.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class DialogDianzanStep1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnConfim;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvData;

  private DialogDianzanStep1Binding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnConfim, @NonNull ImageView ivBg, @NonNull LinearLayout llButtons,
      @NonNull TextView tvData) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfim = btnConfim;
    this.ivBg = ivBg;
    this.llButtons = llButtons;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDianzanStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to read the root's layout attributes
    // against, so whoever adds this root elsewhere must give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDianzanStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dianzan_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDianzanStep1Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so at the first missing view the break leaves id
    // pointing at that view. For example, if btn_close is found but btn_confim is not, the message
    // names btn_confim and no later id is checked.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confim;
      Button btnConfim = rootView.findViewById(id);
      if (btnConfim == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogDianzanStep1Binding((RelativeLayout) rootView, btnClose, btnConfim, ivBg,
          llButtons, tvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
