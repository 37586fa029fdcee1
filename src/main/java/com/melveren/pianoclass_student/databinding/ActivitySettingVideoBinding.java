/*
 * Gives typed access to the video settings layout: three checkboxes and three relative layouts
 * under a LinearLayout root. The inflate overloads build R.layout.activity_setting_video and hand
 * the root to bind. bind looks up the six views by id in order and either returns a new instance
 * holding them or throws a NullPointerException naming the first id it could not find.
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
 * Each public field is final and non-null, since the private constructor is reached only from bind
 * once all six views were found.
 */
public final class ActivitySettingVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbFws;

  @NonNull
  public final CheckBox cbRuan;

  @NonNull
  public final CheckBox cbYing;

  @NonNull
  public final RelativeLayout rlFws;

  @NonNull
  public final RelativeLayout rlRuan;

  @NonNull
  public final RelativeLayout rlYing;

  private ActivitySettingVideoBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbFws,
      @NonNull CheckBox cbRuan, @NonNull CheckBox cbYing, @NonNull RelativeLayout rlFws,
      @NonNull RelativeLayout rlRuan, @NonNull RelativeLayout rlYing) {
    this.rootView = rootView;
    this.cbFws = cbFws;
    this.cbRuan = cbRuan;
    this.cbYing = cbYing;
    this.rlFws = rlFws;
    this.rlRuan = rlRuan;
    this.rlYing = rlYing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; it is applied below with addView, which
    // requires a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_setting_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out when its view is missing; id then names that view.
    int id;
    // Lookups run in the order cb_fws, cb_ruan, cb_ying, rl_fws, rl_ruan, rl_ying, so a missing
    // cb_ying is reported even if rl_fws is missing too.
    missingId: {
      id = R.id.cb_fws;
      CheckBox cbFws = (CheckBox) rootView.findViewById(id);
      if (cbFws == null) {
        break missingId;
      }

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

      id = R.id.rl_fws;
      RelativeLayout rlFws = (RelativeLayout) rootView.findViewById(id);
      if (rlFws == null) {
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

      // Casting the root to LinearLayout throws ClassCastException if bind received some other
      // view type.
      return new ActivitySettingVideoBinding((LinearLayout) rootView, cbFws, cbRuan, cbYing, rlFws,
          rlRuan, rlYing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
