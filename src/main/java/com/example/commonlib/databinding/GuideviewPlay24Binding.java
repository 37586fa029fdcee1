/*
 * Exposes the guideview_play24 layout through its FrameLayout root only. inflate creates the views
 * and passes the root to bind. bind throws on null and otherwise casts, so a root of another class
 * fails with ClassCastException.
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

public final class GuideviewPlay24Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private GuideviewPlay24Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideviewPlay24Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideviewPlay24Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the root for bind; a non-null parent still supplies layout
    // params, and addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.guideview_play24, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideviewPlay24Binding bind(@NonNull View rootView) {
    // bind receives no child lookups to guard, so null is checked directly here before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GuideviewPlay24Binding((FrameLayout) rootView);
  }
}
