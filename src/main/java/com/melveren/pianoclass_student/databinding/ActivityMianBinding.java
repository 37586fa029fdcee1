/*
 * Holds typed references to the views of the activity_mian layout: a LinearLayout root, five check
 * boxes, five relative layouts, a bottom-bar LinearLayout, a TextView and a MyViewPager. inflate
 * builds the layout and passes its root to bind, and callers may also call bind directly on a tree
 * that is already inflated. bind looks up every ID in a fixed order and either returns an instance
 * with every field filled or throws, naming the first view it could not find.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.view.MyViewPager;

public final class ActivityMianBinding implements ViewBinding {
  /**
   * Reached only through getRoot, and it is the same object bind received and cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbClass;

  @NonNull
  public final CheckBox cbMine;

  @NonNull
  public final CheckBox cbResult;

  @NonNull
  public final CheckBox cbResult1;

  @NonNull
  public final CheckBox cbResult2;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final RelativeLayout rlClass;

  @NonNull
  public final RelativeLayout rlMine;

  @NonNull
  public final RelativeLayout rlResult;

  @NonNull
  public final RelativeLayout rlResult1;

  @NonNull
  public final RelativeLayout rlResult2;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final MyViewPager vpMain;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityMianBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbClass,
      @NonNull CheckBox cbMine, @NonNull CheckBox cbResult, @NonNull CheckBox cbResult1,
      @NonNull CheckBox cbResult2, @NonNull LinearLayout llBottomBar,
      @NonNull RelativeLayout rlClass, @NonNull RelativeLayout rlMine,
      @NonNull RelativeLayout rlResult, @NonNull RelativeLayout rlResult1,
      @NonNull RelativeLayout rlResult2, @NonNull TextView tv21, @NonNull MyViewPager vpMain) {
    this.rootView = rootView;
    this.cbClass = cbClass;
    this.cbMine = cbMine;
    this.cbResult = cbResult;
    this.cbResult1 = cbResult1;
    this.cbResult2 = cbResult2;
    this.llBottomBar = llBottomBar;
    this.rlClass = rlClass;
    this.rlMine = rlMine;
    this.rlResult = rlResult;
    this.rlResult1 = rlResult1;
    this.rlResult2 = rlResult2;
    this.tv21 = tv21;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMianBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes get no parent to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and attaching
    // happens in the explicit addView below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMianBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; a failed lookup leaves the block with id still set,
    // and the error message reports it.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw. For example, if cb_result is absent, cb_class and cb_mine resolve, id becomes
    // R.id.cb_result, the later views are never looked up, and the message names cb_result.
    missingId: {
      id = R.id.cb_class;
      CheckBox cbClass = rootView.findViewById(id);
      if (cbClass == null) {
        break missingId;
      }

      id = R.id.cb_mine;
      CheckBox cbMine = rootView.findViewById(id);
      if (cbMine == null) {
        break missingId;
      }

      id = R.id.cb_result;
      CheckBox cbResult = rootView.findViewById(id);
      if (cbResult == null) {
        break missingId;
      }

      id = R.id.cb_result1;
      CheckBox cbResult1 = rootView.findViewById(id);
      if (cbResult1 == null) {
        break missingId;
      }

      id = R.id.cb_result2;
      CheckBox cbResult2 = rootView.findViewById(id);
      if (cbResult2 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = rootView.findViewById(id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.rl_class;
      RelativeLayout rlClass = rootView.findViewById(id);
      if (rlClass == null) {
        break missingId;
      }

      id = R.id.rl_mine;
      RelativeLayout rlMine = rootView.findViewById(id);
      if (rlMine == null) {
        break missingId;
      }

      id = R.id.rl_result;
      RelativeLayout rlResult = rootView.findViewById(id);
      if (rlResult == null) {
        break missingId;
      }

      id = R.id.rl_result1;
      RelativeLayout rlResult1 = rootView.findViewById(id);
      if (rlResult1 == null) {
        break missingId;
      }

      id = R.id.rl_result2;
      RelativeLayout rlResult2 = rootView.findViewById(id);
      if (rlResult2 == null) {
        break missingId;
      }

      id = R.id.tv_21;
      TextView tv21 = rootView.findViewById(id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.vp_main;
      MyViewPager vpMain = rootView.findViewById(id);
      if (vpMain == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; a root that is not a
      // LinearLayout throws ClassCastException here instead.
      return new ActivityMianBinding((LinearLayout) rootView, cbClass, cbMine, cbResult, cbResult1,
          cbResult2, llBottomBar, rlClass, rlMine, rlResult, rlResult1, rlResult2, tv21, vpMain);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
