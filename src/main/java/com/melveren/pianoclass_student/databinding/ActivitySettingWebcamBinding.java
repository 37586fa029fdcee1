/*
 * Binds the webcam settings layout, two checkboxes and two relative layouts under a LinearLayout
 * root, to final fields. Either inflate overload builds R.layout.activity_setting_webcam and
 * passes its root to bind, which finds the four views by id and throws a NullPointerException
 * naming the first id it could not find.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

/**
 * Only bind creates instances, after each lookup returned a view, so none of the four public
 * fields is null.
 */
public final class ActivitySettingWebcamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRuan;

  @NonNull
  public final CheckBox cbYing;

  @NonNull
  public final RelativeLayout rlRuan;

  @NonNull
  public final RelativeLayout rlYing;

  private ActivitySettingWebcamBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbRuan,
      @NonNull CheckBox cbYing, @NonNull RelativeLayout rlRuan, @NonNull RelativeLayout rlYing) {
    this.rootView = rootView;
    this.cbRuan = cbRuan;
    this.cbYing = cbYing;
    this.rlRuan = rlRuan;
    this.rlYing = rlYing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingWebcamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingWebcamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; a non-null parent only lends LayoutParams, and the
    // attachToParent check below adds it with addView.
    View root = inflater.inflate(R.layout.activity_setting_webcam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingWebcamBinding bind(@NonNull View rootView) {
    // Each lookup breaks out when its view is missing; id then names that view.
    int id;
    // With cb_ying and rl_ruan both absent, id holds R.id.cb_ying when the block is left, since
    // that lookup comes first.
    missingId: {
      id = R.id.cb_ruan;
      CheckBox cbRuan = (CheckBox) rootView.findViewById(id);
      if (cbRuan == null) {
        break missingId;
      }

      id = R.id.cb_ying;
      CheckBox cbYing = (CheckBox) rootView.findViewById(id);
      if (cbYing == null) {
        break missingId;
      }

      id = R.id.rl_ruan;
      RelativeLayout rlRuan = (RelativeLayout) rootView.findViewById(id);
      if (rlRuan == null) {
        break missingId;
      }

      id = R.id.rl_ying;
      RelativeLayout rlYing = (RelativeLayout) rootView.findViewById(id);
      if (rlYing == null) {
        break missingId;
      }

      return new ActivitySettingWebcamBinding((LinearLayout) rootView, cbRuan, cbYing, rlRuan,
          rlYing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only on the break path; a successful bind returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
