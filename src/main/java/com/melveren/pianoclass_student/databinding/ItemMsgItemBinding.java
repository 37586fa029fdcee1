/*
 * Binds the two TextViews of the item_msg_item layout, under a RelativeLayout root, to typed
 * fields. The inflate overloads inflate the layout and pass its root to bind, which finds skmc and
 * then tskmc and throws, naming the ID, if either is missing.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemMsgItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView skmc;

  @NonNull
  public final TextView tskmc;

  private ItemMsgItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView skmc,
      @NonNull TextView tskmc) {
    this.rootView = rootView;
    this.skmc = skmc;
    this.tskmc = tskmc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller is responsible for attaching getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the item root; attaching it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgItemBinding bind(@NonNull View rootView) {
    int id;
    // If skmc is missing, the block ends at the first break and tskmc is never looked up.
    missingId: {
      id = R.id.skmc;
      TextView skmc = (TextView) rootView.findViewById(id);
      if (skmc == null) {
        break missingId;
      }

      id = R.id.tskmc;
      TextView tskmc = (TextView) rootView.findViewById(id);
      if (tskmc == null) {
        break missingId;
      }

      // Reached only when both children exist; the root must be a RelativeLayout for the cast to
      // succeed.
      return new ItemMsgItemBinding((RelativeLayout) rootView, skmc, tskmc);
    }
    // Converts the failing ID, which is still held in id, into the resource name shown in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
