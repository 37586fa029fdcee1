/*
 * Declares the typed surface for the provider_offline_previous_course layout: eight view fields,
 * the bindable variable preCourse, and static factories. Every inflate and bind overload sends
 * this layout id to ViewDataBinding, which builds the concrete subclass that sets and binds the
 * variable. getPreCourse only returns the stored field; setting it and updating views is left to
 * the implementation.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.feature_course.R;
import com.melveren.feature_course.databinding.bean.IPreviousCourse;

/**
 * Abstract, so the view updates that depend on preCourse live in the implementing class, while
 * callers depend on this type.
 */
public abstract class ProviderOfflinePreviousCourseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBiaoji;

  @NonNull
  public final ImageView ivBiaoji;

  @NonNull
  public final RecyclerView listMark;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvQupu;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMarkTitle;

  @NonNull
  public final TextView tvRemark;

  /**
   * Read during binding to decide whether rlContent is visible.
   */
  @Bindable
  protected IPreviousCourse mPreCourse;

  /**
   * The library fills the view arguments from its mapping of the inflated tree; _localFieldCount
   * is how many observable fields it tracks.
   */
  protected ProviderOfflinePreviousCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBiaoji, ImageView ivBiaoji, RecyclerView listMark,
      RelativeLayout rlContent, RecyclerView rvQupu, TextView tvEmpty, TextView tvMarkTitle,
      TextView tvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBiaoji = btnBiaoji;
    this.ivBiaoji = ivBiaoji;
    this.listMark = listMark;
    this.rlContent = rlContent;
    this.rvQupu = rvQupu;
    this.tvEmpty = tvEmpty;
    this.tvMarkTitle = tvMarkTitle;
    this.tvRemark = tvRemark;
  }

  /**
   * Implementations store the value and schedule a rebind; views do not change in this call.
   */
  public abstract void setPreCourse(@Nullable IPreviousCourse preCourse);

  @Nullable
  public IPreviousCourse getPreCourse() {
    return mPreCourse;
  }

  /**
   * Uses the default binding component registered for the app.
   */
  @NonNull
  public static ProviderOfflinePreviousCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderOfflinePreviousCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout, attaches it to root only when attachToRoot is true,
    // and returns the bound object.
    return ViewDataBinding.<ProviderOfflinePreviousCourseBinding>inflateInternal(inflater, R.layout.provider_offline_previous_course, root, attachToRoot, component);
  }

  @NonNull
  public static ProviderOfflinePreviousCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderOfflinePreviousCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params from a container are not applied and the view is left
    // unattached.
    return ViewDataBinding.<ProviderOfflinePreviousCourseBinding>inflateInternal(inflater, R.layout.provider_offline_previous_course, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of this layout.
   */
  public static ProviderOfflinePreviousCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProviderOfflinePreviousCourseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library chooses the binding class by layout id, so the cast succeeds only for this
    // layout's views.
    return (ProviderOfflinePreviousCourseBinding)bind(component, view, R.layout.provider_offline_previous_course);
  }
}
