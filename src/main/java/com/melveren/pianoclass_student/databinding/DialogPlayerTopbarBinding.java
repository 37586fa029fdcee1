/*
 * Wraps the dialog_player_topbar layout, a RelativeLayout root holding close and menu images, a
 * title, a volume seek bar with its text and a LinearLayout group, in final fields. The inflate
 * overloads build the tree and pass it to bind. bind searches eight IDs in order and throws a
 * NullPointerException naming the first absent one; the top-box field is not searched but taken
 * from the root, so it always refers to the same object as getRoot.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class DialogPlayerTopbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appVideoFinish;

  @NonNull
  public final ImageView appVideoMenu;

  @NonNull
  public final TextView appVideoTitle;

  /**
   * Set from the root, not by ID, so it cannot cause the missing-view exception and stays the root
   * whatever IDs the layout uses.
   */
  @NonNull
  public final RelativeLayout appVideoTopBox;

  @NonNull
  public final ImageView ivPlayClose;

  @NonNull
  public final ImageView ivPlayClose1;

  @NonNull
  public final LinearLayout llPianoVoice;

  @NonNull
  public final SeekBar seekBarVol;

  @NonNull
  public final TextView textViewVol;

  /**
   * Private so instances come only from bind.
   */
  private DialogPlayerTopbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appVideoFinish, @NonNull ImageView appVideoMenu,
      @NonNull TextView appVideoTitle, @NonNull RelativeLayout appVideoTopBox,
      @NonNull ImageView ivPlayClose, @NonNull ImageView ivPlayClose1,
      @NonNull LinearLayout llPianoVoice, @NonNull SeekBar seekBarVol,
      @NonNull TextView textViewVol) {
    this.rootView = rootView;
    this.appVideoFinish = appVideoFinish;
    this.appVideoMenu = appVideoMenu;
    this.appVideoTitle = appVideoTitle;
    this.appVideoTopBox = appVideoTopBox;
    this.ivPlayClose = ivPlayClose;
    this.ivPlayClose1 = ivPlayClose1;
    this.llPianoVoice = llPianoVoice;
    this.seekBarVol = seekBarVol;
    this.textViewVol = textViewVol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, as addView is called on it.
    View root = inflater.inflate(R.layout.dialog_player_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerTopbarBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The top-box step does no lookup, so id keeps R.id.app_video_title through it; a missing
    // iv_play_close then sets id to R.id.iv_play_close before the break, leaving four lookups
    // unrun.
    missingId: {
      id = R.id.app_video_finish;
      ImageView appVideoFinish = rootView.findViewById(id);
      if (appVideoFinish == null) {
        break missingId;
      }

      id = R.id.app_video_menu;
      ImageView appVideoMenu = rootView.findViewById(id);
      if (appVideoMenu == null) {
        break missingId;
      }

      id = R.id.app_video_title;
      TextView appVideoTitle = rootView.findViewById(id);
      if (appVideoTitle == null) {
        break missingId;
      }

      // The top box is the layout's root view itself.
      RelativeLayout appVideoTopBox = (RelativeLayout) rootView;

      id = R.id.iv_play_close;
      ImageView ivPlayClose = rootView.findViewById(id);
      if (ivPlayClose == null) {
        break missingId;
      }

      id = R.id.iv_play_close1;
      ImageView ivPlayClose1 = rootView.findViewById(id);
      if (ivPlayClose1 == null) {
        break missingId;
      }

      id = R.id.ll_piano_voice;
      LinearLayout llPianoVoice = rootView.findViewById(id);
      if (llPianoVoice == null) {
        break missingId;
      }

      // These two IDs are camel case, unlike the others, and must match the layout exactly.
      id = R.id.seekBarVol;
      SeekBar seekBarVol = rootView.findViewById(id);
      if (seekBarVol == null) {
        break missingId;
      }

      id = R.id.textViewVol;
      TextView textViewVol = rootView.findViewById(id);
      if (textViewVol == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, the cast at the top-box step throws
      // ClassCastException after the first three lookups, before this line is reached.
      return new DialogPlayerTopbarBinding((RelativeLayout) rootView, appVideoFinish, appVideoMenu,
          appVideoTitle, appVideoTopBox, ivPlayClose, ivPlayClose1, llPianoVoice, seekBarVol,
          textViewVol);
    }
    // id holds the last ID searched, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
