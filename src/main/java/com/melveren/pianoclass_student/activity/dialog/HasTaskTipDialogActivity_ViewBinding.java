/*
 * Binds HasTaskTipDialogActivity's close icon and task button from the window's decor view,
 * throwing if either id is missing or has the wrong type; unbind nulls both and throws if called
 * twice.
 */
package com.melveren.pianoclass_student.activity.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class HasTaskTipDialogActivity_ViewBinding implements Unbinder {
  private HasTaskTipDialogActivity target;



  public HasTaskTipDialogActivity_ViewBinding(HasTaskTipDialogActivity target) {
    // Uses the decor view as its root, so it must come after setContentView, as in the activity's
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public HasTaskTipDialogActivity_ViewBinding(HasTaskTipDialogActivity target, View source) {
    this.target = target;

    target.taskdialogClose = Utils.findRequiredViewAsType(source, R.id.taskdialog_close, "field 'taskdialogClose'", ImageView.class);
    target.btFinishedtask = Utils.findRequiredViewAsType(source, R.id.bt_finishedtask, "field 'btFinishedtask'", Button.class);
  }

  @Override
  public void unbind() {
    HasTaskTipDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskdialogClose = null;
    target.btFinishedtask = null;
  }
}
