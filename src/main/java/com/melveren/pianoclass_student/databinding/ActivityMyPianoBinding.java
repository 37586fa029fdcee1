/*
 * Holds typed references to the views of the activity_my_piano layout, so callers need no
 * findViewById calls of their own. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up each of the 25 required child views by id in a fixed order and hands them
 * all to the private constructor. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource id, so a binding object exists only when every field is
 * non-null.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

/**
 * Immutable once built: every field is final and set only by the constructor, which only bind
 * calls.
 */
public final class ActivityMyPianoBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts it to LinearLayout, so a root of any other type fails
   * with ClassCastException after all lookups succeed.
   */
  private final LinearLayout rootView;

  public final CheckBox cbGendeng;

  public final ImageView centerbiao;

  public final TextView currentlevetip;

  public final View fenge1;

  public final View fenge2;

  public final View fenge3;

  public final View fenge4;

  public final FrameLayout flRowrainLiangdu;

  public final TextView gujian;

  public final TextView gujianVision;

  public final ImageView gujianuploadtip;

  public final ImageView ivDownload;

  public final SeekBar lightleve;

  public final LinearLayout llConnectDev;

  public final RelativeLayout rlConnectDev;

  public final RelativeLayout rlGendenglight;

  public final RelativeLayout rlGujian;

  public final RelativeLayout rlRowrainApp;

  public final RelativeLayout rlRowrainLiangdu;

  public final RelativeLayout rlRowrainLight;

  public final RelativeLayout rlRowrainStart;

  public final RelativeLayout rlYinyuan;

  public final TextView tvConnecttype;

  public final TextView yinyuan;

  public final TextView yinyuanSize;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   */
  private ActivityMyPianoBinding(LinearLayout rootView, CheckBox cbGendeng,
      ImageView centerbiao, TextView currentlevetip, View fenge1, View fenge2, View fenge3,
      View fenge4, FrameLayout flRowrainLiangdu, TextView gujian, TextView gujianVision,
      ImageView gujianuploadtip, ImageView ivDownload, SeekBar lightleve, LinearLayout llConnectDev,
      RelativeLayout rlConnectDev, RelativeLayout rlGendenglight, RelativeLayout rlGujian,
      RelativeLayout rlRowrainApp, RelativeLayout rlRowrainLiangdu, RelativeLayout rlRowrainLight,
      RelativeLayout rlRowrainStart, RelativeLayout rlYinyuan, TextView tvConnecttype,
      TextView yinyuan, TextView yinyuanSize) {
    this.rootView = rootView;
    this.cbGendeng = cbGendeng;
    this.centerbiao = centerbiao;
    this.currentlevetip = currentlevetip;
    this.fenge1 = fenge1;
    this.fenge2 = fenge2;
    this.fenge3 = fenge3;
    this.fenge4 = fenge4;
    this.flRowrainLiangdu = flRowrainLiangdu;
    this.gujian = gujian;
    this.gujianVision = gujianVision;
    this.gujianuploadtip = gujianuploadtip;
    this.ivDownload = ivDownload;
    this.lightleve = lightleve;
    this.llConnectDev = llConnectDev;
    this.rlConnectDev = rlConnectDev;
    this.rlGendenglight = rlGendenglight;
    this.rlGujian = rlGujian;
    this.rlRowrainApp = rlRowrainApp;
    this.rlRowrainLiangdu = rlRowrainLiangdu;
    this.rlRowrainLight = rlRowrainLight;
    this.rlRowrainStart = rlRowrainStart;
    this.rlYinyuan = rlYinyuan;
    this.tvConnecttype = tvConnecttype;
    this.yinyuan = yinyuan;
    this.yinyuanSize = yinyuanSize;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root without a
   * cast, for example when passing it to setContentView.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attaching; the root then gets no layout params from a parent.
   */
  public static ActivityMyPianoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMyPianoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given. The parent only
    // supplies layout params, and attaching is done below so that bind receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_my_piano, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with the one-argument overload
      // this branch is never taken.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree, inflated here or elsewhere. findViewById searches the whole subtree
   * under rootView, so a repeated id yields whichever match it meets first.
   */
  public static ActivityMyPianoBinding bind(View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Each step first stores the id and then looks it up, so id always holds the view being
      // checked when a break occurs. For example, if cb_gendeng is found but centerbiao is absent,
      // the break leaves id equal to R.id.centerbiao, and the later ids are never looked up.
      id = R.id.cb_gendeng;
      CheckBox cbGendeng = rootView.findViewById(id);
      if (cbGendeng == null) {
        break missingId;
      }

      id = R.id.centerbiao;
      ImageView centerbiao = rootView.findViewById(id);
      if (centerbiao == null) {
        break missingId;
      }

      id = R.id.currentlevetip;
      TextView currentlevetip = rootView.findViewById(id);
      if (currentlevetip == null) {
        break missingId;
      }

      id = R.id.fenge_1;
      View fenge1 = rootView.findViewById(id);
      if (fenge1 == null) {
        break missingId;
      }

      id = R.id.fenge_2;
      View fenge2 = rootView.findViewById(id);
      if (fenge2 == null) {
        break missingId;
      }

      id = R.id.fenge_3;
      View fenge3 = rootView.findViewById(id);
      if (fenge3 == null) {
        break missingId;
      }

      id = R.id.fenge_4;
      View fenge4 = rootView.findViewById(id);
      if (fenge4 == null) {
        break missingId;
      }

      id = R.id.fl_rowrain_liangdu;
      FrameLayout flRowrainLiangdu = rootView.findViewById(id);
      if (flRowrainLiangdu == null) {
        break missingId;
      }

      id = R.id.gujian;
      TextView gujian = rootView.findViewById(id);
      if (gujian == null) {
        break missingId;
      }

      id = R.id.gujian_vision;
      TextView gujianVision = rootView.findViewById(id);
      if (gujianVision == null) {
        break missingId;
      }

      id = R.id.gujianuploadtip;
      ImageView gujianuploadtip = rootView.findViewById(id);
      if (gujianuploadtip == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.lightleve;
      SeekBar lightleve = rootView.findViewById(id);
      if (lightleve == null) {
        break missingId;
      }

      id = R.id.ll_connect_dev;
      LinearLayout llConnectDev = rootView.findViewById(id);
      if (llConnectDev == null) {
        break missingId;
      }

      id = R.id.rl_connect_dev;
      RelativeLayout rlConnectDev = rootView.findViewById(id);
      if (rlConnectDev == null) {
        break missingId;
      }

      id = R.id.rl_gendenglight;
      RelativeLayout rlGendenglight = rootView.findViewById(id);
      if (rlGendenglight == null) {
        break missingId;
      }

      id = R.id.rl_gujian;
      RelativeLayout rlGujian = rootView.findViewById(id);
      if (rlGujian == null) {
        break missingId;
      }

      id = R.id.rl_rowrain_app;
      RelativeLayout rlRowrainApp = rootView.findViewById(id);
      if (rlRowrainApp == null) {
        break missingId;
      }

      id = R.id.rl_rowrain_liangdu;
      RelativeLayout rlRowrainLiangdu = rootView.findViewById(id);
      if (rlRowrainLiangdu == null) {
        break missingId;
      }

      id = R.id.rl_rowrain_light;
      RelativeLayout rlRowrainLight = rootView.findViewById(id);
      if (rlRowrainLight == null) {
        break missingId;
      }

      id = R.id.rl_rowrain_start;
      RelativeLayout rlRowrainStart = rootView.findViewById(id);
      if (rlRowrainStart == null) {
        break missingId;
      }

      id = R.id.rl_yinyuan;
      RelativeLayout rlYinyuan = rootView.findViewById(id);
      if (rlYinyuan == null) {
        break missingId;
      }

      id = R.id.tv_connecttype;
      TextView tvConnecttype = rootView.findViewById(id);
      if (tvConnecttype == null) {
        break missingId;
      }

      id = R.id.yinyuan;
      TextView yinyuan = rootView.findViewById(id);
      if (yinyuan == null) {
        break missingId;
      }

      id = R.id.yinyuan_size;
      TextView yinyuanSize = rootView.findViewById(id);
      if (yinyuanSize == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the cast assumes the layout root is a
      // LinearLayout.
      return new ActivityMyPianoBinding((LinearLayout) rootView, cbGendeng, centerbiao,
          currentlevetip, fenge1, fenge2, fenge3, fenge4, flRowrainLiangdu, gujian, gujianVision,
          gujianuploadtip, ivDownload, lightleve, llConnectDev, rlConnectDev, rlGendenglight,
          rlGujian, rlRowrainApp, rlRowrainLiangdu, rlRowrainLight, rlRowrainStart, rlYinyuan,
          tvConnecttype, yinyuan, yinyuanSize);
    }
    // Turns the numeric id back into its full resource name, of the form package:id/entry, so the
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException at bind time, not later when the field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
