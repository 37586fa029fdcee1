/*
 * Binds the views of the activity_config_address layout to typed fields. inflate builds the view
 * tree and hands its root to bind. bind finds four EditText and three RelativeLayout children by
 * ID. If any of them is absent, it throws a NullPointerException naming the first one it could not
 * find. The resulting object only holds references, so its fields are usable for as long as that
 * view tree is.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ActivityConfigAddressBinding implements ViewBinding {
  /**
   * Root passed to bind. bind casts it to RelativeLayout, so a layout with any other root type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAllAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  private ActivityConfigAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etAddress, @NonNull EditText etAllAddress, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rl3) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etAllAddress = etAllAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so a given parent only supplies layout parameters; the root
   * is then added by hand. attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityConfigAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_config_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigAddressBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // id is assigned before each lookup so that, after a break, it still holds the ID that failed.
    missingId: {
      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_all_address;
      EditText etAllAddress = rootView.findViewById(id);
      if (etAllAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = rootView.findViewById(id);
      if (rl3 == null) {
        break missingId;
      }

      return new ActivityConfigAddressBinding((RelativeLayout) rootView, etAddress, etAllAddress,
          etName, etPhone, rl1, rl2, rl3);
    }
    // Example: if et_address and et_all_address are found but et_name is not, id is left at
    // R.id.et_name and the message ends with that full resource name, in package:id/et_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
