package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fc.nestedscrollview.FCRecyclerView;
import com.melveren.feature_course.R;

/**
 * Holds rvStudent and tvFeedbackTime from provider_teacher_info_feedback. A plain RecyclerView
 * under rv_student would throw ClassCastException at lookup, since the field needs FCRecyclerView.
 */
public final class ProviderTeacherInfoFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FCRecyclerView rvStudent;

  @NonNull
  public final TextView tvFeedbackTime;

  private ProviderTeacherInfoFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FCRecyclerView rvStudent, @NonNull TextView tvFeedbackTime) {
    this.rootView = rootView;
    this.rvStudent = rvStudent;
    this.tvFeedbackTime = tvFeedbackTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderTeacherInfoFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderTeacherInfoFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams. A null parent with attachToParent true throws
    // below.
    View root = inflater.inflate(R.layout.provider_teacher_info_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderTeacherInfoFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the exception below names the missing view.
    missingId: {
      id = R.id.rv_student;
      FCRecyclerView rvStudent = rootView.findViewById(id);
      if (rvStudent == null) {
        break missingId;
      }

      id = R.id.tv_feedback_time;
      TextView tvFeedbackTime = rootView.findViewById(id);
      if (tvFeedbackTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ProviderTeacherInfoFeedbackBinding((ConstraintLayout) rootView, rvStudent,
          tvFeedbackTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
