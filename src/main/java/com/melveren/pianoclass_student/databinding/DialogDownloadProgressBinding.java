/*
 * Gives typed access to the dialog_download_progress layout, a ConstraintLayout holding a
 * RoundProgressBar from cn.forward.androids and a text view for the progress value. inflate
 * creates the tree and bind looks up both ids. If either is missing, bind throws, so a returned
 * instance has both views.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.forward.androids.views.RoundProgressBar;

import com.melveren.pianoclass_student.R;

public final class DialogDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundProgressBar progress;

  @NonNull
  public final TextView tvProgress;

  private DialogDownloadProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundProgressBar progress, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is then called on it; the
    // inflater itself is never asked to attach.
    View root = inflater.inflate(R.layout.dialog_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      RoundProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. The two views are found by
      // id anywhere under the root, not only among its direct children.
      return new DialogDownloadProgressBinding((ConstraintLayout) rootView, progress, tvProgress);
    }
    // Reached only after a break, with id holding the first id that could not be found; progress
    // is checked before tv_progress, so it is named first when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
