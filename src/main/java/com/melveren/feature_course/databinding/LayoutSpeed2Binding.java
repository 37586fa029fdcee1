/*
 * View binding for layout_speed2: a LinearLayout root holding one HorizontalSelectedView. inflate
 * inflates without attaching, adds the root to the parent only when asked, and then calls bind,
 * which requires the list view to be present.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.view.HorizontalSelectedView;
import com.melveren.feature_course.R;

public final class LayoutSpeed2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalSelectedView list;

  private LayoutSpeed2Binding(@NonNull LinearLayout rootView,
      @NonNull HorizontalSelectedView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeed2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeed2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attachment is done by addView below; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_speed2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeed2Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block with id set to the missing view's id.
    missingId: {
      id = R.id.list;
      HorizontalSelectedView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutSpeed2Binding((LinearLayout) rootView, list);
    }
    // The missing id is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
