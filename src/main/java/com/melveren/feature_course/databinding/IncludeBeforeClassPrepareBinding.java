/*
 * Declares the binding for the include_before_class_prepare layout. It exposes four of the
 * layout's views as public final fields and holds one bindable CourseClickEvent, whose setter a
 * subclass implements. All the static inflate and bind overloads route to ViewDataBinding with
 * this layout id, and the shorter overloads supply DataBindingUtil's default component. Callers
 * get an instance from these factories and then set the click event so the subclass can wire it to
 * the views.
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
import com.melveren.feature_course.databinding.clicks.CourseClickEvent;

public abstract class IncludeBeforeClassPrepareBinding extends ViewDataBinding {
  @NonNull
  public final Button btnQupu;

  @NonNull
  public final RecyclerView listQupu;

  @NonNull
  public final RelativeLayout rlNote;

  @NonNull
  public final TextView tvKeqian;

  @Bindable
  protected CourseClickEvent mClickEvent;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * arrive in this order from the subclass's mapped bindings array.
   */
  protected IncludeBeforeClassPrepareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnQupu, RecyclerView listQupu, RelativeLayout rlNote,
      TextView tvKeqian) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQupu = btnQupu;
    this.listQupu = listQupu;
    this.rlNote = rlNote;
    this.tvKeqian = tvKeqian;
  }

  /**
   * Implementations store the event, mark it dirty and request a rebind so the click listener is
   * rewired.
   */
  public abstract void setClickEvent(@Nullable CourseClickEvent clickEvent);

  @Nullable
  public CourseClickEvent getClickEvent() {
    return mClickEvent;
  }

  @NonNull
  public static IncludeBeforeClassPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when the app has set none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBeforeClassPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<IncludeBeforeClassPrepareBinding>inflateInternal(inflater, R.layout.include_before_class_prepare, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeBeforeClassPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBeforeClassPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root gets no parent layout parameters.
    return ViewDataBinding.<IncludeBeforeClassPrepareBinding>inflateInternal(inflater, R.layout.include_before_class_prepare, null, false, component);
  }

  @NonNull
  public static IncludeBeforeClassPrepareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBeforeClassPrepareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from include_before_class_prepare, because
    // bind picks the binding class by that layout id.
    return (IncludeBeforeClassPrepareBinding)bind(component, view, R.layout.include_before_class_prepare);
  }
}
