package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melveren.feature_course.R;

/**
 * Holds courseFeedbackHead and courseFeedbackName from item_ai_room_course_feed_back_student. Both
 * are required.
 */
public final class ItemAiRoomCourseFeedBackStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView courseFeedbackHead;

  @NonNull
  public final TextView courseFeedbackName;

  private ItemAiRoomCourseFeedBackStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView courseFeedbackHead, @NonNull TextView courseFeedbackName) {
    this.rootView = rootView;
    this.courseFeedbackHead = courseFeedbackHead;
    this.courseFeedbackName = courseFeedbackName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiRoomCourseFeedBackStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are dropped. Pass the target parent with
    // attachToParent false to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiRoomCourseFeedBackStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_room_course_feed_back_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiRoomCourseFeedBackStudentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The head is looked up first, so if both views are missing the message names
      // course_feedback_head.
      id = R.id.course_feedback_head;
      RoundedImageView courseFeedbackHead = rootView.findViewById(id);
      if (courseFeedbackHead == null) {
        break missingId;
      }

      id = R.id.course_feedback_name;
      TextView courseFeedbackName = rootView.findViewById(id);
      if (courseFeedbackName == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemAiRoomCourseFeedBackStudentBinding((ConstraintLayout) rootView,
          courseFeedbackHead, courseFeedbackName);
    }
    // getResourceName throws Resources.NotFoundException for an ID without a name, replacing this
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
