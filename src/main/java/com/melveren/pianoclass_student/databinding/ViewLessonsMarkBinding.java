/*
 * Wraps the view_lessons_mark layout: a ConstraintLayout root with an ImageView, a RecyclerView
 * and two TextViews found by id. inflate creates the tree and passes its root to bind. bind checks
 * the four ids in order and throws a NullPointerException naming the first one that is absent. A
 * returned binding therefore always has all references set.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ViewLessonsMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final RecyclerView rvMark;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvQupuNum;

  private ViewLessonsMarkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMark,
      @NonNull RecyclerView rvMark, @NonNull TextView tvMark, @NonNull TextView tvQupuNum) {
    this.rootView = rootView;
    this.ivMark = ivMark;
    this.rvMark = rvMark;
    this.tvMark = tvMark;
    this.tvQupuNum = tvQupuNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLessonsMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLessonsMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams only. The returned view is the inflated root, which is
    // attached by hand when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.view_lessons_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLessonsMarkBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // The order is ivMark, rvMark, tvMark, tvQupuNum. For example, if rvMark and tvQupuNum are
      // both missing, the error names only rvMark.
      id = R.id.ivMark;
      ImageView ivMark = rootView.findViewById(id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.rvMark;
      RecyclerView rvMark = rootView.findViewById(id);
      if (rvMark == null) {
        break missingId;
      }

      id = R.id.tvMark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvQupuNum;
      TextView tvQupuNum = rootView.findViewById(id);
      if (tvQupuNum == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after every lookup, so a wrong root type that still
      // contains all four ids throws ClassCastException here.
      return new ViewLessonsMarkBinding((ConstraintLayout) rootView, ivMark, rvMark, tvMark,
          tvQupuNum);
    }
    // Turns the failing id into its package:id/name string. getResources() is read from the root
    // view, so the name comes from that view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
