/*
 * Binds the views of the item_practice_task_style1 layout, whose root is a ConstraintLayout, into
 * one object with a final field for each child view. Either inflate overload creates the layout
 * and hands the root to bind. bind can also be called on a root that is already inflated. It finds
 * each of the thirteen children by id and passes them to the private constructor, so a binding
 * exists only when every lookup succeeded and no field is ever null.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_course.R;

public final class ItemPracticeTaskStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call can show or hide a whole set of views.
   */
  @NonNull
  public final Group gBanzou;

  @NonNull
  public final Group gShipin;

  @NonNull
  public final Group gZhutan;

  @NonNull
  public final TextView tvBanzou;

  @NonNull
  public final TextView tvBanzouTimes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvShipin;

  @NonNull
  public final TextView tvShipinTimes;

  @NonNull
  public final TextView tvZhutan;

  @NonNull
  public final TextView tvZhutanTimes;

  @NonNull
  public final View v1;

  private ItemPracticeTaskStyle1Binding(@NonNull ConstraintLayout rootView, @NonNull Group gBanzou,
      @NonNull Group gShipin, @NonNull Group gZhutan, @NonNull TextView tvBanzou,
      @NonNull TextView tvBanzouTimes, @NonNull TextView tvName, @NonNull TextView tvOk,
      @NonNull TextView tvPosition, @NonNull TextView tvShipin, @NonNull TextView tvShipinTimes,
      @NonNull TextView tvZhutan, @NonNull TextView tvZhutanTimes, @NonNull View v1) {
    this.rootView = rootView;
    this.gBanzou = gBanzou;
    this.gShipin = gShipin;
    this.gZhutan = gZhutan;
    this.tvBanzou = tvBanzou;
    this.tvBanzouTimes = tvBanzouTimes;
    this.tvName = tvName;
    this.tvOk = tvOk;
    this.tvPosition = tvPosition;
    this.tvShipin = tvShipin;
    this.tvShipinTimes = tvShipinTimes;
    this.tvZhutan = tvZhutan;
    this.tvZhutanTimes = tvZhutanTimes;
    this.v1 = v1;
  }

  /**
   * Returns the root that bind received, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any parent and
   * the root is not attached; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static ItemPracticeTaskStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeTaskStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach so the inflater returns the layout root itself rather than
    // the parent; a given parent is used only to build matching layout params.
    View root = inflater.inflate(R.layout.item_practice_task_style1, parent, false);
    // Attaching requires a non-null parent: with attachToParent true and parent null, addView is
    // called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeTaskStyle1Binding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first miss leaves the block with id still holding that
    // view's id, so only the first missing view is reported even when several are absent.
    missingId: {
      id = R.id.g_banzou;
      Group gBanzou = rootView.findViewById(id);
      if (gBanzou == null) {
        break missingId;
      }

      id = R.id.g_shipin;
      Group gShipin = rootView.findViewById(id);
      if (gShipin == null) {
        break missingId;
      }

      id = R.id.g_zhutan;
      Group gZhutan = rootView.findViewById(id);
      if (gZhutan == null) {
        break missingId;
      }

      id = R.id.tv_banzou;
      TextView tvBanzou = rootView.findViewById(id);
      if (tvBanzou == null) {
        break missingId;
      }

      id = R.id.tv_banzou_times;
      TextView tvBanzouTimes = rootView.findViewById(id);
      if (tvBanzouTimes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_shipin;
      TextView tvShipin = rootView.findViewById(id);
      if (tvShipin == null) {
        break missingId;
      }

      id = R.id.tv_shipin_times;
      TextView tvShipinTimes = rootView.findViewById(id);
      if (tvShipinTimes == null) {
        break missingId;
      }

      id = R.id.tv_zhutan;
      TextView tvZhutan = rootView.findViewById(id);
      if (tvZhutan == null) {
        break missingId;
      }

      id = R.id.tv_zhutan_times;
      TextView tvZhutanTimes = rootView.findViewById(id);
      if (tvZhutanTimes == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed the root of another layout.
      return new ItemPracticeTaskStyle1Binding((ConstraintLayout) rootView, gBanzou, gShipin,
          gZhutan, tvBanzou, tvBanzouTimes, tvName, tvOk, tvPosition, tvShipin, tvShipinTimes,
          tvZhutan, tvZhutanTimes, v1);
    }
    // Turns the numeric id into its resource name, of the form package:id/tv_ok, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
