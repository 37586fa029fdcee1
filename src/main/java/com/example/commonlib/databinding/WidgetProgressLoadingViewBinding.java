/*
 * Wraps a loading-state layout that has no bound children, so it exposes only its ConstraintLayout
 * root. Both inflate forms lead to bind, which just checks the root and casts it.
 */
package com.example.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.R;

public final class WidgetProgressLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private WidgetProgressLoadingViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProgressLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProgressLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent's layout params apply; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_progress_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProgressLoadingViewBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail first, so a null root is rejected here, by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException.
    return new WidgetProgressLoadingViewBinding((ConstraintLayout) rootView);
  }
}
