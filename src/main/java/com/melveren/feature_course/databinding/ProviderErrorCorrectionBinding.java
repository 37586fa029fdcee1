/*
 * Wraps the provider_error_correction layout, a LinearLayout root with eleven required children:
 * five MyRatingBar widgets and six TextViews, exposed as final fields. Inflation always goes
 * through bind, which resolves the children by ID one at a time. It returns a fully populated
 * instance or throws a NullPointerException carrying the resource name of the first ID that is
 * absent. Callers then read or update the widgets through the fields; the class keeps no other
 * state.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_course.R;
import com.melveren.view.MyRatingBar;

public final class ProviderErrorCorrectionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to LinearLayout, so binding any other root
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView xueshengbiaoxian;

  @NonNull
  public final MyRatingBar yanzouBar;

  @NonNull
  public final MyRatingBar zhifaBar;

  private ProviderErrorCorrectionBinding(@NonNull LinearLayout rootView,
      @NonNull MyRatingBar jiezouBar, @NonNull MyRatingBar ratingBar, @NonNull MyRatingBar shouxBar,
      @NonNull TextView tvJiezou, @NonNull TextView tvShiyin, @NonNull TextView tvShouxing,
      @NonNull TextView tvYanzou, @NonNull TextView tvZhifa, @NonNull TextView xueshengbiaoxian,
      @NonNull MyRatingBar yanzouBar, @NonNull MyRatingBar zhifaBar) {
    this.rootView = rootView;
    this.jiezouBar = jiezouBar;
    this.ratingBar = ratingBar;
    this.shouxBar = shouxBar;
    this.tvJiezou = tvJiezou;
    this.tvShiyin = tvShiyin;
    this.tvShouxing = tvShouxing;
    this.tvYanzou = tvYanzou;
    this.tvZhifa = tvZhifa;
    this.xueshengbiaoxian = xueshengbiaoxian;
    this.yanzouBar = yanzouBar;
    this.zhifaBar = zhifaBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps root pointing at the layout's own
    // top view, which bind needs. With attachToParent true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.provider_error_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderErrorCorrectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns every failed lookup into a jump to the shared error path after it.
    // The return at its end is reached only when all eleven lookups succeed.
    missingId: {
      id = R.id.jiezouBar;
      MyRatingBar jiezouBar = rootView.findViewById(id);
      if (jiezouBar == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are absent only the first is reported.
      // If ratingBar and zhifaBar are both missing, the message names ratingBar.
      id = R.id.ratingBar;
      MyRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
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

      id = R.id.xueshengbiaoxian;
      TextView xueshengbiaoxian = rootView.findViewById(id);
      if (xueshengbiaoxian == null) {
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

      return new ProviderErrorCorrectionBinding((LinearLayout) rootView, jiezouBar, ratingBar,
          shouxBar, tvJiezou, tvShiyin, tvShouxing, tvYanzou, tvZhifa, xueshengbiaoxian, yanzouBar,
          zhifaBar);
    }
    // getResourceName converts the numeric ID stored in id into its package:type/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
