/*
 * Wires a QupuListActivity to its layout. Five required views are looked up by id and stored in
 * the activity's fields. Debounced click listeners on btn_send and ll_back forward to
 * onBtnSendClicked and onBackClicked. unbind clears the target first, then nulls those fields and
 * removes both listeners. Because target is cleared, calling unbind again on the same binding
 * throws IllegalStateException.
 */
package com.melveren.pianoclass_student.activity.qupu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.view.WrapRecyclerView;

public class QupuListActivity_ViewBinding implements Unbinder {
  private QupuListActivity target;

  /**
   * The activity has no field for the send view, so it is kept here for unbind to detach its
   * listener.
   */
  private View btnSend;

  private View llBack;

  public QupuListActivity_ViewBinding(QupuListActivity target) {
    // The views are found under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public QupuListActivity_ViewBinding(final QupuListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.flContener = Utils.findRequiredViewAsType(source, R.id.fl_contener, "field 'flContener'", FrameLayout.class);
    target.recyclelist = Utils.findRequiredViewAsType(source, R.id.recyclelist, "field 'recyclelist'", WrapRecyclerView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTop = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    // If the view is absent, the lookup fails and its message quotes this handler description.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onBtnSendClicked'");
    btnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackClicked'");
    llBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QupuListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above, before it touches the
    // views.
    this.target = null;

    target.toolbarTitle = null;
    target.flContener = null;
    target.recyclelist = null;
    target.tvRight = null;
    target.rlTop = null;

    btnSend.setOnClickListener(null);
    btnSend = null;
    llBack.setOnClickListener(null);
    llBack = null;
  }
}
