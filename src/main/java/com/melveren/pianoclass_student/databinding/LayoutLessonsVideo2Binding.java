/*
 * Binds a RelativeLayout-rooted lesson video layout to typed fields. inflate builds the view tree
 * from R.layout.layout_lessons_video2 and hands its root to bind. bind looks up the page label and
 * the ViewPager by id and wraps them, with the root, in one immutable holder, or throws a
 * NullPointerException naming the first required id it cannot find.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melveren.pianoclass_student.R;

public final class LayoutLessonsVideo2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvPages;

  @NonNull
  public final ViewPager vpVideo;

  private LayoutLessonsVideo2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlVideo, @NonNull TextView tvPages, @NonNull ViewPager vpVideo) {
    this.rootView = rootView;
    this.rlVideo = rlVideo;
    this.tvPages = tvPages;
    this.vpVideo = vpVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLessonsVideo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLessonsVideo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs to cast, while
    // the parent only lends its layout params. Attaching is done separately below, and when
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.layout_lessons_video2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLessonsVideo2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout rlVideo = (RelativeLayout) rootView;

      id = R.id.tv_pages;
      TextView tvPages = rootView.findViewById(id);
      if (tvPages == null) {
        break missingId;
      }

      id = R.id.vp_video;
      ViewPager vpVideo = rootView.findViewById(id);
      if (vpVideo == null) {
        break missingId;
      }

      return new LayoutLessonsVideo2Binding((RelativeLayout) rootView, rlVideo, tvPages, vpVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
