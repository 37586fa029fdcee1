/*
 * Gives typed access to the twelve required views of the activity_wifi_connect layout, whose root
 * is a RelativeLayout, including the WrapRecyclerView rvDevice. The inflate methods create the
 * view tree and hand its root to bind. bind looks the views up in a fixed order and either builds
 * the binding or throws with the resource name of the first id not found. Only bind can call the
 * private constructor, so a caller holding a binding can use every field without null checks.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.view.WrapRecyclerView;

public final class ActivityWifiConnectBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as RelativeLayout rather than View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llNopiano;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final WrapRecyclerView rvDevice;

  @NonNull
  public final TextView tvBle;

  @NonNull
  public final Button tvDisconnect;

  @NonNull
  public final TextView tvSearching;

  @NonNull
  public final Button tvSerarch;

  @NonNull
  public final Button tvSure;

  @NonNull
  public final TextView tvWifi;

  private ActivityWifiConnectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llNopiano, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlTop, @NonNull WrapRecyclerView rvDevice, @NonNull TextView tvBle,
      @NonNull Button tvDisconnect, @NonNull TextView tvSearching, @NonNull Button tvSerarch,
      @NonNull Button tvSure, @NonNull TextView tvWifi) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.llNopiano = llNopiano;
    this.rlBg = rlBg;
    this.rlTop = rlTop;
    this.rvDevice = rvDevice;
    this.tvBle = tvBle;
    this.tvDisconnect = tvDisconnect;
    this.tvSearching = tvSearching;
    this.tvSerarch = tvSerarch;
    this.tvSure = tvSure;
    this.tvWifi = tvWifi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's XML layout parameters are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller asks for it, since it would then
    // return the parent. Attaching is done by addView below, so the root handed to bind is always
    // this layout's own root.
    View root = inflater.inflate(R.layout.activity_wifi_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiConnectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id, so whichever check breaks leaves id naming the view that
      // was missing; views after it are then not searched.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_nopiano;
      LinearLayout llNopiano = rootView.findViewById(id);
      if (llNopiano == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_device;
      // The result is assigned to the WrapRecyclerView type, so an element with this id of another
      // class fails with a ClassCastException.
      WrapRecyclerView rvDevice = rootView.findViewById(id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_ble;
      TextView tvBle = rootView.findViewById(id);
      if (tvBle == null) {
        break missingId;
      }

      id = R.id.tv_disconnect;
      Button tvDisconnect = rootView.findViewById(id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_searching;
      TextView tvSearching = rootView.findViewById(id);
      if (tvSearching == null) {
        break missingId;
      }

      id = R.id.tv_serarch;
      Button tvSerarch = rootView.findViewById(id);
      if (tvSerarch == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      Button tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = rootView.findViewById(id);
      if (tvWifi == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // here instead of the missing-view message.
      return new ActivityWifiConnectBinding((RelativeLayout) rootView, ivBack, llBack, llNopiano,
          rlBg, rlTop, rvDevice, tvBle, tvDisconnect, tvSearching, tvSerarch, tvSure, tvWifi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
