/*
 * Holds typed references to the views of the dialog_nomal layout: a LinearLayout root, two
 * buttons, two text views and one further view. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each child by ID and is the only caller of the private constructor,
 * so every instance has all fields non-null. getRoot returns the same root object that bind
 * received.
 */
package com.example.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.R;

public final class DialogNomalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnConfim;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v1;

  private DialogNomalBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnConfim, @NonNull TextView tvText, @NonNull TextView tvTitle,
      @NonNull View v1) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfim = btnConfim;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNomalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes get no container to build layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNomalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root rather than the
    // parent, while a non-null parent still supplies layout params. The root is then added by
    // hand, so bind always receives the layout root. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_nomal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNomalBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so the first missing view breaks out with id
    // naming it. The constructor is skipped and later views are not searched.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confim;
      Button btnConfim = rootView.findViewById(id);
      if (btnConfim == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other class throws
      // ClassCastException here.
      return new DialogNomalBinding((LinearLayout) rootView, btnClose, btnConfim, tvText, tvTitle,
          v1);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message names the
    // missing view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
