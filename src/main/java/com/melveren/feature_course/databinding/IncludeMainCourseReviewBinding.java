/*
 * Declares the binding for the include_main_course_review layout. It exposes the layout's views as
 * public final fields, four of them as nested bindings for included layouts. It also declares two
 * bindable variables, an IMainCourseReview and a Boolean, whose setters a subclass implements.
 * Every inflate and bind factory routes to ViewDataBinding with this layout id, and the
 * non-deprecated ones supply DataBindingUtil's default component. Code obtains an instance from
 * these factories and then sets the two variables, which drive what the subclass binds.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveren.feature_course.R;
import com.melveren.feature_course.databinding.bean.IMainCourseReview;
import com.melveren.view.LessonsPracticeTaskView;

public abstract class IncludeMainCourseReviewBinding extends ViewDataBinding {
  /**
   * A binding for an included layout. That layout's views and variables are reached through this
   * object, not as fields here.
   */
  @NonNull
  public final ProviderClassVideoBinding classVideo;

  @NonNull
  public final ProviderTeacherCommentPlayBinding dianpin;

  @NonNull
  public final LinearLayout lastmainclassinfo;

  @NonNull
  public final ProviderOfflineNewCourseBinding newCourse;

  /**
   * Exposed for direct use; the subclass binds no values to it.
   */
  @NonNull
  public final LessonsPracticeTaskView pianoTask;

  @NonNull
  public final ProviderOfflinePreviousCourseBinding previousCourse;

  @NonNull
  public final RelativeLayout rlCoursename;

  @NonNull
  public final RelativeLayout rlHuike;

  @NonNull
  public final RelativeLayout rlShangke;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvTitle2;

  @Bindable
  protected IMainCourseReview mMainCourseReview;

  /**
   * Boxed, so it can be null. The getter returns it as stored, while the subclass treats null as
   * false when binding.
   */
  @Bindable
  protected Boolean mIszsk;

  /**
   * _localFieldCount counts the observed fields. The subclass passes five: the four included
   * bindings and the review's comment object.
   */
  protected IncludeMainCourseReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProviderClassVideoBinding classVideo,
      ProviderTeacherCommentPlayBinding dianpin, LinearLayout lastmainclassinfo,
      ProviderOfflineNewCourseBinding newCourse, LessonsPracticeTaskView pianoTask,
      ProviderOfflinePreviousCourseBinding previousCourse, RelativeLayout rlCoursename,
      RelativeLayout rlHuike, RelativeLayout rlShangke, TextView tvCourseName, TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classVideo = classVideo;
    this.dianpin = dianpin;
    this.lastmainclassinfo = lastmainclassinfo;
    this.newCourse = newCourse;
    this.pianoTask = pianoTask;
    this.previousCourse = previousCourse;
    this.rlCoursename = rlCoursename;
    this.rlHuike = rlHuike;
    this.rlShangke = rlShangke;
    this.tvCourseName = tvCourseName;
    this.tvTitle2 = tvTitle2;
  }

  /**
   * Implementations store the review, mark it dirty and request a rebind.
   */
  public abstract void setMainCourseReview(@Nullable IMainCourseReview mainCourseReview);

  @Nullable
  public IMainCourseReview getMainCourseReview() {
    return mMainCourseReview;
  }

  /**
   * Implementations store the flag, mark it dirty and request a rebind.
   */
  public abstract void setIszsk(@Nullable Boolean iszsk);

  @Nullable
  public Boolean getIszsk() {
    return mIszsk;
  }

  @NonNull
  public static IncludeMainCourseReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMainCourseReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<IncludeMainCourseReviewBinding>inflateInternal(inflater, R.layout.include_main_course_review, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMainCourseReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMainCourseReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root LinearLayout gets no parent layout parameters.
    return ViewDataBinding.<IncludeMainCourseReviewBinding>inflateInternal(inflater, R.layout.include_main_course_review, null, false, component);
  }

  @NonNull
  public static IncludeMainCourseReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMainCourseReviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from include_main_course_review, because bind picks the
    // binding class by that layout id.
    return (IncludeMainCourseReviewBinding)bind(component, view, R.layout.include_main_course_review);
  }
}
