/*
 * Wires KejianDetailActivity's fields to views found under a root view, and attaches debounced
 * click handlers that forward to the activity's methods. The constructor must run after the
 * activity's layout is in place, because every lookup is required and fails if the id is absent or
 * the view is of another type. References to each clicked view are kept here as well, so unbind
 * can detach their listeners after it clears the activity's fields. unbind can run only once.
 */
package com.melveren.pianoclass_student.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class KejianDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private KejianDetailActivity target;

  /**
   * Click-target views are held apart from the activity's fields so unbind can remove their
   * listeners. ll_back, fl_jiepai, iv_play_close and the three fl_ views have no matching activity
   * field, so these fields are the only references kept to them.
   */
  private View viewIvRight;

  private View viewIvPptPlay;

  private View viewIvPlayClose;

  private View viewIvRotate;

  private View viewFlJiepai;

  private View viewLlBack;

  private View viewFlMidi;

  private View viewFlMp3;

  private View viewFlShipin;

  public KejianDetailActivity_ViewBinding(KejianDetailActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public KejianDetailActivity_ViewBinding(final KejianDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not found or the view is not of the named type; the
    // quoted string names the field in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvPages = Utils.findRequiredViewAsType(source, R.id.tv_pages, "field 'tvPages'", TextView.class);
    // iv_right is looked up once as a plain View and then cast, so the same instance serves both
    // the ivRight field and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onRightClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been released, so a quick double tap reaches onRightClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", CheckBox.class);
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tvPlayTime'", TextView.class);
    // rlPlay and the other fields filled by findRequiredView are only checked for presence, and
    // are stored without a type cast.
    target.rlPlay = Utils.findRequiredView(source, R.id.rl_play, "field 'rlPlay'");
    target.tvMidi = Utils.findRequiredViewAsType(source, R.id.tv_midi, "field 'tvMidi'", CheckBox.class);
    target.tvShipin = Utils.findRequiredViewAsType(source, R.id.tv_shipin, "field 'tvShipin'", CheckBox.class);
    target.tvMp3 = Utils.findRequiredViewAsType(source, R.id.tv_mp3, "field 'tvMp3'", CheckBox.class);
    target.tvJiepai = Utils.findRequiredViewAsType(source, R.id.tv_jiepai, "field 'tvJiepai'", CheckBox.class);
    target.app_video_box = Utils.findRequiredView(source, R.id.app_video_box, "field 'app_video_box'");
    target.fl_full = Utils.findRequiredView(source, R.id.fl_full, "field 'fl_full'");
    target.app_video_top_box = Utils.findRequiredView(source, R.id.app_video_top_box, "field 'app_video_top_box'");
    target.app_video_finish = Utils.findRequiredView(source, R.id.app_video_finish, "field 'app_video_finish'");
    target.rgAudio = Utils.findRequiredView(source, R.id.rg_audio, "field 'rgAudio'");
    target.tvXunhuan = Utils.findRequiredViewAsType(source, R.id.tv_xunhuan, "field 'tvXunhuan'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_rotate, "field 'ivRotate' and method 'onIvRotateClicked'");
    target.ivRotate = Utils.castView(view, R.id.iv_rotate, "field 'ivRotate'", ImageView.class);
    viewIvRotate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other single-view handlers, onIvRotateClicked receives the clicked view.
        target.onIvRotateClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pptplay, "field 'ivPptPlay' and method 'onPptplayClicked'");
    target.ivPptPlay = Utils.castView(view, R.id.iv_pptplay, "field 'ivPptPlay'", ImageView.class);
    viewIvPptPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPptplayClicked();
      }
    });
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    // Views bound only for a click handler, such as ll_back, are kept in the local field alone;
    // the activity gets no reference to them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_jiepai, "method 'onClickJiepai'");
    viewFlJiepai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickJiepai();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_close, "method 'onCloseClicked'");
    viewIvPlayClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    // fl_midi, fl_shipin and fl_mp3 all route to the same onViewClicked(View), so that method has
    // to tell them apart by the view passed in, for example by its id.
    view = Utils.findRequiredView(source, R.id.fl_midi, "method 'onViewClicked'");
    viewFlMidi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_shipin, "method 'onViewClicked'");
    viewFlShipin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_mp3, "method 'onViewClicked'");
    viewFlMp3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    KejianDetailActivity target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.toolbarTitle = null;
    target.tvPages = null;
    target.ivRight = null;
    target.tvName = null;
    target.tvPlay = null;
    target.tvPlayTime = null;
    target.rlPlay = null;
    target.tvMidi = null;
    target.tvShipin = null;
    target.tvMp3 = null;
    target.tvJiepai = null;
    target.app_video_box = null;
    target.fl_full = null;
    target.app_video_top_box = null;
    target.app_video_finish = null;
    target.rgAudio = null;
    target.tvXunhuan = null;
    target.ivRotate = null;
    target.ivPptPlay = null;
    target.rl_top = null;

    // Removing the listeners stops the views from holding the anonymous handlers, each of which
    // captures the activity.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvRotate.setOnClickListener(null);
    viewIvRotate = null;
    viewIvPptPlay.setOnClickListener(null);
    viewIvPptPlay = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewFlJiepai.setOnClickListener(null);
    viewFlJiepai = null;
    viewIvPlayClose.setOnClickListener(null);
    viewIvPlayClose = null;
    viewFlMidi.setOnClickListener(null);
    viewFlMidi = null;
    viewFlShipin.setOnClickListener(null);
    viewFlShipin = null;
    viewFlMp3.setOnClickListener(null);
    viewFlMp3 = null;
  }
}
