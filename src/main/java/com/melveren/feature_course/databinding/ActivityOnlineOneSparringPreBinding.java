/*
 * Declares a typed holder for the views of the activity_online_one_sparring_pre layout. It has
 * nine public view fields, and four of them (mainCourseView, prepare, topBar, userInfo) are
 * bindings of included layouts; topBar's binding type comes from commonlib. The three @Bindable
 * variables are clickEvent, result (a GsonSparringPrepareBean) and vmodel. They are set through
 * abstract setters implemented in a subclass and read back through plain getters. Every inflate
 * and bind overload ends in a ViewDataBinding call keyed to
 * R.layout.activity_online_one_sparring_pre.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.commonlib.databinding.TopViewBlack1Binding;
import com.example.commonlib.view.ForbidEmojiEditText;
import com.melveren.feature_course.R;
import com.melveren.feature_course.databinding.clicks.CourseClickEvent;
import com.melveren.feature_course.http.bean.GsonSparringPrepareBean;
import com.melveren.feature_course.viewmodel.prepare.OnlineOneSparringPreVM;

public abstract class ActivityOnlineOneSparringPreBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfim;

  @NonNull
  public final Button btnLiuyan;

  @NonNull
  public final ForbidEmojiEditText etLiuyan;

  /**
   * These four fields are bindings of included layouts. Their variables and pending bindings are
   * reached through those objects, not through this class.
   */
  @NonNull
  public final IncludeMainCourseReviewBinding mainCourseView;

  @NonNull
  public final IncludeBeforeClassPrepareBinding prepare;

  @NonNull
  public final LinearLayout rlLiuyan;

  @NonNull
  public final TopViewBlack1Binding topBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final LayoutPeilianTopBinding userInfo;

  /**
   * The view-model variable here is named vmodel, not viewModel, so layout expressions and
   * setVariable callers must use that name. result holds a GsonSparringPrepareBean.
   */
  @Bindable
  protected CourseClickEvent mClickEvent;

  @Bindable
  protected GsonSparringPrepareBean mResult;

  @Bindable
  protected OnlineOneSparringPreVM mVmodel;

  /**
   * Stores the already resolved views as given. _localFieldCount sizes the observable slots that
   * the subclass may register.
   */
  protected ActivityOnlineOneSparringPreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfim, Button btnLiuyan, ForbidEmojiEditText etLiuyan,
      IncludeMainCourseReviewBinding mainCourseView, IncludeBeforeClassPrepareBinding prepare,
      LinearLayout rlLiuyan, TopViewBlack1Binding topBar, TextView tvCount,
      LayoutPeilianTopBinding userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfim = btnConfim;
    this.btnLiuyan = btnLiuyan;
    this.etLiuyan = etLiuyan;
    this.mainCourseView = mainCourseView;
    this.prepare = prepare;
    this.rlLiuyan = rlLiuyan;
    this.topBar = topBar;
    this.tvCount = tvCount;
    this.userInfo = userInfo;
  }

  public abstract void setClickEvent(@Nullable CourseClickEvent clickEvent);

  @Nullable
  public CourseClickEvent getClickEvent() {
    return mClickEvent;
  }

  public abstract void setResult(@Nullable GsonSparringPrepareBean result);

  @Nullable
  public GsonSparringPrepareBean getResult() {
    return mResult;
  }

  public abstract void setVmodel(@Nullable OnlineOneSparringPreVM vmodel);

  @Nullable
  public OnlineOneSparringPreVM getVmodel() {
    return mVmodel;
  }

  /**
   * Inflates a detached instance with the default DataBindingComponent.
   */
  @NonNull
  public static ActivityOnlineOneSparringPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the root view is added to root.
   */
  @NonNull
  public static ActivityOnlineOneSparringPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component object. Apart from that they inflate the
   * same layout.
   */
  @NonNull
  @Deprecated
  public static ActivityOnlineOneSparringPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineOneSparringPreBinding>inflateInternal(inflater, R.layout.activity_online_one_sparring_pre, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineOneSparringPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineOneSparringPreBinding>inflateInternal(inflater, R.layout.activity_online_one_sparring_pre, null, false, component);
  }

  /**
   * Binds a view hierarchy that already exists instead of inflating one. The cast assumes the view
   * came from activity_online_one_sparring_pre.
   */
  public static ActivityOnlineOneSparringPreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineOneSparringPreBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityOnlineOneSparringPreBinding)bind(component, view, R.layout.activity_online_one_sparring_pre);
  }
}
