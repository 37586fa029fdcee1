/*
 * View binding for provider_class_mark: a LinearLayout root with a mark-count TextView and a
 * ViewPager. inflate inflates without attaching, optionally adds the root to the parent, and then
 * calls bind. bind finds the children in order and throws NullPointerException naming the first
 * one that is absent.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melveren.feature_course.R;

public final class ProviderClassMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMarkCount;

  @NonNull
  public final ViewPager vpMarks;

  private ProviderClassMarkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMarkCount,
      @NonNull ViewPager vpMarks) {
    this.rootView = rootView;
    this.tvMarkCount = tvMarkCount;
    this.vpMarks = vpMarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderClassMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderClassMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives correct layout params; the explicit addView below does the
    // attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.provider_class_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderClassMarkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.tv_mark_count;
      TextView tvMarkCount = rootView.findViewById(id);
      if (tvMarkCount == null) {
        break missingId;
      }

      // Checked only after tv_mark_count has been found; if both are missing, only tv_mark_count
      // is reported.
      id = R.id.vp_marks;
      ViewPager vpMarks = rootView.findViewById(id);
      if (vpMarks == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown.
      return new ProviderClassMarkBinding((LinearLayout) rootView, tvMarkCount, vpMarks);
    }
    // The numeric id is resolved to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
