/*
 * Binds the views of the activity_jiepai layout to typed fields so callers can reach them without
 * looking each one up. Both inflate methods end in bind, and bind can also take a root that was
 * inflated elsewhere. bind checks every required ID under that root before calling the private
 * constructor, so the NonNull fields always hold real views. llOver, llSet and rlBtn are stored
 * without a check and may be null.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.melveren.pianoclass_student.R;

public final class ActivityJiepaiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSure;

  /**
   * llOver, llSet and rlBtn are the only fields bind fills without a null check, so callers must
   * test them before use.
   */
  @Nullable
  public final LinearLayout llOver;

  @NonNull
  public final LinearLayout llPaizi;

  @Nullable
  public final LinearLayout llSet;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final RelativeLayout rl1;

  @Nullable
  public final RelativeLayout rlBtn;

  @NonNull
  public final TextView tvHand;

  @NonNull
  public final TextView tvSudu;

  @NonNull
  public final TextView tvYvlian;

  /**
   * Private, so instances come only from bind after every required lookup has succeeded.
   */
  private ActivityJiepaiBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSure,
      @Nullable LinearLayout llOver, @NonNull LinearLayout llPaizi, @Nullable LinearLayout llSet,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull RelativeLayout rl1,
      @Nullable RelativeLayout rlBtn, @NonNull TextView tvHand, @NonNull TextView tvSudu,
      @NonNull TextView tvYvlian) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.llOver = llOver;
    this.llPaizi = llPaizi;
    this.llSet = llSet;
    this.options1 = options1;
    this.options2 = options2;
    this.rl1 = rl1;
    this.rlBtn = rlBtn;
    this.tvHand = tvHand;
    this.tvSudu = tvSudu;
    this.tvYvlian = tvYvlian;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJiepaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiepaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, and the addView below does the attaching,
    // while parent still lets the inflater build layout params for the root. When attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_jiepai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJiepaiBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below; optional views may be null.
    int id;
    // Each required lookup sets id before it runs, so a break leaves id naming the view that was
    // missing. For example, if btn_sure is found but ll_paizi is not, the message names ll_paizi.
    // With several views missing, only the first in this order is reported.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      LinearLayout llOver = rootView.findViewById(R.id.ll_over);

      id = R.id.ll_paizi;
      LinearLayout llPaizi = rootView.findViewById(id);
      if (llPaizi == null) {
        break missingId;
      }

      LinearLayout llSet = rootView.findViewById(R.id.ll_set);

      id = R.id.options1;
      WheelView options1 = rootView.findViewById(id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = rootView.findViewById(id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      RelativeLayout rlBtn = rootView.findViewById(R.id.rl_btn);

      id = R.id.tv_hand;
      TextView tvHand = rootView.findViewById(id);
      if (tvHand == null) {
        break missingId;
      }

      id = R.id.tv_sudu;
      TextView tvSudu = rootView.findViewById(id);
      if (tvSudu == null) {
        break missingId;
      }

      id = R.id.tv_yvlian;
      TextView tvYvlian = rootView.findViewById(id);
      if (tvYvlian == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here even
      // after all lookups pass.
      return new ActivityJiepaiBinding((RelativeLayout) rootView, btnSure, llOver, llPaizi, llSet,
          options1, options2, rl1, rlBtn, tvHand, tvSudu, tvYvlian);
    }
    // Reached only through a break, with id still holding the first missing required view's
    // resource ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
