/*
 * Gives typed access to the views of the peilian top layout. inflate builds the layout without
 * attaching it and can then add it to a parent. bind collects ten required children under a
 * ConstraintLayout root into final fields. Lookup stops at the first missing id and throws a
 * NullPointerException naming it, so a returned binding never holds a null view.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

import ysgq.yuehyf.com.customview.CircleImageView;

public final class LayoutPeilianTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btnOnlingCourse;

  /**
   * A ConstraintLayout Group draws nothing itself; it sets the visibility of all the views it
   * references together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView inclasstip;

  /**
   * The element with id iv_head must be this CircleImageView class, or its assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivReceived;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNowTime;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTop;

  @NonNull
  public final View view2;

  private LayoutPeilianTopBinding(@NonNull ConstraintLayout rootView, @NonNull View btnOnlingCourse,
      @NonNull Group group, @NonNull TextView inclasstip, @NonNull CircleImageView ivHead,
      @NonNull ImageView ivReceived, @NonNull TextView tvName, @NonNull TextView tvNowTime,
      @NonNull View vBottom, @NonNull View vTop, @NonNull View view2) {
    this.rootView = rootView;
    this.btnOnlingCourse = btnOnlingCourse;
    this.group = group;
    this.inclasstip = inclasstip;
    this.ivHead = ivHead;
    this.ivReceived = ivReceived;
    this.tvName = tvName;
    this.tvNowTime = tvNowTime;
    this.vBottom = vBottom;
    this.vTop = vTop;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeilianTopBinding inflate(@NonNull LayoutInflater inflater) {
    // This equals inflate(inflater, null, false), so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeilianTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is set, so the inflater returns the layout
    // root rather than parent; bind needs that root.
    View root = inflater.inflate(R.layout.layout_peilian_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeilianTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of lookups matters only for reporting, since the first id not found is the one
      // named in the error.
      id = R.id.btn_onling_course;
      View btnOnlingCourse = rootView.findViewById(id);
      if (btnOnlingCourse == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.inclasstip;
      TextView inclasstip = rootView.findViewById(id);
      if (inclasstip == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_received;
      ImageView ivReceived = rootView.findViewById(id);
      if (ivReceived == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_now_time;
      TextView tvNowTime = rootView.findViewById(id);
      if (tvNowTime == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new LayoutPeilianTopBinding((ConstraintLayout) rootView, btnOnlingCourse, group,
          inclasstip, ivHead, ivReceived, tvName, tvNowTime, vBottom, vTop, view2);
    }
    // id holds the lookup that broke out of the block. getResourceName turns it into a
    // package:id/name string, so the message ends in :id/v_top when v_top is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
