/*
 * Binds a playback controls layout whose ConstraintLayout root holds CheckBox and RadioButton
 * toggles, a SignSeekBar and several labels. inflate creates the tree from
 * R.layout.layout_play_kejian and hands the root to bind. bind treats views in two ways. Required
 * views are looked up with id set first and abort with a NullPointerException when absent.
 * Optional views are looked up directly and stored as null when the layout in use lacks them, so
 * callers must null-check the @Nullable fields before use.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.view.seekbar.SignSeekBar;

public final class LayoutPlayKejianBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbJiepai;

  @NonNull
  public final Guideline guideline1;

  /**
   * more, progressXiaojie, small, small2, tvRepeat, tvYidiao and tvYubei are the seven optional
   * fields, and each may be null.
   */
  @Nullable
  public final Button more;

  @Nullable
  public final TextView progressXiaojie;

  /**
   * rlPlay is the root itself, cast in bind, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rlPlay;

  /**
   * SignSeekBar is a view class from this app's view.seekbar package, and bind throws
   * ClassCastException if the element under sb_play is another widget type.
   */
  @NonNull
  public final SignSeekBar sbPlay;

  @Nullable
  public final Button small;

  @Nullable
  public final Button small2;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as CheckBox, not a plain TextView, so its checked state and change listeners are
   * available.
   */
  @NonNull
  public final CheckBox tvPlay;

  @NonNull
  public final TextView tvPlayTime;

  @Nullable
  public final CheckBox tvRepeat;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final RadioButton tvSpeed;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final CheckBox tvXunhuan;

  @Nullable
  public final RadioButton tvYidiao;

  @Nullable
  public final CheckBox tvYubei;

  private LayoutPlayKejianBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbJiepai,
      @NonNull Guideline guideline1, @Nullable Button more, @Nullable TextView progressXiaojie,
      @NonNull ConstraintLayout rlPlay, @NonNull SignSeekBar sbPlay, @Nullable Button small,
      @Nullable Button small2, @NonNull TextView tvClose, @NonNull TextView tvName,
      @NonNull CheckBox tvPlay, @NonNull TextView tvPlayTime, @Nullable CheckBox tvRepeat,
      @NonNull TextView tvReplay, @NonNull RadioButton tvSpeed, @NonNull TextView tvSubtitle,
      @NonNull CheckBox tvXunhuan, @Nullable RadioButton tvYidiao, @Nullable CheckBox tvYubei) {
    this.rootView = rootView;
    this.cbJiepai = cbJiepai;
    this.guideline1 = guideline1;
    this.more = more;
    this.progressXiaojie = progressXiaojie;
    this.rlPlay = rlPlay;
    this.sbPlay = sbPlay;
    this.small = small;
    this.small2 = small2;
    this.tvClose = tvClose;
    this.tvName = tvName;
    this.tvPlay = tvPlay;
    this.tvPlayTime = tvPlayTime;
    this.tvRepeat = tvRepeat;
    this.tvReplay = tvReplay;
    this.tvSpeed = tvSpeed;
    this.tvSubtitle = tvSubtitle;
    this.tvXunhuan = tvXunhuan;
    this.tvYidiao = tvYidiao;
    this.tvYubei = tvYubei;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayKejianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayKejianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_play_kejian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayKejianBinding bind(@NonNull View rootView) {
    // Some views exist only in certain layout variants and may be null.
    int id;
    missingId: {
      id = R.id.cb_jiepai;
      CheckBox cbJiepai = rootView.findViewById(id);
      if (cbJiepai == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      // Optional lookups skip setting id, so a null here neither aborts bind nor changes which id
      // a later failure reports.
      Button more = rootView.findViewById(R.id.more);

      TextView progressXiaojie = rootView.findViewById(R.id.progress_xiaojie);

      // This is a root cast, not a search, so it cannot break out, but it throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rlPlay = (ConstraintLayout) rootView;

      id = R.id.sb_play;
      SignSeekBar sbPlay = rootView.findViewById(id);
      if (sbPlay == null) {
        break missingId;
      }

      Button small = rootView.findViewById(R.id.small);

      Button small2 = rootView.findViewById(R.id.small2);

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_play;
      CheckBox tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = rootView.findViewById(id);
      if (tvPlayTime == null) {
        break missingId;
      }

      // Optional, so a null tvRepeat is passed through to the constructor unchanged.
      CheckBox tvRepeat = rootView.findViewById(R.id.tv_repeat);

      id = R.id.tv_replay;
      TextView tvReplay = rootView.findViewById(id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      RadioButton tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_xunhuan;
      CheckBox tvXunhuan = rootView.findViewById(id);
      if (tvXunhuan == null) {
        break missingId;
      }

      RadioButton tvYidiao = rootView.findViewById(R.id.tv_yidiao);

      CheckBox tvYubei = rootView.findViewById(R.id.tv_yubei);

      // For example, in a layout with tv_repeat but no small2, small2 is null and tvRepeat is set,
      // and the binding is still returned because only required ids can break out.
      return new LayoutPlayKejianBinding((ConstraintLayout) rootView, cbJiepai, guideline1, more,
          progressXiaojie, rlPlay, sbPlay, small, small2, tvClose, tvName, tvPlay, tvPlayTime,
          tvRepeat, tvReplay, tvSpeed, tvSubtitle, tvXunhuan, tvYidiao, tvYubei);
    }
    // id here is always a required view's id, since optional lookups never assign it. A missing
    // tv_speed, for instance, yields a message naming tv_speed, and tv_yidiao is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
