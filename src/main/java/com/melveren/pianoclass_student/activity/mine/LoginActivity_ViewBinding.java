/*
 * Binds LoginActivity's views and click handlers. The constructor looks up each view by id in the
 * source view and stores it in the matching activity field. It also attaches a debounced click
 * listener to seven views, and every listener forwards to onViewClicked, which dispatches on the
 * view id. The clickable views are kept in fields here so that unbind can detach their listeners.
 * unbind clears the activity fields and throws if it is called a second time.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.view.PhoneEditText;

/**
 * target is the only link to the activity and is nulled by unbind. The View fields exist only so
 * their click listeners can be removed later.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View ivDeleteView;

  private View ivDeleteWordView;

  private View btnLoginView;

  private View tvFaceLoginView;

  private View rlLoginChangeServiceView;

  private View tvSendView;

  private View tvCodeLoginView;

  /**
   * Binds against the window's decor view, so setContentView must already have run, or the
   * required lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted description names the field in that error.
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", PhoneEditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    // Views that are both a field and a click target are looked up once with findRequiredView and
    // then cast. The untyped view is kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listeners for all seven views call the same onViewClicked, which branches on
        // clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_word, "field 'ivDeleteWord' and method 'onViewClicked'");
    target.ivDeleteWord = Utils.castView(view, R.id.iv_delete_word, "field 'ivDeleteWord'", ImageView.class);
    ivDeleteWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    target.tvOtherLogType = Utils.findRequiredViewAsType(source, R.id.txt_qitadlfs, "field 'tvOtherLogType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_face_login, "field 'tvFaceLogType' and method 'onViewClicked'");
    target.tvFaceLogType = Utils.castView(view, R.id.tv_face_login, "field 'tvFaceLogType'", TextView.class);
    tvFaceLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_change_service, "field 'rlLoginChangeService' and method 'onViewClicked'");
    target.rlLoginChangeService = Utils.castView(view, R.id.rl_login_change_service, "field 'rlLoginChangeService'", RelativeLayout.class);
    rlLoginChangeServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.isaGree = Utils.findRequiredViewAsType(source, R.id.isagree, "field 'isaGree'", CheckBox.class);
    // tv_send and tv_code_login have no activity field and are bound only for clicks. They are
    // still kept here so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_login, "method 'onViewClicked'");
    tvCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails fast instead of running against already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields prevents later code from using views of a layout that has been
    // unbound.
    target.etLoginPhone = null;
    target.etLoginPassword = null;
    target.ivDelete = null;
    target.ivDeleteWord = null;
    target.btnLogin = null;
    target.tvXieyi = null;
    target.tvOtherLogType = null;
    target.tvFaceLogType = null;
    target.rlLoginChangeService = null;
    target.tvServiceName = null;
    target.isaGree = null;

    // Removing the listeners drops each view's reference to the listener, and through it to the
    // activity captured as target.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivDeleteWordView.setOnClickListener(null);
    ivDeleteWordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvFaceLoginView.setOnClickListener(null);
    tvFaceLoginView = null;
    rlLoginChangeServiceView.setOnClickListener(null);
    rlLoginChangeServiceView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvCodeLoginView.setOnClickListener(null);
    tvCodeLoginView = null;
  }
}
