/*
 * Gives typed access to the item_qupu_edit2 layout: a RelativeLayout root holding a FrameLayout
 * fl1, two ImageViews and a title TextView. inflate builds the tree, and bind looks up the four
 * children by ID in field order, failing on the first one that is absent. It then keeps them in
 * final fields. These are the same children as ItemQupuEdit3Binding plus fl1, so code that handles
 * both bindings can reach fl1 only through this one.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemQupuEdit2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvTitle;

  private ItemQupuEdit2Binding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fl1,
      @NonNull ImageView ivClose, @NonNull ImageView ivHead, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fl1 = fl1;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQupuEdit2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQupuEdit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here by hand rather than by inflate. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_qupu_edit2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQupuEdit2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    // Example: if fl1 exists but iv_close does not, id holds R.id.iv_close at the break, and the
    // exception names that ID, not fl1.
    missingId: {
      id = R.id.fl1;
      FrameLayout fl1 = rootView.findViewById(id);
      if (fl1 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all four lookups returned views. The root cast still requires a
      // RelativeLayout.
      return new ItemQupuEdit2Binding((RelativeLayout) rootView, fl1, ivClose, ivHead, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
