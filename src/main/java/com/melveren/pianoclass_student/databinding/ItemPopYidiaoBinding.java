/*
 * Gives typed access to the item_pop_yidiao layout, whose root is a single CheckBox, so there are
 * no child lookups. bind casts the root and stores the same object both as the root and as cbName.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemPopYidiaoBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox cbName;

  private ItemPopYidiaoBinding(@NonNull CheckBox rootView, @NonNull CheckBox cbName) {
    this.rootView = rootView;
    this.cbName = cbName;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopYidiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopYidiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the CheckBox itself, not the parent.
    View root = inflater.inflate(R.layout.item_pop_yidiao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopYidiaoBinding bind(@NonNull View rootView) {
    // A null root is the only failure this bind reports itself. A root that is not a CheckBox
    // fails at the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CheckBox cbName = (CheckBox) rootView;

    return new ItemPopYidiaoBinding((CheckBox) rootView, cbName);
  }
}
