/*
 * Collects the eight child views of the activity_ipcamera_dialog_connect layout into final fields
 * under a LinearLayout root. These include a RecyclerView and a RadiuImageView from the view
 * package. inflate produces the tree and passes it to bind, which finds each view by id. bind
 * stops at the first missing view and throws NullPointerException with its resource name;
 * otherwise it calls the private constructor. Fields are assigned once and never change, so one
 * instance stays tied to one view tree.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.view.RadiuImageView;

public final class ActivityIpcameraDialogConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottomBar;

  /**
   * Typed as RadiuImageView, so the view under rl_bg must be of that class, or the lookup's
   * assignment throws ClassCastException.
   */
  @NonNull
  public final RadiuImageView rlBg;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tipst;

  @NonNull
  public final TextView tvBle;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvReserarch;

  private ActivityIpcameraDialogConnectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llBottomBar,
      @NonNull RadiuImageView rlBg, @NonNull RecyclerView rvDevice, @NonNull TextView tipst,
      @NonNull TextView tvBle, @NonNull TextView tvOk, @NonNull TextView tvReserarch) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBottomBar = llBottomBar;
    this.rlBg = rlBg;
    this.rvDevice = rvDevice;
    this.tipst = tipst;
    this.tvBle = tvBle;
    this.tvOk = tvOk;
    this.tvReserarch = tvReserarch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpcameraDialogConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpcameraDialogConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only lends layout params here; attaching waits for the addView call
    // below.
    View root = inflater.inflate(R.layout.activity_ipcamera_dialog_connect, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpcameraDialogConnectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, iv_close first and tv_reserarch last, and the first null ends
    // the block.
    missingId: {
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

      id = R.id.rl_bg;
      RadiuImageView rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = rootView.findViewById(id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tipst;
      TextView tipst = rootView.findViewById(id);
      if (tipst == null) {
        break missingId;
      }

      id = R.id.tv_ble;
      TextView tvBle = rootView.findViewById(id);
      if (tvBle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_reserarch;
      TextView tvReserarch = rootView.findViewById(id);
      if (tvReserarch == null) {
        break missingId;
      }

      // Reached only after all eight views are found, and the root must be a LinearLayout for this
      // cast.
      return new ActivityIpcameraDialogConnectBinding((LinearLayout) rootView, ivClose, llBottomBar,
          rlBg, rvDevice, tipst, tvBle, tvOk, tvReserarch);
    }
    // id holds the failed lookup's id here because each step assigned it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
