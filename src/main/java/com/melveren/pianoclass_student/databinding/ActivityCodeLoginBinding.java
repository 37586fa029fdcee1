/*
 * Binds the activity_code_login layout, whose root is a RelativeLayout, and exposes eighteen child
 * views as public final fields. Both inflate overloads pass the new root to bind. bind looks up
 * each id in a fixed order, and the first one missing ends the search with a NullPointerException
 * that names it. Only when every lookup succeeds does it call the private constructor, so a
 * returned binding never holds a null field.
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

public final class ActivityCodeLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etLoginPassword;

  @NonNull
  public final PhoneEditText etLoginPhone;

  @NonNull
  public final CheckBox isagree;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView kaka;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlWord;

  @NonNull
  public final TextView tvCodeLogin;

  /**
   * Declared as an ImageView, so bind requires the view under tv_company to be an ImageView or a
   * subclass, and callers get only ImageView methods on it.
   */
  @NonNull
  public final ImageView tvCompany;

  /**
   * Declared as a LinearLayout, so the view under tv_company1 is reached as a container, not as a
   * text view.
   */
  @NonNull
  public final LinearLayout tvCompany1;

  @NonNull
  public final TextView tvFaceLogin;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final TextView txtQitadlfs;

  /**
   * Only bind calls this, with arguments in field declaration order. Adding a view means adding a
   * field, a parameter, an assignment and a lookup in bind.
   */
  private ActivityCodeLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etLoginPassword, @NonNull PhoneEditText etLoginPhone,
      @NonNull CheckBox isagree, @NonNull ImageView ivDelete, @NonNull ImageView kaka,
      @NonNull LinearLayout llAgreement, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlWord, @NonNull TextView tvCodeLogin, @NonNull ImageView tvCompany,
      @NonNull LinearLayout tvCompany1, @NonNull TextView tvFaceLogin, @NonNull TextView tvHint,
      @NonNull TextView tvPasswordLogin, @NonNull TextView tvSend, @NonNull TextView tvXieyi,
      @NonNull TextView txtQitadlfs) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etLoginPassword = etLoginPassword;
    this.etLoginPhone = etLoginPhone;
    this.isagree = isagree;
    this.ivDelete = ivDelete;
    this.kaka = kaka;
    this.llAgreement = llAgreement;
    this.rlPhone = rlPhone;
    this.rlWord = rlWord;
    this.tvCodeLogin = tvCodeLogin;
    this.tvCompany = tvCompany;
    this.tvCompany1 = tvCompany1;
    this.tvFaceLogin = tvFaceLogin;
    this.tvHint = tvHint;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvSend = tvSend;
    this.tvXieyi = tvXieyi;
    this.txtQitadlfs = txtQitadlfs;
  }

  /**
   * Returns the root typed as RelativeLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML get no LayoutParams, and the caller
   * must attach the root itself.
   */
  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root and not parent; bind casts
    // that root to RelativeLayout. A non-null parent is still used for the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_code_login, parent, false);
    // Attaching is done by hand, so attachToParent as true needs a non-null parent, since addView
    // is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root already in a hierarchy, because findViewById searches rootView and its
   * descendants. Each result is assigned to a typed local, so an id that matches a view of an
   * incompatible class throws ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static ActivityCodeLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first null. For example, if btn_login through iv_delete exist but kaka
    // does not, id is R.id.kaka at the break, the exception names it, and ll_agreement onwards is
    // never looked up.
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

      id = R.id.kaka;
      ImageView kaka = rootView.findViewById(id);
      if (kaka == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = rootView.findViewById(id);
      if (llAgreement == null) {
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

      id = R.id.tv_code_login;
      TextView tvCodeLogin = rootView.findViewById(id);
      if (tvCodeLogin == null) {
        break missingId;
      }

      id = R.id.tv_company;
      ImageView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_company1;
      LinearLayout tvCompany1 = rootView.findViewById(id);
      if (tvCompany1 == null) {
        break missingId;
      }

      id = R.id.tv_face_login;
      TextView tvFaceLogin = rootView.findViewById(id);
      if (tvFaceLogin == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_password_login;
      TextView tvPasswordLogin = rootView.findViewById(id);
      if (tvPasswordLogin == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = rootView.findViewById(id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.txt_qitadlfs;
      TextView txtQitadlfs = rootView.findViewById(id);
      if (txtQitadlfs == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast requires rootView itself to be a
      // RelativeLayout.
      return new ActivityCodeLoginBinding((RelativeLayout) rootView, btnLogin, etLoginPassword,
          etLoginPhone, isagree, ivDelete, kaka, llAgreement, rlPhone, rlWord, tvCodeLogin,
          tvCompany, tvCompany1, tvFaceLogin, tvHint, tvPasswordLogin, tvSend, tvXieyi, txtQitadlfs);
    }
    // id still holds the id of the failed lookup, and getResourceName gives its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
