/*
 * Gives typed access to the item_student_stage layout: a CardView root containing an ImageView, a
 * RelativeLayout, a FrameLayout named surfaceHolder and two TextViews. inflate produces the
 * layout, attaches it to a parent only on request, and then calls bind. bind looks up five ids in
 * a fixed order and builds the binding only when every one resolves. Otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemStudentStageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final FrameLayout surfaceHolder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemStudentStageBinding(@NonNull CardView rootView, @NonNull ImageView ivHead,
      @NonNull RelativeLayout rl1, @NonNull FrameLayout surfaceHolder, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.rl1 = rl1;
    this.surfaceHolder = surfaceHolder;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, not by the inflater. So a null parent
    // is only allowed when the flag is false.
    View root = inflater.inflate(R.layout.item_student_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentStageBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // Lookups go iv_head, rl_1, surface_holder, tv_name, tv_time. When several are absent, the
    // exception reports the earliest in this list.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.surface_holder;
      // findViewById casts to the assigned type, so a view with this id that is not a FrameLayout
      // throws ClassCastException instead of reaching the null check.
      FrameLayout surfaceHolder = rootView.findViewById(id);
      if (surfaceHolder == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException after all five lookups
      // have succeeded.
      return new ItemStudentStageBinding((CardView) rootView, ivHead, rl1, surfaceHolder, tvName,
          tvTime);
    }
    // getResourceName returns the package-qualified name of the failing id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
