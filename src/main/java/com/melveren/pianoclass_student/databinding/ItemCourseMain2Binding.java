/*
 * Binds the item_course_main2 layout, whose root is a LinearLayout, to typed final fields: a
 * CircleImageView, the LinearLayout ll1, the RelativeLayout rlM and five TextViews. Compared with
 * ItemCourseMainBinding, it has rlM but lacks btnCommentTeacher, tvType, tvWeek and v1. inflate
 * inflates without attaching, optionally adds the root to parent, and calls bind. bind looks up
 * all eight views in order and either constructs the instance or throws for the first absent one.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

import ysgq.yuehyf.com.customview.CircleImageView;

public final class ItemCourseMain2Binding implements ViewBinding {
  /**
   * Unlike the RelativeLayout roots of the bluelist bindings, this root is a LinearLayout, which
   * getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGoClass;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RelativeLayout rlM;

  @NonNull
  public final TextView tvAudition;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvStudent;

  @NonNull
  public final TextView tvType2;

  /**
   * Only bind calls this, with all eight views already checked for null.
   */
  private ItemCourseMain2Binding(@NonNull LinearLayout rootView, @NonNull TextView btnGoClass,
      @NonNull CircleImageView ivHead, @NonNull LinearLayout ll1, @NonNull RelativeLayout rlM,
      @NonNull TextView tvAudition, @NonNull TextView tvData, @NonNull TextView tvStudent,
      @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.btnGoClass = btnGoClass;
    this.ivHead = ivHead;
    this.ll1 = ll1;
    this.rlM = rlM;
    this.tvAudition = tvAudition;
    this.tvData = tvData;
    this.tvStudent = tvStudent;
    this.tvType2 = tvType2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseMain2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_go_class;
      TextView btnGoClass = (TextView) rootView.findViewById(id);
      if (btnGoClass == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // The cast needs the view under iv_head to be a CircleImageView; any other view class there
      // throws ClassCastException.
      CircleImageView ivHead = (CircleImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = (LinearLayout) rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.rl_m;
      RelativeLayout rlM = (RelativeLayout) rootView.findViewById(id);
      if (rlM == null) {
        break missingId;
      }

      // This id is written tvAudition rather than in the snake_case of its neighbours, so the
      // field name matches it unchanged; renaming the id in the layout changes this reference.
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

      id = R.id.tv_type2;
      TextView tvType2 = (TextView) rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      return new ItemCourseMain2Binding((LinearLayout) rootView, btnGoClass, ivHead, ll1, rlM,
          tvAudition, tvData, tvStudent, tvType2);
    }
    // With rl_m and tv_data both absent, for instance, id is still R.id.rl_m here, so that is the
    // name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
