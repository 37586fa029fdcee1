/*
 * Binds the views of the provider_course_parent_message layout to typed fields. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up each required child by ID and
 * constructs the holder only when all of them are found; otherwise it throws with the resource
 * name of the first missing ID.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.view.ForbidEmojiEditText;
import com.melveren.feature_course.R;

public final class ProviderCourseParentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfim;

  @NonNull
  public final Button btnLiuyan;

  @NonNull
  public final ForbidEmojiEditText etLiuyan;

  /**
   * This is not a child lookup: bind stores the root itself here, so llLiuyan and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llLiuyan;

  @NonNull
  public final TextView tvCount;

  private ProviderCourseParentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfim, @NonNull Button btnLiuyan, @NonNull ForbidEmojiEditText etLiuyan,
      @NonNull LinearLayout llLiuyan, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnConfim = btnConfim;
    this.btnLiuyan = btnLiuyan;
    this.etLiuyan = etLiuyan;
    this.llLiuyan = llLiuyan;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderCourseParentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderCourseParentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with false even when attaching, so the parent only supplies layout
    // parameters and the returned view stays the layout root; addView below does the attaching. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.provider_course_parent_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderCourseParentMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last ID tried, so after a break it names the view that was not found.
    // For example, if btn_confim, btn_liuyan and et_liuyan exist but tv_count does not, id is
    // R.id.tv_count when the break happens.
    missingId: {
      id = R.id.btn_confim;
      Button btnConfim = rootView.findViewById(id);
      if (btnConfim == null) {
        break missingId;
      }

      id = R.id.btn_liuyan;
      Button btnLiuyan = rootView.findViewById(id);
      if (btnLiuyan == null) {
        break missingId;
      }

      id = R.id.et_liuyan;
      ForbidEmojiEditText etLiuyan = rootView.findViewById(id);
      if (etLiuyan == null) {
        break missingId;
      }

      LinearLayout llLiuyan = (LinearLayout) rootView;

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      return new ProviderCourseParentMessageBinding((LinearLayout) rootView, btnConfim, btnLiuyan,
          etLiuyan, llLiuyan, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
