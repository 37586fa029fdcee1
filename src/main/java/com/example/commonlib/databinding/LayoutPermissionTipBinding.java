/*
 * Wraps the layout_permission_tip layout: a LinearLayout root with two required TextViews,
 * permission_changjing and tip_title. bind finds them in that order and throws, naming the first
 * one absent, so a built binding never holds a null child.
 */
package com.example.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.commonlib.R;

public final class LayoutPermissionTipBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView permissionChangjing;

  public final TextView tipTitle;

  private LayoutPermissionTipBinding(LinearLayout rootView, TextView permissionChangjing,
      TextView tipTitle) {
    this.rootView = rootView;
    this.permissionChangjing = permissionChangjing;
    this.tipTitle = tipTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPermissionTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPermissionTipBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation lets parent supply layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_permission_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPermissionTipBinding bind(View rootView) {
    // Records the ID being looked up, so if tip_title is missing while permission_changjing is
    // found, the message names tip_title.
    int id;
    missingId: {
      id = R.id.permission_changjing;
      TextView permissionChangjing = rootView.findViewById(id);
      if (permissionChangjing == null) {
        break missingId;
      }

      id = R.id.tip_title;
      TextView tipTitle = rootView.findViewById(id);
      if (tipTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, and only after
      // both children were found.
      return new LayoutPermissionTipBinding((LinearLayout) rootView, permissionChangjing, tipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
