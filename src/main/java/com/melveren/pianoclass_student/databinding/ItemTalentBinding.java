/*
 * Gives typed access to the item_talent layout: a ConstraintLayout root holding three TextViews.
 * Both inflate overloads inflate item_talent and defer to bind. bind looks up tvMultiple, tvSingle
 * and tvTalentName by their camel-case ids and constructs the binding only when all three exist.
 * Otherwise it throws naming the first id that was not found.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemTalentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMultiple;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvTalentName;

  private ItemTalentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMultiple,
      @NonNull TextView tvSingle, @NonNull TextView tvTalentName) {
    this.rootView = rootView;
    this.tvMultiple = tvMultiple;
    this.tvSingle = tvSingle;
    this.tvTalentName = tvTalentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent supplies layout params only. A true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_talent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // Ids are checked tvMultiple, tvSingle, tvTalentName in that order, and the search covers the
    // root and all of its descendants.
    missingId: {
      id = R.id.tvMultiple;
      TextView tvMultiple = rootView.findViewById(id);
      if (tvMultiple == null) {
        break missingId;
      }

      id = R.id.tvSingle;
      TextView tvSingle = rootView.findViewById(id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tvTalentName;
      TextView tvTalentName = rootView.findViewById(id);
      if (tvTalentName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemTalentBinding((ConstraintLayout) rootView, tvMultiple, tvSingle, tvTalentName);
    }
    // The message uses the resource's full name, so a missing tvSingle, for example, is reported
    // by its package-qualified id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
