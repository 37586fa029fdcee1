/*
 * Holds typed references to a lessons header: a ConstraintLayout root with an avatar, name and
 * time labels, a tip label, a Group and several plain Views. inflate creates the tree from
 * R.layout.layout_lesssons_head and passes its root to bind. bind checks eight required ids in a
 * fixed order and stops at the first absent one. All fields are final and set once in the private
 * constructor, so a binding is only obtained through inflate or bind.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

import ysgq.yuehyf.com.customview.CircleImageView;

public final class LayoutLesssonsHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so only View methods are available without a cast, whatever widget the
   * layout puts under this id.
   */
  @NonNull
  public final View btnOnlingCourse;

  /**
   * A ConstraintLayout Group, whose visibility setting is applied to the views it references in
   * the layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView inclasstip;

  /**
   * CircleImageView comes from an external custom view library, and bind throws ClassCastException
   * if the element under iv_head is another type.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNowTime;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTop;

  private LayoutLesssonsHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnOnlingCourse, @NonNull Group group, @NonNull TextView inclasstip,
      @NonNull CircleImageView ivHead, @NonNull TextView tvName, @NonNull TextView tvNowTime,
      @NonNull View vBottom, @NonNull View vTop) {
    this.rootView = rootView;
    this.btnOnlingCourse = btnOnlingCourse;
    this.group = group;
    this.inclasstip = inclasstip;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvNowTime = tvNowTime;
    this.vBottom = vBottom;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLesssonsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLesssonsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. It attaches afterwards
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_lesssons_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLesssonsHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new LayoutLesssonsHeadBinding((ConstraintLayout) rootView, btnOnlingCourse, group,
          inclasstip, ivHead, tvName, tvNowTime, vBottom, vTop);
    }
    // Reached only through a break. id then holds the resource that was not found, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
