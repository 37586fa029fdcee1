/*
 * Exposes the views of the item_bluelist3 layout as typed final fields on a RelativeLayout root.
 * It has the same five views as the other bluelist bindings, plus bleType, an ImageView that is
 * looked up first. inflate inflates without attaching, optionally adds the root to parent, and
 * hands it to bind. bind either returns a fully populated instance or throws, naming the first
 * absent view.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemBluelist3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bleType;

  @NonNull
  public final ProgressBar connecting;

  @NonNull
  public final TextView lianjie;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView power;

  @NonNull
  public final TextView wifiSet;

  /**
   * Private, and called only from bind after each of the six lookups came back non-null.
   */
  private ItemBluelist3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView bleType,
      @NonNull ProgressBar connecting, @NonNull TextView lianjie, @NonNull TextView name,
      @NonNull ImageView power, @NonNull TextView wifiSet) {
    this.rootView = rootView;
    this.bleType = bleType;
    this.connecting = connecting;
    this.lianjie = lianjie;
    this.name = name;
    this.power = power;
    this.wifiSet = wifiSet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBluelist3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams from a container until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluelist3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bluelist3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluelist3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookup order decides what is reported: if ble_type is absent, it is named even when later
      // views are absent too.
      id = R.id.ble_type;
      // findViewById searches the root and its descendants. A view with this id but of another
      // class throws ClassCastException instead of the missing-view error.
      ImageView bleType = (ImageView) rootView.findViewById(id);
      if (bleType == null) {
        break missingId;
      }

      id = R.id.connecting;
      ProgressBar connecting = (ProgressBar) rootView.findViewById(id);
      if (connecting == null) {
        break missingId;
      }

      id = R.id.lianjie;
      TextView lianjie = (TextView) rootView.findViewById(id);
      if (lianjie == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.power;
      ImageView power = (ImageView) rootView.findViewById(id);
      if (power == null) {
        break missingId;
      }

      id = R.id.wifi_set;
      TextView wifiSet = (TextView) rootView.findViewById(id);
      if (wifiSet == null) {
        break missingId;
      }

      return new ItemBluelist3Binding((RelativeLayout) rootView, bleType, connecting, lianjie, name,
          power, wifiSet);
    }
    // getResourceName turns the int id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
