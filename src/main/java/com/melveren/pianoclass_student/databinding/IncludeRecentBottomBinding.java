/*
 * Wraps the include_recent_bottom layout: a LinearLayout holding a MagicIndicator and a ViewPager.
 * inflate builds the tree and passes it to bind, which looks up both children and throws on the
 * first one missing. The llSwitchContent1 field is the root itself.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melveren.pianoclass_student.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("ALL")
public final class IncludeRecentBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator1;

  @NonNull
  public final LinearLayout llSwitchContent1;

  @NonNull
  public final ViewPager vpContent1;

  private IncludeRecentBottomBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator1, @NonNull LinearLayout llSwitchContent1,
      @NonNull ViewPager vpContent1) {
    this.rootView = rootView;
    this.indicator1 = indicator1;
    this.llSwitchContent1 = llSwitchContent1;
    this.vpContent1 = vpContent1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRecentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRecentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than parent. Attaching is done below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.include_recent_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRecentBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // indicator1 is searched first, so a layout missing both children reports indicator1.
      id = R.id.indicator1;
      MagicIndicator indicator1 = rootView.findViewById(id);
      if (indicator1 == null) {
        break missingId;
      }

      // The root is reused as this field rather than looked up. A root that is not a LinearLayout
      // throws ClassCastException here, after indicator1 was found.
      LinearLayout llSwitchContent1 = (LinearLayout) rootView;

      id = R.id.vp_content1;
      ViewPager vpContent1 = rootView.findViewById(id);
      if (vpContent1 == null) {
        break missingId;
      }

      // The root is cast again for the private root field, so rootView and llSwitchContent1 end up
      // as the same object.
      return new IncludeRecentBottomBinding((LinearLayout) rootView, indicator1, llSwitchContent1,
          vpContent1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
