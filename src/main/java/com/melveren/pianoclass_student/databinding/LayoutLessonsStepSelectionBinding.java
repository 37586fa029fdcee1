/*
 * Binds the layout_lessons_step_selection resource, a RelativeLayout root with one button and two
 * text views. inflate creates the tree and hands it to bind. bind resolves btn_new,
 * tv_select_title and tv_step_num in that order and constructs the binding only when all three
 * exist, throwing a NullPointerException naming the first missing ID otherwise.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class LayoutLessonsStepSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNew;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView tvStepNum;

  private LayoutLessonsStepSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNew, @NonNull TextView tvSelectTitle, @NonNull TextView tvStepNum) {
    this.rootView = rootView;
    this.btnNew = btnNew;
    this.tvSelectTitle = tvSelectTitle;
    this.tvStepNum = tvStepNum;
  }

  /**
   * Returns the root narrowed to RelativeLayout, the same type bind casts it to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, leaving the root detached.
   */
  @NonNull
  public static LayoutLessonsStepSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLessonsStepSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is a separate addView call that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_lessons_step_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLessonsStepSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id holding the missing one. If
    // btn_new is absent, for example, the two text views are never searched.
    missingId: {
      id = R.id.btn_new;
      Button btnNew = (Button) rootView.findViewById(id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      TextView tvSelectTitle = (TextView) rootView.findViewById(id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = R.id.tv_step_num;
      TextView tvStepNum = (TextView) rootView.findViewById(id);
      if (tvStepNum == null) {
        break missingId;
      }

      return new LayoutLessonsStepSelectionBinding((RelativeLayout) rootView, btnNew, tvSelectTitle,
          tvStepNum);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
