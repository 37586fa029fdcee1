/*
 * Binds the dialog_simpe_password layout: inflate builds the tree from that resource, and bind
 * fetches btn_sure, iv_bg, tv_close and tv_not_tip, stopping at the first missing one with a
 * NullPointerException that names it. The four views and the RelativeLayout root are kept in final
 * fields.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

/**
 * Warning: This class may be recreated in a subsequent build;
 * modifications may be substantially or fully overwritten.
 *
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DialogSimpePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  // btn_sure is typed TextView here, so any TextView subclass, Button included, satisfies the
  // lookup in bind.
  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ImageView ivBg;

  // tv_close must be an ImageView, not a TextView, for the assignment in bind to succeed;
  // otherwise it throws ClassCastException.
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvNotTip;

  private DialogSimpePasswordBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSure,
      @NonNull ImageView ivBg, @NonNull ImageView tvClose, @NonNull TextView tvNotTip) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ivBg = ivBg;
    this.tvClose = tvClose;
    this.tvNotTip = tvNotTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_simpe_password, parent, false);
    // Only this branch uses parent, so attachToParent true with a null parent throws
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btn_sure;
      TextView btnSure = rootView.findViewById(R.id.btn_sure);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = rootView.findViewById(R.id.tv_close);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_not_tip;
      TextView tvNotTip = rootView.findViewById(R.id.tv_not_tip);
      if (tvNotTip == null) {
        break missingId;
      }

      // Built only after all four lookups succeed, so no field of the result is ever null.
      return new DialogSimpePasswordBinding((RelativeLayout) rootView, btnSure, ivBg, tvClose,
          tvNotTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
