/*
 * Gives typed access to the views of the account security screen layout. Either inflate overload
 * inflates the layout and passes its top view to bind. bind looks up five required child views by
 * ID, wraps the view with ID top in a TopViewBlackBinding, and keeps them all in final fields. A
 * missing view makes bind throw a NullPointerException naming that view's resource.
 */
package com.melveren.accountsecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.databinding.TopViewBlackBinding;
import com.melveren.accountsecurity.R;

/**
 * ActivityAccountSecurityBinding
 */
public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFace;

  @NonNull
  public final TopViewBlackBinding top;

  @NonNull
  public final TextView tvFaceStatus;

  @NonNull
  public final TextView tvResetPwd;

  @NonNull
  public final TextView tvUnRegister;

  /**
   * Private, so instances come only from bind once every view has been found.
   */
  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFace, @NonNull TopViewBlackBinding top,
      @NonNull TextView tvFaceStatus, @NonNull TextView tvResetPwd, @NonNull TextView tvUnRegister) {
    this.rootView = rootView;
    this.llFace = llFace;
    this.top = top;
    this.tvFaceStatus = tvFaceStatus;
    this.tvResetPwd = tvResetPwd;
    this.tvUnRegister = tvUnRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false and adds the view on the next lines instead. LayoutInflater
    // returns the parent, not the inflated view, when that flag is true, and bind needs the
    // layout's own top view. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view in
    // lookup order.
    missingId: {
      id = R.id.ll_face;
      LinearLayout llFace = rootView.findViewById(id);
      if (llFace == null) {
        break missingId;
      }

      id = R.id.top;
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }
      TopViewBlackBinding binding_top = TopViewBlackBinding.bind(top);

      id = R.id.tv_face_status;
      TextView tvFaceStatus = rootView.findViewById(id);
      if (tvFaceStatus == null) {
        break missingId;
      }

      id = R.id.tv_reset_pwd;
      TextView tvResetPwd = rootView.findViewById(id);
      if (tvResetPwd == null) {
        break missingId;
      }

      id = R.id.tv_unRegister;
      TextView tvUnRegister = rootView.findViewById(id);
      if (tvUnRegister == null) {
        break missingId;
      }

      // Casts the passed view to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new ActivityAccountSecurityBinding((LinearLayout) rootView, llFace, binding_top,
          tvFaceStatus, tvResetPwd, tvUnRegister);
    }
    // Resolves the numeric ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
