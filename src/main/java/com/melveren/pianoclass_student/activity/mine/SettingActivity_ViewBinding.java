/*
 * Connects SettingActivity's layout to the activity. It fills the view fields by id, failing if a
 * required view is missing or has the wrong type. It attaches a debounced click listener to each
 * clickable view, and that listener calls the matching activity handler. It keeps each clickable
 * view so that unbind can detach its listener. Unbind also nulls the activity's fields and can run
 * only once.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value means the bindings were already cleared.
   */
  private SettingActivity target;

  /**
   * Each clickable view is kept only so that unbind can remove its listener. Views such as ll_back
   * have a listener but no activity field.
   */
  private View rlAccountSecurityView;

  private View btnLogoutView;

  private View rlChangeServiceView;

  private View tvSwitchAccountView;

  private View rlNeirongView;

  private View llBackView;

  private View rlLanguageView;

  private View rlUserCheckView;

  private View rlHandView;

  private View rlServerlistView;

  private View btnUnRegisterView;

  private View rlAboutView;

  private View rlPowerxyView;

  private View rlPowerysView;

  private View rlCleanView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so every id below must exist in the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The quoted
    // description appears in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    target.tvUserVersion = Utils.findRequiredViewAsType(source, R.id.tv_user_version, "field 'tvUserVersion'", TextView.class);
    // A single lookup serves both the rlUserPassword field and the click listener, so the field
    // and the tapped view are the same object.
    view = Utils.findRequiredView(source, R.id.rl_account_security, "field 'rlUserPassword' and method 'onViewClicked'");
    target.rlUserPassword = Utils.castView(view, R.id.rl_account_security, "field 'rlUserPassword'", RelativeLayout.class);
    rlAccountSecurityView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous handled click is
    // re-enabled, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_service, "field 'rlChangeService' and method 'onViewClicked'");
    target.rlChangeService = Utils.castView(view, R.id.rl_change_service, "field 'rlChangeService'", RelativeLayout.class);
    rlChangeServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_account, "field 'tvSwitchAccount' and method 'onViewClicked'");
    target.tvSwitchAccount = Utils.castView(view, R.id.tv_switch_account, "field 'tvSwitchAccount'", TextView.class);
    tvSwitchAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_neirong, "field 'rlNeirong' and method 'onViewClicked'");
    target.rlNeirong = Utils.castView(view, R.id.rl_neirong, "field 'rlNeirong'", RelativeLayout.class);
    rlNeirongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbNeirong = Utils.findRequiredViewAsType(source, R.id.cb_neirong, "field 'cbNeirong'", CheckBox.class);
    // ll_back has no activity field; only its listener is attached, and that listener ends up
    // calling finish through onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_language, "method 'onViewClicked'");
    rlLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_check, "method 'onViewClicked'");
    rlUserCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hand, "method 'onViewClicked'");
    rlHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_serverlist, "method 'onViewClicked'");
    rlServerlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_un_register, "method 'onViewClicked'");
    btnUnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The handler takes no arguments, so the clicked view is not passed on to onViewXYClicked.
    view = Utils.findRequiredView(source, R.id.rl_powerxy, "method 'onViewXYClicked'");
    rlPowerxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewXYClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_powerys, "method 'onViewYSClicked'");
    rlPowerysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewYSClicked();
      }
    });
    // The clear-cache row calls onCleanClicked, which shows a confirm dialog before anything is
    // deleted.
    view = Utils.findRequiredView(source, R.id.rl_clean, "method 'onCleanClicked'");
    rlCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCleanClicked();
      }
    });
  }

  /**
   * Calling unbind a second time throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding view references after unbinding.
    target.toolbarTitle = null;
    target.ivNew = null;
    target.tvUserVersion = null;
    target.rlUserPassword = null;
    target.btnLogout = null;
    target.rlChangeService = null;
    target.tvServiceName = null;
    target.tvSwitchAccount = null;
    target.rlNeirong = null;
    target.cbNeirong = null;

    // Removing each listener means a later tap cannot call the activity through this binding, and
    // the views no longer reference it.
    rlAccountSecurityView.setOnClickListener(null);
    rlAccountSecurityView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    rlChangeServiceView.setOnClickListener(null);
    rlChangeServiceView = null;
    tvSwitchAccountView.setOnClickListener(null);
    tvSwitchAccountView = null;
    rlNeirongView.setOnClickListener(null);
    rlNeirongView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlLanguageView.setOnClickListener(null);
    rlLanguageView = null;
    rlUserCheckView.setOnClickListener(null);
    rlUserCheckView = null;
    rlHandView.setOnClickListener(null);
    rlHandView = null;
    rlServerlistView.setOnClickListener(null);
    rlServerlistView = null;
    btnUnRegisterView.setOnClickListener(null);
    btnUnRegisterView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlPowerxyView.setOnClickListener(null);
    rlPowerxyView = null;
    rlPowerysView.setOnClickListener(null);
    rlPowerysView = null;
    rlCleanView.setOnClickListener(null);
    rlCleanView = null;
  }
}
