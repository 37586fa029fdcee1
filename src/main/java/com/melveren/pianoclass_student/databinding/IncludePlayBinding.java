/*
 * Wraps the include_play layout: a LinearLayout with a song-name label, three images, a seek bar
 * and two text labels. Either inflate form builds the tree and passes it to bind, or a caller
 * binds an existing tree. bind looks up the seven children in a fixed order and stops at the first
 * missing one. The fields are final and set once, so a binding always refers to the views it was
 * built with.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

@SuppressWarnings("ALL")
public final class IncludePlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSongName;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivReplay;

  @NonNull
  public final SeekBar sbPlay;

  @NonNull
  public final TextView tvHand;

  @NonNull
  public final TextView tvTime;

  private IncludePlayBinding(@NonNull LinearLayout rootView, @NonNull TextView itemSongName,
      @NonNull ImageView iv1, @NonNull ImageView ivPlay, @NonNull ImageView ivReplay,
      @NonNull SeekBar sbPlay, @NonNull TextView tvHand, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.itemSongName = itemSongName;
    this.iv1 = iv1;
    this.ivPlay = ivPlay;
    this.ivReplay = ivReplay;
    this.sbPlay = sbPlay;
    this.tvHand = tvHand;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.include_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePlayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: item_song_name, iv_1, iv_play, iv_replay, sb_play, tv_hand,
    // tv_time. id is set before each one, so if iv_replay and tv_time are both missing, the break
    // happens at iv_replay and the message names it.
    missingId: {
      id = R.id.item_song_name;
      TextView itemSongName = rootView.findViewById(id);
      if (itemSongName == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_replay;
      ImageView ivReplay = rootView.findViewById(id);
      if (ivReplay == null) {
        break missingId;
      }

      id = R.id.sb_play;
      SeekBar sbPlay = rootView.findViewById(id);
      if (sbPlay == null) {
        break missingId;
      }

      id = R.id.tv_hand;
      TextView tvHand = rootView.findViewById(id);
      if (tvHand == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast comes last, so missing children are reported before a wrong root type would
      // throw ClassCastException.
      return new IncludePlayBinding((LinearLayout) rootView, itemSongName, iv1, ivPlay, ivReplay,
          sbPlay, tvHand, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
