/*
 * Data-binding base for the provider_class_video layout: it holds typed references to the upload
 * button, video image, root RelativeLayout (ktspapt), video list and description text, plus the
 * bindable CourseClickEvent. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.provider_class_video, and every bind overload ends in the inherited bind with that
 * layout id. ProviderClassVideoBindingImpl implements setClickEvent and uses the event to drive
 * the upload button.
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
import com.melveren.feature_course.databinding.clicks.CourseClickEvent;

public abstract class ProviderClassVideoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpload;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Holds the layout's root view, as the subclass passes binding slot 0 here.
   */
  @NonNull
  public final RelativeLayout ktspapt;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvVideoDesc;

  /**
   * Set only through the subclass's setClickEvent and returned by getClickEvent; it is null until
   * set.
   */
  @Bindable
  protected CourseClickEvent mClickEvent;

  /**
   * The views come already resolved from the subclass's binding array, and _localFieldCount is the
   * number of observable fields the base class tracks.
   */
  protected ProviderClassVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpload, ImageView ivVideo, RelativeLayout ktspapt, RecyclerView rvVideo,
      TextView tvVideoDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpload = btnUpload;
    this.ivVideo = ivVideo;
    this.ktspapt = ktspapt;
    this.rvVideo = rvVideo;
    this.tvVideoDesc = tvVideoDesc;
  }

  public abstract void setClickEvent(@Nullable CourseClickEvent clickEvent);

  @Nullable
  public CourseClickEvent getClickEvent() {
    return mClickEvent;
  }

  @NonNull
  public static ProviderClassVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers can omit it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderClassVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates provider_class_video under root, attaching only if attachToRoot is true, and
    // returns the binding for that layout.
    return ViewDataBinding.<ProviderClassVideoBinding>inflateInternal(inflater, R.layout.provider_class_video, root, attachToRoot, component);
  }

  @NonNull
  public static ProviderClassVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderClassVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent without attaching, so the caller is responsible for adding the returned
    // root.
    return ViewDataBinding.<ProviderClassVideoBinding>inflateInternal(inflater, R.layout.provider_class_video, null, false, component);
  }

  public static ProviderClassVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProviderClassVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding registered for this layout id and narrows it; the view must be a root
    // inflated from provider_class_video.
    return (ProviderClassVideoBinding)bind(component, view, R.layout.provider_class_video);
  }
}
