/*
 * Holds direct references to the views of the item_buzhi_lianqin_task layout, whose root is a
 * ConstraintLayout, so the views can be reached as fields. Either inflate overload creates the
 * view tree and hands it to bind. bind looks up fifteen child views by id in a fixed order and
 * builds the holder only when every one of them is found. A missing child aborts with a
 * NullPointerException that names the first absent id; a root of another type fails its cast only
 * after all the lookups. Once built, every public field and the root keep the same references for
 * the holder's life.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.view.ScrollingTextView;
import com.melveren.feature_course.R;

/**
 * The constructor is private, so instances come only from bind, and every field points into the
 * one tree under rootView.
 */
public final class ItemBuzhiLianqinTaskBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout audioYaoqiu;

  @NonNull
  public final NestedScrollView dianpingscrollview;

  /**
   * iv2 and v1 are typed as plain View, so only View methods are available on them without a
   * further cast.
   */
  @NonNull
  public final View iv2;

  @NonNull
  public final AppCompatImageView ivAnim;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivFenmian;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final RecyclerView rcTaskDetail;

  @NonNull
  public final TextView tvLqtype;

  @NonNull
  public final TextView tvLqyq;

  /**
   * tvName is declared as ScrollingTextView, so the layout's tv_name must be that class or a
   * subclass, or the assignment in bind throws ClassCastException before the null check.
   */
  @NonNull
  public final ScrollingTextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYaoqiuTimes;

  @NonNull
  public final View v1;

  /**
   * Stores the views as given without checks; bind is the only caller and passes only lookups that
   * came back non-null.
   */
  private ItemBuzhiLianqinTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout audioYaoqiu, @NonNull NestedScrollView dianpingscrollview,
      @NonNull View iv2, @NonNull AppCompatImageView ivAnim, @NonNull ImageView ivDelete,
      @NonNull AppCompatImageView ivFenmian, @NonNull AppCompatImageView ivPlay,
      @NonNull RecyclerView rcTaskDetail, @NonNull TextView tvLqtype, @NonNull TextView tvLqyq,
      @NonNull ScrollingTextView tvName, @NonNull TextView tvPosition, @NonNull TextView tvTime,
      @NonNull TextView tvYaoqiuTimes, @NonNull View v1) {
    this.rootView = rootView;
    this.audioYaoqiu = audioYaoqiu;
    this.dianpingscrollview = dianpingscrollview;
    this.iv2 = iv2;
    this.ivAnim = ivAnim;
    this.ivDelete = ivDelete;
    this.ivFenmian = ivFenmian;
    this.ivPlay = ivPlay;
    this.rcTaskDetail = rcTaskDetail;
    this.tvLqtype = tvLqtype;
    this.tvLqyq = tvLqyq;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvTime = tvTime;
    this.tvYaoqiuTimes = tvYaoqiuTimes;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes are not
   * turned into layout params and nothing is attached.
   */
  @NonNull
  public static ItemBuzhiLianqinTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuzhiLianqinTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that it can build layout params for the
    // root from its XML attributes; any adding happens explicitly below. attachToParent true needs
    // a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_buzhi_lianqin_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child with findViewById, which searches rootView and its descendants. id is
   * assigned before each lookup, so after a break out of the labelled block it still holds the id
   * that came back null.
   */
  @NonNull
  public static ItemBuzhiLianqinTaskBinding bind(@NonNull View rootView) {
    int id;
    // The label only marks the block that break leaves; it does not clash with the String of the
    // same name below, because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.audio_yaoqiu;
      LinearLayout audioYaoqiu = rootView.findViewById(id);
      if (audioYaoqiu == null) {
        break missingId;
      }

      id = R.id.dianpingscrollview;
      NestedScrollView dianpingscrollview = rootView.findViewById(id);
      if (dianpingscrollview == null) {
        break missingId;
      }

      id = R.id.iv_2;
      View iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_anim;
      AppCompatImageView ivAnim = rootView.findViewById(id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_fenmian;
      AppCompatImageView ivFenmian = rootView.findViewById(id);
      if (ivFenmian == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rc_task_detail;
      RecyclerView rcTaskDetail = rootView.findViewById(id);
      if (rcTaskDetail == null) {
        break missingId;
      }

      id = R.id.tv_lqtype;
      TextView tvLqtype = rootView.findViewById(id);
      if (tvLqtype == null) {
        break missingId;
      }

      id = R.id.tv_lqyq;
      TextView tvLqyq = rootView.findViewById(id);
      if (tvLqyq == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ScrollingTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_yaoqiu_times;
      TextView tvYaoqiuTimes = rootView.findViewById(id);
      if (tvYaoqiuTimes == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast here throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemBuzhiLianqinTaskBinding((ConstraintLayout) rootView, audioYaoqiu,
          dianpingscrollview, iv2, ivAnim, ivDelete, ivFenmian, ivPlay, rcTaskDetail, tvLqtype,
          tvLqyq, tvName, tvPosition, tvTime, tvYaoqiuTimes, v1);
    }
    // Example: if tv_time is absent, id equals R.id.tv_time and getResourceName yields the
    // package:id/tv_time form, so the message ends in id/tv_time. Views earlier in the order were
    // found, and later ones are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
