/*
 * Gives typed access to the dialog_change_service layout under its LinearLayout root: the CheckBox
 * cbCustomh5url, the Button cleanText, the EditText etCustomh5url, the RecyclerView
 * rvChangeService and the TextView tvConfirm. Both inflate methods end in bind, which finds these
 * five views by id and either returns a binding holding them all or throws, naming the first id
 * not found. The private constructor means bind is the only way to get an instance.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class DialogChangeServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCustomh5url;

  @NonNull
  public final Button cleanText;

  @NonNull
  public final EditText etCustomh5url;

  @NonNull
  public final RecyclerView rvChangeService;

  @NonNull
  public final TextView tvConfirm;

  private DialogChangeServiceBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCustomh5url, @NonNull Button cleanText, @NonNull EditText etCustomh5url,
      @NonNull RecyclerView rvChangeService, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.cbCustomh5url = cbCustomh5url;
    this.cleanText = cleanText;
    this.etCustomh5url = etCustomh5url;
    this.rvChangeService = rvChangeService;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is not in any container and its XML layout parameters
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so its return value is this layout's root, which bind needs;
    // the caller's flag is honored by addView below.
    View root = inflater.inflate(R.layout.dialog_change_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first records its id; when cb_customh5url is found but clean_text is not, the
      // break leaves id at R.id.clean_text.
      id = R.id.cb_customh5url;
      CheckBox cbCustomh5url = rootView.findViewById(id);
      if (cbCustomh5url == null) {
        break missingId;
      }

      id = R.id.clean_text;
      Button cleanText = rootView.findViewById(id);
      if (cleanText == null) {
        break missingId;
      }

      id = R.id.et_customh5url;
      EditText etCustomh5url = rootView.findViewById(id);
      if (etCustomh5url == null) {
        break missingId;
      }

      id = R.id.rv_change_service;
      RecyclerView rvChangeService = rootView.findViewById(id);
      if (rvChangeService == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogChangeServiceBinding((LinearLayout) rootView, cbCustomh5url, cleanText,
          etCustomh5url, rvChangeService, tvConfirm);
    }
    // Only reached after a break; the exception message ends with the missing id's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
