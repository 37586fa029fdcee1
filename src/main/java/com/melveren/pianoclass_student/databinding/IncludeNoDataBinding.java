/*
 * Wraps the include_no_data layout: a RelativeLayout with an image and a text label for an empty
 * state. inflate builds the tree and calls bind, which looks up the two children in order and
 * throws on the first missing one. The rlNomsg field and the root are the same RelativeLayout, so
 * the root itself needs no lookup.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

@SuppressWarnings("ALL")
public final class IncludeNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final RelativeLayout rlNomsg;

  @NonNull
  public final TextView tvNomsg;

  private IncludeNoDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNodata,
      @NonNull RelativeLayout rlNomsg, @NonNull TextView tvNomsg) {
    this.rootView = rootView;
    this.ivNodata = ivNodata;
    this.rlNomsg = rlNomsg;
    this.tvNomsg = tvNomsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout params. Attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoDataBinding bind(@NonNull View rootView) {
    int id;
    // iv_nodata is checked before tv_nomsg, so when both are missing the message names iv_nodata.
    missingId: {
      id = R.id.iv_nodata;
      ImageView ivNodata = rootView.findViewById(id);
      if (ivNodata == null) {
        break missingId;
      }

      // rlNomsg is the root cast, not a lookup. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout rlNomsg = (RelativeLayout) rootView;

      id = R.id.tv_nomsg;
      TextView tvNomsg = rootView.findViewById(id);
      if (tvNomsg == null) {
        break missingId;
      }

      return new IncludeNoDataBinding((RelativeLayout) rootView, ivNodata, rlNomsg, tvNomsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
