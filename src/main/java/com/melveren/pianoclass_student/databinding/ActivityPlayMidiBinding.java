/*
 * Binds the activity_play_midi layout. Its root is a RelativeLayout with no child views bound, so
 * the binding carries only the root that getRoot returns.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ActivityPlayMidiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityPlayMidiBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayMidiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayMidiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_play_midi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayMidiBinding bind(@NonNull View rootView) {
    // No child lookups are made, so the only failure checked here is a null root, reported with
    // the parameter name. A root of another class fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPlayMidiBinding((RelativeLayout) rootView);
  }
}
