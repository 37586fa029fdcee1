/*
 * Gives typed access to the face detection success layout: a RelativeLayout root holding a finish
 * button, a close image, a CircleImageView and a description text. bind finds the four children by
 * ID in that order and returns them in a new instance. If one is missing, it throws a
 * NullPointerException carrying that view's resource name, and no instance is created.
 */
package com.melveren.accountsecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.accountsecurity.R;
import com.melveren.accountsecurity.face.view.CircleImageView;

/**
 * ActivityFaceDetectSuccessBinding
 */
public final class ActivityFaceDetectSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivFace;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private; bind is the only caller, so fields are set once and never reassigned.
   */
  private ActivityFaceDetectSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFinish, @NonNull ImageView ivClose, @NonNull CircleImageView ivFace,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.ivClose = ivClose;
    this.ivFace = ivFace;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceDetectSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ attributes are not applied and it has no
    // layout params until the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceDetectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_face_detect_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceDetectSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup, so after a break it names the child that was not found.
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_face;
      CircleImageView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityFaceDetectSuccessBinding((RelativeLayout) rootView, btnFinish, ivClose,
          ivFace, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view, and its message appends that view's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
