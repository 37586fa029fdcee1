/*
 * Binds the activity_video_broadcast layout, whose root is a ConstraintLayout, to fields for a
 * FrameLayout, a RecyclerView, a plain View, a TabLayout and a ViewPager2. The root is stored
 * twice: privately as root, which getRoot returns, and publicly as rootView. Both point at the
 * same ConstraintLayout passed to bind. bind looks up remote_surface_view, rv_student, shape, tabs
 * and vp_rank in that order and throws for the first one that is missing.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melveren.pianoclass_student.R;

public final class ActivityVideoBroadcastBinding implements ViewBinding {
  /**
   * The private field is named root because the public field uses the name rootView; getRoot
   * returns this field.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout remoteSurfaceView;

  /**
   * Holds the root object itself, the same reference as root, not a child found by id, so it can
   * never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStudent;

  @NonNull
  public final View shape;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 vpRank;

  /**
   * bind passes the same root object as both root and rootView.
   */
  private ActivityVideoBroadcastBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout remoteSurfaceView, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStudent, @NonNull View shape, @NonNull TabLayout tabs,
      @NonNull ViewPager2 vpRank) {
    this.root = root;
    this.remoteSurfaceView = remoteSurfaceView;
    this.rootView = rootView;
    this.rvStudent = rvStudent;
    this.shape = shape;
    this.tabs = tabs;
    this.vpRank = vpRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVideoBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is left to addView below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_video_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBroadcastBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was not found.
    missingId: {
      id = R.id.remote_surface_view;
      FrameLayout remoteSurfaceView = rootView.findViewById(id);
      if (remoteSurfaceView == null) {
        break missingId;
      }

      // The root is cast here, after remote_surface_view is found and before rv_student is looked
      // up. A root that is not a ConstraintLayout throws ClassCastException at this point, not at
      // the return.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.rv_student;
      RecyclerView rvStudent = rootView.findViewById(id);
      if (rvStudent == null) {
        break missingId;
      }

      id = R.id.shape;
      View shape = rootView.findViewById(id);
      if (shape == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.vp_rank;
      ViewPager2 vpRank = rootView.findViewById(id);
      if (vpRank == null) {
        break missingId;
      }

      // The first and third arguments are both the cast root, so root and rootView hold one
      // object.
      return new ActivityVideoBroadcastBinding((ConstraintLayout) rootView, remoteSurfaceView,
          rootView_, rvStudent, shape, tabs, vpRank);
    }
    // id holds the value from the step that broke out; the cast root is never a lookup, so it is
    // never named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
