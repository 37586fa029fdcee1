/*
 * Binds the views of the activity_main_course_detail layout to typed final fields, so callers
 * reach them without their own lookups. Both inflate methods inflate the layout and then hand its
 * root to bind, and callers with an already inflated root can call bind directly. bind looks up
 * every required ID under the root in a fixed order and builds an instance only when all of them
 * are present. Otherwise it throws, naming the first ID it could not find. The rl_tou view is not
 * kept as a view but wrapped in its own LayoutPeilianTopBinding, so its children are reached
 * through that nested binding.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_course.databinding.LayoutPeilianTopBinding;
import com.melveren.pianoclass_student.R;
import com.melveren.view.MyRatingBar;

/**
 * Every field is final and set once in the private constructor, so a binding stays tied to the
 * view tree it was built from; a new root needs a new call to bind.
 */
public final class ActivityMainCourseDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hideshow;

  /**
   * Typed as MyRatingBar rather than a framework class, so callers reach that class's own methods
   * without a cast; the same holds for the other five MyRatingBar fields.
   */
  @NonNull
  public final MyRatingBar huaBar;

  @NonNull
  public final MyRatingBar jiezouBar;

  @NonNull
  public final RecyclerView listNew;

  @NonNull
  public final RecyclerView listNewJietu;

  @NonNull
  public final RecyclerView listOld;

  @NonNull
  public final RecyclerView listOldJietu;

  @NonNull
  public final LinearLayout llHuike;

  @NonNull
  public final LinearLayout llShangke;

  @NonNull
  public final LinearLayout llXuesbx;

  @NonNull
  public final MyRatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlCoursename;

  @NonNull
  public final RelativeLayout rlHuike;

  @NonNull
  public final RelativeLayout rlNewPic;

  @NonNull
  public final RelativeLayout rlOldPic;

  @NonNull
  public final RelativeLayout rlShangke;

  /**
   * Holds a nested binding rather than a view, so callers go through rlTou.getRoot() for the view
   * itself and through its fields for the views inside it.
   */
  @NonNull
  public final LayoutPeilianTopBinding rlTou;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final MyRatingBar shouxBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvConfirmReceived;

  @NonNull
  public final TextView tvCourseName;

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

  private ActivityMainCourseDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView hideshow,
      @NonNull MyRatingBar huaBar, @NonNull MyRatingBar jiezouBar, @NonNull RecyclerView listNew,
      @NonNull RecyclerView listNewJietu, @NonNull RecyclerView listOld,
      @NonNull RecyclerView listOldJietu, @NonNull LinearLayout llHuike,
      @NonNull LinearLayout llShangke, @NonNull LinearLayout llXuesbx,
      @NonNull MyRatingBar ratingBar, @NonNull RelativeLayout rlCoursename,
      @NonNull RelativeLayout rlHuike, @NonNull RelativeLayout rlNewPic,
      @NonNull RelativeLayout rlOldPic, @NonNull RelativeLayout rlShangke,
      @NonNull LayoutPeilianTopBinding rlTou, @NonNull RelativeLayout rlVideo,
      @NonNull RecyclerView rvVideo, @NonNull MyRatingBar shouxBar, @NonNull TextView tv1,
      @NonNull TextView tvConfirmReceived, @NonNull TextView tvCourseName, @NonNull TextView tvJiezou,
      @NonNull TextView tvShiyin, @NonNull TextView tvShouxing, @NonNull TextView tvYanzou,
      @NonNull TextView tvZhifa, @NonNull LinearLayout xiangxipingjia,
      @NonNull MyRatingBar yanzouBar, @NonNull MyRatingBar zhifaBar) {
    this.rootView = rootView;
    this.hideshow = hideshow;
    this.huaBar = huaBar;
    this.jiezouBar = jiezouBar;
    this.listNew = listNew;
    this.listNewJietu = listNewJietu;
    this.listOld = listOld;
    this.listOldJietu = listOldJietu;
    this.llHuike = llHuike;
    this.llShangke = llShangke;
    this.llXuesbx = llXuesbx;
    this.ratingBar = ratingBar;
    this.rlCoursename = rlCoursename;
    this.rlHuike = rlHuike;
    this.rlNewPic = rlNewPic;
    this.rlOldPic = rlOldPic;
    this.rlShangke = rlShangke;
    this.rlTou = rlTou;
    this.rlVideo = rlVideo;
    this.rvVideo = rvVideo;
    this.shouxBar = shouxBar;
    this.tv1 = tv1;
    this.tvConfirmReceived = tvConfirmReceived;
    this.tvCourseName = tvCourseName;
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
  public static ActivityMainCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_main_course_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so if bind throws, the inflated root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout and must contain every ID checked below, or this throws
   * instead of returning.
   */
  @NonNull
  public static ActivityMainCourseDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed; each step assigns id before calling findViewById for exactly that
    // reason.
    int id;
    // Any break jumps past the return to the throw at the end, so either all views are found or no
    // binding is built.
    missingId: {
      // findViewById searches rootView itself and all its descendants and returns the first match,
      // so a duplicated ID binds to whichever view the search reaches first.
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

      id = R.id.list_new;
      RecyclerView listNew = rootView.findViewById(id);
      if (listNew == null) {
        break missingId;
      }

      id = R.id.list_new_jietu;
      RecyclerView listNewJietu = rootView.findViewById(id);
      if (listNewJietu == null) {
        break missingId;
      }

      id = R.id.list_old;
      RecyclerView listOld = rootView.findViewById(id);
      if (listOld == null) {
        break missingId;
      }

      id = R.id.list_old_jietu;
      RecyclerView listOldJietu = rootView.findViewById(id);
      if (listOldJietu == null) {
        break missingId;
      }

      id = R.id.ll_huike;
      LinearLayout llHuike = rootView.findViewById(id);
      if (llHuike == null) {
        break missingId;
      }

      id = R.id.ll_shangke;
      LinearLayout llShangke = rootView.findViewById(id);
      if (llShangke == null) {
        break missingId;
      }

      id = R.id.ll_xuesbx;
      LinearLayout llXuesbx = rootView.findViewById(id);
      if (llXuesbx == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      MyRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rl_coursename;
      RelativeLayout rlCoursename = rootView.findViewById(id);
      if (rlCoursename == null) {
        break missingId;
      }

      id = R.id.rl_huike;
      RelativeLayout rlHuike = rootView.findViewById(id);
      if (rlHuike == null) {
        break missingId;
      }

      id = R.id.rl_new_pic;
      RelativeLayout rlNewPic = rootView.findViewById(id);
      if (rlNewPic == null) {
        break missingId;
      }

      id = R.id.rl_old_pic;
      RelativeLayout rlOldPic = rootView.findViewById(id);
      if (rlOldPic == null) {
        break missingId;
      }

      id = R.id.rl_shangke;
      RelativeLayout rlShangke = rootView.findViewById(id);
      if (rlShangke == null) {
        break missingId;
      }

      id = R.id.rl_tou;
      // Fetched as a plain View because only its presence is checked here; its children are
      // resolved by the nested binding on the next step.
      View rlTou = rootView.findViewById(id);
      if (rlTou == null) {
        break missingId;
      }
      // The included layout's own views are looked up by LayoutPeilianTopBinding.bind, not by this
      // method.
      LayoutPeilianTopBinding binding_rlTou = LayoutPeilianTopBinding.bind(rlTou);

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = rootView.findViewById(id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.shouxBar;
      MyRatingBar shouxBar = rootView.findViewById(id);
      if (shouxBar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_confirm_received;
      TextView tvConfirmReceived = rootView.findViewById(id);
      if (tvConfirmReceived == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every ID
      // was found.
      return new ActivityMainCourseDetailBinding((LinearLayout) rootView, hideshow, huaBar,
          jiezouBar, listNew, listNewJietu, listOld, listOldJietu, llHuike, llShangke, llXuesbx,
          ratingBar, rlCoursename, rlHuike, rlNewPic, rlOldPic, rlShangke, binding_rlTou, rlVideo,
          rvVideo, shouxBar, tv1, tvConfirmReceived, tvCourseName, tvJiezou, tvShiyin, tvShouxing,
          tvYanzou, tvZhifa, xiangxipingjia, yanzouBar, zhifaBar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, if every
    // lookup succeeds up to tv_zhifa and that one returns null, id still holds R.id.tv_zhifa, so
    // the message ends in id/tv_zhifa.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
