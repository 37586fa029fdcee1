/*
 * Holds a typed reference to the single image view of an error-state layout whose root is a
 * ConstraintLayout. Inflation follows the same pattern as the other progress-state bindings, with
 * one required child checked in bind.
 */
package com.example.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.R;

public final class WidgetProgressErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView errorView;

  private WidgetProgressErrorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProgressErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProgressErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done explicitly, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_progress_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProgressErrorViewBinding bind(@NonNull View rootView) {
    int id = R.id.error_view;
    ImageView errorView = rootView.findViewById(id);
    // With one required view, a single check is enough, and the message carries the resource name
    // of error_view.
    if (errorView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root of any other type than ConstraintLayout throws ClassCastException.
    return new WidgetProgressErrorViewBinding((ConstraintLayout) rootView, errorView);
  }
}
