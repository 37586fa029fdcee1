/*
 * Wraps the views of the audio settings layout so callers reach them as typed fields instead of
 * repeated lookups. Either inflate overload builds the view tree from
 * R.layout.activity_setting_audio and hands its root to bind. bind finds the checkbox, eight radio
 * buttons, two radio groups and the relative layout by id, then stores them with the root in a new
 * instance. A missing view stops bind with a NullPointerException naming the first absent id.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

/**
 * Only bind calls the private constructor, and only after every lookup succeeded, so no field of
 * an instance is null and each stays fixed for the instance's life.
 */
public final class ActivitySettingAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbYangshenqi;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb21;

  @NonNull
  public final RadioButton rb22;

  @NonNull
  public final RadioButton rb23;

  @NonNull
  public final RadioButton rb24;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioGroup rgAudio;

  @NonNull
  public final RadioGroup rgAudio2;

  @NonNull
  public final RelativeLayout rlYangshenqi;

  private ActivitySettingAudioBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbYangshenqi,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioButton rb21,
      @NonNull RadioButton rb22, @NonNull RadioButton rb23, @NonNull RadioButton rb24,
      @NonNull RadioButton rb3, @NonNull RadioButton rb4, @NonNull RadioGroup rgAudio,
      @NonNull RadioGroup rgAudio2, @NonNull RelativeLayout rlYangshenqi) {
    this.rootView = rootView;
    this.cbYangshenqi = cbYangshenqi;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb21 = rb21;
    this.rb22 = rb22;
    this.rb23 = rb23;
    this.rb24 = rb24;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rgAudio = rgAudio;
    this.rgAudio2 = rgAudio2;
    this.rlYangshenqi = rlYangshenqi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, typed more narrowly than the View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ActivitySettingAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment yields a detached root whose layout_ attributes are not
    // turned into LayoutParams, as LayoutInflater does whenever it has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only supplies LayoutParams for the root,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_setting_audio, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAudioBinding bind(@NonNull View rootView) {
    // Each lookup breaks out when its view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.cb_yangshenqi;
      CheckBox cbYangshenqi = (CheckBox) rootView.findViewById(id);
      if (cbYangshenqi == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = (RadioButton) rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = (RadioButton) rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_21;
      RadioButton rb21 = (RadioButton) rootView.findViewById(id);
      if (rb21 == null) {
        break missingId;
      }

      id = R.id.rb_22;
      RadioButton rb22 = (RadioButton) rootView.findViewById(id);
      if (rb22 == null) {
        break missingId;
      }

      id = R.id.rb_23;
      RadioButton rb23 = (RadioButton) rootView.findViewById(id);
      if (rb23 == null) {
        break missingId;
      }

      id = R.id.rb_24;
      RadioButton rb24 = (RadioButton) rootView.findViewById(id);
      if (rb24 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = (RadioButton) rootView.findViewById(id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      RadioButton rb4 = (RadioButton) rootView.findViewById(id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rg_audio;
      RadioGroup rgAudio = (RadioGroup) rootView.findViewById(id);
      if (rgAudio == null) {
        break missingId;
      }

      id = R.id.rg_audio2;
      RadioGroup rgAudio2 = (RadioGroup) rootView.findViewById(id);
      if (rgAudio2 == null) {
        break missingId;
      }

      id = R.id.rl_yangshenqi;
      RelativeLayout rlYangshenqi = (RelativeLayout) rootView.findViewById(id);
      if (rlYangshenqi == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivitySettingAudioBinding((LinearLayout) rootView, cbYangshenqi, rb1, rb2, rb21,
          rb22, rb23, rb24, rb3, rb4, rgAudio, rgAudio2, rlYangshenqi);
    }
    // Reached only after a break, so id still holds the resource id of the lookup that failed, and
    // its name is resolved from the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
