/*
 * Abstract data-binding holder for the provider_teacher_comment_record layout. It exposes the
 * layout's eleven views as public final fields and two bindable variables, a RecordVM and an
 * ITeacherComment, whose setters a subclass must supply. The static inflate and bind overloads end
 * in ViewDataBinding.inflateInternal or bind with this layout's id. When no component is given,
 * they use DataBindingUtil's default component.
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

import com.example.commonlib.view.ForbidEmojiEditText;
import com.melveren.feature_course.R;
import com.melveren.feature_course.databinding.bean.ITeacherComment;
import com.melveren.feature_course.viewmodel.RecordVM;

public abstract class ProviderTeacherCommentRecordBinding extends ViewDataBinding {
  @NonNull
  public final Group gDelete;

  @NonNull
  public final Group gReset;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final View lineUseless;

  @NonNull
  public final TextView tv1Useless;

  @NonNull
  public final TextView tvDelete;

  /**
   * The note input is a ForbidEmojiEditText rather than a plain TextView, so code that reads it
   * gets that widget's own type.
   */
  @NonNull
  public final ForbidEmojiEditText tvJianyi;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvReset;

  /**
   * Stored by the subclass's setViewModel, and null until one is set.
   */
  @Bindable
  protected RecordVM mViewModel;

  /**
   * Stored by the subclass's setComment, and null until one is set. It is kept separate from the
   * view model, so the two can be set in either order.
   */
  @Bindable
  protected ITeacherComment mComment;

  /**
   * The views arrive already looked up by the subclass. _localFieldCount sizes the base class's
   * table of observed objects.
   */
  protected ProviderTeacherCommentRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group gDelete, Group gReset, ImageView ivDelete, ImageView ivRecord,
      ImageView ivReset, View lineUseless, TextView tv1Useless, TextView tvDelete,
      ForbidEmojiEditText tvJianyi, TextView tvRecordTime, TextView tvReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gDelete = gDelete;
    this.gReset = gReset;
    this.ivDelete = ivDelete;
    this.ivRecord = ivRecord;
    this.ivReset = ivReset;
    this.lineUseless = lineUseless;
    this.tv1Useless = tv1Useless;
    this.tvDelete = tvDelete;
    this.tvJianyi = tvJianyi;
    this.tvRecordTime = tvRecordTime;
    this.tvReset = tvReset;
  }

  /**
   * The concrete subclass supplies the body. Callers holding this abstract type set the view model
   * through it.
   */
  public abstract void setViewModel(@Nullable RecordVM viewModel);

  @Nullable
  public RecordVM getViewModel() {
    // Returns the last stored view model unchanged, or null.
    return mViewModel;
  }

  public abstract void setComment(@Nullable ITeacherComment comment);

  @Nullable
  public ITeacherComment getComment() {
    // Returns the last stored comment unchanged, or null.
    return mComment;
  }

  @NonNull
  public static ProviderTeacherCommentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that callers without their own component share the
    // four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProviderTeacherCommentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaching it only when attachToRoot is true.
    // The cast assumes this layout id maps to this binding class.
    return ViewDataBinding.<ProviderTeacherCommentRecordBinding>inflateInternal(inflater, R.layout.provider_teacher_comment_record, root, attachToRoot, component);
  }

  @NonNull
  public static ProviderTeacherCommentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProviderTeacherCommentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attach as false, so the caller must add the returned root view to a
    // parent.
    return ViewDataBinding.<ProviderTeacherCommentRecordBinding>inflateInternal(inflater, R.layout.provider_teacher_comment_record, null, false, component);
  }

  @NonNull
  public static ProviderTeacherCommentRecordBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProviderTeacherCommentRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for an existing view using this layout's id. The cast assumes the view
    // came from this layout.
    return (ProviderTeacherCommentRecordBinding)bind(component, view, R.layout.provider_teacher_comment_record);
  }
}
