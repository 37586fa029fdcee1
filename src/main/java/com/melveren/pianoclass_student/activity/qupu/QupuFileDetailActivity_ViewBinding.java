/*
 * Binds the views of QupuFileDetailActivity's layout into the activity's fields and wires three
 * click handlers to its methods, and unbind undoes both. The constructor finds each required view
 * under the given root and casts it where a typed field needs it. It also keeps its own reference
 * to each clickable view, so that unbind can detach their listeners after clearing the activity's
 * fields.
 */
package com.melveren.pianoclass_student.activity.qupu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class QupuFileDetailActivity_ViewBinding implements Unbinder {
  private QupuFileDetailActivity target;

  private View ivRightView;

  private View flContenerView;

  private View llBackView;

  public QupuFileDetailActivity_ViewBinding(QupuFileDetailActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public QupuFileDetailActivity_ViewBinding(final QupuFileDetailActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    target.tvPages = Utils.findRequiredViewAsType(source, R.id.tv_pages, "field 'tvPages'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onRightClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_contener, "field 'flContener' and method 'onBottomClicked'");
    target.flContener = view;
    flContenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClicked();
      }
    });
    // ll_back has no field in the activity. It is looked up only to attach onBackClicked, and kept
    // here so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QupuFileDetailActivity target = this.target;
    // A second unbind fails at once, because target is set to null just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.viewPage = null;
    target.tvPages = null;
    target.ivRight = null;
    target.flContener = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
    flContenerView.setOnClickListener(null);
    flContenerView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
