/*
 * Binds the library screen's views to a QupuKuFragment and attaches one debounced click listener
 * to the btn_send view, which calls onBtnSendClicked. Each field lookup is required and typed, so
 * a missing view or a wrong type fails during construction. unbind() may run only once; it nulls
 * the six view fields, clears the listener and drops its own references, and after this the
 * fragment's null check on swipeList can detect that the view is gone.
 */
package com.melveren.pianoclass_student.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class QupuKuFragment_ViewBinding implements Unbinder {
  private QupuKuFragment target;

  /**
   * Kept only so unbind() can remove the listener from btn_send.
   */
  private View sendButtonClickView;

  public QupuKuFragment_ViewBinding(final QupuKuFragment target, View source) {
    this.target = target;

    View view;
    target.tvNomsg = Utils.findRequiredViewAsType(source, R.id.tv_nomsg, "field 'tvNomsg'", TextView.class);
    target.swipeList = Utils.findRequiredViewAsType(source, R.id.swipe_list, "field 'swipeList'", SwipeRefreshLayout.class);
    target.flContener = Utils.findRequiredViewAsType(source, R.id.fl_contener, "field 'flContener'", FrameLayout.class);
    target.rlNomsg = Utils.findRequiredViewAsType(source, R.id.rl_nomsg, "field 'rlNomsg'", RelativeLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    // btn_send has no fragment field; it is bound for its click alone.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onBtnSendClicked'");
    sendButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSendClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QupuKuFragment target = this.target;
    // A second call throws here instead of calling methods on the click view that was already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNomsg = null;
    target.swipeList = null;
    target.flContener = null;
    target.rlNomsg = null;
    target.vpContent = null;
    target.rvCategory = null;

    // The listener holds the fragment, so clearing it stops the view from keeping the fragment
    // reachable.
    sendButtonClickView.setOnClickListener(null);
    sendButtonClickView = null;
  }
}
