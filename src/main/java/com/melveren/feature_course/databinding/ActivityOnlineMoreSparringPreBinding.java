/*
 * Declares the typed binding for the activity_online_more_sparring_pre layout. It exposes four
 * nested include bindings, has no directly bound button, and holds two bindable variables: a
 * CourseClickEvent handler and a GsonSparringPrepareBean result. The static inflate and bind
 * methods go through ViewDataBinding, which returns the concrete subclass for this layout, and
 * that subclass implements the abstract setters.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.commonlib.databinding.TopViewBlack1Binding;
import com.melveren.feature_course.R;
import com.melveren.feature_course.databinding.clicks.CourseClickEvent;
import com.melveren.feature_course.http.bean.GsonSparringPrepareBean;

public abstract class ActivityOnlineMoreSparringPreBinding extends ViewDataBinding {
  @NonNull
  public final IncludeMainCourseReviewBinding mainCourseView;

  @NonNull
  public final IncludeBeforeClassPrepareBinding prepare;

  @NonNull
  public final TopViewBlack1Binding topBar;

  @NonNull
  public final LayoutPeilianTopBinding userInfo;

  /**
   * Only the subclass's setClickEvent writes this, so that a rebind is scheduled; getClickEvent
   * just reads it.
   */
  @Bindable
  protected CourseClickEvent mClickEvent;

  @Bindable
  protected GsonSparringPrepareBean mResult;

  /**
   * The includes are already located when passed in; _localFieldCount sizes the base class's table
   * of observed objects.
   */
  protected ActivityOnlineMoreSparringPreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeMainCourseReviewBinding mainCourseView,
      IncludeBeforeClassPrepareBinding prepare, TopViewBlack1Binding topBar,
      LayoutPeilianTopBinding userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainCourseView = mainCourseView;
    this.prepare = prepare;
    this.topBar = topBar;
    this.userInfo = userInfo;
  }

  public abstract void setClickEvent(@Nullable CourseClickEvent clickEvent);

  @Nullable
  public CourseClickEvent getClickEvent() {
    return mClickEvent;
  }

  public abstract void setResult(@Nullable GsonSparringPrepareBean result);

  @Nullable
  public GsonSparringPrepareBean getResult() {
    return mResult;
  }

  @NonNull
  public static ActivityOnlineMoreSparringPreBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; when attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineMoreSparringPreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the base class which subclass to build for the inflated tree.
    return ViewDataBinding.<ActivityOnlineMoreSparringPreBinding>inflateInternal(inflater, R.layout.activity_online_more_sparring_pre, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlineMoreSparringPreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineMoreSparringPreBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the result.
    return ViewDataBinding.<ActivityOnlineMoreSparringPreBinding>inflateInternal(inflater, R.layout.activity_online_more_sparring_pre, null, false, component);
  }

  public static ActivityOnlineMoreSparringPreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineMoreSparringPreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of a tree inflated from
    // activity_online_more_sparring_pre.
    return (ActivityOnlineMoreSparringPreBinding)bind(component, view, R.layout.activity_online_more_sparring_pre);
  }
}
