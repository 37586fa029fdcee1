/*
 * Wraps the image_dialog layout: a RelativeLayout root with one required GifImageView (ID iv_1)
 * from the pl.droidsonroids.gif library. inflate always ends in bind, which looks the view up and
 * throws if it is absent, so iv1 is never null in a built binding.
 */
package com.example.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.example.commonlib.R;

import pl.droidsonroids.gif.GifImageView;

public final class ImageDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final GifImageView iv1;

  private ImageDialogBinding(RelativeLayout rootView, GifImageView iv1) {
    this.rootView = rootView;
    this.iv1 = iv1;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ImageDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation keeps parent's layout params; the addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_1;
      GifImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      return new ImageDialogBinding((RelativeLayout) rootView, iv1);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
