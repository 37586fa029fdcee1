/*
 * Gives typed access to the activity_find_password layout: an auth-code EditText, the app's
 * PhoneEditText, an included title section, a row layout and two text views. bind finds each child
 * by id in order and keeps it in a public final field. The included section is stored as a
 * TopViewBlackBinding from the commonlib module rather than as a view. If any lookup fails, no
 * binding is built and the exception names the first missing id.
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
import com.melveren.pianoclass_student.view.PhoneEditText;

public final class ActivityFindPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final PhoneEditText etPhone;

  /**
   * Holds the binding returned by TopViewBlackBinding.bind for the include_title view, so its
   * children are reached through this object, not as fields here.
   */
  @NonNull
  public final TopViewBlackBinding includeTitle;

  @NonNull
  public final RelativeLayout rlWord;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSend;

  private ActivityFindPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etAuthCode,
      @NonNull PhoneEditText etPhone, @NonNull TopViewBlackBinding includeTitle,
      @NonNull RelativeLayout rlWord, @NonNull TextView tvNext, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etAuthCode = etAuthCode;
    this.etPhone = etPhone;
    this.includeTitle = includeTitle;
    this.rlWord = rlWord;
    this.tvNext = tvNext;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind needs. A non-null parent
    // still supplies LayoutParams, and it must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_find_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the break leaves it naming the missing view, and later
    // ids are not searched.
    missingId: {
      id = R.id.et_auth_code;
      EditText etAuthCode = rootView.findViewById(id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      PhoneEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.include_title;
      // The included layout is fetched as a plain View because it is wrapped in its own binding on
      // the next line, not stored directly.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs before rl_word, tv_next and tv_send are looked up, so the nested bind runs even when
      // one of those later views turns out to be missing.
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

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      return new ActivityFindPasswordBinding((LinearLayout) rootView, etAuthCode, etPhone,
          binding_includeTitle, rlWord, tvNext, tvSend);
    }
    // Resolves the id to its resource name so the exception shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
