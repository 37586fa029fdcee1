/*
 * Gives typed access to the item_shujia layout: a RelativeLayout root with the ImageView ivBook
 * and the TextViews tvAuthor and tvBookname. The inflate overloads create the layout, optionally
 * add it to a parent, and hand the root to bind. bind is the single place where views are looked
 * up, and it either returns a complete binding or throws naming the first id it could not find.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemShujiaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookname;

  private ItemShujiaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBook,
      @NonNull TextView tvAuthor, @NonNull TextView tvBookname) {
    this.rootView = rootView;
    this.ivBook = ivBook;
    this.tvAuthor = tvAuthor;
    this.tvBookname = tvBookname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShujiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShujiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params fit it. When attachToParent is true the view is added
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_shujia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShujiaBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // Checks run iv_book, tv_author, tv_bookname in that order. If more than one is absent, only
    // the first is reported.
    missingId: {
      id = R.id.iv_book;
      ImageView ivBook = rootView.findViewById(id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_bookname;
      TextView tvBookname = rootView.findViewById(id);
      if (tvBookname == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three
      // lookups have succeeded.
      return new ItemShujiaBinding((RelativeLayout) rootView, ivBook, tvAuthor, tvBookname);
    }
    // The resource name is resolved through the root's Resources, so the id must exist in the
    // app's resources for the message to be built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
