/*
 * Binds the activity_playpiano_times layout. Both inflate overloads inflate it and pass the root
 * to bind, which looks up 14 child views, including two RecyclerView lists and a
 * CircleProgressView, and hands them to the private constructor. A binding is created only when
 * every lookup succeeds; otherwise bind throws a NullPointerException naming the first missing id.
 * The root is exposed through getRoot as a RelativeLayout.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.view.CircleProgressView;

public final class ActivityPlaypianoTimesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivYear;

  @NonNull
  public final RecyclerView listData;

  @NonNull
  public final RecyclerView listTimes;

  @NonNull
  public final RelativeLayout llTop;

  /**
   * CircleProgressView is the app's own view class from its view package; bind checks only that a
   * view of that class sits under progressBar.
   */
  @NonNull
  public final CircleProgressView progressBar;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final TextView tvAllTime;

  /**
   * Despite its prefix, tvNomsg is held as a LinearLayout, so the element with id tv_nomsg must be
   * a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout tvNomsg;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgress2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYear;

  /**
   * Typed as plain View, so any view class with id v_center satisfies the lookup.
   */
  @NonNull
  public final View vCenter;

  /**
   * Private, so only bind calls it, and only after all 14 lookups returned non-null. The argument
   * order in bind must match these parameters, several of which share a type.
   */
  private ActivityPlaypianoTimesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivYear,
      @NonNull RecyclerView listData, @NonNull RecyclerView listTimes,
      @NonNull RelativeLayout llTop, @NonNull CircleProgressView progressBar,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rlData, @NonNull TextView tvAllTime,
      @NonNull LinearLayout tvNomsg, @NonNull TextView tvProgress, @NonNull TextView tvProgress2,
      @NonNull TextView tvTime, @NonNull TextView tvYear, @NonNull View vCenter) {
    this.rootView = rootView;
    this.ivYear = ivYear;
    this.listData = listData;
    this.listTimes = listTimes;
    this.llTop = llTop;
    this.progressBar = progressBar;
    this.rl1 = rl1;
    this.rlData = rlData;
    this.tvAllTime = tvAllTime;
    this.tvNomsg = tvNomsg;
    this.tvProgress = tvProgress;
    this.tvProgress2 = tvProgress2;
    this.tvTime = tvTime;
    this.tvYear = tvYear;
    this.vCenter = vCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaypianoTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaypianoTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_playpiano_times, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaypianoTimesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // On success the block is left through the return; on the first null lookup it is left through
    // a break. Only a break reaches the code after the block, with id naming the lookup that
    // failed.
    missingId: {
      id = R.id.iv_year;
      ImageView ivYear = rootView.findViewById(id);
      if (ivYear == null) {
        break missingId;
      }

      id = R.id.list_data;
      // listData and listTimes are both RecyclerViews with different ids; swapping them in the
      // layout would still bind without error.
      RecyclerView listData = rootView.findViewById(id);
      if (listData == null) {
        break missingId;
      }

      id = R.id.list_times;
      RecyclerView listTimes = rootView.findViewById(id);
      if (listTimes == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircleProgressView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_data;
      RelativeLayout rlData = rootView.findViewById(id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.tv_all_time;
      TextView tvAllTime = rootView.findViewById(id);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.tv_nomsg;
      // Example: if tv_nomsg exists but is a TextView, the inferred cast to LinearLayout throws
      // ClassCastException here, not the missing-view NullPointerException.
      LinearLayout tvNomsg = rootView.findViewById(id);
      if (tvNomsg == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress2;
      TextView tvProgress2 = rootView.findViewById(id);
      if (tvProgress2 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.v_center;
      View vCenter = rootView.findViewById(id);
      if (vCenter == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a root of another
      // class fails here with ClassCastException.
      return new ActivityPlaypianoTimesBinding((RelativeLayout) rootView, ivYear, listData,
          listTimes, llTop, progressBar, rl1, rlData, tvAllTime, tvNomsg, tvProgress, tvProgress2,
          tvTime, tvYear, vCenter);
    }
    // Reached only through a break; getResourceName maps the numeric id left there to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
