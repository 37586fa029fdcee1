/*
 * Binds the activity_musiclist_head layout: a RelativeLayout root with an ImageView and three
 * TextViews. inflate builds the layout and passes its root to bind, which checks all four IDs in a
 * fixed order. It returns an instance with no null fields, or throws naming the first view it
 * could not find.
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

public final class ActivityMusiclistHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPianoClass;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, after all four lookups succeeded.
   */
  private ActivityMusiclistHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPianoClass, @NonNull TextView tvAuthor, @NonNull TextView tvCount,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPianoClass = ivPianoClass;
    this.tvAuthor = tvAuthor;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusiclistHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusiclistHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_musiclist_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusiclistHeadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_piano_class, tv_author, tv_count, tv_name. If tv_count is
    // absent, the first two resolve, id becomes R.id.tv_count, tv_name is never looked up, and the
    // message names tv_count.
    missingId: {
      id = R.id.iv_piano_class;
      ImageView ivPianoClass = rootView.findViewById(id);
      if (ivPianoClass == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ActivityMusiclistHeadBinding((RelativeLayout) rootView, ivPianoClass, tvAuthor,
          tvCount, tvName);
    }
    // getResourceName gives the full package:type/entry form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
