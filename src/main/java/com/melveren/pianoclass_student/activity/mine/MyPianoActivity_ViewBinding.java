/*
 * Connects MyPianoActivity to its layout. The constructor assigns four views to the activity's
 * fields: three TextViews and a SeekBar. It then gives seven further views debounced click
 * listeners, each forwarding to one handler method on the activity. Each clickable view is
 * remembered in its own field so that unbind can detach every listener. unbind nulls the activity
 * fields and may run only once; a second call throws because target has already been cleared.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class MyPianoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; the null check in unbind relies on this.
   */
  private MyPianoActivity target;

  private View llBackView;

  private View rlYinyuanView;

  private View rlGujianView;

  private View rlRowrainAppView;

  private View rlConnectDevView;

  private View rlRowrainStartView;

  private View rlRowrainLigthView;

  public MyPianoActivity_ViewBinding(MyPianoActivity target) {
    // Uses the decor view as the lookup root, so the ids must be present once the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MyPianoActivity_ViewBinding(final MyPianoActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException here, naming the field
    // in the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.currentlevetip = Utils.findRequiredViewAsType(source, R.id.currentlevetip, "field 'currentlevetip'", TextView.class);
    target.tvConnecttype = Utils.findRequiredViewAsType(source, R.id.tv_connecttype, "field 'tvConnecttype'", TextView.class);
    // The SeekBar with id lightleve is stored in the field rglightleve. The view must be a SeekBar
    // or this cast fails.
    target.rglightleve = Utils.findRequiredViewAsType(source, R.id.lightleve, "field 'rglightleve'", SeekBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onLlBackClicked'");
    // Stored so unbind can clear this listener. The same pattern repeats for each of the seven
    // click targets below.
    llBackView = view;
    // Butterknife's debounced listener ignores further clicks on debounced views until the first
    // click's re-enable has been posted to the main thread, so a rapid double tap calls
    // onLlBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yinyuan, "method 'onYinyuanClicked'");
    rlYinyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYinyuanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gujian, "method 'onGujianClicked'");
    rlGujianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGujianClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rowrain_app, "method 'onRowrainAppClicked'");
    rlRowrainAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowrainAppClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_connect_dev, "method 'onConnectDevClicked'");
    rlConnectDevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConnectDevClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rowrain_start, "method 'onRowrainStartClicked'");
    rlRowrainStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowrainStartClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rowrain_light, "method 'onRowrainLigthClicked'");
    rlRowrainLigthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowrainLigthClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyPianoActivity target = this.target;
    // Guards against double unbinding, which would otherwise hit the already nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.currentlevetip = null;
    target.tvConnecttype = null;
    target.rglightleve = null;

    // Each listener is removed before its reference is dropped, so these views can no longer call
    // into the activity after unbind.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlYinyuanView.setOnClickListener(null);
    rlYinyuanView = null;
    rlGujianView.setOnClickListener(null);
    rlGujianView = null;
    rlRowrainAppView.setOnClickListener(null);
    rlRowrainAppView = null;
    rlConnectDevView.setOnClickListener(null);
    rlConnectDevView = null;
    rlRowrainStartView.setOnClickListener(null);
    rlRowrainStartView = null;
    rlRowrainLigthView.setOnClickListener(null);
    rlRowrainLigthView = null;
  }
}
