/*
 * Wraps the item_buzhi_lianqin_task_detail layout, a ConstraintLayout root with a single required
 * RecyclerView, rc_task_detail_mingxi. inflate creates the tree and passes it to bind, which
 * either returns the holder or throws a NullPointerException naming the absent id.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_course.R;

public final class ItemBuzhiLianqinTaskDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcTaskDetailMingxi;

  private ItemBuzhiLianqinTaskDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcTaskDetailMingxi) {
    this.rootView = rootView;
    this.rcTaskDetailMingxi = rcTaskDetailMingxi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuzhiLianqinTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuzhiLianqinTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The root is added to the parent only
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_buzhi_lianqin_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuzhiLianqinTaskDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a failure here always reports rc_task_detail_mingxi.
      id = R.id.rc_task_detail_mingxi;
      RecyclerView rcTaskDetailMingxi = rootView.findViewById(id);
      if (rcTaskDetailMingxi == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new ItemBuzhiLianqinTaskDetailBinding((ConstraintLayout) rootView,
          rcTaskDetailMingxi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
