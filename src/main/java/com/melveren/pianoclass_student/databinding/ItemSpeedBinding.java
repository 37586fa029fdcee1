/*
 * Binds the item_speed layout, whose root is itself a CheckBox. No child lookup is done: bind
 * checks the root for null, casts it, and keeps the same object as both root and cbName.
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

import java.util.Objects;

public final class ItemSpeedBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox cbName;

  private ItemSpeedBinding(@NonNull CheckBox rootView, @NonNull CheckBox cbName) {
    this.rootView = rootView;
    this.cbName = cbName;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because the view is added to it by hand.
    View root = inflater.inflate(R.layout.item_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before any cast is tried.
    Objects.requireNonNull(rootView, "rootView");

    // cbName and rootView are one object. A root of any other type throws ClassCastException here.
    CheckBox cbName = (CheckBox) rootView;

    return new ItemSpeedBinding((CheckBox) rootView, cbName);
  }
}
