/*
 * Connects FruitActivity's view fields and click handlers to its inflated layout. The constructors
 * look up each required view by id and assign it to the activity. They attach debounced click
 * listeners that call onYearClicked or onflashClicked. unbind reverses this by nulling the fields
 * and detaching the listeners, and it may be called only once.
 */
package com.melveren.pianoclass_student.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class FruitActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private FruitActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View tvYearView;

  private View ivYearView;

  private View btnSendView;

  /**
   * Looks views up in the window's decor view, so setContentView must already have run.
   */
  public FruitActivity_ViewBinding(FruitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FruitActivity_ViewBinding(final FruitActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is absent or the
    // view is of another type.
    target.flContener = Utils.findRequiredViewAsType(source, R.id.fl_contener, "field 'flContener'", FrameLayout.class);
    target.tvNomsg = Utils.findRequiredViewAsType(source, R.id.tv_nomsg, "field 'tvNomsg'", TextView.class);
    target.rlNomsg = Utils.findRequiredViewAsType(source, R.id.rl_nomsg, "field 'rlNomsg'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.listData = Utils.findRequiredViewAsType(source, R.id.list_data, "field 'listData'", RecyclerView.class);
    // tv_year is both a field and a click target, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onYearClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearView = view;
    // The debouncing listener ignores a click that follows another debounced click too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYearClicked();
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.listCourse = Utils.findRequiredViewAsType(source, R.id.list_course, "field 'listCourse'", RecyclerView.class);
    target.swipeList = Utils.findRequiredViewAsType(source, R.id.swipe_list, "field 'swipeList'", SwipeRefreshLayout.class);
    // iv_year has no field; it only shares the year click handler.
    view = Utils.findRequiredView(source, R.id.iv_year, "method 'onYearClicked'");
    ivYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYearClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onflashClicked'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onflashClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FruitActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContener = null;
    target.tvNomsg = null;
    target.rlNomsg = null;
    target.toolbarTitle = null;
    target.listData = null;
    target.tvYear = null;
    target.ivBack = null;
    target.listCourse = null;
    target.swipeList = null;

    // Removing the listeners drops the views' references to the activity that the listeners
    // capture.
    tvYearView.setOnClickListener(null);
    tvYearView = null;
    ivYearView.setOnClickListener(null);
    ivYearView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
