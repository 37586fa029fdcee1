/*
 * Binds the annotated fields of ShexiangtouDetectionActivity to views and its three click methods
 * to views, using ButterKnife's helpers, and undoes all of it in unbind. The constructor looks up
 * each view once, assigns the field and keeps the clickable views so unbind can detach their
 * listeners.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.MyGLSurfaceView;

/**
 * Holds the bound activity until unbind; a null target marks the binding as cleared.
 */
public class ShexiangtouDetectionActivity_ViewBinding implements Unbinder {
  private ShexiangtouDetectionActivity target;

  private View btnLeftView;
  private View btnRightView;
  private View ivCloseView;

  public ShexiangtouDetectionActivity_ViewBinding(ShexiangtouDetectionActivity target) {
    // Binding against the window decor view searches the whole activity layout, so it must run
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ShexiangtouDetectionActivity_ViewBinding(final ShexiangtouDetectionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field when the view is missing or of
    // the wrong type.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.localSurfaceView2 = Utils.findRequiredViewAsType(source, R.id.local_surface_view2, "field 'localSurfaceView2'", SurfaceView.class);
    target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
    target.topvideolayout = Utils.findRequiredView(source, R.id.topvideolayout, "field 'topvideolayout'");
    target.ivDian1 = Utils.findRequiredViewAsType(source, R.id.iv_dian1, "field 'ivDian1'", CheckBox.class);
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.ivDian2 = Utils.findRequiredViewAsType(source, R.id.iv_dian2, "field 'ivDian2'", CheckBox.class);
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.ivDian3 = Utils.findRequiredViewAsType(source, R.id.iv_dian3, "field 'ivDian3'", CheckBox.class);
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.ivDian4 = Utils.findRequiredViewAsType(source, R.id.iv_dian4, "field 'ivDian4'", CheckBox.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.v_two = Utils.findRequiredView(source, R.id.v_two, "field 'v_two'");
    // One lookup serves both the btnLeft field and its click handler; the view is kept so unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onBtnLeftClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    btnLeftView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it is re-enabled on the main
    // thread after a click, so rapid taps do not run the step change twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onBtnRightClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRightClicked();
      }
    });
    target.openGlSurface = Utils.findRequiredViewAsType(source, R.id.openGlSurface, "field 'openGlSurface'", MyGLSurfaceView.class);
    // iv_close has no field, only a click binding that finishes the activity.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShexiangtouDetectionActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target field is cleared first, so the views are nulled through a local copy.
    this.target = null;

    target.mToolbarTitle = null;
    target.localSurfaceView2 = null;
    target.vTop = null;
    target.vBottom = null;
    target.topvideolayout = null;
    target.ivDian1 = null;
    target.v1 = null;
    target.ivDian2 = null;
    target.v2 = null;
    target.ivDian3 = null;
    target.v3 = null;
    target.ivDian4 = null;
    target.tvTitle = null;
    target.tvCode = null;
    target.v_two = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.openGlSurface = null;

    // Detaching the listeners drops the references the click handlers hold to the activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
