/*
 * Holds typed references to the views of the activity_class_course_detail layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the inflate overloads or pass an
 * existing root to bind. Both routes end in bind, which looks up each required child by id, wraps
 * the rl_tou view in its own binding object, and only then calls the private constructor. Because
 * bind is the only way to build an instance, every public field of a returned binding is non-null.
 * A layout lacking any listed id fails at bind time with a NullPointerException naming that id.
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
 * All fields are final and set once in the constructor, so an instance keeps the view references
 * found when bind ran and never searches the tree again, even if those views are later removed or
 * replaced.
 */
public final class ActivityClassCourseDetailBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hideshow;

  @NonNull
  public final MyRatingBar huaBar;

  @NonNull
  public final MyRatingBar jiezouBar;

  @NonNull
  public final RecyclerView listNew;

  @NonNull
  public final RecyclerView listNewJietu;

  @NonNull
  public final LinearLayout llShangke;

  @NonNull
  public final LinearLayout llXuesbx;

  @NonNull
  public final MyRatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlCoursename;

  @NonNull
  public final RelativeLayout rlNewPic;

  @NonNull
  public final RelativeLayout rlShangke;

  /**
   * A binding object rather than a view: bind builds it by passing the view with id rl_tou to
   * LayoutPeilianTopBinding.bind, and that view's children are reached through it.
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

  private ActivityClassCourseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hideshow, @NonNull MyRatingBar huaBar, @NonNull MyRatingBar jiezouBar,
      @NonNull RecyclerView listNew, @NonNull RecyclerView listNewJietu,
      @NonNull LinearLayout llShangke, @NonNull LinearLayout llXuesbx,
      @NonNull MyRatingBar ratingBar, @NonNull RelativeLayout rlCoursename,
      @NonNull RelativeLayout rlNewPic, @NonNull RelativeLayout rlShangke,
      @NonNull LayoutPeilianTopBinding rlTou, @NonNull RelativeLayout rlVideo,
      @NonNull RecyclerView rvVideo, @NonNull MyRatingBar shouxBar, @NonNull TextView tv1,
      @NonNull TextView tvCourseName, @NonNull TextView tvJiezou, @NonNull TextView tvShiyin,
      @NonNull TextView tvShouxing, @NonNull TextView tvYanzou, @NonNull TextView tvZhifa,
      @NonNull LinearLayout xiangxipingjia, @NonNull MyRatingBar yanzouBar,
      @NonNull MyRatingBar zhifaBar) {
    this.rootView = rootView;
    this.hideshow = hideshow;
    this.huaBar = huaBar;
    this.jiezouBar = jiezouBar;
    this.listNew = listNew;
    this.listNewJietu = listNewJietu;
    this.llShangke = llShangke;
    this.llXuesbx = llXuesbx;
    this.ratingBar = ratingBar;
    this.rlCoursename = rlCoursename;
    this.rlNewPic = rlNewPic;
    this.rlShangke = rlShangke;
    this.rlTou = rlTou;
    this.rlVideo = rlVideo;
    this.rvVideo = rvVideo;
    this.shouxBar = shouxBar;
    this.tv1 = tv1;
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

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML get no LayoutParams, and the caller
   * must attach the root itself.
   */
  @NonNull
  public static ActivityClassCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; bind needs that root because it casts it to LinearLayout. A non-null parent is still
    // used to build LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_class_course_detail, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so a caller passing attachToParent as true must
      // also pass a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants, so ids match anywhere in the
   * subtree. Each result is assigned to a typed local, so a view with the right id but an
   * incompatible class throws ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static ActivityClassCourseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first null. For example, if hideshow is found but
    // huaBar is not, the break leaves id equal to R.id.huaBar, and no later view is looked up.
    missingId: {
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

      id = R.id.rl_new_pic;
      RelativeLayout rlNewPic = rootView.findViewById(id);
      if (rlNewPic == null) {
        break missingId;
      }

      id = R.id.rl_shangke;
      RelativeLayout rlShangke = rootView.findViewById(id);
      if (rlShangke == null) {
        break missingId;
      }

      id = R.id.rl_tou;
      // Held as a plain View because only the binding built from it is kept.
      View rlTou = rootView.findViewById(id);
      if (rlTou == null) {
        break missingId;
      }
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

      // Reached only when all lookups succeed. The cast also requires rootView itself to be a
      // LinearLayout, or a ClassCastException is thrown here.
      return new ActivityClassCourseDetailBinding((LinearLayout) rootView, hideshow, huaBar,
          jiezouBar, listNew, listNewJietu, llShangke, llXuesbx, ratingBar, rlCoursename, rlNewPic,
          rlShangke, binding_rlTou, rlVideo, rvVideo, shouxBar, tv1, tvCourseName, tvJiezou,
          tvShiyin, tvShouxing, tvYanzou, tvZhifa, xiangxipingjia, yanzouBar, zhifaBar);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout mismatch surfaces at bind time, before any field could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
