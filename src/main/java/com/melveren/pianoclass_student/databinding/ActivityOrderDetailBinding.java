/*
 * Turns the activity_order_detail view tree into one object with a typed public field for each of
 * its thirty child views, so callers do not need their own lookups. A caller gets an instance in
 * one of two ways: through either inflate method, both of which end in bind, or by passing an
 * already inflated tree to bind directly. bind finds every child by resource id in a fixed order.
 * Only when all thirty are found does it call the private constructor, which stores the root and
 * each child once. The object holds no other state, and getRoot hands back the root it was built
 * from.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and is
 * set exactly once during construction.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * The root is kept private and typed as RelativeLayout. getRoot narrows the ViewBinding return
   * type to that class, so callers can use it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RecyclerView listCourse;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llPayTime;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rlPay;

  @NonNull
  public final TextView tvBeizhu;

  @NonNull
  public final TextView tvBeizhuName;

  @NonNull
  public final TextView tvCance;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final TextView tvDiscountJine;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderTime;

  /**
   * tvOrderid and tvOrdertime are different views from tvOrderId and tvOrderTime. They are bound
   * from the ids tv_orderid and tv_ordertime, not tv_order_id and tv_order_time. Using the wrong
   * one still compiles but acts on another view.
   */
  @NonNull
  public final TextView tvOrderid;

  @NonNull
  public final TextView tvOrdertime;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayTname;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvProductJine;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvRealityJine;

  @NonNull
  public final TextView tvRealityPrice;

  @NonNull
  public final TextView tvType;

  /**
   * v1 and v2 are typed as plain View, so only View methods are available on them without a cast.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, which is why
   * the NonNull markings hold. Many parameters share a type, so the argument order in bind's final
   * call must match this list exactly; a swap would compile and quietly bind the wrong view to a
   * field.
   */
  private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivType,
      @NonNull RecyclerView listCourse, @NonNull LinearLayout ll1,
      @NonNull LinearLayout llPayTime, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rl3, @NonNull RelativeLayout rlPay, @NonNull TextView tvBeizhu,
      @NonNull TextView tvBeizhuName, @NonNull TextView tvCance, @NonNull TextView tvConfig,
      @NonNull TextView tvDiscountJine, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvName, @NonNull TextView tvOrderId, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderid, @NonNull TextView tvOrdertime, @NonNull TextView tvPayTime,
      @NonNull TextView tvPayTname, @NonNull TextView tvPayType, @NonNull TextView tvProductJine,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvRealityJine, @NonNull TextView tvRealityPrice, @NonNull TextView tvType,
      @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.listCourse = listCourse;
    this.ll1 = ll1;
    this.llPayTime = llPayTime;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rlPay = rlPay;
    this.tvBeizhu = tvBeizhu;
    this.tvBeizhuName = tvBeizhuName;
    this.tvCance = tvCance;
    this.tvConfig = tvConfig;
    this.tvDiscountJine = tvDiscountJine;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvName = tvName;
    this.tvOrderId = tvOrderId;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderid = tvOrderid;
    this.tvOrdertime = tvOrdertime;
    this.tvPayTime = tvPayTime;
    this.tvPayTname = tvPayTname;
    this.tvPayType = tvPayType;
    this.tvProductJine = tvProductJine;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvRealityJine = tvRealityJine;
    this.tvRealityPrice = tvRealityPrice;
    this.tvType = tvType;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root reference that bind received, so changes made through it affect the
    // displayed tree.
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no container to take layout params from, and nothing is
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. That way the inflater returns the
    // layout's own root, which bind needs, rather than the parent; a given parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true. In that case parent must be non-null, because
      // addView is called on it directly.
      parent.addView(root);
    }
    // Binding runs on the inflated root in both the attached and unattached paths, so a missing
    // view fails the same way in each.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // throw below, without nesting thirty ifs.
    missingId: {
      id = R.id.iv_type;
      // findViewById searches rootView and all its descendants, so a view with this id at any
      // depth satisfies the lookup.
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.list_course;
      RecyclerView listCourse = rootView.findViewById(id);
      if (listCourse == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_pay_time;
      LinearLayout llPayTime = rootView.findViewById(id);
      if (llPayTime == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_2;
      RelativeLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl_3;
      RelativeLayout rl3 = rootView.findViewById(id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl_pay;
      RelativeLayout rlPay = rootView.findViewById(id);
      if (rlPay == null) {
        break missingId;
      }

      id = R.id.tv_beizhu;
      TextView tvBeizhu = rootView.findViewById(id);
      if (tvBeizhu == null) {
        break missingId;
      }

      id = R.id.tv_beizhu_name;
      TextView tvBeizhuName = rootView.findViewById(id);
      if (tvBeizhuName == null) {
        break missingId;
      }

      id = R.id.tv_cance;
      TextView tvCance = rootView.findViewById(id);
      if (tvCance == null) {
        break missingId;
      }

      id = R.id.tv_config;
      TextView tvConfig = rootView.findViewById(id);
      if (tvConfig == null) {
        break missingId;
      }

      id = R.id.tv_discount_jine;
      TextView tvDiscountJine = rootView.findViewById(id);
      if (tvDiscountJine == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = rootView.findViewById(id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_orderid;
      TextView tvOrderid = rootView.findViewById(id);
      if (tvOrderid == null) {
        break missingId;
      }

      id = R.id.tv_ordertime;
      TextView tvOrdertime = rootView.findViewById(id);
      if (tvOrdertime == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_tname;
      TextView tvPayTname = rootView.findViewById(id);
      if (tvPayTname == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_product_jine;
      TextView tvProductJine = rootView.findViewById(id);
      if (tvProductJine == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_reality_jine;
      TextView tvRealityJine = rootView.findViewById(id);
      if (tvRealityJine == null) {
        break missingId;
      }

      id = R.id.tv_reality_price;
      TextView tvRealityPrice = rootView.findViewById(id);
      if (tvRealityPrice == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout. A root of another type passes
      // every lookup and then throws ClassCastException here.
      return new ActivityOrderDetailBinding((RelativeLayout) rootView, ivType, listCourse, ll1,
          llPayTime, rl1, rl2, rl3, rlPay, tvBeizhu, tvBeizhuName, tvCance, tvConfig, tvDiscountJine,
          tvDiscountPrice, tvName, tvOrderId, tvOrderTime, tvOrderid, tvOrdertime, tvPayTime,
          tvPayTname, tvPayType, tvProductJine, tvProductName, tvProductPrice, tvRealityJine,
          tvRealityPrice, tvType, v1, v2);
    }
    // Worked case: iv_type, list_course and ll1 are found but ll_pay_time is not. id still holds
    // R.id.ll_pay_time, and getResourceName turns it into the full package:type/entry name used in
    // the message. The local String shares its name with the block label, which Java allows
    // because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, since no later ids are looked up. A layout lacking
    // several of these views therefore shows them one per run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
