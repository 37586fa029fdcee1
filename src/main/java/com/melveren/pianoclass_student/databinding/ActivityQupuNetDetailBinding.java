/*
 * Gives direct references to the views of the activity_qupu_net_detail layout, so callers do not
 * have to look them up one by one. Both inflate overloads inflate that layout and pass its root to
 * bind, which can also be called on a root inflated elsewhere. bind looks up each required id
 * under the root in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. Only when every lookup succeeds does it call the private
 * constructor. The root itself must be a ConstraintLayout, because bind casts it without checking.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.melveren.pianoclass_student.R;

/**
 * Instances come only from bind, so each public field refers to a view that existed under the root
 * when bind ran. Because the fields are final, those references stay fixed for the life of the
 * binding.
 */
public final class ActivityQupuNetDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aijumpto;

  /**
   * Holds the binding for the included player layout, not a view. Reach the included layout's own
   * views through this object.
   */
  @NonNull
  public final SimplePlayerViewPlayerBinding appVideoBox;

  @NonNull
  public final RelativeLayout bgview;

  @NonNull
  public final FrameLayout flFull;

  @NonNull
  public final FrameLayout flJiepai;

  @NonNull
  public final FrameLayout flMidi;

  @NonNull
  public final FrameLayout flMp3;

  @NonNull
  public final FrameLayout flShipin;

  @NonNull
  public final ImageView ivSwitchButton;

  @NonNull
  public final LinearLayout midiContentView;

  /**
   * Typed as the gestures library's GestureFrameLayout, so the view with id midi_item_view must be
   * that class or a subclass of it, or bind fails when it casts the view.
   */
  @NonNull
  public final GestureFrameLayout midiItemView;

  @NonNull
  public final ConstraintLayout pictureMusicScore;

  @NonNull
  public final ConstraintLayout repeatDialog;

  @NonNull
  public final LinearLayout rgAudio;

  @NonNull
  public final LinearLayout rlPlayInclude;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final CheckBox tvJiepai;

  @NonNull
  public final CheckBox tvMidi;

  @NonNull
  public final CheckBox tvMp3;

  @NonNull
  public final TextView tvPages;

  @NonNull
  public final TextView tvRepeatA;

  @NonNull
  public final TextView tvRepeatB;

  @NonNull
  public final TextView tvRepeatCancel;

  @NonNull
  public final CheckBox tvShipin;

  @NonNull
  public final ViewPager viewPage;

  /**
   * Private, so bind is the only way to create an instance. The arguments come in the same order
   * as the fields are declared and are stored without further checks, because bind has already
   * rejected nulls.
   */
  private ActivityQupuNetDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aijumpto, @NonNull SimplePlayerViewPlayerBinding appVideoBox,
      @NonNull RelativeLayout bgview, @NonNull FrameLayout flFull, @NonNull FrameLayout flJiepai,
      @NonNull FrameLayout flMidi, @NonNull FrameLayout flMp3, @NonNull FrameLayout flShipin,
      @NonNull ImageView ivSwitchButton, @NonNull LinearLayout midiContentView,
      @NonNull GestureFrameLayout midiItemView, @NonNull ConstraintLayout pictureMusicScore,
      @NonNull ConstraintLayout repeatDialog, @NonNull LinearLayout rgAudio,
      @NonNull LinearLayout rlPlayInclude, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvCode, @NonNull TextView tvCode1, @NonNull CheckBox tvJiepai,
      @NonNull CheckBox tvMidi, @NonNull CheckBox tvMp3, @NonNull TextView tvPages,
      @NonNull TextView tvRepeatA, @NonNull TextView tvRepeatB, @NonNull TextView tvRepeatCancel,
      @NonNull CheckBox tvShipin, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.aijumpto = aijumpto;
    this.appVideoBox = appVideoBox;
    this.bgview = bgview;
    this.flFull = flFull;
    this.flJiepai = flJiepai;
    this.flMidi = flMidi;
    this.flMp3 = flMp3;
    this.flShipin = flShipin;
    this.ivSwitchButton = ivSwitchButton;
    this.midiContentView = midiContentView;
    this.midiItemView = midiItemView;
    this.pictureMusicScore = pictureMusicScore;
    this.repeatDialog = repeatDialog;
    this.rgAudio = rgAudio;
    this.rlPlayInclude = rlPlayInclude;
    this.scrollView = scrollView;
    this.tvCode = tvCode;
    this.tvCode1 = tvCode1;
    this.tvJiepai = tvJiepai;
    this.tvMidi = tvMidi;
    this.tvMp3 = tvMp3;
    this.tvPages = tvPages;
    this.tvRepeatA = tvRepeatA;
    this.tvRepeatB = tvRepeatB;
    this.tvRepeatCancel = tvRepeatCancel;
    this.tvShipin = tvShipin;
    this.viewPage = viewPage;
  }

  /**
   * Returns the exact view that was handed to bind; after inflate, that is the newly inflated
   * layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQupuNetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so layout_width and
    // layout_height on the layout's root element are not applied until some later parent adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQupuNetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. The parent, when given, still supplies LayoutParams
    // for the root, and inflate returns the layout's own root instead of the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.activity_qupu_net_detail, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException. The root is added as the parent's last child before binding, so a
    // missing id is reported only after the view is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQupuNetDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block acts as an early exit. Each break skips straight to the error path while
    // id still holds the lookup that failed. For example, if only tv_pages is absent, every
    // earlier lookup succeeds, id equals R.id.tv_pages at the break, and the message names
    // tv_pages.
    missingId: {
      id = R.id.aijumpto;
      // findViewById searches the root and all its descendants. The assignment casts the result to
      // ImageView, so a view with this id but a different class throws ClassCastException instead
      // of reaching the missing-view message.
      ImageView aijumpto = rootView.findViewById(id);
      if (aijumpto == null) {
        break missingId;
      }

      id = R.id.app_video_box;
      // Looked up as a plain View because it is not stored itself; it is handed to the included
      // layout's own binding.
      View appVideoBox = rootView.findViewById(id);
      if (appVideoBox == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups here. Any exception it raises therefore
      // surfaces ahead of a view that is missing further down this list.
      SimplePlayerViewPlayerBinding binding_appVideoBox = SimplePlayerViewPlayerBinding.bind(appVideoBox);

      id = R.id.bgview;
      RelativeLayout bgview = rootView.findViewById(id);
      if (bgview == null) {
        break missingId;
      }

      id = R.id.fl_full;
      FrameLayout flFull = rootView.findViewById(id);
      if (flFull == null) {
        break missingId;
      }

      id = R.id.fl_jiepai;
      FrameLayout flJiepai = rootView.findViewById(id);
      if (flJiepai == null) {
        break missingId;
      }

      id = R.id.fl_midi;
      FrameLayout flMidi = rootView.findViewById(id);
      if (flMidi == null) {
        break missingId;
      }

      id = R.id.fl_mp3;
      FrameLayout flMp3 = rootView.findViewById(id);
      if (flMp3 == null) {
        break missingId;
      }

      id = R.id.fl_shipin;
      FrameLayout flShipin = rootView.findViewById(id);
      if (flShipin == null) {
        break missingId;
      }

      id = R.id.iv_switch_button;
      ImageView ivSwitchButton = rootView.findViewById(id);
      if (ivSwitchButton == null) {
        break missingId;
      }

      id = R.id.midiContentView;
      LinearLayout midiContentView = rootView.findViewById(id);
      if (midiContentView == null) {
        break missingId;
      }

      id = R.id.midi_item_view;
      GestureFrameLayout midiItemView = rootView.findViewById(id);
      if (midiItemView == null) {
        break missingId;
      }

      id = R.id.picture_music_score;
      ConstraintLayout pictureMusicScore = rootView.findViewById(id);
      if (pictureMusicScore == null) {
        break missingId;
      }

      id = R.id.repeat_dialog;
      ConstraintLayout repeatDialog = rootView.findViewById(id);
      if (repeatDialog == null) {
        break missingId;
      }

      id = R.id.rg_audio;
      LinearLayout rgAudio = rootView.findViewById(id);
      if (rgAudio == null) {
        break missingId;
      }

      id = R.id.rl_play_include;
      LinearLayout rlPlayInclude = rootView.findViewById(id);
      if (rlPlayInclude == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code1;
      TextView tvCode1 = rootView.findViewById(id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tv_jiepai;
      CheckBox tvJiepai = rootView.findViewById(id);
      if (tvJiepai == null) {
        break missingId;
      }

      id = R.id.tv_midi;
      CheckBox tvMidi = rootView.findViewById(id);
      if (tvMidi == null) {
        break missingId;
      }

      id = R.id.tv_mp3;
      CheckBox tvMp3 = rootView.findViewById(id);
      if (tvMp3 == null) {
        break missingId;
      }

      id = R.id.tv_pages;
      TextView tvPages = rootView.findViewById(id);
      if (tvPages == null) {
        break missingId;
      }

      id = R.id.tv_repeat_a;
      TextView tvRepeatA = rootView.findViewById(id);
      if (tvRepeatA == null) {
        break missingId;
      }

      id = R.id.tv_repeat_b;
      TextView tvRepeatB = rootView.findViewById(id);
      if (tvRepeatB == null) {
        break missingId;
      }

      id = R.id.tv_repeat_cancel;
      TextView tvRepeatCancel = rootView.findViewById(id);
      if (tvRepeatCancel == null) {
        break missingId;
      }

      id = R.id.tv_shipin;
      CheckBox tvShipin = rootView.findViewById(id);
      if (tvShipin == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A root of another type passes
      // every lookup and then fails here with ClassCastException.
      return new ActivityQupuNetDetailBinding((ConstraintLayout) rootView, aijumpto,
          binding_appVideoBox, bgview, flFull, flJiepai, flMidi, flMp3, flShipin, ivSwitchButton,
          midiContentView, midiItemView, pictureMusicScore, repeatDialog, rgAudio, rlPlayInclude,
          scrollView, tvCode, tvCode1, tvJiepai, tvMidi, tvMp3, tvPages, tvRepeatA, tvRepeatB,
          tvRepeatCancel, tvShipin, viewPage);
    }
    // getResourceName returns the full name in the form package:type/entry. For a missing
    // viewPage, for example, the message ends with the app package followed by :id/viewPage.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
