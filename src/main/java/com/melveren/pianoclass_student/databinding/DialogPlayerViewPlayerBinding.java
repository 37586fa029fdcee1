/*
 * Binds the video player dialog layout: inflate builds the view tree from
 * R.layout.dialog_player_view_player and passes its root to bind, which looks up nineteen child
 * views by id and keeps them, with the root, in final public fields. bind is the only place where
 * views are located, so a caller that already holds an inflated root can call it directly and skip
 * inflate. The lookups run in a fixed order and stop at the first absent id, which becomes a
 * NullPointerException naming that resource. Once built, the object keeps no other state, and the
 * same views stay referenced for its lifetime.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Warning: This class may be recreated in a subsequent build;
 * modifications may be substantially or fully overwritten.
 *
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DialogPlayerViewPlayerBinding implements ViewBinding {
  // The layout's top view, returned by getRoot; bind casts it to RelativeLayout without a check,
  // so a layout with any other root type fails there with a ClassCastException.
  @NonNull
  private final RelativeLayout rootView;

  // Refers to the same object as rootView, because bind assigns the root itself here instead of
  // searching for a child; changes made through appVideoBox and through getRoot() therefore act on
  // one view.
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
  public final ImageView appVideoReplayIcon;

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

  // Typed as IjkVideoView, so the view with id video_view must be that class or a subclass;
  // otherwise the implicit cast on assignment in bind throws ClassCastException.
  @NonNull
  public final IjkVideoView videoView;

  // Private, so instances come only from bind, which has already checked every argument; the
  // constructor itself only stores references and checks nothing.
  private DialogPlayerViewPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appVideoBox, @NonNull LinearLayout appVideoFreeTie,
      @NonNull LinearLayout appVideoLoading, @NonNull LinearLayout appVideoNetTie,
      @NonNull TextView appVideoNetTieIcon, @NonNull LinearLayout appVideoReplay,
      @NonNull ImageView appVideoReplayIcon, @NonNull TextView appVideoSpeed,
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

  // Returns the same RelativeLayout that bind received, with the return type narrowed from View so
  // callers need no cast.
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  // Inflates with no parent and no attachment; without a parent, the layout_ attributes on the
  // layout file's root are not resolved against any container, so the caller must supply layout
  // parameters when adding the view.
  @NonNull
  public static DialogPlayerViewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // Inflation always uses attachToParent false, so the parent only supplies layout parameters and
  // the inflater returns the layout's own root rather than the parent; bind would otherwise
  // receive the parent.
  @NonNull
  public static DialogPlayerViewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_player_view_player, parent, false);
    // Only this branch touches parent, so passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Fails fast on the first missing id in the listed order: if app_video_loading is absent, id
  // still holds R.id.app_video_loading when the break fires, and the message ends with that
  // resource's package:id/app_video_loading name.
  @NonNull
  public static DialogPlayerViewPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // The return statement sits inside the labeled block, so the code after the block runs only
    // when some lookup has hit break.
    missingId: {
      // No lookup is done here: the root itself serves as appVideoBox, so this cast is where a
      // non-RelativeLayout root first throws ClassCastException.
      RelativeLayout appVideoBox = (RelativeLayout) rootView;

      id = R.id.app_video_freeTie;
      // findViewById searches rootView and all its descendants; if two views share this id, the
      // first match found is the one bound.
      LinearLayout appVideoFreeTie = rootView.findViewById(R.id.app_video_freeTie);
      if (appVideoFreeTie == null) {
        break missingId;
      }

      id = R.id.app_video_loading;
      LinearLayout appVideoLoading = rootView.findViewById(R.id.app_video_loading);
      if (appVideoLoading == null) {
        break missingId;
      }

      id = R.id.app_video_netTie;
      LinearLayout appVideoNetTie = rootView.findViewById(R.id.app_video_netTie);
      if (appVideoNetTie == null) {
        break missingId;
      }

      id = R.id.app_video_netTie_icon;
      TextView appVideoNetTieIcon = rootView.findViewById(R.id.app_video_netTie_icon);
      if (appVideoNetTieIcon == null) {
        break missingId;
      }

      id = R.id.app_video_replay;
      LinearLayout appVideoReplay = rootView.findViewById(R.id.app_video_replay);
      if (appVideoReplay == null) {
        break missingId;
      }

      id = R.id.app_video_replay_icon;
      ImageView appVideoReplayIcon = rootView.findViewById(R.id.app_video_replay_icon);
      if (appVideoReplayIcon == null) {
        break missingId;
      }

      id = R.id.app_video_speed;
      TextView appVideoSpeed = rootView.findViewById(R.id.app_video_speed);
      if (appVideoSpeed == null) {
        break missingId;
      }

      id = R.id.app_video_status_text;
      TextView appVideoStatusText = rootView.findViewById(R.id.app_video_status_text);
      if (appVideoStatusText == null) {
        break missingId;
      }

      id = R.id.iv_trumb;
      ImageView ivTrumb = rootView.findViewById(R.id.iv_trumb);
      if (ivTrumb == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(R.id.ll_bg);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = rootView.findViewById(R.id.play_icon);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.simple_player_brightness_controller;
      SeekBar simplePlayerBrightnessController = rootView.findViewById(R.id.simple_player_brightness_controller);
      if (simplePlayerBrightnessController == null) {
        break missingId;
      }

      id = R.id.simple_player_brightness_controller_container;
      LinearLayout simplePlayerBrightnessControllerContainer = rootView.findViewById(R.id.simple_player_brightness_controller_container);
      if (simplePlayerBrightnessControllerContainer == null) {
        break missingId;
      }

      id = R.id.simple_player_select_stream_container;
      LinearLayout simplePlayerSelectStreamContainer = rootView.findViewById(R.id.simple_player_select_stream_container);
      if (simplePlayerSelectStreamContainer == null) {
        break missingId;
      }

      id = R.id.simple_player_select_streams_list;
      ListView simplePlayerSelectStreamsList = rootView.findViewById(R.id.simple_player_select_streams_list);
      if (simplePlayerSelectStreamsList == null) {
        break missingId;
      }

      id = R.id.simple_player_settings_container;
      LinearLayout simplePlayerSettingsContainer = rootView.findViewById(R.id.simple_player_settings_container);
      if (simplePlayerSettingsContainer == null) {
        break missingId;
      }

      id = R.id.simple_player_volume_controller;
      SeekBar simplePlayerVolumeController = rootView.findViewById(R.id.simple_player_volume_controller);
      if (simplePlayerVolumeController == null) {
        break missingId;
      }

      id = R.id.simple_player_volume_controller_container;
      LinearLayout simplePlayerVolumeControllerContainer = rootView.findViewById(R.id.simple_player_volume_controller_container);
      if (simplePlayerVolumeControllerContainer == null) {
        break missingId;
      }

      // Checked last, so a layout that lacks several of these ids reports the earliest one in this
      // sequence, not video_view.
      id = R.id.video_view;
      IjkVideoView videoView = rootView.findViewById(R.id.video_view);
      if (videoView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as appVideoBox, matching the
      // constructor's first two parameters.
      return new DialogPlayerViewPlayerBinding((RelativeLayout) rootView, appVideoBox,
          appVideoFreeTie, appVideoLoading, appVideoNetTie, appVideoNetTieIcon, appVideoReplay,
          appVideoReplayIcon, appVideoSpeed, appVideoStatusText, ivTrumb, llBg, playIcon,
          simplePlayerBrightnessController, simplePlayerBrightnessControllerContainer,
          simplePlayerSelectStreamContainer, simplePlayerSelectStreamsList,
          simplePlayerSettingsContainer, simplePlayerVolumeController,
          simplePlayerVolumeControllerContainer, videoView);
    }
    // getResourceName turns the numeric id into its package:type/entry string, so the message
    // names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null or a partial object, keeps every public field
    // non-null for callers that never check them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
