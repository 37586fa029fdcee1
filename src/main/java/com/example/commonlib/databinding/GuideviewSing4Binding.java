/*
 * Wraps the guideview_sing4 layout: a FrameLayout root holding one required ImageView with ID
 * kaka_guide. Inflation always funnels into bind, which looks the view up and throws when it is
 * absent, so kakaGuide is non-null in every binding it returns.
 */
package com.example.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.example.commonlib.R;

public final class GuideviewSing4Binding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView kakaGuide;

  private GuideviewSing4Binding(FrameLayout rootView, ImageView kakaGuide) {
    this.rootView = rootView;
    this.kakaGuide = kakaGuide;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static GuideviewSing4Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GuideviewSing4Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached lets parent lend layout params without adding the view; a true
    // attachToParent then requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.guideview_sing4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GuideviewSing4Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.kaka_guide;
      ImageView kakaGuide = rootView.findViewById(id);
      if (kakaGuide == null) {
        break missingId;
      }

      return new GuideviewSing4Binding((FrameLayout) rootView, kakaGuide);
    }
    // The ID still holds the failed lookup, and its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
