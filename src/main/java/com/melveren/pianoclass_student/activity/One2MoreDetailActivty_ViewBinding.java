package com.melveren.pianoclass_student.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.melveren.pianoclass_student.R;
import ysgq.yuehyf.com.customview.CircleImageView;

public class One2MoreDetailActivty_ViewBinding implements Unbinder {
  private One2MoreDetailActivty target;

  private View view_iv_back;

  private View view_tv_confirm_received;

  private View view_btn_send;

  public One2MoreDetailActivty_ViewBinding(One2MoreDetailActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public One2MoreDetailActivty_ViewBinding(final One2MoreDetailActivty target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNowTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tvNowTime'", TextView.class);
    target.vpQupu = Utils.findRequiredViewAsType(source, R.id.vp_qupu, "field 'vpQupu'", ViewPager.class);
    target.listQupu = Utils.findRequiredViewAsType(source, R.id.list_qupu, "field 'listQupu'", RecyclerView.class);
    target.rlNote = Utils.findRequiredViewAsType(source, R.id.rl_note, "field 'rlNote'", RelativeLayout.class);
    target.rlNote2 = Utils.findRequiredViewAsType(source, R.id.rl_note2, "field 'rlNote2'", RelativeLayout.class);
    target.tvQupu = Utils.findRequiredViewAsType(source, R.id.tv_qupu, "field 'tvQupu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_received, "field 'tvConfirmReceived' and method 'onConfirmReceived'");
    target.tvConfirmReceived = Utils.castView(view, R.id.tv_confirm_received, "field 'tvConfirmReceived'", TextView.class);
    view_tv_confirm_received = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmReceived();
      }
    });
    target.rlYuyin = Utils.findRequiredViewAsType(source, R.id.rl_yuyin, "field 'rlYuyin'", RelativeLayout.class);
    target.ivReceived = Utils.findRequiredViewAsType(source, R.id.iv_received, "field 'ivReceived'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onBtnSendClicked'");
    view_btn_send = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSendClicked();
      }
    });
  }

  @Override
  public void unbind() {
    One2MoreDetailActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvNowTime = null;
    target.vpQupu = null;
    target.listQupu = null;
    target.rlNote = null;
    target.rlNote2 = null;
    target.tvQupu = null;
    target.tvConfirmReceived = null;
    target.rlYuyin = null;
    target.ivReceived = null;

    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_confirm_received.setOnClickListener(null);
    view_tv_confirm_received = null;
    view_btn_send.setOnClickListener(null);
    view_btn_send = null;
  }
}
