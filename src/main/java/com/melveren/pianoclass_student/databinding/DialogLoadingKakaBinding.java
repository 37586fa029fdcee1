/*
 * Binds the dialog_loading_kaka layout, a ConstraintLayout holding a GifImageView from
 * pl.droidsonroids.gif and a ProgressBar. inflate builds the tree and passes it to bind. bind
 * looks up both views and throws if either is missing, so a returned instance has both fields set.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

import pl.droidsonroids.gif.GifImageView;

public final class DialogLoadingKakaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView lavView;

  @NonNull
  public final ProgressBar progress;

  private DialogLoadingKakaBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView lavView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.lavView = lavView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingKakaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingKakaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater read the root's layout attributes without
    // attaching it; when attachToParent is true the root is added here, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_loading_kaka, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingKakaBinding bind(@NonNull View rootView) {
    int id;
    // lav_view is checked before progress, so if both are missing the error names lav_view.
    missingId: {
      id = R.id.lav_view;
      GifImageView lavView = rootView.findViewById(id);
      if (lavView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. Both children
      // are found anywhere beneath it by id.
      return new DialogLoadingKakaBinding((ConstraintLayout) rootView, lavView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
