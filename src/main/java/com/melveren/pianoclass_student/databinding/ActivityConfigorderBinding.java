/*
 * Binds the views of the activity_configorder layout to thirty typed fields: two CheckBox, one
 * ImageView, four RelativeLayout, twenty TextView and three plain View. Either inflate overload
 * builds the tree and passes its root to bind. bind looks up each child by ID in a fixed order and
 * only then calls the private constructor. A single absent ID aborts the whole binding with a
 * NullPointerException, so a caller never receives a partly filled object.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ActivityConfigorderBinding implements ViewBinding {
  /**
   * Root given to bind, kept as RelativeLayout through a cast. A layout whose root is another
   * class fails in bind with a ClassCastException rather than here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CheckBox regardless of the iv prefix. The typed local in bind casts whatever view
   * carries this ID, so a different widget class in the layout throws a ClassCastException during
   * binding.
   */
  @NonNull
  public final CheckBox ivAlipay;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final CheckBox ivWeixin;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final RelativeLayout rlWeixin;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final TextView tvConfigCount;

  @NonNull
  public final TextView tvConfigPrice;

  @NonNull
  public final TextView tvDiscountJine;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvFapiaoType;

  @NonNull
  public final TextView tvHeji;

  @NonNull
  public final TextView tvInsetMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProductColor;

  @NonNull
  public final TextView tvProductJine;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductType;

  @NonNull
  public final TextView tvRealityJine;

  @NonNull
  public final TextView tvRealityPrice;

  /**
   * Declared as plain View, so bind accepts any widget class under these three IDs. Callers that
   * need subclass methods must cast the view themselves.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  /**
   * Stores references without checking them. The non-null guarantee on every field comes only from
   * bind's lookups, which is why the constructor stays private.
   */
  private ActivityConfigorderBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ivAlipay,
      @NonNull ImageView ivPic, @NonNull CheckBox ivWeixin, @NonNull RelativeLayout rlAddress,
      @NonNull RelativeLayout rlAlipay, @NonNull RelativeLayout rlDetail,
      @NonNull RelativeLayout rlWeixin, @NonNull TextView tv2, @NonNull TextView tvAddress,
      @NonNull TextView tvAmount, @NonNull TextView tvConfig, @NonNull TextView tvConfigCount,
      @NonNull TextView tvConfigPrice, @NonNull TextView tvDiscountJine,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvFapiaoType, @NonNull TextView tvHeji,
      @NonNull TextView tvInsetMsg, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvProductColor, @NonNull TextView tvProductJine,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductType, @NonNull TextView tvRealityJine,
      @NonNull TextView tvRealityPrice, @NonNull View v1, @NonNull View v2, @NonNull View v3) {
    this.rootView = rootView;
    this.ivAlipay = ivAlipay;
    this.ivPic = ivPic;
    this.ivWeixin = ivWeixin;
    this.rlAddress = rlAddress;
    this.rlAlipay = rlAlipay;
    this.rlDetail = rlDetail;
    this.rlWeixin = rlWeixin;
    this.tv2 = tv2;
    this.tvAddress = tvAddress;
    this.tvAmount = tvAmount;
    this.tvConfig = tvConfig;
    this.tvConfigCount = tvConfigCount;
    this.tvConfigPrice = tvConfigPrice;
    this.tvDiscountJine = tvDiscountJine;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvFapiaoType = tvFapiaoType;
    this.tvHeji = tvHeji;
    this.tvInsetMsg = tvInsetMsg;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvProductColor = tvProductColor;
    this.tvProductJine = tvProductJine;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductType = tvProductType;
    this.tvRealityJine = tvRealityJine;
    this.tvRealityPrice = tvRealityPrice;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  /**
   * Covariant return, so callers get the RelativeLayout root without a cast. It is the same view
   * object bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root gets no layout parameters from a container
   * and stays detached.
   */
  @NonNull
  public static ActivityConfigorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attachToRoot false, so it only shapes the root's layout parameters.
   * Attachment then happens through addView when requested, and attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static ActivityConfigorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_configorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigorderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // Each successful lookup falls through to the next one. Any null jumps past the return to the
    // throw below, where none of the block's locals are in scope and only id survives.
    missingId: {
      // The lookup order decides which ID is reported when several are missing. For example, with
      // both tv_heji and v2 absent, the break happens at tv_heji and v2 is never examined.
      id = R.id.iv_alipay;
      CheckBox ivAlipay = rootView.findViewById(id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      CheckBox ivWeixin = rootView.findViewById(id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = rootView.findViewById(id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_alipay;
      RelativeLayout rlAlipay = rootView.findViewById(id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      RelativeLayout rlDetail = rootView.findViewById(id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.rl_weixin;
      RelativeLayout rlWeixin = rootView.findViewById(id);
      if (rlWeixin == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_config;
      TextView tvConfig = rootView.findViewById(id);
      if (tvConfig == null) {
        break missingId;
      }

      id = R.id.tv_config_count;
      TextView tvConfigCount = rootView.findViewById(id);
      if (tvConfigCount == null) {
        break missingId;
      }

      id = R.id.tv_config_price;
      TextView tvConfigPrice = rootView.findViewById(id);
      if (tvConfigPrice == null) {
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

      id = R.id.tv_fapiao_type;
      TextView tvFapiaoType = rootView.findViewById(id);
      if (tvFapiaoType == null) {
        break missingId;
      }

      id = R.id.tv_heji;
      TextView tvHeji = rootView.findViewById(id);
      if (tvHeji == null) {
        break missingId;
      }

      id = R.id.tv_inset_msg;
      TextView tvInsetMsg = rootView.findViewById(id);
      if (tvInsetMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_product_color;
      TextView tvProductColor = rootView.findViewById(id);
      if (tvProductColor == null) {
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

      id = R.id.tv_product_type;
      TextView tvProductType = rootView.findViewById(id);
      if (tvProductType == null) {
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

      // These three lookups come last, so reaching them means all twenty-seven earlier views were
      // found.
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

      id = R.id.v3;
      View v3 = rootView.findViewById(id);
      if (v3 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Twenty of them share the
      // TextView type, so swapping two compiles without error and silently binds the wrong views.
      return new ActivityConfigorderBinding((RelativeLayout) rootView, ivAlipay, ivPic, ivWeixin,
          rlAddress, rlAlipay, rlDetail, rlWeixin, tv2, tvAddress, tvAmount, tvConfig,
          tvConfigCount, tvConfigPrice, tvDiscountJine, tvDiscountPrice, tvFapiaoType, tvHeji,
          tvInsetMsg, tvName, tvPhone, tvProductColor, tvProductJine, tvProductName, tvProductPrice,
          tvProductType, tvRealityJine, tvRealityPrice, v1, v2, v3);
    }
    // id still holds the ID of the failed lookup. If tv_amount were missing, the message would end
    // with its full resource name in package:id/tv_amount form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
