/*
 * Binds the views of the activity_one2morepeilian layout to typed final fields, so callers reach
 * each child without repeated findViewById calls. The inflate overloads build the view tree from
 * the layout resource and pass its root to bind, which looks up every child by ID, rejects the
 * tree if a required child is absent, and hands all references to the private constructor. Fields
 * are set once and never reassigned, so one instance stays tied to one inflated tree. Fields
 * marked nullable may be null; callers must check them before use.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.herewhite.sdk.WhiteboardView;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.melveren.pianoclass_student.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityOne2morepeilianBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to RelativeLayout there; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomOptionLayout;

  @NonNull
  public final Button btYunyin;

  @NonNull
  public final Button btYunyin2;

  @NonNull
  public final CheckBox cbBanzou;

  @NonNull
  public final CheckBox cbJiepai;

  @NonNull
  public final CheckBox cbMidi;

  @NonNull
  public final CheckBox cbShifan;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Declared as CheckBox despite the iv prefix; the element with ID iv_hand must be a CheckBox or
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CheckBox ivHand;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * Looked up without a required check, so it holds null when the inflated tree has no
   * iv_shexiangtou view; dereferencing it unchecked can throw NullPointerException.
   */
  @Nullable
  public final ImageView ivShexiangtou;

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
  public final TextView pianoConnect;

  @NonNull
  public final QNSurfaceView remoteSurfaceView2;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlBanzou;

  @NonNull
  public final RelativeLayout rlHand;

  @NonNull
  public final RelativeLayout rlJiepai;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlMidi;

  /**
   * Typed only as View, so callers need a cast before using any subclass method on it.
   */
  @NonNull
  public final View rlResetClass;

  @Nullable
  public final RelativeLayout rlShexiangtou;

  @NonNull
  public final RelativeLayout rlShifan;

  @NonNull
  public final RelativeLayout rlStageShow;

  @NonNull
  public final RelativeLayout rlWhite;

  @NonNull
  public final GifImageView showzan;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvEraser;

  @NonNull
  public final CheckBox tvHand;

  @Nullable
  public final TextView tvJpq;

  /**
   * Declared as RelativeLayout despite the tv prefix; the tv_more element must be a RelativeLayout
   * or subclass for bind to succeed.
   */
  @NonNull
  public final RelativeLayout tvMore;

  @NonNull
  public final TextView tvPiant;

  @Nullable
  public final TextView tvQuestion;

  @Nullable
  public final TextView tvShexiangtou;

  @Nullable
  public final TextView tvUp;

  @NonNull
  public final TextView tvWhite;

  @NonNull
  public final TextView tvYinliang;

  /**
   * May be null, since bind stores whatever the lookup of v2 returns without checking.
   */
  @Nullable
  public final View v2;

  @Nullable
  public final View vl3;

  @NonNull
  public final WhiteboardView white;

  @NonNull
  public final FrameLayout whiteview;

  /**
   * Stores each argument as given with no checks; bind has already enforced the non-null rules.
   * Parameter order must match the argument order in bind's constructor call exactly, because many
   * parameters share a type and a swap would still compile.
   */
  private ActivityOne2morepeilianBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottomOptionLayout, @NonNull Button btYunyin, @NonNull Button btYunyin2,
      @NonNull CheckBox cbBanzou, @NonNull CheckBox cbJiepai, @NonNull CheckBox cbMidi,
      @NonNull CheckBox cbShifan, @NonNull Chronometer chronometer, @NonNull TextView emptyText,
      @NonNull RelativeLayout emptyView, @NonNull ImageView ivEmpty, @NonNull CheckBox ivHand,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @Nullable ImageView ivShexiangtou,
      @NonNull QNSurfaceView localSurfaceView2, @NonNull Button networdBad,
      @NonNull TextView networktip, @NonNull TextView otherNetworktip, @NonNull TextView pageshow,
      @NonNull TextView pianoConnect, @NonNull QNSurfaceView remoteSurfaceView2,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rlBanzou,
      @NonNull RelativeLayout rlHand, @NonNull RelativeLayout rlJiepai,
      @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlMidi, @NonNull View rlResetClass,
      @Nullable RelativeLayout rlShexiangtou, @NonNull RelativeLayout rlShifan,
      @NonNull RelativeLayout rlStageShow, @NonNull RelativeLayout rlWhite,
      @NonNull GifImageView showzan, @NonNull TextView tvCode, @NonNull TextView tvCode1,
      @NonNull TextView tvEraser, @NonNull CheckBox tvHand, @Nullable TextView tvJpq,
      @NonNull RelativeLayout tvMore, @NonNull TextView tvPiant, @Nullable TextView tvQuestion,
      @Nullable TextView tvShexiangtou, @Nullable TextView tvUp, @NonNull TextView tvWhite,
      @NonNull TextView tvYinliang, @Nullable View v2, @Nullable View vl3,
      @NonNull WhiteboardView white, @NonNull FrameLayout whiteview) {
    this.rootView = rootView;
    this.back = back;
    this.bottomOptionLayout = bottomOptionLayout;
    this.btYunyin = btYunyin;
    this.btYunyin2 = btYunyin2;
    this.cbBanzou = cbBanzou;
    this.cbJiepai = cbJiepai;
    this.cbMidi = cbMidi;
    this.cbShifan = cbShifan;
    this.chronometer = chronometer;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.ivEmpty = ivEmpty;
    this.ivHand = ivHand;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivShexiangtou = ivShexiangtou;
    this.localSurfaceView2 = localSurfaceView2;
    this.networdBad = networdBad;
    this.networktip = networktip;
    this.otherNetworktip = otherNetworktip;
    this.pageshow = pageshow;
    this.pianoConnect = pianoConnect;
    this.remoteSurfaceView2 = remoteSurfaceView2;
    this.rl1 = rl1;
    this.rlBanzou = rlBanzou;
    this.rlHand = rlHand;
    this.rlJiepai = rlJiepai;
    this.rlLeft = rlLeft;
    this.rlMidi = rlMidi;
    this.rlResetClass = rlResetClass;
    this.rlShexiangtou = rlShexiangtou;
    this.rlShifan = rlShifan;
    this.rlStageShow = rlStageShow;
    this.rlWhite = rlWhite;
    this.showzan = showzan;
    this.tvCode = tvCode;
    this.tvCode1 = tvCode1;
    this.tvEraser = tvEraser;
    this.tvHand = tvHand;
    this.tvJpq = tvJpq;
    this.tvMore = tvMore;
    this.tvPiant = tvPiant;
    this.tvQuestion = tvQuestion;
    this.tvShexiangtou = tvShexiangtou;
    this.tvUp = tvUp;
    this.tvWhite = tvWhite;
    this.tvYinliang = tvYinliang;
    this.v2 = v2;
    this.vl3 = vl3;
    this.white = white;
    this.whiteview = whiteview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Satisfies ViewBinding; callers pass this to setContentView or add it to a container.
    return rootView;
  }

  @NonNull
  public static ActivityOne2morepeilianBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes from the XML get no parent to produce
    // layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOne2morepeilianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false so that inflate returns the layout's own root
    // rather than the parent. The parent, when non-null, still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.activity_one2morepeilian, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing required view throws while the root is
    // already in the parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected IDs, whether it came from inflate or from an
   * existing hierarchy. It returns a complete binding or throws; it never returns null.
   */
  @NonNull
  public static ActivityOne2morepeilianBinding bind(@NonNull View rootView) {
    // Views without a null check are optional in some layout variants.
    int id;
    // Each failed required lookup breaks out of this labeled block, skipping the constructor call
    // and falling through to the throw below, with id still holding the ID that failed.
    missingId: {
      // Assigning id before each required lookup is what lets the error name the right view: if
      // back is found but bottom_option_layout is not, id equals R.id.bottom_option_layout when
      // the break runs.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_option_layout;
      LinearLayout bottomOptionLayout = rootView.findViewById(id);
      if (bottomOptionLayout == null) {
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

      id = R.id.cb_banzou;
      CheckBox cbBanzou = rootView.findViewById(id);
      if (cbBanzou == null) {
        break missingId;
      }

      id = R.id.cb_jiepai;
      CheckBox cbJiepai = rootView.findViewById(id);
      if (cbJiepai == null) {
        break missingId;
      }

      id = R.id.cb_midi;
      CheckBox cbMidi = rootView.findViewById(id);
      if (cbMidi == null) {
        break missingId;
      }

      id = R.id.cb_shifan;
      CheckBox cbShifan = rootView.findViewById(id);
      if (cbShifan == null) {
        break missingId;
      }

      id = R.id.chronometer;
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

      id = R.id.iv_hand;
      CheckBox ivHand = rootView.findViewById(id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // Optional lookup: id is not updated, since a null here is never reported, and a null result
      // is passed straight to the constructor.
      ImageView ivShexiangtou = rootView.findViewById(R.id.iv_shexiangtou);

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
      TextView pianoConnect = rootView.findViewById(id);
      if (pianoConnect == null) {
        break missingId;
      }

      id = R.id.remote_surface_view2;
      QNSurfaceView remoteSurfaceView2 = rootView.findViewById(id);
      if (remoteSurfaceView2 == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_banzou;
      RelativeLayout rlBanzou = rootView.findViewById(id);
      if (rlBanzou == null) {
        break missingId;
      }

      id = R.id.rl_hand;
      RelativeLayout rlHand = rootView.findViewById(id);
      if (rlHand == null) {
        break missingId;
      }

      id = R.id.rl_jiepai;
      RelativeLayout rlJiepai = rootView.findViewById(id);
      if (rlJiepai == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = rootView.findViewById(id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_midi;
      RelativeLayout rlMidi = rootView.findViewById(id);
      if (rlMidi == null) {
        break missingId;
      }

      id = R.id.rl_reset_class;
      // Read as plain View, so any view type with this ID is accepted.
      View rlResetClass = rootView.findViewById(id);
      if (rlResetClass == null) {
        break missingId;
      }

      // Optional, like ivShexiangtou; a null result is kept as null.
      RelativeLayout rlShexiangtou = rootView.findViewById(R.id.rl_shexiangtou);

      id = R.id.rl_shifan;
      RelativeLayout rlShifan = rootView.findViewById(id);
      if (rlShifan == null) {
        break missingId;
      }

      id = R.id.rl_stage_show;
      RelativeLayout rlStageShow = rootView.findViewById(id);
      if (rlStageShow == null) {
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

      id = R.id.tv_hand;
      CheckBox tvHand = rootView.findViewById(id);
      if (tvHand == null) {
        break missingId;
      }

      // Optional; null when the tree has no tv_jpq view.
      TextView tvJpq = rootView.findViewById(R.id.tv_jpq);

      id = R.id.tv_more;
      RelativeLayout tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_piant;
      TextView tvPiant = rootView.findViewById(id);
      if (tvPiant == null) {
        break missingId;
      }

      // Optional; the three lookups from here to tvUp are kept even when null.
      TextView tvQuestion = rootView.findViewById(R.id.tv_question);

      TextView tvShexiangtou = rootView.findViewById(R.id.tv_shexiangtou);

      TextView tvUp = rootView.findViewById(R.id.tv_up);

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

      // Optional; v2 and vl3 are stored even when the lookups return null.
      View v2 = rootView.findViewById(R.id.v2);

      View vl3 = rootView.findViewById(R.id.vl3);

      // Last required checks; the whiteboard and its FrameLayout container must both be present
      // for binding to succeed.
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

      // Reached only when every required lookup succeeded. The cast assumes the root is a
      // RelativeLayout; any other root type throws ClassCastException here rather than the
      // missing-view error.
      return new ActivityOne2morepeilianBinding((RelativeLayout) rootView, back, bottomOptionLayout,
          btYunyin, btYunyin2, cbBanzou, cbJiepai, cbMidi, cbShifan, chronometer, emptyText,
          emptyView, ivEmpty, ivHand, ivLeft, ivRight, ivShexiangtou, localSurfaceView2, networdBad,
          networktip, otherNetworktip, pageshow, pianoConnect, remoteSurfaceView2, rl1, rlBanzou,
          rlHand, rlJiepai, rlLeft, rlMidi, rlResetClass, rlShexiangtou, rlShifan, rlStageShow,
          rlWhite, showzan, tvCode, tvCode1, tvEraser, tvHand, tvJpq, tvMore, tvPiant, tvQuestion,
          tvShexiangtou, tvUp, tvWhite, tvYinliang, v2, vl3, white, whiteview);
    }
    // Converts the numeric ID into its resource name, in the form package:id/name, so the message
    // identifies the view; getResourceName throws Resources.NotFoundException if the ID is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the resource name rather than returning a partly filled binding, keeping the
    // non-null promise of the required fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
