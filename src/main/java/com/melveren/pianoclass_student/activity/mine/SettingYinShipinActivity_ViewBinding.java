/*
 * Binds a SettingYinShipinActivity to its layout. It finds the title text view, then attaches
 * click listeners to the back row and the rl_audio, rl_video and rl_webcam rows, each of which
 * calls its matching activity handler. The four clicked views are kept so that unbind can detach
 * their listeners. The stored target reference guards against unbinding twice.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class SettingYinShipinActivity_ViewBinding implements Unbinder {
  private SettingYinShipinActivity target;

  private View view7f090307;

  private View view7f090463;

  private View view7f0904c6;

  private View view7f0904c9;

  public SettingYinShipinActivity_ViewBinding(SettingYinShipinActivity target) {
    // Passing the decor view means the bind must happen after setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public SettingYinShipinActivity_ViewBinding(final SettingYinShipinActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the field description if the layout lacks toolbar_title or that view is not a
    // TextView.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onLlBackClicked'");
    view7f090307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_audio, "method 'onRlAudioClicked'");
    view7f090463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlAudioClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video, "method 'onRlVideoClicked'");
    view7f0904c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlVideoClicked();
      }
    });
    // onRlWebCamClicked opens SettingWebCamActivity once onBaseClicked allows it.
    view = Utils.findRequiredView(source, R.id.rl_webcam, "method 'onRlWebCamClicked'");
    view7f0904c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlWebCamClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before this.target is cleared, so the activity's fields can
    // still be nulled afterward.
    SettingYinShipinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;

    // Only views that received listeners are stored here. toolbarTitle had no listener, so it is
    // only nulled on the activity.
    view7f090307.setOnClickListener(null);
    view7f090307 = null;
    view7f090463.setOnClickListener(null);
    view7f090463 = null;
    view7f0904c6.setOnClickListener(null);
    view7f0904c6 = null;
    view7f0904c9.setOnClickListener(null);
    view7f0904c9 = null;
  }
}
