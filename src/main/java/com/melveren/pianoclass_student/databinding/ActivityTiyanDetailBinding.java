/*
 * Binds the activity_tiyan_detail layout, whose root is a LinearLayout, to typed fields. Two of
 * those fields are bindings for included sub-layouts: rl_tou wrapped in LayoutPeilianTopBinding
 * and rl_video wrapped in LayoutVideoBinding. bind looks up nine ids in order. For each of the two
 * included roots, it first checks that the view exists, then hands it to that binding's own bind
 * before going on. The instance is built only when all steps succeed; otherwise the first missing
 * id is reported in a NullPointerException.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melveren.feature_course.databinding.LayoutPeilianTopBinding;
import com.melveren.pianoclass_student.R;

public final class ActivityTiyanDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivPizhu;

  /**
   * This is a ConstraintLayout Group, found by id like any other view; this binding only keeps the
   * reference.
   */
  @NonNull
  public final Group rlNote2;

  /**
   * Holds the nested binding built from the view with id rl_tou, not that view itself.
   */
  @NonNull
  public final LayoutPeilianTopBinding rlTou;

  @NonNull
  public final LayoutVideoBinding rlVideo;

  @NonNull
  public final TextView tvPizhu;

  @NonNull
  public final TextView tvQupuCount;

  @NonNull
  public final View vPizhu;

  @NonNull
  public final ViewPager vpQupu;

  /**
   * Only bind calls this; it receives the two nested bindings already built, along with the
   * checked views.
   */
  private ActivityTiyanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivPizhu, @NonNull Group rlNote2,
      @NonNull LayoutPeilianTopBinding rlTou, @NonNull LayoutVideoBinding rlVideo,
      @NonNull TextView tvPizhu, @NonNull TextView tvQupuCount, @NonNull View vPizhu,
      @NonNull ViewPager vpQupu) {
    this.rootView = rootView;
    this.content = content;
    this.ivPizhu = ivPizhu;
    this.rlNote2 = rlNote2;
    this.rlTou = rlTou;
    this.rlVideo = rlVideo;
    this.tvPizhu = tvPizhu;
    this.tvQupuCount = tvQupuCount;
    this.vPizhu = vPizhu;
    this.vpQupu = vpQupu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiyanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiyanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, when asked, happens through addView and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tiyan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTiyanDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first view that was not
    // found.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_pizhu;
      ImageView ivPizhu = rootView.findViewById(id);
      if (ivPizhu == null) {
        break missingId;
      }

      id = R.id.rl_note2;
      Group rlNote2 = rootView.findViewById(id);
      if (rlNote2 == null) {
        break missingId;
      }

      id = R.id.rl_tou;
      // The included root is found as a plain View, because only its presence is checked here
      // before it is handed on.
      View rlTou = rootView.findViewById(id);
      if (rlTou == null) {
        break missingId;
      }
      // This runs before tv_pizhu and the later ids are checked, so an exception thrown by the
      // nested bind propagates from here and the outer missing-id message is never built.
      LayoutPeilianTopBinding binding_rlTou = LayoutPeilianTopBinding.bind(rlTou);

      id = R.id.rl_video;
      View rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }
      // rl_video follows the same two-step pattern: the null check guards only the included root,
      // which is then passed to LayoutVideoBinding.bind.
      LayoutVideoBinding binding_rlVideo = LayoutVideoBinding.bind(rlVideo);

      id = R.id.tv_pizhu;
      TextView tvPizhu = rootView.findViewById(id);
      if (tvPizhu == null) {
        break missingId;
      }

      id = R.id.tv_qupu_count;
      TextView tvQupuCount = rootView.findViewById(id);
      if (tvQupuCount == null) {
        break missingId;
      }

      id = R.id.v_pizhu;
      View vPizhu = rootView.findViewById(id);
      if (vPizhu == null) {
        break missingId;
      }

      id = R.id.vp_qupu;
      ViewPager vpQupu = rootView.findViewById(id);
      if (vpQupu == null) {
        break missingId;
      }

      // The constructor gets the nested bindings rather than the raw rl_tou and rl_video views;
      // the root must be a LinearLayout for the cast.
      return new ActivityTiyanDetailBinding((LinearLayout) rootView, content, ivPizhu, rlNote2,
          binding_rlTou, binding_rlVideo, tvPizhu, tvQupuCount, vPizhu, vpQupu);
    }
    // The name comes from whichever step broke out, which may be an included root such as rl_tou
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
