/*
 * Connects FruitFragment's bound fields and click handlers to views found under a given root view,
 * and undoes that on unbind. The constructor looks up each required view by id, casts it to the
 * field's type and stores it in the fragment. The year text, the year icon and the send button
 * also get debounced listeners that call onYearClicked or onflashClicked. These three views are
 * kept here so that unbind can remove their listeners.
 */
package com.melveren.pianoclass_student.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class FruitFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private FruitFragment target;

  private View tvYearView;
  private View ivYearView;
  private View btnSendView;

  public FruitFragment_ViewBinding(final FruitFragment target, View source) {
    this.target = target;

    View view;
    target.flContener = Utils.findRequiredViewAsType(source, R.id.fl_contener, "field 'flContener'", FrameLayout.class);
    target.tvNomsg = Utils.findRequiredViewAsType(source, R.id.tv_nomsg, "field 'tvNomsg'", TextView.class);
    target.rlNomsg = Utils.findRequiredViewAsType(source, R.id.rl_nomsg, "field 'rlNomsg'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.listData = Utils.findRequiredViewAsType(source, R.id.list_data, "field 'listData'", RecyclerView.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // binding; the description string names the field and method in the error raised when the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onYearClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYearClicked();
      }
    });
    target.listCourse = Utils.findRequiredViewAsType(source, R.id.list_course, "field 'listCourse'", RecyclerView.class);
    target.swipeList = Utils.findRequiredViewAsType(source, R.id.swipe_list, "field 'swipeList'", SwipeRefreshLayout.class);
    // The icon has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_year, "method 'onYearClicked'");
    ivYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYearClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onflashClicked'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onflashClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FruitFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContener = null;
    target.tvNomsg = null;
    target.rlNomsg = null;
    target.toolbarTitle = null;
    target.listData = null;
    target.tvYear = null;
    target.listCourse = null;
    target.swipeList = null;

    // Removing the listeners stops the debounced handlers from calling into a fragment whose view
    // fields are now null.
    tvYearView.setOnClickListener(null);
    tvYearView = null;
    ivYearView.setOnClickListener(null);
    ivYearView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
