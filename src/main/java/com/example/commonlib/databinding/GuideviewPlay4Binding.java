/*
 * Binds guideview_play4: a FrameLayout root that must hold an ImageView under kaka_guide. Both
 * inflate overloads create the tree and call bind. bind returns a binding only when that view is
 * found and otherwise throws, naming the missing ID.
 */
package com.example.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.R;

public final class GuideviewPlay4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView kakaGuide;

  private GuideviewPlay4Binding(@NonNull FrameLayout rootView, @NonNull ImageView kakaGuide) {
    this.rootView = rootView;
    this.kakaGuide = kakaGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideviewPlay4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideviewPlay4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the root that bind expects; the parent, if given,
    // still provides layout params.
    View root = inflater.inflate(R.layout.guideview_play4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideviewPlay4Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds the single required lookup; a null result jumps to the exception
    // with id still set.
    missingId: {
      id = R.id.kaka_guide;
      ImageView kakaGuide = rootView.findViewById(id);
      if (kakaGuide == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout root must be of that class.
      return new GuideviewPlay4Binding((FrameLayout) rootView, kakaGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
