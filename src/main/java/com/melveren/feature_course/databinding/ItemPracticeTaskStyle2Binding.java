/*
 * Binds the item_practice_task_style2 layout, a ConstraintLayout root holding two TextViews, to
 * typed fields. inflate builds the view and delegates to bind, which looks up both children by id
 * and throws if either is absent, so a returned binding always has both fields set.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_course.R;

public final class ItemPracticeTaskStyle2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView taskdetailInfo;

  @NonNull
  public final TextView tvOk;

  private ItemPracticeTaskStyle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView taskdetailInfo, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.taskdetailInfo = taskdetailInfo;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeTaskStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeTaskStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false keeps the returned view as the layout root; attaching happens
    // on the next line, and works only with a non-null parent.
    View root = inflater.inflate(R.layout.item_practice_task_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeTaskStyle2Binding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // taskdetail_info is checked before tv_ok, so if both are missing the exception names
    // taskdetail_info.
    missingId: {
      id = R.id.taskdetail_info;
      TextView taskdetailInfo = rootView.findViewById(id);
      if (taskdetailInfo == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ItemPracticeTaskStyle2Binding((ConstraintLayout) rootView, taskdetailInfo, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
