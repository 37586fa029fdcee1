/*
 * Binds the item_rv_class_mark layout, with a RelativeLayout root, to two ImageViews and a plain
 * View. It follows the same shape as ItemQupuEditBinding plus the extra v1 lookup: inflate creates
 * and optionally attaches the root, then bind resolves iv_close, iv_head and v1 by id in that
 * order and throws naming the first one not found.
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

public final class ItemRvClassMarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  /**
   * Typed only as View, so a view of any class with id v1 satisfies the lookup.
   */
  @NonNull
  public final View v1;

  private ItemRvClassMarkBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivHead,
      @NonNull View v1) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvClassMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvClassMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, the inflater returns the layout's own root, which bind then
    // expects to be a RelativeLayout.
    View root = inflater.inflate(R.layout.item_rv_class_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvClassMarkBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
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

      // This is the last required lookup; a layout with both images but no v1 still fails, and the
      // message names v1.
      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      return new ItemRvClassMarkBinding((RelativeLayout) rootView, ivClose, ivHead, v1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
