/*
 * Gives typed access to the views of the item_pop_practice_content layout. Both inflate overloads
 * build the view tree and pass it to bind, which finds the indicator and the ViewPager by ID and
 * keeps them, with the root, in final fields. bind casts the root itself to LinearLayout and
 * exposes it twice, as getRoot() and as llSwitchContent. The layout's top element must therefore
 * be a LinearLayout, or bind throws ClassCastException.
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

public final class ItemPopPracticeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LinearLayout llSwitchContent;

  @NonNull
  public final ViewPager vpContent;

  private ItemPopPracticeContentBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull LinearLayout llSwitchContent,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.llSwitchContent = llSwitchContent;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopPracticeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopPracticeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated view, not the parent, so bind always
    // gets this layout's root. The parent still supplies LayoutParams. Attaching happens only in
    // the addView call below, so passing attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_pop_practice_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopPracticeContentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // This is not a lookup: the root is cast and reused. No ID is set for this step, so
      // llSwitchContent can never be the ID reported as missing.
      LinearLayout llSwitchContent = (LinearLayout) rootView;

      id = R.id.vp_content;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      return new ItemPopPracticeContentBinding((LinearLayout) rootView, indicator, llSwitchContent,
          vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
