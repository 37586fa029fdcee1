/*
 * Gives typed access to the item_task_time2 layout: a ConstraintLayout root with a CheckBox
 * exposed as ivWeek and two TextViews. The inflate overloads inflate item_task_time2, attach it
 * only on request, and always finish in bind. bind resolves iv_week, tv_time and tv_week in turn
 * and returns a binding only when each is present. Otherwise it throws with the first absent id's
 * resource name.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemTaskTime2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox ivWeek;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  private ItemTaskTime2Binding(@NonNull ConstraintLayout rootView, @NonNull CheckBox ivWeek,
      @NonNull TextView tvTime, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivWeek = ivWeek;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskTime2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskTime2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps layout params from parent while leaving attachment to addView.
    // That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_time2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskTime2Binding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_week;
      // The view under iv_week is cast to CheckBox on assignment, so an ImageView under that id
      // throws ClassCastException rather than being reported as missing.
      CheckBox ivWeek = rootView.findViewById(id);
      if (ivWeek == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type fails here even after all
      // three children were found.
      return new ItemTaskTime2Binding((ConstraintLayout) rootView, ivWeek, tvTime, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resulting NullPointerException text names the first of iv_week, tv_time or tv_week that
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
