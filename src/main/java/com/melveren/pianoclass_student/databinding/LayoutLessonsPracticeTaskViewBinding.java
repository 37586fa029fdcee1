/*
 * Binds the layout_lessons_practice_task_view resource, a RelativeLayout root with two
 * RecyclerViews and two LinearLayouts, to typed fields. inflate produces the tree and passes it to
 * bind, which finds the four children by ID in order and builds the binding only if all exist. The
 * first missing ID is reported in a NullPointerException. A view whose class differs from its
 * field type fails with a ClassCastException.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class LayoutLessonsPracticeTaskViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listTask;

  @NonNull
  public final RecyclerView listTaskTime;

  @NonNull
  public final LinearLayout ll1;

  /**
   * Typed LinearLayout; bind casts the rl_set_time view to LinearLayout, so that view must be a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout rlSetTime;

  private LayoutLessonsPracticeTaskViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listTask, @NonNull RecyclerView listTaskTime,
      @NonNull LinearLayout ll1, @NonNull LinearLayout rlSetTime) {
    this.rootView = rootView;
    this.listTask = listTask;
    this.listTaskTime = listTaskTime;
    this.ll1 = ll1;
    this.rlSetTime = rlSetTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and attachToParent false.
   */
  @NonNull
  public static LayoutLessonsPracticeTaskViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLessonsPracticeTaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does it afterwards when requested, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.layout_lessons_practice_task_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLessonsPracticeTaskViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it holds the ID of the first absent view,
    // for example rl_set_time when the first three were found.
    missingId: {
      id = R.id.list_task;
      RecyclerView listTask = (RecyclerView) rootView.findViewById(id);
      if (listTask == null) {
        break missingId;
      }

      id = R.id.list_task_time;
      RecyclerView listTaskTime = (RecyclerView) rootView.findViewById(id);
      if (listTaskTime == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = (LinearLayout) rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.rl_set_time;
      LinearLayout rlSetTime = (LinearLayout) rootView.findViewById(id);
      if (rlSetTime == null) {
        break missingId;
      }

      // The root cast to RelativeLayout runs last, so it is checked only after all four children
      // were found.
      return new LayoutLessonsPracticeTaskViewBinding((RelativeLayout) rootView, listTask,
          listTaskTime, ll1, rlSetTime);
    }
    // Resolves the failing ID to its resource name so the message can show it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
