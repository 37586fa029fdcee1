/*
 * Holds typed references to the views of the activity_more_student layout, including two
 * QNSurfaceView instances, a WhiteboardView with its FrameLayout, a GifImageView, a Chronometer,
 * and several buttons, check boxes and text views. inflate builds the layout and passes its root
 * to bind, which looks up each view in a fixed order. Nineteen views are required: the first one
 * that is absent ends the lookups with an exception naming it. ivBack, rl1, vl1 and vl2 are looked
 * up without a check, so they may be null in a returned instance.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.herewhite.sdk.WhiteboardView;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.melveren.pianoclass_student.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityMoreStudentBinding implements ViewBinding {
  /**
   * The RelativeLayout that bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any widget class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View back;

  @NonNull
  public final Button btYunyin;

  @NonNull
  public final Button btYunyin2;

  @NonNull
  public final Chronometer chronometer;

  /**
   * bind stores whatever the lookup returns here, so callers must null-check before use; the same
   * holds for rl1, vl1 and vl2.
   */
  @Nullable
  public final ImageView ivBack;

  @NonNull
  public final CheckBox ivHand;

  @NonNull
  public final QNSurfaceView localSurfaceView2;

  @NonNull
  public final Button networdBad;

  @NonNull
  public final TextView networktip;

  @NonNull
  public final TextView otherNetworktip;

  @NonNull
  public final TextView pageshow;

  @NonNull
  public final ImageButton pianoConnect;

  @NonNull
  public final QNSurfaceView remoteSurfaceView2;

  @Nullable
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlHand;

  @NonNull
  public final RelativeLayout rlWhite;

  @NonNull
  public final GifImageView showzan;

  @NonNull
  public final CheckBox tvHand;

  @NonNull
  public final TextView tvPianoConnection;

  @Nullable
  public final View vl1;

  @Nullable
  public final View vl2;

  @NonNull
  public final WhiteboardView white;

  @NonNull
  public final FrameLayout whiteview;

  /**
   * Private; only bind calls it, after the nineteen NonNull arguments passed their checks, while
   * the four Nullable ones are passed through as found.
   */
  private ActivityMoreStudentBinding(@NonNull RelativeLayout rootView, @NonNull View back,
      @NonNull Button btYunyin, @NonNull Button btYunyin2, @NonNull Chronometer chronometer,
      @Nullable ImageView ivBack, @NonNull CheckBox ivHand,
      @NonNull QNSurfaceView localSurfaceView2, @NonNull Button networdBad,
      @NonNull TextView networktip, @NonNull TextView otherNetworktip, @NonNull TextView pageshow,
      @NonNull ImageButton pianoConnect, @NonNull QNSurfaceView remoteSurfaceView2,
      @Nullable RelativeLayout rl1, @NonNull RelativeLayout rlHand, @NonNull RelativeLayout rlWhite,
      @NonNull GifImageView showzan, @NonNull CheckBox tvHand, @NonNull TextView tvPianoConnection,
      @Nullable View vl1, @Nullable View vl2, @NonNull WhiteboardView white,
      @NonNull FrameLayout whiteview) {
    this.rootView = rootView;
    this.back = back;
    this.btYunyin = btYunyin;
    this.btYunyin2 = btYunyin2;
    this.chronometer = chronometer;
    this.ivBack = ivBack;
    this.ivHand = ivHand;
    this.localSurfaceView2 = localSurfaceView2;
    this.networdBad = networdBad;
    this.networktip = networktip;
    this.otherNetworktip = otherNetworktip;
    this.pageshow = pageshow;
    this.pianoConnect = pianoConnect;
    this.remoteSurfaceView2 = remoteSurfaceView2;
    this.rl1 = rl1;
    this.rlHand = rlHand;
    this.rlWhite = rlWhite;
    this.showzan = showzan;
    this.tvHand = tvHand;
    this.tvPianoConnection = tvPianoConnection;
    this.vl1 = vl1;
    this.vl2 = vl2;
    this.white = white;
    this.whiteview = whiteview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params and attaching is done by
    // the explicit addView; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_more_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreStudentBinding bind(@NonNull View rootView) {
    // Tracks the ID of the last required lookup. The optional lookups pass their IDs directly and
    // never assign it, so when the block breaks, id names the required view that failed.
    int id;
    // A failed required lookup breaks out here, skips the return and reaches the throw below. For
    // example, if back and bt_yunyin resolve but bt_yunyin2 does not, id is R.id.bt_yunyin2,
    // chronometer and every later view are never looked up, and the message names bt_yunyin2.
    missingId: {
      id = R.id.back;
      View back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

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

      id = R.id.chronometer;
      Chronometer chronometer = rootView.findViewById(id);
      if (chronometer == null) {
        break missingId;
      }

      // Optional view: absent in some layout variants
      ImageView ivBack = rootView.findViewById(R.id.iv_back);

      // id still holds R.id.chronometer at this point, because the iv_back lookup above leaves it
      // untouched.
      id = R.id.iv_hand;
      CheckBox ivHand = rootView.findViewById(id);
      if (ivHand == null) {
        break missingId;
      }

      // This and remote_surface_view2 are separate required IDs of the same QNSurfaceView type,
      // and each has its own check.
      id = R.id.local_surface_view2;
      QNSurfaceView localSurfaceView2 = rootView.findViewById(id);
      if (localSurfaceView2 == null) {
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
      ImageButton pianoConnect = rootView.findViewById(id);
      if (pianoConnect == null) {
        break missingId;
      }

      id = R.id.remote_surface_view2;
      QNSurfaceView remoteSurfaceView2 = rootView.findViewById(id);
      if (remoteSurfaceView2 == null) {
        break missingId;
      }

      // Optional view: absent in some layout variants
      RelativeLayout rl1 = rootView.findViewById(R.id.rl_1);

      id = R.id.rl_hand;
      RelativeLayout rlHand = rootView.findViewById(id);
      if (rlHand == null) {
        break missingId;
      }

      id = R.id.rl_white;
      RelativeLayout rlWhite = rootView.findViewById(id);
      if (rlWhite == null) {
        break missingId;
      }

      id = R.id.showzan;
      GifImageView showzan = rootView.findViewById(id);
      if (showzan == null) {
        break missingId;
      }

      id = R.id.tv_hand;
      CheckBox tvHand = rootView.findViewById(id);
      if (tvHand == null) {
        break missingId;
      }

      id = R.id.tv_piano_connection;
      TextView tvPianoConnection = rootView.findViewById(id);
      if (tvPianoConnection == null) {
        break missingId;
      }

      // Optional views: absent in some layout variants
      View vl1 = rootView.findViewById(R.id.vl1);

      // Like vl1, the result is kept even when null and does not end the block.
      View vl2 = rootView.findViewById(R.id.vl2);

      // white and whiteview are distinct IDs with different types, and both must be present.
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

      // Reached only after all nineteen required lookups succeeded; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ActivityMoreStudentBinding((RelativeLayout) rootView, back, btYunyin, btYunyin2,
          chronometer, ivBack, ivHand, localSurfaceView2, networdBad, networktip, otherNetworktip,
          pageshow, pianoConnect, remoteSurfaceView2, rl1, rlHand, rlWhite, showzan, tvHand,
          tvPianoConnection, vl1, vl2, white, whiteview);
    }
    // Builds the package:type/entry name of the failed ID, so the message pinpoints the exact
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
