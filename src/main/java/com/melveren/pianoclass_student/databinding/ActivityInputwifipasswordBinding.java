/*
 * Holds the views of the activity_inputwifipassword layout under a LinearLayout root: a Button, a
 * CheckBox, an EditText and two TextViews. Callers get an instance from inflate, or from bind on
 * an existing tree. bind checks every id in turn, and the private constructor runs only once all
 * five views are found.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ActivityInputwifipasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CheckBox cbHintPwd;

  @NonNull
  public final EditText etInputPwd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOtherWifi;

  /**
   * Private, so bind is the single place instances are built, after every lookup has succeeded.
   */
  private ActivityInputwifipasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull CheckBox cbHintPwd, @NonNull EditText etInputPwd, @NonNull TextView tvName,
      @NonNull TextView tvOtherWifi) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.cbHintPwd = cbHintPwd;
    this.etInputPwd = etInputPwd;
    this.tvName = tvName;
    this.tvOtherWifi = tvOtherWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputwifipasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputwifipasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_inputwifipassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputwifipasswordBinding bind(@NonNull View rootView) {
    int id;
    // Any break below skips the return and lands on the throw, with id set to the lookup that
    // failed.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      // If btn_send exists but cb_hint_pwd does not, binding stops here and the message names
      // cb_hint_pwd.
      id = R.id.cb_hint_pwd;
      CheckBox cbHintPwd = rootView.findViewById(id);
      if (cbHintPwd == null) {
        break missingId;
      }

      id = R.id.et_input_pwd;
      EditText etInputPwd = rootView.findViewById(id);
      if (etInputPwd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_other_wifi;
      TextView tvOtherWifi = rootView.findViewById(id);
      if (tvOtherWifi == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityInputwifipasswordBinding((LinearLayout) rootView, btnSend, cbHintPwd,
          etInputPwd, tvName, tvOtherWifi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
