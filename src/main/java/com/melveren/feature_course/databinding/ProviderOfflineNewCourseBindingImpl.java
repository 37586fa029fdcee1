/*
 * Keeps the views of the offline new-course layout in step with two variables, newCourse and
 * clickEvent. Each setter stores its value, ORs in a dirty bit (0x1 for newCourse, 0x2 for
 * clickEvent) and requests a rebind. invalidateAll sets 0x4, which stands for every variable.
 * executeBindings takes the bits, clears them and reruns only the view updates those bits select.
 * The newCourse side drives the visibility of the marks frame and of tvGoMark. The clickEvent side
 * drives the click listener and the visibility of btnBiaoji, through a single listener object that
 * is created once and reused.
 */
package com.melveren.feature_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveren.feature_course.BR;
import com.melveren.feature_course.R;

public class ProviderOfflineNewCourseBindingImpl extends ProviderOfflineNewCourseBinding  {

    /**
     * Index map for mapBindings: views that only need a reference are found by id and placed in
     * slots 4 to 6. Slots 0 to 3 hold the root, tvGoMark, btnBiaoji and the FrameLayout, which the
     * layout marks for binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_qupu, 4);
        sViewsWithIds.put(R.id.tv_remark, 5);
        sViewsWithIds.put(R.id.list_mark, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The FrameLayout whose visibility follows whether the course's mark list is empty.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    // listeners
    private com.melveren.feature_course.databinding.ProviderOfflineNewCourseBindingImpl.OnClickListenerImpl mClickEventOnUploadMarkAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the tree into a 7-slot array, matching the highest index used, which is 6.
     */
    public ProviderOfflineNewCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the parent constructor expects; the slot numbers must stay in
     * line with sViewsWithIds and the layout's binding tags.
     */
    private ProviderOfflineNewCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that the layout set on these views, so the tag field is free for
        // other uses once the views are mapped.
        this.btnBiaoji.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvGoMark.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the views match even when no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 already selects both update blocks (0x4 & 0x5 and
                // 0x4 & 0x6 are both nonzero), so the separate variable bits are not needed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit left over means the views do not yet reflect the latest variables.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point keyed by BR ids. It returns false for any other id, so a caller can tell
     * that this layout has no such variable. A variable of the wrong type fails with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.newCourse == variableId) {
            setNewCourse((com.melveren.feature_course.databinding.bean.INewCourse) variable);
        }
        else if (BR.clickEvent == variableId) {
            setClickEvent((com.melveren.feature_course.databinding.clicks.CourseClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting newCourse to null is allowed; executeBindings then falls back to false for both
     * flags.
     */
    public void setNewCourse(@Nullable com.melveren.feature_course.databinding.bean.INewCourse NewCourse) {
        this.mNewCourse = NewCourse;
        synchronized(this) {
            // Sets only the newCourse bit, so the next pass skips the click-listener work; for
            // example 0x1 & 0x6 = 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.newCourse);
        super.requestRebind();
    }
    public void setClickEvent(@Nullable com.melveren.feature_course.databinding.clicks.CourseClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            // Sets only the clickEvent bit; 0x2 & 0x5 = 0, so the course-driven visibility is not
            // recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the local field count is 0), so no field change ever
     * needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter called during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melveren.feature_course.databinding.clicks.CourseClickEvent clickEvent = mClickEvent;
        com.melveren.feature_course.databinding.bean.INewCourse newCourse = mNewCourse;
        boolean newCourseShowMark = false;
        boolean markListIsEmptyNewCourse = false;
        boolean clickEventNotNull = false;
        com.melveren.feature_course.databinding.ProviderOfflineNewCourseBindingImpl.OnClickListenerImpl clickListenerClickEUploadMarkAndroid = null;
        boolean newCourseMarksNotEmpty = false;

        // Runs when newCourse changed or on a full pass. With a null newCourse both values stay
        // false, so the marks frame gets false too, because newCourseMarksNotEmpty becomes true
        // only when newCourse reports a non-empty list.
        if ((dirtyFlags & 0x5L) != 0) {



                if (newCourse != null) {
                    // read newCourse.showNewCourseMarks
                    newCourseShowMark = newCourse.getShowNewCourseMarks();
                    // read newCourse.newCourseMarksIsEmpty()
                    markListIsEmptyNewCourse = newCourse.newCourseMarksIsEmpty();
                }


                // the marks container is shown only when there are marks
                newCourseMarksNotEmpty = !markListIsEmptyNewCourse;
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // Reuses the one listener object and points it at the current clickEvent, so each
                // rebind updates the target rather than allocating a new listener.
                if (clickEvent != null) {
                    // read (clickEvent::onUploadMark)
                    clickListenerClickEUploadMarkAndroid = (((mClickEventOnUploadMarkAndroidViewViewOnClickListener == null) ? (mClickEventOnUploadMarkAndroidViewViewOnClickListener = new com.melveren.feature_course.databinding.ProviderOfflineNewCourseBindingImpl.OnClickListenerImpl()) : mClickEventOnUploadMarkAndroidViewViewOnClickListener).setValue(clickEvent));
                }
                // Ties btnBiaoji's visibility to whether a click handler exists, so the button and
                // its listener change together.
                clickEventNotNull = clickEvent != null;
        }
        // Passes a null listener when clickEvent is null, because the listener variable was set
        // only inside the non-null branch.
        if ((dirtyFlags & 0x6L) != 0) {

            com.melveren.feature_course.databinding.adapter.ViewAdapter.setDelayClick(this.btnBiaoji, clickListenerClickEUploadMarkAndroid);
            com.melveren.feature_course.databinding.adapter.ViewAdapter.visible(this.btnBiaoji, clickEventNotNull);
        }
        // Runs after the click block, for the same 0x5 cases as the computation above; tvGoMark
        // follows showNewCourseMarks on its own, apart from the mark list.
        if ((dirtyFlags & 0x5L) != 0) {

            com.melveren.feature_course.databinding.adapter.ViewAdapter.visible(this.mboundView3, newCourseMarksNotEmpty);
            com.melveren.feature_course.databinding.adapter.ViewAdapter.visible(this.tvGoMark, newCourseShowMark);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are sent to; replaced on each rebind through setValue.
         */
        private com.melveren.feature_course.databinding.clicks.CourseClickEvent value;
        public OnClickListenerImpl setValue(com.melveren.feature_course.databinding.clicks.CourseClickEvent value) {
            this.value = value;
            // Returns null for a null handler, so the caller never gets a listener whose value
            // field is null.
            return value == null ? null : this;
        }
        /**
         * Sends the clicked view to onUploadMark on the current handler.
         */
        @Override
        public void onClick(android.view.View arg0) {
            value.onUploadMark(arg0);
        }
    }

}
