/*
 * Connects ImageActivity's toolbar title, message text and image fields to its layout. Clicks on
 * ll_back go through a debounced listener to onViewClicked. unbind clears the three fields and the
 * listener, and it throws if called again.
 */
package com.melveren.pianoclass_student.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  private View llBackView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must be set first.
   */
  public ImageActivity_ViewBinding(ImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageActivity_ViewBinding(final ImageActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvNomsg = Utils.findRequiredViewAsType(source, R.id.tv_nomsg, "field 'tvNomsg'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // ll_back has no field; only its click listener is bound, and the view is kept in llBackView
    // so the listener can be removed.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ImageActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvNomsg = null;
    target.iv = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
