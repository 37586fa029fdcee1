/*
 * Holds typed references to the eight required child views of the
 * provider_course_single_user_type_feedback layout, whose root is a FrameLayout. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child by ID in a
 * fixed order and either constructs the holder or throws naming the first ID it could not find, so
 * every public field is non-null once an instance exists.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melveren.feature_course.R;

public final class ProviderCourseSingleUserTypeFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final RelativeLayout llReward;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDianzan;

  @NonNull
  public final TextView tvFlower;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View v1;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and every argument
   * has already passed its null check.
   */
  private ProviderCourseSingleUserTypeFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivHead, @NonNull RelativeLayout llReward,
      @NonNull TextView tvCourseName, @NonNull TextView tvDianzan, @NonNull TextView tvFlower,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull View v1) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llReward = llReward;
    this.tvCourseName = tvCourseName;
    this.tvDianzan = tvDianzan;
    this.tvFlower = tvFlower;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderCourseSingleUserTypeFeedbackBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderCourseSingleUserTypeFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to generate layout parameters; attaching is done by
    // addView so that bind always receives the layout's own root rather than the parent.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.provider_course_single_user_type_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderCourseSingleUserTypeFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_head;
      // findViewById searches rootView and its descendants and casts the result to the declared
      // type. A view with this ID but of another class therefore throws ClassCastException rather
      // than breaking out.
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_reward;
      RelativeLayout llReward = rootView.findViewById(id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_dianzan;
      TextView tvDianzan = rootView.findViewById(id);
      if (tvDianzan == null) {
        break missingId;
      }

      id = R.id.tv_flower;
      TextView tvFlower = rootView.findViewById(id);
      if (tvFlower == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      return new ProviderCourseSingleUserTypeFeedbackBinding((FrameLayout) rootView, ivHead,
          llReward, tvCourseName, tvDianzan, tvFlower, tvName, tvTime, v1);
    }
    // Reached only through a break; id is the ID whose lookup returned null. For example, it is
    // R.id.tv_time when all earlier views exist but tv_time does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
