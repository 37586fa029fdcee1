/*
 * View binding for activity_qupu_detail, whose root is a LinearLayout holding a FrameLayout, a
 * TextView and a ViewPager. inflate builds the view tree and hands it to bind, which looks up the
 * three required views by id and throws as soon as one is absent.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melveren.pianoclass_student.R;

public final class ActivityQupuDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContener;

  @NonNull
  public final TextView tvPages;

  @NonNull
  public final ViewPager viewPage;

  private ActivityQupuDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContener, @NonNull TextView tvPages, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.flContener = flContener;
    this.tvPages = tvPages;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQupuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQupuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then attached by hand; if attachToParent is
    // true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_qupu_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQupuDetailBinding bind(@NonNull View rootView) {
    // Holds the id looked up most recently, so when the block is left early it names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.fl_contener;
      FrameLayout flContener = rootView.findViewById(id);
      if (flContener == null) {
        break missingId;
      }

      id = R.id.tv_pages;
      TextView tvPages = rootView.findViewById(id);
      if (tvPages == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new ActivityQupuDetailBinding((LinearLayout) rootView, flContener, tvPages, viewPage);
    }
    // Example: if tv_pages is absent, id is still R.id.tv_pages here, and the message ends with
    // its full resource name in the form package:id/tv_pages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
