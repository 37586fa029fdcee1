/*
 * Wires the exercise screen's views to an ExerciseFragment and undoes that wiring later. The
 * constructor looks up each required view in the inflated source tree, stores it in the fragment's
 * fields and attaches debounced click listeners that forward to the fragment's handler methods.
 * unbind() must be called at most once after construction: it clears the fragment's view fields,
 * detaches the four listeners and drops every reference this object holds.
 */
package com.melveren.pianoclass_student.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;
import com.youth.banner.Banner;

import ysgq.yuehyf.com.customview.CircleImageView;

public class ExerciseFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(), so a null here means the bindings are already
   * cleared.
   */
  private ExerciseFragment target;

  /**
   * Each clicked view is kept here only so unbind() can remove its listener.
   */
  private View dianpinClickView;

  private View xiaoxiClickView;

  private View llTaskClickView;

  private View rlTaskClickView;

  public ExerciseFragment_ViewBinding(final ExerciseFragment target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.listTimes = Utils.findRequiredViewAsType(source, R.id.list_times, "field 'listTimes'", RecyclerView.class);
    target.listCourse = Utils.findRequiredViewAsType(source, R.id.list_course, "field 'listCourse'", RecyclerView.class);
    target.ivTearcher = Utils.findRequiredViewAsType(source, R.id.iv_tearcher, "field 'ivTearcher'", CircleImageView.class);
    target.tvTearcher = Utils.findRequiredViewAsType(source, R.id.tv_tearcher, "field 'tvTearcher'", TextView.class);
    target.tvDianpinMsg = Utils.findRequiredViewAsType(source, R.id.tv_dianpin_msg, "field 'tvDianpinMsg'", TextView.class);
    target.tvDianpinTime = Utils.findRequiredViewAsType(source, R.id.tv_dianpin_time, "field 'tvDianpinTime'", TextView.class);
    // findRequiredView returns a plain View with no cast, so the tvCount and tv_nomsg fields must
    // accept a View rather than a TextView.
    target.tvCount = Utils.findRequiredView(source, R.id.tv_msg_count, "field 'tvCount'");
    target.tv_nomsg = Utils.findRequiredView(source, R.id.rl_nomsg, "field 'tv_nomsg'");
    target.tvTaskTime = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'tvTaskTime'", TextView.class);
    target.btnTask = Utils.findRequiredViewAsType(source, R.id.btn_task, "field 'btnTask'", TextView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_start_task, "field 'tvTask'", TextView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    // The description names both the field and the handler method, so a lookup failure reports
    // both bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.rl_dianpin, "field 'dianpin' and method 'onRlDianpinClicked'");
    target.dianpin = Utils.castView(view, R.id.rl_dianpin, "field 'dianpin'", RelativeLayout.class);
    dianpinClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before it forwards to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlDianpinClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xiaoxi, "field 'xiaoxi' and method 'onIvXiaoxiClicked'");
    target.xiaoxi = Utils.castView(view, R.id.iv_xiaoxi, "field 'xiaoxi'", ImageView.class);
    xiaoxiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvXiaoxiClicked();
      }
    });
    // ll_task is bound for its click only, so no fragment field receives it and only the listener
    // has to be undone later.
    view = Utils.findRequiredView(source, R.id.ll_task, "method 'onViewClicked'");
    llTaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_task, "method 'onTaskClicked'");
    rlTaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTaskClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExerciseFragment target = this.target;
    // A second unbind() call fails fast here instead of dereferencing the click views that the
    // first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.banner = null;
    target.tvTime = null;
    target.listTimes = null;
    target.listCourse = null;
    target.ivTearcher = null;
    target.tvTearcher = null;
    target.tvDianpinMsg = null;
    target.tvDianpinTime = null;
    target.tvCount = null;
    target.tv_nomsg = null;
    target.tvTaskTime = null;
    target.btnTask = null;
    target.tvTask = null;
    target.tvCourse = null;
    target.dianpin = null;
    target.xiaoxi = null;

    // The listeners are removed as well as the references, because each listener holds the
    // fragment as its target.
    dianpinClickView.setOnClickListener(null);
    dianpinClickView = null;
    xiaoxiClickView.setOnClickListener(null);
    xiaoxiClickView = null;
    llTaskClickView.setOnClickListener(null);
    llTaskClickView = null;
    rlTaskClickView.setOnClickListener(null);
    rlTaskClickView = null;
  }
}
