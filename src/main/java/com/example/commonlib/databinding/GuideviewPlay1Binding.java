/*
 * Wraps the guideview_play1 layout, whose root is a FrameLayout, in a binding that exposes no
 * child views, only getRoot. Both inflate overloads build the tree and pass it to bind, which only
 * checks for null and casts.
 */
package com.example.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.R;

public final class GuideviewPlay1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private GuideviewPlay1Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideviewPlay1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideviewPlay1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, so bind gets the FrameLayout;
    // addView follows only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.guideview_play1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideviewPlay1Binding bind(@NonNull View rootView) {
    // With no children to look up, this null test is bind's only check; a root that is not a
    // FrameLayout fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GuideviewPlay1Binding((FrameLayout) rootView);
  }
}
