/*
 * Binds the views of the activity_practice_piano_include layout to typed final fields, so callers
 * reach them without repeated lookups. Callers either use inflate, which builds the view tree and
 * hands its root to bind, or call bind on a tree that already exists. bind looks up each id under
 * the given root and checks the required ones in a fixed order. If one is missing, it throws a
 * NullPointerException that names the first missing id. The resulting object only holds
 * references, and getRoot returns the FrameLayout at the top of the tree.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds one reference per id found under the root. The constructor is private, so bind is the only
 * shown way to make an instance.
 */
public final class ActivityPracticePianoIncludeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind stores this lookup without a null check, so it is null when the tree lacks
   * bg_recent_bottom. The same holds for guide1, ivKaka1, rlSucai, sucai, tvBanzou, tvVideo,
   * tvZhutan and viewFenge, so test these before use.
   */
  @NonNull
  public final View bgRecentBottom;

  @NonNull
  public final FrameLayout flEntry;

  @NonNull
  public final View guide;

  @NonNull
  public final View guide1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final GifImageView ivKaka;

  @NonNull
  public final GifImageView ivKaka1;

  @NonNull
  public final RecyclerView recyclerQupu;

  @NonNull
  public final RelativeLayout rlSucai;

  @NonNull
  public final ImageView step1;

  @NonNull
  public final ImageView step1Nocice;

  @NonNull
  public final ImageView step1Tasktip;

  @NonNull
  public final ImageView step2;

  @NonNull
  public final ImageView step2Nocice;

  @NonNull
  public final ImageView step2Tasktip;

  @NonNull
  public final ImageView step3;

  @NonNull
  public final ImageView step3Nocice;

  @NonNull
  public final ImageView step3Tasktip;

  @NonNull
  public final View sucai;

  @NonNull
  public final TextView title;

  @NonNull
  public final CheckBox tvBanzou;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final CheckBox tvJiepai;

  @NonNull
  public final CheckBox tvSucai;

  @NonNull
  public final TextView tvSwitchContent;

  @NonNull
  public final CheckBox tvVideo;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final CheckBox tvZhutan;

  @NonNull
  public final View view;

  @NonNull
  public final View viewFenge;

  @NonNull
  public final NestedScrollView viewPage;

  /**
   * Only stores the references and checks nothing itself, so each required argument must already
   * have been checked by bind.
   */
  private ActivityPracticePianoIncludeBinding(@NonNull FrameLayout rootView,
      @NonNull View bgRecentBottom, @NonNull FrameLayout flEntry, @NonNull View guide,
      @NonNull View guide1, @NonNull ImageView ivBack, @NonNull GifImageView ivKaka,
      @NonNull GifImageView ivKaka1, @NonNull RecyclerView recyclerQupu,
      @NonNull RelativeLayout rlSucai, @NonNull ImageView step1, @NonNull ImageView step1Nocice,
      @NonNull ImageView step1Tasktip, @NonNull ImageView step2, @NonNull ImageView step2Nocice,
      @NonNull ImageView step2Tasktip, @NonNull ImageView step3, @NonNull ImageView step3Nocice,
      @NonNull ImageView step3Tasktip, @NonNull View sucai, @NonNull TextView title,
      @NonNull CheckBox tvBanzou, @NonNull TextView tvConnect, @NonNull CheckBox tvJiepai,
      @NonNull CheckBox tvSucai, @NonNull TextView tvSwitchContent, @NonNull CheckBox tvVideo,
      @NonNull TextView tvVolume, @NonNull CheckBox tvZhutan, @NonNull View view,
      @NonNull View viewFenge, @NonNull NestedScrollView viewPage) {
    this.rootView = rootView;
    this.bgRecentBottom = bgRecentBottom;
    this.flEntry = flEntry;
    this.guide = guide;
    this.guide1 = guide1;
    this.ivBack = ivBack;
    this.ivKaka = ivKaka;
    this.ivKaka1 = ivKaka1;
    this.recyclerQupu = recyclerQupu;
    this.rlSucai = rlSucai;
    this.step1 = step1;
    this.step1Nocice = step1Nocice;
    this.step1Tasktip = step1Tasktip;
    this.step2 = step2;
    this.step2Nocice = step2Nocice;
    this.step2Tasktip = step2Tasktip;
    this.step3 = step3;
    this.step3Nocice = step3Nocice;
    this.step3Tasktip = step3Tasktip;
    this.sucai = sucai;
    this.title = title;
    this.tvBanzou = tvBanzou;
    this.tvConnect = tvConnect;
    this.tvJiepai = tvJiepai;
    this.tvSucai = tvSucai;
    this.tvSwitchContent = tvSwitchContent;
    this.tvVideo = tvVideo;
    this.tvVolume = tvVolume;
    this.tvZhutan = tvZhutan;
    this.view = view;
    this.viewFenge = viewFenge;
    this.viewPage = viewPage;
  }

  /**
   * Returns the same view that was passed to bind, cast to FrameLayout there.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticePianoIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned tree is detached and the root's layout_ attributes
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticePianoIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. Inflating with true would return the parent
    // instead of the layout's own root, and bind needs the layout's root.
    View root = inflater.inflate(R.layout.activity_practice_piano_include, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and all of its descendants and takes the first view
   * carrying the id, so a duplicate id deeper in the tree can shadow the intended one.
   */
  @NonNull
  public static ActivityPracticePianoIncludeBinding bind(@NonNull View rootView) {
    // Views without a null check are optional in the layout.
    int id;
    // The labelled block gives one exit for every missing required view. Each failed check records
    // the id and breaks out, skipping the return, so control reaches the throw only with id set.
    // Checks run in field order, so if both guide and title are absent, the message names guide.
    missingId: {
      View bgRecentBottom = rootView.findViewById(R.id.bg_recent_bottom);

      // findViewById is generic, so each assignment casts. A view under fl_entry that is not a
      // FrameLayout throws ClassCastException here instead of being reported as missing.
      FrameLayout flEntry = rootView.findViewById(R.id.fl_entry);
      if (flEntry == null) {
        id = R.id.fl_entry;
        break missingId;
      }

      View guide = rootView.findViewById(R.id.guide);
      if (guide == null) {
        id = R.id.guide;
        break missingId;
      }

      View guide1 = rootView.findViewById(R.id.guide1);

      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        id = R.id.iv_back;
        break missingId;
      }

      GifImageView ivKaka = rootView.findViewById(R.id.iv_kaka);
      if (ivKaka == null) {
        id = R.id.iv_kaka;
        break missingId;
      }

      GifImageView ivKaka1 = rootView.findViewById(R.id.iv_kaka1);

      RecyclerView recyclerQupu = rootView.findViewById(R.id.recycler_qupu);
      if (recyclerQupu == null) {
        id = R.id.recycler_qupu;
        break missingId;
      }

      RelativeLayout rlSucai = rootView.findViewById(R.id.rl_sucai);

      ImageView step1 = rootView.findViewById(R.id.step1);
      if (step1 == null) {
        id = R.id.step1;
        break missingId;
      }

      ImageView step1Nocice = rootView.findViewById(R.id.step1_nocice);
      if (step1Nocice == null) {
        id = R.id.step1_nocice;
        break missingId;
      }

      ImageView step1Tasktip = rootView.findViewById(R.id.step1_tasktip);
      if (step1Tasktip == null) {
        id = R.id.step1_tasktip;
        break missingId;
      }

      ImageView step2 = rootView.findViewById(R.id.step2);
      if (step2 == null) {
        id = R.id.step2;
        break missingId;
      }

      ImageView step2Nocice = rootView.findViewById(R.id.step2_nocice);
      if (step2Nocice == null) {
        id = R.id.step2_nocice;
        break missingId;
      }

      ImageView step2Tasktip = rootView.findViewById(R.id.step2_tasktip);
      if (step2Tasktip == null) {
        id = R.id.step2_tasktip;
        break missingId;
      }

      ImageView step3 = rootView.findViewById(R.id.step3);
      if (step3 == null) {
        id = R.id.step3;
        break missingId;
      }

      ImageView step3Nocice = rootView.findViewById(R.id.step3_nocice);
      if (step3Nocice == null) {
        id = R.id.step3_nocice;
        break missingId;
      }

      ImageView step3Tasktip = rootView.findViewById(R.id.step3_tasktip);
      if (step3Tasktip == null) {
        id = R.id.step3_tasktip;
        break missingId;
      }

      View sucai = rootView.findViewById(R.id.sucai);

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      CheckBox tvBanzou = rootView.findViewById(R.id.tv_banzou);

      TextView tvConnect = rootView.findViewById(R.id.tv_connect);
      if (tvConnect == null) {
        id = R.id.tv_connect;
        break missingId;
      }

      CheckBox tvJiepai = rootView.findViewById(R.id.tv_jiepai);
      if (tvJiepai == null) {
        id = R.id.tv_jiepai;
        break missingId;
      }

      CheckBox tvSucai = rootView.findViewById(R.id.tv_sucai);
      if (tvSucai == null) {
        id = R.id.tv_sucai;
        break missingId;
      }

      TextView tvSwitchContent = rootView.findViewById(R.id.tv_switch_content);
      if (tvSwitchContent == null) {
        id = R.id.tv_switch_content;
        break missingId;
      }

      CheckBox tvVideo = rootView.findViewById(R.id.tv_video);

      TextView tvVolume = rootView.findViewById(R.id.tv_volume);
      if (tvVolume == null) {
        id = R.id.tv_volume;
        break missingId;
      }

      CheckBox tvZhutan = rootView.findViewById(R.id.tv_zhutan);

      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        id = R.id.view;
        break missingId;
      }

      View viewFenge = rootView.findViewById(R.id.view_fenge);

      NestedScrollView viewPage = rootView.findViewById(R.id.viewPage);
      if (viewPage == null) {
        id = R.id.viewPage;
        break missingId;
      }

      // The cast requires the view passed to bind to be a FrameLayout. Any other type fails with
      // ClassCastException, but only after every lookup has succeeded.
      return new ActivityPracticePianoIncludeBinding((FrameLayout) rootView, bgRecentBottom,
          flEntry, guide, guide1, ivBack, ivKaka, ivKaka1, recyclerQupu, rlSucai, step1,
          step1Nocice, step1Tasktip, step2, step2Nocice, step2Tasktip, step3, step3Nocice,
          step3Tasktip, sucai, title, tvBanzou, tvConnect, tvJiepai, tvSucai, tvSwitchContent,
          tvVideo, tvVolume, tvZhutan, view, viewFenge, viewPage);
    }
    // Turns the numeric id into its full name, such as com.melveren.pianoclass_student:id/title, so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never receive a binding with a required field left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
