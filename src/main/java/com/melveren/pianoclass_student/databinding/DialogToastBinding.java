/*
 * Binds the dialog_toast layout, a LinearLayout root holding one message TextView. inflate creates
 * the tree and hands it to bind, which checks that single child and throws a NullPointerException
 * naming it when absent.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class DialogToastBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView toastShowmsg;

  private DialogToastBinding(LinearLayout rootView, TextView toastShowmsg) {
    this.rootView = rootView;
    this.toastShowmsg = toastShowmsg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogToastBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogToastBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one child there is no labelled block: the single null check builds the error message
   * directly from R.id.toastShowmsg.
   */
  public static DialogToastBinding bind(View rootView) {
    TextView toastShowmsg = rootView.findViewById(R.id.toastShowmsg);
    if (toastShowmsg == null) {
      String missingId = rootView.getResources().getResourceName(R.id.toastShowmsg);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the lookup succeeds, so a root that is not a LinearLayout throws
    // ClassCastException at this point.
    return new DialogToastBinding((LinearLayout) rootView, toastShowmsg);
  }
}
