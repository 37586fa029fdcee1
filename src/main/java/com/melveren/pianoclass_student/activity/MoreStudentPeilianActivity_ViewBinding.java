package com.melveren.pianoclass_student.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.herewhite.sdk.WhiteboardView;
import com.qiniu.droid.rtc.QNSurfaceView;
import pl.droidsonroids.gif.GifImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

/**
 * Connects views in the activity's layout to its fields and click handlers, and unbind() undoes
 * this. Each instance binds one target, once.
 */
public class MoreStudentPeilianActivity_ViewBinding implements Unbinder {
  private MoreStudentPeilianActivity target;

  private View llChangecameraClickView;

  private View backClickView;

  private View pianoConnectClickView;

  private View ivHandClickView;

  private View ivFanzhuanClickView;

  private View llLocalClickView;

  public MoreStudentPeilianActivity_ViewBinding(MoreStudentPeilianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreStudentPeilianActivity_ViewBinding(final MoreStudentPeilianActivity target, View source) {
    this.target = target;

    View view;
    target.localSurfaceView2 = Utils.findRequiredViewAsType(source, R.id.local_surface_view2, "field 'localSurfaceView2'", QNSurfaceView.class);
    target.remoteSurfaceView2 = Utils.findRequiredViewAsType(source, R.id.remote_surface_view2, "field 'remoteSurfaceView2'", QNSurfaceView.class);
    target.bt_yunyin = Utils.findRequiredViewAsType(source, R.id.bt_yunyin, "field 'bt_yunyin'", Button.class);
    target.bt_yunyin2 = Utils.findRequiredViewAsType(source, R.id.bt_yunyin2, "field 'bt_yunyin2'", Button.class);
    target.tvTearcherNetwork = Utils.findRequiredViewAsType(source, R.id.networktip, "field 'tvTearcherNetwork'", TextView.class);
    target.tvStudentNetwork = Utils.findRequiredViewAsType(source, R.id.other_networktip, "field 'tvStudentNetwork'", TextView.class);
    target.white = Utils.findRequiredViewAsType(source, R.id.white, "field 'white'", WhiteboardView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.iv_hand, "field 'ivHand' and method 'onHandClicked'");
    target.ivHand = Utils.castView(view, R.id.iv_hand, "field 'ivHand'", CheckBox.class);
    ivHandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandClicked();
      }
    });
    target.tvHand = Utils.findRequiredViewAsType(source, R.id.tv_hand, "field 'tvHand'", CheckBox.class);
    target.btnQupu = Utils.findRequiredView(source, R.id.ll_showqupu, "field 'btnQupu'");
    target.rlWhite = Utils.findRequiredViewAsType(source, R.id.rl_white, "field 'rlWhite'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.piano_connect, "field 'pianoConnect' and method 'onViewClicked'");
    target.pianoConnect = Utils.castView(view, R.id.piano_connect, "field 'pianoConnect'", ImageButton.class);
    pianoConnectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvConnect = Utils.findRequiredViewAsType(source, R.id.tv_piano_connection, "field 'tvConnect'", TextView.class);
    target.networdBad = Utils.findRequiredViewAsType(source, R.id.netword_bad, "field 'networdBad'", Button.class);
    target.pageshow = Utils.findRequiredViewAsType(source, R.id.pageshow, "field 'pageshow'", TextView.class);
    target.showzan = Utils.findRequiredViewAsType(source, R.id.showzan, "field 'showzan'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_changecamera, "method 'onclickChangeCamera'");
    llChangecameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickChangeCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fanzhuan, "method 'onclickFanzhuan'");
    ivFanzhuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickFanzhuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_local, "method 'onclickLocal'");
    llLocalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickLocal();
      }
    });
  }

  @Override
  public void unbind() {
    MoreStudentPeilianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.localSurfaceView2 = null;
    target.remoteSurfaceView2 = null;
    target.bt_yunyin = null;
    target.bt_yunyin2 = null;
    target.tvTearcherNetwork = null;
    target.tvStudentNetwork = null;
    target.white = null;
    target.chronometer = null;
    target.ivHand = null;
    target.tvHand = null;
    target.btnQupu = null;
    target.rlWhite = null;
    target.pianoConnect = null;
    target.tvConnect = null;
    target.networdBad = null;
    target.pageshow = null;
    target.showzan = null;

    llChangecameraClickView.setOnClickListener(null);
    llChangecameraClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    pianoConnectClickView.setOnClickListener(null);
    pianoConnectClickView = null;
    ivHandClickView.setOnClickListener(null);
    ivHandClickView = null;
    ivFanzhuanClickView.setOnClickListener(null);
    ivFanzhuanClickView = null;
    llLocalClickView.setOnClickListener(null);
    llLocalClickView = null;
  }
}
