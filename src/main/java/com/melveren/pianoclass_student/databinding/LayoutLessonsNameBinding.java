/*
 * Binds the layout_lessons_name resource, a RelativeLayout root with one ForbidEmojiEditText
 * child. inflate builds the tree and calls bind, which requires the et_class_name view and throws
 * a NullPointerException naming that ID when it is absent.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;
import com.example.commonlib.view.ForbidEmojiEditText;

public final class LayoutLessonsNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ForbidEmojiEditText etClassName;

  private LayoutLessonsNameBinding(@NonNull RelativeLayout rootView,
      @NonNull ForbidEmojiEditText etClassName) {
    this.rootView = rootView;
    this.etClassName = etClassName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root stays detached.
   */
  @NonNull
  public static LayoutLessonsNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLessonsNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when requested, happens through addView rather than the inflater, and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_lessons_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLessonsNameBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way to reach the throw is a missing et_class_name. A view of
    // another class under that ID fails the cast with a ClassCastException instead.
    missingId: {
      id = R.id.et_class_name;
      ForbidEmojiEditText etClassName = (ForbidEmojiEditText) rootView.findViewById(id);
      if (etClassName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the child was found.
      return new LayoutLessonsNameBinding((RelativeLayout) rootView, etClassName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
