/*
 * Binds the views of the activity_my_paike layout to three typed fields: two RecyclerViews and a
 * TextView under a LinearLayout root. inflate builds the tree and calls bind. bind checks each ID
 * in order and throws a NullPointerException naming the first missing one.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ActivityMyPaikeBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a layout with another root class fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listKe;

  @NonNull
  public final RecyclerView listWeek;

  @NonNull
  public final TextView tvYue;

  private ActivityMyPaikeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listKe,
      @NonNull RecyclerView listWeek, @NonNull TextView tvYue) {
    this.rootView = rootView;
    this.listKe = listKe;
    this.listWeek = listWeek;
    this.tvYue = tvYue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPaikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false; the view is added to the parent only when attachToParent is
   * true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityMyPaikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_paike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPaikeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.list_ke;
      RecyclerView listKe = rootView.findViewById(id);
      if (listKe == null) {
        break missingId;
      }

      id = R.id.list_week;
      RecyclerView listWeek = rootView.findViewById(id);
      if (listWeek == null) {
        break missingId;
      }

      id = R.id.tv_yue;
      TextView tvYue = rootView.findViewById(id);
      if (tvYue == null) {
        break missingId;
      }

      return new ActivityMyPaikeBinding((LinearLayout) rootView, listKe, listWeek, tvYue);
    }
    // Example: if list_ke is found but list_week is not, id stays at R.id.list_week and the
    // message ends with package:id/list_week.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
