/*
 * Binds the twenty required child views of the activity_login layout to typed final fields.
 * inflate creates the tree from that layout, optionally adds it to a parent, and hands its root to
 * bind. bind resolves each id in turn and returns a binding, or it throws an exception naming the
 * first id that is absent. Several fields have types that differ from what their names suggest:
 * tvCompany is an ImageView and tvCompany1 is a LinearLayout. The layout's elements for those ids
 * must be of exactly those classes.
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

/**
 * Implementing ViewBinding gives generic callers the root through getRoot; the fields hold no
 * state beyond the view references fixed in the constructor.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The field stays private and is returned by getRoot; it holds the same view given to bind,
   * after that view has been cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etLoginPassword;

  /**
   * PhoneEditText is the app's own view class, so the layout must declare et_login_phone as that
   * class or a subclass, or the lookup in bind ends in ClassCastException.
   */
  @NonNull
  public final PhoneEditText etLoginPhone;

  @NonNull
  public final CheckBox isagree;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDeleteWord;

  @NonNull
  public final ImageView kaka;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final RelativeLayout rlLoginChangeService;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlWord;

  @NonNull
  public final TextView tvCodeLogin;

  /**
   * The field is typed ImageView despite its tv prefix, so the tv_company element in this layout
   * must be an ImageView.
   */
  @NonNull
  public final ImageView tvCompany;

  @NonNull
  public final LinearLayout tvCompany1;

  @NonNull
  public final TextView tvFaceLogin;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final TextView txtQitadlfs;

  /**
   * The constructor is private: bind is the only caller, and it reaches this constructor only
   * after every argument has been checked against null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etLoginPassword, @NonNull PhoneEditText etLoginPhone,
      @NonNull CheckBox isagree, @NonNull ImageView ivDelete, @NonNull ImageView ivDeleteWord,
      @NonNull ImageView kaka, @NonNull LinearLayout llAgreement,
      @NonNull RelativeLayout rlLoginChangeService, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlWord, @NonNull TextView tvCodeLogin, @NonNull ImageView tvCompany,
      @NonNull LinearLayout tvCompany1, @NonNull TextView tvFaceLogin,
      @NonNull TextView tvPasswordLogin, @NonNull TextView tvSend, @NonNull TextView tvServiceName,
      @NonNull TextView tvXieyi, @NonNull TextView txtQitadlfs) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etLoginPassword = etLoginPassword;
    this.etLoginPhone = etLoginPhone;
    this.isagree = isagree;
    this.ivDelete = ivDelete;
    this.ivDeleteWord = ivDeleteWord;
    this.kaka = kaka;
    this.llAgreement = llAgreement;
    this.rlLoginChangeService = rlLoginChangeService;
    this.rlPhone = rlPhone;
    this.rlWord = rlWord;
    this.tvCodeLogin = tvCodeLogin;
    this.tvCompany = tvCompany;
    this.tvCompany1 = tvCompany1;
    this.tvFaceLogin = tvFaceLogin;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvSend = tvSend;
    this.tvServiceName = tvServiceName;
    this.tvXieyi = tvXieyi;
    this.txtQitadlfs = txtQitadlfs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_ attributes are not turned into
    // LayoutParams until a caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when a parent exists, so that the inflater returns the layout's
    // root rather than the parent; the parent still supplies matching LayoutParams, and the attach
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The twenty lookups run in field order against the given view's subtree. The first one that
   * returns null stops the rest, and a view found with a class other than its field's type fails
   * at the assignment with ClassCastException.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // break jumps out of this labeled block, skipping the return, while id keeps the value of the
    // lookup that failed; for example, if kaka is missing, id equals R.id.kaka and the later
    // checks for ll_agreement onward are skipped.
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

      id = R.id.iv_delete_word;
      ImageView ivDeleteWord = rootView.findViewById(id);
      if (ivDeleteWord == null) {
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

      id = R.id.tv_service_name;
      TextView tvServiceName = rootView.findViewById(id);
      if (tvServiceName == null) {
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

      // Even with all children found, this cast throws ClassCastException unless the view passed
      // to bind is itself a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, etLoginPassword,
          etLoginPhone, isagree, ivDelete, ivDeleteWord, kaka, llAgreement, rlLoginChangeService,
          rlPhone, rlWord, tvCodeLogin, tvCompany, tvCompany1, tvFaceLogin, tvPasswordLogin, tvSend,
          tvServiceName, tvXieyi, txtQitadlfs);
    }
    // Only a break reaches this line. getResourceName converts the numeric id into its full
    // package:type/entry name, so the exception names the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
