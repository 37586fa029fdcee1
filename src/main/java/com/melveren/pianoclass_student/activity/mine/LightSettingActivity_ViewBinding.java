/*
 * Connects LightSettingActivity's annotated fields and back button to the views of its layout. The
 * constructor looks up each id under source, casts the view to the field's type and stores it in
 * the activity. It then attaches a debouncing click listener to ll_back that calls
 * onLlBackClicked. unbind reverses this once: it nulls every view field, removes that listener and
 * forgets the activity.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class LightSettingActivity_ViewBinding implements Unbinder {
  private LightSettingActivity target;

  /**
   * Kept so unbind can detach the click listener set on the ll_back view.
   */
  private View view7f090307;

  public LightSettingActivity_ViewBinding(LightSettingActivity target) {
    // With only the activity given, lookups start at the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LightSettingActivity_ViewBinding(final LightSettingActivity target, View source) {
    this.target = target;

    View view;
    // If an id is missing or a view has another type, the lookup fails at once. The quoted text
    // names the field in the error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rglightleve = Utils.findRequiredViewAsType(source, R.id.lightleve, "field 'rglightleve'", SeekBar.class);
    target.rglightleve2 = Utils.findRequiredViewAsType(source, R.id.lightleve2, "field 'rglightleve2'", SeekBar.class);
    target.cbLong = Utils.findRequiredViewAsType(source, R.id.cb_long, "field 'cbLong'", CheckBox.class);
    target.cbAbove = Utils.findRequiredViewAsType(source, R.id.cb_above, "field 'cbAbove'", CheckBox.class);
    target.cbDown = Utils.findRequiredViewAsType(source, R.id.cb_down, "field 'cbDown'", CheckBox.class);
    target.flRowrainLiangdu1 = Utils.findRequiredViewAsType(source, R.id.fl_rowrain_liangdu1, "field 'flRowrainLiangdu1'", FrameLayout.class);
    target.flRowrainLiangdu = Utils.findRequiredViewAsType(source, R.id.fl_rowrain_liangdu, "field 'flRowrainLiangdu'", FrameLayout.class);
    target.rlRowrainLiangdu = Utils.findRequiredViewAsType(source, R.id.rl_rowrain_liangdu, "field 'rlRowrainLiangdu'", RelativeLayout.class);
    target.rlRowrainSaoguang = Utils.findRequiredViewAsType(source, R.id.rl_rowrain_saoguang, "field 'rlRowrainSaoguang'", RelativeLayout.class);
    target.tvRuo = Utils.findRequiredViewAsType(source, R.id.tv_ruo, "field 'tvRuo'", TextView.class);
    target.tvRuo2 = Utils.findRequiredViewAsType(source, R.id.tv_ruo2, "field 'tvRuo2'", TextView.class);
    target.tvQiang = Utils.findRequiredViewAsType(source, R.id.tv_qiang, "field 'tvQiang'", TextView.class);
    target.tvQiang2 = Utils.findRequiredViewAsType(source, R.id.tv_qiang2, "field 'tvQiang2'", TextView.class);
    target.cbSaoguang = Utils.findRequiredViewAsType(source, R.id.cb_saoguang, "field 'cbSaoguang'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onLlBackClicked'");
    view7f090307 = view;
    // DebouncingOnClickListener ignores a click that follows an accepted one too quickly, so a
    // double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LightSettingActivity target = this.target;
    // A null target marks the bindings as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rglightleve = null;
    target.rglightleve2 = null;
    target.cbLong = null;
    target.cbAbove = null;
    target.cbDown = null;
    target.flRowrainLiangdu1 = null;
    target.flRowrainLiangdu = null;
    target.rlRowrainLiangdu = null;
    target.rlRowrainSaoguang = null;
    target.tvRuo = null;
    target.tvRuo2 = null;
    target.tvQiang = null;
    target.tvQiang2 = null;
    target.cbSaoguang = null;

    // Removing the listener drops the anonymous class's captured reference to target.
    view7f090307.setOnClickListener(null);
    view7f090307 = null;
  }
}
