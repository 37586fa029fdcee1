/*
 * Gives typed, final references to the views of the activity_my_ceping layout, so callers do not
 * have to look them up one by one. Instances come only from bind, which both inflate overloads
 * call once the view tree exists. bind resolves each id in a fixed order and either returns a
 * fully populated binding or throws on the first absent view. The root must be a RelativeLayout,
 * exposed through getRoot, and every other field refers to a view found under it. No field can be
 * reassigned after construction, so a binding stays tied to the one tree it was built from.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melveren.pianoclass_student.R;
import com.melveren.view.MyRatingBar;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * layout's own fields.
 */
public final class ActivityMyCepingBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; getRoot returns it with that narrower type, which a
   * covariant return allows under the ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivPlayBefore;

  @NonNull
  public final ImageView ivPlayMidi;

  @NonNull
  public final ImageView ivPlayNext;

  @NonNull
  public final RecyclerView listQupu;

  /**
   * ratingBar through ratingBar5 are six separate MyRatingBar lookups, and each one must exist in
   * the layout for bind to succeed.
   */
  @NonNull
  public final MyRatingBar ratingBar;

  @NonNull
  public final MyRatingBar ratingBar1;

  @NonNull
  public final MyRatingBar ratingBar2;

  @NonNull
  public final MyRatingBar ratingBar3;

  @NonNull
  public final MyRatingBar ratingBar4;

  @NonNull
  public final MyRatingBar ratingBar5;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rb5;

  @NonNull
  public final RadioGroup rgSpeeth;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlNote;

  @NonNull
  public final RelativeLayout rlNote2;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final RelativeLayout rlPlay2;

  @NonNull
  public final RelativeLayout rlPlayControl;

  /**
   * Declared as LinearLayout, so the view under rl_yuyin must be of that class, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlYuyin;

  @NonNull
  public final SeekBar sbPlay;

  @NonNull
  public final ScrollView slMain;

  @NonNull
  public final TextView tvDianpin;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMsgAsk;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQupuCount;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTearcherJianyi;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWenti;

  @NonNull
  public final ViewPager vpQupu;

  /**
   * Private, so bind is the only way to build an instance, and by then every argument has passed
   * its null check; no field ever holds null.
   */
  private ActivityMyCepingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMedal, @NonNull ImageView ivPlayBefore, @NonNull ImageView ivPlayMidi,
      @NonNull ImageView ivPlayNext, @NonNull RecyclerView listQupu,
      @NonNull MyRatingBar ratingBar, @NonNull MyRatingBar ratingBar1,
      @NonNull MyRatingBar ratingBar2, @NonNull MyRatingBar ratingBar3,
      @NonNull MyRatingBar ratingBar4, @NonNull MyRatingBar ratingBar5, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3, @NonNull RadioButton rb4,
      @NonNull RadioButton rb5, @NonNull RadioGroup rgSpeeth, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rlNote, @NonNull RelativeLayout rlNote2,
      @NonNull RelativeLayout rlPlay, @NonNull RelativeLayout rlPlay2,
      @NonNull RelativeLayout rlPlayControl, @NonNull LinearLayout rlYuyin,
      @NonNull SeekBar sbPlay, @NonNull ScrollView slMain, @NonNull TextView tvDianpin,
      @NonNull TextView tvEndTime, @NonNull TextView tvMsg, @NonNull TextView tvMsgAsk,
      @NonNull TextView tvName, @NonNull TextView tvQupuCount, @NonNull TextView tvStartTime,
      @NonNull TextView tvTearcherJianyi, @NonNull TextView tvTime, @NonNull TextView tvWenti,
      @NonNull ViewPager vpQupu) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMedal = ivMedal;
    this.ivPlayBefore = ivPlayBefore;
    this.ivPlayMidi = ivPlayMidi;
    this.ivPlayNext = ivPlayNext;
    this.listQupu = listQupu;
    this.ratingBar = ratingBar;
    this.ratingBar1 = ratingBar1;
    this.ratingBar2 = ratingBar2;
    this.ratingBar3 = ratingBar3;
    this.ratingBar4 = ratingBar4;
    this.ratingBar5 = ratingBar5;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.rgSpeeth = rgSpeeth;
    this.rl1 = rl1;
    this.rlNote = rlNote;
    this.rlNote2 = rlNote2;
    this.rlPlay = rlPlay;
    this.rlPlay2 = rlPlay2;
    this.rlPlayControl = rlPlayControl;
    this.rlYuyin = rlYuyin;
    this.sbPlay = sbPlay;
    this.slMain = slMain;
    this.tvDianpin = tvDianpin;
    this.tvEndTime = tvEndTime;
    this.tvMsg = tvMsg;
    this.tvMsgAsk = tvMsgAsk;
    this.tvName = tvName;
    this.tvQupuCount = tvQupuCount;
    this.tvStartTime = tvStartTime;
    this.tvTearcherJianyi = tvTearcherJianyi;
    this.tvTime = tvTime;
    this.tvWenti = tvWenti;
    this.vpQupu = vpQupu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance on every call, the one that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityMyCepingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams are generated for the root and the caller must
    // attach it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root. With true it
    // would return parent instead, and bind would then search and cast the wrong view. A non-null
    // parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_my_ceping, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as an exception from bind, after the root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Can also be called on a tree inflated elsewhere; findViewById searches rootView and all of its
   * descendants and returns null when no view carries the id.
   */
  @NonNull
  public static ActivityMyCepingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name below.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. Views are
    // checked in field order, and only the first missing one is reported.
    missingId: {
      id = R.id.iv_back;
      // findViewById is generic, so the result is cast to ImageView on assignment; a view of
      // another class under iv_back throws ClassCastException instead of breaking out.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = rootView.findViewById(id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_play_before;
      ImageView ivPlayBefore = rootView.findViewById(id);
      if (ivPlayBefore == null) {
        break missingId;
      }

      id = R.id.iv_play_midi;
      ImageView ivPlayMidi = rootView.findViewById(id);
      if (ivPlayMidi == null) {
        break missingId;
      }

      id = R.id.iv_play_next;
      ImageView ivPlayNext = rootView.findViewById(id);
      if (ivPlayNext == null) {
        break missingId;
      }

      id = R.id.list_qupu;
      RecyclerView listQupu = rootView.findViewById(id);
      if (listQupu == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // For example, a layout that lacks ratingBar3 but has the other rating bars leaves id at
      // R.id.ratingBar3, and the message names that entry.
      MyRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingBar1;
      MyRatingBar ratingBar1 = rootView.findViewById(id);
      if (ratingBar1 == null) {
        break missingId;
      }

      id = R.id.ratingBar2;
      MyRatingBar ratingBar2 = rootView.findViewById(id);
      if (ratingBar2 == null) {
        break missingId;
      }

      id = R.id.ratingBar3;
      MyRatingBar ratingBar3 = rootView.findViewById(id);
      if (ratingBar3 == null) {
        break missingId;
      }

      id = R.id.ratingBar4;
      MyRatingBar ratingBar4 = rootView.findViewById(id);
      if (ratingBar4 == null) {
        break missingId;
      }

      id = R.id.ratingBar5;
      MyRatingBar ratingBar5 = rootView.findViewById(id);
      if (ratingBar5 == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = rootView.findViewById(id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      RadioButton rb4 = rootView.findViewById(id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb_5;
      RadioButton rb5 = rootView.findViewById(id);
      if (rb5 == null) {
        break missingId;
      }

      id = R.id.rg_speeth;
      RadioGroup rgSpeeth = rootView.findViewById(id);
      if (rgSpeeth == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_note;
      RelativeLayout rlNote = rootView.findViewById(id);
      if (rlNote == null) {
        break missingId;
      }

      id = R.id.rl_note2;
      RelativeLayout rlNote2 = rootView.findViewById(id);
      if (rlNote2 == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = rootView.findViewById(id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.rl_play2;
      RelativeLayout rlPlay2 = rootView.findViewById(id);
      if (rlPlay2 == null) {
        break missingId;
      }

      id = R.id.rl_play_control;
      RelativeLayout rlPlayControl = rootView.findViewById(id);
      if (rlPlayControl == null) {
        break missingId;
      }

      id = R.id.rl_yuyin;
      LinearLayout rlYuyin = rootView.findViewById(id);
      if (rlYuyin == null) {
        break missingId;
      }

      id = R.id.sb_play;
      SeekBar sbPlay = rootView.findViewById(id);
      if (sbPlay == null) {
        break missingId;
      }

      id = R.id.sl_main;
      ScrollView slMain = rootView.findViewById(id);
      if (slMain == null) {
        break missingId;
      }

      id = R.id.tv_dianpin;
      TextView tvDianpin = rootView.findViewById(id);
      if (tvDianpin == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_msg_ask;
      TextView tvMsgAsk = rootView.findViewById(id);
      if (tvMsgAsk == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_qupu_count;
      TextView tvQupuCount = rootView.findViewById(id);
      if (tvQupuCount == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_tearcher_jianyi;
      TextView tvTearcherJianyi = rootView.findViewById(id);
      if (tvTearcherJianyi == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_wenti;
      TextView tvWenti = rootView.findViewById(id);
      if (tvWenti == null) {
        break missingId;
      }

      id = R.id.vp_qupu;
      // vp_qupu is the last lookup; reaching the return means all 38 child views were found.
      ViewPager vpQupu = rootView.findViewById(id);
      if (vpQupu == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a RelativeLayout
      // throws ClassCastException even when every child was found.
      return new ActivityMyCepingBinding((RelativeLayout) rootView, ivBack, ivMedal, ivPlayBefore,
          ivPlayMidi, ivPlayNext, listQupu, ratingBar, ratingBar1, ratingBar2, ratingBar3,
          ratingBar4, ratingBar5, rb1, rb2, rb3, rb4, rb5, rgSpeeth, rl1, rlNote, rlNote2, rlPlay,
          rlPlay2, rlPlayControl, rlYuyin, sbPlay, slMain, tvDianpin, tvEndTime, tvMsg, tvMsgAsk,
          tvName, tvQupuCount, tvStartTime, tvTearcherJianyi, tvTime, tvWenti, vpQupu);
    }
    // getResourceName returns the full package:type/entry form, so a missing rl_note gives a name
    // ending in id/rl_note.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes the failure happen at bind time rather than later, on first use of the
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
