/*
 * Connects WXPayEntryActivity's annotated view fields and click handlers to the inflated layout,
 * and disconnects them again in unbind. The constructor looks up each required view by id, assigns
 * it to the activity, and keeps the two clickable views so their listeners can be removed later.
 * unbind clears every field and listener once, and a second call is rejected.
 */
package com.melveren.pianoclass_student.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  private View tvConfigView;
  private View llBackView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * this runs, as onCreateOriginal does.
   */
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of a different type throws here, naming the field in the message.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvPopPrice = Utils.findRequiredViewAsType(source, R.id.tv_pop_price, "field 'tvPopPrice'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPayTname = Utils.findRequiredViewAsType(source, R.id.tv_pay_tname, "field 'tvPayTname'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    // tv_config is both a field and a click target, so it is found once, cast for the field and
    // kept as tvConfigView.
    view = Utils.findRequiredView(source, R.id.tv_config, "field 'tvConfig' and method 'onTvConfigClicked'");
    target.tvConfig = Utils.castView(view, R.id.tv_config, "field 'tvConfig'", TextView.class);
    tvConfigView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so
    // onTvConfigClicked does not launch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvConfigClicked();
      }
    });
    // ll_back has no field; it is kept only so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onLlBackClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // Clearing target first means a second unbind fails here instead of touching already-cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvResult = null;
    target.tvMsg = null;
    target.tvPopPrice = null;
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.tvPayTname = null;
    target.tvPayType = null;
    target.tvConfig = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    tvConfigView.setOnClickListener(null);
    tvConfigView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
