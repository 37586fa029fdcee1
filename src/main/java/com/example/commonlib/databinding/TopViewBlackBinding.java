/*
 * Declares the data-binding contract for the top_view_black layout: eleven child views fixed at
 * construction, including flRight and ivPianoConnection alongside the back, title and right-side
 * views, plus bindable back-click and action bar variables. The setters are abstract, so a
 * concrete subclass must store the values and drive the view updates. The getters here return
 * whatever was last stored. All static factories go through ViewDataBinding with
 * R.layout.top_view_black, using DataBindingUtil's default component unless a caller passes one.
 */
package com.example.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class TopViewBlackBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancle;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivPianoConnection;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final View llBack;

  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRight2;

  @NonNull
  public final View v1;

  /**
   * Both bindable fields start null and change only through the subclass's setters.
   */
  @Bindable
  protected IBackClickEvent mClickEvent;

  @Bindable
  protected IActionBar mActionbar;

  /**
   * The views are passed in already found and cast. _localFieldCount is how many observable fields
   * the subclass watches.
   */
  protected TopViewBlackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView cancle, @NonNull FrameLayout flRight, @NonNull ImageView ivBack,
      @NonNull TextView ivPianoConnection, @NonNull ImageView ivRight, @NonNull View llBack,
      @NonNull ConstraintLayout rlTop, @NonNull TextView toolbarTitle, @NonNull TextView tvRight,
      @NonNull TextView tvRight2, @NonNull View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.flRight = flRight;
    this.ivBack = ivBack;
    this.ivPianoConnection = ivPianoConnection;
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
   * This is the default-component form; the root and attachToRoot arguments behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static TopViewBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form for callers that supply their own binding component.
   */
  @NonNull
  @Deprecated
  public static TopViewBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopViewBlackBinding>inflateInternal(inflater, R.layout.top_view_black, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the caller must attach getRoot itself.
   */
  @NonNull
  public static TopViewBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopViewBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TopViewBlackBinding>inflateInternal(inflater, R.layout.top_view_black, null, false, component);
  }

  /**
   * Use this for a view tree that has already been inflated from top_view_black.
   */
  @NonNull
  public static TopViewBlackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopViewBlackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells data binding which binding class to create. The cast assumes the view
    // came from this layout.
    return (TopViewBlackBinding)bind(component, view, R.layout.top_view_black);
  }
}
