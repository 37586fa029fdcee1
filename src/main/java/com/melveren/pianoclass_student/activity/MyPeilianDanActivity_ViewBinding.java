/*
 * Binds MyPeilianDanActivity's view fields to views found under a root view and wires three click
 * handlers, then undoes both on unbind. The constructor looks up each id and writes the typed view
 * straight into the activity's field. It also keeps the three clickable views in its own fields,
 * because two of them have no activity field and unbind still needs to detach their listeners.
 * unbind can run only once after binding; it nulls every activity field the constructor set and
 * removes all three listeners.
 */
package com.melveren.pianoclass_student.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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

import ysgq.yuehyf.com.customview.CircleImageView;

public class MyPeilianDanActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and cleared at the start of
   * unbind, so a null value marks the binding as released.
   */
  private MyPeilianDanActivity target;

  /**
   * Kept so unbind can remove the click listener; the same view also sits in the activity's
   * tvConfirmReceived field.
   */
  private View tvConfirmReceivedView;

  /**
   * The back view has a click handler but no activity field, so this is the only reference unbind
   * can use to detach it.
   */
  private View ivBackView;

  /**
   * The btn_send view, kept for the same reason as ivBackView: its handler is onFlash and the
   * activity holds no field for it.
   */
  private View btnSendView;

  /**
   * Uses the window's decor view as the search root, so this must run after the activity has set
   * its content view; otherwise the first required lookup fails.
   */
  public MyPeilianDanActivity_ViewBinding(MyPeilianDanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an exception when the id is absent under source or the view has
   * another type. The message includes the quoted description, for example "field 'tvDianzan'", so
   * a layout lacking any of these ids fails here instead of leaving a null field.
   */
  public MyPeilianDanActivity_ViewBinding(final MyPeilianDanActivity target, View source) {
    this.target = target;

    // Reused for the three clickable views: each is fetched untyped, cast into a field where one
    // exists, remembered, then given its listener.
    View view;
    target.tvDianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'tvDianzan'", TextView.class);
    target.tvFlower = Utils.findRequiredViewAsType(source, R.id.tv_flower, "field 'tvFlower'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTearcher = Utils.findRequiredViewAsType(source, R.id.tv_tearcher, "field 'tvTearcher'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.vpQupu = Utils.findRequiredViewAsType(source, R.id.vp_qupu, "field 'vpQupu'", ViewPager.class);
    target.listQupu = Utils.findRequiredViewAsType(source, R.id.list_qupu, "field 'listQupu'", RecyclerView.class);
    target.rlNote = Utils.findRequiredViewAsType(source, R.id.rl_note, "field 'rlNote'", RelativeLayout.class);
    target.rlNote2 = Utils.findRequiredViewAsType(source, R.id.rl_note2, "field 'rlNote2'", RelativeLayout.class);
    target.tvQupu = Utils.findRequiredViewAsType(source, R.id.tv_qupu, "field 'tvQupu'", TextView.class);
    target.flContener = Utils.findRequiredViewAsType(source, R.id.fl_contener, "field 'flContener'", FrameLayout.class);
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
    target.sbPlay = Utils.findRequiredViewAsType(source, R.id.sb_play, "field 'sbPlay'", SeekBar.class);
    target.rlJianyi = Utils.findRequiredViewAsType(source, R.id.rl_jianyi, "field 'rlJianyi'", RelativeLayout.class);
    target.rlYuyin = Utils.findRequiredViewAsType(source, R.id.rl_yuyin, "field 'rlYuyin'", RelativeLayout.class);
    target.rbLianguan0 = Utils.findRequiredViewAsType(source, R.id.rb_lianguan_0, "field 'rbLianguan0'", RadioButton.class);
    target.rbLianguan1 = Utils.findRequiredViewAsType(source, R.id.rb_lianguan_1, "field 'rbLianguan1'", RadioButton.class);
    target.llLianguan = Utils.findRequiredViewAsType(source, R.id.ll_lianguan, "field 'llLianguan'", LinearLayout.class);
    target.rbSudu0 = Utils.findRequiredViewAsType(source, R.id.rb_sudu_0, "field 'rbSudu0'", RadioButton.class);
    target.rbSudu1 = Utils.findRequiredViewAsType(source, R.id.rb_sudu_1, "field 'rbSudu1'", RadioButton.class);
    target.llSudu = Utils.findRequiredViewAsType(source, R.id.ll_sudu, "field 'llSudu'", LinearLayout.class);
    target.rbDuluo0 = Utils.findRequiredViewAsType(source, R.id.rb_duluo_0, "field 'rbDuluo0'", RadioButton.class);
    target.rbDuluo1 = Utils.findRequiredViewAsType(source, R.id.rb_duluo_1, "field 'rbDuluo1'", RadioButton.class);
    target.llDuluo = Utils.findRequiredViewAsType(source, R.id.ll_duluo, "field 'llDuluo'", LinearLayout.class);
    target.rbLidu0 = Utils.findRequiredViewAsType(source, R.id.rb_lidu_0, "field 'rbLidu0'", RadioButton.class);
    target.rbLidu1 = Utils.findRequiredViewAsType(source, R.id.rb_lidu_1, "field 'rbLidu1'", RadioButton.class);
    target.llLidu = Utils.findRequiredViewAsType(source, R.id.ll_lidu, "field 'llLidu'", LinearLayout.class);
    target.rbCujian0 = Utils.findRequiredViewAsType(source, R.id.rb_cujian_0, "field 'rbCujian0'", RadioButton.class);
    target.rbCujian1 = Utils.findRequiredViewAsType(source, R.id.rb_cujian_1, "field 'rbCujian1'", RadioButton.class);
    target.llCujian = Utils.findRequiredViewAsType(source, R.id.ll_cujian, "field 'llCujian'", LinearLayout.class);
    target.rbQingxu0 = Utils.findRequiredViewAsType(source, R.id.rb_qingxu_0, "field 'rbQingxu0'", RadioButton.class);
    target.rbQingxu1 = Utils.findRequiredViewAsType(source, R.id.rb_qingxu_1, "field 'rbQingxu1'", RadioButton.class);
    target.llQingxu = Utils.findRequiredViewAsType(source, R.id.ll_qingxu, "field 'llQingxu'", LinearLayout.class);
    target.ivReceived = Utils.findRequiredViewAsType(source, R.id.iv_received, "field 'ivReceived'", ImageView.class);
    // This id backs both a field and a click method, so the view is fetched as a plain View first
    // and cast separately. The cast throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_confirm_received, "field 'tvConfirmReceived' and method 'onConfirmReceived'");
    target.tvConfirmReceived = Utils.castView(view, R.id.tv_confirm_received, "field 'tvConfirmReceived'", TextView.class);
    tvConfirmReceivedView = view;
    // The debouncing base class ignores further clicks on any debounced view until a posted
    // re-enable runs on the main thread, so a fast double tap calls onConfirmReceived once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmReceived();
      }
    });
    // Only a handler is bound for iv_back; the found view is stored nowhere on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // btn_send is routed to onFlash; as with the back view, nothing is written to the activity.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onFlash'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlash();
      }
    });
  }

  /**
   * Releases in three stages: the target reference, then every activity field the constructor
   * wrote, then the listeners. Code that touches those fields afterwards sees null.
   */
  @Override
  public void unbind() {
    MyPeilianDanActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here the lines work on the local copy, since the field is already cleared.
    this.target = null;

    target.tvDianzan = null;
    target.tvFlower = null;
    target.tvTime = null;
    target.tvTearcher = null;
    target.ivHead = null;
    target.tvName = null;
    target.vpQupu = null;
    target.listQupu = null;
    target.rlNote = null;
    target.rlNote2 = null;
    target.tvQupu = null;
    target.flContener = null;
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
    target.sbPlay = null;
    target.rlJianyi = null;
    target.rlYuyin = null;
    target.rbLianguan0 = null;
    target.rbLianguan1 = null;
    target.llLianguan = null;
    target.rbSudu0 = null;
    target.rbSudu1 = null;
    target.llSudu = null;
    target.rbDuluo0 = null;
    target.rbDuluo1 = null;
    target.llDuluo = null;
    target.rbLidu0 = null;
    target.rbLidu1 = null;
    target.llLidu = null;
    target.rbCujian0 = null;
    target.rbCujian1 = null;
    target.llCujian = null;
    target.rbQingxu0 = null;
    target.rbQingxu1 = null;
    target.llQingxu = null;
    target.ivReceived = null;
    target.tvConfirmReceived = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    tvConfirmReceivedView.setOnClickListener(null);
    tvConfirmReceivedView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
