/*
 * Gives typed access to the face detection layout. Its FrameLayout root holds a
 * FaceDetectRoundView, a second FrameLayout and a close image. bind looks up these three by ID and
 * returns them in a new instance, or throws a NullPointerException naming the first one missing.
 */
package com.melveren.accountsecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.accountsecurity.R;
import com.melveren.accountsecurity.face.view.FaceDetectRoundView;

/**
 * ActivityFaceDetectBinding
 */
public final class ActivityFaceDetectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FaceDetectRoundView detectFaceRound;

  @NonNull
  public final FrameLayout detectSurfaceLayout;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private, so only bind creates instances, after checking all three views.
   */
  private ActivityFaceDetectBinding(@NonNull FrameLayout rootView,
      @NonNull FaceDetectRoundView detectFaceRound, @NonNull FrameLayout detectSurfaceLayout,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.detectFaceRound = detectFaceRound;
    this.detectSurfaceLayout = detectSurfaceLayout;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own FrameLayout rather than the
    // parent, which bind then casts.
    View root = inflater.inflate(R.layout.activity_face_detect, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceDetectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.detect_face_round;
      // findViewById searches rootView and its descendants. The result is assigned straight to
      // FaceDetectRoundView, so a view of another class under this ID fails with
      // ClassCastException.
      FaceDetectRoundView detectFaceRound = rootView.findViewById(id);
      if (detectFaceRound == null) {
        break missingId;
      }

      id = R.id.detect_surface_layout;
      FrameLayout detectSurfaceLayout = rootView.findViewById(id);
      if (detectSurfaceLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // All three lookups succeeded, so the block returns here and the error path below is
      // skipped.
      return new ActivityFaceDetectBinding((FrameLayout) rootView, detectFaceRound,
          detectSurfaceLayout, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
