/*
 * Binds MainActivity's views. The constructor looks up the pager and five CheckBoxes by id into
 * the activity's fields, then attaches debounced click listeners to the five bottom-bar rows, each
 * calling its handler. The row views are kept so unbind can detach their listeners. unbind clears
 * the activity's fields and may run only once.
 */
package com.melveren.pianoclass_student.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View rlClassView;

  private View rlResultView;

  private View rlResult1View;

  private View rlResult2View;

  private View rlMineView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes these lookups throw with the quoted description
    // instead of leaving a null field.
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    target.cbClass = Utils.findRequiredViewAsType(source, R.id.cb_class, "field 'cbClass'", CheckBox.class);
    target.cbResult = Utils.findRequiredViewAsType(source, R.id.cb_result, "field 'cbResult'", CheckBox.class);
    target.cbResult1 = Utils.findRequiredViewAsType(source, R.id.cb_result1, "field 'cbResult1'", CheckBox.class);
    target.cbResult2 = Utils.findRequiredViewAsType(source, R.id.cb_result2, "field 'cbResult2'", CheckBox.class);
    target.cbMine = Utils.findRequiredViewAsType(source, R.id.cb_mine, "field 'cbMine'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_class, "method 'onRlClassClicked'");
    rlClassView = view;
    // DebouncingOnClickListener drops clicks that follow right after one it just handled, so a
    // fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlClassClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_result, "method 'onRlResultClicked'");
    rlResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlResultClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_result1, "method 'onRlResult1Clicked'");
    rlResult1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlResult1Clicked();
      }
    });
    // Each listener calls its handler by name, so renaming a handler in MainActivity must be
    // mirrored here.
    view = Utils.findRequiredView(source, R.id.rl_result2, "method 'onRl2ResultClicked'");
    rlResult2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRl2ResultClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine, "method 'onRlMineClicked'");
    rlMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlMineClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMain = null;
    target.cbClass = null;
    target.cbResult = null;
    target.cbResult1 = null;
    target.cbResult2 = null;
    target.cbMine = null;

    // Removing the listeners and dropping the references stops these views from calling into a
    // finished activity.
    rlClassView.setOnClickListener(null);
    rlClassView = null;
    rlResultView.setOnClickListener(null);
    rlResultView = null;
    rlResult1View.setOnClickListener(null);
    rlResult1View = null;
    rlResult2View.setOnClickListener(null);
    rlResult2View = null;
    rlMineView.setOnClickListener(null);
    rlMineView = null;
  }
}
