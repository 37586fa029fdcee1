/*
 * Wraps the root of the activity_dialog_video layout, a RelativeLayout, with no child views to
 * look up. Both inflate overloads end in bind, which only checks for a null argument and casts it.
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

public final class ActivityDialogVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityDialogVideoBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching by hand below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dialog_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogVideoBinding bind(@NonNull View rootView) {
    // No child ids are checked, so the only failure bind reports itself is a null argument, thrown
    // as NullPointerException with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RelativeLayout.
    return new ActivityDialogVideoBinding((RelativeLayout) rootView);
  }
}
