/*
 * Wraps the fragment_yijian layout: a LinearLayout root holding an emoji-filtering text field, a
 * submit button and a counter label. inflate builds the tree and passes it to bind, which finds
 * each child by ID and fails on the first absent one. The private rootLayout backs getRoot, while
 * the public rootView field refers to that same LinearLayout.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;
import com.example.commonlib.view.ForbidEmojiEditText;

@SuppressWarnings("ALL")
public final class FragmentYijianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ForbidEmojiEditText etName;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvCount;

  private FragmentYijianBinding(@NonNull LinearLayout rootLayout,
      @NonNull ForbidEmojiEditText etName, @NonNull LinearLayout rootView, @NonNull Button submit,
      @NonNull TextView tvCount) {
    this.rootLayout = rootLayout;
    this.etName = etName;
    this.rootView = rootView;
    this.submit = submit;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentYijianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYijianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout params here. Attaching happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_yijian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYijianBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so the message after the block names the first missing view.
    // For example, if submit is absent, id is R.id.submit at the break and tv_count is never
    // searched.
    missingId: {
      id = R.id.et_name;
      ForbidEmojiEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      // This cast comes after et_name is found, so a missing et_name is reported before a wrong
      // root type could raise ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      return new FragmentYijianBinding((LinearLayout) rootView, etName, rootView_, submit, tvCount);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
