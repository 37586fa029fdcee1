/*
 * Binds the views of the layout_play_mp3 layout to typed fields, with the same child ids and view
 * types as the MIDI player binding. inflate inflates the layout unattached, optionally adds it to
 * a parent, and then calls bind. bind resolves each id in order and either builds the binding or
 * throws naming the first id it did not find. The fields are final and assigned once in the
 * private constructor.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.view.seekbar.SignSeekBar;

/**
 * Wraps one inflated hierarchy whose root is required to be a RelativeLayout.
 */
public final class LayoutPlayMp3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flSb;

  /**
   * Binding for the included ll_midi_btn child, built with IncludePlayMidiBtnBinding, the same
   * type the MIDI layout uses; its inner views are accessed through it.
   */
  @NonNull
  public final IncludePlayMidiBtnBinding llMidiBtn;

  /**
   * Refers to the root view itself, not to a child found by id.
   */
  @NonNull
  public final RelativeLayout rlPlay1;

  @NonNull
  public final SignSeekBar sbPlay;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvName;

  /**
   * A CheckBox, so callers can read and set a checked state on it.
   */
  @NonNull
  public final CheckBox tvPlay;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTotalTime;

  private LayoutPlayMp3Binding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flSb,
      @NonNull IncludePlayMidiBtnBinding llMidiBtn, @NonNull RelativeLayout rlPlay1,
      @NonNull SignSeekBar sbPlay, @NonNull TextView tvClose, @NonNull TextView tvName,
      @NonNull CheckBox tvPlay, @NonNull TextView tvPlayTime, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.flSb = flSb;
    this.llMidiBtn = llMidiBtn;
    this.rlPlay1 = rlPlay1;
    this.sbPlay = sbPlay;
    this.tvClose = tvClose;
    this.tvName = tvName;
    this.tvPlay = tvPlay;
    this.tvPlayTime = tvPlayTime;
    this.tvSubtitle = tvSubtitle;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayMp3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayMp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params, and the explicit
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.layout_play_mp3, parent, false);
    // Calling with attachToParent true and a null parent is not allowed, since parent.addView is
    // then invoked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayMp3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null check below jumps past the return to the throw, with id holding the id that was
    // not found.
    missingId: {
      id = R.id.fl_sb;
      FrameLayout flSb = rootView.findViewById(id);
      if (flSb == null) {
        break missingId;
      }

      id = R.id.ll_midi_btn;
      View llMidiBtn = rootView.findViewById(id);
      if (llMidiBtn == null) {
        break missingId;
      }
      // Only a null result is checked for ll_midi_btn; its children are resolved by the nested
      // bind call.
      IncludePlayMidiBtnBinding binding_llMidiBtn = IncludePlayMidiBtnBinding.bind(llMidiBtn);

      // The root is cast rather than searched for, so a non-RelativeLayout root raises
      // ClassCastException instead of the missing-view error.
      RelativeLayout rlPlay1 = (RelativeLayout) rootView;

      id = R.id.sb_play;
      SignSeekBar sbPlay = rootView.findViewById(id);
      if (sbPlay == null) {
        break missingId;
      }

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

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Runs only after every one of the nine lookups found a view.
      return new LayoutPlayMp3Binding((RelativeLayout) rootView, flSb, binding_llMidiBtn, rlPlay1,
          sbPlay, tvClose, tvName, tvPlay, tvPlayTime, tvSubtitle, tvTotalTime);
    }
    // The first failing lookup decides the message. For example, if sb_play is missing, fl_sb and
    // ll_midi_btn pass, and the exception names sb_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
