/*
 * Gives typed access to the activity_evaluation_webview layout: a share image, the app's
 * ToolbarView, a progress bar and a WebView under a ConstraintLayout root. The inflate overloads
 * inflate the layout and pass its root to bind, which finds the four children by id once and
 * stores them in public final fields. If any child is absent, bind throws and names the first
 * missing id.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.view.toolbar.ToolbarView;

public final class ActivityEvaluationWebviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ToolbarView mToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private ActivityEvaluationWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShare, @NonNull ToolbarView mToolbar, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.mToolbar = mToolbar;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent drops the root's layout_ attributes, because no container exists to
    // build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, while a non-null parent
    // still supplies LayoutParams for it. A true attachToParent needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_evaluation_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the view that was not found.
    // Order matters for the message: if both progressBar and webView are absent, only progressBar
    // is reported.
    missingId: {
      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      ToolbarView mToolbar = rootView.findViewById(id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new ActivityEvaluationWebviewBinding((ConstraintLayout) rootView, ivShare, mToolbar,
          progressBar, webView);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
