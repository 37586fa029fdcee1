/*
 * Wraps the recycle_list2 layout, a LinearLayout root with one RecyclerView, in a typed field.
 * inflate creates the tree and calls bind, which finds the list by id or throws.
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

public final class RecycleList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclelist;

  private RecycleList2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclelist) {
    this.rootView = rootView;
    this.recyclelist = recyclelist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleList2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleList2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the root and its descendants. If the id appears more than once, the
      // first match found is the one bound.
      id = R.id.recyclelist;
      RecyclerView recyclelist = rootView.findViewById(id);
      if (recyclelist == null) {
        break missingId;
      }

      return new RecycleList2Binding((LinearLayout) rootView, recyclelist);
    }
    // getResourceName turns the numeric id into its full resource name, so the
    // NullPointerException message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
