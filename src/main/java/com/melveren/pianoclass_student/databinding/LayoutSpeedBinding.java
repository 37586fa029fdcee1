/*
 * Binds the layout_speed layout, a LinearLayout root with one RecyclerView, to a typed field.
 * inflate inflates the layout without attaching it, adds it to a parent if asked, and calls bind.
 * bind either finds the list child or throws an exception naming that id.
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

public final class LayoutSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  private LayoutSpeedBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    // The single child reference, assigned once for the binding's lifetime.
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a given parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_speed, parent, false);
    // A null parent with attachToParent true is not supported, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list;
      // Resolved as a RecyclerView, so a view of another type under list fails with
      // ClassCastException at this assignment.
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      return new LayoutSpeedBinding((LinearLayout) rootView, list);
    }
    // Reached only when list is absent, so the message names list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
