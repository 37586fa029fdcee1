/*
 * Binds the item_bluelist layout, a RelativeLayout root whose ProgressBar, ImageView and three
 * TextViews become public final fields. Instances come only from bind, called directly or through
 * inflate. Each instance holds every view, because bind throws before constructing if any lookup
 * fails.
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

public final class ItemBluelistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
   * All arguments are non-null by the time bind gets here, so the fields need no null checks
   * later.
   */
  private ItemBluelistBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar connecting,
      @NonNull TextView lianjie, @NonNull TextView name, @NonNull ImageView power,
      @NonNull TextView wifiSet) {
    this.rootView = rootView;
    this.connecting = connecting;
    this.lianjie = lianjie;
    this.name = name;
    this.power = power;
    this.wifiSet = wifiSet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view passed to bind, which is also the view a caller adds to a container.
    return rootView;
  }

  @NonNull
  public static ItemBluelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bluelist, parent, false);
    if (attachToParent) {
      // addView is used instead of letting the inflater attach, so root stays the item itself.
      // Parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluelistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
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

      // power is the fourth check. If power is missing while connecting, lianjie and name are
      // present, id stays at R.id.power for the message.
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

      return new ItemBluelistBinding((RelativeLayout) rootView, connecting, lianjie, name, power,
          wifiSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException whose message ends with the resource name of the first
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
