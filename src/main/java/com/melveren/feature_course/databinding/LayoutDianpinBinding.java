/*
 * Binds the layout_dianpin layout, whose root is a RelativeLayout, to twelve typed fields: a
 * Button, three ImageViews, four RelativeLayouts, a SeekBar and three TextViews. inflate creates
 * the root without attaching it during inflation, optionally adds it to the parent, and hands it
 * to bind. bind looks up eleven children by id in a fixed order and takes the twelfth, rlYuyin,
 * straight from the root view. The binding is returned only when every lookup succeeds.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_course.R;

public final class LayoutDianpinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLuyin;

  @NonNull
  public final ImageView ivPlayBefore;

  @NonNull
  public final ImageView ivPlayMidi;

  @NonNull
  public final ImageView ivPlayNext;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final RelativeLayout rlPlay2;

  @NonNull
  public final RelativeLayout rlPlayControl;

  /**
   * Holds the root view itself, so rlYuyin and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout rlYuyin;

  @NonNull
  public final SeekBar sbPlay;

  @NonNull
  public final TextView tvDianpin;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  private LayoutDianpinBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLuyin,
      @NonNull ImageView ivPlayBefore, @NonNull ImageView ivPlayMidi,
      @NonNull ImageView ivPlayNext, @NonNull RelativeLayout rlPlay,
      @NonNull RelativeLayout rlPlay2, @NonNull RelativeLayout rlPlayControl,
      @NonNull RelativeLayout rlYuyin, @NonNull SeekBar sbPlay, @NonNull TextView tvDianpin,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.btnLuyin = btnLuyin;
    this.ivPlayBefore = ivPlayBefore;
    this.ivPlayMidi = ivPlayMidi;
    this.ivPlayNext = ivPlayNext;
    this.rlPlay = rlPlay;
    this.rlPlay2 = rlPlay2;
    this.rlPlayControl = rlPlayControl;
    this.rlYuyin = rlYuyin;
    this.sbPlay = sbPlay;
    this.tvDianpin = tvDianpin;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDianpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; otherwise the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static LayoutDianpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dianpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDianpinBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first missing id, so a layout lacking both iv_play_midi and sb_play
    // reports only iv_play_midi.
    missingId: {
      id = R.id.btn_luyin;
      Button btnLuyin = rootView.findViewById(id);
      if (btnLuyin == null) {
        break missingId;
      }

      id = R.id.iv_play_before;
      ImageView ivPlayBefore = rootView.findViewById(id);
      if (ivPlayBefore == null) {
        break missingId;
      }

      id = R.id.iv_play_midi;
      ImageView ivPlayMidi = rootView.findViewById(id);
      if (ivPlayMidi == null) {
        break missingId;
      }

      id = R.id.iv_play_next;
      ImageView ivPlayNext = rootView.findViewById(id);
      if (ivPlayNext == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = rootView.findViewById(id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.rl_play2;
      RelativeLayout rlPlay2 = rootView.findViewById(id);
      if (rlPlay2 == null) {
        break missingId;
      }

      id = R.id.rl_play_control;
      RelativeLayout rlPlayControl = rootView.findViewById(id);
      if (rlPlayControl == null) {
        break missingId;
      }

      // No findViewById here: rlYuyin is the root cast to RelativeLayout, and id is not updated,
      // so this step can never cause the missing-view exception; a root of another type throws
      // ClassCastException at this line.
      RelativeLayout rlYuyin = (RelativeLayout) rootView;

      id = R.id.sb_play;
      SeekBar sbPlay = rootView.findViewById(id);
      if (sbPlay == null) {
        break missingId;
      }

      id = R.id.tv_dianpin;
      TextView tvDianpin = rootView.findViewById(id);
      if (tvDianpin == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      // tv_start_time is the last lookup; reaching the return below means all eleven id lookups
      // found a view.
      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // rootView is cast again for the root field, which yields the same object as rlYuyin.
      return new LayoutDianpinBinding((RelativeLayout) rootView, btnLuyin, ivPlayBefore,
          ivPlayMidi, ivPlayNext, rlPlay, rlPlay2, rlPlayControl, rlYuyin, sbPlay, tvDianpin,
          tvEndTime, tvStartTime);
    }
    // Here id is the first id that was not found, and it is never rl_yuyin, because that step does
    // no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
