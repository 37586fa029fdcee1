/*
 * Binds the four views of R.layout.activity_setting_rowrainappsetting, two checkboxes and two
 * relative layouts, to fields of one object. The inflate overloads build the tree and pass its
 * root to bind, which finds each view by id and throws a NullPointerException naming the first one
 * missing.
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
 * Every field is final and set once by the private constructor, which only bind calls after all
 * four lookups succeed.
 */
public final class ActivitySettingRowrainappsettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbJianyue;

  @NonNull
  public final CheckBox cbKuxuan;

  @NonNull
  public final RelativeLayout rlJianyue;

  @NonNull
  public final RelativeLayout rlKuxuan;

  private ActivitySettingRowrainappsettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbJianyue, @NonNull CheckBox cbKuxuan, @NonNull RelativeLayout rlJianyue,
      @NonNull RelativeLayout rlKuxuan) {
    this.rootView = rootView;
    this.cbJianyue = cbJianyue;
    this.cbKuxuan = cbKuxuan;
    this.rlJianyue = rlJianyue;
    this.rlKuxuan = rlKuxuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingRowrainappsettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingRowrainappsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes LayoutParams; attaching is left to the check below, which
    // calls addView on parent and so needs it non-null.
    View root = inflater.inflate(R.layout.activity_setting_rowrainappsetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingRowrainappsettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out when its view is missing; id then names that view.
    int id;
    // Lookups run in the order cb_jianyue, cb_kuxuan, rl_jianyue, rl_kuxuan; if cb_kuxuan and
    // rl_kuxuan are both missing, the message names cb_kuxuan.
    missingId: {
      id = R.id.cb_jianyue;
      CheckBox cbJianyue = (CheckBox) rootView.findViewById(id);
      if (cbJianyue == null) {
        break missingId;
      }

      id = R.id.cb_kuxuan;
      CheckBox cbKuxuan = (CheckBox) rootView.findViewById(id);
      if (cbKuxuan == null) {
        break missingId;
      }

      id = R.id.rl_jianyue;
      RelativeLayout rlJianyue = (RelativeLayout) rootView.findViewById(id);
      if (rlJianyue == null) {
        break missingId;
      }

      id = R.id.rl_kuxuan;
      RelativeLayout rlKuxuan = (RelativeLayout) rootView.findViewById(id);
      if (rlKuxuan == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the view passed to bind is a
      // LinearLayout.
      return new ActivitySettingRowrainappsettingBinding((LinearLayout) rootView, cbJianyue,
          cbKuxuan, rlJianyue, rlKuxuan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
