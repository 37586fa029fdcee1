/*
 * Binds the views of the activity_language layout to typed fields. The include_title1 view is
 * exposed through its own TopViewBlackBinding. inflate builds the layout and passes its root to
 * bind, which resolves every ID and throws on the first one missing. Instances come only from
 * bind, so all fields are non-null.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.databinding.TopViewBlackBinding;
import com.melveren.pianoclass_student.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the included title layout, not a View. Its views are reached
   * through that binding.
   */
  @NonNull
  public final TopViewBlackBinding includeTitle1;

  @NonNull
  public final ImageView ivLanguage1;

  @NonNull
  public final ImageView ivLanguage2;

  @NonNull
  public final ImageView ivLanguage3;

  @NonNull
  public final RelativeLayout rlLanguage1;

  @NonNull
  public final RelativeLayout rlLanguage2;

  @NonNull
  public final RelativeLayout rlLanguage3;

  /**
   * Private; bind is the only caller, and its argument order must match these parameters.
   */
  private ActivityLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull TopViewBlackBinding includeTitle1, @NonNull ImageView ivLanguage1,
      @NonNull ImageView ivLanguage2, @NonNull ImageView ivLanguage3,
      @NonNull RelativeLayout rlLanguage1, @NonNull RelativeLayout rlLanguage2,
      @NonNull RelativeLayout rlLanguage3) {
    this.rootView = rootView;
    this.includeTitle1 = includeTitle1;
    this.ivLanguage1 = ivLanguage1;
    this.ivLanguage2 = ivLanguage2;
    this.ivLanguage3 = ivLanguage3;
    this.rlLanguage1 = rlLanguage1;
    this.rlLanguage2 = rlLanguage2;
    this.rlLanguage3 = rlLanguage3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. attachToParent true needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id records each ID just before its lookup, so on a break it names the view that was not
    // found. If iv_language2 is missing, the exception names iv_language2 and the later lookups
    // are skipped.
    missingId: {
      id = R.id.include_title1;
      View includeTitle1 = rootView.findViewById(id);
      if (includeTitle1 == null) {
        break missingId;
      }
      // The included layout's root is found under the include's ID and then wrapped by its own
      // bind, so any check that binding makes runs here, before the remaining lookups.
      TopViewBlackBinding binding_includeTitle1 = TopViewBlackBinding.bind(includeTitle1);

      id = R.id.iv_language1;
      ImageView ivLanguage1 = rootView.findViewById(id);
      if (ivLanguage1 == null) {
        break missingId;
      }

      id = R.id.iv_language2;
      ImageView ivLanguage2 = rootView.findViewById(id);
      if (ivLanguage2 == null) {
        break missingId;
      }

      id = R.id.iv_language3;
      ImageView ivLanguage3 = rootView.findViewById(id);
      if (ivLanguage3 == null) {
        break missingId;
      }

      id = R.id.rl_language1;
      RelativeLayout rlLanguage1 = rootView.findViewById(id);
      if (rlLanguage1 == null) {
        break missingId;
      }

      id = R.id.rl_language2;
      RelativeLayout rlLanguage2 = rootView.findViewById(id);
      if (rlLanguage2 == null) {
        break missingId;
      }

      id = R.id.rl_language3;
      RelativeLayout rlLanguage3 = rootView.findViewById(id);
      if (rlLanguage3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityLanguageBinding((LinearLayout) rootView, binding_includeTitle1, ivLanguage1,
          ivLanguage2, ivLanguage3, rlLanguage1, rlLanguage2, rlLanguage3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
