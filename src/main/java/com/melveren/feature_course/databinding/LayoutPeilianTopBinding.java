/*
 * Data-binding base for the layout_peilian_top layout: it holds typed references to that layout's
 * views and the bindable ICourseHeadTop item, and offers static factories that inflate or bind the
 * layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_peilian_top, and every bind overload ends in the inherited bind with the same
 * layout id. LayoutPeilianTopBindingImpl supplies setItem and copies the item's values into these
 * views.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveren.feature_course.R;
import com.melveren.feature_course.databinding.bean.ICourseHeadTop;

import ysgq.yuehyf.com.customview.CircleImageView;

public abstract class LayoutPeilianTopBinding extends ViewDataBinding {
  @NonNull
  public final View btnOnlingCourse;

  @NonNull
  public final Group group;

  @NonNull
  public final TextView inclasstip;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivReceived;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNowTime;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTop;

  /**
   * Written only by the subclass's setItem and read back by getItem; it stays null until an item
   * is set.
   */
  @Bindable
  protected ICourseHeadTop mItem;

  /**
   * The views arrive already resolved from the subclass's binding array, so each final field is
   * assigned exactly once here; _localFieldCount is the number of observable fields the base class
   * tracks.
   */
  protected LayoutPeilianTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnOnlingCourse, Group group, TextView inclasstip, CircleImageView ivHead,
      ImageView ivReceived, TextView tvName, TextView tvNowTime, View vBottom, View vTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOnlingCourse = btnOnlingCourse;
    this.group = group;
    this.inclasstip = inclasstip;
    this.ivHead = ivHead;
    this.ivReceived = ivReceived;
    this.tvName = tvName;
    this.tvNowTime = tvNowTime;
    this.vBottom = vBottom;
    this.vTop = vTop;
  }

  public abstract void setItem(@Nullable ICourseHeadTop item);

  @Nullable
  public ICourseHeadTop getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutPeilianTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPeilianTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching only if attachToRoot is true, and returns the
    // binding created for that layout id.
    return ViewDataBinding.<LayoutPeilianTopBinding>inflateInternal(inflater, R.layout.layout_peilian_top, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPeilianTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPeilianTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root view has no parent until
    // the caller adds it.
    return ViewDataBinding.<LayoutPeilianTopBinding>inflateInternal(inflater, R.layout.layout_peilian_top, null, false, component);
  }

  public static LayoutPeilianTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPeilianTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding for this layout id and the cast narrows it; the view
    // must be a root inflated from layout_peilian_top.
    return (LayoutPeilianTopBinding)bind(component, view, R.layout.layout_peilian_top);
  }
}
