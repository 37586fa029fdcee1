/*
 * Binds the item_more_pre_student layout, a RelativeLayout root, to seven required children:
 * btn_left, iv_head, list_qupu, rl_1, tvAudtion, tv_name and tv_title. The ids mix snake_case and
 * camelCase, and each field keeps the id's spelling in camelCase form, including tvAudtion.
 * inflate builds the tree and hands it to bind, which checks the children in the listed order and
 * builds the holder only when none is missing. getRoot returns that same RelativeLayout.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_course.R;

import ysgq.yuehyf.com.customview.CircleImageView;

public final class ItemMorePreStudentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLeft;

  /**
   * Here ivHead is a CircleImageView, while other layouts in this package bind the same iv_head id
   * to ImageView or RoundedImageView. The R.id value is shared, but the expected class is set per
   * layout.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RecyclerView listQupu;

  /**
   * rl1 is a RelativeLayout found by the id rl_1, not taken from the root cast.
   */
  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView tvAudtion;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ItemMorePreStudentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLeft,
      @NonNull CircleImageView ivHead, @NonNull RecyclerView listQupu,
      @NonNull RelativeLayout rl1, @NonNull TextView tvAudtion, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.ivHead = ivHead;
    this.listQupu = listQupu;
    this.rl1 = rl1;
    this.tvAudtion = tvAudtion;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMorePreStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMorePreStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params unless attachToParent is true, which then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_more_pre_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMorePreStudentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the view being looked up, so a break leaves it pointing at the missing one.
      id = R.id.btn_left;
      Button btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.list_qupu;
      RecyclerView listQupu = rootView.findViewById(id);
      if (listQupu == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      // The id is spelled tvAudtion and must match the layout exactly; a layout using another
      // spelling would fail here with the missing-view error.
      id = R.id.tvAudtion;
      TextView tvAudtion = rootView.findViewById(id);
      if (tvAudtion == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed.
      return new ItemMorePreStudentBinding((RelativeLayout) rootView, btnLeft, ivHead, listQupu,
          rl1, tvAudtion, tvName, tvTitle);
    }
    // Example: if list_qupu is missing, btn_left and iv_head are found first, the break happens at
    // list_qupu, and the message names id/list_qupu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
