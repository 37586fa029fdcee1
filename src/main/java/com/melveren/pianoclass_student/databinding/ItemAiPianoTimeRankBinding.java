/*
 * Wraps the item_ai_piano_time_rank layout: a ConstraintLayout with a round avatar, a progress bar
 * and three text labels. inflate builds the tree and hands it to bind, which takes the root as
 * clPianoTimeRank and then looks up five children in order. The first missing child ends the
 * search, and its resource name goes into the NullPointerException message.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alexvasilkov.gestures.commons.circle.CircleImageView;
import com.melveren.pianoclass_student.R;

@SuppressWarnings("ALL")
public final class ItemAiPianoTimeRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the private root; bind fills both from one cast.
   */
  @NonNull
  public final ConstraintLayout clPianoTimeRank;

  @NonNull
  public final CircleImageView ivStuHead;

  @NonNull
  public final ProgressBar pbStuTime;

  @NonNull
  public final TextView tvStuName;

  @NonNull
  public final TextView tvStuPianoTime;

  @NonNull
  public final TextView tvStuRank;

  private ItemAiPianoTimeRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPianoTimeRank, @NonNull CircleImageView ivStuHead,
      @NonNull ProgressBar pbStuTime, @NonNull TextView tvStuName,
      @NonNull TextView tvStuPianoTime, @NonNull TextView tvStuRank) {
    this.rootView = rootView;
    this.clPianoTimeRank = clPianoTimeRank;
    this.ivStuHead = ivStuHead;
    this.pbStuTime = pbStuTime;
    this.tvStuName = tvStuName;
    this.tvStuPianoTime = tvStuPianoTime;
    this.tvStuRank = tvStuRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPianoTimeRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPianoTimeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the layout root, not parent, is returned, and parent only informs layout params.
    // A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_ai_piano_time_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPianoTimeRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing child could be reported.
      ConstraintLayout clPianoTimeRank = (ConstraintLayout) rootView;

      // Lookups go iv_stu_head, pb_stu_time, tv_stu_name, tv_stu_piano_time, tv_stu_rank. If
      // pb_stu_time is absent, id equals R.id.pb_stu_time at the break and the last three are
      // never searched.
      id = R.id.iv_stu_head;
      CircleImageView ivStuHead = rootView.findViewById(id);
      if (ivStuHead == null) {
        break missingId;
      }

      id = R.id.pb_stu_time;
      ProgressBar pbStuTime = rootView.findViewById(id);
      if (pbStuTime == null) {
        break missingId;
      }

      id = R.id.tv_stu_name;
      TextView tvStuName = rootView.findViewById(id);
      if (tvStuName == null) {
        break missingId;
      }

      id = R.id.tv_stu_piano_time;
      TextView tvStuPianoTime = rootView.findViewById(id);
      if (tvStuPianoTime == null) {
        break missingId;
      }

      id = R.id.tv_stu_rank;
      TextView tvStuRank = rootView.findViewById(id);
      if (tvStuRank == null) {
        break missingId;
      }

      return new ItemAiPianoTimeRankBinding((ConstraintLayout) rootView, clPianoTimeRank, ivStuHead,
          pbStuTime, tvStuName, tvStuPianoTime, tvStuRank);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
