/*
 * Gives typed access to the views of the activity_identity_verify layout: one EditText, three
 * TextViews, a RelativeLayout and an included title wrapped in its own TopViewBlackBinding.
 * inflate creates the tree, and bind resolves each view by id in the order the fields are declared
 * before the private constructor stores them. A missing view stops binding with a
 * NullPointerException that carries its resource name, so no half-filled instance is ever
 * returned.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.databinding.TopViewBlackBinding;
import com.melveren.pianoclass_student.R;

public final class ActivityIdentityVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAuthCode;

  /**
   * A binding, not a View: the included children are reached through its own fields.
   */
  @NonNull
  public final TopViewBlackBinding includeTitle;

  @NonNull
  public final RelativeLayout rlWord;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSend;

  private ActivityIdentityVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAuthCode, @NonNull TopViewBlackBinding includeTitle,
      @NonNull RelativeLayout rlWord, @NonNull TextView tvConfirm, @NonNull TextView tvPhone,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etAuthCode = etAuthCode;
    this.includeTitle = includeTitle;
    this.rlWord = rlWord;
    this.tvConfirm = tvConfirm;
    this.tvPhone = tvPhone;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it shapes the root's layout params even though attaching is deferred
    // to the addView call.
    View root = inflater.inflate(R.layout.activity_identity_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_auth_code;
      EditText etAuthCode = rootView.findViewById(id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Looked up as a plain View because it is only passed on to TopViewBlackBinding.bind.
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

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // Constructed only after all six lookups succeed, and the root is cast to LinearLayout.
      return new ActivityIdentityVerifyBinding((LinearLayout) rootView, etAuthCode,
          binding_includeTitle, rlWord, tvConfirm, tvPhone, tvSend);
    }
    // Reached only by a break, so id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
