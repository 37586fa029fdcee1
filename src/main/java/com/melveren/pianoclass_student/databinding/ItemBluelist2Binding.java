/*
 * Exposes the views of the item_bluelist2 layout as typed final fields: a RelativeLayout root with
 * a ProgressBar, an ImageView and three TextViews. Both inflate overloads end in bind, which looks
 * each view up once and stops at the first absent id. Otherwise bind builds the instance through
 * the private constructor. The view set matches ItemBluelistBinding; only the layout resource
 * differs.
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

public final class ItemBluelist2Binding implements ViewBinding {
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

  private ItemBluelist2Binding(@NonNull RelativeLayout rootView, @NonNull ProgressBar connecting,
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
    return rootView;
  }

  @NonNull
  public static ItemBluelist2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluelist2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the item root rather than parent.
    // Parent only supplies LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.item_bluelist2, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluelist2Binding bind(@NonNull View rootView) {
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

      // A root that is not a RelativeLayout fails this cast even when all five views were found.
      return new ItemBluelist2Binding((RelativeLayout) rootView, connecting, lianjie, name, power,
          wifiSet);
    }
    // Reached only through a break, so id holds the lookup that failed. With lianjie and power
    // both absent, the search stops at R.id.lianjie, and the message carries that full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
