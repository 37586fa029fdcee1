/*
 * Binds the gif_animation_dialog layout, whose RelativeLayout root must contain one GifImageView
 * from the android-gif-drawable library. Both inflate overloads create the tree and funnel it into
 * bind. bind looks up that single child and either returns a binding holding the root and the
 * image view or throws naming the missing ID.
 */
package com.example.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.R;

import pl.droidsonroids.gif.GifImageView;

public final class GifAnimationDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView iv1;

  private GifAnimationDialogBinding(@NonNull RelativeLayout rootView, @NonNull GifImageView iv1) {
    this.rootView = rootView;
    this.iv1 = iv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifAnimationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without any parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifAnimationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToRoot is false; adding to the
    // parent is done separately, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.gif_animation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifAnimationDialogBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, the labeled block holds one lookup; a null result sends
    // control to the exception below.
    missingId: {
      id = R.id.iv_1;
      GifImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      // Casting assumes the layout root is a RelativeLayout, matching the getRoot return type.
      return new GifAnimationDialogBinding((RelativeLayout) rootView, iv1);
    }
    // Reached only when iv_1 was not found; id still holds that ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
