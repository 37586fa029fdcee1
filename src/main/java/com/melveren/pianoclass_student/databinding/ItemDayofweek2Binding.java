/*
 * Binds the item_dayofweek2 layout, a RelativeLayout root holding the RelativeLayout rl1, the
 * TextViews tvDay and tvWeek, and a plain View v1. Both inflate overloads end in bind. bind looks
 * these views up under the root in that order and either builds the instance or throws, naming the
 * first absent id.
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

public final class ItemDayofweek2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final View v1;

  /**
   * Called only by bind, once all four views are found.
   */
  private ItemDayofweek2Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rl1,
      @NonNull TextView tvDay, @NonNull TextView tvWeek, @NonNull View v1) {
    this.rootView = rootView;
    this.rl1 = rl1;
    this.tvDay = tvDay;
    this.tvWeek = tvWeek;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayofweek2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayofweek2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dayofweek2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // parent must be non-null when attachToParent is true, because addView runs on it before this
    // call.
    return bind(root);
  }

  @NonNull
  public static ItemDayofweek2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.rl1;
      RelativeLayout rl1 = (RelativeLayout) rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = (TextView) rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = (TextView) rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.v1;
      // v1 is taken as a plain View, so no cast can fail here.
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though
      // every lookup succeeded.
      return new ItemDayofweek2Binding((RelativeLayout) rootView, rl1, tvDay, tvWeek, v1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with tv_day and v1 both absent, the message names tv_day, the earlier check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
