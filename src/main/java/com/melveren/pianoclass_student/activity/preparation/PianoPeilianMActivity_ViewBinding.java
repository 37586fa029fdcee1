/*
 * Connects a PianoPeilianMActivity to its inflated layout. The constructor resolves 51 required
 * views into the activity's fields, including MyRatingBar scores paired with text labels, several
 * RecyclerViews, a SeekBar and a ViewPager. It also attaches seven debounced click listeners that
 * call the activity's handlers. Construction and teardown share the target plus one saved View per
 * click id; three of those ids (iv_back, btn_onling_course, btn_qupu) are not stored on the
 * activity. The binding must be created after the layout is set, because each lookup is required,
 * and unbind may run only once, nulling every bound field and detaching every listener.
 */
package com.melveren.pianoclass_student.activity.preparation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;
import com.melveren.view.MyRatingBar;

public class PianoPeilianMActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses its null state to reject a
   * second call.
   */
  private PianoPeilianMActivity target;

  /**
   * One saved root per click listener, so that unbind can detach listeners even from views that no
   * activity field keeps.
   */
  private View hideShowClickView;

  private View btnLiuyanClickView;

  private View btnConfimClickView;

  private View tvRightClickView;

  private View ivBackClickView;

  private View btnOnlingCourseClickView;

  private View btnQupuClickView;

  /**
   * Searches the whole window through its decor view, so it only succeeds once the activity's
   * content view has been set.
   */
  public PianoPeilianMActivity_ViewBinding(PianoPeilianMActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PianoPeilianMActivity_ViewBinding(final PianoPeilianMActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id, or a view that is not the stated class, raises
    // an exception naming the quoted field, so layout and activity must agree on all of these ids.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // tvTitle is resolved from R.id.toolbar_title, not from an id named after the field, so that
    // layout id is the one this binding depends on.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNowTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tvNowTime'", TextView.class);
    target.sbPlay = Utils.findRequiredViewAsType(source, R.id.sb_play, "field 'sbPlay'", SeekBar.class);
    target.vpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vpVideo'", ViewPager.class);
    target.tvDianpin = Utils.findRequiredViewAsType(source, R.id.tv_dianpin, "field 'tvDianpin'", TextView.class);
    target.tvPages = Utils.findRequiredViewAsType(source, R.id.tv_pages, "field 'tvPages'", TextView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_courseName, "field 'tvCourseName'", TextView.class);
    target.huaBar = Utils.findRequiredViewAsType(source, R.id.huaBar, "field 'huaBar'", MyRatingBar.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MyRatingBar.class);
    target.tvShiyin = Utils.findRequiredViewAsType(source, R.id.tv_shiyin, "field 'tvShiyin'", TextView.class);
    target.jiezouBar = Utils.findRequiredViewAsType(source, R.id.jiezouBar, "field 'jiezouBar'", MyRatingBar.class);
    target.tvJiezou = Utils.findRequiredViewAsType(source, R.id.tv_jiezou, "field 'tvJiezou'", TextView.class);
    target.shouxBar = Utils.findRequiredViewAsType(source, R.id.shouxBar, "field 'shouxBar'", MyRatingBar.class);
    target.tvShouxing = Utils.findRequiredViewAsType(source, R.id.tv_shouxing, "field 'tvShouxing'", TextView.class);
    target.zhifaBar = Utils.findRequiredViewAsType(source, R.id.zhifaBar, "field 'zhifaBar'", MyRatingBar.class);
    target.tvZhifa = Utils.findRequiredViewAsType(source, R.id.tv_zhifa, "field 'tvZhifa'", TextView.class);
    target.yanzouBar = Utils.findRequiredViewAsType(source, R.id.yanzouBar, "field 'yanzouBar'", MyRatingBar.class);
    target.tvYanzou = Utils.findRequiredViewAsType(source, R.id.tv_yanzou, "field 'tvYanzou'", TextView.class);
    // ll_xuesbx, like vTop, rl_set_time and the huike and shangke containers below, uses
    // findRequiredView with no class argument, so only the presence of the view is verified, not
    // its widget type.
    target.ll_xuesbx = Utils.findRequiredView(source, R.id.ll_xuesbx, "field 'll_xuesbx'");
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    target.rlPlay2 = Utils.findRequiredViewAsType(source, R.id.rl_play2, "field 'rlPlay2'", RelativeLayout.class);
    target.rlYuyin = Utils.findRequiredViewAsType(source, R.id.rl_yuyin, "field 'rlYuyin'", RelativeLayout.class);
    target.ivPlayMidi = Utils.findRequiredViewAsType(source, R.id.iv_play_midi, "field 'ivPlayMidi'", ImageView.class);
    target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.rl_set_time = Utils.findRequiredView(source, R.id.rl_set_time, "field 'rl_set_time'");
    target.listQupu = Utils.findRequiredViewAsType(source, R.id.list_qupu, "field 'listQupu'", RecyclerView.class);
    target.listOld = Utils.findRequiredViewAsType(source, R.id.list_old, "field 'listOld'", RecyclerView.class);
    target.listNew = Utils.findRequiredViewAsType(source, R.id.list_new, "field 'listNew'", RecyclerView.class);
    target.listOldJietu = Utils.findRequiredViewAsType(source, R.id.list_old_jietu, "field 'listOldJietu'", RecyclerView.class);
    target.rlOldPic = Utils.findRequiredViewAsType(source, R.id.rl_old_pic, "field 'rlOldPic'", RelativeLayout.class);
    target.listNewJietu = Utils.findRequiredViewAsType(source, R.id.list_new_jietu, "field 'listNewJietu'", RecyclerView.class);
    target.rlNewPic = Utils.findRequiredViewAsType(source, R.id.rl_new_pic, "field 'rlNewPic'", RelativeLayout.class);
    target.listTask = Utils.findRequiredViewAsType(source, R.id.list_task, "field 'listTask'", RecyclerView.class);
    target.listTaskTime = Utils.findRequiredViewAsType(source, R.id.list_task_time, "field 'listTaskTime'", RecyclerView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.xiangxipingjia = Utils.findRequiredViewAsType(source, R.id.xiangxipingjia, "field 'xiangxipingjia'", LinearLayout.class);
    target.rl_huike = Utils.findRequiredView(source, R.id.rl_huike, "field 'rl_huike'");
    target.ll_huike = Utils.findRequiredView(source, R.id.ll_huike, "field 'll_huike'");
    target.rl_shangke = Utils.findRequiredView(source, R.id.rl_shangke, "field 'rl_shangke'");
    target.ll_shangke = Utils.findRequiredView(source, R.id.ll_shangke, "field 'll_shangke'");
    target.inclasstip = Utils.findRequiredViewAsType(source, R.id.inclasstip, "field 'inclasstip'", TextView.class);
    // hideshow both fills a TextView field and drives onhideShowClicked; castView checks the found
    // view against TextView and reports the field name if the type differs.
    view = Utils.findRequiredView(source, R.id.hideshow, "field 'hideshow' and method 'onhideShowClicked'");
    target.hideshow = Utils.castView(view, R.id.hideshow, "field 'hideshow'", TextView.class);
    hideShowClickView = view;
    // The listener captures the final target, so it keeps the activity reachable from this view
    // until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onhideShowClicked();
      }
    });
    target.llLiuyan = Utils.findRequiredViewAsType(source, R.id.ll_liuyan, "field 'llLiuyan'", LinearLayout.class);
    target.etLiuyan = Utils.findRequiredViewAsType(source, R.id.et_liuyan, "field 'etLiuyan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_liuyan, "field 'btnLiuyan' and method 'onliuyan'");
    target.btnLiuyan = Utils.castView(view, R.id.btn_liuyan, "field 'btnLiuyan'", Button.class);
    btnLiuyanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onliuyan();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confim, "field 'btnConfim' and method 'onconfig'");
    target.btnConfim = Utils.castView(view, R.id.btn_confim, "field 'btnConfim'", Button.class);
    btnConfimClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onconfig();
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onRightClicked'");
    // Unlike the PianoPeilianActivity binding, tv_right here is type-checked as a TextView before
    // being stored.
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClicked();
      }
    });
    // iv_back is handler-only: clicks go to onViewClicked, and the view is kept only in
    // ivBackClickView for removal in unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_onling_course, "method 'onBtnOnlingCourseClicked'");
    btnOnlingCourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnOnlingCourseClicked();
      }
    });
    // btn_qupu forwards to onQupuClicked; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_qupu, "method 'onQupuClicked'");
    btnQupuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQupuClicked();
      }
    });
  }

  /**
   * Clears in two passes: first every activity field bound in the constructor, then each listener
   * together with its saved view.
   */
  @Override
  public void unbind() {
    PianoPeilianMActivity target = this.target;
    // this.target is nulled before any field is touched, so a second call fails here rather than
    // partway through the saved views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvNowTime = null;
    target.sbPlay = null;
    target.vpVideo = null;
    target.tvDianpin = null;
    target.tvPages = null;
    target.rlVideo = null;
    target.tvCourseName = null;
    target.huaBar = null;
    target.ratingBar = null;
    target.tvShiyin = null;
    target.jiezouBar = null;
    target.tvJiezou = null;
    target.shouxBar = null;
    target.tvShouxing = null;
    target.zhifaBar = null;
    target.tvZhifa = null;
    target.yanzouBar = null;
    target.tvYanzou = null;
    target.ll_xuesbx = null;
    target.rlPlay = null;
    target.rlPlay2 = null;
    target.rlYuyin = null;
    target.ivPlayMidi = null;
    target.vTop = null;
    target.rl_set_time = null;
    target.listQupu = null;
    target.listOld = null;
    target.listNew = null;
    target.listOldJietu = null;
    target.rlOldPic = null;
    target.listNewJietu = null;
    target.rlNewPic = null;
    target.listTask = null;
    target.listTaskTime = null;
    target.tv_1 = null;
    target.xiangxipingjia = null;
    target.rl_huike = null;
    target.ll_huike = null;
    target.rl_shangke = null;
    target.ll_shangke = null;
    target.inclasstip = null;
    target.hideshow = null;
    target.llLiuyan = null;
    target.etLiuyan = null;
    target.btnLiuyan = null;
    target.btnConfim = null;
    target.tvCount = null;
    target.tvRight = null;

    // Detaching before nulling matters because these saved references are the only handle on views
    // such as iv_back that the activity does not store, and each listener captures the activity.
    hideShowClickView.setOnClickListener(null);
    hideShowClickView = null;
    btnLiuyanClickView.setOnClickListener(null);
    btnLiuyanClickView = null;
    btnConfimClickView.setOnClickListener(null);
    btnConfimClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    btnOnlingCourseClickView.setOnClickListener(null);
    btnOnlingCourseClickView = null;
    btnQupuClickView.setOnClickListener(null);
    btnQupuClickView = null;
  }
}
