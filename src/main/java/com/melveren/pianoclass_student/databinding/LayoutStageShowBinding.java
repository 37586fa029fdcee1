/*
 * Binds the layout_stage_show layout to typed fields: a LinearLayout root holding image and text
 * views, a plain View, a LoveLayout, a RelativeLayout, a RecyclerView and two QNSurfaceView
 * instances. inflate inflates the layout unattached, adds it to a parent when asked, and then
 * calls bind. bind looks up all thirteen children in field order and either builds the binding or
 * throws naming the first id it could not resolve. The references are final, so a binding stays
 * tied to one hierarchy.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qiniu.droid.rtc.QNSurfaceView;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.view.loveanim.LoveLayout;

/**
 * Every field is non-null once construction succeeds, because bind refuses to build a binding with
 * any view missing.
 */
public final class LayoutStageShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStageBack;

  @NonNull
  public final ImageView ivStageHead;

  @NonNull
  public final ImageView ivStageZan;

  /**
   * Typed only as View, so callers get no layout-specific methods on it without a cast.
   */
  @NonNull
  public final View llStageBack;

  @NonNull
  public final LoveLayout loveView;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RecyclerView stageShowUserList;

  /**
   * One of two QNSurfaceView fields; they are told apart only by the ids stage_student_surface and
   * stage_teacher_surface.
   */
  @NonNull
  public final QNSurfaceView stageStudentSurface;

  @NonNull
  public final QNSurfaceView stageTeacherSurface;

  @NonNull
  public final TextView tvLoveNum;

  @NonNull
  public final TextView tvStageTitle;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTime;

  private LayoutStageShowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStageBack,
      @NonNull ImageView ivStageHead, @NonNull ImageView ivStageZan, @NonNull View llStageBack,
      @NonNull LoveLayout loveView, @NonNull RelativeLayout rl1,
      @NonNull RecyclerView stageShowUserList, @NonNull QNSurfaceView stageStudentSurface,
      @NonNull QNSurfaceView stageTeacherSurface, @NonNull TextView tvLoveNum,
      @NonNull TextView tvStageTitle, @NonNull TextView tvTeacherName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivStageBack = ivStageBack;
    this.ivStageHead = ivStageHead;
    this.ivStageZan = ivStageZan;
    this.llStageBack = llStageBack;
    this.loveView = loveView;
    this.rl1 = rl1;
    this.stageShowUserList = stageShowUserList;
    this.stageStudentSurface = stageStudentSurface;
    this.stageTeacherSurface = stageTeacherSurface;
    this.tvLoveNum = tvLoveNum;
    this.tvStageTitle = tvStageTitle;
    this.tvTeacherName = tvTeacherName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStageShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always handled separately below; a non-null parent only lets the inflater
    // build layout params for the root.
    View root = inflater.inflate(R.layout.layout_stage_show, parent, false);
    // When attachToParent is true, parent has to be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStageShowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup leaves this labelled block early, skipping the return, with id set to the
    // missing view's id.
    missingId: {
      // Ids here mix camel-case names such as ivStageBack with underscore names such as
      // iv_stage_zan; each must match the layout exactly as written.
      id = R.id.ivStageBack;
      ImageView ivStageBack = rootView.findViewById(id);
      if (ivStageBack == null) {
        break missingId;
      }

      id = R.id.ivStageHead;
      ImageView ivStageHead = rootView.findViewById(id);
      if (ivStageHead == null) {
        break missingId;
      }

      id = R.id.iv_stage_zan;
      ImageView ivStageZan = rootView.findViewById(id);
      if (ivStageZan == null) {
        break missingId;
      }

      id = R.id.llStageBack;
      // Accepted as any View, so this lookup fails only when the id is absent, never on type.
      View llStageBack = rootView.findViewById(id);
      if (llStageBack == null) {
        break missingId;
      }

      id = R.id.loveView;
      LoveLayout loveView = rootView.findViewById(id);
      if (loveView == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.stageShowUserList;
      RecyclerView stageShowUserList = rootView.findViewById(id);
      if (stageShowUserList == null) {
        break missingId;
      }

      id = R.id.stage_student_surface;
      // Both surfaces are cast on assignment, so a view of another class under either id throws
      // ClassCastException rather than the missing-view error.
      QNSurfaceView stageStudentSurface = rootView.findViewById(id);
      if (stageStudentSurface == null) {
        break missingId;
      }

      id = R.id.stage_teacher_surface;
      QNSurfaceView stageTeacherSurface = rootView.findViewById(id);
      if (stageTeacherSurface == null) {
        break missingId;
      }

      id = R.id.tvLoveNum;
      TextView tvLoveNum = rootView.findViewById(id);
      if (tvLoveNum == null) {
        break missingId;
      }

      id = R.id.tvStageTitle;
      TextView tvStageTitle = rootView.findViewById(id);
      if (tvStageTitle == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return views; the root is cast to LinearLayout
      // only at this point.
      return new LayoutStageShowBinding((LinearLayout) rootView, ivStageBack, ivStageHead,
          ivStageZan, llStageBack, loveView, rl1, stageShowUserList, stageStudentSurface,
          stageTeacherSurface, tvLoveNum, tvStageTitle, tvTeacherName, tvTime);
    }
    // The reported name is that of the earliest failing lookup. For example, if loveView and
    // tv_time are both missing, the loop of checks stops at loveView, the fifth lookup, and names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
