/*
 * Holds typed references to the five TextViews of the item_order_detail311 layout, under a
 * RelativeLayout root. Each inflate overload builds the layout and passes its root to bind. bind
 * looks up each TextView by ID in turn and passes them, with the root, to the private constructor.
 * A missing ID ends bind with a NullPointerException naming it, so no binding is returned with a
 * missing view.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

/**
 * The root is a RelativeLayout, which bind reaches by casting the passed view.
 */
public final class ItemOrderDetail311Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBuyNum;

  @NonNull
  public final TextView tvGivingNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceold;

  /**
   * The constructor is private so that only bind, after confirming that every view exists, can
   * create an instance.
   */
  private ItemOrderDetail311Binding(@NonNull RelativeLayout rootView, @NonNull TextView tvBuyNum,
      @NonNull TextView tvGivingNum, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceold) {
    this.rootView = rootView;
    this.tvBuyNum = tvBuyNum;
    this.tvGivingNum = tvGivingNum;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceold = tvPriceold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetail311Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetail311Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the item root is returned. A given parent still supplies its
    // layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.item_order_detail311, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetail311Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to one error path. id records the last ID tried,
    // so the message can name it.
    missingId: {
      // The order is tv_buy_num, tv_giving_num, tv_name, tv_price, tv_priceold. If tv_name is
      // missing, id stays at R.id.tv_name, and the last two IDs are never looked up.
      id = R.id.tv_buy_num;
      TextView tvBuyNum = (TextView) rootView.findViewById(id);
      if (tvBuyNum == null) {
        break missingId;
      }

      id = R.id.tv_giving_num;
      TextView tvGivingNum = (TextView) rootView.findViewById(id);
      if (tvGivingNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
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

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemOrderDetail311Binding((RelativeLayout) rootView, tvBuyNum, tvGivingNum, tvName,
          tvPrice, tvPriceold);
    }
    // Converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
