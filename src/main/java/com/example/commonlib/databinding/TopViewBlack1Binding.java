/*
 * Declares the data-binding contract for the top_view_black1 layout: nine child views fixed at
 * construction, plus two bindable variables, a back-click handler and an action bar. The setters
 * are abstract, so a subclass must store the value and trigger the view updates. The getters here
 * only return the last stored value. Every static factory resolves to
 * ViewDataBinding.inflateInternal or bind with this layout's ID, using DataBindingUtil's default
 * component unless the caller passes one.
 */
package com.example.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.commonlib.R;
import com.example.commonlib.databinding.bean.IActionBar;
import com.example.commonlib.databinding.clicks.IBackClickEvent;
import com.example.commonlib.view.ScrollingTextView;

public abstract class TopViewBlack1Binding extends ViewDataBinding {
  @NonNull
  public final TextView cancle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final View llBack;

  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final ScrollingTextView toolbarTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRight2;

  @NonNull
  public final View v1;

  /**
   * This field is null until setClickEvent is called. The subclass assigns it, and getClickEvent
   * returns it unchanged.
   */
  @Bindable
  protected IBackClickEvent mClickEvent;

  @Bindable
  protected IActionBar mActionbar;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive here
   * already found and cast by the subclass.
   */
  protected TopViewBlack1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView cancle, @NonNull ImageView ivBack, @NonNull ImageView ivRight,
      @NonNull View llBack, @NonNull ConstraintLayout rlTop, @NonNull ScrollingTextView toolbarTitle,
      @NonNull TextView tvRight, @NonNull TextView tvRight2, @NonNull View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.llBack = llBack;
    this.rlTop = rlTop;
    this.toolbarTitle = toolbarTitle;
    this.tvRight = tvRight;
    this.tvRight2 = tvRight2;
    this.v1 = v1;
  }

  public abstract void setClickEvent(@Nullable IBackClickEvent clickEvent);

  @Nullable
  public IBackClickEvent getClickEvent() {
    return mClickEvent;
  }

  public abstract void setActionbar(@Nullable IActionBar actionbar);

  @Nullable
  public IActionBar getActionbar() {
    return mActionbar;
  }

  /**
   * This overload uses the default binding component, and attachToRoot has the same meaning as the
   * LayoutInflater flag.
   */
  @NonNull
  public static TopViewBlack1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets a caller supply its own binding component. The non-deprecated
   * forms pass the default component instead.
   */
  @NonNull
  @Deprecated
  public static TopViewBlack1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopViewBlack1Binding>inflateInternal(inflater, R.layout.top_view_black1, root, attachToRoot, component);
  }

  @NonNull
  public static TopViewBlack1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  @Deprecated
  public static TopViewBlack1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TopViewBlack1Binding>inflateInternal(inflater, R.layout.top_view_black1, null, false, component);
  }

  /**
   * Binds a view that has already been inflated from top_view_black1.
   */
  @NonNull
  public static TopViewBlack1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopViewBlack1Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells data binding which binding class to create. The cast assumes the view
    // came from top_view_black1.
    return (TopViewBlack1Binding)bind(component, view, R.layout.top_view_black1);
  }
}
