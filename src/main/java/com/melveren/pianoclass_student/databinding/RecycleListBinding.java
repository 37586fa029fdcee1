/*
 * Wraps the recycle_list layout, a LinearLayout root with a WrapRecyclerView and a
 * SwipeRefreshLayout, in typed fields. Callers either inflate through an inflate overload, both of
 * which end in bind, or call bind on an existing tree. bind resolves the list first and the
 * refresh layout second, and returns a binding only when both exist.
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

public final class RecycleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as WrapRecyclerView, so the view at R.id.recyclelist must be that class or
   * a subclass. Otherwise the assignment in bind throws ClassCastException rather than the
   * NullPointerException.
   */
  @NonNull
  public final WrapRecyclerView recyclelist;

  @NonNull
  public final SwipeRefreshLayout swipeList;

  private RecycleListBinding(@NonNull LinearLayout rootView,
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
  public static RecycleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching is done through addView. parent must
    // therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recycle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleListBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks here with id left on the failed lookup, so the error reports that one
    // id.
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

      // The root must be a LinearLayout for this cast to pass.
      return new RecycleListBinding((LinearLayout) rootView, recyclelist, swipeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
