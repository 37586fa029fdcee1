/*
 * Binds JiepaiSetActivity's views for ButterKnife. The constructor finds each required view in
 * source, fails if one is missing, and assigns the target's fields. It attaches debouncing click
 * listeners that forward to onYvlianClicked, onBtnSureClicked and onBackClicked. unbind clears the
 * fields and the listeners.
 */
package com.melveren.pianoclass_student.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.melveren.pianoclass_student.R;

public class JiepaiSetActivity_ViewBinding implements Unbinder {
  private JiepaiSetActivity target;

  /**
   * Views with listeners are kept so unbind can detach the listeners.
   */
  private View tvYvlianView;

  private View btnSureView;

  private View llBackView;

  /**
   * Uses the activity's decor view, so the content view must already be set, as onCreate does
   * before ButterKnife.bind.
   */
  public JiepaiSetActivity_ViewBinding(JiepaiSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiepaiSetActivity_ViewBinding(final JiepaiSetActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.llPaizi = Utils.findRequiredViewAsType(source, R.id.ll_paizi, "field 'llPaizi'", LinearLayout.class);
    // One lookup serves both the tvYvlian field and its click handler.
    view = Utils.findRequiredView(source, R.id.tv_yvlian, "field 'tvYvlian' and method 'onYvlianClicked'");
    target.tvYvlian = Utils.castView(view, R.id.tv_yvlian, "field 'tvYvlian'", TextView.class);
    tvYvlianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onYvlianClicked();
      }
    });
    target.options1 = Utils.findRequiredViewAsType(source, R.id.options1, "field 'options1'", WheelView.class);
    target.options2 = Utils.findRequiredViewAsType(source, R.id.options2, "field 'options2'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onBtnSureClicked'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnSureClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JiepaiSetActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.llPaizi = null;
    target.tvYvlian = null;
    target.options1 = null;
    target.options2 = null;

    tvYvlianView.setOnClickListener(null);
    tvYvlianView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
