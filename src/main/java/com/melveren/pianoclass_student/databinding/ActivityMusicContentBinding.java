/*
 * Binds the activity_music_content layout: a LinearLayout root holding one WebView, wvJianjie.
 * inflate creates the layout and passes its root to bind, which returns an instance only if that
 * WebView is found and otherwise throws.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ActivityMusicContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView wvJianjie;

  private ActivityMusicContentBinding(@NonNull LinearLayout rootView, @NonNull WebView wvJianjie) {
    this.rootView = rootView;
    this.wvJianjie = wvJianjie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is the separate addView; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_music_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicContentBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so the block either returns or breaks with id set to
    // R.id.wv_jianjie, and that ID is what the exception names.
    missingId: {
      id = R.id.wv_jianjie;
      WebView wvJianjie = rootView.findViewById(id);
      if (wvJianjie == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityMusicContentBinding((LinearLayout) rootView, wvJianjie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
