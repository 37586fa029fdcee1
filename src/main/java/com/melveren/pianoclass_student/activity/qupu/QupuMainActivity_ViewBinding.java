/*
 * Binds QupuMainActivity to its layout. The constructor stores five required views in the
 * activity's fields. It wires debounced clicks on tv_right, ll_back and linearLayout_seach to
 * onRightClicked, onBackClicked and onViewClicked. tv_right is both a field and a click source, so
 * it is looked up once and then cast to TextView. unbind nulls the fields, detaches all three
 * listeners and throws if called twice.
 */
package com.melveren.pianoclass_student.activity.qupu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class QupuMainActivity_ViewBinding implements Unbinder {
  private QupuMainActivity target;

  /**
   * Keeps tv_right separately from target.tvRight, so unbind can still reach the view after that
   * field is nulled.
   */
  private View tvRightView;

  private View llBack;

  private View linearLayoutSeach;

  public QupuMainActivity_ViewBinding(QupuMainActivity target) {
    // Views are searched under the decor view, so onCreateOriginal calls ButterKnife.bind after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public QupuMainActivity_ViewBinding(final QupuMainActivity target, View source) {
    this.target = target;

    View view;
    target.clean = Utils.findRequiredViewAsType(source, R.id.clean, "field 'clean'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onRightClicked'");
    // castView fails with this description if the view is not a TextView.
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClicked();
      }
    });
    target.listTop = Utils.findRequiredViewAsType(source, R.id.list_top, "field 'listTop'", RecyclerView.class);
    target.vpCircleWorks = Utils.findRequiredViewAsType(source, R.id.vp_circle_works, "field 'vpCircleWorks'", ViewPager.class);
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg_1, "field 'rg1'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackClicked'");
    llBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // This view has no field in the activity and is kept only to detach its listener later.
    view = Utils.findRequiredView(source, R.id.linearLayout_seach, "method 'onViewClicked'");
    linearLayoutSeach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QupuMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeated unbind throws at the check above rather than
    // dereferencing views that are already null.
    this.target = null;

    target.clean = null;
    target.tvRight = null;
    target.listTop = null;
    target.vpCircleWorks = null;
    target.rg1 = null;

    // The listeners hold the final target reference, so detaching them releases the activity from
    // these views.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llBack.setOnClickListener(null);
    llBack = null;
    linearLayoutSeach.setOnClickListener(null);
    linearLayoutSeach = null;
  }
}
