/*
 * Connects NetdetectionActivity to its layout. The constructor fills ten view fields on the
 * activity by id and makes rl_button forward debounced clicks to onIvBackClicked. unbind nulls
 * every field, detaches that listener, and throws if it is called a second time.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

import pl.droidsonroids.gif.GifImageView;

public class NetdetectionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private NetdetectionActivity target;

  private View rlButtonView;

  public NetdetectionActivity_ViewBinding(NetdetectionActivity target) {
    // Lookups start from the decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NetdetectionActivity_ViewBinding(final NetdetectionActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLuyou = Utils.findRequiredViewAsType(source, R.id.tv_luyou, "field 'tvLuyou'", TextView.class);
    target.tvXianlu = Utils.findRequiredViewAsType(source, R.id.tv_xianlu, "field 'tvXianlu'", TextView.class);
    target.tvMoni = Utils.findRequiredViewAsType(source, R.id.tv_moni, "field 'tvMoni'", TextView.class);
    target.ivNet = Utils.findRequiredViewAsType(source, R.id.iv_net, "field 'ivNet'", GifImageView.class);
    target.rlJianceing = Utils.findRequiredViewAsType(source, R.id.rl_jianceing, "field 'rlJianceing'", RelativeLayout.class);
    target.rlBad = Utils.findRequiredViewAsType(source, R.id.rl_bad, "field 'rlBad'", RelativeLayout.class);
    target.rlGood = Utils.findRequiredViewAsType(source, R.id.rl_good, "field 'rlGood'", RelativeLayout.class);
    target.rlOk = Utils.findRequiredViewAsType(source, R.id.rl_ok, "field 'rlOk'", RelativeLayout.class);
    View view;
    // rl_button is both a field and a click target, so it is found once here with a message that
    // names both uses.
    view = Utils.findRequiredView(source, R.id.rl_button, "field 'rlButton' and method 'onIvBackClicked'");
    // castView checks that the already found view is a RelativeLayout and fails with a
    // field-specific message if it is not.
    target.rlButton = Utils.castView(view, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
    rlButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NetdetectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLuyou = null;
    target.tvXianlu = null;
    target.tvMoni = null;
    target.ivNet = null;
    target.rlJianceing = null;
    target.rlBad = null;
    target.rlGood = null;
    target.rlOk = null;
    target.rlButton = null;

    // The listener is detached so the view can no longer call into the released activity.
    rlButtonView.setOnClickListener(null);
    rlButtonView = null;
  }
}
