/*
 * Wraps the item_message layout, which has a ConstraintLayout root, in a holder with six typed
 * children: five TextViews and one LinearLayout. The inflate methods inflate the layout and hand
 * the result to bind, and bind can also take an existing root. bind fails fast on the first
 * missing ID and reports it by resource name, so a holder either has every field set or is never
 * created.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bz;

  /**
   * The only container child in this holder; bind casts the found view to LinearLayout, so the
   * view under ll_view must be of that type.
   */
  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView msgtime;

  @NonNull
  public final TextView tbz;

  @NonNull
  public final TextView titleshow;

  @NonNull
  public final TextView tvFirst;

  private ItemMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bz,
      @NonNull LinearLayout llView, @NonNull TextView msgtime, @NonNull TextView tbz,
      @NonNull TextView titleshow, @NonNull TextView tvFirst) {
    this.rootView = rootView;
    this.bz = bz;
    this.llView = llView;
    this.msgtime = msgtime;
    this.tbz = tbz;
    this.titleshow = titleshow;
    this.tvFirst = tvFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a view that is inflated without a parent and attached later by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; adding to it happens below, so bind
    // always receives the inflated item root.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order bz, ll_view, msgtime, tbz, titleshow, tv_first, and the first
    // absent one decides which name the exception shows.
    missingId: {
      id = R.id.bz;
      TextView bz = (TextView) rootView.findViewById(id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = (LinearLayout) rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.msgtime;
      TextView msgtime = (TextView) rootView.findViewById(id);
      if (msgtime == null) {
        break missingId;
      }

      id = R.id.tbz;
      TextView tbz = (TextView) rootView.findViewById(id);
      if (tbz == null) {
        break missingId;
      }

      id = R.id.titleshow;
      TextView titleshow = (TextView) rootView.findViewById(id);
      if (titleshow == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = (TextView) rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      // Built only after all six lookups succeed, with the root cast to ConstraintLayout.
      return new ItemMessageBinding((ConstraintLayout) rootView, bz, llView, msgtime, tbz,
          titleshow, tvFirst);
    }
    // For example, if bz and ll_view are found but msgtime is not, id is R.id.msgtime here and the
    // exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
