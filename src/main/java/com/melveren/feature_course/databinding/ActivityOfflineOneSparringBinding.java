/*
 * Declares the typed binding for the activity_offline_one_sparring layout. It exposes the confirm
 * button and four nested include bindings, and holds two bindable variables: a
 * GsonSparringPrepareBean result and a CourseClickEvent handler. The static inflate and bind
 * methods go through ViewDataBinding, which returns the concrete subclass for this layout. The
 * setters are abstract, so that subclass decides which views to refresh and when to schedule a
 * rebind.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.commonlib.databinding.TopViewBlack1Binding;
import com.melveren.feature_course.R;
import com.melveren.feature_course.databinding.clicks.CourseClickEvent;
import com.melveren.feature_course.http.bean.GsonSparringPrepareBean;

public abstract class ActivityOfflineOneSparringBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfim;

  @NonNull
  public final IncludeMainCourseReviewBinding mainCourseView;

  @NonNull
  public final IncludeBeforeClassPrepareBinding prepare;

  @NonNull
  public final TopViewBlack1Binding topBar;

  @NonNull
  public final LayoutPeilianTopBinding userInfo;

  /**
   * Only the subclass's setResult writes this, so that dirty bits are set and the views are
   * refreshed; getResult just reads it back.
   */
  @Bindable
  protected GsonSparringPrepareBean mResult;

  @Bindable
  protected CourseClickEvent mClickEvent;

  /**
   * The subclass passes in views it has already located, and _localFieldCount sizes the base
   * class's table of observed objects.
   */
  protected ActivityOfflineOneSparringBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfim, IncludeMainCourseReviewBinding mainCourseView,
      IncludeBeforeClassPrepareBinding prepare, TopViewBlack1Binding topBar,
      LayoutPeilianTopBinding userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfim = btnConfim;
    this.mainCourseView = mainCourseView;
    this.prepare = prepare;
    this.topBar = topBar;
    this.userInfo = userInfo;
  }

  public abstract void setResult(@Nullable GsonSparringPrepareBean result);

  @Nullable
  public GsonSparringPrepareBean getResult() {
    return mResult;
  }

  public abstract void setClickEvent(@Nullable CourseClickEvent clickEvent);

  @Nullable
  public CourseClickEvent getClickEvent() {
    return mClickEvent;
  }

  @NonNull
  public static ActivityOfflineOneSparringBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; when attachToRoot is false, root only supplies layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineOneSparringBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the base class which subclass to build for the inflated tree.
    return ViewDataBinding.<ActivityOfflineOneSparringBinding>inflateInternal(inflater, R.layout.activity_offline_one_sparring, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineOneSparringBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineOneSparringBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the result.
    return ViewDataBinding.<ActivityOfflineOneSparringBinding>inflateInternal(inflater, R.layout.activity_offline_one_sparring, null, false, component);
  }

  public static ActivityOfflineOneSparringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineOneSparringBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of a tree inflated from
    // activity_offline_one_sparring.
    return (ActivityOfflineOneSparringBinding)bind(component, view, R.layout.activity_offline_one_sparring);
  }
}
