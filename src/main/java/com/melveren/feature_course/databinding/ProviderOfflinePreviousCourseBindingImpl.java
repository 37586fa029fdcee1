/*
 * Keeps one view of the offline previous-course layout in step with the preCourse variable.
 * setPreCourse stores the value, sets dirty bit 0x1 and requests a rebind. invalidateAll sets 0x2
 * for a full pass. executeBindings clears the bits and, when either is set, passes preCourse's
 * showPrevCourseMarks flag, or false when preCourse is null, to ViewAdapter.visible for rlContent.
 * The other views are only mapped for direct access.
 */
package com.melveren.feature_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveren.feature_course.BR;
import com.melveren.feature_course.R;

public class ProviderOfflinePreviousCourseBindingImpl extends ProviderOfflinePreviousCourseBinding  {

    /**
     * Index map for mapBindings: the views that are only referenced are found by id into slots 2
     * to 8. Slots 0 and 1 are the root and rlContent, which carry binding tags in the layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_empty, 2);
        sViewsWithIds.put(R.id.rv_qupu, 3);
        sViewsWithIds.put(R.id.iv_biaoji, 4);
        sViewsWithIds.put(R.id.tv_mark_title, 5);
        sViewsWithIds.put(R.id.btn_biaoji, 6);
        sViewsWithIds.put(R.id.tv_remark, 7);
        sViewsWithIds.put(R.id.list_mark, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills a 9-slot array, which matches the highest index used, 8.
     */
    public ProviderOfflinePreviousCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The slot-to-field casts must match sViewsWithIds and the layout tags; a wrong slot would put
     * the wrong view in a field or throw a ClassCastException.
     */
    private ProviderOfflinePreviousCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags on the two tagged views once they are mapped.
        this.mboundView0.setTag(null);
        this.rlContent.setTag(null);
        setRootTag(root);
        // Ensures a first binding pass even if preCourse is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone triggers the update, because the mask 0x3 covers both the variable bit
                // and this one.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means rlContent may not yet reflect preCourse.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.preCourse; returns false for other ids, and a value of the wrong type fails
     * in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.preCourse == variableId) {
            setPreCourse((com.melveren.feature_course.databinding.bean.IPreviousCourse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPreCourse(@Nullable com.melveren.feature_course.databinding.bean.IPreviousCourse PreCourse) {
        this.mPreCourse = PreCourse;
        synchronized(this) {
            // This is the only variable bit; a null PreCourse is allowed and leads to false
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.preCourse);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a set that arrives during the pass marks
        // again instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melveren.feature_course.databinding.bean.IPreviousCourse preCourse = mPreCourse;
        boolean prevCoursePrevShowMark = false;

        // Runs for a preCourse change (0x1) or a full pass (0x2); with a null preCourse the flag
        // keeps its default of false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (preCourse != null) {
                    // read preCourse.showPrevCourseMarks
                    prevCoursePrevShowMark = preCourse.getShowPrevCourseMarks();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only rlContent's visibility is bound; the other mapped views are left for callers to
            // fill.
            com.melveren.feature_course.databinding.adapter.ViewAdapter.visible(this.rlContent, prevCoursePrevShowMark);
        }
    }
}
