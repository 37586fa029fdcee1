/*
 * Binds the activity_phone layout, whose root is a LinearLayout, and exposes its three ImageViews
 * as final public fields. Both inflate overloads inflate the layout without attaching it, add it
 * to a parent if asked, and pass the root to bind. bind looks up iv, iv_back and iv_sure in that
 * order and throws a NullPointerException naming the first id it cannot find. Only a fully found
 * tree reaches the private constructor.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ActivityPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSure;

  private ActivityPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivBack, @NonNull ImageView ivSure) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivSure = ivSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. If
    // attachToParent is true, parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sure;
      ImageView ivSure = rootView.findViewById(id);
      if (ivSure == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise this throws ClassCastException
      // after all three lookups have succeeded.
      return new ActivityPhoneBinding((LinearLayout) rootView, iv, ivBack, ivSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
