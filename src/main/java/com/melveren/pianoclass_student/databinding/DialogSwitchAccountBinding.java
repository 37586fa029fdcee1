/*
 * Binds the dialog_switch_account layout, whose root is a LinearLayout, to a RecyclerView
 * rv_content and a TextView tv_cancel. inflate creates the tree, and bind finds the two views,
 * throwing a NullPointerException with the resource name of whichever one is missing first.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

/**
 * Warning: This class may be recreated in a subsequent build;
 * modifications may be substantially or fully overwritten.
 *
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DialogSwitchAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  // bind sets no adapter or layout manager on this RecyclerView; it only stores the reference.
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvCancel;

  private DialogSwitchAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, then adds the view to parent only when asked, so the binding
    // always wraps the layout's own LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.dialog_switch_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(R.id.rv_content);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after both lookups succeed, so a layout with another
      // root type throws ClassCastException here.
      return new DialogSwitchAccountBinding((LinearLayout) rootView, rvContent, tvCancel);
    }
    // Reached only through break, with id set to R.id.rv_content or R.id.tv_cancel, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
