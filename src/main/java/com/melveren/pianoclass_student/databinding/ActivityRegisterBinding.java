/*
 * Binds the activity_register layout, whose root must be a LinearLayout, to eleven required views:
 * a button, a checkbox, three text inputs (one of them the project's PhoneEditText), two image
 * views, two relative layouts and two text views. Both inflate overloads inflate the layout and
 * pass its root to bind. bind resolves each id in field order and returns an object holding all
 * eleven. If any id is missing, it throws NullPointerException naming the first one it could not
 * find.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.view.PhoneEditText;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbHintPwd;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etPassword;

  /**
   * Typed as PhoneEditText, so bind accepts only that class or a subclass for et_phone. A plain
   * EditText with that id fails with ClassCastException during the lookup.
   */
  @NonNull
  public final PhoneEditText etPhone;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDeleteWord;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlUserPassword;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSend;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked non-null there.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull CheckBox cbHintPwd, @NonNull EditText etAuthCode, @NonNull EditText etPassword,
      @NonNull PhoneEditText etPhone, @NonNull ImageView ivDelete, @NonNull ImageView ivDeleteWord,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlUserPassword,
      @NonNull TextView tvName, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbHintPwd = cbHintPwd;
    this.etAuthCode = etAuthCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivDelete = ivDelete;
    this.ivDeleteWord = ivDeleteWord;
    this.rlPhone = rlPhone;
    this.rlUserPassword = rlUserPassword;
    this.tvName = tvName;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects. The
    // parent, if any, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any view
      // is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow field declaration order, and that order decides which id is reported when
    // several are missing. For example, if both et_password and tv_send are absent, the block is
    // left at et_password and tv_send is never looked up.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_hint_pwd;
      CheckBox cbHintPwd = rootView.findViewById(id);
      if (cbHintPwd == null) {
        break missingId;
      }

      id = R.id.et_auth_code;
      EditText etAuthCode = rootView.findViewById(id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      PhoneEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_delete_word;
      ImageView ivDeleteWord = rootView.findViewById(id);
      if (ivDeleteWord == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_user_password;
      RelativeLayout rlUserPassword = rootView.findViewById(id);
      if (rlUserPassword == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after all eleven lookups succeed, so a layout with a
      // different root type fails here rather than at the first lookup.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnNext, cbHintPwd, etAuthCode,
          etPassword, etPhone, ivDelete, ivDeleteWord, rlPhone, rlUserPassword, tvName, tvSend);
    }
    // Turns the failing id into its full resource name in the form package:id/name, so the message
    // reads the name and not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
