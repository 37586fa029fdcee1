package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

import ysgq.yuehyf.com.customview.CircleImageView;

/**
 * No setters and all fields final, so a binding's view set is frozen once bind builds it.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Public alias of the root. It is the same object getRoot() returns, because bind supplies
   * rootView1 for both constructor slots.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared as plain View, like line and v1. Only View methods apply without a cast, and bind
   * accepts any view type under this ID.
   */
  @NonNull
  public final View devideYueke;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivNew;

  /**
   * Declared as TextView despite its prefix. The layout element under iv_piano_connection must be
   * a TextView or a subclass, or the lookup fails with ClassCastException.
   */
  @NonNull
  public final TextView ivPianoConnection;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llClassStatistics;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout practiceReport;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlFruit;

  @NonNull
  public final RelativeLayout rlJiucuo;

  @NonNull
  public final RelativeLayout rlMyPaike;

  @NonNull
  public final RelativeLayout rlMySet;

  @NonNull
  public final RelativeLayout rlMypiano;

  /**
   * Declared as LinearLayout despite its prefix. A RelativeLayout under rl_order would fail the
   * lookup with ClassCastException rather than return null.
   */
  @NonNull
  public final LinearLayout rlOrder;

  @NonNull
  public final RelativeLayout rlPlayPiano;

  @NonNull
  public final RelativeLayout rlReward;

  @NonNull
  public final RelativeLayout rlVideoSetting;

  @NonNull
  public final RelativeLayout rlXitong;

  @NonNull
  public final TextView tvBuyCount;

  @NonNull
  public final TextView tvDianzan;

  @NonNull
  public final TextView tvFlower;

  @NonNull
  public final TextView tvGiveCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOverCount;

  @NonNull
  public final TextView tvSaveCount;

  @NonNull
  public final View v1;

  @NonNull
  public final LinearLayout yueke;

  /**
   * Parameters are stored unchecked, in the order bind supplies them. The root appears first as
   * rootView_ and again after rlXitong as rootView.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView_, @NonNull View devideYueke,
      @NonNull CircleImageView ivHead, @NonNull ImageView ivNew,
      @NonNull TextView ivPianoConnection, @NonNull View line,
      @NonNull LinearLayout llClassStatistics, @NonNull LinearLayout llCount,
      @NonNull LinearLayout practiceReport, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlFruit, @NonNull RelativeLayout rlJiucuo,
      @NonNull RelativeLayout rlMyPaike, @NonNull RelativeLayout rlMySet,
      @NonNull RelativeLayout rlMypiano, @NonNull LinearLayout rlOrder,
      @NonNull RelativeLayout rlPlayPiano, @NonNull RelativeLayout rlReward,
      @NonNull RelativeLayout rlVideoSetting, @NonNull RelativeLayout rlXitong,
      @NonNull RelativeLayout rootView, @NonNull TextView tvBuyCount, @NonNull TextView tvDianzan,
      @NonNull TextView tvFlower, @NonNull TextView tvGiveCount, @NonNull TextView tvName,
      @NonNull TextView tvOverCount, @NonNull TextView tvSaveCount, @NonNull View v1,
      @NonNull LinearLayout yueke) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.devideYueke = devideYueke;
    this.ivHead = ivHead;
    this.ivNew = ivNew;
    this.ivPianoConnection = ivPianoConnection;
    this.line = line;
    this.llClassStatistics = llClassStatistics;
    this.llCount = llCount;
    this.practiceReport = practiceReport;
    this.rlBg = rlBg;
    this.rlFruit = rlFruit;
    this.rlJiucuo = rlJiucuo;
    this.rlMyPaike = rlMyPaike;
    this.rlMySet = rlMySet;
    this.rlMypiano = rlMypiano;
    this.rlOrder = rlOrder;
    this.rlPlayPiano = rlPlayPiano;
    this.rlReward = rlReward;
    this.rlVideoSetting = rlVideoSetting;
    this.rlXitong = rlXitong;
    this.tvBuyCount = tvBuyCount;
    this.tvDianzan = tvDianzan;
    this.tvFlower = tvFlower;
    this.tvGiveCount = tvGiveCount;
    this.tvName = tvName;
    this.tvOverCount = tvOverCount;
    this.tvSaveCount = tvSaveCount;
    this.v1 = v1;
    this.yueke = yueke;
  }

  /**
   * Backs the ViewBinding getRoot() contract. It is private, so outside code reaches it through
   * getRoot() or the public rootView alias.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * No parent is given, so the root's XML layout params are not applied and it is not attached.
   * The caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the inflated root rather than the parent.
    // Attachment, when requested, is done separately below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // With attachToParent true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout. Each step stores the ID in id before the lookup, so on
   * failure id names the view that was missing.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks out of this block to the shared throw after it. The return inside
    // is reached only when every lookup succeeded.
    missingId: {
      id = R.id.devide_yueke;
      View devideYueke = rootView.findViewById(id);
      if (devideYueke == null) {
        break missingId;
      }

      // R.id.iv_head and R.id.tv_name are also looked up by FragmentExercise2Binding. Each search
      // runs only within the tree passed to that class's bind.
      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = rootView.findViewById(id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_piano_connection;
      TextView ivPianoConnection = rootView.findViewById(id);
      if (ivPianoConnection == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_class_statistics;
      LinearLayout llClassStatistics = rootView.findViewById(id);
      if (llClassStatistics == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.practice_report;
      LinearLayout practiceReport = rootView.findViewById(id);
      if (practiceReport == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_fruit;
      RelativeLayout rlFruit = rootView.findViewById(id);
      if (rlFruit == null) {
        break missingId;
      }

      id = R.id.rl_jiucuo;
      RelativeLayout rlJiucuo = rootView.findViewById(id);
      if (rlJiucuo == null) {
        break missingId;
      }

      id = R.id.rl_my_paike;
      RelativeLayout rlMyPaike = rootView.findViewById(id);
      if (rlMyPaike == null) {
        break missingId;
      }

      id = R.id.rl_my_set;
      RelativeLayout rlMySet = rootView.findViewById(id);
      if (rlMySet == null) {
        break missingId;
      }

      id = R.id.rl_mypiano;
      RelativeLayout rlMypiano = rootView.findViewById(id);
      if (rlMypiano == null) {
        break missingId;
      }

      id = R.id.rl_order;
      LinearLayout rlOrder = rootView.findViewById(id);
      if (rlOrder == null) {
        break missingId;
      }

      id = R.id.rl_play_piano;
      RelativeLayout rlPlayPiano = rootView.findViewById(id);
      if (rlPlayPiano == null) {
        break missingId;
      }

      id = R.id.rl_reward;
      RelativeLayout rlReward = rootView.findViewById(id);
      if (rlReward == null) {
        break missingId;
      }

      id = R.id.rl_video_setting;
      RelativeLayout rlVideoSetting = rootView.findViewById(id);
      if (rlVideoSetting == null) {
        break missingId;
      }

      id = R.id.rl_xitong;
      RelativeLayout rlXitong = rootView.findViewById(id);
      if (rlXitong == null) {
        break missingId;
      }

      // The cast runs only after the 19 lookups above succeed. A root of another type then throws
      // ClassCastException instead of the missing-ID error.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.tv_buy_count;
      TextView tvBuyCount = rootView.findViewById(id);
      if (tvBuyCount == null) {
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

      id = R.id.tv_give_count;
      TextView tvGiveCount = rootView.findViewById(id);
      if (tvGiveCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_over_count;
      TextView tvOverCount = rootView.findViewById(id);
      if (tvOverCount == null) {
        break missingId;
      }

      id = R.id.tv_save_count;
      TextView tvSaveCount = rootView.findViewById(id);
      if (tvSaveCount == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.yueke;
      LinearLayout yueke = rootView.findViewById(id);
      if (yueke == null) {
        break missingId;
      }

      // All 28 lookups have returned non-null here. rootView1 fills both the rootView_ and
      // rootView slots.
      return new FragmentMineBinding(rootView1, devideYueke, ivHead, ivNew,
          ivPianoConnection, line, llClassStatistics, llCount, practiceReport, rlBg, rlFruit,
          rlJiucuo, rlMyPaike, rlMySet, rlMypiano, rlOrder, rlPlayPiano, rlReward, rlVideoSetting,
          rlXitong, rootView1, tvBuyCount, tvDianzan, tvFlower, tvGiveCount, tvName, tvOverCount,
          tvSaveCount, v1, yueke);
    }
    // id still holds the failed ID, and getResourceName expands it to its full resource name. For
    // example, a layout lacking yueke yields a message naming the yueke entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order. Later IDs are not checked once one
    // fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
