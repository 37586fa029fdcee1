/*
 * Gives typed access to the views of the item_music_list_ai layout: a RelativeLayout root,
 * thirteen children found by ID, and a second reference to the root itself. The inflate overloads
 * inflate the layout and pass it to bind, and bind can also be called on an existing root. bind
 * resolves the children in a fixed order and stops at the first missing one, throwing with its
 * resource name. The root reference is the only field bind does not look up, so the layout alone
 * decides what root and getRoot return.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemMusicListAiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addbt;

  @NonNull
  public final CheckBox cbAdd;

  @NonNull
  public final FrameLayout fivCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivOk;

  /**
   * The same object as rootView, so using this field and calling getRoot reach the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvBanzou;

  @NonNull
  public final TextView tvChangpu;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShipin;

  @NonNull
  public final TextView tvZhutan;

  /**
   * Typed as plain View, so the lookup for this ID has no cast.
   */
  @NonNull
  public final View v2;

  private ItemMusicListAiBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout addbt,
      @NonNull CheckBox cbAdd, @NonNull FrameLayout fivCover, @NonNull ImageView ivCover,
      @NonNull ImageView ivLock, @NonNull ImageView ivOk, @NonNull RelativeLayout root,
      @NonNull TextView tvBanzou, @NonNull TextView tvChangpu, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull TextView tvShipin, @NonNull TextView tvZhutan,
      @NonNull View v2) {
    this.rootView = rootView;
    this.addbt = addbt;
    this.cbAdd = cbAdd;
    this.fivCover = fivCover;
    this.ivCover = ivCover;
    this.ivLock = ivLock;
    this.ivOk = ivOk;
    this.root = root;
    this.tvBanzou = tvBanzou;
    this.tvChangpu = tvChangpu;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvShipin = tvShipin;
    this.tvZhutan = tvZhutan;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicListAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicListAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the item root; attachToParent set to true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_music_list_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicListAiBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so leaving the block early keeps the ID that was not
    // found.
    missingId: {
      id = R.id.addbt;
      RelativeLayout addbt = (RelativeLayout) rootView.findViewById(id);
      if (addbt == null) {
        break missingId;
      }

      id = R.id.cb_add;
      CheckBox cbAdd = (CheckBox) rootView.findViewById(id);
      if (cbAdd == null) {
        break missingId;
      }

      id = R.id.fiv_cover;
      FrameLayout fivCover = (FrameLayout) rootView.findViewById(id);
      if (fivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = (ImageView) rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = (ImageView) rootView.findViewById(id);
      if (ivOk == null) {
        break missingId;
      }

      // Not looked up and has no null check: the passed root is cast directly, so a root that is
      // not a RelativeLayout throws ClassCastException here, before the remaining lookups run.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_banzou;
      TextView tvBanzou = (TextView) rootView.findViewById(id);
      if (tvBanzou == null) {
        break missingId;
      }

      id = R.id.tv_changpu;
      TextView tvChangpu = (TextView) rootView.findViewById(id);
      if (tvChangpu == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_shipin;
      TextView tvShipin = (TextView) rootView.findViewById(id);
      if (tvShipin == null) {
        break missingId;
      }

      id = R.id.tv_zhutan;
      TextView tvZhutan = (TextView) rootView.findViewById(id);
      if (tvZhutan == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; rootView is passed both as the private
      // root and as the public root field.
      return new ItemMusicListAiBinding((RelativeLayout) rootView, addbt, cbAdd, fivCover, ivCover,
          ivLock, ivOk, root, tvBanzou, tvChangpu, tvCount, tvName, tvShipin, tvZhutan, v2);
    }
    // For example, if everything up to tv_count is found but tv_name is not, id is R.id.tv_name
    // and its resource name is used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
