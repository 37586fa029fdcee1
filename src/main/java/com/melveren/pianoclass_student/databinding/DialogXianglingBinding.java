/*
 * Binds the dialog_xiangling layout: a RelativeLayout root with two ImageViews, iv_bg and iv_rang.
 * inflate builds the tree and passes it to bind, which checks both ids in order and fails with a
 * NullPointerException naming the first one missing.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class DialogXianglingBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivBg;

  public final ImageView ivRang;

  private DialogXianglingBinding(RelativeLayout rootView, ImageView ivBg, ImageView ivRang) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivRang = ivRang;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogXianglingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root takes the parent's layout params without being attached; it is added to the parent
   * only when attachToParent is true, which then requires a non-null parent.
   */
  public static DialogXianglingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_xiangling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogXianglingBinding bind(View rootView) {
    // Tracks the current lookup. If iv_bg is found but iv_rang is not, the break leaves
    // R.id.iv_rang here and the message names iv_rang.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_rang;
      ImageView ivRang = rootView.findViewById(id);
      if (ivRang == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups succeed, so a wrongly typed root throws
      // ClassCastException only once the children are present.
      return new DialogXianglingBinding((RelativeLayout) rootView, ivBg, ivRang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
