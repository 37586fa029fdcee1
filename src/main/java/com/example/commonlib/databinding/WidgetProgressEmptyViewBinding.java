/*
 * Holds typed references to the image view and text view of an empty-state layout whose root is a
 * ConstraintLayout. Both inflate forms go through bind, which checks that every required child
 * exists before it builds the object.
 */
package com.example.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.R;

public final class WidgetProgressEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final TextView progressEmptyTv;

  private WidgetProgressEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyView, @NonNull TextView progressEmptyTv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.progressEmptyTv = progressEmptyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProgressEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProgressEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can apply its layout params; attaching is done
    // separately below. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.widget_progress_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProgressEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves its id in id and jumps past the return, so the thrown message names
    // exactly which view was missing.
    missingId: {
      id = R.id.empty_view;
      ImageView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progress_empty_tv;
      TextView progressEmptyTv = rootView.findViewById(id);
      if (progressEmptyTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new WidgetProgressEmptyViewBinding((ConstraintLayout) rootView, emptyView,
          progressEmptyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
