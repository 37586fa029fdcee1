/*
 * Wraps the simple_player_view_player layout in twenty typed references: the root RelativeLayout,
 * stored again as appVideoBox, and nineteen children found by id, including an IjkVideoView, two
 * SeekBars with their containers, and a ListView. inflate creates the view tree and hands its root
 * to bind. bind is the only path to the private constructor and checks each child in a fixed
 * order. The first child that cannot be found aborts binding with a NullPointerException carrying
 * that child's resource name, so a returned binding always has every field filled. The binding
 * only holds references; it sets no listeners, adapters or state on the views.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dou361.ijkplayer.widget.IjkVideoView;
import com.melveren.pianoclass_student.R;

public final class SimplePlayerViewPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView. bind casts the root into this field and does no lookup for it.
   */
  @NonNull
  public final RelativeLayout appVideoBox;

  @NonNull
  public final LinearLayout appVideoFreeTie;

  @NonNull
  public final LinearLayout appVideoLoading;

  @NonNull
  public final LinearLayout appVideoNetTie;

  @NonNull
  public final TextView appVideoNetTieIcon;

  @NonNull
  public final LinearLayout appVideoReplay;

  @NonNull
  public final Button appVideoReplayIcon;

  @NonNull
  public final TextView appVideoSpeed;

  @NonNull
  public final TextView appVideoStatusText;

  @NonNull
  public final ImageView ivTrumb;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final SeekBar simplePlayerBrightnessController;

  @NonNull
  public final LinearLayout simplePlayerBrightnessControllerContainer;

  @NonNull
  public final LinearLayout simplePlayerSelectStreamContainer;

  @NonNull
  public final ListView simplePlayerSelectStreamsList;

  @NonNull
  public final LinearLayout simplePlayerSettingsContainer;

  @NonNull
  public final SeekBar simplePlayerVolumeController;

  @NonNull
  public final LinearLayout simplePlayerVolumeControllerContainer;

  /**
   * The IjkVideoView is required like every other child; a layout without video_view cannot be
   * bound.
   */
  @NonNull
  public final IjkVideoView videoView;

  private SimplePlayerViewPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appVideoBox, @NonNull LinearLayout appVideoFreeTie,
      @NonNull LinearLayout appVideoLoading, @NonNull LinearLayout appVideoNetTie,
      @NonNull TextView appVideoNetTieIcon, @NonNull LinearLayout appVideoReplay,
      @NonNull Button appVideoReplayIcon, @NonNull TextView appVideoSpeed,
      @NonNull TextView appVideoStatusText, @NonNull ImageView ivTrumb, @NonNull LinearLayout llBg,
      @NonNull ImageView playIcon, @NonNull SeekBar simplePlayerBrightnessController,
      @NonNull LinearLayout simplePlayerBrightnessControllerContainer,
      @NonNull LinearLayout simplePlayerSelectStreamContainer,
      @NonNull ListView simplePlayerSelectStreamsList,
      @NonNull LinearLayout simplePlayerSettingsContainer,
      @NonNull SeekBar simplePlayerVolumeController,
      @NonNull LinearLayout simplePlayerVolumeControllerContainer,
      @NonNull IjkVideoView videoView) {
    this.rootView = rootView;
    this.appVideoBox = appVideoBox;
    this.appVideoFreeTie = appVideoFreeTie;
    this.appVideoLoading = appVideoLoading;
    this.appVideoNetTie = appVideoNetTie;
    this.appVideoNetTieIcon = appVideoNetTieIcon;
    this.appVideoReplay = appVideoReplay;
    this.appVideoReplayIcon = appVideoReplayIcon;
    this.appVideoSpeed = appVideoSpeed;
    this.appVideoStatusText = appVideoStatusText;
    this.ivTrumb = ivTrumb;
    this.llBg = llBg;
    this.playIcon = playIcon;
    this.simplePlayerBrightnessController = simplePlayerBrightnessController;
    this.simplePlayerBrightnessControllerContainer = simplePlayerBrightnessControllerContainer;
    this.simplePlayerSelectStreamContainer = simplePlayerSelectStreamContainer;
    this.simplePlayerSelectStreamsList = simplePlayerSelectStreamsList;
    this.simplePlayerSettingsContainer = simplePlayerSettingsContainer;
    this.simplePlayerVolumeController = simplePlayerVolumeController;
    this.simplePlayerVolumeControllerContainer = simplePlayerVolumeControllerContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplePlayerViewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The result is detached and has no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplePlayerViewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, so the returned view is the inflated RelativeLayout, which
    // bind needs as its root.
    View root = inflater.inflate(R.layout.simple_player_view_player, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplePlayerViewPlayerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a RelativeLayout fails at once with
      // ClassCastException. The missing-id path is never reached in that case.
      RelativeLayout appVideoBox = (RelativeLayout) rootView;

      // Every lookup below follows the same pattern: set id, search the root and its descendants,
      // and break out on null. Later children are only searched once all earlier ones have been
      // found.
      id = R.id.app_video_freeTie;
      LinearLayout appVideoFreeTie = rootView.findViewById(id);
      if (appVideoFreeTie == null) {
        break missingId;
      }

      id = R.id.app_video_loading;
      LinearLayout appVideoLoading = rootView.findViewById(id);
      if (appVideoLoading == null) {
        break missingId;
      }

      id = R.id.app_video_netTie;
      LinearLayout appVideoNetTie = rootView.findViewById(id);
      if (appVideoNetTie == null) {
        break missingId;
      }

      id = R.id.app_video_netTie_icon;
      TextView appVideoNetTieIcon = rootView.findViewById(id);
      if (appVideoNetTieIcon == null) {
        break missingId;
      }

      id = R.id.app_video_replay;
      LinearLayout appVideoReplay = rootView.findViewById(id);
      if (appVideoReplay == null) {
        break missingId;
      }

      // findViewById is generic, so this assignment casts to Button. A view with this id of an
      // incompatible type throws ClassCastException, not the missing-view error.
      id = R.id.app_video_replay_icon;
      Button appVideoReplayIcon = rootView.findViewById(id);
      if (appVideoReplayIcon == null) {
        break missingId;
      }

      id = R.id.app_video_speed;
      TextView appVideoSpeed = rootView.findViewById(id);
      if (appVideoSpeed == null) {
        break missingId;
      }

      id = R.id.app_video_status_text;
      TextView appVideoStatusText = rootView.findViewById(id);
      if (appVideoStatusText == null) {
        break missingId;
      }

      id = R.id.iv_trumb;
      ImageView ivTrumb = rootView.findViewById(id);
      if (ivTrumb == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      // Each SeekBar and its LinearLayout container are separate required lookups. A layout that
      // keeps the slider but drops its container still fails, on the container's id.
      id = R.id.simple_player_brightness_controller;
      SeekBar simplePlayerBrightnessController = rootView.findViewById(id);
      if (simplePlayerBrightnessController == null) {
        break missingId;
      }

      id = R.id.simple_player_brightness_controller_container;
      LinearLayout simplePlayerBrightnessControllerContainer = rootView.findViewById(id);
      if (simplePlayerBrightnessControllerContainer == null) {
        break missingId;
      }

      id = R.id.simple_player_select_stream_container;
      LinearLayout simplePlayerSelectStreamContainer = rootView.findViewById(id);
      if (simplePlayerSelectStreamContainer == null) {
        break missingId;
      }

      // Only the ListView reference is taken here; any adapter must be set later by whoever uses
      // the binding.
      id = R.id.simple_player_select_streams_list;
      ListView simplePlayerSelectStreamsList = rootView.findViewById(id);
      if (simplePlayerSelectStreamsList == null) {
        break missingId;
      }

      id = R.id.simple_player_settings_container;
      LinearLayout simplePlayerSettingsContainer = rootView.findViewById(id);
      if (simplePlayerSettingsContainer == null) {
        break missingId;
      }

      id = R.id.simple_player_volume_controller;
      SeekBar simplePlayerVolumeController = rootView.findViewById(id);
      if (simplePlayerVolumeController == null) {
        break missingId;
      }

      id = R.id.simple_player_volume_controller_container;
      LinearLayout simplePlayerVolumeControllerContainer = rootView.findViewById(id);
      if (simplePlayerVolumeControllerContainer == null) {
        break missingId;
      }

      // Last of the nineteen lookups. If it fails, every earlier child was present.
      id = R.id.video_view;
      IjkVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as appVideoBox. This matches the cast
      // above, so getRoot() and appVideoBox return the same object.
      return new SimplePlayerViewPlayerBinding((RelativeLayout) rootView, appVideoBox,
          appVideoFreeTie, appVideoLoading, appVideoNetTie, appVideoNetTieIcon, appVideoReplay,
          appVideoReplayIcon, appVideoSpeed, appVideoStatusText, ivTrumb, llBg, playIcon,
          simplePlayerBrightnessController, simplePlayerBrightnessControllerContainer,
          simplePlayerSelectStreamContainer, simplePlayerSelectStreamsList,
          simplePlayerSettingsContainer, simplePlayerVolumeController,
          simplePlayerVolumeControllerContainer, videoView);
    }
    // Names the first missing child in lookup order. For example, a layout that has everything up
    // to app_video_replay but no app_video_replay_icon yields a message ending in
    // id/app_video_replay_icon, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
