/*
 * Holds typed references to the LinearLayout root of the activity_setting_xitong layout and to its
 * three RelativeLayout children: rl_net, rl_shebei and rl_shexiangtou. Callers get an instance
 * from inflate, which builds the view tree and passes its root to bind, or they call bind on a
 * tree they already have. The constructor is private and only bind calls it, after every lookup
 * has succeeded, so each instance has all four views non-null.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ActivitySettingXitongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlNet;

  @NonNull
  public final RelativeLayout rlShebei;

  @NonNull
  public final RelativeLayout rlShexiangtou;

  /**
   * The references are copied without checks because bind has already confirmed that each one is
   * non-null.
   */
  private ActivitySettingXitongBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlNet, @NonNull RelativeLayout rlShebei,
      @NonNull RelativeLayout rlShexiangtou) {
    this.rootView = rootView;
    this.rlNet = rlNet;
    this.rlShebei = rlShebei;
    this.rlShexiangtou = rlShexiangtou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingXitongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingXitongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout params apply to the new root. Attachment is always
    // false here and is done by addView below when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_setting_xitong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingXitongBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so on any break id names the view that was not
    // found. For example, if rl_shebei is absent, id is R.id.rl_shebei and rl_shexiangtou is never
    // looked up.
    missingId: {
      id = R.id.rl_net;
      RelativeLayout rlNet = rootView.findViewById(id);
      if (rlNet == null) {
        break missingId;
      }

      id = R.id.rl_shebei;
      RelativeLayout rlShebei = rootView.findViewById(id);
      if (rlShebei == null) {
        break missingId;
      }

      id = R.id.rl_shexiangtou;
      RelativeLayout rlShexiangtou = rootView.findViewById(id);
      if (rlShexiangtou == null) {
        break missingId;
      }

      return new ActivitySettingXitongBinding((LinearLayout) rootView, rlNet, rlShebei,
          rlShexiangtou);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
