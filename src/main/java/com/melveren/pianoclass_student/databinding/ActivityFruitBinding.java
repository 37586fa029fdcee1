/*
 * Holds typed references to the views of the activity_fruit layout, whose root is a
 * RelativeLayout. inflate builds the view tree and passes it to bind, which finds each child by id
 * in declaration order and throws on the first one that is absent. The root is kept twice,
 * privately for getRoot and in the public rootView field, and both hold the same object.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ActivityFruitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivYear;

  @NonNull
  public final RecyclerView listCourse;

  @NonNull
  public final RecyclerView listData;

  @NonNull
  public final RelativeLayout llTop;

  /**
   * Same object as rootLayout and getRoot(), because bind passes the one root view to both
   * constructor parameters.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeList;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvYear;

  private ActivityFruitBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivYear, @NonNull RecyclerView listCourse, @NonNull RecyclerView listData,
      @NonNull RelativeLayout llTop, @NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout swipeList, @NonNull TextView toolbarTitle,
      @NonNull TextView tvYear) {
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.ivYear = ivYear;
    this.listCourse = listCourse;
    this.listData = listData;
    this.llTop = llTop;
    this.rootView = rootView;
    this.swipeList = swipeList;
    this.toolbarTitle = toolbarTitle;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityFruitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's own layout attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFruitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens through addView when asked. This
    // way bind still receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_fruit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFruitBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out with id still set to the missing view's id,
    // which the code after the block turns into a resource name.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_year;
      ImageView ivYear = rootView.findViewById(id);
      if (ivYear == null) {
        break missingId;
      }

      id = R.id.list_course;
      RecyclerView listCourse = rootView.findViewById(id);
      if (listCourse == null) {
        break missingId;
      }

      id = R.id.list_data;
      RecyclerView listData = rootView.findViewById(id);
      if (listData == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      // This cast has no id and no null check, so a root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.swipe_list;
      SwipeRefreshLayout swipeList = rootView.findViewById(id);
      if (swipeList == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      return new ActivityFruitBinding((RelativeLayout) rootView, ivBack, ivYear, listCourse,
          listData, llTop, rootView_, swipeList, toolbarTitle, tvYear);
    }
    // getResourceName yields the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
