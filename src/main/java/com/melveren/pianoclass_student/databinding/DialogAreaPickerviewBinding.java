/*
 * Gives typed access to the dialog_area_pickerview layout under its LinearLayout root: the
 * ImageView ivBtn, the material TabLayout tablayout and the ViewPager viewpager. Inflating passes
 * the root to bind, which returns a binding only when all three ids are found and otherwise throws
 * with the name of the first one missing.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melveren.pianoclass_student.R;

public final class DialogAreaPickerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  private DialogAreaPickerviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBtn,
      @NonNull TabLayout tablayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivBtn = ivBtn;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAreaPickerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAreaPickerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done through addView so that the inflater returns this layout's root; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_area_pickerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAreaPickerviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup means a break reports exactly the failing view; if iv_btn
      // and tablayout are found but viewpager is not, the message names viewpager.
      id = R.id.iv_btn;
      ImageView ivBtn = rootView.findViewById(id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded; the root cast assumes a
      // LinearLayout.
      return new DialogAreaPickerviewBinding((LinearLayout) rootView, ivBtn, tablayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
