/*
 * View binding for the dialog_guide layout. bind finds close, image, next and title in that order
 * under a FrameLayout root. The image is a RoundedImageView from the roundedimageview library.
 * inflate creates the layout and passes it to bind, and a missing view raises a
 * NullPointerException naming the first absent id.
 */
package com.example.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView title;

  /**
   * Private so instances come only from bind with every view present.
   */
  private DialogGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull RoundedImageView image, @NonNull TextView next, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.image = image;
    this.next = next;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the FrameLayout itself; attaching to parent
    // happens separately.
    View root = inflater.inflate(R.layout.dialog_guide, parent, false);
    if (attachToParent) {
      // parent cannot be null when attachToParent is true, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so a break leaves it pointing at the view that was not
    // found.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      // The view with this id must be a RoundedImageView, since it is assigned to that type.
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new DialogGuideBinding((FrameLayout) rootView, close, image, next, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
