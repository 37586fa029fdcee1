/*
 * Connects ShexiangtoushuomingActivity's annotated fields and click handler to views. The
 * constructor finds toolbar_title and app_video_top_box in a source view. It also puts debounced
 * click listeners on ll_back and btn_right, and both call onViewClicked with the clicked view.
 * unbind reverses this once by nulling the fields and removing the listeners.
 */
package com.melveren.pianoclass_student.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class ShexiangtoushuomingActivity_ViewBinding implements Unbinder {
  private ShexiangtoushuomingActivity target;

  private View llBackView;

  private View btnRightView;

  public ShexiangtoushuomingActivity_ViewBinding(ShexiangtoushuomingActivity target) {
    // With no source given, lookups start from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ShexiangtoushuomingActivity_ViewBinding(final ShexiangtoushuomingActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.app_video_top_box = Utils.findRequiredView(source, R.id.app_video_top_box, "field 'app_video_top_box'");
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    // Each clicked view is kept so that unbind can detach its listener.
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onViewClicked'");
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShexiangtoushuomingActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.app_video_top_box = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
