/*
 * Holds typed references to the child views of the item_lianqin_task layout, so callers can reach
 * them without looking them up again. Both inflate overloads end in bind, and bind can also be
 * given a root that was inflated elsewhere. bind looks up the eleven required children in a fixed
 * order and builds the holder only when all of them are found; otherwise it throws and names the
 * first ID it could not find. Every reference is final and set once, so a holder keeps pointing at
 * the views that were present when bind ran.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemLianqinTaskBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which is the method the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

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

  /**
   * Typed as plain View, so bind accepts any widget class under this ID without a cast.
   */
  @NonNull
  public final View v1;

  private ItemLianqinTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvBanzou, @NonNull TextView tvBanzouTimes, @NonNull TextView tvName,
      @NonNull TextView tvOk, @NonNull TextView tvPosition, @NonNull TextView tvShipin,
      @NonNull TextView tvShipinTimes, @NonNull TextView tvZhutan,
      @NonNull TextView tvZhutanTimes, @NonNull View v1) {
    this.rootView = rootView;
    this.ivCover = ivCover;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLianqinTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout attributes have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLianqinTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false and attaches in a separate step, because inflating with true
    // would return the parent instead of the layout root that bind expects; the parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_lianqin_task, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLianqinTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the one error path after the block, and id still holds the ID
    // that was not found.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_banzou;
      TextView tvBanzou = (TextView) rootView.findViewById(id);
      if (tvBanzou == null) {
        break missingId;
      }

      id = R.id.tv_banzou_times;
      TextView tvBanzouTimes = (TextView) rootView.findViewById(id);
      if (tvBanzouTimes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = (TextView) rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_shipin;
      TextView tvShipin = (TextView) rootView.findViewById(id);
      if (tvShipin == null) {
        break missingId;
      }

      id = R.id.tv_shipin_times;
      TextView tvShipinTimes = (TextView) rootView.findViewById(id);
      if (tvShipinTimes == null) {
        break missingId;
      }

      id = R.id.tv_zhutan;
      TextView tvZhutan = (TextView) rootView.findViewById(id);
      if (tvZhutan == null) {
        break missingId;
      }

      id = R.id.tv_zhutan_times;
      TextView tvZhutanTimes = (TextView) rootView.findViewById(id);
      if (tvZhutanTimes == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ItemLianqinTaskBinding((ConstraintLayout) rootView, ivCover, tvBanzou,
          tvBanzouTimes, tvName, tvOk, tvPosition, tvShipin, tvShipinTimes, tvZhutan,
          tvZhutanTimes, v1);
    }
    // Reached only through a break. For example, if iv_cover is found but tv_banzou is not, id
    // still equals R.id.tv_banzou and the message shows that resource name instead of the raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
