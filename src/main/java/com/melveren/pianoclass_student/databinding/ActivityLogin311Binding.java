/*
 * Binds the child views of the activity_login_311 layout to typed final fields, so callers can
 * reach them without their own lookups. The inflate overloads build the view tree from that layout
 * and pass its root to bind. bind finds all eighteen required child views by id, and it either
 * returns a binding that holds them or throws an exception that names the first id it could not
 * find. The layout root must be a RelativeLayout, and getRoot hands back that same object.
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
 * Implementing ViewBinding lets code that only knows the interface fetch the root through getRoot;
 * every field is assigned once in the private constructor and never changes afterwards.
 */
public final class ActivityLogin311Binding implements ViewBinding {
  /**
   * The root passed to bind is kept private and exposed only through getRoot; its type is
   * RelativeLayout because bind casts the given view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etLoginPassword;

  /**
   * The field has the app's own PhoneEditText type, so the et_login_phone element in the layout
   * must be that class or a subclass; otherwise the assignment in bind fails with
   * ClassCastException instead of the missing-view exception.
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
  public final LinearLayout llAgreement;

  @NonNull
  public final RelativeLayout rlLoginChangeService;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlWord;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvFaceLogin;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvShenqin;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final TextView txtQitadlfs;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument against null before calling it.
   */
  private ActivityLogin311Binding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etLoginPassword, @NonNull PhoneEditText etLoginPhone,
      @NonNull CheckBox isagree, @NonNull ImageView ivDelete, @NonNull ImageView ivDeleteWord,
      @NonNull LinearLayout llAgreement, @NonNull RelativeLayout rlLoginChangeService,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlWord, @NonNull TextView tvCodeLogin,
      @NonNull TextView tvCompany, @NonNull TextView tvFaceLogin, @NonNull TextView tvSend,
      @NonNull TextView tvServiceName, @NonNull TextView tvShenqin, @NonNull TextView tvXieyi,
      @NonNull TextView txtQitadlfs) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etLoginPassword = etLoginPassword;
    this.etLoginPhone = etLoginPhone;
    this.isagree = isagree;
    this.ivDelete = ivDelete;
    this.ivDeleteWord = ivDeleteWord;
    this.llAgreement = llAgreement;
    this.rlLoginChangeService = rlLoginChangeService;
    this.rlPhone = rlPhone;
    this.rlWord = rlWord;
    this.tvCodeLogin = tvCodeLogin;
    this.tvCompany = tvCompany;
    this.tvFaceLogin = tvFaceLogin;
    this.tvSend = tvSend;
    this.tvServiceName = tvServiceName;
    this.tvShenqin = tvShenqin;
    this.tvXieyi = tvXieyi;
    this.txtQitadlfs = txtQitadlfs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogin311Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root element's
    // layout_ attributes take effect only once a caller adds the view to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogin311Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing false lets the inflater create LayoutParams suited to that
    // parent, yet still return the layout's own root rather than the parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.activity_login_311, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind still throws if the inflated layout lacks any of the required ids.
    return bind(root);
  }

  /**
   * Each view is looked up by id within the given subtree, in field order, and the first null
   * result ends the search. A view found under a right id but of the wrong class fails at its
   * assignment with ClassCastException instead.
   */
  @NonNull
  public static ActivityLogin311Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this block past the return and reaches the throw with id still set to the id
    // that failed; for example, if tv_send is absent, id holds R.id.tv_send and the lookups after
    // it never run.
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
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_face_login;
      TextView tvFaceLogin = rootView.findViewById(id);
      if (tvFaceLogin == null) {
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

      id = R.id.txt_qitadlfs;
      TextView txtQitadlfs = rootView.findViewById(id);
      if (txtQitadlfs == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a RelativeLayout; any other root type
      // throws ClassCastException here, even after every child has been found.
      return new ActivityLogin311Binding((RelativeLayout) rootView, btnLogin, etLoginPassword,
          etLoginPhone, isagree, ivDelete, ivDeleteWord, llAgreement, rlLoginChangeService, rlPhone,
          rlWord, tvCodeLogin, tvCompany, tvFaceLogin, tvSend, tvServiceName, tvShenqin, tvXieyi,
          txtQitadlfs);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full package:type/entry name, so the message names the view instead of showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
