package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melveren.feature_course.R;

/**
 * Holds the views of provider_course_single_user_type under a FrameLayout root. All four are
 * required.
 */
public final class ProviderCourseSingleUserTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final TextView tvGoClassRoom;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ProviderCourseSingleUserTypeBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivHead, @NonNull TextView tvGoClassRoom, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvGoClassRoom = tvGoClassRoom;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderCourseSingleUserTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderCourseSingleUserTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent is used only for the root's LayoutParams.
    View root = inflater.inflate(R.layout.provider_course_single_user_type, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderCourseSingleUserTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving its ID in id.
    missingId: {
      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_go_class_room;
      TextView tvGoClassRoom = rootView.findViewById(id);
      if (tvGoClassRoom == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // tvTime is checked last, so it is reported only when the other three views exist.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ProviderCourseSingleUserTypeBinding((FrameLayout) rootView, ivHead, tvGoClassRoom,
          tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
