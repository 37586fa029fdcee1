/*
 * Binds the 23 views of the activity_kejian_detail layout to typed fields, all of them required.
 * inflate builds the layout and hands its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind looks up each ID under the root in a fixed order and throws on the
 * first one missing. Only a fully resolved set reaches the private constructor, so no field in a
 * returned binding is null. getRoot returns the RelativeLayout that bind was given.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ActivityKejianDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContener;

  @NonNull
  public final FrameLayout flFull;

  @NonNull
  public final FrameLayout flJiepai;

  @NonNull
  public final FrameLayout flMidi;

  @NonNull
  public final FrameLayout flMp3;

  @NonNull
  public final FrameLayout flShipin;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPptplay;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final Button left;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final LinearLayout rgAudio;

  @NonNull
  public final Button right;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCode1;

  /**
   * tvJiepai, tvMidi, tvMp3 and tvShipin are typed as CheckBox, so they carry a checked state,
   * unlike the TextView fields such as tvCode and tvPages.
   */
  @NonNull
  public final CheckBox tvJiepai;

  @NonNull
  public final CheckBox tvMidi;

  @NonNull
  public final CheckBox tvMp3;

  @NonNull
  public final TextView tvPages;

  @NonNull
  public final CheckBox tvShipin;

  /**
   * Parameters follow the same order as the lookups in bind. Adding a view means changing the
   * field, this signature and the call in bind together.
   */
  private ActivityKejianDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContener, @NonNull FrameLayout flFull, @NonNull FrameLayout flJiepai,
      @NonNull FrameLayout flMidi, @NonNull FrameLayout flMp3, @NonNull FrameLayout flShipin,
      @NonNull ImageView ivBack, @NonNull ImageView ivPptplay, @NonNull ImageView ivRight,
      @NonNull ImageView ivRotate, @NonNull Button left, @NonNull RelativeLayout llBack,
      @NonNull LinearLayout rgAudio, @NonNull Button right, @NonNull RelativeLayout rlTop,
      @NonNull TextView toolbarTitle, @NonNull TextView tvCode, @NonNull TextView tvCode1,
      @NonNull CheckBox tvJiepai, @NonNull CheckBox tvMidi, @NonNull CheckBox tvMp3,
      @NonNull TextView tvPages, @NonNull CheckBox tvShipin) {
    this.rootView = rootView;
    this.flContener = flContener;
    this.flFull = flFull;
    this.flJiepai = flJiepai;
    this.flMidi = flMidi;
    this.flMp3 = flMp3;
    this.flShipin = flShipin;
    this.ivBack = ivBack;
    this.ivPptplay = ivPptplay;
    this.ivRight = ivRight;
    this.ivRotate = ivRotate;
    this.left = left;
    this.llBack = llBack;
    this.rgAudio = rgAudio;
    this.right = right;
    this.rlTop = rlTop;
    this.toolbarTitle = toolbarTitle;
    this.tvCode = tvCode;
    this.tvCode1 = tvCode1;
    this.tvJiepai = tvJiepai;
    this.tvMidi = tvMidi;
    this.tvMp3 = tvMp3;
    this.tvPages = tvPages;
    this.tvShipin = tvShipin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKejianDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not turned into LayoutParams until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKejianDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. If attachToParent is true, addView attaches it,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_kejian_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKejianDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id is set before every lookup, so a break leaves it holding the ID that failed. For example,
    // if fl_contener through iv_back are all found but iv_pptplay is not, the exception names
    // iv_pptplay. Lookups after the failed one never run, so only the first missing ID in this
    // order is reported.
    missingId: {
      id = R.id.fl_contener;
      FrameLayout flContener = rootView.findViewById(id);
      if (flContener == null) {
        break missingId;
      }

      id = R.id.fl_full;
      FrameLayout flFull = rootView.findViewById(id);
      if (flFull == null) {
        break missingId;
      }

      id = R.id.fl_jiepai;
      FrameLayout flJiepai = rootView.findViewById(id);
      if (flJiepai == null) {
        break missingId;
      }

      id = R.id.fl_midi;
      FrameLayout flMidi = rootView.findViewById(id);
      if (flMidi == null) {
        break missingId;
      }

      id = R.id.fl_mp3;
      FrameLayout flMp3 = rootView.findViewById(id);
      if (flMp3 == null) {
        break missingId;
      }

      id = R.id.fl_shipin;
      FrameLayout flShipin = rootView.findViewById(id);
      if (flShipin == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pptplay;
      ImageView ivPptplay = rootView.findViewById(id);
      if (ivPptplay == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = rootView.findViewById(id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.left;
      Button left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rg_audio;
      LinearLayout rgAudio = rootView.findViewById(id);
      if (rgAudio == null) {
        break missingId;
      }

      id = R.id.right;
      Button right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code1;
      TextView tvCode1 = rootView.findViewById(id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tv_jiepai;
      CheckBox tvJiepai = rootView.findViewById(id);
      if (tvJiepai == null) {
        break missingId;
      }

      id = R.id.tv_midi;
      CheckBox tvMidi = rootView.findViewById(id);
      if (tvMidi == null) {
        break missingId;
      }

      id = R.id.tv_mp3;
      CheckBox tvMp3 = rootView.findViewById(id);
      if (tvMp3 == null) {
        break missingId;
      }

      id = R.id.tv_pages;
      TextView tvPages = rootView.findViewById(id);
      if (tvPages == null) {
        break missingId;
      }

      id = R.id.tv_shipin;
      CheckBox tvShipin = rootView.findViewById(id);
      if (tvShipin == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. Six FrameLayouts, four ImageViews,
      // four TextViews and four CheckBoxes share types, so two swapped neighbours of the same type
      // would still compile. The cast also requires the root to be a RelativeLayout.
      return new ActivityKejianDetailBinding((RelativeLayout) rootView, flContener, flFull,
          flJiepai, flMidi, flMp3, flShipin, ivBack, ivPptplay, ivRight, ivRotate, left, llBack,
          rgAudio, right, rlTop, toolbarTitle, tvCode, tvCode1, tvJiepai, tvMidi, tvMp3, tvPages,
          tvShipin);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
