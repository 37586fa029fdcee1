/*
 * Wraps a provider_piano_practice_task layout whose root view must be a LessonsPracticeTaskView
 * and exposes that root through ViewBinding; both inflate overloads end in bind, which does the
 * cast.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_course.R;
import com.melveren.view.LessonsPracticeTaskView;

public final class ProviderPianoPracticeTaskBinding implements ViewBinding {
  @NonNull
  private final LessonsPracticeTaskView rootView;

  private ProviderPianoPracticeTaskBinding(@NonNull LessonsPracticeTaskView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LessonsPracticeTaskView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderPianoPracticeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderPianoPracticeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root and not the
    // parent; attaching is done by hand below. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.provider_piano_practice_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderPianoPracticeTaskBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type makes this cast throw ClassCastException.
    return new ProviderPianoPracticeTaskBinding((LessonsPracticeTaskView) rootView);
  }
}
