/*
 * Connects CodeLoginActivity's annotated fields and click handlers to views under a given root.
 * The constructor looks up each required view and stores it in the activity. For each clickable
 * view it also keeps the view in a view… field and attaches a debouncing listener that calls the
 * matching handler. unbind reverses both steps and may run only once.
 */
package com.melveren.pianoclass_student.activity;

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
  /**
   * Non-null from construction until unbind. unbind treats null as the sign that bindings were
   * already cleared.
   */
  private CodeLoginActivity target;

  /**
   * Each view… field holds a clicked view so unbind can detach its listener. tv_password_login has
   * no activity field, so its view is kept only in view2131297865.
   */
  private View view2131297922;

  private View view2131296857;

  private View view2131296448;

  private View view2131297925;

  private View view2131297780;

  private View view2131296985;

  private View view2131297865;

  /**
   * Looks views up under the window's decor view, so setContentView must already have run, as
   * onCreateOriginal does before ButterKnife.bind.
   */
  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has a different type. The quoted text names the field
    // in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'toolbarRight'", TextView.class);
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", PhoneEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onTvSendClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view2131297922 = view;
    // A debouncing listener ignores further clicks until it is re-enabled, so a quick double tap
    // calls onTvSendClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onIvDeleteClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvDeleteClicked();
      }
    });
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onBtnLoginClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131296448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLoginClicked();
      }
    });
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shenqin, "field 'tvShenqin' and method 'onShenqinClicked'");
    target.tvShenqin = Utils.castView(view, R.id.tv_shenqin, "field 'tvShenqin'", TextView.class);
    view2131297925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShenqinClicked();
      }
    });
    target.tvOtherLogType = Utils.findRequiredViewAsType(source, R.id.txt_qitadlfs, "field 'tvOtherLogType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_face_login, "field 'tvFaceLogType' and method 'onClickFaceLogin'");
    target.tvFaceLogType = Utils.castView(view, R.id.tv_face_login, "field 'tvFaceLogType'", TextView.class);
    view2131297780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFaceLogin();
      }
    });
    target.isaGree = Utils.findRequiredViewAsType(source, R.id.isagree, "field 'isaGree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onLlBackClicked'");
    // ll_back is stored as a plain View, so no cast is needed.
    target.llBack = view;
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlBackClicked();
      }
    });
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    // Looked up only for its click handler, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_password_login, "method 'onClickPasswordLogin'");
    view2131297865 = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity dereferences null.
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.etLoginPhone = null;
    target.tvSend = null;
    target.ivDelete = null;
    target.etLoginPassword = null;
    target.btnLogin = null;
    target.tvXieyi = null;
    target.tvShenqin = null;
    target.tvOtherLogType = null;
    target.tvFaceLogType = null;
    target.isaGree = null;
    target.llBack = null;
    target.ivBack = null;

    // Removing the listeners stops these views from reaching target through the anonymous listener
    // classes.
    view2131297922.setOnClickListener(null);
    view2131297922 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    view2131297925.setOnClickListener(null);
    view2131297925 = null;
    view2131297780.setOnClickListener(null);
    view2131297780 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131297865.setOnClickListener(null);
    view2131297865 = null;
  }
}
