/*
 * View binding for layout_pizhu: the root RelativeLayout itself serves as rlNote2, alongside a
 * count TextView and a ViewPager. inflate always inflates without attaching, adds the root to the
 * parent only when asked, and then calls bind. bind looks up each child by id and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melveren.feature_course.R;

public final class LayoutPizhuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlNote2;

  @NonNull
  public final TextView tvQupuCount;

  @NonNull
  public final ViewPager vpQupu;

  private LayoutPizhuBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlNote2,
      @NonNull TextView tvQupuCount, @NonNull ViewPager vpQupu) {
    this.rootView = rootView;
    this.rlNote2 = rlNote2;
    this.tvQupuCount = tvQupuCount;
    this.vpQupu = vpQupu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPizhuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPizhuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params, while
    // addView is done explicitly. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_pizhu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPizhuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the missing view's
    // id, which the code after the block reports.
    missingId: {
      // No lookup is needed for rlNote2 because it is the root; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      RelativeLayout rlNote2 = (RelativeLayout) rootView;

      id = R.id.tv_qupu_count;
      TextView tvQupuCount = rootView.findViewById(id);
      if (tvQupuCount == null) {
        break missingId;
      }

      id = R.id.vp_qupu;
      ViewPager vpQupu = rootView.findViewById(id);
      if (vpQupu == null) {
        break missingId;
      }

      return new LayoutPizhuBinding((RelativeLayout) rootView, rlNote2, tvQupuCount, vpQupu);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
