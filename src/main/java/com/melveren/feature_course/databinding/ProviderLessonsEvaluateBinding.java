/*
 * Gives typed access to the sixteen required child views of the provider_lessons_evaluate layout,
 * all under a LinearLayout root: six MyRatingBar widgets, seven TextViews, a plain View, a
 * RelativeLayout and a further LinearLayout. Both inflate overloads create the tree and delegate
 * to bind. bind finds each child by ID in declaration order and either constructs the immutable
 * holder or throws on the first ID with no matching view. Fields are public and final, so callers
 * read widgets directly and never repeat lookups.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_course.R;
import com.melveren.view.MyRatingBar;

public final class ProviderLessonsEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView daxingtitle;

  @NonNull
  public final TextView hideshow;

  @NonNull
  public final MyRatingBar huaBar;

  @NonNull
  public final MyRatingBar jiezouBar;

  @NonNull
  public final View line1;

  @NonNull
  public final MyRatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlAllBiaoxian;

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

  /**
   * Looked up by ID like the other children, so it is whichever view carries that ID under
   * rootView (rootView itself only if the root has that ID); it is not assumed to be the root.
   */
  @NonNull
  public final LinearLayout xiangxipingjia;

  @NonNull
  public final MyRatingBar yanzouBar;

  @NonNull
  public final MyRatingBar zhifaBar;

  /**
   * Parameters follow field order. All are non-null because bind checks each one before calling,
   * and the constructor is private, so no other path creates an instance.
   */
  private ProviderLessonsEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView daxingtitle, @NonNull TextView hideshow, @NonNull MyRatingBar huaBar,
      @NonNull MyRatingBar jiezouBar, @NonNull View line1, @NonNull MyRatingBar ratingBar,
      @NonNull RelativeLayout rlAllBiaoxian, @NonNull MyRatingBar shouxBar,
      @NonNull TextView tvJiezou, @NonNull TextView tvShiyin, @NonNull TextView tvShouxing,
      @NonNull TextView tvYanzou, @NonNull TextView tvZhifa, @NonNull LinearLayout xiangxipingjia,
      @NonNull MyRatingBar yanzouBar, @NonNull MyRatingBar zhifaBar) {
    this.rootView = rootView;
    this.daxingtitle = daxingtitle;
    this.hideshow = hideshow;
    this.huaBar = huaBar;
    this.jiezouBar = jiezouBar;
    this.line1 = line1;
    this.ratingBar = ratingBar;
    this.rlAllBiaoxian = rlAllBiaoxian;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderLessonsEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderLessonsEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, which bind and
    // getRoot depend on; the parent, if any, is still used to build layout parameters.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.provider_lessons_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderLessonsEvaluateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before looking it up so the error path below can name it. A break
    // skips the return and all later lookups.
    missingId: {
      id = R.id.daxingtitle;
      TextView daxingtitle = rootView.findViewById(id);
      if (daxingtitle == null) {
        break missingId;
      }

      id = R.id.hideshow;
      TextView hideshow = rootView.findViewById(id);
      if (hideshow == null) {
        break missingId;
      }

      id = R.id.huaBar;
      MyRatingBar huaBar = rootView.findViewById(id);
      if (huaBar == null) {
        break missingId;
      }

      id = R.id.jiezouBar;
      MyRatingBar jiezouBar = rootView.findViewById(id);
      if (jiezouBar == null) {
        break missingId;
      }

      // A plain View type is enough here, so any widget class with this ID passes; only a null
      // result fails.
      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      MyRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rl_all_biaoxian;
      RelativeLayout rlAllBiaoxian = rootView.findViewById(id);
      if (rlAllBiaoxian == null) {
        break missingId;
      }

      id = R.id.shouxBar;
      MyRatingBar shouxBar = rootView.findViewById(id);
      if (shouxBar == null) {
        break missingId;
      }

      id = R.id.tv_jiezou;
      TextView tvJiezou = rootView.findViewById(id);
      if (tvJiezou == null) {
        break missingId;
      }

      id = R.id.tv_shiyin;
      TextView tvShiyin = rootView.findViewById(id);
      if (tvShiyin == null) {
        break missingId;
      }

      id = R.id.tv_shouxing;
      TextView tvShouxing = rootView.findViewById(id);
      if (tvShouxing == null) {
        break missingId;
      }

      id = R.id.tv_yanzou;
      TextView tvYanzou = rootView.findViewById(id);
      if (tvYanzou == null) {
        break missingId;
      }

      id = R.id.tv_zhifa;
      TextView tvZhifa = rootView.findViewById(id);
      if (tvZhifa == null) {
        break missingId;
      }

      id = R.id.xiangxipingjia;
      // Generic findViewById casts to LinearLayout at this assignment, so a view with this ID but
      // another type throws ClassCastException instead of reaching the missing-ID message.
      LinearLayout xiangxipingjia = rootView.findViewById(id);
      if (xiangxipingjia == null) {
        break missingId;
      }

      id = R.id.yanzouBar;
      MyRatingBar yanzouBar = rootView.findViewById(id);
      if (yanzouBar == null) {
        break missingId;
      }

      id = R.id.zhifaBar;
      MyRatingBar zhifaBar = rootView.findViewById(id);
      if (zhifaBar == null) {
        break missingId;
      }

      return new ProviderLessonsEvaluateBinding((LinearLayout) rootView, daxingtitle, hideshow,
          huaBar, jiezouBar, line1, ratingBar, rlAllBiaoxian, shouxBar, tvJiezou, tvShiyin,
          tvShouxing, tvYanzou, tvZhifa, xiangxipingjia, yanzouBar, zhifaBar);
    }
    // Reached only by a break. For example, if all views through tv_zhifa exist and xiangxipingjia
    // does not, id is R.id.xiangxipingjia and the exception text carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
