/*
 * Wires a PianoPeilianActivity to its inflated layout. The constructor looks up each required view
 * by resource id, stores it in the activity's fields, and attaches debounced click listeners that
 * forward to the activity's handler methods. The only shared state is the target reference plus
 * one saved View per click-bound id, kept so that unbind can later detach exactly the listeners it
 * added. Construction must happen after the activity's content view exists, because every lookup
 * is required and fails on a missing id. Unbind may be called at most once; afterwards the
 * activity's bound view fields are null again.
 */
package com.melveren.pianoclass_student.activity.preparation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class PianoPeilianActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, where nulling it marks the binding as cleared so that a second unbind
   * can be detected.
   */
  private PianoPeilianActivity target;

  /**
   * Saved click roots, one per listener attached in the constructor. Four of them (iv_back,
   * btn_onling_course, btn_qupu, btn_send) have no matching activity field, so these references
   * are the only way unbind can reach those views.
   */
  private View tvRightClickView;

  private View btnLiuyanClickView;

  private View btnConfimClickView;

  private View ivBackClickView;

  private View btnOnlingCourseClickView;

  private View btnQupuClickView;

  private View btnSendClickView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window. Calling this before setContentView leaves the required ids unfound.
   */
  public PianoPeilianActivity_ViewBinding(PianoPeilianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PianoPeilianActivity_ViewBinding(final PianoPeilianActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with an exception naming the quoted field if the id
    // is absent or the view is not of the given class. A layout change that drops or retypes one
    // of these ids therefore breaks construction rather than leaving a null field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNowTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tvNowTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.inclasstip = Utils.findRequiredViewAsType(source, R.id.inclasstip, "field 'inclasstip'", TextView.class);
    target.slMain = Utils.findRequiredViewAsType(source, R.id.sl_main, "field 'slMain'", ScrollView.class);
    target.flContener = Utils.findRequiredViewAsType(source, R.id.fl_contener, "field 'flContener'", FrameLayout.class);
    target.tvNomsg = Utils.findRequiredViewAsType(source, R.id.tv_nomsg, "field 'tvNomsg'", TextView.class);
    target.rlNomsg = Utils.findRequiredViewAsType(source, R.id.rl_nomsg, "field 'rlNomsg'", RelativeLayout.class);
    // tv_right is assigned without castView, so only its presence is checked, not its widget type;
    // the same View object is both the field value and the saved click root.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onRightClicked'");
    target.tvRight = view;
    tvRightClickView = view;
    // The anonymous listener captures the final target parameter, which is why unbind must remove
    // it to stop the view from holding the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClicked();
      }
    });
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listQupu = Utils.findRequiredViewAsType(source, R.id.list_qupu, "field 'listQupu'", RecyclerView.class);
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
    target.llLiuyan = Utils.findRequiredViewAsType(source, R.id.ll_liuyan, "field 'llLiuyan'", LinearLayout.class);
    // Handler-only binding: the view is never stored on the activity and is kept here only so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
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
    view = Utils.findRequiredView(source, R.id.btn_qupu, "method 'onViewClicked'");
    btnQupuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onfranshClicked'");
    btnSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onfranshClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PianoPeilianActivity target = this.target;
    // Because this.target is nulled before anything else, a repeated unbind hits this check and
    // throws instead of dereferencing saved views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNowTime = null;
    target.tvName = null;
    target.inclasstip = null;
    target.slMain = null;
    target.flContener = null;
    target.tvNomsg = null;
    target.rlNomsg = null;
    target.tvRight = null;
    target.tvTitle2 = null;
    target.tvTitle = null;
    target.listQupu = null;
    target.etLiuyan = null;
    target.btnLiuyan = null;
    target.btnConfim = null;
    target.tvCount = null;
    target.llLiuyan = null;

    // Listeners are removed before the saved references are dropped, since afterwards nothing in
    // the binding could reach these views, and each listener would otherwise keep pointing at the
    // activity.
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    btnLiuyanClickView.setOnClickListener(null);
    btnLiuyanClickView = null;
    btnConfimClickView.setOnClickListener(null);
    btnConfimClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    btnOnlingCourseClickView.setOnClickListener(null);
    btnOnlingCourseClickView = null;
    btnQupuClickView.setOnClickListener(null);
    btnQupuClickView = null;
    btnSendClickView.setOnClickListener(null);
    btnSendClickView = null;
  }
}
