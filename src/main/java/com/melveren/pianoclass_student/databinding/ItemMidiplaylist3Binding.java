/*
 * Gives typed access to the six TextViews in the item_midiplaylist3 layout, whose root is a
 * RelativeLayout. Inflation goes through inflate, which always ends in bind, and bind can also be
 * reused on a root that is already inflated. bind resolves each child ID in turn and either
 * returns a complete holder or throws a NullPointerException that names the first ID it could not
 * find.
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

public final class ItemMidiplaylist3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView filetype;

  @NonNull
  public final TextView midiname;

  @NonNull
  public final TextView miditype;

  @NonNull
  public final TextView tvJiepai;

  @NonNull
  public final TextView tvMidiTime;

  @NonNull
  public final TextView tvSudu;

  private ItemMidiplaylist3Binding(@NonNull RelativeLayout rootView, @NonNull TextView filetype,
      @NonNull TextView midiname, @NonNull TextView miditype, @NonNull TextView tvJiepai,
      @NonNull TextView tvMidiTime, @NonNull TextView tvSudu) {
    this.rootView = rootView;
    this.filetype = filetype;
    this.midiname = midiname;
    this.miditype = miditype;
    this.tvJiepai = tvJiepai;
    this.tvMidiTime = tvMidiTime;
    this.tvSudu = tvSudu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMidiplaylist3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMidiplaylist3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the item root rather than the parent, which bind
    // depends on; any attachment is the explicit addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_midiplaylist3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMidiplaylist3Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its ID in id before searching, so leaving the block early keeps the ID
    // that failed.
    missingId: {
      id = R.id.filetype;
      TextView filetype = (TextView) rootView.findViewById(id);
      if (filetype == null) {
        break missingId;
      }

      id = R.id.midiname;
      TextView midiname = (TextView) rootView.findViewById(id);
      if (midiname == null) {
        break missingId;
      }

      id = R.id.miditype;
      TextView miditype = (TextView) rootView.findViewById(id);
      if (miditype == null) {
        break missingId;
      }

      id = R.id.tv_jiepai;
      TextView tvJiepai = (TextView) rootView.findViewById(id);
      if (tvJiepai == null) {
        break missingId;
      }

      id = R.id.tv_midi_time;
      TextView tvMidiTime = (TextView) rootView.findViewById(id);
      if (tvMidiTime == null) {
        break missingId;
      }

      id = R.id.tv_sudu;
      TextView tvSudu = (TextView) rootView.findViewById(id);
      if (tvSudu == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; the six children are
      // then stored as they were found.
      return new ItemMidiplaylist3Binding((RelativeLayout) rootView, filetype, midiname, miditype,
          tvJiepai, tvMidiTime, tvSudu);
    }
    // For example, when only tv_sudu is absent, the other five lookups pass, id stays
    // R.id.tv_sudu, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
