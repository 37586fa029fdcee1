/*
 * Keeps typed references to the four child views of the activity_image layout beneath a
 * LinearLayout root. Both inflate overloads end in bind, which looks the views up by id one after
 * another and throws NullPointerException naming the first absent id.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ActivityImageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the same view that was handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final RelativeLayout rlNomsg;

  @NonNull
  public final TextView tvNomsg;

  private ActivityImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivNodata, @NonNull RelativeLayout rlNomsg, @NonNull TextView tvNomsg) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivNodata = ivNodata;
    this.rlNomsg = rlNomsg;
    this.tvNomsg = tvNomsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    // With attachToParent true, the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and falls through to the throw below, with id
    // set to the failed lookup.
    missingId: {
      // For example, if rl_nomsg is absent, iv and iv_nodata are found first, and the message then
      // names rl_nomsg.
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_nodata;
      ImageView ivNodata = rootView.findViewById(id);
      if (ivNodata == null) {
        break missingId;
      }

      id = R.id.rl_nomsg;
      RelativeLayout rlNomsg = rootView.findViewById(id);
      if (rlNomsg == null) {
        break missingId;
      }

      id = R.id.tv_nomsg;
      TextView tvNomsg = rootView.findViewById(id);
      if (tvNomsg == null) {
        break missingId;
      }

      // Reached only when iv, ivNodata, rlNomsg and tvNomsg were all found.
      return new ActivityImageBinding((LinearLayout) rootView, iv, ivNodata, rlNomsg, tvNomsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
