package com.melveren.pianoclass_student.activity.qupu;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.melveren.pianoclass_student.R;

public class QupuBookDetailTaskActivity_ViewBinding implements Unbinder {
  private QupuBookDetailTaskActivity target;

  private View view_iv_back2;

  private View view_iv_piano_connection;

  private View view_tv_right;

  private View view_fl_jiepai;

  private View view_fl_shipin;

  private View view_fl_midi;

  private View view_fl_mp3;

  public QupuBookDetailTaskActivity_ViewBinding(QupuBookDetailTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QupuBookDetailTaskActivity_ViewBinding(final QupuBookDetailTaskActivity target, View source) {
    this.target = target;

    View view;
    target.rlPlay = Utils.findRequiredView(source, R.id.rl_play, "field 'rlPlay'");
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_piano_connection, "field 'ivPianoConnection' and method 'onViewClicked'");
    target.ivPianoConnection = Utils.castView(view, R.id.iv_piano_connection, "field 'ivPianoConnection'", TextView.class);
    view_iv_piano_connection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'ivRight2'", TextView.class);
    target.fl_full = Utils.findRequiredView(source, R.id.app_video_box, "field 'fl_full'");
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvCode1 = Utils.findRequiredViewAsType(source, R.id.tv_code1, "field 'tvCode1'", TextView.class);
    target.app_video_top_box = Utils.findRequiredView(source, R.id.app_video_top_box, "field 'app_video_top_box'");
    target.app_video_finish = Utils.findRequiredView(source, R.id.app_video_finish, "field 'app_video_finish'");
    target.tvJiepai = Utils.findRequiredViewAsType(source, R.id.tv_jiepai, "field 'tvJiepai'", CheckBox.class);
    target.tvShipin = Utils.findRequiredViewAsType(source, R.id.tv_shipin, "field 'tvShipin'", CheckBox.class);
    target.tvMidi = Utils.findRequiredViewAsType(source, R.id.tv_midi, "field 'tvMidi'", CheckBox.class);
    target.tvMp3 = Utils.findRequiredViewAsType(source, R.id.tv_mp3, "field 'tvMp3'", CheckBox.class);
    target.tvPages = Utils.findRequiredViewAsType(source, R.id.tv_pages, "field 'tvPages'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back2, "method 'onBackClicked'");
    view_iv_back2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view_tv_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_jiepai, "method 'onViewClicked'");
    view_fl_jiepai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_shipin, "method 'onViewClicked'");
    view_fl_shipin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_midi, "method 'onViewClicked'");
    view_fl_midi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_mp3, "method 'onViewClicked'");
    view_fl_mp3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QupuBookDetailTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPlay = null;
    target.viewPage = null;
    target.toolbarTitle = null;
    target.ivPianoConnection = null;
    target.ivRight2 = null;
    target.fl_full = null;
    target.tvCode = null;
    target.tvCode1 = null;
    target.app_video_top_box = null;
    target.app_video_finish = null;
    target.tvJiepai = null;
    target.tvShipin = null;
    target.tvMidi = null;
    target.tvMp3 = null;
    target.tvPages = null;

    view_iv_back2.setOnClickListener(null);
    view_iv_back2 = null;
    view_iv_piano_connection.setOnClickListener(null);
    view_iv_piano_connection = null;
    view_tv_right.setOnClickListener(null);
    view_tv_right = null;
    view_fl_jiepai.setOnClickListener(null);
    view_fl_jiepai = null;
    view_fl_shipin.setOnClickListener(null);
    view_fl_shipin = null;
    view_fl_midi.setOnClickListener(null);
    view_fl_midi = null;
    view_fl_mp3.setOnClickListener(null);
    view_fl_mp3 = null;
  }
}
