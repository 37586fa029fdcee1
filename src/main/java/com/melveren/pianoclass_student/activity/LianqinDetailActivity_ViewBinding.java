/*
 * Binds LianqinDetailActivity's toolbar title and list views from a root view, and forwards
 * debounced clicks on ll_back to onViewClicked, which finishes the activity. unbind clears those
 * fields and the listener, and it may be called only once.
 */
package com.melveren.pianoclass_student.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.view.WrapRecyclerView;

public class LianqinDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind throws.
   */
  private LianqinDetailActivity target;

  /**
   * ll_back has no activity field, so this is the only reference used to remove its listener.
   */
  private View viewLlBack;

  public LianqinDetailActivity_ViewBinding(LianqinDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LianqinDetailActivity_ViewBinding(final LianqinDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Throws if recyclelist is missing or is not a WrapRecyclerView.
    target.recyclelist = Utils.findRequiredViewAsType(source, R.id.recyclelist, "field 'recyclelist'", WrapRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LianqinDetailActivity target = this.target;
    // Guards against a second unbind, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.recyclelist = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
