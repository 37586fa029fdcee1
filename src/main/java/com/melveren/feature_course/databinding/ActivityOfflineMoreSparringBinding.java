package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveren.feature_course.R;

/**
 * Binding for R.layout.activity_offline_more_sparring. The layout holds only its root; it has no views with ids and no
 * variables.
 */
public abstract class ActivityOfflineMoreSparringBinding extends ViewDataBinding {
  protected ActivityOfflineMoreSparringBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityOfflineMoreSparringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineMoreSparringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOfflineMoreSparringBinding>inflateInternal(inflater, R.layout.activity_offline_more_sparring, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineMoreSparringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOfflineMoreSparringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineMoreSparringBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOfflineMoreSparringBinding)bind(component, view, R.layout.activity_offline_more_sparring);
  }
}
