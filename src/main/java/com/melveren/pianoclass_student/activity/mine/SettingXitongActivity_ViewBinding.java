/*
 * Wires a SettingXitongActivity to its layout. The constructor finds the required title view and
 * attaches click listeners to the back row and the three tool rows, each forwarding to one
 * activity handler. The clicked views are kept in fields so that unbind can detach their listeners
 * and null the title field; unbind may run only once.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class SettingXitongActivity_ViewBinding implements Unbinder {
  private SettingXitongActivity target;

  private View view7f090307;

  private View view7f090493;

  private View view7f0904b8;

  private View view7f0904b9;

  public SettingXitongActivity_ViewBinding(SettingXitongActivity target) {
    // The window's decor view serves as the lookup root, so setContentView must have run before
    // this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public SettingXitongActivity_ViewBinding(final SettingXitongActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onLlBackClicked'");
    view7f090307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlBackClicked();
      }
    });
    // The rl_net listener calls onNetClicked, which in debuggable builds may also change the base
    // URL on every tap.
    view = Utils.findRequiredView(source, R.id.rl_net, "method 'onNetClicked'");
    view7f090493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shebei, "method 'onshebeiClicked'");
    view7f0904b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onshebeiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shexiangtou, "method 'onShexiangtouClicked'");
    view7f0904b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShexiangtouClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingXitongActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;

    // Each listener is cleared before the view reference is dropped, since the listener captures
    // the activity and would keep it reachable through the view.
    view7f090307.setOnClickListener(null);
    view7f090307 = null;
    view7f090493.setOnClickListener(null);
    view7f090493 = null;
    view7f0904b8.setOnClickListener(null);
    view7f0904b8 = null;
    view7f0904b9.setOnClickListener(null);
    view7f0904b9 = null;
  }
}
