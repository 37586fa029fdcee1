/*
 * Concrete binding for layout_peilian_top. The constructor collects the view tree into a 10-slot
 * array, passes those slots to the superclass and marks everything dirty. setItem stores the item,
 * sets dirty bit 0x1 and requests a rebind. executeBindings later snapshots and clears the flags
 * under a lock, then copies headpic, headName, headTime and inRoom into the head image, two text
 * views and the group's visibility. Bit 0x2 means invalidate all, so the 0x3 mask catches either
 * kind of change.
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

public class LayoutPeilianTopBindingImpl extends LayoutPeilianTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 9 hold id-only views that have no binding expressions; slots 0 to 4 are the
        // tagged views (root, ivHead, tvName, tvNowTime, group) that executeBindings writes to,
        // matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_top, 5);
        sViewsWithIds.put(R.id.iv_received, 6);
        sViewsWithIds.put(R.id.btn_onling_course, 7);
        sViewsWithIds.put(R.id.inclasstip, 8);
        sViewsWithIds.put(R.id.v_bottom, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutPeilianTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the total slot count, which must cover the highest index used below (9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutPeilianTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (ysgq.yuehyf.com.customview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[5]
            );
        // The bound views' tags are cleared once mapping is done, and setRootTag then links the
        // root to this binding.
        this.group.setTag(null);
        this.ivHead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvNowTime.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run even if setItem is never called, so the views
        // get their null-item defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any earlier bits, including the all-ones initial
                // value, with the invalidate-all bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether 0x1 or 0x2, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is recognised; any other id returns false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.melveren.feature_course.databinding.bean.ICourseHeadTop) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.melveren.feature_course.databinding.bean.ICourseHeadTop Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 bit; for example, flags 0x2 become 0x3, and either bit
            // triggers the same rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields (local field count 0), so this never reports a
        // change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setItem that arrives during binding
            // sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemHeadpic = null;
        java.lang.String itemHeadTime = null;
        com.melveren.feature_course.databinding.bean.ICourseHeadTop item = mItem;
        java.lang.String itemHeadName = null;
        boolean itemInRoom = false;

        // With a null item the locals keep their defaults: null strings and inRoom false. So
        // clearing the item passes false to visible and null to the image and text adapters.
        if ((dirtyFlags & 0x3L) != 0) {



                // read item != null
                boolean itemJavaLangObjectNull = false;
                // read item
                itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                // read item.headpic
                itemHeadpic = item.getHeadpic();
                // read item.headTime
                itemHeadTime = item.getHeadTime();
                // read item.inRoom
                itemInRoom = item.getInRoom();
                // read item.headName
                itemHeadName = item.getHeadName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility and image loading are handled by the module's own ViewAdapter and
            // ImageViewAdapter; the text views use the standard TextViewBindingAdapter.
            com.melveren.feature_course.databinding.adapter.ViewAdapter.visible(this.group, itemInRoom);
            com.melveren.feature_course.databinding.adapter.ImageViewAdapter.setHeadImage(this.ivHead, itemHeadpic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemHeadName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNowTime, itemHeadTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
