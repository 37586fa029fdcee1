/*
 * Gives typed access to the item_pop_sucai layout, whose root is a RelativeLayout. Its children
 * are three pairs of CheckBoxes, one of each pair suffixed Text, and three LinearLayouts with the
 * same stems. The inflate overloads build the view tree and hand it to bind, which looks each
 * child up by ID in a fixed order and stops at the first one it cannot find. The finished binding
 * holds only final references, so callers can read its fields repeatedly without more findViewById
 * calls.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemPopSucaiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbBanzou;

  @NonNull
  public final CheckBox cbBanzouText;

  @NonNull
  public final CheckBox cbShifan;

  @NonNull
  public final CheckBox cbShifanText;

  @NonNull
  public final CheckBox cbZhutan;

  @NonNull
  public final CheckBox cbZhutanText;

  @NonNull
  public final LinearLayout llBanzou;

  @NonNull
  public final LinearLayout llShifan;

  @NonNull
  public final LinearLayout llZhutan;

  private ItemPopSucaiBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbBanzou,
      @NonNull CheckBox cbBanzouText, @NonNull CheckBox cbShifan, @NonNull CheckBox cbShifanText,
      @NonNull CheckBox cbZhutan, @NonNull CheckBox cbZhutanText, @NonNull LinearLayout llBanzou,
      @NonNull LinearLayout llShifan, @NonNull LinearLayout llZhutan) {
    this.rootView = rootView;
    this.cbBanzou = cbBanzou;
    this.cbBanzouText = cbBanzouText;
    this.cbShifan = cbShifan;
    this.cbShifanText = cbShifanText;
    this.cbZhutan = cbZhutan;
    this.cbZhutanText = cbZhutanText;
    this.llBanzou = llBanzou;
    this.llShifan = llShifan;
    this.llZhutan = llZhutan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopSucaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopSucaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, because inflate with attachToRoot true would return
    // the parent instead of this layout's root. Any requested attachment happens in the next step,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pop_sucai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopSucaiBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    // Each failed lookup jumps past the return with id still holding the ID that failed. For
    // example, if cb_shifan is absent, id equals R.id.cb_shifan when control reaches the name
    // lookup below, and the views already found are dropped.
    missingId: {
      id = R.id.cb_banzou;
      CheckBox cbBanzou = rootView.findViewById(id);
      if (cbBanzou == null) {
        break missingId;
      }

      id = R.id.cb_banzou_text;
      CheckBox cbBanzouText = rootView.findViewById(id);
      if (cbBanzouText == null) {
        break missingId;
      }

      id = R.id.cb_shifan;
      CheckBox cbShifan = rootView.findViewById(id);
      if (cbShifan == null) {
        break missingId;
      }

      id = R.id.cb_shifan_text;
      CheckBox cbShifanText = rootView.findViewById(id);
      if (cbShifanText == null) {
        break missingId;
      }

      id = R.id.cb_zhutan;
      CheckBox cbZhutan = rootView.findViewById(id);
      if (cbZhutan == null) {
        break missingId;
      }

      id = R.id.cb_zhutan_text;
      CheckBox cbZhutanText = rootView.findViewById(id);
      if (cbZhutanText == null) {
        break missingId;
      }

      id = R.id.ll_banzou;
      LinearLayout llBanzou = rootView.findViewById(id);
      if (llBanzou == null) {
        break missingId;
      }

      id = R.id.ll_shifan;
      LinearLayout llShifan = rootView.findViewById(id);
      if (llShifan == null) {
        break missingId;
      }

      id = R.id.ll_zhutan;
      LinearLayout llZhutan = rootView.findViewById(id);
      if (llZhutan == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all nine lookups have already succeeded.
      return new ItemPopSucaiBinding((RelativeLayout) rootView, cbBanzou, cbBanzouText, cbShifan,
          cbShifanText, cbZhutan, cbZhutanText, llBanzou, llShifan, llZhutan);
    }
    // getResourceName returns the full package:type/entry form, so the message names the exact ID
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
