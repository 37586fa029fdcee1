/*
 * Binds the layout_speed2 layout, a LinearLayout root holding one HorizontalSelectedView. inflate
 * inflates the layout unattached, adds it to a parent on request, and passes it to bind. bind
 * resolves the list id and either returns the binding or throws naming that id.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.view.HorizontalSelectedView;
import com.melveren.pianoclass_student.R;

public final class LayoutSpeed2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalSelectedView list;

  private LayoutSpeed2Binding(@NonNull LinearLayout rootView,
      @NonNull HorizontalSelectedView list) {
    this.rootView = rootView;
    // Under the id list here is a HorizontalSelectedView, while layout_speed uses the same id name
    // for a RecyclerView.
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeed2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeed2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; attaching waits for the addView
    // below.
    View root = inflater.inflate(R.layout.layout_speed2, parent, false);
    // A true attachToParent must come with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeed2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list;
      // The generic findViewById result is cast on assignment, so a view of another class under
      // list throws ClassCastException.
      HorizontalSelectedView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      return new LayoutSpeed2Binding((LinearLayout) rootView, list);
    }
    // The only lookup is list, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
