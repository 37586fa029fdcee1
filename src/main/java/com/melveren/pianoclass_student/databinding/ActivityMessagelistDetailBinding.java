/*
 * Binds the activity_messagelist_detail layout, whose one required view is the WrapRecyclerView
 * msglist under a ConstraintLayout root. bind throws with that ID's resource name if the view is
 * absent.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.view.WrapRecyclerView;

public final class ActivityMessagelistDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's WrapRecyclerView, so its own methods are reachable without a cast.
   */
  @NonNull
  public final WrapRecyclerView msglist;

  private ActivityMessagelistDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapRecyclerView msglist) {
    this.rootView = rootView;
    this.msglist = msglist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagelistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagelistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added to parent only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_messagelist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagelistDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.msglist;
      WrapRecyclerView msglist = rootView.findViewById(id);
      if (msglist == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when msglist was
      // found.
      return new ActivityMessagelistDetailBinding((ConstraintLayout) rootView, msglist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
