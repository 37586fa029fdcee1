package com.melveren.feature_sheet_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melveren.feature_sheet_music.R;

/**
 * Binding for R.layout.activity_sheet_music: the back button, the search bar, the camera upload
 * entry, the tab radio group and the page container. The layout has no variables.
 */
public abstract class ActivitySheetMusicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearLayoutSeach;

  @NonNull
  public final RadioGroup rg1;

  @NonNull
  public final TextView tvCameraUpload;

  @NonNull
  public final ViewPager2 vpContent;

  protected ActivitySheetMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout linearLayoutSeach, RadioGroup rg1, TextView tvCameraUpload,
      ViewPager2 vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.linearLayoutSeach = linearLayoutSeach;
    this.rg1 = rg1;
    this.tvCameraUpload = tvCameraUpload;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivitySheetMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySheetMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySheetMusicBinding>inflateInternal(inflater, R.layout.activity_sheet_music, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySheetMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySheetMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySheetMusicBinding>inflateInternal(inflater, R.layout.activity_sheet_music, null, false, component);
  }

  public static ActivitySheetMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySheetMusicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySheetMusicBinding)bind(component, view, R.layout.activity_sheet_music);
  }
}
