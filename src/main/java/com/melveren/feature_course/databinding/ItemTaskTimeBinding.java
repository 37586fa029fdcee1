/*
 * Binds the item_task_time layout, a RelativeLayout root with a CheckBox and a TextView, to typed
 * fields. inflate builds the view and calls bind, which finds cb_1 and then tv_time by id and
 * throws a NullPointerException naming the first one absent.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_course.R;

public final class ItemTaskTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field cb1 is filled from id cb_1; the field name drops the underscore, so a search for cb1
   * in the layout finds nothing.
   */
  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final TextView tvTime;

  private ItemTaskTimeBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cb1,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cb1 = cb1;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_time, parent, false);
    // The view is added after inflation rather than by the inflater, so bind always receives the
    // layout root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskTimeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cb_1;
      CheckBox cb1 = rootView.findViewById(id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemTaskTimeBinding((RelativeLayout) rootView, cb1, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
