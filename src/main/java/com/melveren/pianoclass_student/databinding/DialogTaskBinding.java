/*
 * Holds typed references to the four required child views of the dialog_task layout, whose root is
 * a ConstraintLayout. Callers either inflate the layout through inflate, which passes the new root
 * to bind, or hand an already inflated view straight to bind. bind finds each child by id and
 * stops at the first missing one with a NullPointerException, so any instance it returns has all
 * fields non-null.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class DialogTaskBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView btnCancel;

  public final TextView btnSure;

  public final ImageView ivNet;

  public final TextView tvTitle;

  private DialogTaskBinding(ConstraintLayout rootView, TextView btnCancel, TextView btnSure,
      ImageView ivNet, TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.ivNet = ivNet;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogTaskBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets the parent's layout params, and the
   * root is attached by hand afterwards. With attachToParent true the parent must be non-null, or
   * addView throws.
   */
  public static DialogTaskBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTaskBinding bind(View rootView) {
    // id always holds the id of the lookup in progress, so a break leaves the missing view's id
    // here for the error message.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_net;
      ImageView ivNet = rootView.findViewById(id);
      if (ivNet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTaskBinding((ConstraintLayout) rootView, btnCancel, btnSure, ivNet, tvTitle);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/btn_sure for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
