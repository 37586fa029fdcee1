/*
 * Binds the 18 views of the activity_light_settting layout to typed fields: four CheckBoxes, two
 * FrameLayouts, two SeekBars, four RelativeLayouts and six TextViews. inflate builds the layout
 * and hands its root to bind, which resolves every required ID under the root in a fixed order.
 * bind throws on the first ID missing, so a returned binding never holds a null view. The root
 * must be a LinearLayout, and getRoot returns it with that type.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ActivityLightSetttingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAbove;

  @NonNull
  public final CheckBox cbDown;

  @NonNull
  public final CheckBox cbLong;

  @NonNull
  public final CheckBox cbSaoguang;

  @NonNull
  public final FrameLayout flRowrainLiangdu;

  @NonNull
  public final FrameLayout flRowrainLiangdu1;

  /**
   * lightleve and lightleve2 are the only SeekBars here. Their range and progress come from the
   * layout or the caller, since this class never sets them.
   */
  @NonNull
  public final SeekBar lightleve;

  @NonNull
  public final SeekBar lightleve2;

  @NonNull
  public final RelativeLayout rlRowrainLiangdu;

  @NonNull
  public final RelativeLayout rlRowrainLiangduAbove;

  @NonNull
  public final RelativeLayout rlRowrainLiangduDown;

  @NonNull
  public final RelativeLayout rlRowrainSaoguang;

  @NonNull
  public final TextView titleAbove;

  @NonNull
  public final TextView titleBlow;

  @NonNull
  public final TextView tvQiang;

  @NonNull
  public final TextView tvQiang2;

  @NonNull
  public final TextView tvRuo;

  @NonNull
  public final TextView tvRuo2;

  /**
   * Only bind calls this constructor, and it passes the views in the order they are looked up. A
   * new field must be added here, in bind's lookups and in the call that builds the binding.
   */
  private ActivityLightSetttingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAbove, @NonNull CheckBox cbDown, @NonNull CheckBox cbLong,
      @NonNull CheckBox cbSaoguang, @NonNull FrameLayout flRowrainLiangdu,
      @NonNull FrameLayout flRowrainLiangdu1, @NonNull SeekBar lightleve,
      @NonNull SeekBar lightleve2, @NonNull RelativeLayout rlRowrainLiangdu,
      @NonNull RelativeLayout rlRowrainLiangduAbove, @NonNull RelativeLayout rlRowrainLiangduDown,
      @NonNull RelativeLayout rlRowrainSaoguang, @NonNull TextView titleAbove,
      @NonNull TextView titleBlow, @NonNull TextView tvQiang, @NonNull TextView tvQiang2,
      @NonNull TextView tvRuo, @NonNull TextView tvRuo2) {
    this.rootView = rootView;
    this.cbAbove = cbAbove;
    this.cbDown = cbDown;
    this.cbLong = cbLong;
    this.cbSaoguang = cbSaoguang;
    this.flRowrainLiangdu = flRowrainLiangdu;
    this.flRowrainLiangdu1 = flRowrainLiangdu1;
    this.lightleve = lightleve;
    this.lightleve2 = lightleve2;
    this.rlRowrainLiangdu = rlRowrainLiangdu;
    this.rlRowrainLiangduAbove = rlRowrainLiangduAbove;
    this.rlRowrainLiangduDown = rlRowrainLiangduDown;
    this.rlRowrainSaoguang = rlRowrainSaoguang;
    this.titleAbove = titleAbove;
    this.titleBlow = titleBlow;
    this.tvQiang = tvQiang;
    this.tvQiang2 = tvQiang2;
    this.tvRuo = tvRuo;
    this.tvRuo2 = tvRuo2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightSetttingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and its layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightSetttingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource name must stay in step with the layout file, spelled activity_light_settting.
    // attachToParent is not passed to the inflater. The addView below attaches the root, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_light_settting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightSetttingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id is assigned before every lookup, so a break leaves it holding the failing ID. For
    // example, if cb_above through lightleve are found but lightleve2 is not, getResourceName
    // returns a name of the form package:id/lightleve2 and the message ends with it. Lookups after
    // the failure never run, so only the first missing ID is reported.
    missingId: {
      id = R.id.cb_above;
      CheckBox cbAbove = rootView.findViewById(id);
      if (cbAbove == null) {
        break missingId;
      }

      id = R.id.cb_down;
      CheckBox cbDown = rootView.findViewById(id);
      if (cbDown == null) {
        break missingId;
      }

      id = R.id.cb_long;
      CheckBox cbLong = rootView.findViewById(id);
      if (cbLong == null) {
        break missingId;
      }

      id = R.id.cb_saoguang;
      CheckBox cbSaoguang = rootView.findViewById(id);
      if (cbSaoguang == null) {
        break missingId;
      }

      id = R.id.fl_rowrain_liangdu;
      FrameLayout flRowrainLiangdu = rootView.findViewById(id);
      if (flRowrainLiangdu == null) {
        break missingId;
      }

      id = R.id.fl_rowrain_liangdu1;
      FrameLayout flRowrainLiangdu1 = rootView.findViewById(id);
      if (flRowrainLiangdu1 == null) {
        break missingId;
      }

      id = R.id.lightleve;
      SeekBar lightleve = rootView.findViewById(id);
      if (lightleve == null) {
        break missingId;
      }

      id = R.id.lightleve2;
      SeekBar lightleve2 = rootView.findViewById(id);
      if (lightleve2 == null) {
        break missingId;
      }

      id = R.id.rl_rowrain_liangdu;
      RelativeLayout rlRowrainLiangdu = rootView.findViewById(id);
      if (rlRowrainLiangdu == null) {
        break missingId;
      }

      id = R.id.rl_rowrain_liangdu_above;
      RelativeLayout rlRowrainLiangduAbove = rootView.findViewById(id);
      if (rlRowrainLiangduAbove == null) {
        break missingId;
      }

      id = R.id.rl_rowrain_liangdu_down;
      RelativeLayout rlRowrainLiangduDown = rootView.findViewById(id);
      if (rlRowrainLiangduDown == null) {
        break missingId;
      }

      id = R.id.rl_rowrain_saoguang;
      RelativeLayout rlRowrainSaoguang = rootView.findViewById(id);
      if (rlRowrainSaoguang == null) {
        break missingId;
      }

      id = R.id.title_above;
      TextView titleAbove = rootView.findViewById(id);
      if (titleAbove == null) {
        break missingId;
      }

      id = R.id.title_blow;
      TextView titleBlow = rootView.findViewById(id);
      if (titleBlow == null) {
        break missingId;
      }

      id = R.id.tv_qiang;
      TextView tvQiang = rootView.findViewById(id);
      if (tvQiang == null) {
        break missingId;
      }

      id = R.id.tv_qiang2;
      TextView tvQiang2 = rootView.findViewById(id);
      if (tvQiang2 == null) {
        break missingId;
      }

      id = R.id.tv_ruo;
      TextView tvRuo = rootView.findViewById(id);
      if (tvRuo == null) {
        break missingId;
      }

      id = R.id.tv_ruo2;
      TextView tvRuo2 = rootView.findViewById(id);
      if (tvRuo2 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type,
      // such as the two SeekBars or the six TextViews, so a swap would compile but bind the wrong
      // view. The cast fails unless the root is a LinearLayout.
      return new ActivityLightSetttingBinding((LinearLayout) rootView, cbAbove, cbDown, cbLong,
          cbSaoguang, flRowrainLiangdu, flRowrainLiangdu1, lightleve, lightleve2, rlRowrainLiangdu,
          rlRowrainLiangduAbove, rlRowrainLiangduDown, rlRowrainSaoguang, titleAbove, titleBlow,
          tvQiang, tvQiang2, tvRuo, tvRuo2);
    }
    // Reached only through a break out of the labelled block, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
