/*
 * Declares the binding for the activity_offline_one_main layout. It holds a final reference to
 * each view that has an id and to the binding of each included layout, plus three bindable
 * variables: item, evaluate and clickEvent. The setters are abstract and are implemented by
 * ActivityOfflineOneMainBindingImpl, while the getters return the protected fields those setters
 * write. Instances come from the static inflate and bind factories, which all resolve against
 * R.layout.activity_offline_one_main. The overloads without a component argument forward to the
 * deprecated ones, passing DataBindingUtil.getDefaultComponent().
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import androidx.recyclerview.widget.RecyclerView;

import com.example.commonlib.view.ForbidEmojiEditText;
import com.example.commonlib.view.ScrollingTextView;
import com.melveren.feature_course.R;
import com.melveren.feature_course.adapter.bean.ILessonEvaluate;
import com.melveren.feature_course.databinding.clicks.CourseClickEvent;
import com.melveren.feature_course.http.bean.GsonOfflineOneMainBean;
import com.melveren.view.LessonsEvaluateView;

public abstract class ActivityOfflineOneMainBinding extends ViewDataBinding {

    @NonNull
    public final Button btnConfim;

    @NonNull
    public final Button btnFankui;

    @NonNull
    public final Button btnNew;

    /**
     * classVideo, comment, headTop, newCourse and previousCourse are bindings of included layouts,
     * not views. Their own variables are set through these objects, and their root view comes from
     * getRoot().
     */
    @NonNull
    public final ProviderClassVideoBinding classVideo;

    @NonNull
    public final TextView classtitle;

    @NonNull
    public final ProviderTeacherCommentRecordBinding comment;

    @NonNull
    public final ForbidEmojiEditText etClassName;

    @NonNull
    public final LayoutPeilianTopBinding headTop;

    @NonNull
    public final TextView importqupu;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LessonsEvaluateView lessonsEvaluate;

    @NonNull
    public final RecyclerView listCourse;

    @NonNull
    public final RecyclerView listTask;

    @NonNull
    public final RecyclerView listTaskTime;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout ll2;

    @NonNull
    public final RelativeLayout llBack;

    @NonNull
    public final LinearLayout llNextCouse;

    @NonNull
    public final LinearLayout llTask;

    @NonNull
    public final ProviderOfflineNewCourseBinding newCourse;

    @NonNull
    public final WebView popwebview;

    @NonNull
    public final ProviderOfflinePreviousCourseBinding previousCourse;

    @NonNull
    public final RelativeLayout rlTask;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final ScrollView slMain;

    @NonNull
    public final ScrollingTextView toolbarTitle;

    @NonNull
    public final TextView tstep2;

    @NonNull
    public final TextView tstep2value;

    @NonNull
    public final TextView tstep3;

    @NonNull
    public final TextView tvEndLianqin;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvStartLianqin;

    /**
     * The three protected variables start as null and are written only by the subclass setters.
     * The getters below return them as stored.
     */
    @Bindable
    protected GsonOfflineOneMainBean mItem;

    @Bindable
    protected ILessonEvaluate mEvaluate;

    @Bindable
    protected CourseClickEvent mClickEvent;

    /**
     * Stores the views and nested bindings in the order passed. _localFieldCount tells the base
     * class how many observable slots to track; the subclass passes 6, one for each local field id
     * in its onFieldChange switch.
     */
    protected ActivityOfflineOneMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnConfim, Button btnFankui, Button btnNew, ProviderClassVideoBinding classVideo,
        TextView classtitle, ProviderTeacherCommentRecordBinding comment,
        ForbidEmojiEditText etClassName, LayoutPeilianTopBinding headTop, TextView importqupu,
        ImageView ivBack, LessonsEvaluateView lessonsEvaluate, RecyclerView listCourse,
        RecyclerView listTask, RecyclerView listTaskTime, LinearLayout ll1, LinearLayout ll2,
        RelativeLayout llBack, LinearLayout llNextCouse, LinearLayout llTask,
        ProviderOfflineNewCourseBinding newCourse, WebView popwebview,
        ProviderOfflinePreviousCourseBinding previousCourse, RelativeLayout rlTask,
        RelativeLayout rlTop, ScrollView slMain, ScrollingTextView toolbarTitle, TextView tstep2,
        TextView tstep2value, TextView tstep3, TextView tvEndLianqin, TextView tvRight,
        TextView tvStartLianqin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfim = btnConfim;
        this.btnFankui = btnFankui;
        this.btnNew = btnNew;
        this.classVideo = classVideo;
        this.classtitle = classtitle;
        this.comment = comment;
        this.etClassName = etClassName;
        this.headTop = headTop;
        this.importqupu = importqupu;
        this.ivBack = ivBack;
        this.lessonsEvaluate = lessonsEvaluate;
        this.listCourse = listCourse;
        this.listTask = listTask;
        this.listTaskTime = listTaskTime;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.llBack = llBack;
        this.llNextCouse = llNextCouse;
        this.llTask = llTask;
        this.newCourse = newCourse;
        this.popwebview = popwebview;
        this.previousCourse = previousCourse;
        this.rlTask = rlTask;
        this.rlTop = rlTop;
        this.slMain = slMain;
        this.toolbarTitle = toolbarTitle;
        this.tstep2 = tstep2;
        this.tstep2value = tstep2value;
        this.tstep3 = tstep3;
        this.tvEndLianqin = tvEndLianqin;
        this.tvRight = tvRight;
        this.tvStartLianqin = tvStartLianqin;
    }

    /**
     * The subclass implementation also registers the bean for change notifications, so a change to
     * its name can refresh the bound text.
     */
    public abstract void setItem(@Nullable GsonOfflineOneMainBean item);

    /**
     * Returns null until setItem has been called with a bean.
     */
    @Nullable
    public GsonOfflineOneMainBean getItem() {
        return mItem;
    }

    public abstract void setEvaluate(@Nullable ILessonEvaluate evaluate);

    @Nullable
    public ILessonEvaluate getEvaluate() {
        return mEvaluate;
    }

    public abstract void setClickEvent(@Nullable CourseClickEvent clickEvent);

    @Nullable
    public CourseClickEvent getClickEvent() {
        return mClickEvent;
    }

    /**
     * Inflates the layout without a parent, so the caller must attach getRoot() itself, for
     * example through setContentView.
     */
    @NonNull
    public static ActivityOfflineOneMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOfflineOneMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // A null parent with attachToRoot false leaves the root detached and applies no parent
        // layout parameters.
        return ViewDataBinding.<ActivityOfflineOneMainBinding>inflateInternal(inflater, R.layout.activity_offline_one_main, null, false, _bindingComponent);
    }

    /**
     * With attachToRoot true, the inflated tree is added to root at once. With false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityOfflineOneMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOfflineOneMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityOfflineOneMainBinding>inflateInternal(inflater, R.layout.activity_offline_one_main, root, attachToRoot, _bindingComponent);
    }

    /**
     * Wraps a view tree that was already inflated from activity_offline_one_main, using the
     * default component.
     */
    @NonNull
    public static ActivityOfflineOneMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOfflineOneMainBinding bind(@NonNull View view,
        @Nullable Object _bindingComponent) {
        // The layout id lets the base class pick the binding class for this layout, and the result
        // is cast back to this abstract type.
        return (ActivityOfflineOneMainBinding)bind(_bindingComponent, view, R.layout.activity_offline_one_main);
    }
}
