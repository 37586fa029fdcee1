/*
 * Binds the item_class_video layout: the root ConstraintLayout plus four children found by id.
 * inflate builds the tree and forwards it to bind, which returns a holder whose fields are all set
 * or else throws. containerRoot is not looked up like the children; it is the root itself, so
 * containerRoot and getRoot return the same object.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melveren.feature_course.R;

public final class ItemClassVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not searched for by id: bind assigns the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout containerRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMidi;

  private ItemClassVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerRoot, @NonNull ImageView ivClose,
      @NonNull RoundedImageView ivHead, @NonNull TextView tvContent, @NonNull TextView tvMidi) {
    this.rootView = rootView;
    this.containerRoot = containerRoot;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvMidi = tvMidi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_class_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a wrong root type fails here with
      // ClassCastException and never reaches the missing-id message. No break can happen before id
      // is set.
      ConstraintLayout containerRoot = (ConstraintLayout) rootView;

      // Lookups run in the order iv_close, iv_head, tv_content, tv_midi, and the first one that
      // comes back null is the one reported.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // ivHead must be a RoundedImageView in the layout; otherwise the assignment throws
      // ClassCastException instead of reaching the null check.
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_midi;
      TextView tvMidi = rootView.findViewById(id);
      if (tvMidi == null) {
        break missingId;
      }

      // rootView is cast again for the root slot; both casts give the same reference.
      return new ItemClassVideoBinding((ConstraintLayout) rootView, containerRoot, ivClose, ivHead,
          tvContent, tvMidi);
    }
    // getResourceName gives the full package:id/name form of the id that broke out, for example
    // one ending in id/tv_midi when only tv_midi is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
