/*
 * Wraps the view_ai_room_face layout by inflating it directly into a caller-supplied parent and
 * binding against that parent. Because of this, the root reference is the parent itself, not a
 * view created by the layout. There is no parentless inflate here, since the layout must always go
 * into an existing ViewGroup. bind finds a FrameLayout, an ImageView, a QNSurfaceView from the
 * Qiniu RTC library, and two TextViews. The first one it cannot find is reported by resource name
 * in a NullPointerException.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qiniu.droid.rtc.QNSurfaceView;
import com.melveren.pianoclass_student.R;

public final class ViewAiRoomFaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivExample;

  @NonNull
  public final QNSurfaceView svLocal;

  @NonNull
  public final TextView tvGoAiRoom;

  @NonNull
  public final TextView tvTips;

  private ViewAiRoomFaceBinding(@NonNull View rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivExample, @NonNull QNSurfaceView svLocal, @NonNull TextView tvGoAiRoom,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivExample = ivExample;
    this.svLocal = svLocal;
    this.tvGoAiRoom = tvGoAiRoom;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiRoomFaceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is added straight into it. A null parent fails
    // here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. The return value is ignored
    // because the binding is built on parent.
    inflater.inflate(R.layout.view_ai_room_face, parent);
    // Binds on the parent, so the lookups search all of its descendants, including any children it
    // held before this inflate.
    return bind(parent);
  }

  /**
   * Takes any View as root and casts nothing, so getRoot() returns exactly the view passed in.
   */
  @NonNull
  public static ViewAiRoomFaceBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_example;
      ImageView ivExample = rootView.findViewById(id);
      if (ivExample == null) {
        break missingId;
      }

      id = R.id.sv_local;
      QNSurfaceView svLocal = rootView.findViewById(id);
      if (svLocal == null) {
        break missingId;
      }

      id = R.id.tvGoAiRoom;
      TextView tvGoAiRoom = rootView.findViewById(id);
      if (tvGoAiRoom == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all five children were found. rootView is stored uncast.
      return new ViewAiRoomFaceBinding(rootView, flContainer, ivExample, svLocal, tvGoAiRoom,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
