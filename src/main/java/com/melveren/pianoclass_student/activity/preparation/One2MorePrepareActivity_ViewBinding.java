package com.melveren.pianoclass_student.activity.preparation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;
import com.melveren.view.MyRatingBar;

/**
 * Connects views in the activity's layout to its fields and click handlers, and unbind() undoes
 * this. Each instance binds one target, once.
 */
public class One2MorePrepareActivity_ViewBinding implements Unbinder {
  private One2MorePrepareActivity target;
  private View hideshowClickView;
  private View backClickView;
  private View btnOnlineCourseClickView;
  private View btnAddQupuClickView;

  public One2MorePrepareActivity_ViewBinding(One2MorePrepareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public One2MorePrepareActivity_ViewBinding(final One2MorePrepareActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, 2131297703, "field 'tvCourseName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNowTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tvNowTime'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.llLiuyan = Utils.findRequiredViewAsType(source, R.id.ll_liuyan, "field 'llLiuyan'", LinearLayout.class);
    target.inclasstip = Utils.findRequiredViewAsType(source, R.id.inclasstip, "field 'inclasstip'", TextView.class);
    target.vpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vpVideo'", ViewPager.class);
    target.tvPages = Utils.findRequiredViewAsType(source, R.id.tv_pages, "field 'tvPages'", TextView.class);
    target.tvShiyin = Utils.findRequiredViewAsType(source, R.id.tv_shiyin, "field 'tvShiyin'", TextView.class);
    target.tvShouxing = Utils.findRequiredViewAsType(source, R.id.tv_shouxing, "field 'tvShouxing'", TextView.class);
    target.tvJiezou = Utils.findRequiredViewAsType(source, R.id.tv_jiezou, "field 'tvJiezou'", TextView.class);
    target.tvZhifa = Utils.findRequiredViewAsType(source, R.id.tv_zhifa, "field 'tvZhifa'", TextView.class);
    target.tvYanzou = Utils.findRequiredViewAsType(source, R.id.tv_yanzou, "field 'tvYanzou'", TextView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.rlYuyin = Utils.findRequiredViewAsType(source, R.id.rl_yuyin, "field 'rlYuyin'", RelativeLayout.class);
    target.listTask = Utils.findRequiredViewAsType(source, R.id.list_task, "field 'listTask'", RecyclerView.class);
    target.huaBar = Utils.findRequiredViewAsType(source, R.id.huaBar, "field 'huaBar'", MyRatingBar.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MyRatingBar.class);
    target.shouxBar = Utils.findRequiredViewAsType(source, R.id.shouxBar, "field 'shouxBar'", MyRatingBar.class);
    target.jiezouBar = Utils.findRequiredViewAsType(source, R.id.jiezouBar, "field 'jiezouBar'", MyRatingBar.class);
    target.zhifaBar = Utils.findRequiredViewAsType(source, R.id.zhifaBar, "field 'zhifaBar'", MyRatingBar.class);
    target.yanzouBar = Utils.findRequiredViewAsType(source, R.id.yanzouBar, "field 'yanzouBar'", MyRatingBar.class);
    view = Utils.findRequiredView(source, R.id.hideshow, "field 'hideshow' and method 'onhideShowClicked'");
    target.hideshow = Utils.castView(view, R.id.hideshow, "field 'hideshow'", TextView.class);
    hideshowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onhideShowClicked();
      }
    });
    target.xiangxipingjia = Utils.findRequiredViewAsType(source, R.id.xiangxipingjia, "field 'xiangxipingjia'", LinearLayout.class);
    target.listTaskTime = Utils.findRequiredViewAsType(source, R.id.list_task_time, "field 'listTaskTime'", RecyclerView.class);
    target.listOld = Utils.findRequiredViewAsType(source, R.id.list_old, "field 'listOld'", RecyclerView.class);
    target.listNew = Utils.findRequiredViewAsType(source, R.id.list_new, "field 'listNew'", RecyclerView.class);
    target.rl_shangke = Utils.findRequiredViewAsType(source, R.id.rl_shangke, "field 'rl_shangke'", View.class);
    target.rl_huike = Utils.findRequiredViewAsType(source, R.id.rl_huike, "field 'rl_huike'", View.class);
    target.vTop = Utils.findRequiredViewAsType(source, R.id.v_top, "field 'vTop'", View.class);
    target.rlNewPic = Utils.findRequiredViewAsType(source, R.id.rl_new_pic, "field 'rlNewPic'", RelativeLayout.class);
    target.rlOldPic = Utils.findRequiredViewAsType(source, R.id.rl_old_pic, "field 'rlOldPic'", RelativeLayout.class);
    target.listNewJietu = Utils.findRequiredViewAsType(source, R.id.list_new_jietu, "field 'listNewJietu'", RecyclerView.class);
    target.listOldJietu = Utils.findRequiredViewAsType(source, R.id.list_old_jietu, "field 'listOldJietu'", RecyclerView.class);
    target.ll_xuesbx = Utils.findRequiredViewAsType(source, R.id.ll_xuesbx, "field 'll_xuesbx'", View.class);
    target.ll_huike = Utils.findRequiredViewAsType(source, R.id.ll_huike, "field 'll_huike'", View.class);
    target.ll_shangke = Utils.findRequiredViewAsType(source, R.id.ll_shangke, "field 'll_shangke'", View.class);
    target.llMainCourse = Utils.findRequiredViewAsType(source, R.id.ll_main_course, "field 'llMainCourse'", View.class);
    target.rl_set_time = Utils.findRequiredViewAsType(source, R.id.rl_set_time, "field 'rl_set_time'", View.class);
    target.listQupu = Utils.findRequiredViewAsType(source, R.id.list_qupu, "field 'listQupu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_online_course, "method 'onBtnOnlingCourseClicked'");
    btnOnlineCourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnOnlingCourseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_qupu, "method 'onQupuClicked'");
    btnAddQupuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQupuClicked();
      }
    });
  }

  @Override
  public void unbind() {
    One2MorePrepareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitle2 = null;
    target.tv_1 = null;
    target.tvCourseName = null;
    target.tvName = null;
    target.tvNowTime = null;
    target.ivHead = null;
    target.llLiuyan = null;
    target.inclasstip = null;
    target.vpVideo = null;
    target.tvPages = null;
    target.tvShiyin = null;
    target.tvShouxing = null;
    target.tvJiezou = null;
    target.tvZhifa = null;
    target.tvYanzou = null;
    target.rlVideo = null;
    target.rlYuyin = null;
    target.listTask = null;
    target.huaBar = null;
    target.ratingBar = null;
    target.shouxBar = null;
    target.jiezouBar = null;
    target.zhifaBar = null;
    target.yanzouBar = null;
    target.hideshow = null;
    target.xiangxipingjia = null;
    target.listTaskTime = null;
    target.listOld = null;
    target.listNew = null;
    target.rl_shangke = null;
    target.rl_huike = null;
    target.vTop = null;
    target.rlNewPic = null;
    target.rlOldPic = null;
    target.listNewJietu = null;
    target.listOldJietu = null;
    target.ll_xuesbx = null;
    target.ll_huike = null;
    target.ll_shangke = null;
    target.llMainCourse = null;
    target.rl_set_time = null;
    target.listQupu = null;

    hideshowClickView.setOnClickListener(null);
    hideshowClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    btnOnlineCourseClickView.setOnClickListener(null);
    btnOnlineCourseClickView = null;
    btnAddQupuClickView.setOnClickListener(null);
    btnAddQupuClickView = null;
  }
}
