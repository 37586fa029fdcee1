/*
 * Wraps the include_play_midi_btn layout: a LinearLayout with four checkboxes and one text label.
 * inflate builds the tree and hands it to bind, which finds the five children by ID in order. If
 * one is absent, bind throws a NullPointerException naming the first missing one.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

@SuppressWarnings("ALL")
public final class IncludePlayMidiBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbJiepaiMidi;

  @NonNull
  public final TextView tvReplay;

  /**
   * This field is held as a CheckBox despite its tv prefix, as are tvXunhuan and tvYidiao. Only
   * tvReplay is a TextView.
   */
  @NonNull
  public final CheckBox tvSpeed;

  @NonNull
  public final CheckBox tvXunhuan;

  @NonNull
  public final CheckBox tvYidiao;

  private IncludePlayMidiBtnBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbJiepaiMidi,
      @NonNull TextView tvReplay, @NonNull CheckBox tvSpeed, @NonNull CheckBox tvXunhuan,
      @NonNull CheckBox tvYidiao) {
    this.rootView = rootView;
    this.cbJiepaiMidi = cbJiepaiMidi;
    this.tvReplay = tvReplay;
    this.tvSpeed = tvSpeed;
    this.tvXunhuan = tvXunhuan;
    this.tvYidiao = tvYidiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePlayMidiBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePlayMidiBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the return value is the layout root. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_play_midi_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePlayMidiBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_jiepai_midi;
      // findViewById is generic, so the result is cast to CheckBox at assignment. A view with this
      // ID of another type throws ClassCastException instead of reaching the missing-ID path.
      CheckBox cbJiepaiMidi = rootView.findViewById(id);
      if (cbJiepaiMidi == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      // Order matters for the error message: cb_jiepai_midi, tv_replay, tv_speed, tv_xunhuan,
      // tv_yidiao. The first null stops the search.
      TextView tvReplay = rootView.findViewById(id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      CheckBox tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_xunhuan;
      CheckBox tvXunhuan = rootView.findViewById(id);
      if (tvXunhuan == null) {
        break missingId;
      }

      id = R.id.tv_yidiao;
      CheckBox tvYidiao = rootView.findViewById(id);
      if (tvYidiao == null) {
        break missingId;
      }

      return new IncludePlayMidiBtnBinding((LinearLayout) rootView, cbJiepaiMidi, tvReplay, tvSpeed,
          tvXunhuan, tvYidiao);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
