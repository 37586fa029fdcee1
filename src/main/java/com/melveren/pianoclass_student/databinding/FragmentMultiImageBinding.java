/*
 * Binds a RelativeLayout inflated from R.layout.fragment_multi_image to a Button pair, a footer, a
 * GridView and a TextView. inflate builds the tree and delegates to bind, which finds all five
 * children or throws naming the first missing ID. The root is stored only in a private field and
 * exposed through getRoot().
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class FragmentMultiImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button categoryBtn;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final GridView grid;

  @NonNull
  public final Button preview;

  @NonNull
  public final TextView timelineArea;

  /**
   * Stores the views unchecked; only bind calls this constructor, after confirming each view is
   * non-null.
   */
  private FragmentMultiImageBinding(@NonNull RelativeLayout rootView, @NonNull Button categoryBtn,
      @NonNull RelativeLayout footer, @NonNull GridView grid, @NonNull Button preview,
      @NonNull TextView timelineArea) {
    this.rootView = rootView;
    this.categoryBtn = categoryBtn;
    this.footer = footer;
    this.grid = grid;
    this.preview = preview;
    this.timelineArea = timelineArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflated root is returned. A true attachToParent
    // with a null parent makes the addView call below throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_multi_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiImageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here to the throw after the block. id keeps the last ID tried, so
    // the message names it.
    missingId: {
      id = R.id.category_btn;
      Button categoryBtn = rootView.findViewById(id);
      if (categoryBtn == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.grid;
      GridView grid = rootView.findViewById(id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.preview;
      Button preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.timeline_area;
      TextView timelineArea = rootView.findViewById(id);
      if (timelineArea == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A non-RelativeLayout root throws
      // ClassCastException here.
      return new FragmentMultiImageBinding((RelativeLayout) rootView, categoryBtn, footer, grid,
          preview, timelineArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
