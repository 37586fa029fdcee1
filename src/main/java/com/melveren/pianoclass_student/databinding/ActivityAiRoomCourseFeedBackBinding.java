/*
 * Binds the AI-room course feedback layout. inflate builds the layout without attaching it and can
 * then add it to a parent. bind looks up thirteen required child views under a ConstraintLayout
 * root and hands them, with the root, to the private constructor. A binding exists only when every
 * lookup succeeded, so its fields need no null checks. If an id is not found, bind instead throws
 * a NullPointerException that names the first missing id.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alexvasilkov.gestures.commons.circle.CircleImageView;
import com.example.commonlib.ProgressContent;
import com.fc.nestedscrollview.FCNestedScrollView;
import com.fc.nestedscrollview.FCRecyclerView;
import com.melveren.pianoclass_student.R;

/**
 * An instance holds fixed references to one inflated view tree; a new tree needs a new bind call.
 */
public final class ActivityAiRoomCourseFeedBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressContent aiRoomAnalysisContent;

  @NonNull
  public final View aiRoomCourseFeedBackBack;

  @NonNull
  public final ConstraintLayout aiRoomCourseFeedBackCl;

  @NonNull
  public final FCRecyclerView aiRoomCourseFeedBackMusicRv;

  @NonNull
  public final CircleImageView aiRoomCourseFeedBackTeacherHead;

  @NonNull
  public final TextView aiRoomCourseFeedBackTeacherName;

  @NonNull
  public final TextView aiRoomCourseFeedBackTime;

  @NonNull
  public final TextView aiRoomCourseFeedBackTitle;

  @NonNull
  public final CardView cdRewardBage;

  @NonNull
  public final View courseFeedBackTopView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FCNestedScrollView studentNest;

  @NonNull
  public final TextView tvStars;

  /**
   * The constructor is private, so the only way to get an instance is bind, which passes only
   * views it has found.
   */
  private ActivityAiRoomCourseFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressContent aiRoomAnalysisContent, @NonNull View aiRoomCourseFeedBackBack,
      @NonNull ConstraintLayout aiRoomCourseFeedBackCl,
      @NonNull FCRecyclerView aiRoomCourseFeedBackMusicRv,
      @NonNull CircleImageView aiRoomCourseFeedBackTeacherHead,
      @NonNull TextView aiRoomCourseFeedBackTeacherName, @NonNull TextView aiRoomCourseFeedBackTime,
      @NonNull TextView aiRoomCourseFeedBackTitle, @NonNull CardView cdRewardBage,
      @NonNull View courseFeedBackTopView, @NonNull ImageView ivBack,
      @NonNull FCNestedScrollView studentNest, @NonNull TextView tvStars) {
    this.rootView = rootView;
    this.aiRoomAnalysisContent = aiRoomAnalysisContent;
    this.aiRoomCourseFeedBackBack = aiRoomCourseFeedBackBack;
    this.aiRoomCourseFeedBackCl = aiRoomCourseFeedBackCl;
    this.aiRoomCourseFeedBackMusicRv = aiRoomCourseFeedBackMusicRv;
    this.aiRoomCourseFeedBackTeacherHead = aiRoomCourseFeedBackTeacherHead;
    this.aiRoomCourseFeedBackTeacherName = aiRoomCourseFeedBackTeacherName;
    this.aiRoomCourseFeedBackTime = aiRoomCourseFeedBackTime;
    this.aiRoomCourseFeedBackTitle = aiRoomCourseFeedBackTitle;
    this.cdRewardBage = cdRewardBage;
    this.courseFeedBackTopView = courseFeedBackTopView;
    this.ivBack = ivBack;
    this.studentNest = studentNest;
    this.tvStars = tvStars;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiRoomCourseFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiRoomCourseFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the layout's own root. With attach true
    // the inflater would return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_ai_room_course_feed_back, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiRoomCourseFeedBackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order. The first null ends the block, so only that view is reported
      // even if later ones are missing too.
      id = R.id.ai_room_analysis_content;
      // findViewById returns the first match in rootView or its descendants, so if an id appears
      // twice, only one of those views is bound.
      ProgressContent aiRoomAnalysisContent = rootView.findViewById(id);
      if (aiRoomAnalysisContent == null) {
        break missingId;
      }

      id = R.id.ai_room_course_feed_back_back;
      View aiRoomCourseFeedBackBack = rootView.findViewById(id);
      if (aiRoomCourseFeedBackBack == null) {
        break missingId;
      }

      id = R.id.ai_room_course_feed_back_cl;
      ConstraintLayout aiRoomCourseFeedBackCl = rootView.findViewById(id);
      if (aiRoomCourseFeedBackCl == null) {
        break missingId;
      }

      id = R.id.ai_room_course_feed_back_music_rv;
      FCRecyclerView aiRoomCourseFeedBackMusicRv = rootView.findViewById(id);
      if (aiRoomCourseFeedBackMusicRv == null) {
        break missingId;
      }

      id = R.id.ai_room_course_feed_back_teacher_head;
      CircleImageView aiRoomCourseFeedBackTeacherHead = rootView.findViewById(id);
      if (aiRoomCourseFeedBackTeacherHead == null) {
        break missingId;
      }

      id = R.id.ai_room_course_feed_back_teacher_name;
      TextView aiRoomCourseFeedBackTeacherName = rootView.findViewById(id);
      if (aiRoomCourseFeedBackTeacherName == null) {
        break missingId;
      }

      id = R.id.ai_room_course_feed_back_time;
      TextView aiRoomCourseFeedBackTime = rootView.findViewById(id);
      if (aiRoomCourseFeedBackTime == null) {
        break missingId;
      }

      id = R.id.ai_room_course_feed_back_title;
      TextView aiRoomCourseFeedBackTitle = rootView.findViewById(id);
      if (aiRoomCourseFeedBackTitle == null) {
        break missingId;
      }

      id = R.id.cd_reward_bage;
      CardView cdRewardBage = rootView.findViewById(id);
      if (cdRewardBage == null) {
        break missingId;
      }

      id = R.id.course_feed_back_top_view;
      View courseFeedBackTopView = rootView.findViewById(id);
      if (courseFeedBackTopView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.student_nest;
      FCNestedScrollView studentNest = rootView.findViewById(id);
      if (studentNest == null) {
        break missingId;
      }

      id = R.id.tv_stars;
      TextView tvStars = rootView.findViewById(id);
      if (tvStars == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityAiRoomCourseFeedBackBinding((ConstraintLayout) rootView,
          aiRoomAnalysisContent, aiRoomCourseFeedBackBack, aiRoomCourseFeedBackCl,
          aiRoomCourseFeedBackMusicRv, aiRoomCourseFeedBackTeacherHead,
          aiRoomCourseFeedBackTeacherName, aiRoomCourseFeedBackTime, aiRoomCourseFeedBackTitle,
          cdRewardBage, courseFeedBackTopView, ivBack, studentNest, tvStars);
    }
    // This point is reached only through a break, and id still holds the failed lookup.
    // getResourceName gives the package:type/entry form, so a missing tv_stars yields a message
    // ending in :id/tv_stars.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
