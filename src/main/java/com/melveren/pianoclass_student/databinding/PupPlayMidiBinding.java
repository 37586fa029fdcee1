/*
 * Wraps the pup_play_midi layout, a RelativeLayout root with a RecyclerView and two TextViews, in
 * typed fields. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order. A returned binding never has a null field; if any view is absent, bind throws instead.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class PupPlayMidiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView playlist;

  @NonNull
  public final TextView tvChose;

  @NonNull
  public final TextView tvTitle;

  private PupPlayMidiBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView playlist,
      @NonNull TextView tvChose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.playlist = playlist;
    this.tvChose = tvChose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PupPlayMidiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PupPlayMidiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, since the view is not attached yet. The manual
    // addView then does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pup_play_midi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PupPlayMidiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run playlist, then tv_chose, then tv_title, and the first null result breaks to the
    // throw. If both tv_chose and tv_title are absent, the error names only tv_chose.
    missingId: {
      id = R.id.playlist;
      RecyclerView playlist = rootView.findViewById(id);
      if (playlist == null) {
        break missingId;
      }

      id = R.id.tv_chose;
      TextView tvChose = rootView.findViewById(id);
      if (tvChose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, or a ClassCastException is raised.
      return new PupPlayMidiBinding((RelativeLayout) rootView, playlist, tvChose, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
