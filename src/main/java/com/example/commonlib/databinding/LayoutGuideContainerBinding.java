/*
 * Wraps the layout_guide_container layout, whose FrameLayout root is also exposed as flContainer,
 * so both fields refer to one view. bind does no child lookups, only a null check and a cast.
 */
package com.example.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.example.commonlib.R;

public final class LayoutGuideContainerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout flContainer;

  private LayoutGuideContainerBinding(FrameLayout rootView, FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutGuideContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutGuideContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params here; attaching waits for addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutGuideContainerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as the container, so views added to flContainer become direct
    // children of getRoot().
    FrameLayout flContainer = (FrameLayout) rootView;

    return new LayoutGuideContainerBinding((FrameLayout) rootView, flContainer);
  }
}
