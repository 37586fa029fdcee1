/*
 * Binds the dialog_xingxing layout: a RelativeLayout root holding a FrameLayout used as the
 * confirm control, five CheckBoxes ivArror1 to ivArror5, and two TextViews. inflate builds the
 * tree and forwards it to bind. bind looks up all eight children in field order and fails fast on
 * the first missing id, so a returned binding never holds a null field.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class DialogXingxingBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout btnConfim;

  public final CheckBox ivArror1;

  public final CheckBox ivArror2;

  public final CheckBox ivArror3;

  public final CheckBox ivArror4;

  public final CheckBox ivArror5;

  public final TextView tvData;

  public final TextView tvJump;

  private DialogXingxingBinding(RelativeLayout rootView, FrameLayout btnConfim,
      CheckBox ivArror1, CheckBox ivArror2, CheckBox ivArror3, CheckBox ivArror4,
      CheckBox ivArror5, TextView tvData, TextView tvJump) {
    this.rootView = rootView;
    this.btnConfim = btnConfim;
    this.ivArror1 = ivArror1;
    this.ivArror2 = ivArror2;
    this.ivArror3 = ivArror3;
    this.ivArror4 = ivArror4;
    this.ivArror5 = ivArror5;
    this.tvData = tvData;
    this.tvJump = tvJump;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogXingxingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; the root is added by the explicit addView when
   * attachToParent is true, and a null parent then throws NullPointerException.
   */
  public static DialogXingxingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_xingxing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogXingxingBinding bind(View rootView) {
    // Always equals the id being looked up. If btn_confim, iv_arror1 and iv_arror2 are present but
    // iv_arror3 is not, the break leaves R.id.iv_arror3 here, and that is the only name reported
    // even when later views are also missing.
    int id;
    missingId: {
      id = R.id.btn_confim;
      FrameLayout btnConfim = rootView.findViewById(id);
      if (btnConfim == null) {
        break missingId;
      }

      id = R.id.iv_arror1;
      // Each of the five iv_arror views must be a CheckBox; the implicit cast from findViewById
      // throws ClassCastException for any other widget.
      CheckBox ivArror1 = rootView.findViewById(id);
      if (ivArror1 == null) {
        break missingId;
      }

      id = R.id.iv_arror2;
      CheckBox ivArror2 = rootView.findViewById(id);
      if (ivArror2 == null) {
        break missingId;
      }

      id = R.id.iv_arror3;
      CheckBox ivArror3 = rootView.findViewById(id);
      if (ivArror3 == null) {
        break missingId;
      }

      id = R.id.iv_arror4;
      CheckBox ivArror4 = rootView.findViewById(id);
      if (ivArror4 == null) {
        break missingId;
      }

      id = R.id.iv_arror5;
      CheckBox ivArror5 = rootView.findViewById(id);
      if (ivArror5 == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = rootView.findViewById(id);
      if (tvJump == null) {
        break missingId;
      }

      // The argument order matches the constructor, with the five CheckBoxes in order 1 to 5
      // between btnConfim and the two TextViews. The root cast runs only after every lookup has
      // passed.
      return new DialogXingxingBinding((RelativeLayout) rootView, btnConfim, ivArror1, ivArror2,
          ivArror3, ivArror4, ivArror5, tvData, tvJump);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
