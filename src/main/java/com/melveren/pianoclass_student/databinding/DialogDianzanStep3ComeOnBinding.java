/*
 * Resolves the views of the dialog_dianzan_step3_come_on layout (two buttons, a header frame, two
 * images, a button row and a data text) into one immutable holder. Control runs from inflate,
 * which creates the tree, into bind, which checks each id in turn. bind returns an instance only
 * when all seven views exist. Otherwise it throws, naming the first missing one.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class DialogDianzanStep3ComeOnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnConfim;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvData;

  private DialogDianzanStep3ComeOnBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnClose, @NonNull Button btnConfim, @NonNull FrameLayout flHeader,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull LinearLayout llButtons,
      @NonNull TextView tvData) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfim = btnConfim;
    this.flHeader = flHeader;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.llButtons = llButtons;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDianzanStep3ComeOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDianzanStep3ComeOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; false keeps
    // the inflater from attaching it, and the flag below decides that instead.
    View root = inflater.inflate(R.layout.dialog_dianzan_step3_come_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDianzanStep3ComeOnBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in field order, so when several views are absent, only the first one
    // reached is reported. Fixing that one and rerunning may then reveal the next.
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

      id = R.id.fl_header;
      FrameLayout flHeader = rootView.findViewById(id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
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

      // The root is cast to RelativeLayout; a layout whose root is another type fails here with
      // ClassCastException even when every child id was found.
      return new DialogDianzanStep3ComeOnBinding((RelativeLayout) rootView, btnClose, btnConfim,
          flHeader, ivBg, ivClose, llButtons, tvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException, so callers cannot tell a layout mismatch from other
    // null errors by type alone; only the message text, which holds the resource name, tells them
    // apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
