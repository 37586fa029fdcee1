/*
 * Gives typed, non-null access to the eighteen children of the notetips_content layout, six
 * ImageViews and twelve TextViews under a RelativeLayout root. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each child by resource ID and creates an
 * instance only when every lookup succeeds. The fields are final, so callers read them directly
 * and use getRoot to place the tree on screen.
 */
package com.example.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.R;

public final class NotetipsContentBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, which casts it to RelativeLayout there. A root of any
   * other type fails with ClassCastException before this field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The constructor sets each view field once, and none is ever null, because bind constructs only
   * after all eighteen lookups have succeeded.
   */
  @NonNull
  public final ImageView ivLou;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTanwan;

  @NonNull
  public final ImageView ivTanzao;

  @NonNull
  public final ImageView ivUnskill;

  @NonNull
  public final ImageView ivWrong;

  @NonNull
  public final TextView tvLou1;

  @NonNull
  public final TextView tvLou2;

  @NonNull
  public final TextView tvRight1;

  @NonNull
  public final TextView tvRight2;

  @NonNull
  public final TextView tvTanwan1;

  @NonNull
  public final TextView tvTanwan2;

  @NonNull
  public final TextView tvTanzao1;

  @NonNull
  public final TextView tvTanzao2;

  @NonNull
  public final TextView tvUnskill1;

  @NonNull
  public final TextView tvUnskill2;

  @NonNull
  public final TextView tvWrong1;

  @NonNull
  public final TextView tvWrong2;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private NotetipsContentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLou,
      @NonNull ImageView ivRight, @NonNull ImageView ivTanwan, @NonNull ImageView ivTanzao,
      @NonNull ImageView ivUnskill, @NonNull ImageView ivWrong, @NonNull TextView tvLou1,
      @NonNull TextView tvLou2, @NonNull TextView tvRight1, @NonNull TextView tvRight2,
      @NonNull TextView tvTanwan1, @NonNull TextView tvTanwan2, @NonNull TextView tvTanzao1,
      @NonNull TextView tvTanzao2, @NonNull TextView tvUnskill1, @NonNull TextView tvUnskill2,
      @NonNull TextView tvWrong1, @NonNull TextView tvWrong2) {
    this.rootView = rootView;
    this.ivLou = ivLou;
    this.ivRight = ivRight;
    this.ivTanwan = ivTanwan;
    this.ivTanzao = ivTanzao;
    this.ivUnskill = ivUnskill;
    this.ivWrong = ivWrong;
    this.tvLou1 = tvLou1;
    this.tvLou2 = tvLou2;
    this.tvRight1 = tvRight1;
    this.tvRight2 = tvRight2;
    this.tvTanwan1 = tvTanwan1;
    this.tvTanwan2 = tvTanwan2;
    this.tvTanzao1 = tvTanzao1;
    this.tvTanzao2 = tvTanzao2;
    this.tvUnskill1 = tvUnskill1;
    this.tvUnskill2 = tvUnskill2;
    this.tvWrong1 = tvWrong1;
    this.tvWrong2 = tvWrong2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater has no container to build LayoutParams for the root from
   * its layout attributes. Attach the result with explicit params if they matter.
   */
  @NonNull
  public static NotetipsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to inflate only so that LayoutParams can be generated. addView does the
   * attaching afterwards, so inflate returns the layout's own root, which bind needs, instead of
   * the parent.
   */
  @NonNull
  public static NotetipsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notetips_content, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of this layout, not an ancestor. findViewById
   * searches rootView and its descendants, so an ancestor would pass every lookup but fail the
   * cast at the end.
   */
  @NonNull
  public static NotetipsContentBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still holding the ID whose lookup failed. Lookups run in a fixed order, so if both
    // iv_wrong and tv_lou_1 are missing, iv_wrong is the one reported.
    missingId: {
      id = R.id.iv_lou;
      ImageView ivLou = rootView.findViewById(id);
      if (ivLou == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_tanwan;
      ImageView ivTanwan = rootView.findViewById(id);
      if (ivTanwan == null) {
        break missingId;
      }

      id = R.id.iv_tanzao;
      ImageView ivTanzao = rootView.findViewById(id);
      if (ivTanzao == null) {
        break missingId;
      }

      id = R.id.iv_unskill;
      ImageView ivUnskill = rootView.findViewById(id);
      if (ivUnskill == null) {
        break missingId;
      }

      id = R.id.iv_wrong;
      ImageView ivWrong = rootView.findViewById(id);
      if (ivWrong == null) {
        break missingId;
      }

      id = R.id.tv_lou_1;
      TextView tvLou1 = rootView.findViewById(id);
      if (tvLou1 == null) {
        break missingId;
      }

      id = R.id.tv_lou_2;
      TextView tvLou2 = rootView.findViewById(id);
      if (tvLou2 == null) {
        break missingId;
      }

      id = R.id.tv_right_1;
      TextView tvRight1 = rootView.findViewById(id);
      if (tvRight1 == null) {
        break missingId;
      }

      id = R.id.tv_right_2;
      TextView tvRight2 = rootView.findViewById(id);
      if (tvRight2 == null) {
        break missingId;
      }

      id = R.id.tv_tanwan_1;
      TextView tvTanwan1 = rootView.findViewById(id);
      if (tvTanwan1 == null) {
        break missingId;
      }

      id = R.id.tv_tanwan_2;
      TextView tvTanwan2 = rootView.findViewById(id);
      if (tvTanwan2 == null) {
        break missingId;
      }

      id = R.id.tv_tanzao_1;
      TextView tvTanzao1 = rootView.findViewById(id);
      if (tvTanzao1 == null) {
        break missingId;
      }

      id = R.id.tv_tanzao_2;
      TextView tvTanzao2 = rootView.findViewById(id);
      if (tvTanzao2 == null) {
        break missingId;
      }

      id = R.id.tv_unskill_1;
      TextView tvUnskill1 = rootView.findViewById(id);
      if (tvUnskill1 == null) {
        break missingId;
      }

      id = R.id.tv_unskill_2;
      TextView tvUnskill2 = rootView.findViewById(id);
      if (tvUnskill2 == null) {
        break missingId;
      }

      id = R.id.tv_wrong_1;
      TextView tvWrong1 = rootView.findViewById(id);
      if (tvWrong1 == null) {
        break missingId;
      }

      id = R.id.tv_wrong_2;
      TextView tvWrong2 = rootView.findViewById(id);
      if (tvWrong2 == null) {
        break missingId;
      }

      // This point is reached only when all eighteen views were found.
      return new NotetipsContentBinding((RelativeLayout) rootView, ivLou, ivRight, ivTanwan,
          ivTanzao, ivUnskill, ivWrong, tvLou1, tvLou2, tvRight1, tvRight2, tvTanwan1, tvTanwan2,
          tvTanzao1, tvTanzao2, tvUnskill1, tvUnskill2, tvWrong1, tvWrong2);
    }
    // Turns the numeric ID into its full resource name, so the exception message names the view
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
