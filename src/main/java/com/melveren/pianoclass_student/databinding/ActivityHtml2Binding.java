/*
 * Binds the two child views of the activity_html2 layout, an ImageView and a WebView, to final
 * fields under a RelativeLayout root. inflate passes the inflated tree to bind, which checks both
 * ids in turn and throws NullPointerException naming the first missing one.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ActivityHtml2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final WebView wvJianjie;

  private ActivityHtml2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull WebView wvJianjie) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.wvJianjie = wvJianjie;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHtml2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHtml2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_html2, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHtml2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivBack is checked before wvJianjie, so if both are missing the message names iv_back.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.wv_jianjie;
      WebView wvJianjie = rootView.findViewById(id);
      if (wvJianjie == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout for this cast to succeed.
      return new ActivityHtml2Binding((RelativeLayout) rootView, ivBack, wvJianjie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
