/*
 * Binds the layout_testk_network layout, a LinearLayout root with three LinearLayout children
 * named ll_bad, ll_good and ll_normal. inflate inflates the layout unattached, adds it to a parent
 * on request, and hands the root to bind. bind resolves the three ids in that order and either
 * returns the binding or throws naming the first id not found.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class LayoutTestkNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bad, good and normal are three separate children; this binding holds no state about which one
   * is shown.
   */
  @NonNull
  public final LinearLayout llBad;

  @NonNull
  public final LinearLayout llGood;

  @NonNull
  public final LinearLayout llNormal;

  private LayoutTestkNetworkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBad,
      @NonNull LinearLayout llGood, @NonNull LinearLayout llNormal) {
    this.rootView = rootView;
    this.llBad = llBad;
    this.llGood = llGood;
    this.llNormal = llNormal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTestkNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTestkNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.layout_testk_network, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTestkNetworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks from this block to the throw below, with id set to the id that was
    // not found.
    missingId: {
      id = R.id.ll_bad;
      LinearLayout llBad = rootView.findViewById(id);
      if (llBad == null) {
        break missingId;
      }

      id = R.id.ll_good;
      LinearLayout llGood = rootView.findViewById(id);
      if (llGood == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      LinearLayout llNormal = rootView.findViewById(id);
      if (llNormal == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type fails with
      // ClassCastException after the lookups have passed.
      return new LayoutTestkNetworkBinding((LinearLayout) rootView, llBad, llGood, llNormal);
    }
    // Checks run in the order ll_bad, ll_good, ll_normal. For example, if ll_good and ll_normal
    // are both missing, ll_good is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
