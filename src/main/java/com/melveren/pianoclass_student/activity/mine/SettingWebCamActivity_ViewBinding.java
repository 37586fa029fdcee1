/*
 * Connects a SettingWebCamActivity to its layout. The constructor looks up the title text view and
 * the two check boxes and stores them in the activity's fields. It then attaches click listeners
 * on the back, rl_ruan and rl_ying rows that forward to the matching activity methods. It keeps
 * the target and the three clicked views so that unbind can later clear the activity's fields and
 * detach the listeners; unbind may run only once.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class SettingWebCamActivity_ViewBinding implements Unbinder {
  private SettingWebCamActivity target;

  private View view7f090307;

  private View view7f0904b2;

  private View view7f0904cf;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, as onCreate does before binding.
   */
  public SettingWebCamActivity_ViewBinding(SettingWebCamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingWebCamActivity_ViewBinding(final SettingWebCamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has the wrong type, so layout mismatches show up at bind time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.cbYing = Utils.findRequiredViewAsType(source, R.id.cb_ying, "field 'cbYing'", CheckBox.class);
    target.cbRuan = Utils.findRequiredViewAsType(source, R.id.cb_ruan, "field 'cbRuan'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onLlBackClicked'");
    view7f090307 = view;
    // DebouncingOnClickListener filters repeated clicks that arrive together, so a quick double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlBackClicked();
      }
    });
    // The rl_ruan row is wired to onRlAudioClicked, which stores 0. The rl_ying row below goes to
    // onRlVideoClicked, which stores 1.
    view = Utils.findRequiredView(source, R.id.rl_ruan, "method 'onRlAudioClicked'");
    view7f0904b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlAudioClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ying, "method 'onRlVideoClicked'");
    view7f0904cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlVideoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingWebCamActivity target = this.target;
    // target doubles as a bound flag: it is set to null on the first call, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.cbYing = null;
    target.cbRuan = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the activity.
    view7f090307.setOnClickListener(null);
    view7f090307 = null;
    view7f0904b2.setOnClickListener(null);
    view7f0904b2 = null;
    view7f0904cf.setOnClickListener(null);
    view7f0904cf = null;
  }
}
