/*
 * Gives typed access to the views of the activity_shexiangtou layout: a RelativeLayout root and
 * eighteen children. The children are two Buttons, an ImageView, four CheckBoxes, a QNSurfaceView,
 * a MyGLSurfaceView, a FrameLayout, two TextViews and six plain Views. inflate builds the tree and
 * hands it to bind, which finds each child by id in a fixed order and stops at the first one it
 * cannot find. A binding therefore exists only when all eighteen lookups succeed, and its final
 * fields keep those references for its lifetime.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qiniu.droid.rtc.QNSurfaceView;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.MyGLSurfaceView;

public final class ActivityShexiangtouBinding implements ViewBinding {
  /**
   * This is the inflated root itself, not a lookup result, and it is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ImageView ivClose;

  /**
   * The four CheckBoxes iv_dian1 to iv_dian4 are looked up one after another in bind, in number
   * order.
   */
  @NonNull
  public final CheckBox ivDian1;

  @NonNull
  public final CheckBox ivDian2;

  @NonNull
  public final CheckBox ivDian3;

  @NonNull
  public final CheckBox ivDian4;

  /**
   * The field has the QNSurfaceView type from the Qiniu RTC library, so the view with id
   * local_surface_view2 must be of that class. Otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final QNSurfaceView localSurfaceView2;

  /**
   * As with the surface above, the view with id openGlSurface must be a MyGLSurfaceView for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final MyGLSurfaceView openGlSurface;

  @NonNull
  public final FrameLayout topvideolayout;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTop;

  @NonNull
  public final View vTwo;

  /**
   * Only bind calls this, once every lookup has succeeded; it copies the nineteen references and
   * checks nothing.
   */
  private ActivityShexiangtouBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull ImageView ivClose, @NonNull CheckBox ivDian1,
      @NonNull CheckBox ivDian2, @NonNull CheckBox ivDian3, @NonNull CheckBox ivDian4,
      @NonNull QNSurfaceView localSurfaceView2, @NonNull MyGLSurfaceView openGlSurface,
      @NonNull FrameLayout topvideolayout, @NonNull TextView tvCode, @NonNull TextView tvTitle,
      @NonNull View v1, @NonNull View v2, @NonNull View v3, @NonNull View vBottom,
      @NonNull View vTop, @NonNull View vTwo) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivClose = ivClose;
    this.ivDian1 = ivDian1;
    this.ivDian2 = ivDian2;
    this.ivDian3 = ivDian3;
    this.ivDian4 = ivDian4;
    this.localSurfaceView2 = localSurfaceView2;
    this.openGlSurface = openGlSurface;
    this.topvideolayout = topvideolayout;
    this.tvCode = tvCode;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.vBottom = vBottom;
    this.vTop = vTop;
    this.vTwo = vTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShexiangtouBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent and no attachment, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShexiangtouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so that its layout params apply, but the inflater never attaches the
    // root itself.
    View root = inflater.inflate(R.layout.activity_shexiangtou, parent, false);
    // The root is attached only here, after inflation; parent must be non-null when this flag is
    // true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShexiangtouBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Leaving this labeled block with break skips the return and falls through to the throw below,
    // so only a full run of all eighteen lookups constructs a binding.
    missingId: {
      // Each id is stored before its lookup, so after a break id still holds the value that
      // failed.
      id = R.id.btn_left;
      Button btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dian1;
      CheckBox ivDian1 = rootView.findViewById(id);
      if (ivDian1 == null) {
        break missingId;
      }

      id = R.id.iv_dian2;
      CheckBox ivDian2 = rootView.findViewById(id);
      if (ivDian2 == null) {
        break missingId;
      }

      id = R.id.iv_dian3;
      CheckBox ivDian3 = rootView.findViewById(id);
      if (ivDian3 == null) {
        break missingId;
      }

      // If iv_dian4 is missing, id equals R.id.iv_dian4 at the break, the message names it, and
      // none of local_surface_view2 through v_two is searched.
      id = R.id.iv_dian4;
      CheckBox ivDian4 = rootView.findViewById(id);
      if (ivDian4 == null) {
        break missingId;
      }

      id = R.id.local_surface_view2;
      QNSurfaceView localSurfaceView2 = rootView.findViewById(id);
      if (localSurfaceView2 == null) {
        break missingId;
      }

      id = R.id.openGlSurface;
      MyGLSurfaceView openGlSurface = rootView.findViewById(id);
      if (openGlSurface == null) {
        break missingId;
      }

      id = R.id.topvideolayout;
      FrameLayout topvideolayout = rootView.findViewById(id);
      if (topvideolayout == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = rootView.findViewById(id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.v_two;
      View vTwo = rootView.findViewById(id);
      if (vTwo == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, even though every child was found.
      return new ActivityShexiangtouBinding((RelativeLayout) rootView, btnLeft, btnRight, ivClose,
          ivDian1, ivDian2, ivDian3, ivDian4, localSurfaceView2, openGlSurface, topvideolayout,
          tvCode, tvTitle, v1, v2, v3, vBottom, vTop, vTwo);
    }
    // The failing int id is turned into its full resource name for the message. The exception is a
    // NullPointerException, not a resources error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
