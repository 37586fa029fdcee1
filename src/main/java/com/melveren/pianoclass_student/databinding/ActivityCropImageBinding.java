/*
 * Gives typed access to the views of the activity_crop_image layout: a cancel text, a commit
 * button, a save text and a CropImageView from the simplecropview library. The inflate overloads
 * end in bind, which finds each of the four children by id and stores it in a public final field.
 * The root here is a FrameLayout rather than a LinearLayout.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.isseiaoki.simplecropview.CropImageView;
import com.melveren.pianoclass_student.R;

public final class ActivityCropImageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to FrameLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button commit;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final TextView save;

  private ActivityCropImageBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull Button commit, @NonNull CropImageView cropImageView, @NonNull TextView save) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.commit = commit;
    this.cropImageView = cropImageView;
    this.save = save;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root without attaching it. A non-null parent only supplies
    // LayoutParams here, and a true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so a null result breaks out with id naming the
    // missing view. Lookups stop at the first one absent, e.g. a missing cropImageView means save
    // is never searched.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.commit;
      Button commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      return new ActivityCropImageBinding((FrameLayout) rootView, btnCancel, commit, cropImageView,
          save);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
