/*
 * Binds a panel of a Button, three ImageViews, three RelativeLayout containers, a SeekBar and
 * three TextViews, all found by id under a RelativeLayout root. It also keeps rlYuyin, which is
 * that root itself. inflate builds the tree and hands it to bind. bind checks ids in field order
 * and throws a NullPointerException naming the first absent one; otherwise it passes every view to
 * the private constructor.
 */
package com.melveren.pianoclass_student.databinding;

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

import com.melveren.pianoclass_student.R;

public final class LayoutDianpin2Binding implements ViewBinding {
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
   * Same object as rootView and the value getRoot returns, so hiding it hides the whole panel.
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

  /**
   * Takes thirteen views in a fixed order. Several parameters share a type, so swapping two of
   * them, say rlPlay and rlPlay2, in the call at the end of bind would compile but mis-wire both
   * fields.
   */
  private LayoutDianpin2Binding(@NonNull RelativeLayout rootView, @NonNull Button btnLuyin,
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
  public static LayoutDianpin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDianpin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params without attaching. attachToParent
    // true needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.layout_dianpin2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDianpin2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order, and each one sets id first. For example, if btn_luyin is
      // present but iv_play_midi and sb_play are both absent, the message names iv_play_midi,
      // because it is checked first.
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

      // Taken from the root rather than by id, so it never breaks out of the block. A root that is
      // not a RelativeLayout fails here with ClassCastException only after the seven lookups above
      // succeed.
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

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Arguments must match the constructor's order. rlYuyin and the first argument are the same
      // view.
      return new LayoutDianpin2Binding((RelativeLayout) rootView, btnLuyin, ivPlayBefore, ivPlayMidi,
          ivPlayNext, rlPlay, rlPlay2, rlPlayControl, rlYuyin, sbPlay, tvDianpin, tvEndTime,
          tvStartTime);
    }
    // id holds the id whose lookup failed, and getResourceName expands it to its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
