/*
 * Binds the views of the layout_prepare_lesson layout, a LinearLayout root holding a button, two
 * RecyclerViews, two containers and two text views. inflate inflates the layout without attaching
 * it, adds it to the parent only on request, and passes the root to bind. bind resolves the seven
 * ids in a fixed order and either returns a binding holding all of them or throws naming the first
 * id it did not find.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

/**
 * All references are final, so a binding stays tied to the hierarchy it was created from.
 */
public final class LayoutPrepareLessonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBiaoji;

  @NonNull
  public final RecyclerView listNew;

  @NonNull
  public final RecyclerView listNewJietu;

  @NonNull
  public final RelativeLayout rlBottomContent;

  /**
   * Typed as a FrameLayout; findViewById's generic result is cast on assignment, so a view of
   * another class under rl_new_pic throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rlNewPic;

  @NonNull
  public final TextView tvBiaoJiTitle;

  @NonNull
  public final TextView tvTypeTitle;

  private LayoutPrepareLessonBinding(@NonNull LinearLayout rootView, @NonNull Button btnBiaoji,
      @NonNull RecyclerView listNew, @NonNull RecyclerView listNewJietu,
      @NonNull RelativeLayout rlBottomContent, @NonNull FrameLayout rlNewPic,
      @NonNull TextView tvBiaoJiTitle, @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.btnBiaoji = btnBiaoji;
    this.listNew = listNew;
    this.listNewJietu = listNewJietu;
    this.rlBottomContent = rlBottomContent;
    this.rlNewPic = rlNewPic;
    this.tvBiaoJiTitle = tvBiaoJiTitle;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrepareLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrepareLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred to the explicit addView below; a non-null parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.layout_prepare_lesson, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrepareLessonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor call and lands on the throw, with id naming
    // the failed lookup.
    missingId: {
      id = R.id.btn_biaoji;
      Button btnBiaoji = rootView.findViewById(id);
      if (btnBiaoji == null) {
        break missingId;
      }

      id = R.id.list_new;
      RecyclerView listNew = rootView.findViewById(id);
      if (listNew == null) {
        break missingId;
      }

      id = R.id.list_new_jietu;
      RecyclerView listNewJietu = rootView.findViewById(id);
      if (listNewJietu == null) {
        break missingId;
      }

      id = R.id.rl_bottom_content;
      RelativeLayout rlBottomContent = rootView.findViewById(id);
      if (rlBottomContent == null) {
        break missingId;
      }

      id = R.id.rl_new_pic;
      FrameLayout rlNewPic = rootView.findViewById(id);
      if (rlNewPic == null) {
        break missingId;
      }

      // The id name mixes camel case with the underscore names around it; the field name follows
      // it as it stands.
      id = R.id.tvBiaoJiTitle;
      TextView tvBiaoJiTitle = rootView.findViewById(id);
      if (tvBiaoJiTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = rootView.findViewById(id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all seven lookups succeed, so a wrong
      // root type throws ClassCastException.
      return new LayoutPrepareLessonBinding((LinearLayout) rootView, btnBiaoji, listNew,
          listNewJietu, rlBottomContent, rlNewPic, tvBiaoJiTitle, tvTypeTitle);
    }
    // Lookups run in field order, so when several views are missing, the message names the
    // earliest. For example, with list_new and rl_new_pic both absent, list_new is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
