/*
 * Binds the views of the activity_pay layout to final fields. These include a Button, two
 * CheckBoxes, an ImageView, two TextViews, layouts and plain Views. The inflate overloads and bind
 * follow the same path as in the activity binding above: bind looks up each id in the order
 * written. It throws a NullPointerException naming the first id it cannot find; otherwise it
 * builds the instance around the root LinearLayout.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CheckBox ivAlipay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CheckBox ivWeixin;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlWeixin;

  @NonNull
  public final TextView tvPopName;

  @NonNull
  public final TextView tvPopPrice;

  @NonNull
  public final View v1;

  @NonNull
  public final View v3;

  /**
   * Arguments must arrive in the same order bind passes them; swapped arguments of the same type
   * would compile but bind the wrong views.
   */
  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull CheckBox ivAlipay, @NonNull ImageView ivClose, @NonNull CheckBox ivWeixin,
      @NonNull LinearLayout ll1, @NonNull RelativeLayout rlAlipay, @NonNull RelativeLayout rlWeixin,
      @NonNull TextView tvPopName, @NonNull TextView tvPopPrice, @NonNull View v1,
      @NonNull View v3) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivAlipay = ivAlipay;
    this.ivClose = ivClose;
    this.ivWeixin = ivWeixin;
    this.ll1 = ll1;
    this.rlAlipay = rlAlipay;
    this.rlWeixin = rlWeixin;
    this.tvPopName = tvPopName;
    this.tvPopPrice = tvPopPrice;
    this.v1 = v1;
    this.v3 = v3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params. The actual add happens on the next lines, and only
    // when requested.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the error can name it.
    int id;
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      // Declared as a CheckBox. A layout that places another view type at iv_alipay fails with
      // ClassCastException on this assignment, not through the missing-id path.
      id = R.id.iv_alipay;
      CheckBox ivAlipay = rootView.findViewById(id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      CheckBox ivWeixin = rootView.findViewById(id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.rl_alipay;
      RelativeLayout rlAlipay = rootView.findViewById(id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = R.id.rl_weixin;
      RelativeLayout rlWeixin = rootView.findViewById(id);
      if (rlWeixin == null) {
        break missingId;
      }

      id = R.id.tv_pop_name;
      TextView tvPopName = rootView.findViewById(id);
      if (tvPopName == null) {
        break missingId;
      }

      id = R.id.tv_pop_price;
      TextView tvPopPrice = rootView.findViewById(id);
      if (tvPopPrice == null) {
        break missingId;
      }

      // Bound as a plain View, so any view type at this id is accepted.
      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = rootView.findViewById(id);
      if (v3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once all the
      // lookups have passed.
      return new ActivityPayBinding((LinearLayout) rootView, btnPay, ivAlipay, ivClose, ivWeixin,
          ll1, rlAlipay, rlWeixin, tvPopName, tvPopPrice, v1, v3);
    }
    // Reached only after a break. The thrown exception carries the full resource name of the first
    // id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
