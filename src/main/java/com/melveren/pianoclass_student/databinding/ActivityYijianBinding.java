/*
 * Gives typed access to the three required views of the activity_yijian layout under its
 * LinearLayout root: the ForbidEmojiEditText etName, the RecyclerView list and the TextView
 * tvCount. Inflating passes the root to bind, which returns a binding only when all three ids are
 * found and otherwise throws, naming the first missing one.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;
import com.example.commonlib.view.ForbidEmojiEditText;

public final class ActivityYijianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ForbidEmojiEditText etName;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvCount;

  private ActivityYijianBinding(@NonNull LinearLayout rootView, @NonNull ForbidEmojiEditText etName,
      @NonNull RecyclerView list, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.etName = etName;
    this.list = list;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYijianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYijianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that the inflater returns this layout's root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_yijian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYijianBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup; if et_name is found but list is not, the break leaves id
      // at R.id.list for the message.
      id = R.id.et_name;
      ForbidEmojiEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's root is
      // another type.
      return new ActivityYijianBinding((LinearLayout) rootView, etName, list, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
