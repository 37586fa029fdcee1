/*
 * Wraps the simple_player_controlbar layout, a LinearLayout root holding TextViews, ImageViews, a
 * SeekBar, a CheckBox and nested layouts, in nineteen typed fields. Both inflate overloads build
 * the tree and hand it to bind, which fills the fields in a fixed order and returns only when
 * every lookup succeeds. Eighteen fields come from findViewById. llBottomBar is the root itself,
 * so it and getRoot return the same object.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class SimplePlayerControlbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appVideoCenter;

  /**
   * There are six time labels: currentTime and endTime, each with a _full and a _left variant.
   * Each is a separate view, and all six must exist for bind to succeed.
   */
  @NonNull
  public final TextView appVideoCurrentTime;

  @NonNull
  public final TextView appVideoCurrentTimeFull;

  @NonNull
  public final TextView appVideoCurrentTimeLeft;

  @NonNull
  public final TextView appVideoEndTime;

  @NonNull
  public final TextView appVideoEndTimeFull;

  @NonNull
  public final TextView appVideoEndTimeLeft;

  @NonNull
  public final ImageView appVideoFullscreen;

  @NonNull
  public final LinearLayout appVideoLift;

  @NonNull
  public final ImageView appVideoPlay;

  @NonNull
  public final LinearLayout appVideoProcessPanl;

  /**
   * The view at app_video_seekBar must be a SeekBar or a subclass. Otherwise the assignment in
   * bind throws ClassCastException before the null check runs.
   */
  @NonNull
  public final SeekBar appVideoSeekBar;

  @NonNull
  public final TextView appVideoStream;

  @NonNull
  public final CheckBox cbXunhuan;

  @NonNull
  public final ImageView ijkIvRotation;

  /**
   * llBottomBar is not looked up by id; bind assigns the root view itself to it. Changes made
   * through llBottomBar or getRoot affect the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final FrameLayout neednovicecontrl;

  @NonNull
  public final ImageView voiceDestroy;

  @NonNull
  public final ImageView voiceMute;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private SimplePlayerControlbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appVideoCenter, @NonNull TextView appVideoCurrentTime,
      @NonNull TextView appVideoCurrentTimeFull, @NonNull TextView appVideoCurrentTimeLeft,
      @NonNull TextView appVideoEndTime, @NonNull TextView appVideoEndTimeFull,
      @NonNull TextView appVideoEndTimeLeft, @NonNull ImageView appVideoFullscreen,
      @NonNull LinearLayout appVideoLift, @NonNull ImageView appVideoPlay,
      @NonNull LinearLayout appVideoProcessPanl, @NonNull SeekBar appVideoSeekBar,
      @NonNull TextView appVideoStream, @NonNull CheckBox cbXunhuan,
      @NonNull ImageView ijkIvRotation, @NonNull LinearLayout llBottomBar,
      @NonNull FrameLayout neednovicecontrl, @NonNull ImageView voiceDestroy,
      @NonNull ImageView voiceMute) {
    this.rootView = rootView;
    this.appVideoCenter = appVideoCenter;
    this.appVideoCurrentTime = appVideoCurrentTime;
    this.appVideoCurrentTimeFull = appVideoCurrentTimeFull;
    this.appVideoCurrentTimeLeft = appVideoCurrentTimeLeft;
    this.appVideoEndTime = appVideoEndTime;
    this.appVideoEndTimeFull = appVideoEndTimeFull;
    this.appVideoEndTimeLeft = appVideoEndTimeLeft;
    this.appVideoFullscreen = appVideoFullscreen;
    this.appVideoLift = appVideoLift;
    this.appVideoPlay = appVideoPlay;
    this.appVideoProcessPanl = appVideoProcessPanl;
    this.appVideoSeekBar = appVideoSeekBar;
    this.appVideoStream = appVideoStream;
    this.cbXunhuan = cbXunhuan;
    this.ijkIvRotation = ijkIvRotation;
    this.llBottomBar = llBottomBar;
    this.neednovicecontrl = neednovicecontrl;
    this.voiceDestroy = voiceDestroy;
    this.voiceMute = voiceMute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplePlayerControlbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root has no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplePlayerControlbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The manual addView attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.simple_player_controlbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplePlayerControlbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null result breaks to the throw. For example, if
    // voice_mute is the only missing id, the seventeen lookups before it succeed and the break
    // leaves id as R.id.voice_mute.
    missingId: {
      id = R.id.app_video_center;
      LinearLayout appVideoCenter = rootView.findViewById(id);
      if (appVideoCenter == null) {
        break missingId;
      }

      id = R.id.app_video_currentTime;
      TextView appVideoCurrentTime = rootView.findViewById(id);
      if (appVideoCurrentTime == null) {
        break missingId;
      }

      id = R.id.app_video_currentTime_full;
      TextView appVideoCurrentTimeFull = rootView.findViewById(id);
      if (appVideoCurrentTimeFull == null) {
        break missingId;
      }

      id = R.id.app_video_currentTime_left;
      TextView appVideoCurrentTimeLeft = rootView.findViewById(id);
      if (appVideoCurrentTimeLeft == null) {
        break missingId;
      }

      id = R.id.app_video_endTime;
      TextView appVideoEndTime = rootView.findViewById(id);
      if (appVideoEndTime == null) {
        break missingId;
      }

      id = R.id.app_video_endTime_full;
      TextView appVideoEndTimeFull = rootView.findViewById(id);
      if (appVideoEndTimeFull == null) {
        break missingId;
      }

      id = R.id.app_video_endTime_left;
      TextView appVideoEndTimeLeft = rootView.findViewById(id);
      if (appVideoEndTimeLeft == null) {
        break missingId;
      }

      id = R.id.app_video_fullscreen;
      ImageView appVideoFullscreen = rootView.findViewById(id);
      if (appVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.app_video_lift;
      LinearLayout appVideoLift = rootView.findViewById(id);
      if (appVideoLift == null) {
        break missingId;
      }

      id = R.id.app_video_play;
      ImageView appVideoPlay = rootView.findViewById(id);
      if (appVideoPlay == null) {
        break missingId;
      }

      id = R.id.app_video_process_panl;
      LinearLayout appVideoProcessPanl = rootView.findViewById(id);
      if (appVideoProcessPanl == null) {
        break missingId;
      }

      id = R.id.app_video_seekBar;
      SeekBar appVideoSeekBar = rootView.findViewById(id);
      if (appVideoSeekBar == null) {
        break missingId;
      }

      id = R.id.app_video_stream;
      TextView appVideoStream = rootView.findViewById(id);
      if (appVideoStream == null) {
        break missingId;
      }

      id = R.id.cb_xunhuan;
      CheckBox cbXunhuan = rootView.findViewById(id);
      if (cbXunhuan == null) {
        break missingId;
      }

      id = R.id.ijk_iv_rotation;
      ImageView ijkIvRotation = rootView.findViewById(id);
      if (ijkIvRotation == null) {
        break missingId;
      }

      // This line casts the root directly with no id check. A root that is not a LinearLayout
      // fails here with ClassCastException before the last three lookups run.
      LinearLayout llBottomBar = (LinearLayout) rootView;

      id = R.id.neednovicecontrl;
      FrameLayout neednovicecontrl = rootView.findViewById(id);
      if (neednovicecontrl == null) {
        break missingId;
      }

      id = R.id.voice_destroy;
      ImageView voiceDestroy = rootView.findViewById(id);
      if (voiceDestroy == null) {
        break missingId;
      }

      id = R.id.voice_mute;
      ImageView voiceMute = rootView.findViewById(id);
      if (voiceMute == null) {
        break missingId;
      }

      // The root is cast again and also passed as llBottomBar, so the constructor receives the
      // same object twice.
      return new SimplePlayerControlbarBinding((LinearLayout) rootView, appVideoCenter,
          appVideoCurrentTime, appVideoCurrentTimeFull, appVideoCurrentTimeLeft, appVideoEndTime,
          appVideoEndTimeFull, appVideoEndTimeLeft, appVideoFullscreen, appVideoLift, appVideoPlay,
          appVideoProcessPanl, appVideoSeekBar, appVideoStream, cbXunhuan, ijkIvRotation,
          llBottomBar, neednovicecontrl, voiceDestroy, voiceMute);
    }
    // id holds the last id assigned before the break. Since llBottomBar has no id step, a view
    // missing after it still reports its own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
