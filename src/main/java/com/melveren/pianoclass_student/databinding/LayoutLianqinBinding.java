/*
 * Gives typed access to a LinearLayout-rooted practice layout holding two RecyclerViews, an
 * empty-state RelativeLayout and several TextViews. inflate builds the view tree from
 * R.layout.layout_lianqin and passes it to bind. bind walks nine required ids in one fixed order
 * and breaks out at the first miss, so the exception names that id. The root is stored twice, as
 * rootView and as rlSetTime, so both fields refer to one LinearLayout.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class LayoutLianqinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * listTask and listTaskTime are separate RecyclerViews under different ids, and neither gets an
   * adapter or layout manager in this class.
   */
  @NonNull
  public final RecyclerView listTask;

  @NonNull
  public final RecyclerView listTaskTime;

  /**
   * Found by its own id inside the root, not the root itself, so bind fails if the layout lacks
   * it.
   */
  @NonNull
  public final RelativeLayout nulldetail;

  @NonNull
  public final LinearLayout rlSetTime;

  @NonNull
  public final TextView tend;

  @NonNull
  public final TextView titl1;

  @NonNull
  public final TextView titl2;

  @NonNull
  public final TextView tstart;

  @NonNull
  public final TextView weeklist;

  @NonNull
  public final TextView zhi;

  private LayoutLianqinBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listTask,
      @NonNull RecyclerView listTaskTime, @NonNull RelativeLayout nulldetail,
      @NonNull LinearLayout rlSetTime, @NonNull TextView tend, @NonNull TextView titl1,
      @NonNull TextView titl2, @NonNull TextView tstart, @NonNull TextView weeklist,
      @NonNull TextView zhi) {
    this.rootView = rootView;
    this.listTask = listTask;
    this.listTaskTime = listTaskTime;
    this.nulldetail = nulldetail;
    this.rlSetTime = rlSetTime;
    this.tend = tend;
    this.titl1 = titl1;
    this.titl2 = titl2;
    this.tstart = tstart;
    this.weeklist = weeklist;
    this.zhi = zhi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLianqinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLianqinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lianqin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLianqinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_task;
      RecyclerView listTask = rootView.findViewById(id);
      if (listTask == null) {
        break missingId;
      }

      id = R.id.list_task_time;
      RecyclerView listTaskTime = rootView.findViewById(id);
      if (listTaskTime == null) {
        break missingId;
      }

      id = R.id.nulldetail;
      RelativeLayout nulldetail = rootView.findViewById(id);
      if (nulldetail == null) {
        break missingId;
      }

      // This is a cast of the root rather than a search, placed between lookups. It cannot break
      // out, so id still holds R.id.nulldetail until the next lookup. A non-LinearLayout root
      // throws ClassCastException here, but only after the first three lookups have succeeded.
      LinearLayout rlSetTime = (LinearLayout) rootView;

      id = R.id.tend;
      TextView tend = rootView.findViewById(id);
      if (tend == null) {
        break missingId;
      }

      id = R.id.titl1;
      TextView titl1 = rootView.findViewById(id);
      if (titl1 == null) {
        break missingId;
      }

      id = R.id.titl2;
      TextView titl2 = rootView.findViewById(id);
      if (titl2 == null) {
        break missingId;
      }

      id = R.id.tstart;
      TextView tstart = rootView.findViewById(id);
      if (tstart == null) {
        break missingId;
      }

      id = R.id.weeklist;
      TextView weeklist = rootView.findViewById(id);
      if (weeklist == null) {
        break missingId;
      }

      id = R.id.zhi;
      TextView zhi = rootView.findViewById(id);
      if (zhi == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new LayoutLianqinBinding((LinearLayout) rootView, listTask, listTaskTime, nulldetail,
          rlSetTime, tend, titl1, titl2, tstart, weeklist, zhi);
    }
    // Runs only after a break, with id set to the lookup that returned null, so the message text
    // is built only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
