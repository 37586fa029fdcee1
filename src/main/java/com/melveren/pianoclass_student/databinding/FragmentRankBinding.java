/*
 * Binds a ConstraintLayout inflated from R.layout.fragment_rank to its RecyclerView and TextView
 * children. inflate creates the tree and passes it to bind. bind throws with the missing ID's name
 * if either child is absent. Otherwise it returns the binding, with the root reachable through
 * getRoot().
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class FragmentRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final TextView tvNoData;

  private FragmentRankBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvRank,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvRank = rvRank;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the inflated root. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rv_rank then tv_no_data. The first absent one is the one named in the exception.
    missingId: {
      id = R.id.rv_rank;
      RecyclerView rvRank = rootView.findViewById(id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast happens after both lookups succeed. A root of another type throws
      // ClassCastException rather than the missing-ID error.
      return new FragmentRankBinding((ConstraintLayout) rootView, rvRank, tvNoData);
    }
    // Reached only through a break. id holds the ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
