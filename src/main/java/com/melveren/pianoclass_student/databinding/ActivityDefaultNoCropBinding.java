/*
 * Gives typed access to the activity_default_no_crop layout, whose only required child is an
 * image_grid FrameLayout. The child id is the same as in ActivityDefaultBinding, but the inflate
 * overloads load a different layout resource, so the two classes are not interchangeable. bind
 * finds the child once and throws, naming image_grid, if it is absent.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ActivityDefaultNoCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imageGrid;

  private ActivityDefaultNoCropBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout imageGrid) {
    this.rootView = rootView;
    this.imageGrid = imageGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultNoCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultNoCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the returned view is the layout root, which bind expects.
    // A non-null parent is still needed when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_default_no_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultNoCropBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so if the break is taken the exception can name image_grid.
    missingId: {
      id = R.id.image_grid;
      FrameLayout imageGrid = rootView.findViewById(id);
      if (imageGrid == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityDefaultNoCropBinding((LinearLayout) rootView, imageGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
