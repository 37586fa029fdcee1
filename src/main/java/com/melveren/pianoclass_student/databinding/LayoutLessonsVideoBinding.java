/*
 * Wraps the RelativeLayout-rooted lesson video list layout so callers reach its button and
 * RecyclerView through typed fields instead of repeated lookups. Both inflate overloads end in
 * bind. bind finds each child by id in a fixed order and either returns a holder or throws naming
 * the first id that was missing.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class LayoutLessonsVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnVision;

  @NonNull
  public final RecyclerView rvVideo;

  private LayoutLessonsVideoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnVision,
      @NonNull RecyclerView rvVideo) {
    this.rootView = rootView;
    this.btnVision = btnVision;
    this.rvVideo = rvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLessonsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLessonsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lessons_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLessonsVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup fails and breaks out of this block,
    // the message below names exactly that view, and the later views are not searched.
    missingId: {
      id = R.id.btn_vision;
      Button btnVision = rootView.findViewById(id);
      if (btnVision == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = rootView.findViewById(id);
      if (rvVideo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new LayoutLessonsVideoBinding((RelativeLayout) rootView, btnVision, rvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
