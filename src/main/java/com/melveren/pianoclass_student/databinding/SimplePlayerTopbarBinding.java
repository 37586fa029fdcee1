/*
 * Wraps the simple_player_topbar layout in typed view references. inflate builds the view tree
 * with the caller's LayoutInflater, and bind then looks up each required child by id and passes
 * them all to the private constructor. bind is the only way an instance is built, so every field
 * is set once and is non-null afterwards. The root ConstraintLayout is also stored as
 * appVideoTopBox, so those two references point to the same object. If any child is missing,
 * binding stops with a NullPointerException that names the missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class SimplePlayerTopbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appVideoFinish;

  @NonNull
  public final ImageView appVideoMenu;

  @NonNull
  public final TextView appVideoTitle;

  /**
   * Holds the root view itself rather than a child, because bind assigns the cast root here
   * instead of calling findViewById.
   */
  @NonNull
  public final ConstraintLayout appVideoTopBox;

  @NonNull
  public final ImageView ivPlayClose;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llPianoVoice;

  @NonNull
  public final SeekBar seekBarVol;

  @NonNull
  public final TextView textViewVol;

  @NonNull
  public final TextView tvContent;

  private SimplePlayerTopbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appVideoFinish, @NonNull ImageView appVideoMenu,
      @NonNull TextView appVideoTitle, @NonNull ConstraintLayout appVideoTopBox,
      @NonNull ImageView ivPlayClose, @NonNull ImageView ivShare,
      @NonNull LinearLayout llPianoVoice, @NonNull SeekBar seekBarVol,
      @NonNull TextView textViewVol, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.appVideoFinish = appVideoFinish;
    this.appVideoMenu = appVideoMenu;
    this.appVideoTitle = appVideoTitle;
    this.appVideoTopBox = appVideoTopBox;
    this.ivPlayClose = ivPlayClose;
    this.ivShare = ivShare;
    this.llPianoVoice = llPianoVoice;
    this.seekBarVol = seekBarVol;
    this.textViewVol = textViewVol;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplePlayerTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplePlayerTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can produce matching LayoutParams.
    // The attach flag is always false here, so the returned view is the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.simple_player_topbar, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplePlayerTopbarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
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

      // Involves no lookup, so id still holds R.id.app_video_title. If rootView is not a
      // ConstraintLayout, this cast throws ClassCastException instead of the missing-view
      // NullPointerException.
      ConstraintLayout appVideoTopBox = (ConstraintLayout) rootView;

      id = R.id.iv_play_close;
      ImageView ivPlayClose = rootView.findViewById(id);
      if (ivPlayClose == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_piano_voice;
      LinearLayout llPianoVoice = rootView.findViewById(id);
      if (llPianoVoice == null) {
        break missingId;
      }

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

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only after all nine findViewById lookups returned a view.
      return new SimplePlayerTopbarBinding((ConstraintLayout) rootView, appVideoFinish,
          appVideoMenu, appVideoTitle, appVideoTopBox, ivPlayClose, ivShare, llPianoVoice,
          seekBarVol, textViewVol, tvContent);
    }
    // id holds the first lookup that came back null, because the block breaks at once. For
    // example, if finish, menu, title and iv_play_close are found but iv_share is not, id is
    // R.id.iv_share and the message ends in id/iv_share. The later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
