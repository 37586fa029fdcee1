/*
 * Binds LianqinTopActivity's toolbar title and RecyclerView from a root view, and forwards
 * debounced clicks on ll_back to onViewClicked, which finishes the activity. unbind clears the
 * fields and removes the listener, and it may run only once.
 */
package com.melveren.pianoclass_student.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class LianqinTopActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes any later unbind throw.
   */
  private LianqinTopActivity target;

  /**
   * ll_back is kept only here, since the activity has no field for it, so unbind can detach its
   * listener.
   */
  private View viewLlBack;

  public LianqinTopActivity_ViewBinding(LianqinTopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LianqinTopActivity_ViewBinding(final LianqinTopActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Throws if recyclelist is missing or is not a RecyclerView, the type the activity's field
    // expects.
    target.recyclelist = Utils.findRequiredViewAsType(source, R.id.recyclelist, "field 'recyclelist'", RecyclerView.class);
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
    LianqinTopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.recyclelist = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
