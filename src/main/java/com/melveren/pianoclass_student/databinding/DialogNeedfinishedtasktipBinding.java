/*
 * Wraps the dialog_needfinishedtasktip layout in a holder whose final fields point at its button,
 * four image views and title text, so callers reach those views without repeating lookups. Both
 * inflate overloads build the view tree and end in bind, which a caller may also use on a root it
 * inflated itself. bind resolves every required ID in a fixed order and builds the holder only
 * when all are found; otherwise it throws a NullPointerException naming the first absent ID. The
 * root must be a ConstraintLayout, since bind casts it.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class DialogNeedfinishedtasktipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btFinishedtask;

  @NonNull
  public final ImageView taskdialogClose;

  @NonNull
  public final ImageView tipdialog;

  @NonNull
  public final ImageView tipdialogl;

  @NonNull
  public final ImageView tipdialogr;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance exists only after bind has found every view non-null.
   */
  private DialogNeedfinishedtasktipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btFinishedtask, @NonNull ImageView taskdialogClose,
      @NonNull ImageView tipdialog, @NonNull ImageView tipdialogl, @NonNull ImageView tipdialogr,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btFinishedtask = btFinishedtask;
    this.taskdialogClose = taskdialogClose;
    this.tipdialog = tipdialog;
    this.tipdialogl = tipdialogl;
    this.tipdialogr = tipdialogr;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNeedfinishedtasktipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNeedfinishedtasktipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from it while attachment is
    // left to the next step; when attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.dialog_needfinishedtasktip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNeedfinishedtasktipBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before searching, so a break leaves id on the view not found; if tipdialog
    // were absent, id would hold R.id.tipdialog and the last three lookups would be skipped.
    missingId: {
      id = R.id.bt_finishedtask;
      Button btFinishedtask = rootView.findViewById(id);
      if (btFinishedtask == null) {
        break missingId;
      }

      id = R.id.taskdialog_close;
      ImageView taskdialogClose = rootView.findViewById(id);
      if (taskdialogClose == null) {
        break missingId;
      }

      id = R.id.tipdialog;
      ImageView tipdialog = rootView.findViewById(id);
      if (tipdialog == null) {
        break missingId;
      }

      id = R.id.tipdialogl;
      ImageView tipdialogl = rootView.findViewById(id);
      if (tipdialogl == null) {
        break missingId;
      }

      id = R.id.tipdialogr;
      ImageView tipdialogr = rootView.findViewById(id);
      if (tipdialogr == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogNeedfinishedtasktipBinding((ConstraintLayout) rootView, btFinishedtask,
          taskdialogClose, tipdialog, tipdialogl, tipdialogr, tvTitle);
    }
    // getResourceName turns the int back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
