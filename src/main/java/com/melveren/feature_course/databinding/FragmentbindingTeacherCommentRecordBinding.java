/*
 * Abstract data-binding base for the fragmentbinding_teacher_comment_record layout, holding its
 * eleven child views: two ConstraintLayout groups, three image views, a plain view, four text
 * views and a ForbidEmojiEditText. A concrete subclass has to supply the abstract ViewDataBinding
 * methods, while this class only stores the views and offers static factories. Every inflate and
 * bind overload routes into ViewDataBinding with this layout's id. DataBindingUtil's default
 * component is used unless a deprecated overload is handed one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.commonlib.view.ForbidEmojiEditText;
import com.melveren.feature_course.R;

public abstract class FragmentbindingTeacherCommentRecordBinding extends ViewDataBinding {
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

  @NonNull
  public final ForbidEmojiEditText tvJianyi;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvReset;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks. The views
   * arrive already looked up and are only stored.
   */
  protected FragmentbindingTeacherCommentRecordBinding(Object _bindingComponent, View _root,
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

  @NonNull
  public static FragmentbindingTeacherCommentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default DataBindingComponent, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentbindingTeacherCommentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for it, typed as this
    // class.
    return ViewDataBinding.<FragmentbindingTeacherCommentRecordBinding>inflateInternal(inflater, R.layout.fragmentbinding_teacher_comment_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentbindingTeacherCommentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentbindingTeacherCommentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless, unattached variant of the overload above.
    return ViewDataBinding.<FragmentbindingTeacherCommentRecordBinding>inflateInternal(inflater, R.layout.fragmentbinding_teacher_comment_record, null, false, component);
  }

  public static FragmentbindingTeacherCommentRecordBinding bind(@NonNull View view) {
    // bind expects a view that was inflated from this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentbindingTeacherCommentRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for the view and layout id, and the cast assumes that
    // binding is this type.
    return (FragmentbindingTeacherCommentRecordBinding)bind(component, view, R.layout.fragmentbinding_teacher_comment_record);
  }
}
