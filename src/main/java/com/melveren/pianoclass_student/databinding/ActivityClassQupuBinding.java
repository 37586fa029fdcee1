/*
 * Binds the activity_class_qupu layout, a LinearLayout root holding one required BigImageView with
 * id iv_qupu. Both inflate overloads end in bind, which fetches that view and either builds the
 * binding or throws a NullPointerException naming the id.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.piasy.biv.view.BigImageView;
import com.melveren.pianoclass_student.R;

public final class ActivityClassQupuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BigImageView ivQupu;

  private ActivityClassQupuBinding(@NonNull LinearLayout rootView, @NonNull BigImageView ivQupu) {
    this.rootView = rootView;
    this.ivQupu = ivQupu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassQupuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassQupuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root that bind casts. Attaching
    // to parent happens afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_class_qupu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassQupuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, the label only sends a missing iv_qupu to the exception below with id
    // already set.
    missingId: {
      id = R.id.iv_qupu;
      BigImageView ivQupu = rootView.findViewById(id);
      if (ivQupu == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityClassQupuBinding((LinearLayout) rootView, ivQupu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
