/*
 * Binds the activity_qupulist layout, whose root must be a LinearLayout, to its two required
 * children: a WrapRecyclerView and a SwipeRefreshLayout. Both inflate overloads go through bind.
 * bind looks up recyclelist and then swipe_list, and throws NullPointerException naming the first
 * id it cannot find. A root of another type throws ClassCastException at the final cast.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.view.WrapRecyclerView;

public final class ActivityQupulistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapRecyclerView recyclelist;

  @NonNull
  public final SwipeRefreshLayout swipeList;

  private ActivityQupulistBinding(@NonNull LinearLayout rootView,
      @NonNull WrapRecyclerView recyclelist, @NonNull SwipeRefreshLayout swipeList) {
    this.rootView = rootView;
    this.recyclelist = recyclelist;
    this.swipeList = swipeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQupulistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQupulistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent. The
    // parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.activity_qupulist, parent, false);
    if (attachToParent) {
      // The parent must be non-null here. The root is attached before bind checks its children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQupulistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclelist;
      WrapRecyclerView recyclelist = rootView.findViewById(id);
      if (recyclelist == null) {
        break missingId;
      }

      id = R.id.swipe_list;
      SwipeRefreshLayout swipeList = rootView.findViewById(id);
      if (swipeList == null) {
        break missingId;
      }

      return new ActivityQupulistBinding((LinearLayout) rootView, recyclelist, swipeList);
    }
    // If only swipe_list is absent, id still equals R.id.swipe_list when the block is left, so the
    // message names swipe_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
