/*
 * Declares the data-binding contract for the item_serverlist layout: the CheckBox ischecked, a
 * View named linefgf, and a bindable GsonServerListBean.Data kept in mData. setData is left
 * abstract, so a concrete subclass stores the value and refreshes the views. All inflate overloads
 * end in ViewDataBinding.inflateInternal with the item_serverlist layout id, and both bind
 * overloads end in ViewDataBinding.bind. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveren.pianoclass_student.R;

import ysgq.yuehyf.com.communication.bean.GsonServerListBean;

public abstract class ItemServerlistBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox ischecked;

  @NonNull
  public final View linefgf;

  /**
   * Written only through setData in a subclass. getData returns null until a value has been set,
   * and null is also a legal stored value.
   */
  @Bindable
  protected GsonServerListBean.Data mData;

  /**
   * _localFieldCount is the number of observable fields the base class should track for this
   * binding.
   */
  protected ItemServerlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox ischecked, View linefgf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ischecked = ischecked;
    this.linefgf = linefgf;
  }

  public abstract void setData(@Nullable GsonServerListBean.Data data);

  @Nullable
  public GsonServerListBean.Data getData() {
    return mData;
  }

  @NonNull
  public static ItemServerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot lets the row be added to a parent in the same call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemServerlistBinding>inflateInternal(inflater, R.layout.item_serverlist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemServerlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemServerlistBinding>inflateInternal(inflater, R.layout.item_serverlist, null, false, component);
  }

  public static ItemServerlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemServerlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works from the layout id, and the result is narrowed to this type. view is
    // expected to be the root of an item_serverlist layout.
    return (ItemServerlistBinding)bind(component, view, R.layout.item_serverlist);
  }
}
