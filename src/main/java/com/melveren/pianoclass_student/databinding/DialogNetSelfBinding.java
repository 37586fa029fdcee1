/*
 * Wraps the dialog_net_self layout, a ConstraintLayout holding a button, a checkbox, an image view
 * and two text views, in a holder of final fields. The inflate overloads build the view tree and
 * pass it to bind, which checks the five IDs in order and returns a complete holder or throws
 * naming the first one absent.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class DialogNetSelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final CheckBox ckTip;

  /**
   * Typed as a plain ImageView, while the iv_net ID is bound as GifImageView in the dialog_net
   * holder; each binding checks only against its own layout.
   */
  @NonNull
  public final ImageView ivNet;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private so instances come only from bind with all five views present.
   */
  private DialogNetSelfBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRight,
      @NonNull CheckBox ckTip, @NonNull ImageView ivNet, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.ckTip = ckTip;
    this.ivNet = ivNet;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_net_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetSelfBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A missing ck_tip stops the walk after btn_right succeeds, leaving id at R.id.ck_tip for the
    // message.
    missingId: {
      id = R.id.btn_right;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.ck_tip;
      CheckBox ckTip = rootView.findViewById(id);
      if (ckTip == null) {
        break missingId;
      }

      id = R.id.iv_net;
      ImageView ivNet = rootView.findViewById(id);
      if (ivNet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new DialogNetSelfBinding((ConstraintLayout) rootView, btnRight, ckTip, ivNet, tvTitle,
          tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
