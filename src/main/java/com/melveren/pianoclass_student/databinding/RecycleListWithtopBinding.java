/*
 * Wraps the recycle_list_withtop layout, a LinearLayout root with a WrapRecyclerView and a
 * SwipeRefreshLayout, in typed fields. It has the same fields and lookup order as
 * RecycleListBinding but inflates a different layout. Both inflate overloads pass the new tree to
 * bind, which returns only when both children are found.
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

public final class RecycleListWithtopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under R.id.recyclelist must be a WrapRecyclerView or a subclass for bind to assign
   * it.
   */
  @NonNull
  public final WrapRecyclerView recyclelist;

  @NonNull
  public final SwipeRefreshLayout swipeList;

  private RecycleListWithtopBinding(@NonNull LinearLayout rootView,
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
  public static RecycleListWithtopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleListWithtopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only at this point. Attaching is a separate addView call,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.recycle_list_withtop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleListWithtopBinding bind(@NonNull View rootView) {
    int id;
    // The list is checked before swipe_list, so when both are absent the error names recyclelist.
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

      // This line is reached only when both lookups succeeded, and it requires the root to be a
      // LinearLayout.
      return new RecycleListWithtopBinding((LinearLayout) rootView, recyclelist, swipeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
