/*
 * Binds the profile screen's views and click handlers to a MineFragment and releases them on
 * request. The constructor finds each required view by id, assigns it to a fragment field,
 * possibly with a cast to a concrete type, and gives fourteen views a debounced click listener
 * that calls one fragment method each. Some views are bound only for clicks and get no field.
 * unbind() reverses this once: it nulls the target's fields, clears every listener and forgets the
 * stored views, and a second call throws.
 */
package com.melveren.pianoclass_student.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

import ysgq.yuehyf.com.customview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * This is the single marker of bound state; unbind() reads it, then nulls it before it clears
   * anything else.
   */
  private MineFragment target;

  /**
   * Every ...ClickView field holds a view that carries a listener, kept solely so unbind() can
   * detach it.
   */
  private View headClickView;

  private View pianoConnectionClickView;

  private View yuekeClickView;

  private View orderClickView;

  private View countClickView;

  private View classStatisticsClickView;

  private View playPianoClickView;

  private View practiceReportClickView;

  private View jiuCuoClickView;

  private View xitongClickView;

  private View myPianoClickView;

  private View videoSettingClickView;

  private View fruitClickView;

  private View mySetClickView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    // rl_bg is looked up without a type, so the field receives the view as a plain View.
    target.rl_bg = Utils.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'");
    // When one id backs both a field and a click method, it is looked up once, cast for the field
    // and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onHeadClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    headClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeadClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'tvDianzan'", TextView.class);
    target.tvFlower = Utils.findRequiredViewAsType(source, R.id.tv_flower, "field 'tvFlower'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_piano_connection, "field 'ivPianoConnection' and method 'onViewClicked'");
    // The iv_piano_connection view is cast to TextView, so the fragment field must be of that
    // type, and the layout must supply a TextView here or the cast fails.
    target.ivPianoConnection = Utils.castView(view, R.id.iv_piano_connection, "field 'ivPianoConnection'", TextView.class);
    pianoConnectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
    target.tvGiveCount = Utils.findRequiredViewAsType(source, R.id.tv_give_count, "field 'tvGiveCount'", TextView.class);
    target.tvOverCount = Utils.findRequiredViewAsType(source, R.id.tv_over_count, "field 'tvOverCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yueke, "field 'yueke' and method 'onYuekeClicked'");
    // No cast is made here, so yueke, rlOrder, llCount and llClassStatistics are stored as plain
    // View fields while still getting click listeners.
    target.yueke = view;
    yuekeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYuekeClicked();
      }
    });
    target.tvSaveCount = Utils.findRequiredViewAsType(source, R.id.tv_save_count, "field 'tvSaveCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order, "field 'rlOrder' and method 'onRlOrderClicked'");
    target.rlOrder = view;
    orderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlOrderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_count, "field 'llCount' and method 'onCountClicked'");
    target.llCount = view;
    countClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCountClicked();
      }
    });
    // rlReward and line are looked up without a type and have no click handler.
    target.rlReward = Utils.findRequiredView(source, R.id.rl_reward, "field 'rlReward'");
    view = Utils.findRequiredView(source, R.id.ll_class_statistics, "field 'llClassStatistics' and method 'goClassStatistics'");
    target.llClassStatistics = view;
    classStatisticsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goClassStatistics();
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // The views from here on are bound for clicks only; the description therefore names just the
    // method, and unbind() has no field to clear for them.
    view = Utils.findRequiredView(source, R.id.rl_play_piano, "method 'onPlayPianoClicked'");
    playPianoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayPianoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.practice_report, "method 'onPractice_ReportClicked'");
    practiceReportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPractice_ReportClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jiucuo, "method 'onRlJiuCuoClicked'");
    jiuCuoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlJiuCuoClicked();
      }
    });
    // The rl_xitong view is routed to onShexiangtouClicked, so the id and the handler name differ
    // here.
    view = Utils.findRequiredView(source, R.id.rl_xitong, "method 'onShexiangtouClicked'");
    xitongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShexiangtouClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mypiano, "method 'onMyPianoClicked'");
    myPianoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyPianoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_setting, "method 'onVideoClicked'");
    videoSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fruit, "method 'onRlFruitClicked'");
    fruitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlFruitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_set, "method 'onRlMySetClicked'");
    mySetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlMySetClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A repeat call throws, because the click views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views that were assigned to fields are nulled on the target; the click-only views are
    // handled in the listener loop below.
    target.ivNew = null;
    target.rl_bg = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvDianzan = null;
    target.tvFlower = null;
    target.ivPianoConnection = null;
    target.tvBuyCount = null;
    target.tvGiveCount = null;
    target.tvOverCount = null;
    target.yueke = null;
    target.tvSaveCount = null;
    target.rlOrder = null;
    target.llCount = null;
    target.rlReward = null;
    target.llClassStatistics = null;
    target.line = null;

    // Each listener captures the fragment, so it is cleared before the view reference is dropped.
    headClickView.setOnClickListener(null);
    headClickView = null;
    pianoConnectionClickView.setOnClickListener(null);
    pianoConnectionClickView = null;
    yuekeClickView.setOnClickListener(null);
    yuekeClickView = null;
    orderClickView.setOnClickListener(null);
    orderClickView = null;
    countClickView.setOnClickListener(null);
    countClickView = null;
    classStatisticsClickView.setOnClickListener(null);
    classStatisticsClickView = null;
    playPianoClickView.setOnClickListener(null);
    playPianoClickView = null;
    practiceReportClickView.setOnClickListener(null);
    practiceReportClickView = null;
    jiuCuoClickView.setOnClickListener(null);
    jiuCuoClickView = null;
    xitongClickView.setOnClickListener(null);
    xitongClickView = null;
    myPianoClickView.setOnClickListener(null);
    myPianoClickView = null;
    videoSettingClickView.setOnClickListener(null);
    videoSettingClickView = null;
    fruitClickView.setOnClickListener(null);
    fruitClickView = null;
    mySetClickView.setOnClickListener(null);
    mySetClickView = null;
  }
}
