/*
 * Wraps the view_recent_list layout: a LinearLayout root with one required RecyclerView,
 * rvRecentPractice. inflate builds the tree and hands its root to bind, which finds the
 * RecyclerView by id. If it is missing, bind throws a NullPointerException naming
 * rv_recent_practice.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ViewRecentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecentPractice;

  private ViewRecentListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecentPractice) {
    this.rootView = rootView;
    this.rvRecentPractice = rvRecentPractice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the LinearLayout root. If attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_recent_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecentListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_recent_practice;
      RecyclerView rvRecentPractice = rootView.findViewById(id);
      if (rvRecentPractice == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds. A non-LinearLayout root containing
      // rv_recent_practice throws ClassCastException here, not the missing-view error.
      return new ViewRecentListBinding((LinearLayout) rootView, rvRecentPractice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
