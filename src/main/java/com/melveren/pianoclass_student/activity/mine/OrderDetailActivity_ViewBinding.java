/*
 * Connects OrderDetailActivity's annotated fields and click handler to views. The one-argument
 * constructor uses the window's decor view as the source; the two-argument one looks up every
 * required view by id, assigns it to the matching field, and attaches debounced listeners to
 * ll_back and tv_cance that both call onViewClicked. unbind reverses this, clearing fields and
 * listeners; it may run only once, since a second call finds target null and throws.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the activity's fields; unbind sets it to null.
   */
  private OrderDetailActivity target;

  /**
   * Kept so unbind can detach the listener.
   */
  private View llBackView;

  private View tvCanceView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the window root, so every id in the content layout is found; this must run
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field if the id is missing or the
    // view has another type, so layout and fields must stay in step.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvRealityJine = Utils.findRequiredViewAsType(source, R.id.tv_reality_jine, "field 'tvRealityJine'", TextView.class);
    target.tvRealityPrice = Utils.findRequiredViewAsType(source, R.id.tv_reality_price, "field 'tvRealityPrice'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPayTname = Utils.findRequiredViewAsType(source, R.id.tv_pay_tname, "field 'tvPayTname'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProductJine = Utils.findRequiredViewAsType(source, R.id.tv_product_jine, "field 'tvProductJine'", TextView.class);
    // Fields declared as plain View use findRequiredView, which checks presence but not type.
    target.rlPay = Utils.findRequiredView(source, R.id.rl_pay, "field 'rlPay'");
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.tv_beizhu_name = Utils.findRequiredView(source, R.id.tv_beizhu_name, "field 'tv_beizhu_name'");
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.listCourse = Utils.findRequiredViewAsType(source, R.id.list_course, "field 'listCourse'", RecyclerView.class);
    target.llPayTime = Utils.findRequiredView(source, R.id.ll_pay_time, "field 'llPayTime'");
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, which keeps a fast
    // double tap from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cance, "method 'onViewClicked'");
    tvCanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so a late network callback touching them
    // would fail.
    target.toolbarTitle = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvDiscountPrice = null;
    target.tvRealityJine = null;
    target.tvRealityPrice = null;
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.tvPayTname = null;
    target.tvPayType = null;
    target.tvType = null;
    target.ivType = null;
    target.tvName = null;
    target.tvProductJine = null;
    target.rlPay = null;
    target.v1 = null;
    target.tv_beizhu_name = null;
    target.tvBeizhu = null;
    target.listCourse = null;
    target.llPayTime = null;
    target.tvPayTime = null;

    // Listeners are removed before the references are dropped so the views stop calling back into
    // the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvCanceView.setOnClickListener(null);
    tvCanceView = null;
  }
}
