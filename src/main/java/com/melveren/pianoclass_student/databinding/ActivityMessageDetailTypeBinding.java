/*
 * Binds the five required views of the activity_message_detail_type layout under a
 * ConstraintLayout root: a RecyclerView, a SwipeRefreshLayout, and the views nullimg, nulltip and
 * nulltxt. Both inflate methods hand the inflated root to bind, which checks each ID in order and
 * throws with the first missing ID's resource name.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ActivityMessageDetailTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView msglist;

  /**
   * Typed as a plain View, so only the View API is available without a cast.
   */
  @NonNull
  public final View nullimg;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references as one unit, so
   * changing this field's visibility affects all of them together.
   */
  @NonNull
  public final Group nulltip;

  @NonNull
  public final TextView nulltxt;

  @NonNull
  public final SwipeRefreshLayout swipeList;

  /**
   * Private; instances come only from bind, once every view has been found.
   */
  private ActivityMessageDetailTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView msglist, @NonNull View nullimg, @NonNull Group nulltip,
      @NonNull TextView nulltxt, @NonNull SwipeRefreshLayout swipeList) {
    this.rootView = rootView;
    this.msglist = msglist;
    this.nullimg = nullimg;
    this.nulltip = nulltip;
    this.nulltxt = nulltxt;
    this.swipeList = swipeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; when attachToParent is true, the root
    // is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_message_detail_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because the final cast throws ClassCastException
   * otherwise.
   */
  @NonNull
  public static ActivityMessageDetailTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.msglist;
      RecyclerView msglist = rootView.findViewById(id);
      if (msglist == null) {
        break missingId;
      }

      id = R.id.nullimg;
      View nullimg = rootView.findViewById(id);
      if (nullimg == null) {
        break missingId;
      }

      id = R.id.nulltip;
      Group nulltip = rootView.findViewById(id);
      if (nulltip == null) {
        break missingId;
      }

      id = R.id.nulltxt;
      TextView nulltxt = rootView.findViewById(id);
      if (nulltxt == null) {
        break missingId;
      }

      id = R.id.swipe_list;
      SwipeRefreshLayout swipeList = rootView.findViewById(id);
      if (swipeList == null) {
        break missingId;
      }

      return new ActivityMessageDetailTypeBinding((ConstraintLayout) rootView, msglist, nullimg,
          nulltip, nulltxt, swipeList);
    }
    // For example, a layout missing swipe_list passes the first four checks, leaves id at
    // R.id.swipe_list, and throws with a message ending in id/swipe_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
