/*
 * Binds the item_change_service layout, a RelativeLayout root with an ImageView, an EditText and a
 * TextView, to typed final fields. inflate builds the tree and defers to bind. bind finds the
 * three views in the order ivCheckUrl, localEdit, tvServiceName and throws on the first one that
 * is absent.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemChangeServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheckUrl;

  /**
   * Typed as EditText, so callers can read and change the editable text of the row.
   */
  @NonNull
  public final EditText localEdit;

  @NonNull
  public final TextView tvServiceName;

  private ItemChangeServiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheckUrl,
      @NonNull EditText localEdit, @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.ivCheckUrl = ivCheckUrl;
    this.localEdit = localEdit;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_change_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_check_url;
      ImageView ivCheckUrl = (ImageView) rootView.findViewById(id);
      if (ivCheckUrl == null) {
        break missingId;
      }

      id = R.id.local_edit;
      // The cast needs an EditText or subclass under this id. A plain TextView there throws
      // ClassCastException, not the missing-view error.
      EditText localEdit = (EditText) rootView.findViewById(id);
      if (localEdit == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = (TextView) rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      return new ItemChangeServiceBinding((RelativeLayout) rootView, ivCheckUrl, localEdit,
          tvServiceName);
    }
    // id still holds the id of the lookup that failed, for example R.id.local_edit when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
