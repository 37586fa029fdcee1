/*
 * Holds typed references to the views of the item_new_video layout. Each inflate overload builds
 * the layout and passes its root to bind. bind uses that root itself as containerRoot, looks up
 * four children by ID and calls the private constructor. If any lookup returns null, bind throws a
 * NullPointerException naming the missing ID instead of returning a binding.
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
import com.melveren.pianoclass_student.view.NiceImageView;

public final class ItemNewVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind fills both fields from the one root view.
   */
  @NonNull
  public final ConstraintLayout containerRoot;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as NiceImageView, so the view with ID iv_head must be that class or the cast in bind
   * fails.
   */
  @NonNull
  public final NiceImageView ivHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMidi;

  private ItemNewVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerRoot, @NonNull ImageView ivClose,
      @NonNull NiceImageView ivHead, @NonNull TextView tvContent, @NonNull TextView tvMidi) {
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
  public static ItemNewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root is returned; attaching to the parent happens by
    // hand just below.
    View root = inflater.inflate(R.layout.item_new_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is needed, because the container is the layout root itself. The cast throws
      // ClassCastException if that root is not a ConstraintLayout.
      ConstraintLayout containerRoot = (ConstraintLayout) rootView;

      // Lookups stop at the first null. Example: if iv_head is missing, id stays at R.id.iv_head
      // and the exception names it, and tv_content and tv_midi are never looked up.
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      NiceImageView ivHead = (NiceImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_midi;
      TextView tvMidi = (TextView) rootView.findViewById(id);
      if (tvMidi == null) {
        break missingId;
      }

      return new ItemNewVideoBinding((ConstraintLayout) rootView, containerRoot, ivClose, ivHead,
          tvContent, tvMidi);
    }
    // Converts the ID of the failed lookup into its resource name, so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
