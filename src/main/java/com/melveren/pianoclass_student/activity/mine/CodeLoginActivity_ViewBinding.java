/*
 * ButterKnife binding for CodeLoginActivity: the constructor looks up every annotated view by id,
 * assigns it to the activity's fields, and attaches click listeners that call the activity's
 * handler methods; unbind later clears those fields and listeners. It keeps its own references to
 * the five clickable views because unbind needs them to remove the listeners.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.view.PhoneEditText;

public class CodeLoginActivity_ViewBinding implements Unbinder {
  private CodeLoginActivity target;

  private View sendView;

  private View deleteView;

  private View passwordLoginView;

  private View faceLoginView;

  private View loginButtonView;

  /**
   * The window's decor view serves as the root, so every id is looked up across the whole activity
   * layout.
   */
  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail with an error naming the field or method in the description
    // string if the id is missing or has the wrong type.
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", PhoneEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onTvSendClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    sendView = view;
    // ButterKnife's debouncing listener keeps a burst of quick taps from running the handler
    // several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onIvDeleteClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvDeleteClicked();
      }
    });
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onBtnLoginClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLoginClicked();
      }
    });
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    target.tvOtherLogType = Utils.findRequiredViewAsType(source, R.id.txt_qitadlfs, "field 'tvOtherLogType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_face_login, "field 'tvFaceLogType' and method 'onClickFaceLogin'");
    target.tvFaceLogType = Utils.castView(view, R.id.tv_face_login, "field 'tvFaceLogType'", TextView.class);
    faceLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFaceLogin();
      }
    });
    target.isaGree = Utils.findRequiredViewAsType(source, R.id.isagree, "field 'isaGree'", CheckBox.class);
    // The password-login link only has a click handler and no field, so just its listener holder
    // is kept.
    view = Utils.findRequiredView(source, R.id.tv_password_login, "method 'onClickPasswordLogin'");
    passwordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPasswordLogin();
      }
    });
  }

  @Override
  public void unbind() {
    CodeLoginActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginPhone = null;
    target.tvSend = null;
    target.ivDelete = null;
    target.etLoginPassword = null;
    target.btnLogin = null;
    target.tvXieyi = null;
    target.tvOtherLogType = null;
    target.tvFaceLogType = null;
    target.isaGree = null;

    // Removing the listeners releases the anonymous listeners, which hold the activity, from the
    // views.
    sendView.setOnClickListener(null);
    sendView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    faceLoginView.setOnClickListener(null);
    faceLoginView = null;
    passwordLoginView.setOnClickListener(null);
    passwordLoginView = null;
  }
}
