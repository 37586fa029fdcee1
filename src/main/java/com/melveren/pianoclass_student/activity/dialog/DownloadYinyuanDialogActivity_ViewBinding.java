/*
 * Binds DownloadYinyuanDialogActivity's seven view fields. The constructor looks up each one by id
 * and casts it to the field's type, and unbind sets all seven back to null. No click listeners are
 * attached here; the activity sets its own in initUi.
 */
package com.melveren.pianoclass_student.activity.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class DownloadYinyuanDialogActivity_ViewBinding implements Unbinder {
  private DownloadYinyuanDialogActivity target;



  public DownloadYinyuanDialogActivity_ViewBinding(DownloadYinyuanDialogActivity target) {
    // The single-argument form searches the activity's decor view, so setContentView must run
    // first, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadYinyuanDialogActivity_ViewBinding(DownloadYinyuanDialogActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, with the quoted field name in the
    // message.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvDsc = Utils.findRequiredViewAsType(source, R.id.tv_dsc, "field 'tvDsc'", TextView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    DownloadYinyuanDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw rather than clear the fields again.
    this.target = null;

    target.tvDialogTitle = null;
    target.tvSize = null;
    target.ivClose = null;
    target.tvDsc = null;
    target.btnSure = null;
    target.btnCancel = null;
    target.seekbar = null;
  }
}
