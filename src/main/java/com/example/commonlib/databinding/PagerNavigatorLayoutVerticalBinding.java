/*
 * Binds the pager_navigator_layout_vertical layout, whose root is a ScrollView holding two
 * LinearLayouts, an indicator container and a title container. inflate creates the tree and hands
 * its root to bind. bind looks up both containers by ID and throws NullPointerException naming the
 * first one missing.
 */
package com.example.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.R;

public final class PagerNavigatorLayoutVerticalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout indicatorContainer;

  /**
   * This is the same object getRoot returns, because bind fills it from the root view itself
   * rather than from a lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout titleContainer;

  private PagerNavigatorLayoutVerticalBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout indicatorContainer, @NonNull ScrollView scrollView,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.indicatorContainer = indicatorContainer;
    this.scrollView = scrollView;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerNavigatorLayoutVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerNavigatorLayoutVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView does the attaching so that bind receives the layout root rather than the parent. A
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.pager_navigator_layout_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerNavigatorLayoutVerticalBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.indicator_container;
      LinearLayout indicatorContainer = rootView.findViewById(id);
      if (indicatorContainer == null) {
        break missingId;
      }

      // There is no ID lookup here because the scroll view is the root, so this step can never
      // report a missing view. A root that is not a ScrollView throws ClassCastException here,
      // before title_container is checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.title_container;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      return new PagerNavigatorLayoutVerticalBinding((ScrollView) rootView, indicatorContainer,
          scrollView, titleContainer);
    }
    // id holds whichever lookup failed, either indicator_container or title_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
