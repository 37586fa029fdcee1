package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_course.R;

/**
 * Holds the views of activity_course_class_prepare. bind throws unless all five IDs are present
 * with the types declared below.
 */
public final class ActivityCourseClassPrepareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvRight;

  private ActivityCourseClassPrepareBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivBack, @NonNull RelativeLayout llBack,
      @NonNull TextView toolbarTitle, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.toolbarTitle = toolbarTitle;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseClassPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are ignored, since there is no parent to
    // build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseClassPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_class_prepare, parent, false);
    // Attaching with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseClassPrepareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null ends the block with id still naming that view.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ActivityCourseClassPrepareBinding((LinearLayout) rootView, flContent, ivBack,
          llBack, toolbarTitle, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException rather than being returned as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
