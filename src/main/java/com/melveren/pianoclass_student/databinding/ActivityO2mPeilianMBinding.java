/*
 * Binds the views of the activity_o2m_peilian_m layout to typed final fields, so callers reach
 * each view without doing their own lookups. Callers either inflate the layout through one of the
 * two inflate overloads or pass an already inflated root to bind. Both paths end in bind, which
 * looks up every required id under the root in a fixed order. If any id is not found, bind throws
 * a NullPointerException naming the first missing id; otherwise it calls the private constructor.
 * The view found at rl_time is wrapped in its own LayoutPeilianTopBinding, so the views of that
 * included layout are reached through the rlTime field rather than looked up here.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melveren.feature_course.databinding.LayoutPeilianTopBinding;
import com.melveren.pianoclass_student.R;
import com.example.commonlib.view.ForbidEmojiEditText;
import com.melveren.view.MyRatingBar;

/**
 * The constructor is private, so instances come only from bind. Every field is final and set once,
 * so a binding keeps the views of one root for its whole life.
 */
public final class ActivityO2mPeilianMBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower LinearLayout type, so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfim;

  @NonNull
  public final Button btnLiuyan;

  @NonNull
  public final Button btnQupu;

  @NonNull
  public final ForbidEmojiEditText etLiuyan;

  @NonNull
  public final TextView hideshow;

  @NonNull
  public final MyRatingBar huaBar;

  @NonNull
  public final MyRatingBar jiezouBar;

  @NonNull
  public final LinearLayout lastmainclassinfo;

  @NonNull
  public final RecyclerView listNew;

  @NonNull
  public final RecyclerView listNewJietu;

  @NonNull
  public final RecyclerView listOld;

  @NonNull
  public final RecyclerView listOldJietu;

  @NonNull
  public final RecyclerView listQupu;

  @NonNull
  public final LinearLayout llHuike;

  @NonNull
  public final LinearLayout llLiuyan;

  @NonNull
  public final LinearLayout llMainCourse;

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
  public final RelativeLayout rlNote;

  @NonNull
  public final RelativeLayout rlOldPic;

  @NonNull
  public final RelativeLayout rlShangke;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view. Its root is the view
   * with id rl_time, and the views inside that included layout are read through it.
   */
  @NonNull
  public final LayoutPeilianTopBinding rlTime;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final MyRatingBar shouxBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvJiezou;

  @NonNull
  public final TextView tvPages;

  @NonNull
  public final TextView tvShiyin;

  @NonNull
  public final TextView tvShouxing;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvYanzou;

  @NonNull
  public final TextView tvZhifa;

  @NonNull
  public final ViewPager vpVideo;

  @NonNull
  public final LinearLayout xiangxipingjia;

  @NonNull
  public final MyRatingBar yanzouBar;

  @NonNull
  public final MyRatingBar zhifaBar;

  /**
   * Only stores references. The parameter order must match the argument order in bind exactly,
   * because swapping two arguments of the same type, such as two TextViews or two MyRatingBars,
   * would still compile but point the fields at the wrong views.
   */
  private ActivityO2mPeilianMBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfim,
      @NonNull Button btnLiuyan, @NonNull Button btnQupu, @NonNull ForbidEmojiEditText etLiuyan,
      @NonNull TextView hideshow, @NonNull MyRatingBar huaBar, @NonNull MyRatingBar jiezouBar,
      @NonNull LinearLayout lastmainclassinfo, @NonNull RecyclerView listNew,
      @NonNull RecyclerView listNewJietu, @NonNull RecyclerView listOld,
      @NonNull RecyclerView listOldJietu, @NonNull RecyclerView listQupu,
      @NonNull LinearLayout llHuike, @NonNull LinearLayout llLiuyan,
      @NonNull LinearLayout llMainCourse, @NonNull LinearLayout llShangke,
      @NonNull LinearLayout llXuesbx, @NonNull MyRatingBar ratingBar,
      @NonNull RelativeLayout rlCoursename, @NonNull RelativeLayout rlHuike,
      @NonNull RelativeLayout rlNewPic, @NonNull RelativeLayout rlNote,
      @NonNull RelativeLayout rlOldPic, @NonNull RelativeLayout rlShangke,
      @NonNull LayoutPeilianTopBinding rlTime, @NonNull RelativeLayout rlVideo,
      @NonNull MyRatingBar shouxBar, @NonNull TextView tv1, @NonNull TextView tvCount,
      @NonNull TextView tvCourseName, @NonNull TextView tvJiezou, @NonNull TextView tvPages,
      @NonNull TextView tvShiyin, @NonNull TextView tvShouxing, @NonNull TextView tvTitle2,
      @NonNull TextView tvYanzou, @NonNull TextView tvZhifa, @NonNull ViewPager vpVideo,
      @NonNull LinearLayout xiangxipingjia, @NonNull MyRatingBar yanzouBar,
      @NonNull MyRatingBar zhifaBar) {
    this.rootView = rootView;
    this.btnConfim = btnConfim;
    this.btnLiuyan = btnLiuyan;
    this.btnQupu = btnQupu;
    this.etLiuyan = etLiuyan;
    this.hideshow = hideshow;
    this.huaBar = huaBar;
    this.jiezouBar = jiezouBar;
    this.lastmainclassinfo = lastmainclassinfo;
    this.listNew = listNew;
    this.listNewJietu = listNewJietu;
    this.listOld = listOld;
    this.listOldJietu = listOldJietu;
    this.listQupu = listQupu;
    this.llHuike = llHuike;
    this.llLiuyan = llLiuyan;
    this.llMainCourse = llMainCourse;
    this.llShangke = llShangke;
    this.llXuesbx = llXuesbx;
    this.ratingBar = ratingBar;
    this.rlCoursename = rlCoursename;
    this.rlHuike = rlHuike;
    this.rlNewPic = rlNewPic;
    this.rlNote = rlNote;
    this.rlOldPic = rlOldPic;
    this.rlShangke = rlShangke;
    this.rlTime = rlTime;
    this.rlVideo = rlVideo;
    this.shouxBar = shouxBar;
    this.tv1 = tv1;
    this.tvCount = tvCount;
    this.tvCourseName = tvCourseName;
    this.tvJiezou = tvJiezou;
    this.tvPages = tvPages;
    this.tvShiyin = tvShiyin;
    this.tvShouxing = tvShouxing;
    this.tvTitle2 = tvTitle2;
    this.tvYanzou = tvYanzou;
    this.tvZhifa = tvZhifa;
    this.vpVideo = vpVideo;
    this.xiangxipingjia = xiangxipingjia;
    this.yanzouBar = yanzouBar;
    this.zhifaBar = zhifaBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Gives the root no parent to take layout params from and attaches it nowhere.
   */
  @NonNull
  public static ActivityO2mPeilianMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityO2mPeilianMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attaching is always false, so the inflater can build the root's
    // layout params from the parent without adding it. The add is then done below, only when the
    // caller asks for it.
    View root = inflater.inflate(R.layout.activity_o2m_peilian_m, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before it is bound, so if bind throws for a missing view, the root stays
    // inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root carries these ids, whether it was inflated here or
   * elsewhere. findViewById searches the root and all its descendants, so each id may sit at any
   * depth, and the first match found is used.
   */
  @NonNull
  public static ActivityO2mPeilianMBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null, which the error message then names.
    int id;
    // Each break leaves the block at once and skips all later lookups. Because the checks run in
    // the order written, a tree with btn_confim present and btn_liuyan absent reports btn_liuyan,
    // even if later ids are missing as well.
    missingId: {
      // Every lookup sets id before calling findViewById. If the two steps were swapped, a failure
      // would report the previous view's id instead of the missing one.
      id = R.id.btn_confim;
      Button btnConfim = rootView.findViewById(id);
      if (btnConfim == null) {
        break missingId;
      }

      id = R.id.btn_liuyan;
      Button btnLiuyan = rootView.findViewById(id);
      if (btnLiuyan == null) {
        break missingId;
      }

      id = R.id.btn_qupu;
      Button btnQupu = rootView.findViewById(id);
      if (btnQupu == null) {
        break missingId;
      }

      id = R.id.et_liuyan;
      // findViewById returns its generic type, so the cast happens on this assignment. A view of
      // another type at et_liuyan throws ClassCastException here, not the missing-id error below.
      ForbidEmojiEditText etLiuyan = rootView.findViewById(id);
      if (etLiuyan == null) {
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

      id = R.id.lastmainclassinfo;
      LinearLayout lastmainclassinfo = rootView.findViewById(id);
      if (lastmainclassinfo == null) {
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

      id = R.id.list_qupu;
      RecyclerView listQupu = rootView.findViewById(id);
      if (listQupu == null) {
        break missingId;
      }

      id = R.id.ll_huike;
      LinearLayout llHuike = rootView.findViewById(id);
      if (llHuike == null) {
        break missingId;
      }

      id = R.id.ll_liuyan;
      LinearLayout llLiuyan = rootView.findViewById(id);
      if (llLiuyan == null) {
        break missingId;
      }

      id = R.id.ll_main_course;
      LinearLayout llMainCourse = rootView.findViewById(id);
      if (llMainCourse == null) {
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

      id = R.id.rl_note;
      RelativeLayout rlNote = rootView.findViewById(id);
      if (rlNote == null) {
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

      // Looked up as a plain View because it only serves as the root handed to the nested binding.
      id = R.id.rl_time;
      View rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }
      // The constructor receives this nested binding in place of the rl_time view, so the rlTime
      // field exposes the included layout rather than the container itself.
      LayoutPeilianTopBinding binding_rlTime = LayoutPeilianTopBinding.bind(rlTime);

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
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

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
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

      id = R.id.tv_pages;
      TextView tvPages = rootView.findViewById(id);
      if (tvPages == null) {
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

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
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

      id = R.id.vp_video;
      ViewPager vpVideo = rootView.findViewById(id);
      if (vpVideo == null) {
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

      // This is the last required id. Reaching the return below means every lookup, including
      // rl_time, found a view.
      id = R.id.zhifaBar;
      MyRatingBar zhifaBar = rootView.findViewById(id);
      if (zhifaBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, and only after all the lookups have succeeded.
      return new ActivityO2mPeilianMBinding((LinearLayout) rootView, btnConfim, btnLiuyan, btnQupu,
          etLiuyan, hideshow, huaBar, jiezouBar, lastmainclassinfo, listNew, listNewJietu, listOld,
          listOldJietu, listQupu, llHuike, llLiuyan, llMainCourse, llShangke, llXuesbx, ratingBar,
          rlCoursename, rlHuike, rlNewPic, rlNote, rlOldPic, rlShangke, binding_rlTime, rlVideo,
          shouxBar, tv1, tvCount, tvCourseName, tvJiezou, tvPages, tvShiyin, tvShouxing, tvTitle2,
          tvYanzou, tvZhifa, vpVideo, xiangxipingjia, yanzouBar, zhifaBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message reads, for example, "Missing required view with ID:
    // <package>:id/btn_liuyan".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
