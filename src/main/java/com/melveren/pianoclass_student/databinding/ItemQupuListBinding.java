/*
 * Gives typed access to the item_qupu_list layout: a RelativeLayout root holding a RecyclerView
 * named list and a TextView tvName. bind finds both by ID and stores them with the root in final
 * fields. The binding itself sets nothing on the RecyclerView or the TextView. Every read of list
 * returns the same RecyclerView for as long as the binding is kept.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemQupuListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvName;

  private ItemQupuListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.list = list;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQupuListBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQupuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. Attachment is done by the explicit addView
    // below, so bind sees the RelativeLayout root rather than the parent.
    View root = inflater.inflate(R.layout.item_qupu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQupuListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    // list is looked up first, then tv_name. The first one to come back null decides which ID the
    // error reports.
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemQupuListBinding((RelativeLayout) rootView, list, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
