/*
 * Gives typed access to the item_switch_account_info layout: a LinearLayout root with a
 * CircleImageView from the gestures library, an ImageView and three TextViews. The inflate
 * overloads inflate the layout, add it to the parent only when asked, and pass the root to bind.
 * bind resolves the five ids in order and returns a binding only when all are found. Otherwise it
 * throws with the name of the first one that is missing.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alexvasilkov.gestures.commons.circle.CircleImageView;
import com.melveren.pianoclass_student.R;

public final class ItemSwitchAccountInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrganization;

  private ItemSwitchAccountInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull ImageView ivSelected, @NonNull TextView tvActive,
      @NonNull TextView tvName, @NonNull TextView tvOrganization) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivSelected = ivSelected;
    this.tvActive = tvActive;
    this.tvName = tvName;
    this.tvOrganization = tvOrganization;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only. Attaching is a separate addView call, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_switch_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchAccountInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // Order of checks is iv_head, iv_selected, tv_active, tv_name, tv_organization. The first
    // absent id is the one reported.
    missingId: {
      id = R.id.iv_head;
      // The found view is cast to CircleImageView on assignment, so an iv_head of any other view
      // class throws ClassCastException here rather than being treated as missing.
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextView tvActive = rootView.findViewById(id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_organization;
      TextView tvOrganization = rootView.findViewById(id);
      if (tvOrganization == null) {
        break missingId;
      }

      // rootView has to be a LinearLayout, otherwise this cast fails after every child was found.
      return new ItemSwitchAccountInfoBinding((LinearLayout) rootView, ivHead, ivSelected,
          tvActive, tvName, tvOrganization);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name signals a layout that lacks one of the
    // five required ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
