/*
 * Collects the views of the main settings layout into one object with typed, public final fields.
 * Both inflate overloads turn R.layout.activity_setting into a view tree and pass its root to
 * bind. bind looks up twenty-three views by id in a fixed order, from btn_logout through
 * tv_user_version, and builds the instance only when all are present. The first absent id ends the
 * search and is reported through a NullPointerException, so later views are not looked up in that
 * case.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

/**
 * Instances exist only through bind, which calls the private constructor after checking each
 * lookup for null, so callers can use any field without a null check.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, unlike the child views, which are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  /**
   * Declared as TextView, so the lookup in bind casts to TextView and any TextView subclass placed
   * under that id passes.
   */
  @NonNull
  public final TextView btnUnRegister;

  @NonNull
  public final CheckBox cbNeirong;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivArroCheck;

  @NonNull
  public final ImageView ivArroPassword;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAccountSecurity;

  @NonNull
  public final RelativeLayout rlChangeService;

  @NonNull
  public final RelativeLayout rlClean;

  @NonNull
  public final RelativeLayout rlHand;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlNeirong;

  @NonNull
  public final RelativeLayout rlPowerxy;

  @NonNull
  public final RelativeLayout rlPowerys;

  @NonNull
  public final RelativeLayout rlServerlist;

  @NonNull
  public final RelativeLayout rlUserCheck;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvShipin;

  @NonNull
  public final TextView tvSwitchAccount;

  @NonNull
  public final TextView tvUserVersion;

  /**
   * Stores each argument unchanged; it does no checks itself and relies on bind having rejected
   * nulls.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull TextView btnUnRegister, @NonNull CheckBox cbNeirong, @NonNull ImageView iv1,
      @NonNull ImageView ivArroCheck, @NonNull ImageView ivArroPassword, @NonNull ImageView ivNew,
      @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlAccountSecurity,
      @NonNull RelativeLayout rlChangeService, @NonNull RelativeLayout rlClean,
      @NonNull RelativeLayout rlHand, @NonNull RelativeLayout rlLanguage,
      @NonNull RelativeLayout rlNeirong, @NonNull RelativeLayout rlPowerxy,
      @NonNull RelativeLayout rlPowerys, @NonNull RelativeLayout rlServerlist,
      @NonNull RelativeLayout rlUserCheck, @NonNull TextView tvCheck,
      @NonNull TextView tvServiceName, @NonNull TextView tvShipin, @NonNull TextView tvSwitchAccount,
      @NonNull TextView tvUserVersion) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.btnUnRegister = btnUnRegister;
    this.cbNeirong = cbNeirong;
    this.iv1 = iv1;
    this.ivArroCheck = ivArroCheck;
    this.ivArroPassword = ivArroPassword;
    this.ivNew = ivNew;
    this.rlAbout = rlAbout;
    this.rlAccountSecurity = rlAccountSecurity;
    this.rlChangeService = rlChangeService;
    this.rlClean = rlClean;
    this.rlHand = rlHand;
    this.rlLanguage = rlLanguage;
    this.rlNeirong = rlNeirong;
    this.rlPowerxy = rlPowerxy;
    this.rlPowerys = rlPowerys;
    this.rlServerlist = rlServerlist;
    this.rlUserCheck = rlUserCheck;
    this.tvCheck = tvCheck;
    this.tvServiceName = tvServiceName;
    this.tvShipin = tvShipin;
    this.tvSwitchAccount = tvSwitchAccount;
    this.tvUserVersion = tvUserVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment, which leaves the
    // returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here, so the inflater returns the inflated root instead of
    // the parent; a non-null parent still lets it build LayoutParams from the root's layout_
    // attributes.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // addView runs only when asked, and then parent must not be null, or the call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so the returned instance wraps the same root whether or not
    // it was added to the parent.
    return bind(root);
  }

  /**
   * Can also wrap a view tree inflated elsewhere, as long as its root is a LinearLayout and it
   * holds every id looked up below.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out when its view is missing; id then names that view.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are absent only the earliest is
      // reported; with both btn_logout and rl_about missing, the block stops at btn_logout and the
      // message names that id.
      id = R.id.btn_logout;
      // findViewById searches the root and its descendants; a view whose id matches but whose
      // class is not a Button makes this cast throw ClassCastException rather than break out.
      Button btnLogout = (Button) rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_un_register;
      TextView btnUnRegister = (TextView) rootView.findViewById(id);
      if (btnUnRegister == null) {
        break missingId;
      }

      id = R.id.cb_neirong;
      CheckBox cbNeirong = (CheckBox) rootView.findViewById(id);
      if (cbNeirong == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = (ImageView) rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_arro_check;
      ImageView ivArroCheck = (ImageView) rootView.findViewById(id);
      if (ivArroCheck == null) {
        break missingId;
      }

      id = R.id.iv_arro_password;
      ImageView ivArroPassword = (ImageView) rootView.findViewById(id);
      if (ivArroPassword == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = (ImageView) rootView.findViewById(id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = (RelativeLayout) rootView.findViewById(id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_account_security;
      RelativeLayout rlAccountSecurity = (RelativeLayout) rootView.findViewById(id);
      if (rlAccountSecurity == null) {
        break missingId;
      }

      id = R.id.rl_change_service;
      RelativeLayout rlChangeService = (RelativeLayout) rootView.findViewById(id);
      if (rlChangeService == null) {
        break missingId;
      }

      id = R.id.rl_clean;
      RelativeLayout rlClean = (RelativeLayout) rootView.findViewById(id);
      if (rlClean == null) {
        break missingId;
      }

      id = R.id.rl_hand;
      RelativeLayout rlHand = (RelativeLayout) rootView.findViewById(id);
      if (rlHand == null) {
        break missingId;
      }

      id = R.id.rl_language;
      RelativeLayout rlLanguage = (RelativeLayout) rootView.findViewById(id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rl_neirong;
      RelativeLayout rlNeirong = (RelativeLayout) rootView.findViewById(id);
      if (rlNeirong == null) {
        break missingId;
      }

      id = R.id.rl_powerxy;
      RelativeLayout rlPowerxy = (RelativeLayout) rootView.findViewById(id);
      if (rlPowerxy == null) {
        break missingId;
      }

      id = R.id.rl_powerys;
      RelativeLayout rlPowerys = (RelativeLayout) rootView.findViewById(id);
      if (rlPowerys == null) {
        break missingId;
      }

      id = R.id.rl_serverlist;
      RelativeLayout rlServerlist = (RelativeLayout) rootView.findViewById(id);
      if (rlServerlist == null) {
        break missingId;
      }

      id = R.id.rl_user_check;
      RelativeLayout rlUserCheck = (RelativeLayout) rootView.findViewById(id);
      if (rlUserCheck == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = (TextView) rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = (TextView) rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_shipin;
      TextView tvShipin = (TextView) rootView.findViewById(id);
      if (tvShipin == null) {
        break missingId;
      }

      id = R.id.tv_switch_account;
      TextView tvSwitchAccount = (TextView) rootView.findViewById(id);
      if (tvSwitchAccount == null) {
        break missingId;
      }

      id = R.id.tv_user_version;
      TextView tvUserVersion = (TextView) rootView.findViewById(id);
      if (tvUserVersion == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups found a view; casting the root assumes the
      // layout's top element is a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, btnLogout, btnUnRegister, cbNeirong,
          iv1, ivArroCheck, ivArroPassword, ivNew, rlAbout, rlAccountSecurity, rlChangeService,
          rlClean, rlHand, rlLanguage, rlNeirong, rlPowerxy, rlPowerys, rlServerlist, rlUserCheck,
          tvCheck, tvServiceName, tvShipin, tvSwitchAccount, tvUserVersion);
    }
    // getResourceName returns the package:type/name form, e.g.
    // "com.melveren.pianoclass_student:id/tv_check", so the message names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries no cause and leaves nothing half built, since no instance is created
    // before every view is found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
