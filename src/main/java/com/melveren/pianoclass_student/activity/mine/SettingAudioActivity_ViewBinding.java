/*
 * Binds SettingAudioActivity's title, both radio groups with their eight buttons, and the check
 * box into the activity's fields. It also attaches click listeners to the yangshenqi row and the
 * back row that forward to the activity's handlers. Radio group selection is not wired here,
 * because the activity installs those listeners itself. unbind nulls every bound field and
 * detaches both click listeners, and throws if it is called a second time.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class SettingAudioActivity_ViewBinding implements Unbinder {
  private SettingAudioActivity target;

  private View view7f0904cd;

  private View view7f090307;

  public SettingAudioActivity_ViewBinding(SettingAudioActivity target) {
    // The search root is the decor view, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingAudioActivity_ViewBinding(final SettingAudioActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rgAudio = Utils.findRequiredViewAsType(source, R.id.rg_audio, "field 'rgAudio'", RadioGroup.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb4'", RadioButton.class);
    target.rgAudio2 = Utils.findRequiredViewAsType(source, R.id.rg_audio2, "field 'rgAudio2'", RadioGroup.class);
    target.rb21 = Utils.findRequiredViewAsType(source, R.id.rb_21, "field 'rb21'", RadioButton.class);
    target.rb22 = Utils.findRequiredViewAsType(source, R.id.rb_22, "field 'rb22'", RadioButton.class);
    target.rb23 = Utils.findRequiredViewAsType(source, R.id.rb_23, "field 'rb23'", RadioButton.class);
    target.rb24 = Utils.findRequiredViewAsType(source, R.id.rb_24, "field 'rb24'", RadioButton.class);
    // The click listener is attached to the rl_yangshenqi row, not to this check box, and the
    // handler sets the box's state itself.
    target.yangshenqi = Utils.findRequiredViewAsType(source, R.id.cb_yangshenqi, "", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_yangshenqi, "method 'onClickedYangshengqi'");
    view7f0904cd = view;
    // DebouncingOnClickListener forwards to doClick and ignores further clicks on bound views
    // until the main thread's next pass, so a fast double tap does not toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedYangshengqi();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onLlBackClicked'");
    view7f090307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingAudioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rgAudio = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rgAudio2 = null;
    target.rb21 = null;
    target.rb22 = null;
    target.rb23 = null;
    target.rb24 = null;
    target.yangshenqi = null;

    // The row views are kept in fields only so their listeners can be removed here. Removing them
    // drops the anonymous listeners' references to the activity.
    view7f0904cd.setOnClickListener(null);
    view7f0904cd = null;
    view7f090307.setOnClickListener(null);
    view7f090307 = null;
  }
}
