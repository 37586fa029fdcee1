/*
 * Binds the dialog_showactivity layout to six fields: a CheckBox, three Buttons, an ImageView and
 * a plain View. inflate builds the tree and passes it to bind. bind locates checked, connect, fgx,
 * noconnect, startrecord and ystx in that order and throws a NullPointerException with the
 * resource name of the first missing id. The layout's root must be a RelativeLayout, because bind
 * casts it.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

/**
 * Warning: This class may be recreated in a subsequent build;
 * modifications may be substantially or fully overwritten.
 *
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DialogShowactivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checked;

  @NonNull
  public final Button connect;

  // Only View is required for fgx, so a widget of any type with that id satisfies bind.
  @NonNull
  public final View fgx;

  @NonNull
  public final Button noconnect;

  @NonNull
  public final Button startrecord;

  @NonNull
  public final ImageView ystx;

  // The Button parameters connect, noconnect and startrecord share a type, so their order here and
  // in bind must agree, or the wrong button lands in each field without any compile error.
  private DialogShowactivityBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checked,
      @NonNull Button connect, @NonNull View fgx, @NonNull Button noconnect,
      @NonNull Button startrecord, @NonNull ImageView ystx) {
    this.rootView = rootView;
    this.checked = checked;
    this.connect = connect;
    this.fgx = fgx;
    this.noconnect = noconnect;
    this.startrecord = startrecord;
    this.ystx = ystx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_showactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowactivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // For example, when only startrecord is absent, checked through noconnect resolve, id becomes
    // R.id.startrecord, and the break skips the ystx lookup entirely.
    missingId: {
      id = R.id.checked;
      CheckBox checked = rootView.findViewById(R.id.checked);
      if (checked == null) {
        break missingId;
      }

      id = R.id.connect;
      Button connect = rootView.findViewById(R.id.connect);
      if (connect == null) {
        break missingId;
      }

      id = R.id.fgx;
      View fgx = rootView.findViewById(R.id.fgx);
      if (fgx == null) {
        break missingId;
      }

      id = R.id.noconnect;
      Button noconnect = rootView.findViewById(R.id.noconnect);
      if (noconnect == null) {
        break missingId;
      }

      id = R.id.startrecord;
      Button startrecord = rootView.findViewById(R.id.startrecord);
      if (startrecord == null) {
        break missingId;
      }

      id = R.id.ystx;
      ImageView ystx = rootView.findViewById(R.id.ystx);
      if (ystx == null) {
        break missingId;
      }

      return new DialogShowactivityBinding((RelativeLayout) rootView, checked, connect, fgx,
          noconnect, startrecord, ystx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
