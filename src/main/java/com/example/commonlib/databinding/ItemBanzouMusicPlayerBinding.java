/*
 * Wraps the item_banzou_music_player layout, a RelativeLayout root with a close ImageView, a
 * SeekBar and two TextViews, all required. bind looks up those four in order and reports the first
 * one missing by resource name. rlBanzouPlayer is not looked up; it is the root view itself, so it
 * and getRoot return the same object.
 */
package com.example.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.commonlib.R;

public final class ItemBanzouMusicPlayerBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView banzouPlayerClose;

  public final RelativeLayout rlBanzouPlayer;

  public final SeekBar sbPlay;

  public final TextView start;

  public final TextView totalTime;

  private ItemBanzouMusicPlayerBinding(RelativeLayout rootView, ImageView banzouPlayerClose,
      RelativeLayout rlBanzouPlayer, SeekBar sbPlay, TextView start, TextView totalTime) {
    this.rootView = rootView;
    this.banzouPlayerClose = banzouPlayerClose;
    this.rlBanzouPlayer = rlBanzouPlayer;
    this.sbPlay = sbPlay;
    this.start = start;
    this.totalTime = totalTime;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemBanzouMusicPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBanzouMusicPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent supplies layout params; if attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_banzou_music_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBanzouMusicPlayerBinding bind(View rootView) {
    // Set before each lookup, so the exception names the view whose lookup failed.
    int id;
    missingId: {
      id = R.id.banzou_player_close;
      ImageView banzouPlayerClose = rootView.findViewById(id);
      if (banzouPlayerClose == null) {
        break missingId;
      }

      // The root doubles as rlBanzouPlayer, so no lookup or null check is done for it; a root that
      // is not a RelativeLayout throws ClassCastException here, before sb_play is checked.
      RelativeLayout rlBanzouPlayer = (RelativeLayout) rootView;

      id = R.id.sb_play;
      SeekBar sbPlay = rootView.findViewById(id);
      if (sbPlay == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = rootView.findViewById(id);
      if (totalTime == null) {
        break missingId;
      }

      return new ItemBanzouMusicPlayerBinding((RelativeLayout) rootView, banzouPlayerClose,
          rlBanzouPlayer, sbPlay, start, totalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
