/*
 * Binds a card layout made of a CardView root holding a head ImageView, a FrameLayout named
 * surfaceHolder and a name TextView. inflate builds the tree and passes it to bind. bind resolves
 * the three child ids in order and stops at the first missing one with a NullPointerException
 * naming it. cardViewContainer is not looked up by id; it is the root itself.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemVideoBroadcastStudentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView and the value getRoot returns, so a change made through either
   * reference affects the one card.
   */
  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final FrameLayout surfaceHolder;

  @NonNull
  public final TextView tvName;

  private ItemVideoBroadcastStudentBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewContainer, @NonNull ImageView ivHead,
      @NonNull FrameLayout surfaceHolder, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.ivHead = ivHead;
    this.surfaceHolder = surfaceHolder;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBroadcastStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBroadcastStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below through addView when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_broadcast_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBroadcastStudentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CardView fails with ClassCastException
      // before any missing-id check runs.
      CardView cardViewContainer = (CardView) rootView;

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.surface_holder;
      FrameLayout surfaceHolder = rootView.findViewById(id);
      if (surfaceHolder == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root appears twice in the arguments, once as rootView and once as cardViewContainer.
      // Arguments must follow the constructor's order.
      return new ItemVideoBroadcastStudentBinding((CardView) rootView, cardViewContainer, ivHead,
          surfaceHolder, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
