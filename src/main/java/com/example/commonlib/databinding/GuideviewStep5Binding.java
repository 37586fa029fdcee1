/*
 * Holds just the FrameLayout root of the guideview_step5 layout, which exposes no child views.
 * inflate always ends in bind.
 */
package com.example.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.example.commonlib.R;

public final class GuideviewStep5Binding implements ViewBinding {
  private final FrameLayout rootView;

  private GuideviewStep5Binding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static GuideviewStep5Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GuideviewStep5Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent gives only layout params; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.guideview_step5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GuideviewStep5Binding bind(View rootView) {
    // A null root is caught here before the cast; a non-FrameLayout root throws ClassCastException
    // there.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GuideviewStep5Binding((FrameLayout) rootView);
  }
}
