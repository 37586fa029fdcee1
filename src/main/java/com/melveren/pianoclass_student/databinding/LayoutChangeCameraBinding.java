/*
 * Binds a RelativeLayout root holding two LinearLayout children, which bind looks up by id after
 * inflate builds the tree. The third field, llShowqupu, is the root itself and is cast rather than
 * found, so it and getRoot return one object. A missing ll_change_camera or ll_fanzhuan ends bind
 * with a NullPointerException naming that id.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class LayoutChangeCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llChangeCamera;

  @NonNull
  public final LinearLayout llFanzhuan;

  /**
   * Holds the root, so hiding this view hides both LinearLayouts as well.
   */
  @NonNull
  public final RelativeLayout llShowqupu;

  private LayoutChangeCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llChangeCamera, @NonNull LinearLayout llFanzhuan,
      @NonNull RelativeLayout llShowqupu) {
    this.rootView = rootView;
    this.llChangeCamera = llChangeCamera;
    this.llFanzhuan = llFanzhuan;
    this.llShowqupu = llShowqupu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_change_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_change_camera;
      LinearLayout llChangeCamera = rootView.findViewById(id);
      if (llChangeCamera == null) {
        break missingId;
      }

      id = R.id.ll_fanzhuan;
      LinearLayout llFanzhuan = rootView.findViewById(id);
      if (llFanzhuan == null) {
        break missingId;
      }

      // Assigned after both lookups succeed, so a missing child id is reported before a wrong root
      // type can surface as ClassCastException.
      RelativeLayout llShowqupu = (RelativeLayout) rootView;

      // The root is passed twice, as rootView and as llShowqupu, in the constructor's order.
      return new LayoutChangeCameraBinding((RelativeLayout) rootView, llChangeCamera, llFanzhuan,
          llShowqupu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
