/*
 * Wraps the fragment_switch_content layout so callers reach its views through typed fields instead
 * of repeated lookups. Either inflate overload builds the view tree and hands it to bind, or a
 * caller passes an existing tree straight to bind. bind checks each required child and then builds
 * the immutable holder. The root itself is a ProgressContent, and the progress field points to
 * that same root object.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.ProgressContent;
import com.melveren.pianoclass_student.R;

@SuppressWarnings("ALL")
public final class FragmentSwitchContentBinding implements ViewBinding {
  @NonNull
  private final ProgressContent rootView;

  @NonNull
  public final ProgressContent progress;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final WebView wbContent;

  private FragmentSwitchContentBinding(@NonNull ProgressContent rootView,
      @NonNull ProgressContent progress, @NonNull RecyclerView rvContent,
      @NonNull WebView wbContent) {
    this.rootView = rootView;
    this.progress = progress;
    this.rvContent = rvContent;
    this.wbContent = wbContent;
  }

  @Override
  @NonNull
  public ProgressContent getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so the inflater uses parent only for layout params, and attaching is
    // done below. parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_switch_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchContentBinding bind(@NonNull View rootView) {
    // This cast throws ClassCastException if the root is not a ProgressContent.
    ProgressContent progress = (ProgressContent) rootView;

    int id;
    // Each lookup stores its ID in id before searching, so after a break id holds the first
    // missing one. rv_content is checked before wb_content.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.wb_content;
      WebView wbContent = rootView.findViewById(id);
      if (wbContent == null) {
        break missingId;
      }

      return new FragmentSwitchContentBinding((ProgressContent) rootView, progress, rvContent,
          wbContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
