/*
 * Connects YijianActivity's view fields and click handlers to views in its layout, and releases
 * them again on unbind. Both the submit button and the back row send clicks to onViewClicked
 * through debouncing listeners, and onViewClicked switches on the view id. The one-argument
 * constructor looks views up in the window's decor view.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;
import com.example.commonlib.view.ForbidEmojiEditText;

public class YijianActivity_ViewBinding implements Unbinder {
  private YijianActivity target;

  private View tvRightView;

  private View llBackView;

  public YijianActivity_ViewBinding(YijianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YijianActivity_ViewBinding(final YijianActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ForbidEmojiEditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // tv_right is both a field and a click target, so it is found once, cast, and kept for unbind.
    View view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    YijianActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.etName = null;
    target.tvCount = null;
    target.tvRight = null;
    target.list = null;

    // Listeners are removed so the views stop referring to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
