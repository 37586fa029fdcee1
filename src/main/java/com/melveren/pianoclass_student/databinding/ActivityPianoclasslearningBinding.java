/*
 * Wraps the activity_pianoclasslearning layout: it either inflates that layout or takes a root
 * that is already inflated, looks up 37 child views by id, and exposes them as final public fields
 * next to the root that getRoot returns. Both inflate overloads end in bind, which is the only
 * caller of the private constructor, so every instance holds a full set of views. If any id is
 * absent from the tree, bind throws a NullPointerException naming that id instead of returning a
 * binding with gaps. Instances keep no state beyond these references.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.herewhite.sdk.WhiteboardView;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.serenegiant.widget.UVCCameraTextureView;
import com.melveren.pianoclass_student.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Once an instance exists, every field below refers to a view found under the same root, because
 * bind calls the constructor only after each of its lookups returned non-null. Callers can use the
 * fields without null checks.
 */
public final class ActivityPianoclasslearningBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is typed FrameLayout because bind casts the root
   * it is given to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btYunyin;

  @NonNull
  public final Button btYunyin2;

  @NonNull
  public final TextView btnUpqp;

  /**
   * Looked up like the plain widgets, so a layout without a view of this class under camera_view
   * fails binding just as a missing TextView would.
   */
  @NonNull
  public final UVCCameraTextureView cameraView;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout largeVideoLayout;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * The two local and three remote QNSurfaceView fields each come from their own id, so the layout
   * must contain five separate QNSurfaceView instances with these ids.
   */
  @NonNull
  public final QNSurfaceView localSurfaceView2;

  @NonNull
  public final QNSurfaceView localSurfaceView7;

  @NonNull
  public final Button networdBad;

  @NonNull
  public final TextView networktip;

  @NonNull
  public final TextView otherNetworktip;

  @NonNull
  public final TextView pageshow;

  @NonNull
  public final TextView pianoConnect;

  @NonNull
  public final QNSurfaceView remoteSurfaceView;

  @NonNull
  public final QNSurfaceView remoteSurfaceView2;

  @NonNull
  public final QNSurfaceView remoteSurfaceViewHalf;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlShexiangtou;

  @NonNull
  public final RelativeLayout rlWhite;

  @NonNull
  public final FrameLayout rtcviewlayout;

  @NonNull
  public final GifImageView showzan;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvEraser;

  @NonNull
  public final TextView tvPiant;

  @NonNull
  public final TextView tvShexiangtou;

  @NonNull
  public final TextView tvUpchange;

  @NonNull
  public final TextView tvWhite;

  @NonNull
  public final TextView tvYinliang;

  @NonNull
  public final ToggleButton viewSwitch;

  /**
   * white is a WhiteboardView and whiteview is a FrameLayout with a different id; the names differ
   * by one word but they are separate views.
   */
  @NonNull
  public final WhiteboardView white;

  @NonNull
  public final FrameLayout whiteview;

  /**
   * Private, so instances come only from bind, and it stores the references without checks because
   * bind has already rejected nulls. The parameter order must match the argument list in bind
   * exactly: many adjacent parameters share a type, so a swap would still compile.
   */
  private ActivityPianoclasslearningBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull Button btYunyin, @NonNull Button btYunyin2, @NonNull TextView btnUpqp,
      @NonNull UVCCameraTextureView cameraView, @NonNull Chronometer chronometer,
      @NonNull TextView emptyText, @NonNull RelativeLayout emptyView, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout largeVideoLayout, @NonNull LinearLayout llBottom,
      @NonNull QNSurfaceView localSurfaceView2, @NonNull QNSurfaceView localSurfaceView7,
      @NonNull Button networdBad, @NonNull TextView networktip, @NonNull TextView otherNetworktip,
      @NonNull TextView pageshow, @NonNull TextView pianoConnect,
      @NonNull QNSurfaceView remoteSurfaceView, @NonNull QNSurfaceView remoteSurfaceView2,
      @NonNull QNSurfaceView remoteSurfaceViewHalf, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rlShexiangtou, @NonNull RelativeLayout rlWhite,
      @NonNull FrameLayout rtcviewlayout, @NonNull GifImageView showzan, @NonNull TextView tvCode,
      @NonNull TextView tvCode1, @NonNull TextView tvEraser, @NonNull TextView tvPiant,
      @NonNull TextView tvShexiangtou, @NonNull TextView tvUpchange, @NonNull TextView tvWhite,
      @NonNull TextView tvYinliang, @NonNull ToggleButton viewSwitch, @NonNull WhiteboardView white,
      @NonNull FrameLayout whiteview) {
    this.rootView = rootView;
    this.back = back;
    this.btYunyin = btYunyin;
    this.btYunyin2 = btYunyin2;
    this.btnUpqp = btnUpqp;
    this.cameraView = cameraView;
    this.chronometer = chronometer;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.ivEmpty = ivEmpty;
    this.largeVideoLayout = largeVideoLayout;
    this.llBottom = llBottom;
    this.localSurfaceView2 = localSurfaceView2;
    this.localSurfaceView7 = localSurfaceView7;
    this.networdBad = networdBad;
    this.networktip = networktip;
    this.otherNetworktip = otherNetworktip;
    this.pageshow = pageshow;
    this.pianoConnect = pianoConnect;
    this.remoteSurfaceView = remoteSurfaceView;
    this.remoteSurfaceView2 = remoteSurfaceView2;
    this.remoteSurfaceViewHalf = remoteSurfaceViewHalf;
    this.rl1 = rl1;
    this.rlShexiangtou = rlShexiangtou;
    this.rlWhite = rlWhite;
    this.rtcviewlayout = rtcviewlayout;
    this.showzan = showzan;
    this.tvCode = tvCode;
    this.tvCode1 = tvCode1;
    this.tvEraser = tvEraser;
    this.tvPiant = tvPiant;
    this.tvShexiangtou = tvShexiangtou;
    this.tvUpchange = tvUpchange;
    this.tvWhite = tvWhite;
    this.tvYinliang = tvYinliang;
    this.viewSwitch = viewSwitch;
    this.white = white;
    this.whiteview = whiteview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view that was passed to bind, which on the inflate paths is the freshly inflated
    // layout root.
    return rootView;
  }

  @NonNull
  public static ActivityPianoclasslearningBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so layout_
    // attributes on the layout's root element are ignored. Use the three-argument form when a
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPianoclasslearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can generate layout parameters for the root.
    // Attaching is always false here and is done by hand below, so the root is attached at most
    // once.
    View root = inflater.inflate(R.layout.activity_pianoclasslearning, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root itself, so the lookups search only this layout's own subtree,
    // not the parent's.
    return bind(root);
  }

  @NonNull
  public static ActivityPianoclasslearningBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block ends either in the return inside it or in a break. The lines after the
    // block are reached only through a break, and id still holds the id whose lookup came back
    // null.
    missingId: {
      id = R.id.back;
      // findViewById infers its type from the variable, so a view that exists under this id but is
      // not an ImageView throws ClassCastException here rather than the missing-view error.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, so when several views are missing the one
      // reported is the earliest in that order. For example, if both bt_yunyin2 and chronometer
      // are absent, bt_yunyin2 is named.
      id = R.id.bt_yunyin;
      Button btYunyin = rootView.findViewById(id);
      if (btYunyin == null) {
        break missingId;
      }

      id = R.id.bt_yunyin2;
      Button btYunyin2 = rootView.findViewById(id);
      if (btYunyin2 == null) {
        break missingId;
      }

      id = R.id.btn_upqp;
      // btnUpqp is typed TextView, so any TextView subclass, Button included, satisfies this
      // lookup.
      TextView btnUpqp = rootView.findViewById(id);
      if (btnUpqp == null) {
        break missingId;
      }

      id = R.id.camera_view;
      UVCCameraTextureView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.chronometer;
      // Example: if every view except the one with id chronometer is present, the first five
      // lookups succeed and id is left at R.id.chronometer. The break then skips the remaining
      // lookups, and the message ends in that id's full resource name (package, type and entry).
      Chronometer chronometer = rootView.findViewById(id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.large_video_layout;
      LinearLayout largeVideoLayout = rootView.findViewById(id);
      if (largeVideoLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.local_surface_view2;
      QNSurfaceView localSurfaceView2 = rootView.findViewById(id);
      if (localSurfaceView2 == null) {
        break missingId;
      }

      id = R.id.local_surface_view7;
      QNSurfaceView localSurfaceView7 = rootView.findViewById(id);
      if (localSurfaceView7 == null) {
        break missingId;
      }

      id = R.id.netword_bad;
      Button networdBad = rootView.findViewById(id);
      if (networdBad == null) {
        break missingId;
      }

      id = R.id.networktip;
      TextView networktip = rootView.findViewById(id);
      if (networktip == null) {
        break missingId;
      }

      id = R.id.other_networktip;
      TextView otherNetworktip = rootView.findViewById(id);
      if (otherNetworktip == null) {
        break missingId;
      }

      id = R.id.pageshow;
      TextView pageshow = rootView.findViewById(id);
      if (pageshow == null) {
        break missingId;
      }

      id = R.id.piano_connect;
      TextView pianoConnect = rootView.findViewById(id);
      if (pianoConnect == null) {
        break missingId;
      }

      id = R.id.remote_surface_view;
      QNSurfaceView remoteSurfaceView = rootView.findViewById(id);
      if (remoteSurfaceView == null) {
        break missingId;
      }

      id = R.id.remote_surface_view2;
      QNSurfaceView remoteSurfaceView2 = rootView.findViewById(id);
      if (remoteSurfaceView2 == null) {
        break missingId;
      }

      id = R.id.remote_surface_view_half;
      QNSurfaceView remoteSurfaceViewHalf = rootView.findViewById(id);
      if (remoteSurfaceViewHalf == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_shexiangtou;
      RelativeLayout rlShexiangtou = rootView.findViewById(id);
      if (rlShexiangtou == null) {
        break missingId;
      }

      id = R.id.rl_white;
      RelativeLayout rlWhite = rootView.findViewById(id);
      if (rlWhite == null) {
        break missingId;
      }

      id = R.id.rtcviewlayout;
      FrameLayout rtcviewlayout = rootView.findViewById(id);
      if (rtcviewlayout == null) {
        break missingId;
      }

      id = R.id.showzan;
      // GifImageView comes from the pl.droidsonroids.gif library; only its presence and type are
      // checked here.
      GifImageView showzan = rootView.findViewById(id);
      if (showzan == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code1;
      TextView tvCode1 = rootView.findViewById(id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tv_eraser;
      TextView tvEraser = rootView.findViewById(id);
      if (tvEraser == null) {
        break missingId;
      }

      id = R.id.tv_piant;
      TextView tvPiant = rootView.findViewById(id);
      if (tvPiant == null) {
        break missingId;
      }

      id = R.id.tv_shexiangtou;
      TextView tvShexiangtou = rootView.findViewById(id);
      if (tvShexiangtou == null) {
        break missingId;
      }

      id = R.id.tv_upchange;
      TextView tvUpchange = rootView.findViewById(id);
      if (tvUpchange == null) {
        break missingId;
      }

      id = R.id.tv_white;
      TextView tvWhite = rootView.findViewById(id);
      if (tvWhite == null) {
        break missingId;
      }

      id = R.id.tv_yinliang;
      TextView tvYinliang = rootView.findViewById(id);
      if (tvYinliang == null) {
        break missingId;
      }

      id = R.id.view_switch;
      // viewSwitch must be a ToggleButton or a subclass of it; a plain Button with this id would
      // fail the inferred cast.
      ToggleButton viewSwitch = rootView.findViewById(id);
      if (viewSwitch == null) {
        break missingId;
      }

      id = R.id.white;
      WhiteboardView white = rootView.findViewById(id);
      if (white == null) {
        break missingId;
      }

      id = R.id.whiteview;
      FrameLayout whiteview = rootView.findViewById(id);
      if (whiteview == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all 37 lookups succeed, so a root of another
      // class throws ClassCastException only when no view is missing.
      return new ActivityPianoclasslearningBinding((FrameLayout) rootView, back, btYunyin,
          btYunyin2, btnUpqp, cameraView, chronometer, emptyText, emptyView, ivEmpty,
          largeVideoLayout, llBottom, localSurfaceView2, localSurfaceView7, networdBad, networktip,
          otherNetworktip, pageshow, pianoConnect, remoteSurfaceView, remoteSurfaceView2,
          remoteSurfaceViewHalf, rl1, rlShexiangtou, rlWhite, rtcviewlayout, showzan, tvCode,
          tvCode1, tvEraser, tvPiant, tvShexiangtou, tvUpchange, tvWhite, tvYinliang, viewSwitch,
          white, whiteview);
    }
    // getResourceName turns the numeric id left by the break into its readable name, so the
    // message identifies the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with unset fields. The exception type
    // is NullPointerException even though no null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
