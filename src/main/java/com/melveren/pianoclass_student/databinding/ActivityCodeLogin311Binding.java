/*
 * Binds the activity_code_login_311 layout, whose root is a RelativeLayout, and exposes fifteen
 * child views as public final fields. Inflating always hands the new root to bind. bind checks
 * each id in turn and stops at the first one missing from the tree, throwing a
 * NullPointerException with its resource name; otherwise it calls the private constructor.
 * Instances therefore never hold null fields, and their references stay fixed after bind returns.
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

public final class ActivityCodeLogin311Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etLoginPassword;

  /**
   * Typed as PhoneEditText, so bind requires the view under et_login_phone to be that class or a
   * subclass.
   */
  @NonNull
  public final PhoneEditText etLoginPhone;

  @NonNull
  public final CheckBox isagree;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlWord;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvFaceLogin;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvShenqin;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final TextView txtQitadlfs;

  /**
   * Only bind calls this, with arguments in field declaration order. Adding a view means adding a
   * field, a parameter, an assignment and a lookup in bind.
   */
  private ActivityCodeLogin311Binding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etLoginPassword, @NonNull PhoneEditText etLoginPhone,
      @NonNull CheckBox isagree, @NonNull ImageView ivDelete, @NonNull LinearLayout llAgreement,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlWord, @NonNull TextView tvCompany,
      @NonNull TextView tvFaceLogin, @NonNull TextView tvPasswordLogin, @NonNull TextView tvSend,
      @NonNull TextView tvShenqin, @NonNull TextView tvXieyi, @NonNull TextView txtQitadlfs) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etLoginPassword = etLoginPassword;
    this.etLoginPhone = etLoginPhone;
    this.isagree = isagree;
    this.ivDelete = ivDelete;
    this.llAgreement = llAgreement;
    this.rlPhone = rlPhone;
    this.rlWord = rlWord;
    this.tvCompany = tvCompany;
    this.tvFaceLogin = tvFaceLogin;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvSend = tvSend;
    this.tvShenqin = tvShenqin;
    this.tvXieyi = tvXieyi;
    this.txtQitadlfs = txtQitadlfs;
  }

  /**
   * Returns the root typed as RelativeLayout, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeLogin311Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeLogin311Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, which bind casts to
    // RelativeLayout; returning parent instead would break that cast. A non-null parent still
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_code_login_311, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById result is assigned to a typed local, so an id that matches a view of an
   * incompatible class throws ClassCastException. For example, a plain TextView under btn_login
   * fails the Button check instead of being reported as missing.
   */
  @NonNull
  public static ActivityCodeLogin311Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first null. If btn_login through isagree exist but iv_delete does not,
    // id is R.id.iv_delete at the break, the message names it, and nothing after it is looked up.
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

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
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

      id = R.id.txt_qitadlfs;
      TextView txtQitadlfs = rootView.findViewById(id);
      if (txtQitadlfs == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast requires the root itself to be a
      // RelativeLayout.
      return new ActivityCodeLogin311Binding((RelativeLayout) rootView, btnLogin, etLoginPassword,
          etLoginPhone, isagree, ivDelete, llAgreement, rlPhone, rlWord, tvCompany, tvFaceLogin,
          tvPasswordLogin, tvSend, tvShenqin, tvXieyi, txtQitadlfs);
    }
    // getResourceName turns the id of the failed lookup into its package:type/name form, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
