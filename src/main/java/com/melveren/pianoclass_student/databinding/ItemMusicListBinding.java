/*
 * Holds typed references to the views of the item_music_list layout, so callers don't need
 * repeated findViewById calls. Each inflate overload builds the layout and passes its root to
 * bind. bind looks up thirteen child views by ID and hands them, with the root, to the private
 * constructor. A binding is returned only when every lookup succeeds. The first missing ID ends
 * the lookup with a NullPointerException that names that ID. All fields are final and set once, so
 * a binding stays tied to the views it was built from.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

/**
 * The root is a ConstraintLayout, and bind casts the passed view to that type. A layout whose root
 * is some other type fails with a ClassCastException, and only after all lookups have succeeded.
 */
public final class ItemMusicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvBanzou;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShipin;

  @NonNull
  public final TextView tvZhutan;

  /**
   * This is a plain View, so bind does no cast for it and accepts any view type under ID v1; the
   * same holds for v2 to v5 and vMain.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final View v5;

  @NonNull
  public final View vMain;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * that every argument is non-null.
   */
  private ItemMusicListBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cb1,
      @NonNull ImageView ivCover, @NonNull TextView tvBanzou, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull TextView tvShipin, @NonNull TextView tvZhutan,
      @NonNull View v1, @NonNull View v2, @NonNull View v3, @NonNull View v4, @NonNull View v5,
      @NonNull View vMain) {
    this.rootView = rootView;
    this.cb1 = cb1;
    this.ivCover = ivCover;
    this.tvBanzou = tvBanzou;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvShipin = tvShipin;
    this.tvZhutan = tvZhutan;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
    this.vMain = vMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, which is the item's own root and never the parent it may be
    // attached to.
    return rootView;
  }

  @NonNull
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. That way inflate returns the item root
    // rather than the parent, while a given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.item_music_list, parent, false);
    // Attaching is done by hand after inflation, so bind still receives the item root and not the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one shared error path. id always holds the ID of
    // the most recent lookup, so the error can name exactly the view that was missing.
    missingId: {
      // Lookups run in a fixed order, and the first null stops the sequence without checking later
      // IDs. Example: if tv_count is absent, cb_1, iv_cover and tv_banzou are found, id is left at
      // R.id.tv_count, and the exception names tv_count.
      id = R.id.cb_1;
      CheckBox cb1 = (CheckBox) rootView.findViewById(id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_banzou;
      TextView tvBanzou = (TextView) rootView.findViewById(id);
      if (tvBanzou == null) {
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

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = rootView.findViewById(id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View v4 = rootView.findViewById(id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.v5;
      View v5 = rootView.findViewById(id);
      if (v5 == null) {
        break missingId;
      }

      id = R.id.v_main;
      View vMain = rootView.findViewById(id);
      if (vMain == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ItemMusicListBinding((ConstraintLayout) rootView, cb1, ivCover, tvBanzou, tvCount,
          tvName, tvShipin, tvZhutan, v1, v2, v3, v4, v5, vMain);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, giving a message such
    // as "Missing required view with ID: <app package>:id/tv_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
