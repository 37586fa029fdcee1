/*
 * Holds typed references to the two ImageViews of the item_pic2 layout, under a FrameLayout root.
 * Each inflate overload builds the layout and passes its root to bind. bind finds both images by
 * ID, or throws a NullPointerException naming the first missing one.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

/**
 * The root is a FrameLayout, and the cast in bind fails for any other root type.
 */
public final class ItemPic2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivQupu;

  private ItemPic2Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivQupu) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivQupu = ivQupu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPic2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPic2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that bind gets the item root. A given parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_pic2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPic2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_delete is looked up before iv_qupu. If iv_delete is missing, id keeps its value, and
    // iv_qupu is not checked.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_qupu;
      ImageView ivQupu = (ImageView) rootView.findViewById(id);
      if (ivQupu == null) {
        break missingId;
      }

      return new ItemPic2Binding((FrameLayout) rootView, ivDelete, ivQupu);
    }
    // Names the missing view by turning the stored ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
