/*
 * Binds MessageDetailTypeActivity2's title, refresh layout, empty-state group and message list
 * into the activity's fields, and routes ll_back clicks to its no-argument onViewClicked. unbind
 * clears those fields and detaches the back listener, and it throws if called twice.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class MessageDetailTypeActivity2_ViewBinding implements Unbinder {
  private MessageDetailTypeActivity2 target;

  private View llBackView;

  public MessageDetailTypeActivity2_ViewBinding(MessageDetailTypeActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType throws if its id is absent from source or the view has another
   * type, so the layout must contain all five ids.
   */
  public MessageDetailTypeActivity2_ViewBinding(final MessageDetailTypeActivity2 target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.swipeList = Utils.findRequiredViewAsType(source, R.id.swipe_list, "field 'swipeList'", SwipeRefreshLayout.class);
    target.nulltip = Utils.findRequiredViewAsType(source, R.id.nulltip, "field 'nulltip'", Group.class);
    target.msglist = Utils.findRequiredViewAsType(source, R.id.msglist, "field 'msglist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // ll_back is not stored in an activity field. It is kept in llBackView only so unbind can
    // remove this debounced listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessageDetailTypeActivity2 target = this.target;
    // target is nulled on the first unbind, so a repeated call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.swipeList = null;
    target.nulltip = null;
    target.msglist = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
