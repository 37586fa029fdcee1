/*
 * Gives typed access to the twelve required views of the activity_wifi_dialog_connect layout,
 * whose root is a LinearLayout; rlBg is typed as RadiuImageView and rvDevice as a plain
 * RecyclerView. Inflating creates the tree and passes its root to bind, which searches for each id
 * in turn and returns a binding only when all twelve are found. On the first miss it throws a
 * NullPointerException carrying that id's resource name, so no binding is ever half-filled.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.view.RadiuImageView;

public final class ActivityWifiDialogConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llNopiano;

  @NonNull
  public final RadiuImageView rlBg;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvBle;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final TextView tvSearching;

  @NonNull
  public final Button tvSerarch;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWifi;

  /**
   * Private, so bind is the only caller, and its null checks guarantee every argument is non-null.
   */
  private ActivityWifiDialogConnectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llBottomBar,
      @NonNull LinearLayout llNopiano, @NonNull RadiuImageView rlBg, @NonNull RecyclerView rvDevice,
      @NonNull TextView tvBle, @NonNull TextView tvDisconnect, @NonNull TextView tvSearching,
      @NonNull Button tvSerarch, @NonNull TextView tvSure, @NonNull TextView tvTips,
      @NonNull TextView tvWifi) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBottomBar = llBottomBar;
    this.llNopiano = llNopiano;
    this.rlBg = rlBg;
    this.rvDevice = rvDevice;
    this.tvBle = tvBle;
    this.tvDisconnect = tvDisconnect;
    this.tvSearching = tvSearching;
    this.tvSerarch = tvSerarch;
    this.tvSure = tvSure;
    this.tvTips = tvTips;
    this.tvWifi = tvWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiDialogConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false; the
    // result is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiDialogConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that it returns the layout's own root, which
    // bind expects; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_wifi_dialog_connect, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiDialogConnectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: if both
      // iv_close and tv_wifi were absent, only iv_close would appear in the message.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = rootView.findViewById(id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.ll_nopiano;
      LinearLayout llNopiano = rootView.findViewById(id);
      if (llNopiano == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      // The lookup is assigned to RadiuImageView, so a view with this id of another class fails
      // with a ClassCastException instead of taking the missing-view path.
      RadiuImageView rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = rootView.findViewById(id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_ble;
      TextView tvBle = rootView.findViewById(id);
      if (tvBle == null) {
        break missingId;
      }

      id = R.id.tv_disconnect;
      TextView tvDisconnect = rootView.findViewById(id);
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
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = rootView.findViewById(id);
      if (tvWifi == null) {
        break missingId;
      }

      return new ActivityWifiDialogConnectBinding((LinearLayout) rootView, ivClose, llBottomBar,
          llNopiano, rlBg, rvDevice, tvBle, tvDisconnect, tvSearching, tvSerarch, tvSure, tvTips,
          tvWifi);
    }
    // Reached only by a break from the block above; getResourceName gives the package:type/entry
    // name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
