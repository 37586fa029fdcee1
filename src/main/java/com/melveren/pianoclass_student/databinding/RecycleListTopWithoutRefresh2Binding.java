/*
 * Wraps the recycle_list_top_without_refresh2 layout, a LinearLayout root with one
 * WrapRecyclerView, in a typed field. It resolves only the list, so this layout needs no
 * swipe_list view, unlike RecycleListBinding.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.view.WrapRecyclerView;

public final class RecycleListTopWithoutRefresh2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapRecyclerView recyclelist;

  private RecycleListTopWithoutRefresh2Binding(@NonNull LinearLayout rootView,
      @NonNull WrapRecyclerView recyclelist) {
    this.rootView = rootView;
    this.recyclelist = recyclelist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleListTopWithoutRefresh2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is inflated with no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleListTopWithoutRefresh2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then attached by hand below. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.recycle_list_top_without_refresh2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleListTopWithoutRefresh2Binding bind(@NonNull View rootView) {
    int id;
    // If recyclelist is absent, or is not a WrapRecyclerView, bind fails here. A missing view
    // leads to the NullPointerException below, and a wrong type to a ClassCastException on
    // assignment.
    missingId: {
      id = R.id.recyclelist;
      WrapRecyclerView recyclelist = rootView.findViewById(id);
      if (recyclelist == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new RecycleListTopWithoutRefresh2Binding((LinearLayout) rootView, recyclelist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
