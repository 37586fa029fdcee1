/*
 * Holds typed references to the arrow ImageView, the line View and the title TextView of the
 * item_phrase layout, under a RelativeLayout root. Each inflate overload builds the layout and
 * passes its root to bind. bind finds the three children by ID and creates the binding through the
 * private constructor, or throws a NullPointerException naming the first missing ID.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemPhraseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  /**
   * This is a plain View, so bind does no cast for it and accepts any view type under ID line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView titleText;

  private ItemPhraseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowImage,
      @NonNull View line, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.line = line;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the item root is returned, and attaches by hand afterwards
    // when asked.
    View root = inflater.inflate(R.layout.item_phrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhraseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup jumps past the return to the shared error path. id still holds the ID
    // that failed.
    missingId: {
      // Lookups run arrow_image, line, title_text. If line is missing, id stays at R.id.line, and
      // title_text is not looked up.
      id = R.id.arrow_image;
      ImageView arrowImage = (ImageView) rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemPhraseBinding((RelativeLayout) rootView, arrowImage, line, titleText);
    }
    // Resolves the failed ID to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
