/*
 * Gives typed access to the eight child views of the enable face login layout: a button, a
 * checkbox, an image, a LinearLayout row, three text views and the view with ID top. bind looks up
 * every view by ID in a fixed order. It either returns a fully populated instance or throws a
 * NullPointerException naming the first view it could not find. Both inflate overloads end by
 * passing the inflated root to bind.
 */
package com.melveren.accountsecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.databinding.TopViewBlackBinding;
import com.melveren.accountsecurity.R;

/**
 * ActivityEnableFaceLoginBinding
 */
public final class ActivityEnableFaceLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSettingFace;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TopViewBlackBinding top;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEnableFaceFromLogin;

  /**
   * Only bind calls this, so every field is non-null once an instance exists.
   */
  private ActivityEnableFaceLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSettingFace, @NonNull CheckBox cbAgree, @NonNull ImageView ivImage,
      @NonNull LinearLayout llAgreement, @NonNull TopViewBlackBinding top,
      @NonNull TextView tvAgreement, @NonNull TextView tvDesc,
      @NonNull TextView tvEnableFaceFromLogin) {
    this.rootView = rootView;
    this.btnSettingFace = btnSettingFace;
    this.cbAgree = cbAgree;
    this.ivImage = ivImage;
    this.llAgreement = llAgreement;
    this.top = top;
    this.tvAgreement = tvAgreement;
    this.tvDesc = tvDesc;
    this.tvEnableFaceFromLogin = tvEnableFaceFromLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnableFaceLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnableFaceLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only lends layout params. Attaching happens on the next lines, so the
    // returned root is always the layout's own top view. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_enable_face_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnableFaceLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below, skipping
    // the remaining lookups and the constructor.
    missingId: {
      id = R.id.btn_setting_face;
      Button btnSettingFace = rootView.findViewById(id);
      if (btnSettingFace == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = rootView.findViewById(id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.top;
      // Looked up as a plain View, then handed to TopViewBlackBinding.bind, which yields the
      // nested binding stored in top.
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }
      TopViewBlackBinding binding_top = TopViewBlackBinding.bind(top);

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_enable_face_from_login;
      TextView tvEnableFaceFromLogin = rootView.findViewById(id);
      if (tvEnableFaceFromLogin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another view type would throw
      // ClassCastException.
      return new ActivityEnableFaceLoginBinding((LinearLayout) rootView, btnSettingFace, cbAgree,
          ivImage, llAgreement, binding_top, tvAgreement, tvDesc, tvEnableFaceFromLogin);
    }
    // getResourceName gives a name of the form package:id/entry, so the message names the view
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
