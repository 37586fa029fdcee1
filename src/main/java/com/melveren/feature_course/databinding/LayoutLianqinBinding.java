/*
 * Binds the layout_lianqin layout, with a LinearLayout root, to ten typed fields: two
 * RecyclerViews, a RelativeLayout, a LinearLayout and six TextViews. inflate creates the root,
 * optionally adds it to the parent and calls bind. bind finds nine children by id and takes
 * rlSetTime directly from the root. A binding is built only when every lookup succeeds; otherwise
 * a NullPointerException names the first id that is missing.
 */
package com.melveren.feature_course.databinding;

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

import com.melveren.feature_course.R;

public final class LayoutLianqinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This binding sets no adapter or layout manager on either RecyclerView, and a RecyclerView
   * without them shows no items.
   */
  @NonNull
  public final RecyclerView listTask;

  @NonNull
  public final RecyclerView listTaskTime;

  @NonNull
  public final RelativeLayout nulldetail;

  /**
   * Refers to the root view itself, so rlSetTime and getRoot() are the same LinearLayout.
   */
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
    // The inflater returns the LinearLayout root because attach is passed as false; with true it
    // would return the parent, which the casts in bind expect to be a LinearLayout.
    View root = inflater.inflate(R.layout.layout_lianqin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLianqinBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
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

      // No lookup here: the root is cast to LinearLayout and id keeps its last value, so this step
      // never triggers the missing-view exception, though a root of another type throws
      // ClassCastException.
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

      // zhi is the last required view; a layout missing only zhi fails with its name in the
      // message.
      id = R.id.zhi;
      TextView zhi = rootView.findViewById(id);
      if (zhi == null) {
        break missingId;
      }

      // The root is cast a second time for the private root field, and both casts yield the same
      // object.
      return new LayoutLianqinBinding((LinearLayout) rootView, listTask, listTaskTime, nulldetail,
          rlSetTime, tend, titl1, titl2, tstart, weeklist, zhi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
