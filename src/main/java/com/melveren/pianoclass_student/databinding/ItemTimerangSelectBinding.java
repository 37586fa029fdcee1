/*
 * Wraps one inflated list-row layout and keeps its three child views (two TextViews and a plain
 * View) as final fields, so callers skip repeated lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up each required id under that root and either
 * builds the holder or throws, naming the first id it could not find. The root must be a
 * RelativeLayout, because bind casts it with no type check.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemTimerangSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hasdatatip;

  @NonNull
  public final View line;

  @NonNull
  public final TextView timetile;

  /**
   * Private, so instances come only from bind, which has already confirmed that every view passed
   * in is non-null.
   */
  private ItemTimerangSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hasdatatip, @NonNull View line, @NonNull TextView timetile) {
    this.rootView = rootView;
    this.hasdatatip = hasdatatip;
    this.line = line;
    this.timetile = timetile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimerangSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimerangSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params without attaching the view.
    // Attaching is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_timerang_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimerangSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.hasdatatip;
      TextView hasdatatip = rootView.findViewById(id);
      if (hasdatatip == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.timetile;
      TextView timetile = rootView.findViewById(id);
      if (timetile == null) {
        break missingId;
      }

      return new ItemTimerangSelectBinding((RelativeLayout) rootView, hasdatatip, line, timetile);
    }
    // id still holds the last id tried, so the message names the view that failed. For example, if
    // hasdatatip is found but line is not, the message names line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
