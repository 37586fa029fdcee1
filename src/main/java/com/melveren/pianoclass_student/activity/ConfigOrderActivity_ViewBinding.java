/*
 * Connects ConfigOrderActivity's annotated fields to the views in its layout and routes four
 * clickable views to the single onViewClicked handler. The clicked view is passed along so the
 * handler can switch on its id. The constructor fills every field and fails at the first missing
 * id or wrong type. unbind nulls the fields and detaches the listeners, and it may be called only
 * once.
 */
package com.melveren.pianoclass_student.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class ConfigOrderActivity_ViewBinding implements Unbinder {
  private ConfigOrderActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners. Of them, only
   * tv_fapiao_type is also a field on the activity, so the others are held only here.
   */
  private View view2131297285;

  private View view2131296964;

  private View view2131297693;

  private View view2131297728;

  public ConfigOrderActivity_ViewBinding(ConfigOrderActivity target) {
    // Searches from the window decor view, which requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ConfigOrderActivity_ViewBinding(final ConfigOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check in one call, and the string only
    // names the field in the error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
    target.tvProductColor = Utils.findRequiredViewAsType(source, R.id.tv_product_color, "field 'tvProductColor'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvRealityPrice = Utils.findRequiredViewAsType(source, R.id.tv_reality_price, "field 'tvRealityPrice'", TextView.class);
    // tv_fapiao_type is both a field and a click target, so it is fetched once untyped, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_fapiao_type, "field 'tvFapiaoType' and method 'onViewClicked'");
    target.tvFapiaoType = Utils.castView(view, R.id.tv_fapiao_type, "field 'tvFapiaoType'", TextView.class);
    view2131297728 = view;
    // Each listener passes p0, the clicked view, so onViewClicked can tell the four sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvConfigPrice = Utils.findRequiredViewAsType(source, R.id.tv_config_price, "field 'tvConfigPrice'", TextView.class);
    target.tvConfigCount = Utils.findRequiredViewAsType(source, R.id.tv_config_count, "field 'tvConfigCount'", TextView.class);
    target.tvInsetMsg = Utils.findRequiredViewAsType(source, R.id.tv_inset_msg, "field 'tvInsetMsg'", TextView.class);
    // ll_back, tv_config and rl_address have no fields and are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_config, "method 'onViewClicked'");
    view2131297693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    view2131297285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfigOrderActivity target = this.target;
    // The null check makes a second unbind fail instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once it is unbound.
    target.toolbarTitle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.ivPic = null;
    target.tvProductName = null;
    target.tvProductType = null;
    target.tvProductColor = null;
    target.tvAmount = null;
    target.tvProductPrice = null;
    target.tvDiscountPrice = null;
    target.tvRealityPrice = null;
    target.tvFapiaoType = null;
    target.tvConfigPrice = null;
    target.tvConfigCount = null;
    target.tvInsetMsg = null;

    // Removing the listeners drops the anonymous classes, each of which holds the activity through
    // target.
    view2131297728.setOnClickListener(null);
    view2131297728 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131297693.setOnClickListener(null);
    view2131297693 = null;
    view2131297285.setOnClickListener(null);
    view2131297285 = null;
  }
}
