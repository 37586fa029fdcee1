/*
 * Connects MainCourseDetailActivity's view fields to views in its layout, wires three click
 * handlers, and undoes both in unbind. The constructor looks up each id under the source view and
 * assigns the result to a field of the target. For the hide/show toggle, the confirm-received
 * control and the back control, it also installs a debounced listener that forwards to a method on
 * the target. Those three clickable views are remembered here so unbind can detach their
 * listeners. Construction must follow the activity setting its content, and unbind works once per
 * instance.
 */
package com.melveren.pianoclass_student.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;
import com.melveren.view.MyRatingBar;

import ysgq.yuehyf.com.customview.CircleImageView;

public class MainCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which also marks the binding as
   * spent.
   */
  private MainCourseDetailActivity target;

  /**
   * Kept only so unbind can remove the listener; the same view is also exposed to the activity as
   * its hideshow field.
   */
  private View hideshowView;

  private View confirmReceivedView;

  /**
   * The back control has no field on the activity, so this reference is the only handle used to
   * clear its listener.
   */
  private View backView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window
   * hierarchy; calling this before the layout is set makes the first lookup fail.
   */
  public MainCourseDetailActivity_ViewBinding(MainCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainCourseDetailActivity_ViewBinding(final MainCourseDetailActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view while its field and listener are set.
    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view is not of the given class. A layout missing any of these ids therefore
    // fails here, during binding, rather than later with a NullPointerException.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    target.tvStuName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvStuName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tvTime'", TextView.class);
    target.sbPlay = Utils.findRequiredViewAsType(source, R.id.sb_play, "field 'sbPlay'", SeekBar.class);
    target.tvDianpin = Utils.findRequiredViewAsType(source, R.id.tv_dianpin, "field 'tvDianpin'", TextView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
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
    // Plain findRequiredView keeps the type as View, so no class check is made for fields bound
    // this way.
    target.ll_xuesbx = Utils.findRequiredView(source, R.id.ll_xuesbx, "field 'll_xuesbx'");
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    target.rlPlay2 = Utils.findRequiredViewAsType(source, R.id.rl_play2, "field 'rlPlay2'", RelativeLayout.class);
    target.rlYuyin = Utils.findRequiredViewAsType(source, R.id.rl_yuyin, "field 'rlYuyin'", RelativeLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.ivPlayMidi = Utils.findRequiredViewAsType(source, R.id.iv_play_midi, "field 'ivPlayMidi'", ImageView.class);
    target.rlTou = Utils.findRequiredView(source, R.id.rl_tou, "field 'rlTou'");
    target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.rl_set_time = Utils.findRequiredView(source, R.id.rl_set_time, "field 'rl_set_time'");
    target.listOld = Utils.findRequiredViewAsType(source, R.id.list_old, "field 'listOld'", RecyclerView.class);
    target.listNew = Utils.findRequiredViewAsType(source, R.id.list_new, "field 'listNew'", RecyclerView.class);
    target.listOldJietu = Utils.findRequiredViewAsType(source, R.id.list_old_jietu, "field 'listOldJietu'", RecyclerView.class);
    target.listTaskTime = Utils.findRequiredViewAsType(source, R.id.list_task_time, "field 'listTaskTime'", RecyclerView.class);
    target.listTask = Utils.findRequiredViewAsType(source, R.id.list_task, "field 'listTask'", RecyclerView.class);
    target.rlOldPic = Utils.findRequiredViewAsType(source, R.id.rl_old_pic, "field 'rlOldPic'", RelativeLayout.class);
    target.listNewJietu = Utils.findRequiredViewAsType(source, R.id.list_new_jietu, "field 'listNewJietu'", RecyclerView.class);
    target.rlNewPic = Utils.findRequiredViewAsType(source, R.id.rl_new_pic, "field 'rlNewPic'", RelativeLayout.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.xiangxipingjia = Utils.findRequiredViewAsType(source, R.id.xiangxipingjia, "field 'xiangxipingjia'", LinearLayout.class);
    target.rl_huike = Utils.findRequiredView(source, R.id.rl_huike, "field 'rl_huike'");
    target.ll_huike = Utils.findRequiredView(source, R.id.ll_huike, "field 'll_huike'");
    target.rl_shangke = Utils.findRequiredView(source, R.id.rl_shangke, "field 'rl_shangke'");
    target.ll_shangke = Utils.findRequiredView(source, R.id.ll_shangke, "field 'll_shangke'");
    // Looked up once so the same instance both fills the typed field and receives the listener;
    // the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.hideshow, "field 'hideshow' and method 'onhideShowClicked'");
    target.hideshow = Utils.castView(view, R.id.hideshow, "field 'hideshow'", TextView.class);
    hideshowView = view;
    // Repeat clicks that land before the debouncer re-enables itself on the main thread are
    // ignored, so a quick double tap reaches onhideShowClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onhideShowClicked();
      }
    });
    target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRvVideo'", RecyclerView.class);
    target.ivReceived = Utils.findRequiredViewAsType(source, R.id.iv_received, "field 'ivReceived'", ImageView.class);
    // Same pattern as hideshow: one lookup serves the typed field and the debounced listener for
    // onConfirmReceived.
    view = Utils.findRequiredView(source, R.id.tv_confirm_received, "field 'tvConfirmReceived' and method 'onConfirmReceived'");
    target.tvConfirmReceived = Utils.castView(view, R.id.tv_confirm_received, "field 'tvConfirmReceived'", TextView.class);
    confirmReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmReceived();
      }
    });
    // Only the listener is bound here; the view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fields below can still be nulled.
    MainCourseDetailActivity target = this.target;
    // A second unbind fails fast instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the activity drop its references to the view tree; any activity
    // code reading them after this point sees null.
    target.tvTitle = null;
    target.tvStuName = null;
    target.tvTime = null;
    target.sbPlay = null;
    target.tvDianpin = null;
    target.rlVideo = null;
    target.ivHead = null;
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
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.ivPlayMidi = null;
    target.rlTou = null;
    target.vTop = null;
    target.rl_set_time = null;
    target.listOld = null;
    target.listNew = null;
    target.listOldJietu = null;
    target.listTaskTime = null;
    target.listTask = null;
    target.rlOldPic = null;
    target.listNewJietu = null;
    target.rlNewPic = null;
    target.tv_1 = null;
    target.xiangxipingjia = null;
    target.rl_huike = null;
    target.ll_huike = null;
    target.rl_shangke = null;
    target.ll_shangke = null;
    target.hideshow = null;
    target.mRvVideo = null;
    target.ivReceived = null;
    target.tvConfirmReceived = null;

    // Each anonymous listener captures the activity, so removing them stops the views from holding
    // it; the stored view references are then released as well.
    hideshowView.setOnClickListener(null);
    hideshowView = null;
    confirmReceivedView.setOnClickListener(null);
    confirmReceivedView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
