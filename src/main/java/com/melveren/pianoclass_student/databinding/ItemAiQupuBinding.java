/*
 * Wraps the item_ai_qupu layout, a FrameLayout holding one BigImageView. inflate builds the tree
 * and passes it to bind, which finds the image by ID and throws NullPointerException with its
 * resource name when it is absent.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.piasy.biv.view.BigImageView;
import com.melveren.pianoclass_student.R;

@SuppressWarnings("ALL")
public final class ItemAiQupuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BigImageView ivQupu;

  private ItemAiQupuBinding(@NonNull FrameLayout rootView, @NonNull BigImageView ivQupu) {
    this.rootView = rootView;
    this.ivQupu = ivQupu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiQupuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiQupuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the FrameLayout root. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_ai_qupu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiQupuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_qupu;
      // The lookup searches the root and its descendants. A view with this ID that is not a
      // BigImageView throws ClassCastException at assignment.
      BigImageView ivQupu = rootView.findViewById(id);
      if (ivQupu == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a missing iv_qupu is reported before a root that
      // is not a FrameLayout would fail.
      return new ItemAiQupuBinding((FrameLayout) rootView, ivQupu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
