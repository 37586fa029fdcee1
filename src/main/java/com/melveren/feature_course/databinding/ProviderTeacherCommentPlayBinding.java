/*
 * Abstract data-binding holder for the provider_teacher_comment_play layout. It keeps the layout's
 * views as public final fields and one bindable ITeacherComment, whose setter a subclass must
 * supply. The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * bind, called with this layout's id. When no component is given, DataBindingUtil's default
 * component is used.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveren.feature_course.R;
import com.melveren.feature_course.databinding.bean.ITeacherComment;

public abstract class ProviderTeacherCommentPlayBinding extends ViewDataBinding {
  @NonNull
  public final Group cgAudio;

  @NonNull
  public final ImageView ivPlayBefore;

  @NonNull
  public final ImageView ivPlayMidi;

  @NonNull
  public final ImageView ivPlayNext;

  @NonNull
  public final SeekBar sbPlay;

  @NonNull
  public final TextView tv1Useless;

  @NonNull
  public final TextView tvDianpin;

  @NonNull
  public final TextView tvPlayEndTime;

  @NonNull
  public final TextView tvPlayStartTime;

  @NonNull
  public final View v1Useless;

  /**
   * Written only by the subclass's setComment. getComment hands back the same reference, or null
   * before any comment is set.
   */
  @Bindable
  protected ITeacherComment mComment;

  /**
   * The views arrive already looked up by the subclass. _localFieldCount sizes the base class's
   * table of observed objects, and the subclass passes 1 for the comment.
   */
  protected ProviderTeacherCommentPlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group cgAudio, ImageView ivPlayBefore, ImageView ivPlayMidi,
      ImageView ivPlayNext, SeekBar sbPlay, TextView tv1Useless, TextView tvDianpin,
      TextView tvPlayEndTime, TextView tvPlayStartTime, View v1Useless) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cgAudio = cgAudio;
    this.ivPlayBefore = ivPlayBefore;
    this.ivPlayMidi = ivPlayMidi;
    this.ivPlayNext = ivPlayNext;
    this.sbPlay = sbPlay;
    this.tv1Useless = tv1Useless;
    this.tvDianpin = tvDianpin;
    this.tvPlayEndTime = tvPlayEndTime;
    this.tvPlayStartTime = tvPlayStartTime;
    this.v1Useless = v1Useless;
  }

  /**
   * Storing the value, marking it dirty and asking for a rebind are left to the subclass. The
   * views change on the later binding pass, not during this call.
   */
  public abstract void setComment(@Nullable ITeacherComment comment);

  @Nullable
  public ITeacherComment getComment() {
    return mComment;
  }

  @NonNull
  public static ProviderTeacherCommentPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that callers without their own component use the same path
    // as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProviderTeacherCommentPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaching it only when attachToRoot is true.
    // The generic cast assumes this layout id maps to this binding class.
    return ViewDataBinding.<ProviderTeacherCommentPlayBinding>inflateInternal(inflater, R.layout.provider_teacher_comment_play, root, attachToRoot, component);
  }

  @NonNull
  public static ProviderTeacherCommentPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProviderTeacherCommentPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attach as false, so the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<ProviderTeacherCommentPlayBinding>inflateInternal(inflater, R.layout.provider_teacher_comment_play, null, false, component);
  }

  @NonNull
  public static ProviderTeacherCommentPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProviderTeacherCommentPlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for an already inflated view, using this layout's id. The cast assumes
    // the view came from this layout.
    return (ProviderTeacherCommentPlayBinding)bind(component, view, R.layout.provider_teacher_comment_play);
  }
}
