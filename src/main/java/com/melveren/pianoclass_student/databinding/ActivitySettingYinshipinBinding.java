/*
 * Wraps the activity_setting_yinshipin layout, a LinearLayout root with the RelativeLayouts
 * rl_audio, rl_video and rl_webcam, in final public fields. inflate creates the views and
 * delegates to bind. bind resolves the three ids in that order and returns a binding only when
 * none is missing; otherwise it throws, naming the first id it could not find.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ActivitySettingYinshipinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RelativeLayout rlWebcam;

  /**
   * This constructor is reachable only from bind, which passes the root and three children it has
   * already checked.
   */
  private ActivitySettingYinshipinBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAudio, @NonNull RelativeLayout rlVideo,
      @NonNull RelativeLayout rlWebcam) {
    this.rootView = rootView;
    this.rlAudio = rlAudio;
    this.rlVideo = rlVideo;
    this.rlWebcam = rlWebcam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingYinshipinBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attachment, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingYinshipinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; when it is true, the root is added
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_yinshipin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingYinshipinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break skips the return and goes to the throw after the block. Reaching the return means
    // all three children were found.
    missingId: {
      id = R.id.rl_audio;
      RelativeLayout rlAudio = rootView.findViewById(id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rl_webcam;
      RelativeLayout rlWebcam = rootView.findViewById(id);
      if (rlWebcam == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException here, even when every child was found.
      return new ActivitySettingYinshipinBinding((LinearLayout) rootView, rlAudio, rlVideo,
          rlWebcam);
    }
    // getResourceName turns the int id left by the failed step into its full package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
