/*
 * Binds the item_lianqin_task_detail layout to six typed child references plus its
 * ConstraintLayout root. A caller creates the holder with one of the inflate overloads, which
 * inflate the layout and pass its root to bind, or calls bind on a root it already has. bind
 * checks iv_cover, tv_name, tv_ok, tv_task, tv_times and tv_times2 in that order and fails on the
 * first one that is absent, so the holder never contains a null reference.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemLianqinTaskDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTimes2;

  private ItemLianqinTaskDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull TextView tvName, @NonNull TextView tvOk,
      @NonNull TextView tvTask, @NonNull TextView tvTimes, @NonNull TextView tvTimes2) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvOk = tvOk;
    this.tvTask = tvTask;
    this.tvTimes = tvTimes;
    this.tvTimes2 = tvTimes2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLianqinTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLianqinTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the returned root is the item view itself; when
    // attachToParent is true it is added to the parent afterwards, and that parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_lianqin_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLianqinTaskDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing ID in place for the message below.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = (TextView) rootView.findViewById(id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = (TextView) rootView.findViewById(id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tv_times2;
      TextView tvTimes2 = (TextView) rootView.findViewById(id);
      if (tvTimes2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast assumes the layout's top element
      // is a ConstraintLayout.
      return new ItemLianqinTaskDetailBinding((ConstraintLayout) rootView, ivCover, tvName, tvOk,
          tvTask, tvTimes, tvTimes2);
    }
    // Turns the numeric ID into its resource name, for example when tv_times2 is the only view
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
