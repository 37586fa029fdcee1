/*
 * Wires the close button of PlayVideoActivityLand. The view is looked up in the given source, or
 * in the window's decor view by default, and a debounced click calls onViewClicked. unbind removes
 * the listener and both references, and throws if called a second time.
 */
package com.melveren.pianoclass_student.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class PlayVideoActivityLand_ViewBinding implements Unbinder {
  private PlayVideoActivityLand target;

  private View viewPlayClose;

  public PlayVideoActivityLand_ViewBinding(PlayVideoActivityLand target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayVideoActivityLand_ViewBinding(final PlayVideoActivityLand target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout has no iv_play_close. The string names the bound
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_play_close, "method 'onViewClicked'");
    viewPlayClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PlayVideoActivityLand target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewPlayClose.setOnClickListener(null);
    viewPlayClose = null;
  }
}
