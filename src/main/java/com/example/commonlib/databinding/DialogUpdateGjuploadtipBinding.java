/*
 * Binds the dialog_update_gjuploadtip layout: a LinearLayout root with a Button and two text
 * views. Callers get an instance only through inflate or bind. Both inflate overloads end in bind,
 * which checks each required child in order before calling the private constructor. A layout
 * missing any of them makes bind throw rather than return a partial binding.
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

/**
 * Instances are immutable; every field is assigned once in the constructor from views already
 * confirmed non-null.
 */
public final class DialogUpdateGjuploadtipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view under btn_cancel may be a TextView or any subclass of it, a
   * Button included.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextView updatetips;

  private DialogUpdateGjuploadtipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull Button btnUpdate, @NonNull TextView updatetips) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.updatetips = updatetips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateGjuploadtipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is not attached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateGjuploadtipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets it shape layout params yet keeps the inflated
    // root as the return value for bind.
    View root = inflater.inflate(R.layout.dialog_update_gjuploadtip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateGjuploadtipBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it identifies exactly the first view
    // that was null.
    missingId: {
      id = R.id.btn_cancel;
      // The declared type decides the cast in findViewById; changing the view class in the layout
      // requires changing this type too.
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.updatetips;
      TextView updatetips = rootView.findViewById(id);
      if (updatetips == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogUpdateGjuploadtipBinding((LinearLayout) rootView, btnCancel, btnUpdate,
          updatetips);
    }
    // The exception message carries the resource name, such as package:id/entry, of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
