/*
 * Connects ShexiangtoushuomingActivity to its views with ButterKnife. The constructor looks up the
 * title text, the top video box and the two clickable views under the given root, and routes both
 * clicks to onViewClicked. unbind reverses this once, clearing the fields and listeners.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class ShexiangtoushuomingActivity_ViewBinding implements Unbinder {
  private ShexiangtoushuomingActivity target;

  private View llBackView;

  private View btnRightView;

  @UiThread
  public ShexiangtoushuomingActivity_ViewBinding(ShexiangtoushuomingActivity target) {
    // The single-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShexiangtoushuomingActivity_ViewBinding(final ShexiangtoushuomingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.app_video_top_box = Utils.findRequiredView(source, R.id.app_video_top_box, "field 'app_video_top_box'");
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step is posted, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onViewClicked'");
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShexiangtoushuomingActivity target = this.target;
    // A second unbind fails at once instead of clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.app_video_top_box = null;

    // Removing the listeners stops the stored views from holding the activity through their click
    // callbacks.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
