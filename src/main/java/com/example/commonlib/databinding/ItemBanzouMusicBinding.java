/*
 * Wraps the item_banzou_music layout, a RelativeLayout root with five TextViews and one plain
 * View, all required. bind looks up each child by ID in a fixed order inside a labeled block; the
 * first one missing breaks out and is reported by name, otherwise all six go to the private
 * constructor.
 */
package com.example.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.commonlib.R;

public final class ItemBanzouMusicBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView bpm;

  public final TextView name;

  public final TextView time;

  /**
   * Typed as a plain View, so any widget class under ID top_fenge satisfies the lookup.
   */
  public final View topFenge;

  public final TextView tvMidiType;

  public final TextView tvMp3Type;

  private ItemBanzouMusicBinding(RelativeLayout rootView, TextView bpm, TextView name,
      TextView time, View topFenge, TextView tvMidiType, TextView tvMp3Type) {
    this.rootView = rootView;
    this.bpm = bpm;
    this.name = name;
    this.time = time;
    this.topFenge = topFenge;
    this.tvMidiType = tvMidiType;
    this.tvMp3Type = tvMp3Type;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemBanzouMusicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBanzouMusicBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so parent only provides layout params; attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_banzou_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBanzouMusicBinding bind(View rootView) {
    // Holds the ID of the current lookup and is set before each findViewById, so after a break it
    // names exactly the missing view: a layout lacking tv_midi_type reports that name, even though
    // bpm, name, time and top_fenge were found.
    int id;
    missingId: {
      id = R.id.bpm;
      TextView bpm = rootView.findViewById(id);
      if (bpm == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.top_fenge;
      View topFenge = rootView.findViewById(id);
      if (topFenge == null) {
        break missingId;
      }

      id = R.id.tv_midi_type;
      TextView tvMidiType = rootView.findViewById(id);
      if (tvMidiType == null) {
        break missingId;
      }

      id = R.id.tv_mp3_type;
      TextView tvMp3Type = rootView.findViewById(id);
      if (tvMp3Type == null) {
        break missingId;
      }

      return new ItemBanzouMusicBinding((RelativeLayout) rootView, bpm, name, time, topFenge,
          tvMidiType, tvMp3Type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
