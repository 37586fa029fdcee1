package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_course.R;

/**
 * Holds commit and rvContent of fragment_base_course_feedback. Both must exist or bind throws.
 */
public final class FragmentBaseCourseFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button commit;

  @NonNull
  public final RecyclerView rvContent;

  private FragmentBaseCourseFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button commit,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.commit = commit;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseCourseFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseCourseFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here. The addView below does that, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_course_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseCourseFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // There are only two lookups. commit is checked first, so a layout missing both reports
    // commit.
    missingId: {
      id = R.id.commit;
      Button commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new FragmentBaseCourseFeedbackBinding((LinearLayout) rootView, commit, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
