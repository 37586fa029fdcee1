/*
 * Wraps the view_rtc_window layout, exposing its root FrameLayout and three child views (a
 * CardView border, a LinearLayout progress area and a QNSurfaceView) as typed fields. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child by ID and
 * stops at the first one it cannot find.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.qiniu.droid.rtc.QNSurfaceView;
import com.melveren.pianoclass_student.R;

public final class ViewRtcWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView border;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final QNSurfaceView remoteSurfaceView;

  private ViewRtcWindowBinding(@NonNull FrameLayout rootView, @NonNull CardView border,
      @NonNull LinearLayout llProgress, @NonNull QNSurfaceView remoteSurfaceView) {
    this.rootView = rootView;
    this.border = border;
    this.llProgress = llProgress;
    this.remoteSurfaceView = remoteSurfaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRtcWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRtcWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand. If attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_rtc_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRtcWindowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps in id the last ID looked up, so a break reports exactly the view
    // that was missing.
    missingId: {
      id = R.id.border;
      CardView border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.remoteSurfaceView;
      QNSurfaceView remoteSurfaceView = rootView.findViewById(id);
      if (remoteSurfaceView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ViewRtcWindowBinding((FrameLayout) rootView, border, llProgress,
          remoteSurfaceView);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
