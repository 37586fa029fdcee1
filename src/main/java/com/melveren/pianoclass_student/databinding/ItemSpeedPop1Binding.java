/*
 * Binds the item_speed_pop1 layout: a LinearLayout root, exposed both as the root and as
 * llPractice, with three RadioButtons. Both inflate overloads inflate item_speed_pop1 and delegate
 * to bind. bind casts the root first, then finds tv_speed1 to tv_speed3 in order and throws with
 * the name of the first id that is absent. getRoot and llPractice therefore always return the same
 * view.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemSpeedPop1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPractice;

  @NonNull
  public final RadioButton tvSpeed1;

  @NonNull
  public final RadioButton tvSpeed2;

  @NonNull
  public final RadioButton tvSpeed3;

  private ItemSpeedPop1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPractice,
      @NonNull RadioButton tvSpeed1, @NonNull RadioButton tvSpeed2,
      @NonNull RadioButton tvSpeed3) {
    this.rootView = rootView;
    this.llPractice = llPractice;
    this.tvSpeed1 = tvSpeed1;
    this.tvSpeed2 = tvSpeed2;
    this.tvSpeed3 = tvSpeed3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedPop1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedPop1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Adding to it happens afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_speed_pop1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedPop1Binding bind(@NonNull View rootView) {
    // The root layout itself is llPractice.
    LinearLayout llPractice = (LinearLayout) rootView;

    // A missing required view breaks out with its id, which is reported below.
    int id;
    // llPractice was cast before this block, so a root that is not a LinearLayout fails with
    // ClassCastException before any RadioButton lookup.
    missingId: {
      id = R.id.tv_speed1;
      RadioButton tvSpeed1 = rootView.findViewById(id);
      if (tvSpeed1 == null) {
        break missingId;
      }

      id = R.id.tv_speed2;
      RadioButton tvSpeed2 = rootView.findViewById(id);
      if (tvSpeed2 == null) {
        break missingId;
      }

      id = R.id.tv_speed3;
      RadioButton tvSpeed3 = rootView.findViewById(id);
      if (tvSpeed3 == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the root and llPractice refer to one
      // LinearLayout.
      return new ItemSpeedPop1Binding((LinearLayout) rootView, llPractice, tvSpeed1, tvSpeed2,
          tvSpeed3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first RadioButton id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
