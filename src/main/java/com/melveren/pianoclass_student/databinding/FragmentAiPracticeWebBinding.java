/*
 * Binds the fragment_ai_practice_web layout, a FrameLayout root holding a single WebView. inflate
 * builds the tree and passes it to bind, which casts the root first and then requires the WebView.
 * getRoot and the public rootView field return the same FrameLayout.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class FragmentAiPracticeWebBinding implements ViewBinding {
  private final FrameLayout rootView_;

  public final FrameLayout rootView;

  public final WebView webView;

  private FragmentAiPracticeWebBinding(FrameLayout rootView_, FrameLayout rootView,
      WebView webView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView_;
  }

  public static FragmentAiPracticeWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses the parent only for layout params; attaching happens through addView when
   * attachToParent is true, which requires a non-null parent.
   */
  public static FragmentAiPracticeWebBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ai_practice_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAiPracticeWebBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even if the WebView exists.
      FrameLayout rootView_ = (FrameLayout) rootView;

      // The id constant comes from another package's R class rather than this app's, so the
      // layout's WebView must carry that id.
      id = com.umeng.R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast root is passed for both rootView_ and rootView.
      return new FragmentAiPracticeWebBinding(rootView_, rootView_, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
