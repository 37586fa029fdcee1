/*
 * Binds the layout_lessons_evaluate resource, a LinearLayout root, to thirteen typed fields: six
 * text views, six MyRatingBar views and one nested LinearLayout. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each child by ID and constructs the binding only
 * after all thirteen are found. Unlike the RelativeLayout-rooted bindings, no field aliases the
 * root, which is reachable only through getRoot(). A missing ID raises a NullPointerException
 * naming it, and a view of another class fails its cast with a ClassCastException.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;
import com.melveren.view.MyRatingBar;

public final class LayoutLessonsEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hideshow;

  /**
   * All six MyRatingBar fields must be instances of com.melveren.view.MyRatingBar or a subclass; a
   * plain rating bar under the same ID would fail the cast in bind.
   */
  @NonNull
  public final MyRatingBar huaBar;

  @NonNull
  public final MyRatingBar jiezouBar;

  @NonNull
  public final MyRatingBar ratingBar;

  @NonNull
  public final MyRatingBar shouxBar;

  @NonNull
  public final TextView tvJiezou;

  @NonNull
  public final TextView tvShiyin;

  @NonNull
  public final TextView tvShouxing;

  @NonNull
  public final TextView tvYanzou;

  @NonNull
  public final TextView tvZhifa;

  @NonNull
  public final LinearLayout xiangxipingjia;

  @NonNull
  public final MyRatingBar yanzouBar;

  @NonNull
  public final MyRatingBar zhifaBar;

  private LayoutLessonsEvaluateBinding(@NonNull LinearLayout rootView, @NonNull TextView hideshow,
      @NonNull MyRatingBar huaBar, @NonNull MyRatingBar jiezouBar, @NonNull MyRatingBar ratingBar,
      @NonNull MyRatingBar shouxBar, @NonNull TextView tvJiezou, @NonNull TextView tvShiyin,
      @NonNull TextView tvShouxing, @NonNull TextView tvYanzou, @NonNull TextView tvZhifa,
      @NonNull LinearLayout xiangxipingjia, @NonNull MyRatingBar yanzouBar,
      @NonNull MyRatingBar zhifaBar) {
    this.rootView = rootView;
    this.hideshow = hideshow;
    this.huaBar = huaBar;
    this.jiezouBar = jiezouBar;
    this.ratingBar = ratingBar;
    this.shouxBar = shouxBar;
    this.tvJiezou = tvJiezou;
    this.tvShiyin = tvShiyin;
    this.tvShouxing = tvShouxing;
    this.tvYanzou = tvYanzou;
    this.tvZhifa = tvZhifa;
    this.xiangxipingjia = xiangxipingjia;
    this.yanzouBar = yanzouBar;
    this.zhifaBar = zhifaBar;
  }

  /**
   * Returns the root as a LinearLayout, matching the cast used when bind constructs the binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the tree detached; the caller attaches getRoot() if
   * needed.
   */
  @NonNull
  public static LayoutLessonsEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLessonsEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; when attachToParent is true the view is attached here
    // with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_lessons_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLessonsEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before calling findViewById, so a break leaves id holding the ID that
    // was not found. Lookups run in a fixed order, and only the first missing view is reported.
    missingId: {
      id = R.id.hideshow;
      TextView hideshow = (TextView) rootView.findViewById(id);
      if (hideshow == null) {
        break missingId;
      }

      id = R.id.huaBar;
      MyRatingBar huaBar = (MyRatingBar) rootView.findViewById(id);
      if (huaBar == null) {
        break missingId;
      }

      id = R.id.jiezouBar;
      MyRatingBar jiezouBar = (MyRatingBar) rootView.findViewById(id);
      if (jiezouBar == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      MyRatingBar ratingBar = (MyRatingBar) rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.shouxBar;
      MyRatingBar shouxBar = (MyRatingBar) rootView.findViewById(id);
      if (shouxBar == null) {
        break missingId;
      }

      id = R.id.tv_jiezou;
      TextView tvJiezou = (TextView) rootView.findViewById(id);
      if (tvJiezou == null) {
        break missingId;
      }

      id = R.id.tv_shiyin;
      TextView tvShiyin = (TextView) rootView.findViewById(id);
      if (tvShiyin == null) {
        break missingId;
      }

      id = R.id.tv_shouxing;
      TextView tvShouxing = (TextView) rootView.findViewById(id);
      if (tvShouxing == null) {
        break missingId;
      }

      id = R.id.tv_yanzou;
      TextView tvYanzou = (TextView) rootView.findViewById(id);
      if (tvYanzou == null) {
        break missingId;
      }

      id = R.id.tv_zhifa;
      TextView tvZhifa = (TextView) rootView.findViewById(id);
      if (tvZhifa == null) {
        break missingId;
      }

      id = R.id.xiangxipingjia;
      LinearLayout xiangxipingjia = (LinearLayout) rootView.findViewById(id);
      if (xiangxipingjia == null) {
        break missingId;
      }

      id = R.id.yanzouBar;
      MyRatingBar yanzouBar = (MyRatingBar) rootView.findViewById(id);
      if (yanzouBar == null) {
        break missingId;
      }

      id = R.id.zhifaBar;
      MyRatingBar zhifaBar = (MyRatingBar) rootView.findViewById(id);
      if (zhifaBar == null) {
        break missingId;
      }

      // The root cast happens only here, after every child was found, so a root of the wrong class
      // is reported only when no ID is missing.
      return new LayoutLessonsEvaluateBinding((LinearLayout) rootView, hideshow, huaBar, jiezouBar,
          ratingBar, shouxBar, tvJiezou, tvShiyin, tvShouxing, tvYanzou, tvZhifa, xiangxipingjia,
          yanzouBar, zhifaBar);
    }
    // Maps the failing ID to its full resource name so the message identifies the view rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
