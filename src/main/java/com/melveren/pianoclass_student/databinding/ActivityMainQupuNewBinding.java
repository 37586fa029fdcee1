/*
 * Binds the views of the activity_main_qupu_new layout to typed final fields on an object rooted
 * at a LinearLayout: three RadioButtons and a RadioGroup, a RecyclerView, a MyViewPager, and
 * several image and text views. Both inflate methods end in bind, which checks twelve IDs in a
 * fixed order and either builds the binding or throws, naming the first missing ID.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.view.MyViewPager;

public final class ActivityMainQupuNewBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; bind casts the given root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clean;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearLayoutSeach;

  @NonNull
  public final RecyclerView listTop;

  @NonNull
  public final RelativeLayout llBack;

  /**
   * rb1, rb2 and rb3 are bound as separate fields from rg1; bind only checks that each one exists,
   * not where it sits in the tree.
   */
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioGroup rg1;

  /**
   * Typed as TextView, so callers see only the TextView API through this field.
   */
  @NonNull
  public final TextView searchEtInput;

  @NonNull
  public final TextView tvRight;

  /**
   * Typed as the app's MyViewPager, so its own methods are reachable without a cast.
   */
  @NonNull
  public final MyViewPager vpCircleWorks;

  /**
   * Private; bind calls it only after all twelve lookups return non-null views.
   */
  private ActivityMainQupuNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView clean,
      @NonNull ImageView ivBack, @NonNull LinearLayout linearLayoutSeach,
      @NonNull RecyclerView listTop, @NonNull RelativeLayout llBack, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3, @NonNull RadioGroup rg1,
      @NonNull TextView searchEtInput, @NonNull TextView tvRight, @NonNull MyViewPager vpCircleWorks) {
    this.rootView = rootView;
    this.clean = clean;
    this.ivBack = ivBack;
    this.linearLayoutSeach = linearLayoutSeach;
    this.listTop = listTop;
    this.llBack = llBack;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rg1 = rg1;
    this.searchEtInput = searchEtInput;
    this.tvRight = tvRight;
    this.vpCircleWorks = vpCircleWorks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainQupuNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root keeps no layout params from a
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainQupuNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching, when asked, is
    // done by addView with a parent that must then be non-null.
    View root = inflater.inflate(R.layout.activity_main_qupu_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainQupuNewBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so that, after a break, it names the one that failed.
    int id;
    missingId: {
      id = R.id.clean;
      ImageView clean = rootView.findViewById(id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linearLayout_seach;
      LinearLayout linearLayoutSeach = rootView.findViewById(id);
      if (linearLayoutSeach == null) {
        break missingId;
      }

      id = R.id.list_top;
      RecyclerView listTop = rootView.findViewById(id);
      if (listTop == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = rootView.findViewById(id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rg_1;
      RadioGroup rg1 = rootView.findViewById(id);
      if (rg1 == null) {
        break missingId;
      }

      id = R.id.search_et_input;
      TextView searchEtInput = rootView.findViewById(id);
      if (searchEtInput == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.vp_circle_works;
      MyViewPager vpCircleWorks = rootView.findViewById(id);
      if (vpCircleWorks == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even with every ID present.
      return new ActivityMainQupuNewBinding((LinearLayout) rootView, clean, ivBack,
          linearLayoutSeach, listTop, llBack, rb1, rb2, rb3, rg1, searchEtInput, tvRight,
          vpCircleWorks);
    }
    // For example, if the first eleven lookups succeed and vp_circle_works returns null, id still
    // holds R.id.vp_circle_works and the message ends in id/vp_circle_works.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
