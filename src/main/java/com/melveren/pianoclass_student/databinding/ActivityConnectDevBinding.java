/*
 * Gives typed access to the views of the activity_connect_dev layout: two checkboxes, two add and
 * two minus images, two number texts and four relative-layout rows. Both inflate overloads end in
 * bind, and a caller that already has the inflated view can call bind directly. bind looks up each
 * required child once by id and stores it in a public final field, so later code reads fields
 * instead of searching the view tree. If any of the twelve children is absent, no binding is
 * created and an exception names the first missing id.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ActivityConnectDevBinding implements ViewBinding {
  /**
   * Outermost view of the layout, exposed only through getRoot. bind casts the view it receives to
   * LinearLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView add2;

  @NonNull
  public final CheckBox cbEle;

  @NonNull
  public final CheckBox cbTradition;

  @NonNull
  public final ImageView minus;

  @NonNull
  public final ImageView minus2;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView num2;

  @NonNull
  public final RelativeLayout rlEle;

  @NonNull
  public final RelativeLayout rlSensitivity;

  @NonNull
  public final RelativeLayout rlSensitivity2;

  @NonNull
  public final RelativeLayout rlTradition;

  /**
   * Private, so instances come only from bind, after it has checked that every argument is
   * non-null.
   */
  private ActivityConnectDevBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull ImageView add2, @NonNull CheckBox cbEle, @NonNull CheckBox cbTradition,
      @NonNull ImageView minus, @NonNull ImageView minus2, @NonNull TextView num,
      @NonNull TextView num2, @NonNull RelativeLayout rlEle, @NonNull RelativeLayout rlSensitivity,
      @NonNull RelativeLayout rlSensitivity2, @NonNull RelativeLayout rlTradition) {
    this.rootView = rootView;
    this.add = add;
    this.add2 = add2;
    this.cbEle = cbEle;
    this.cbTradition = cbTradition;
    this.minus = minus;
    this.minus2 = minus2;
    this.num = num;
    this.num2 = num2;
    this.rlEle = rlEle;
    this.rlSensitivity = rlSensitivity;
    this.rlSensitivity2 = rlSensitivity2;
    this.rlTradition = rlTradition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectDevBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root have no container to build
    // LayoutParams from, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root rather than parent,
    // while a non-null parent still supplies LayoutParams for that root. Attaching is done by hand
    // below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_connect_dev, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectDevBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before the lookup, so a break leaves id naming the view that
    // was not found. Lookups run in field order and stop at the first gap: if add is found but
    // add2 is not, the error names add2 and the remaining ten views are never searched.
    missingId: {
      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add2;
      ImageView add2 = rootView.findViewById(id);
      if (add2 == null) {
        break missingId;
      }

      id = R.id.cb_ele;
      CheckBox cbEle = rootView.findViewById(id);
      if (cbEle == null) {
        break missingId;
      }

      id = R.id.cb_tradition;
      CheckBox cbTradition = rootView.findViewById(id);
      if (cbTradition == null) {
        break missingId;
      }

      id = R.id.minus;
      ImageView minus = rootView.findViewById(id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.minus2;
      ImageView minus2 = rootView.findViewById(id);
      if (minus2 == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.num2;
      TextView num2 = rootView.findViewById(id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.rl_ele;
      RelativeLayout rlEle = rootView.findViewById(id);
      if (rlEle == null) {
        break missingId;
      }

      id = R.id.rl_sensitivity;
      RelativeLayout rlSensitivity = rootView.findViewById(id);
      if (rlSensitivity == null) {
        break missingId;
      }

      id = R.id.rl_sensitivity2;
      RelativeLayout rlSensitivity2 = rootView.findViewById(id);
      if (rlSensitivity2 == null) {
        break missingId;
      }

      id = R.id.rl_tradition;
      RelativeLayout rlTradition = rootView.findViewById(id);
      if (rlTradition == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new ActivityConnectDevBinding((LinearLayout) rootView, add, add2, cbEle, cbTradition,
          minus, minus2, num, num2, rlEle, rlSensitivity, rlSensitivity2, rlTradition);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
