/*
 * Exposes the views of the activity_upload_phone layout under a RelativeLayout root. They are a
 * ForbidEmojiEditText, a HandyGridView from the handygridview library, a ProgressBar and a nested
 * RelativeLayout. inflate builds the tree and hands its root to bind, which looks up each id in
 * turn and returns a binding only when none is missing.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.huxq17.handygridview.HandyGridView;
import com.melveren.pianoclass_student.R;
import com.example.commonlib.view.ForbidEmojiEditText;

public final class ActivityUploadPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The type comes from the commonlib module; the view with id et_name must be of that class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final ForbidEmojiEditText etName;

  @NonNull
  public final HandyGridView list;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RelativeLayout rl1;

  /**
   * Only bind reaches this constructor, after all four children have been found.
   */
  private ActivityUploadPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ForbidEmojiEditText etName, @NonNull HandyGridView list,
      @NonNull ProgressBar progressCircular, @NonNull RelativeLayout rl1) {
    this.rootView = rootView;
    this.etName = etName;
    this.list = list;
    this.progressCircular = progressCircular;
    this.rl1 = rl1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; with attachToParent true, addView below needs it
    // non-null.
    View root = inflater.inflate(R.layout.activity_upload_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is et_name, list, progress_circular, rl_1. If list is absent, id is R.id.list at
    // the break and the last two views are never searched.
    missingId: {
      id = R.id.et_name;
      ForbidEmojiEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.list;
      HandyGridView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityUploadPhoneBinding((RelativeLayout) rootView, etName, list,
          progressCircular, rl1);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
