/*
 * Fills MyCepingDanActivity's view fields from its layout, wires two debounced click handlers for
 * back and send, and reverses both in unbind. Every lookup runs under the source view and fails
 * with IllegalStateException if an id is missing or of the wrong class. The two clickable views
 * are kept here only to detach their listeners later. unbind works once, and a second call throws.
 */
package com.melveren.pianoclass_student.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;
import com.melveren.view.MyRatingBar;

public class MyCepingDanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which makes it double as the already-unbound marker.
   */
  private MyCepingDanActivity target;

  /**
   * Neither clickable view is stored on the activity, so these are the only references used to
   * remove their listeners.
   */
  private View backView;

  private View sendView;

  /**
   * Searches the whole window starting from its decor view, so the activity's content must already
   * be set.
   */
  public MyCepingDanActivity_ViewBinding(MyCepingDanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCepingDanActivity_ViewBinding(final MyCepingDanActivity target, View source) {
    this.target = target;

    View view;
    // Order here only affects which missing id is reported first; any absent id aborts the rest of
    // the binding.
    target.flContener = Utils.findRequiredViewAsType(source, R.id.fl_contener, "field 'flContener'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivMedal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'ivMedal'", ImageView.class);
    target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.ratingBar1, "field 'ratingBar1'", MyRatingBar.class);
    target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.ratingBar2, "field 'ratingBar2'", MyRatingBar.class);
    target.ratingBar3 = Utils.findRequiredViewAsType(source, R.id.ratingBar3, "field 'ratingBar3'", MyRatingBar.class);
    target.ratingBar4 = Utils.findRequiredViewAsType(source, R.id.ratingBar4, "field 'ratingBar4'", MyRatingBar.class);
    target.ratingBar5 = Utils.findRequiredViewAsType(source, R.id.ratingBar5, "field 'ratingBar5'", MyRatingBar.class);
    target.sbPlay = Utils.findRequiredViewAsType(source, R.id.sb_play, "field 'sbPlay'", SeekBar.class);
    // rlYuyin, and rl1 below, are bound as plain View with no class check.
    target.rlYuyin = Utils.findRequiredView(source, R.id.rl_yuyin, "field 'rlYuyin'");
    target.listQupu = Utils.findRequiredViewAsType(source, R.id.list_qupu, "field 'listQupu'", RecyclerView.class);
    target.rlNote = Utils.findRequiredViewAsType(source, R.id.rl_note, "field 'rlNote'", RelativeLayout.class);
    target.vpQupu = Utils.findRequiredViewAsType(source, R.id.vp_qupu, "field 'vpQupu'", ViewPager.class);
    target.tvQupuCount = Utils.findRequiredViewAsType(source, R.id.tv_qupu_count, "field 'tvQupuCount'", TextView.class);
    target.rlNote2 = Utils.findRequiredViewAsType(source, R.id.rl_note2, "field 'rlNote2'", RelativeLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MyRatingBar.class);
    target.tvWenti = Utils.findRequiredViewAsType(source, R.id.tv_wenti, "field 'tvWenti'", TextView.class);
    target.tvTearcherJianyi = Utils.findRequiredViewAsType(source, R.id.tv_tearcher_jianyi, "field 'tvTearcherJianyi'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvMsgAsk = Utils.findRequiredViewAsType(source, R.id.tv_msg_ask, "field 'tvMsgAsk'", TextView.class);
    target.rgSpeeth = Utils.findRequiredViewAsType(source, R.id.rg_speeth, "field 'rgSpeeth'", RadioGroup.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb4'", RadioButton.class);
    target.rb5 = Utils.findRequiredViewAsType(source, R.id.rb_5, "field 'rb5'", RadioButton.class);
    target.rl1 = Utils.findRequiredView(source, R.id.rl_1, "field 'rl1'");
    target.slMain = Utils.findRequiredViewAsType(source, R.id.sl_main, "field 'slMain'", ScrollView.class);
    // Only the listener is needed, so the description mentions the method alone.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // Repeat taps that arrive before the debouncer re-enables on the main thread are dropped, so
    // onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The send button forwards to onFlash under the same debouncing.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onFlash'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlash();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable while its fields are nulled after this.target is
    // cleared.
    MyCepingDanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code reading these fields gets null.
    target.flContener = null;
    target.tvName = null;
    target.tvTime = null;
    target.ivMedal = null;
    target.ratingBar1 = null;
    target.ratingBar2 = null;
    target.ratingBar3 = null;
    target.ratingBar4 = null;
    target.ratingBar5 = null;
    target.sbPlay = null;
    target.rlYuyin = null;
    target.listQupu = null;
    target.rlNote = null;
    target.vpQupu = null;
    target.tvQupuCount = null;
    target.rlNote2 = null;
    target.ratingBar = null;
    target.tvWenti = null;
    target.tvTearcherJianyi = null;
    target.tvMsg = null;
    target.tvMsgAsk = null;
    target.rgSpeeth = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rb5 = null;
    target.rl1 = null;
    target.slMain = null;

    // Removing the listeners breaks the view-to-activity link that each anonymous listener holds.
    backView.setOnClickListener(null);
    backView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
