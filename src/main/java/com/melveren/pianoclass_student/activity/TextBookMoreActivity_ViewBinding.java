/*
 * Connects TextBookMoreActivity to its views. The constructor finds the five annotated views in a
 * source view and casts each one to its field type. It also sets debounced click listeners on
 * ll_back, which calls onViewClicked, and on btn_send, which calls onflashClicked; neither handler
 * gets the clicked view. unbind clears the fields and the listeners, and it may run only once.
 */
package com.melveren.pianoclass_student.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.view.WrapRecyclerView;

public class TextBookMoreActivity_ViewBinding implements Unbinder {
  private TextBookMoreActivity target;

  private View llBackView;

  private View btnSendView;

  public TextBookMoreActivity_ViewBinding(TextBookMoreActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before
    // binding. onCreate$original calls setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  public TextBookMoreActivity_ViewBinding(final TextBookMoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the layout lacks the id or the
    // view has another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.recyclelist = Utils.findRequiredViewAsType(source, R.id.recyclelist, "field 'recyclelist'", WrapRecyclerView.class);
    target.flContener = Utils.findRequiredViewAsType(source, R.id.fl_contener, "field 'flContener'", FrameLayout.class);
    target.tvNomsg = Utils.findRequiredViewAsType(source, R.id.tv_nomsg, "field 'tvNomsg'", TextView.class);
    target.rlNomsg = Utils.findRequiredViewAsType(source, R.id.rl_nomsg, "field 'rlNomsg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onflashClicked'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onflashClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TextBookMoreActivity target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.recyclelist = null;
    target.flContener = null;
    target.tvNomsg = null;
    target.rlNomsg = null;

    // Detaches the listeners so these views no longer call into the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
