/*
 * Declares a typed holder for the views of the activity_online_one_main layout. Each public final
 * field is a view or an included-layout binding, resolved once when the holder is built. The three
 * @Bindable fields hold the variables that layout expressions read. Callers get an instance from
 * an inflate or bind overload, and every overload ends in a ViewDataBinding call keyed to
 * R.layout.activity_online_one_main. Callers then supply result, viewModel and clickEvent through
 * the abstract setters, and the getters only return the stored field.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.commonlib.view.ForbidEmojiEditText;
import com.melveren.feature_course.R;
import com.melveren.feature_course.databinding.clicks.CourseClickEvent;
import com.melveren.feature_course.http.bean.GsonOnlineOneMainPrepareBean;
import com.melveren.feature_course.viewmodel.prepare.OnlineOneMainPreVM;

/**
 * The concrete behaviour, such as dirty tracking and running the bindings, lives in a subclass.
 * This type only fixes the set of fields and the factory methods.
 */
public abstract class ActivityOnlineOneMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfim;

  @NonNull
  public final Button btnLiuyan;

  @NonNull
  public final ForbidEmojiEditText etLiuyan;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout llBack;

  /**
   * prepare and rlTime are bindings of included layouts rather than plain views. Their own
   * variables and pending work are handled through those objects.
   */
  @NonNull
  public final IncludeBeforeClassPrepareBinding prepare;

  @NonNull
  public final LinearLayout rlLiuyan;

  @NonNull
  public final LayoutPeilianTopBinding rlTime;

  @NonNull
  public final ScrollView slMain;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvRight;

  /**
   * Layout expressions read these variables. Change them through the setters, because the
   * implementing setters record the change and request a rebind, and a direct field write does
   * neither.
   */
  @Bindable
  protected GsonOnlineOneMainPrepareBean mResult;

  @Bindable
  protected OnlineOneMainPreVM mViewModel;

  @Bindable
  protected CourseClickEvent mClickEvent;

  /**
   * The view arguments are stored as given. _localFieldCount sizes the observable slots the
   * subclass may register for change callbacks.
   */
  protected ActivityOnlineOneMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfim, Button btnLiuyan, ForbidEmojiEditText etLiuyan, ImageView ivBack,
      RelativeLayout llBack, IncludeBeforeClassPrepareBinding prepare, LinearLayout rlLiuyan,
      LayoutPeilianTopBinding rlTime, ScrollView slMain, TextView toolbarTitle, TextView tvCount,
      TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfim = btnConfim;
    this.btnLiuyan = btnLiuyan;
    this.etLiuyan = etLiuyan;
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.prepare = prepare;
    this.rlLiuyan = rlLiuyan;
    this.rlTime = rlTime;
    this.slMain = slMain;
    this.toolbarTitle = toolbarTitle;
    this.tvCount = tvCount;
    this.tvRight = tvRight;
  }

  /**
   * A null result is accepted. The implementing class then treats the leave message as absent.
   */
  public abstract void setResult(@Nullable GsonOnlineOneMainPrepareBean result);

  @Nullable
  public GsonOnlineOneMainPrepareBean getResult() {
    return mResult;
  }

  public abstract void setViewModel(@Nullable OnlineOneMainPreVM viewModel);

  @Nullable
  public OnlineOneMainPreVM getViewModel() {
    return mViewModel;
  }

  public abstract void setClickEvent(@Nullable CourseClickEvent clickEvent);

  @Nullable
  public CourseClickEvent getClickEvent() {
    return mClickEvent;
  }

  @NonNull
  public static ActivityOnlineOneMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOnlineOneMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineOneMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineOneMainBinding>inflateInternal(inflater, R.layout.activity_online_one_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineOneMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineOneMainBinding>inflateInternal(inflater, R.layout.activity_online_one_main, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_online_one_main instead of inflating a
   * new one. The cast assumes the view really came from that layout.
   */
  public static ActivityOnlineOneMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineOneMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOnlineOneMainBinding)bind(component, view, R.layout.activity_online_one_main);
  }
}
