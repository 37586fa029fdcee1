/*
 * Implements the top_view_black1 binding. The constructor collects the layout's views into nine
 * indexed slots, and a bitmask records which variables have changed since the last pass. Each
 * setter stores its value, sets its bit and requests a rebind. executeBindings later reads and
 * clears the mask under a lock and updates only what the mask covers: the back-click listener on
 * llBack and the action bar title on toolbarTitle. Bit 0x4 stands for a full invalidation and is
 * set by the constructor, so the first pass writes both.
 */
package com.example.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.commonlib.BR;
import com.example.commonlib.R;

public class TopViewBlack1BindingImpl extends TopViewBlack1Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps the IDs of views that have no binding expressions to their slots in the bindings array.
    // Slots 0 to 2, which hold the root, llBack and toolbarTitle, are not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.cancle, 4);
    sViewsWithIds.put(R.id.iv_right, 5);
    sViewsWithIds.put(R.id.tv_right2, 6);
    sViewsWithIds.put(R.id.tv_right, 7);
    sViewsWithIds.put(R.id.v1, 8);
  }
  // listeners
  private OnClickListenerImpl mClickEventOnBackAndroidViewViewOnClickListener;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public TopViewBlack1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 9 is the slot count, covering indexes 0 to 8, which match the casts in the private
      // constructor.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private TopViewBlack1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.view.View) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.example.commonlib.view.ScrollingTextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[8]
        );
    // Resets the tags of the three views in slots 0 to 2, which carry binding expressions and are
    // absent from the ID map. setRootTag then records this binding on the root.
    this.llBack.setTag(null);
    this.rlTop.setTag(null);
    this.toolbarTitle.setTag(null);
    setRootTag(root);
    // Queues the first pass with flag 0x4, which matches both the 0x5 and 0x6 masks. This means
    // the listener and the title are written even if neither variable is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, because 0x4 alone already selects every update.
        mDirtyFlags = 0x4L;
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

  /**
   * Routes a BR variable ID to the matching typed setter. It returns false for IDs this layout
   * does not declare, and a value of the wrong type throws ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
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

  public void setClickEvent(@Nullable com.example.commonlib.databinding.clicks.IBackClickEvent ClickEvent) {
    this.mClickEvent = ClickEvent;
    synchronized(this) {
      // Bit 0x1 marks the click handler as changed. requestRebind schedules executeBindings rather
      // than running it at once.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickEvent);
    super.requestRebind();
  }
  public void setActionbar(@Nullable com.example.commonlib.databinding.bean.IActionBar Actionbar) {
    this.mActionbar = Actionbar;
    synchronized(this) {
      // Bit 0x2 marks the action bar as changed.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.actionbar);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the local field count passed up is 0, so no field
    // change ever triggers a rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking a snapshot and clearing the mask under the lock means a setter that runs during
      // this pass sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.example.commonlib.databinding.clicks.IBackClickEvent clickEvent = mClickEvent;
    com.example.commonlib.databinding.bean.IActionBar actionbar = mActionbar;
    java.lang.String actionbarBarTitle = null;
    OnClickListenerImpl clickEventOnBackAndroidViewViewOnClickListener = null;

    // 0x5 combines the click bit and the full-invalidation bit. For example, after only
    // setActionbar, dirtyFlags is 0x2: 0x2 & 0x5 is 0, so the listener is left alone, while 0x2 &
    // 0x6 is 2, so the title is rewritten.
    if ((dirtyFlags & 0x5L) != 0) {
        // A null handler leaves the local listener null, which clears any click listener on llBack
        // further down.
        if (clickEvent != null) {
            // read clickEvent::onBack
            if (mClickEventOnBackAndroidViewViewOnClickListener == null) {
                mClickEventOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            clickEventOnBackAndroidViewViewOnClickListener = mClickEventOnBackAndroidViewViewOnClickListener.setValue(clickEvent);
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // The title is read only when the action bar is dirty. A null action bar leaves the title
        // null, and that null is what gets set on toolbarTitle.
        if (actionbar != null) {
            // read actionbar.barTitle
            actionbarBarTitle = actionbar.getBarTitle();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.llBack.setOnClickListener(clickEventOnBackAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, actionbarBarTitle);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.example.commonlib.databinding.clicks.IBackClickEvent value;
        public OnClickListenerImpl setValue(com.example.commonlib.databinding.clicks.IBackClickEvent value) {
            this.value = value;
            // Returns null for a null handler, so the view ends up with no listener rather than
            // one holding no handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBack(arg0); 
        }
    }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): clickEvent
      flag 1 (0x2L): actionbar
      flag 2 (0x4L): null
    flag mapping end*/
}
