/*
 * Binds a toolbar layout to two variables, but only the back area's click listener is ever wired,
 * from the click-event object. The constructor finds every view once through mapBindings. Setters
 * record which variable changed as bits in mDirtyFlags and then request a rebind. executeBindings
 * later reads and clears those bits under the object lock and updates the listener. Bit 0x4 stands
 * for a full invalidation, so the first pass after construction always sets the back listener.
 */
package com.example.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.commonlib.BR;
import com.example.commonlib.R;

public class TopViewBlackBindingImpl extends TopViewBlackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout view id to its slot in the bindings array; slots 0 and 1 are not
        // listed, so mapBindings locates those two views by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.cancle, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.iv_right, 5);
        sViewsWithIds.put(R.id.fl_right, 6);
        sViewsWithIds.put(R.id.iv_piano_connection, 7);
        sViewsWithIds.put(R.id.tv_right2, 8);
        sViewsWithIds.put(R.id.tv_right, 9);
        sViewsWithIds.put(R.id.v1, 10);
    }

    public TopViewBlackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is the highest slot used here (10) plus one, so mapBindings has room to
        // place every view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TopViewBlackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            );
        // These two views were located by tag, so their tags are cleared once the fields hold
        // them.
        this.llBack.setTag(null);
        this.rlTop.setTag(null);
        setRootTag(root);
        // Starting with a full invalidation means the first executeBindings wires the back
        // listener even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops the all-ones starting value and leaves only the
                // full-invalidation bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a variable changed, or a full pass is due, since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the variable doesn't belong to this
        // layout.
        if (BR.clickEvent == variableId) {
            setClickEvent((com.example.commonlib.databinding.clicks.IBackClickEvent) variable);
        }
        else if (BR.actionbar == variableId) {
            setActionbar((com.example.commonlib.databinding.bean.IActionBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickEvent(@Nullable com.example.commonlib.databinding.clicks.IBackClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            // Bit 0x1 marks clickEvent, so the next pass refreshes the back listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }
    @Override
    public void setActionbar(@Nullable com.example.commonlib.databinding.bean.IActionBar Actionbar) {
        // Only stores the value: no dirty bit is set, and executeBindings does not read
        // mActionbar.
        this.mActionbar = Actionbar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a setter that runs during the pass marks
            // a fresh change instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.commonlib.databinding.clicks.IBackClickEvent clickEvent = mClickEvent;
        OnClickListenerImpl clickEventOnBackListener = null;
        // 0x5 covers both the clickEvent bit and the full-invalidation bit; with a null clickEvent
        // the listener stays null.
        if ((dirtyFlags & 0x5L) != 0 && clickEvent != null) {
            // reuse the cached listener, creating it on first use
            if (mClickEventOnBackAndroidViewViewOnClickListener == null) {
                mClickEventOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            clickEventOnBackListener = mClickEventOnBackAndroidViewViewOnClickListener.setValue(clickEvent);
        }
        // This also runs when clickEvent is null, so clearing the variable removes the listener
        // from llBack.
        if ((dirtyFlags & 0x5L) != 0) {
            this.llBack.setOnClickListener(clickEventOnBackListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.example.commonlib.databinding.clicks.IBackClickEvent value;
        /**
         * Returning null for a null value lets the caller install no listener at all, rather than
         * one with nothing to forward to.
         */
        public OnClickListenerImpl setValue(com.example.commonlib.databinding.clicks.IBackClickEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBack(arg0); 
        }
    }

    /**
     * Kept across passes, so each rebind reuses one listener object and only swaps its target.
     */
    private OnClickListenerImpl mClickEventOnBackAndroidViewViewOnClickListener;
    // dirtyFlag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickEvent
        flag 1 (0x2L): actionbar
    flag mapping end*/
}
