/*
 * Binds the views of the layout_dianpin resource to typed final fields: a RelativeLayout root
 * holding one button, three image views, three nested RelativeLayouts, a seek bar and three text
 * views. Both inflate overloads end in bind, which finds every child by ID in a fixed order and
 * passes them all to the private constructor. An instance therefore exists only when every view
 * was found. A missing ID stops binding with a NullPointerException that names it, and a view of
 * the wrong class fails its cast with a ClassCastException.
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
   * This field is not looked up by ID; bind stores the root view itself here, so this field and
   * getRoot() return the same object.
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
      @NonNull ImageView ivPlayBefore, @NonNull ImageView ivPlayMidi, @NonNull ImageView ivPlayNext,
      @NonNull RelativeLayout rlPlay, @NonNull RelativeLayout rlPlay2,
      @NonNull RelativeLayout rlPlayControl, @NonNull RelativeLayout rlYuyin,
      @NonNull SeekBar sbPlay, @NonNull TextView tvDianpin, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime) {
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

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater has no container from which to build
   * layout parameters for the root.
   */
  @NonNull
  public static LayoutDianpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDianpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done by addView afterwards, while
    // the parent still supplies layout parameters for the root. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_dianpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDianpinBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its ID in id before searching, so a break leaves id holding
    // the first missing view's ID. Only the return at the end leaves the block without reaching
    // the throw.
    missingId: {
      id = R.id.btn_luyin;
      Button btnLuyin = (Button) rootView.findViewById(id);
      if (btnLuyin == null) {
        break missingId;
      }

      id = R.id.iv_play_before;
      ImageView ivPlayBefore = (ImageView) rootView.findViewById(id);
      if (ivPlayBefore == null) {
        break missingId;
      }

      id = R.id.iv_play_midi;
      ImageView ivPlayMidi = (ImageView) rootView.findViewById(id);
      if (ivPlayMidi == null) {
        break missingId;
      }

      id = R.id.iv_play_next;
      ImageView ivPlayNext = (ImageView) rootView.findViewById(id);
      if (ivPlayNext == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = (RelativeLayout) rootView.findViewById(id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.rl_play2;
      RelativeLayout rlPlay2 = (RelativeLayout) rootView.findViewById(id);
      if (rlPlay2 == null) {
        break missingId;
      }

      id = R.id.rl_play_control;
      RelativeLayout rlPlayControl = (RelativeLayout) rootView.findViewById(id);
      if (rlPlayControl == null) {
        break missingId;
      }

      // The root is reused as rlYuyin with no lookup. This cast runs before sb_play is checked, so
      // a root that is not a RelativeLayout fails here with a ClassCastException even if later IDs
      // are also absent.
      RelativeLayout rlYuyin = (RelativeLayout) rootView;

      id = R.id.sb_play;
      SeekBar sbPlay = (SeekBar) rootView.findViewById(id);
      if (sbPlay == null) {
        break missingId;
      }

      id = R.id.tv_dianpin;
      TextView tvDianpin = (TextView) rootView.findViewById(id);
      if (tvDianpin == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = (TextView) rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      return new LayoutDianpinBinding((RelativeLayout) rootView, btnLuyin, ivPlayBefore, ivPlayMidi,
          ivPlayNext, rlPlay, rlPlay2, rlPlayControl, rlYuyin, sbPlay, tvDianpin, tvEndTime,
          tvStartTime);
    }
    // Converts the numeric ID into its full resource name (package, type and entry) so the
    // exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
