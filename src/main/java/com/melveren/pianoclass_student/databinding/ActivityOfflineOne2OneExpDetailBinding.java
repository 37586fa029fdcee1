/*
 * Binds the activity_offline_one_2_one_exp_detail layout, whose ConstraintLayout root holds eleven
 * required child views. These are a button, an MPAndroidChart BarChart, a toolbar, a text view, a
 * LinearLayoutCompat, a RecyclerView and five custom views from the app's view.lessons package.
 * bind looks each one up by id and either passes the full set to the private constructor or throws
 * for the first id it cannot find. The inflate overloads only build the tree and delegate to bind.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.view.lessons.LessonsCommentPlayView;
import com.melveren.pianoclass_student.view.lessons.LessonsHeadView;
import com.melveren.pianoclass_student.view.lessons.LessonsMarkView;
import com.melveren.pianoclass_student.view.lessons.LessonsQupuView;
import com.melveren.pianoclass_student.view.lessons.LessonsVideoView;
import com.melveren.pianoclass_student.view.toolbar.ToolbarView;

/**
 * Immutable after construction; each field refers to a view inside the tree rooted at rootView.
 */
public final class ActivityOfflineOne2OneExpDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btOperation;

  public final BarChart chart;

  public final LessonsCommentPlayView commentView;

  public final LessonsHeadView headerView;

  public final LinearLayoutCompat llTalent;

  public final ToolbarView mToolbar;

  public final LessonsMarkView markView;

  public final LessonsQupuView qupuView;

  public final RecyclerView rvTalents;

  public final TextView tvCourseName;

  public final LessonsVideoView videoView;

  /**
   * Private and reachable only through bind, once every view has been found.
   */
  private ActivityOfflineOne2OneExpDetailBinding(ConstraintLayout rootView, Button btOperation,
      BarChart chart, LessonsCommentPlayView commentView, LessonsHeadView headerView,
      LinearLayoutCompat llTalent, ToolbarView mToolbar, LessonsMarkView markView,
      LessonsQupuView qupuView, RecyclerView rvTalents, TextView tvCourseName,
      LessonsVideoView videoView) {
    this.rootView = rootView;
    this.btOperation = btOperation;
    this.chart = chart;
    this.commentView = commentView;
    this.headerView = headerView;
    this.llTalent = llTalent;
    this.mToolbar = mToolbar;
    this.markView = markView;
    this.qupuView = qupuView;
    this.rvTalents = rvTalents;
    this.tvCourseName = tvCourseName;
    this.videoView = videoView;
  }

  /**
   * Typed as ConstraintLayout, matching the cast bind applies to its argument.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityOfflineOne2OneExpDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOfflineOne2OneExpDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root. The parent only provides layout
    // params, and attaching happens next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_offline_one_2_one_exp_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout and which contains all eleven ids.
   * findViewById searches the whole subtree, so the views may sit at any depth.
   */
  public static ActivityOfflineOne2OneExpDetailBinding bind(View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_operation;
      Button btOperation = rootView.findViewById(id);
      if (btOperation == null) {
        break missingId;
      }

      id = R.id.chart;
      // The view registered under R.id.chart must be a BarChart. If a different view type carried
      // that id, the assignment would fail with ClassCastException rather than a missing-view
      // error.
      BarChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.comment_view;
      LessonsCommentPlayView commentView = rootView.findViewById(id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.header_view;
      LessonsHeadView headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ll_talent;
      LinearLayoutCompat llTalent = rootView.findViewById(id);
      if (llTalent == null) {
        break missingId;
      }

      id = R.id.m_toolbar;
      ToolbarView mToolbar = rootView.findViewById(id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.mark_view;
      LessonsMarkView markView = rootView.findViewById(id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.qupu_view;
      LessonsQupuView qupuView = rootView.findViewById(id);
      if (qupuView == null) {
        break missingId;
      }

      id = R.id.rv_talents;
      RecyclerView rvTalents = rootView.findViewById(id);
      if (rvTalents == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.video_view;
      LessonsVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Every lookup has succeeded by here; the cast of rootView fails if the layout root is not a
      // ConstraintLayout.
      return new ActivityOfflineOne2OneExpDetailBinding((ConstraintLayout) rootView, btOperation,
          chart, commentView, headerView, llTalent, mToolbar, markView, qupuView, rvTalents,
          tvCourseName, videoView);
    }
    // If, for instance, mark_view is absent, the block exits after six successful lookups with id
    // holding R.id.mark_view, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
