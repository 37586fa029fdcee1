/*
 * Concrete binding for the offline one-sparring layout. It maps seven views, registers four nested
 * include bindings as children, and pushes the result and click-event variables into them. Setters
 * and child change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits and clears them under the lock, sends only the values whose bits
 * are set, then flushes each child. result.mainCourseInfo is observed in slot 4, so when that
 * object changes the main course view is set again.
 */
package com.melveren.feature_course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melveren.feature_course.BR;

public class ActivityOfflineOneSparringBindingImpl extends ActivityOfflineOneSparringBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root LinearLayout 0, inner LinearLayout 1, includes 2 to 5 and the button
        // 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Entry 0 is the root LinearLayout; its one include, top_view_black1, fills slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"top_view_black1"},
            new int[] {2},
            new int[] {com.example.commonlib.R.layout.top_view_black1});
        // The LinearLayout in slot 1 holds three includes that fill slots 3, 4 and 5 in this
        // order; the casts in the constructor depend on these indices.
        sIncludes.setIncludes(1, 
            new String[] {"layout_peilian_top", "include_before_class_prepare", "include_main_course_review"},
            new int[] {3, 4, 5},
            new int[] {com.melveren.feature_course.R.layout.layout_peilian_top, com.melveren.feature_course.R.layout.include_before_class_prepare, com.melveren.feature_course.R.layout.include_main_course_review});
        sViewsWithIds = new SparseIntArray();
        // The button is the only view found by its id; the other views are reached through the
        // include table.
        sViewsWithIds.put(com.melveren.feature_course.R.id.btn_confim, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityOfflineOneSparringBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an Object array indexed by the slot
        // numbers set up above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOfflineOneSparringBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed fields, matching cases 0 to 4 in onFieldChange: the four includes plus
        // result.mainCourseInfo.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[6]
            , (com.melveren.feature_course.databinding.IncludeMainCourseReviewBinding) bindings[5]
            , (com.melveren.feature_course.databinding.IncludeBeforeClassPrepareBinding) bindings[4]
            , (com.example.commonlib.databinding.TopViewBlack1Binding) bindings[2]
            , (com.melveren.feature_course.databinding.LayoutPeilianTopBinding) bindings[3]
            );
        // Makes each include a child of this binding so its changes and rebinds are routed through
        // here.
        setContainedBinding(this.mainCourseView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag has already been used by mapBindings to find this view; clearing it leaves the
        // view's tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.prepare);
        setContainedBinding(this.topBar);
        setContainedBinding(this.userInfo);
        // Stores this binding on the root view so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7, and each mask in executeBindings (0xb0, 0xc0, 0xa0) contains it,
                // so all three blocks run. The value is assigned rather than ORed in, because the
                // children invalidate themselves on the next lines.
                mDirtyFlags = 0x80L;
        }
        topBar.invalidateAll();
        userInfo.invalidateAll();
        prepare.invalidateAll();
        mainCourseView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or any child still has unflushed work; the
            // lock covers only the flag read.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        if (userInfo.hasPendingBindings()) {
            return true;
        }
        if (prepare.hasPendingBindings()) {
            return true;
        }
        if (mainCourseView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than result or clickEvent; a value of the wrong type for
        // a known id fails at the cast.
        boolean variableSet = true;
        if (BR.result == variableId) {
            setResult((com.melveren.feature_course.http.bean.GsonSparringPrepareBean) variable);
        }
        else if (BR.clickEvent == variableId) {
            setClickEvent((com.melveren.feature_course.databinding.clicks.CourseClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable com.melveren.feature_course.http.bean.GsonSparringPrepareBean Result) {
        this.mResult = Result;
        synchronized(this) {
            // Bit 0x20 falls in mask 0xb0 (main course info) and mask 0xa0 (top bar and user
            // info), so both are refreshed on the next pass.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding, then schedules executeBindings rather than running
        // it now.
        notifyPropertyChanged(BR.result);
        super.requestRebind();
    }
    @Override
    public void setClickEvent(@Nullable com.melveren.feature_course.databinding.clicks.CourseClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            // Bit 0x40 falls only in mask 0xc0, so the handler goes to prepare and topBar alone.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each include so the children observe with this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
        userInfo.setLifecycleOwner(lifecycleOwner);
        prepare.setLifecycleOwner(lifecycleOwner);
        mainCourseView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot of the observed object; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.example.commonlib.databinding.TopViewBlack1Binding) object, fieldId);
            case 1 :
                return onChangeMainCourseView((com.melveren.feature_course.databinding.IncludeMainCourseReviewBinding) object, fieldId);
            case 2 :
                return onChangeUserInfo((com.melveren.feature_course.databinding.LayoutPeilianTopBinding) object, fieldId);
            case 3 :
                return onChangePrepare((com.melveren.feature_course.databinding.IncludeBeforeClassPrepareBinding) object, fieldId);
            case 4 :
                return onChangeResultMainCourseInfo((com.melveren.feature_course.http.bean.GsonMainCourseReviewBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.example.commonlib.databinding.TopViewBlack1Binding TopBar, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit and returns true; any other field id
        // is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainCourseView(com.melveren.feature_course.databinding.IncludeMainCourseReviewBinding MainCourseView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfo(com.melveren.feature_course.databinding.LayoutPeilianTopBinding UserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrepare(com.melveren.feature_course.databinding.IncludeBeforeClassPrepareBinding Prepare, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultMainCourseInfo(com.melveren.feature_course.http.bean.GsonMainCourseReviewBean ResultMainCourseInfo, int fieldId) {
        // 0x10 falls in mask 0xb0, so the next pass reads mainCourseInfo again and sets it on
        // mainCourseView.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melveren.feature_course.http.bean.GsonSparringPrepareBean result = mResult;
        com.melveren.feature_course.databinding.clicks.CourseClickEvent clickEvent = mClickEvent;
        com.melveren.feature_course.http.bean.GsonMainCourseReviewBean resultMainCourseInfo = null;

        // Example: after setResult alone, dirtyFlags is 0x20. Since 0x20 & 0xb0 is nonzero,
        // mainCourseInfo is read again; since 0x20 & 0xc0 is zero, the click handler is not sent
        // again.
        if ((dirtyFlags & 0xb0L) != 0) {



                // A null result leaves resultMainCourseInfo null, and that null is still
                // registered and passed on below.
                if (result != null) {
                    // read result.mainCourseInfo
                    resultMainCourseInfo = result.getMainCourseInfo();
                }
                // Points slot 4 at the current mainCourseInfo object in place of the previous one,
                // so later changes to it reach onChangeResultMainCourseInfo.
                updateRegistration(4, resultMainCourseInfo);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.prepare.setClickEvent(clickEvent);
            this.topBar.setClickEvent(clickEvent);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            this.mainCourseView.setMainCourseReview(resultMainCourseInfo);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Both receive the whole result object, which may be null.
            this.topBar.setActionbar(result);
            this.userInfo.setItem(result);
        }
        // Runs each child's pending bindings now, after the values above are set, so the nested
        // views update in the same pass.
        executeBindingsOn(topBar);
        executeBindingsOn(userInfo);
        executeBindingsOn(prepare);
        executeBindingsOn(mainCourseView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): mainCourseView
        flag 2 (0x4L): userInfo
        flag 3 (0x8L): prepare
        flag 4 (0x10L): result.mainCourseInfo
        flag 5 (0x20L): result
        flag 6 (0x40L): clickEvent
        flag 7 (0x80L): null
    flag mapping end*/
}
