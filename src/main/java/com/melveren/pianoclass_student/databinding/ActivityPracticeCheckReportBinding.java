/*
 * Binds the activity_practice_check_report layout. bind looks up five child views and a WebView,
 * then builds a binding whose private rootLayout and public rootView field are the same root view,
 * cast to FrameLayout. getRoot returns that root, and a missing id makes bind throw a
 * NullPointerException naming it.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ActivityPracticeCheckReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the same object as rootLayout, since bind passes the cast root for both; it is not
   * looked up by id.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final View viewFenge;

  @NonNull
  public final WebView webView;

  private ActivityPracticeCheckReportBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageView ivBack, @NonNull FrameLayout rootView, @NonNull TextView tvHelp,
      @NonNull TextView tvScore, @NonNull TextView tvSelect, @NonNull View viewFenge,
      @NonNull WebView webView) {
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.rootView = rootView;
    this.tvHelp = tvHelp;
    this.tvScore = tvScore;
    this.tvSelect = tvSelect;
    this.viewFenge = viewFenge;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPracticeCheckReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeCheckReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate overloads, parent is used only for layout parameters, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_practice_check_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeCheckReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast here, after the iv_back lookup, so a missing iv_back is reported before a
      // root of the wrong class can cause a ClassCastException.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.view_fenge;
      View viewFenge = rootView.findViewById(id);
      if (viewFenge == null) {
        break missingId;
      }

      // This id comes from the R class of the com.umeng package, not from the app's own R, so the
      // WebView in the layout must carry that id for the lookup to find it.
      id = com.umeng.R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // rootView and rootView_ are the same object, so the first two FrameLayout arguments,
      // rootLayout and the public rootView field, refer to one view.
      return new ActivityPracticeCheckReportBinding((FrameLayout) rootView, ivBack, rootView_,
          tvHelp, tvScore, tvSelect, viewFenge, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
