/*
 * Gives typed access to the phone verification dialog layout: a code entry field, a close image, a
 * description text and a get-code text, under a LinearLayout root. The inflate overloads build the
 * layout and hand it to bind. bind returns an instance only when all four views are found, and
 * otherwise throws a NullPointerException naming the missing one.
 */
package com.melveren.accountsecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.accountsecurity.R;

/**
 * DialogPhoneVerifyBinding
 */
public final class DialogPhoneVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Only bind calls this, with views it has already checked for null.
   */
  private DialogPhoneVerifyBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull ImageView ivClose, @NonNull TextView tvDesc, @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflated LinearLayout itself comes
    // back for bind rather than the parent.
    View root = inflater.inflate(R.layout.dialog_phone_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneVerifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.et_code;
      // Lookup order decides which missing view is reported: if both et_code and tv_desc are
      // absent, the message names et_code.
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogPhoneVerifyBinding((LinearLayout) rootView, etCode, ivClose, tvDesc,
          tvGetCode);
    }
    // The resource name of the stored id makes the error name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
