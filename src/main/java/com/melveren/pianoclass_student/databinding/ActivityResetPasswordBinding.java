/*
 * Binds the activity_reset_password layout, whose root must be a LinearLayout, to three text
 * inputs, a submit text view and an included top bar. The top bar is wrapped in the common
 * library's TopViewBlackBinding. Both inflate overloads pass the inflated root to bind. bind looks
 * up each id in order and throws NullPointerException naming the first one that is missing.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.databinding.TopViewBlackBinding;
import com.melveren.pianoclass_student.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNewConfirmNumber;

  @NonNull
  public final EditText etNewNumber;

  @NonNull
  public final EditText etOldNumber;

  /**
   * Holds the nested binding for the included top bar rather than its view. Its inner views are
   * reached through this object.
   */
  @NonNull
  public final TopViewBlackBinding top;

  @NonNull
  public final TextView tvSubmit;

  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNewConfirmNumber, @NonNull EditText etNewNumber,
      @NonNull EditText etOldNumber, @NonNull TopViewBlackBinding top, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etNewConfirmNumber = etNewConfirmNumber;
    this.etNewNumber = etNewNumber;
    this.etOldNumber = etOldNumber;
    this.top = top;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true; the root is attached before
      // binding starts.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_new_confirm_number;
      EditText etNewConfirmNumber = rootView.findViewById(id);
      if (etNewConfirmNumber == null) {
        break missingId;
      }

      id = R.id.et_new_number;
      EditText etNewNumber = rootView.findViewById(id);
      if (etNewNumber == null) {
        break missingId;
      }

      id = R.id.et_old_number;
      EditText etOldNumber = rootView.findViewById(id);
      if (etOldNumber == null) {
        break missingId;
      }

      id = R.id.top;
      // Fetched as a plain View because it is only passed on to the nested binding.
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }
      // The nested bind runs before tv_submit is looked up. An exception raised inside it
      // therefore surfaces even when tv_submit is also missing.
      TopViewBlackBinding binding_top = TopViewBlackBinding.bind(top);

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root cast happens only after every lookup passes, so a wrong root type shows up as
      // ClassCastException here and not as a missing-view error.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, etNewConfirmNumber,
          etNewNumber, etOldNumber, binding_top, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
