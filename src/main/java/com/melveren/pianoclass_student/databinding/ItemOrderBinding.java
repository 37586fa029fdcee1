/*
 * Holds typed references to the views of the item_order layout: one ImageView, ten TextViews and
 * two plain Views. Each inflate overload builds the layout and passes its root to bind. bind looks
 * up all thirteen children by ID in a fixed order and passes them, with the root cast to
 * RelativeLayout, to the private constructor. The first lookup that returns null aborts the bind
 * with a NullPointerException naming that ID, so a returned binding always has every field set.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

/**
 * The root is a RelativeLayout. bind casts to it, so a layout whose root has another type fails
 * with a ClassCastException.
 */
public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final TextView tvConfigPrice;

  @NonNull
  public final TextView tvHeji;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceold;

  @NonNull
  public final TextView tvProductColor;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductType;

  /**
   * v1 and v2 are plain Views, so bind does no cast for them and accepts any view type under those
   * IDs.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * The constructor is private so that only bind, after all its null checks, can create an
   * instance.
   */
  private ItemOrderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView tvConfig, @NonNull TextView tvConfigPrice, @NonNull TextView tvHeji,
      @NonNull TextView tvOrderCode, @NonNull TextView tvOrderType, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceold, @NonNull TextView tvProductColor,
      @NonNull TextView tvProductName, @NonNull TextView tvProductType, @NonNull View v1,
      @NonNull View v2) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvConfig = tvConfig;
    this.tvConfigPrice = tvConfigPrice;
    this.tvHeji = tvHeji;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderType = tvOrderType;
    this.tvPrice = tvPrice;
    this.tvPriceold = tvPriceold;
    this.tvProductColor = tvProductColor;
    this.tvProductName = tvProductName;
    this.tvProductType = tvProductType;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the returned view is the item root even when a parent is
    // given. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    // Attaching happens here rather than inside inflate, so that bind is handed the item root and
    // not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block to one shared error path. id keeps the
    // ID of the last lookup attempted.
    missingId: {
      // Example: if tv_price is absent, the six lookups before it succeed, id is left at
      // R.id.tv_price, and the exception names tv_price. The remaining six IDs are never checked.
      id = R.id.iv_pic;
      ImageView ivPic = (ImageView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_config;
      TextView tvConfig = (TextView) rootView.findViewById(id);
      if (tvConfig == null) {
        break missingId;
      }

      id = R.id.tv_config_price;
      TextView tvConfigPrice = (TextView) rootView.findViewById(id);
      if (tvConfigPrice == null) {
        break missingId;
      }

      id = R.id.tv_heji;
      TextView tvHeji = (TextView) rootView.findViewById(id);
      if (tvHeji == null) {
        break missingId;
      }

      id = R.id.tv_order_code;
      TextView tvOrderCode = (TextView) rootView.findViewById(id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = (TextView) rootView.findViewById(id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_priceold;
      TextView tvPriceold = (TextView) rootView.findViewById(id);
      if (tvPriceold == null) {
        break missingId;
      }

      id = R.id.tv_product_color;
      TextView tvProductColor = (TextView) rootView.findViewById(id);
      if (tvProductColor == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = (TextView) rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_type;
      TextView tvProductType = (TextView) rootView.findViewById(id);
      if (tvProductType == null) {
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

      // Reached only after all thirteen lookups succeed. The root cast here is the last point at
      // which bind can fail.
      return new ItemOrderBinding((RelativeLayout) rootView, ivPic, tvConfig, tvConfigPrice, tvHeji,
          tvOrderCode, tvOrderType, tvPrice, tvPriceold, tvProductColor, tvProductName,
          tvProductType, v1, v2);
    }
    // Resolves the ID left by the failed lookup to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
