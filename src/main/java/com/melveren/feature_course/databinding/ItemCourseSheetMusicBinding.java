/*
 * Binds the item_course_sheet_music layout, whose root is a FrameLayout, to six required children:
 * fl1, iv_close, iv_head, rl_qupu, tv_from_main and tv_title. Either inflate overload builds the
 * tree and calls bind, which resolves the children in that order and stops at the first one not
 * found. The holder is created only after all six resolve, and getRoot then returns the same
 * FrameLayout that was bound.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_course.R;

public final class ItemCourseSheetMusicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * fl1 is found by id lookup; unlike rootView, it is not taken by casting the bound view.
   */
  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout rlQupu;

  @NonNull
  public final TextView tvFromMain;

  @NonNull
  public final TextView tvTitle;

  private ItemCourseSheetMusicBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fl1,
      @NonNull ImageView ivClose, @NonNull ImageView ivHead, @NonNull RelativeLayout rlQupu,
      @NonNull TextView tvFromMain, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fl1 = fl1;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.rlQupu = rlQupu;
    this.tvFromMain = tvFromMain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSheetMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form has no parent, so the root's layout_ attributes are not converted
    // to layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSheetMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent would reach addView on null, so callers that pass
    // true must also pass a parent.
    View root = inflater.inflate(R.layout.item_course_sheet_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSheetMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so the failure message below can name the exact view
      // that was null.
      id = R.id.fl1;
      FrameLayout fl1 = rootView.findViewById(id);
      if (fl1 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rl_qupu;
      RelativeLayout rlQupu = rootView.findViewById(id);
      if (rlQupu == null) {
        break missingId;
      }

      id = R.id.tv_from_main;
      TextView tvFromMain = rootView.findViewById(id);
      if (tvFromMain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups, so a root that is not a FrameLayout
      // fails with ClassCastException.
      return new ItemCourseSheetMusicBinding((FrameLayout) rootView, fl1, ivClose, ivHead, rlQupu,
          tvFromMain, tvTitle);
    }
    // Example: a layout lacking rl_qupu passes fl1, iv_close and iv_head, breaks at rl_qupu, and
    // the message names id/rl_qupu; tv_from_main and tv_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
