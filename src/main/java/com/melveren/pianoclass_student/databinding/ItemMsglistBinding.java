/*
 * Holds typed references to the three children of the item_msglist layout, which has a
 * ConstraintLayout root: an ImageView, a TextView and one view of unspecified type. Callers
 * inflate the layout through inflate or pass an existing root to bind. bind finds img_msgtype,
 * num_msg and tkcxx in that order and builds the holder only when all three exist; a missing one
 * causes an exception with its resource name.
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

public final class ItemMsglistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMsgtype;

  /**
   * Declared as View rather than a specific widget, so whatever is placed under num_msg in the
   * layout passes bind without a cast.
   */
  @NonNull
  public final View numMsg;

  @NonNull
  public final TextView tkcxx;

  private ItemMsglistBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMsgtype,
      @NonNull View numMsg, @NonNull TextView tkcxx) {
    this.rootView = rootView;
    this.imgMsgtype = imgMsgtype;
    this.numMsg = numMsg;
    this.tkcxx = tkcxx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsglistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the item root; the optional addView that follows
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_msglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsglistBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that a break carries the failing ID out of the block.
    missingId: {
      id = R.id.img_msgtype;
      ImageView imgMsgtype = (ImageView) rootView.findViewById(id);
      if (imgMsgtype == null) {
        break missingId;
      }

      id = R.id.num_msg;
      // Has no cast, so only a missing view, not a mismatched type, can stop this step.
      View numMsg = rootView.findViewById(id);
      if (numMsg == null) {
        break missingId;
      }

      id = R.id.tkcxx;
      TextView tkcxx = (TextView) rootView.findViewById(id);
      if (tkcxx == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout.
      return new ItemMsglistBinding((ConstraintLayout) rootView, imgMsgtype, numMsg, tkcxx);
    }
    // For example, if num_msg is absent, id is R.id.num_msg here and that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
