/*
 * Declares the typed surface for the provider_offline_new_course layout: five view fields, the two
 * bindable variables newCourse and clickEvent, and static factories. Each inflate and bind
 * overload routes into ViewDataBinding with this layout id, and the library returns the concrete
 * subclass, which fills in the abstract setters. Callers set the variables through those setters;
 * the getters only read the stored fields back.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.feature_course.R;
import com.melveren.feature_course.databinding.bean.INewCourse;
import com.melveren.feature_course.databinding.clicks.CourseClickEvent;

/**
 * Abstract, so the bindings for the variables are written only in the implementing class; code
 * that uses the layout depends on this type alone.
 */
public abstract class ProviderOfflineNewCourseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBiaoji;

  @NonNull
  public final RecyclerView listMark;

  @NonNull
  public final RecyclerView rvQupu;

  @NonNull
  public final RelativeLayout tvGoMark;

  @NonNull
  public final TextView tvRemark;

  /**
   * Read by the implementation during binding; it drives the visibility of the marks container and
   * of tvGoMark.
   */
  @Bindable
  protected INewCourse mNewCourse;

  /**
   * Supplies the click target for btnBiaoji; when null, the implementation attaches no listener.
   */
  @Bindable
  protected CourseClickEvent mClickEvent;

  /**
   * The library supplies these view arguments from its own lookup of the inflated tree;
   * _localFieldCount is the number of observable fields it tracks.
   */
  protected ProviderOfflineNewCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBiaoji, RecyclerView listMark, RecyclerView rvQupu, RelativeLayout tvGoMark,
      TextView tvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBiaoji = btnBiaoji;
    this.listMark = listMark;
    this.rvQupu = rvQupu;
    this.tvGoMark = tvGoMark;
    this.tvRemark = tvRemark;
  }

  /**
   * Stores the value and schedules a rebind rather than updating views at once.
   */
  public abstract void setNewCourse(@Nullable INewCourse newCourse);

  @Nullable
  public INewCourse getNewCourse() {
    return mNewCourse;
  }

  public abstract void setClickEvent(@Nullable CourseClickEvent clickEvent);

  @Nullable
  public CourseClickEvent getClickEvent() {
    return mClickEvent;
  }

  /**
   * Uses the app-wide default binding component, so most callers never deal with components.
   */
  @NonNull
  public static ProviderOfflineNewCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderOfflineNewCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates this layout and binds it, so the result is already attached to
    // root when attachToRoot is true.
    return ViewDataBinding.<ProviderOfflineNewCourseBinding>inflateInternal(inflater, R.layout.provider_offline_new_course, root, attachToRoot, component);
  }

  @NonNull
  public static ProviderOfflineNewCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderOfflineNewCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form, but with no parent, so the view is never attached.
    return ViewDataBinding.<ProviderOfflineNewCourseBinding>inflateInternal(inflater, R.layout.provider_offline_new_course, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout; the view must come from
   * provider_offline_new_course.
   */
  public static ProviderOfflineNewCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProviderOfflineNewCourseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding class by layout id, so the cast holds only for views of this
    // layout.
    return (ProviderOfflineNewCourseBinding)bind(component, view, R.layout.provider_offline_new_course);
  }
}
