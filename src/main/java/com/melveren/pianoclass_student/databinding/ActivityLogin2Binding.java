/*
 * Binds the views of the activity_login_2 layout to typed fields, including an ID whose view must
 * be the project's PhoneEditText. inflate builds the tree and passes its root to bind. bind finds
 * fifteen children by ID before calling the private constructor. An absent child stops binding
 * with a NullPointerException that names the first missing resource, so no instance is returned
 * with gaps.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.view.PhoneEditText;

public final class ActivityLogin2Binding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to RelativeLayout, so another root class fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etLoginPassword;

  /**
   * The lookup in bind casts to PhoneEditText, so the layout must use that class or a subclass
   * under et_login_phone. A plain EditText there fails binding with a ClassCastException.
   */
  @NonNull
  public final PhoneEditText etLoginPhone;

  /**
   * A CheckBox field named by its layout ID as it stands. Any other widget class under that ID
   * fails the cast in bind.
   */
  @NonNull
  public final CheckBox isagree;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDeleteWord;

  @NonNull
  public final RelativeLayout rlLoginChangeService;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlWord;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvShenqin;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final TextView tvYinsi;

  private ActivityLogin2Binding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etLoginPassword, @NonNull PhoneEditText etLoginPhone,
      @NonNull CheckBox isagree, @NonNull ImageView ivDelete, @NonNull ImageView ivDeleteWord,
      @NonNull RelativeLayout rlLoginChangeService, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlWord, @NonNull TextView tvCompany, @NonNull TextView tvSend,
      @NonNull TextView tvServiceName, @NonNull TextView tvShenqin, @NonNull TextView tvXieyi,
      @NonNull TextView tvYinsi) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etLoginPassword = etLoginPassword;
    this.etLoginPhone = etLoginPhone;
    this.isagree = isagree;
    this.ivDelete = ivDelete;
    this.ivDeleteWord = ivDeleteWord;
    this.rlLoginChangeService = rlLoginChangeService;
    this.rlPhone = rlPhone;
    this.rlWord = rlWord;
    this.tvCompany = tvCompany;
    this.tvSend = tvSend;
    this.tvServiceName = tvServiceName;
    this.tvShenqin = tvShenqin;
    this.tvXieyi = tvXieyi;
    this.tvYinsi = tvYinsi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the parent, when present, only supplies layout parameters.
   * addView runs only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogin2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // id is reassigned before every lookup, so a break leaves the ID of the failed view in it for
    // the message below. Locals declared inside the block are out of scope after it.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      EditText etLoginPassword = rootView.findViewById(id);
      if (etLoginPassword == null) {
        break missingId;
      }

      // This is the one lookup whose target type is a project class rather than a platform widget.
      id = R.id.et_login_phone;
      PhoneEditText etLoginPhone = rootView.findViewById(id);
      if (etLoginPhone == null) {
        break missingId;
      }

      id = R.id.isagree;
      CheckBox isagree = rootView.findViewById(id);
      if (isagree == null) {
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

      id = R.id.rl_login_change_service;
      RelativeLayout rlLoginChangeService = rootView.findViewById(id);
      if (rlLoginChangeService == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_word;
      RelativeLayout rlWord = rootView.findViewById(id);
      if (rlWord == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_shenqin;
      TextView tvShenqin = rootView.findViewById(id);
      if (tvShenqin == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = rootView.findViewById(id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.tv_yinsi;
      TextView tvYinsi = rootView.findViewById(id);
      if (tvYinsi == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Several share a type, such as
      // the three RelativeLayouts and six TextViews, so a swap would compile and bind the wrong
      // views.
      return new ActivityLogin2Binding((RelativeLayout) rootView, btnLogin, etLoginPassword,
          etLoginPhone, isagree, ivDelete, ivDeleteWord, rlLoginChangeService, rlPhone, rlWord,
          tvCompany, tvSend, tvServiceName, tvShenqin, tvXieyi, tvYinsi);
    }
    // Example: with btn_login and et_login_password present but et_login_phone missing, the third
    // lookup breaks and the message ends with the full name in package:id/et_login_phone form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
