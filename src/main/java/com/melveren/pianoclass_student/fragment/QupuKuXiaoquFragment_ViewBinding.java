/*
 * Connects the fragment's five view fields and its retry button to views found by id in the bound
 * root view, and undoes all of it in unbind. The constructor fails if any required view is missing
 * or has the wrong type, and unbind may run only once per binding.
 */
package com.melveren.pianoclass_student.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.view.WrapRecyclerView;

public class QupuKuXiaoquFragment_ViewBinding implements Unbinder {
  private QupuKuXiaoquFragment target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View btnSendView;

  public QupuKuXiaoquFragment_ViewBinding(final QupuKuXiaoquFragment target, View source) {
    this.target = target;

    View view;
    target.tvNomsg = Utils.findRequiredViewAsType(source, R.id.tv_nomsg, "field 'tvNomsg'", TextView.class);
    target.swipeList = Utils.findRequiredViewAsType(source, R.id.swipe_list, "field 'swipeList'", SwipeRefreshLayout.class);
    target.flContener = Utils.findRequiredViewAsType(source, R.id.fl_contener, "field 'flContener'", FrameLayout.class);
    target.rlNomsg = Utils.findRequiredViewAsType(source, R.id.rl_nomsg, "field 'rlNomsg'", RelativeLayout.class);
    target.recyclerOrganizationLearning = Utils.findRequiredViewAsType(source, R.id.recyclelist, "field 'recyclerOrganizationLearning'", WrapRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onBtnSendClicked'");
    btnSendView = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding to
    // onBtnSendClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSendClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QupuKuXiaoquFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no views after its view is destroyed.
    target.tvNomsg = null;
    target.swipeList = null;
    target.flContener = null;
    target.rlNomsg = null;
    target.recyclerOrganizationLearning = null;

    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
