/*
 * Concrete binding for item_serverlist that copies a GsonServerListBean.Data onto the row: the
 * name into the TextView and the service URL into the CheckBox's tag. Pending work is tracked in
 * mDirtyFlags, a bit set guarded by synchronized(this). setData and invalidateAll set bits and
 * request a rebind. executeBindings takes and clears the bits, then writes the views only when one
 * was set. The constructor maps the layout's views into an array, keeps them, and marks everything
 * dirty, so the first binding pass writes the views.
 */
package com.melveren.pianoclass_student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melveren.pianoclass_student.R;

import ysgq.yuehyf.com.communication.bean.GsonServerListBean;

public class ItemServerlistBindingImpl extends ItemServerlistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // linefgf is located by its id and stored at index 3 of the array that mapBindings fills.
        sViewsWithIds.put(R.id.linefgf, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemServerlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array. The constructor below reads slot 0 as the root
        // RelativeLayout, slot 1 as the TextView, slot 2 as the CheckBox and slot 3 as linefgf.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemServerlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (View) bindings[3]
            );
        // The tags are reset on the views found by mapBindings. For ischecked this matters because
        // its tag is later overwritten with the service URL.
        this.ischecked.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Field initializers run after super() returns and before the constructor body. So
        // invalidateAll's 0x2 replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending data bit is replaced by the
                // full-refresh bit. executeBindings treats both the same through its 0x3 mask.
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
        // Only id 5 is accepted, the same id setData reports through notifyPropertyChanged. Any
        // other id leaves the binding untouched and returns false.
        if (5 == variableId) {
            setData((GsonServerListBean.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable GsonServerListBean.Data Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was told to track zero local fields, so there is no observed field whose
        // change could require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock. A setData arriving while the views are
            // being written then sets a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        String dataServiceUrl = null;
        GsonServerListBean.Data data = mData;
        String dataName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null data leaves both values null, which clears the text and the checkbox tag.
                // Example: after construction the flags are 0x2, and setData(d) makes them 0x3.
                // This pass then sees 0x3 & 0x3 != 0, writes d's URL and name, and leaves the
                // flags at 0.
                if (data != null) {
                    // read data.serviceUrl
                    dataServiceUrl = data.getServiceUrl();
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ischecked.setTag(dataServiceUrl);
            TextViewBindingAdapter.setText(this.mboundView1, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
