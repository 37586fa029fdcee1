/*
 * Binds the share dialog layout to four TextView fields: inflate builds R.layout.dialog_share and
 * passes the root to bind, which finds tv_friends_circle, tv_save_video, tv_title and tv_wechat in
 * that order. It stops at the first missing id with a NullPointerException that names it. The root
 * must be a ConstraintLayout, since bind casts it before calling the constructor.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

/**
 * Warning: This class may be recreated in a subsequent build;
 * modifications may be substantially or fully overwritten.
 *
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFriendsCircle;

  @NonNull
  public final TextView tvSaveVideo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechat;

  private DialogShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFriendsCircle, @NonNull TextView tvSaveVideo, @NonNull TextView tvTitle,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.tvFriendsCircle = tvFriendsCircle;
    this.tvSaveVideo = tvSaveVideo;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout's own root as the return value; when
    // attachToParent is true the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // If tv_title is missing, the first two lookups succeed, id is left at R.id.tv_title, and the
    // exception names that resource without trying tv_wechat.
    missingId: {
      id = R.id.tv_friends_circle;
      TextView tvFriendsCircle = rootView.findViewById(R.id.tv_friends_circle);
      if (tvFriendsCircle == null) {
        break missingId;
      }

      id = R.id.tv_save_video;
      TextView tvSaveVideo = rootView.findViewById(R.id.tv_save_video);
      if (tvSaveVideo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(R.id.tv_wechat);
      if (tvWechat == null) {
        break missingId;
      }

      // The cast happens only after all four views are found, so a wrong root type shows up as a
      // ClassCastException rather than as the missing-view error.
      return new DialogShareBinding((ConstraintLayout) rootView, tvFriendsCircle, tvSaveVideo,
          tvTitle, tvWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
