/*
 * Binds the dialog_update_gjuploadprogress layout: a LinearLayout root holding a SeekBar and two
 * text views, exposed as final public fields. Either inflate overload creates the tree and hands
 * it to bind. bind resolves the three children in a fixed order and builds the instance only when
 * all are found, otherwise it throws naming the first absent ID.
 */
package com.example.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.R;

public final class DialogUpdateGjuploadprogressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar pgUpdate;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvProgress;

  private DialogUpdateGjuploadprogressBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar pgUpdate, @NonNull TextView tvMsg, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.pgUpdate = pgUpdate;
    this.tvMsg = tvMsg;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateGjuploadprogressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and ready to be
    // placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateGjuploadprogressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately false in the inflate call so that the layout root, not the
    // parent, comes back. Attaching happens afterwards through addView, which needs a non-null
    // parent whenever the flag is true.
    View root = inflater.inflate(R.layout.dialog_update_gjuploadprogress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateGjuploadprogressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.pg_update;
      // findViewById is generic, so the declared SeekBar type fixes the cast; a view of another
      // class under this ID throws ClassCastException.
      SeekBar pgUpdate = rootView.findViewById(id);
      if (pgUpdate == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new DialogUpdateGjuploadprogressBinding((LinearLayout) rootView, pgUpdate, tvMsg,
          tvProgress);
    }
    // Converts the failing int ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
