/*
 * Wraps the views of the activity_find_password_set layout in typed final fields, so callers need
 * no lookups of their own. Either inflate method inflates the layout and hands its root to bind.
 * bind looks up each child by id in a fixed order, nests the included title views in a
 * TopViewBlackBinding, and throws if any lookup fails. An instance only holds these references and
 * keeps no other state.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.databinding.TopViewBlackBinding;
import com.melveren.pianoclass_student.R;

public final class ActivityFindPasswordSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbHintPwd;

  @NonNull
  public final EditText etNewPassword;

  /**
   * Holds a nested binding over the included title view rather than the View itself, so the
   * title's children are reached through its fields.
   */
  @NonNull
  public final TopViewBlackBinding includeTitle;

  @NonNull
  public final RelativeLayout rlWord;

  @NonNull
  public final TextView tvNext;

  private ActivityFindPasswordSetBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbHintPwd, @NonNull EditText etNewPassword,
      @NonNull TopViewBlackBinding includeTitle, @NonNull RelativeLayout rlWord,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.cbHintPwd = cbHintPwd;
    this.etNewPassword = etNewPassword;
    this.includeTitle = includeTitle;
    this.rlWord = rlWord;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPasswordSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPasswordSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching: a non-null parent only supplies layout params for the root, and
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_find_password_set, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPasswordSetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found; only a
    // full pass reaches the return.
    missingId: {
      id = R.id.cb_hint_pwd;
      CheckBox cbHintPwd = rootView.findViewById(id);
      if (cbHintPwd == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      TopViewBlackBinding binding_includeTitle = TopViewBlackBinding.bind(includeTitle);

      id = R.id.rl_word;
      RelativeLayout rlWord = rootView.findViewById(id);
      if (rlWord == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityFindPasswordSetBinding((LinearLayout) rootView, cbHintPwd, etNewPassword,
          binding_includeTitle, rlWord, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
