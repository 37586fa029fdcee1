/*
 * Holds typed references to the tvMonth and tvTime TextViews of the item_play_times layout, under
 * a RelativeLayout root. Each inflate overload builds the layout and hands its root to bind. bind
 * looks up both views by ID and creates the binding through the private constructor. If either
 * view is missing, bind throws a NullPointerException naming the first missing ID, so a returned
 * binding always has both views.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemPlayTimesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTime;

  private ItemPlayTimesBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvMonth,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvMonth = tvMonth;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the item root is returned and bound. The manual addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.item_play_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayTimesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Both lookups share the error path after this labeled block, and id records which ID was
    // tried last.
    missingId: {
      // tv_month is checked first. If it is missing, id stays at R.id.tv_month, and tv_time is
      // never looked up.
      id = R.id.tv_month;
      TextView tvMonth = (TextView) rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemPlayTimesBinding((RelativeLayout) rootView, tvMonth, tvTime);
    }
    // Turns the failed ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
