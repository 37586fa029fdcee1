/*
 * Gives typed access to the item_qupu_main layout, a RelativeLayout root with nine required
 * children. They are two ImageViews, a FrameLayout held in ivLock, a plain View named line, and
 * five TextViews. The inflate overloads create the tree and hand it to bind, which finds the
 * children by ID in field order and stops at the first one absent. The resulting object holds only
 * final references, so it can be kept with its root and read repeatedly without further lookups.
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

public final class ItemQupuMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBiaoqian;

  @NonNull
  public final ImageView ivHead;

  /**
   * This field is typed FrameLayout, matching the lookup in bind, even though its name starts with
   * iv. Code that treats it as an ImageView will not compile.
   */
  @NonNull
  public final FrameLayout ivLock;

  /**
   * It is typed as a plain View, so only View methods such as visibility or background are
   * available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSearchContainsMusic;

  @NonNull
  public final TextView tvTearcher;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ItemQupuMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBiaoqian,
      @NonNull ImageView ivHead, @NonNull FrameLayout ivLock, @NonNull View line,
      @NonNull TextView tvMsg, @NonNull TextView tvSearchContainsMusic,
      @NonNull TextView tvTearcher, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivBiaoqian = ivBiaoqian;
    this.ivHead = ivHead;
    this.ivLock = ivLock;
    this.line = line;
    this.tvMsg = tvMsg;
    this.tvSearchContainsMusic = tvSearchContainsMusic;
    this.tvTearcher = tvTearcher;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQupuMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQupuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the returned view is this layout's root. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_qupu_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQupuMainBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    // Example: if only tv_msg is absent, the four lookups before it succeed, id is set to
    // R.id.tv_msg, control breaks, and the message names tv_msg.
    missingId: {
      id = R.id.iv_biaoqian;
      ImageView ivBiaoqian = rootView.findViewById(id);
      if (ivBiaoqian == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      FrameLayout ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_search_contains_music;
      TextView tvSearchContainsMusic = rootView.findViewById(id);
      if (tvSearchContainsMusic == null) {
        break missingId;
      }

      id = R.id.tv_tearcher;
      TextView tvTearcher = rootView.findViewById(id);
      if (tvTearcher == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // All nine views are non-null at this point. The root cast requires a RelativeLayout.
      return new ItemQupuMainBinding((RelativeLayout) rootView, ivBiaoqian, ivHead, ivLock, line,
          tvMsg, tvSearchContainsMusic, tvTearcher, tvTitle, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
