/*
 * Binds the item_layout_user layout, a LinearLayout root, to four children with camelCase ids:
 * tvAudition, tvName, tvStatus and userAvatar. inflate creates the tree and delegates to bind.
 * bind either returns a fully populated holder or throws a NullPointerException naming the first
 * id, in that order, that could not be found.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_course.R;

import ysgq.yuehyf.com.customview.CircleImageView;

public final class ItemLayoutUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAudition;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * userAvatar is declared as CircleImageView, so the view with id userAvatar must be of that type
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView userAvatar;

  private ItemLayoutUserBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAudition,
      @NonNull TextView tvName, @NonNull TextView tvStatus, @NonNull CircleImageView userAvatar) {
    this.rootView = rootView;
    this.tvAudition = tvAudition;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent still supplies layout params for the root. Only true
    // adds the root to the parent, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_layout_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so the value left in id after a break
      // identifies the missing view.
      id = R.id.tvAudition;
      TextView tvAudition = rootView.findViewById(id);
      if (tvAudition == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      CircleImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after every child has been found.
      return new ItemLayoutUserBinding((LinearLayout) rootView, tvAudition, tvName, tvStatus,
          userAvatar);
    }
    // The resource name carries the package and type, for example ending in id/userAvatar when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
