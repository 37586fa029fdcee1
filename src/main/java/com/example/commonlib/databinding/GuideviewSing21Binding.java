/*
 * Gives typed access to the FrameLayout root of guideview_sing21 and to nothing inside it. inflate
 * creates the tree and passes it on to bind. bind rejects a null root and casts the rest.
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

public final class GuideviewSing21Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private GuideviewSing21Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideviewSing21Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideviewSing21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view; attaching to the parent is a
    // separate, optional step that needs a non-null parent.
    View root = inflater.inflate(R.layout.guideview_sing21, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideviewSing21Binding bind(@NonNull View rootView) {
    // Since this layout declares no required children, the root itself is the only thing bind can
    // check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GuideviewSing21Binding((FrameLayout) rootView);
  }
}
