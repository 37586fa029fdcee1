/*
 * Binds the item_course_main layout, a LinearLayout root with eleven child views, to public final
 * fields: a CircleImageView, the LinearLayout ll1, eight TextViews and the plain View v1. Callers
 * get an instance from either inflate overload, or from bind on an existing root. bind is the only
 * place that constructs one. It checks the views in field order, from btn_comment_teacher through
 * v1, and throws a NullPointerException naming the first absent id, so a returned binding always
 * has every field set.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

import ysgq.yuehyf.com.customview.CircleImageView;

public final class ItemCourseMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCommentTeacher;

  @NonNull
  public final TextView btnGoClass;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView tvAudition;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvStudent;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvWeek;

  /**
   * Declared as View, so any view class with id v1 satisfies the lookup.
   */
  @NonNull
  public final View v1;

  private ItemCourseMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCommentTeacher, @NonNull TextView btnGoClass,
      @NonNull CircleImageView ivHead, @NonNull LinearLayout ll1, @NonNull TextView tvAudition,
      @NonNull TextView tvData, @NonNull TextView tvStudent, @NonNull TextView tvType,
      @NonNull TextView tvType2, @NonNull TextView tvWeek, @NonNull View v1) {
    this.rootView = rootView;
    this.btnCommentTeacher = btnCommentTeacher;
    this.btnGoClass = btnGoClass;
    this.ivHead = ivHead;
    this.ll1 = ll1;
    this.tvAudition = tvAudition;
    this.tvData = tvData;
    this.tvStudent = tvStudent;
    this.tvType = tvType;
    this.tvType2 = tvType2;
    this.tvWeek = tvWeek;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the returned view is the item root
    // that bind needs. Attaching happens on the next lines.
    View root = inflater.inflate(R.layout.item_course_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_comment_teacher;
      TextView btnCommentTeacher = (TextView) rootView.findViewById(id);
      if (btnCommentTeacher == null) {
        break missingId;
      }

      id = R.id.btn_go_class;
      TextView btnGoClass = (TextView) rootView.findViewById(id);
      if (btnGoClass == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // Needs a CircleImageView under iv_head; another view class there throws ClassCastException
      // rather than the missing-view error.
      CircleImageView ivHead = (CircleImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = (LinearLayout) rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.tvAudition;
      TextView tvAudition = (TextView) rootView.findViewById(id);
      if (tvAudition == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = (TextView) rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_student;
      TextView tvStudent = (TextView) rootView.findViewById(id);
      if (tvStudent == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = (TextView) rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = (TextView) rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.v1;
      // No cast here, matching the View-typed field.
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // The root cast to LinearLayout is the last check, so a root of another class fails here
      // after all eleven lookups succeed.
      return new ItemCourseMainBinding((LinearLayout) rootView, btnCommentTeacher, btnGoClass,
          ivHead, ll1, tvAudition, tvData, tvStudent, tvType, tvType2, tvWeek, v1);
    }
    // id holds whichever lookup broke out, for example R.id.tv_week when tv_week is the first
    // absent view. getResourceName expands it to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
