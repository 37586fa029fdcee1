/*
 * Concrete binding for provider_class_video. Slot 0 is the root (ktspapt), slot 1 the upload
 * button, and slots 2 to 4 are id-only views. setClickEvent stores the event, sets dirty bit 0x1
 * and requests a rebind. executeBindings snapshots and clears the flags under a lock, then shows
 * the upload button only when an event is set. In that case it wires a cached OnClickListenerImpl
 * that forwards clicks to the event's onUploadClassVideo. Bit 0x2 means invalidate all, and the
 * 0x3 mask catches either kind of change.
 */
package com.melveren.feature_course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melveren.feature_course.BR;
import com.melveren.feature_course.R;

public class ProviderClassVideoBindingImpl extends ProviderClassVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views have no binding expressions, so they are located by id into slots 2 to 4;
        // the tagged root and button fill slots 0 and 1.
        sViewsWithIds.put(R.id.iv_video, 2);
        sViewsWithIds.put(R.id.tv_video_desc, 3);
        sViewsWithIds.put(R.id.rv_video, 4);
    }
    /**
     * A single listener instance is kept across rebinds, and only its target event is swapped by
     * setValue.
     */
    @Nullable
    private OnClickListenerImpl mClickEventOnUploadClassVideoAndroidViewViewOnClickListener;

    public ProviderClassVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, covering indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProviderClassVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The bound views' tags are cleared after mapping, and setRootTag links the root to this
        // binding.
        this.btnUpload.setTag(null);
        this.ktspapt.setTag(null);
        setRootTag(root);
        // Ensures the first pass runs even if no click event is ever set, leaving the button in
        // its null-event state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all earlier bits, including the all-ones initial value, with the
                // invalidate-all bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.clickEvent is accepted; other ids return false, and a value of the wrong type
        // throws ClassCastException.
        if (BR.clickEvent == variableId) {
            setClickEvent((com.melveren.feature_course.databinding.clicks.CourseClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickEvent(@Nullable com.melveren.feature_course.databinding.clicks.CourseClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            // OR keeps any pending invalidate-all bit; for example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (local field count 0), so no field change is ever
        // reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock so that a setClickEvent during binding sets
            // a new bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProviderClassVideoBindingImpl.OnClickListenerImpl clickEventOnUploadClassVideoAndroidViewViewOnClickListener = null;
        com.melveren.feature_course.databinding.clicks.CourseClickEvent clickEvent = mClickEvent;
        boolean clickEventJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // read clickEvent != null
                clickEventJavaLangObjectNull = (clickEvent) != (null);
            if (clickEventJavaLangObjectNull) {


                    // reuse the cached listener, creating it on first use
                    if (mClickEventOnUploadClassVideoAndroidViewViewOnClickListener == null) {
                        mClickEventOnUploadClassVideoAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // Here clickEvent is non-null, so setValue returns the cached listener itself,
                    // now pointing at the current event.
                    clickEventOnUploadClassVideoAndroidViewViewOnClickListener = mClickEventOnUploadClassVideoAndroidViewViewOnClickListener.setValue(clickEvent);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null event the flag stays false and the listener stays null, so visible
            // receives false and setDelayClick receives no listener.
            com.melveren.feature_course.databinding.adapter.ViewAdapter.visible(this.btnUpload, clickEventJavaLangObjectNull);
            com.melveren.feature_course.databinding.adapter.ViewAdapter.setDelayClick(this.btnUpload, clickEventOnUploadClassVideoAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melveren.feature_course.databinding.clicks.CourseClickEvent value;
        public OnClickListenerImpl setValue(com.melveren.feature_course.databinding.clicks.CourseClickEvent value) {
            this.value = value;
            // Returning null for a null value gives callers no listener to install when there is
            // nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is always set before the listener is handed out, and later rebinds update it,
            // so clicks go to the most recently bound event.
            this.value.onUploadClassVideo(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
