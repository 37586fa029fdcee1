/*
 * Binds the item_page_class_mark layout, a RelativeLayout root, to two required ImageViews,
 * iv_close and iv_head. inflate creates the tree and calls bind, which looks them up in that
 * order. bind either returns the holder or throws a NullPointerException naming the first one
 * missing.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_course.R;

public final class ItemPageClassMarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  private ItemPageClassMarkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivHead) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageClassMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageClassMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params unless attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_page_class_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageClassMarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so a break leaves the failing id in place for the message
      // below.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // The root cast runs only after both lookups, so a root that is not a RelativeLayout fails
      // with ClassCastException, not the missing-view message.
      return new ItemPageClassMarkBinding((RelativeLayout) rootView, ivClose, ivHead);
    }
    // Example: if only iv_head is missing, iv_close passes, id is left at R.id.iv_head, and the
    // message ends in id/iv_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
