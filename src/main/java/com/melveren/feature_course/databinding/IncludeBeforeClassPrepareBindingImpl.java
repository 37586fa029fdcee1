/*
 * Forwards clicks on btnQupu to the onUploadSheet method of the current CourseClickEvent. It is
 * built over an array of top-level views rather than a single root. setClickEvent stores the event
 * and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings runs when either bit is
 * set: it reuses one cached OnClickListenerImpl pointed at the event, or passes null when no event
 * is set, to ViewAdapter.setDelayClick.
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
import com.melveren.feature_course.databinding.adapter.ViewAdapter;
import com.melveren.feature_course.databinding.clicks.CourseClickEvent;

public class IncludeBeforeClassPrepareBindingImpl extends IncludeBeforeClassPrepareBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only list_qupu is found by id. Slots 0 to 2 (tvKeqian, rlNote, btnQupu) are filled by
    // mapBindings from the views' binding tags.
    sViewsWithIds.put(R.id.list_qupu, 3);
  }

  // variables
  @Nullable
  private OnClickListenerImpl mClickEventOnUploadSheetAndroidViewViewOnClickListener;

  public IncludeBeforeClassPrepareBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // Four slots: tvKeqian 0, rlNote 1, btnQupu 2, list_qupu 3.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
  }

  private IncludeBeforeClassPrepareBindingImpl(DataBindingComponent bindingComponent,
      View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], 0
        , (android.widget.Button) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[0]
        );
    this.btnQupu.setTag(null);
    this.rlNote.setTag(null);
    this.tvKeqian.setTag(null);
    // Stores this binding on every top-level view so bind calls on any of them find it.
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x2 is the full-rebind bit. It falls inside the 0x3 mask tested by executeBindings,
            // so the first pass wires the listener even before any event is set.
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
    // Only BR.clickEvent is accepted; any other id changes nothing and returns false.
    if (BR.clickEvent == variableId) {
      setClickEvent((CourseClickEvent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickEvent(@Nullable CourseClickEvent ClickEvent) {
    this.mClickEvent = ClickEvent;
    synchronized(this) {
      // OR-ing keeps a pending full-rebind bit set instead of overwriting it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickEvent);
    // requestRebind schedules executeBindings instead of running it now, so several setter calls
    // share one pass.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter that runs during this pass starts a new
    // pass instead of having its bit cleared here.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CourseClickEvent clickEvent = mClickEvent;
    OnClickListenerImpl clickEventOnUploadSheetAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null event the listener stays null, so setDelayClick receives null for btnQupu.
        if (clickEvent != null) {
            // read clickEvent::onUploadSheet
            clickEventOnUploadSheetAndroidViewViewOnClickListener = (mClickEventOnUploadSheetAndroidViewViewOnClickListener == null) ? (mClickEventOnUploadSheetAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickEventOnUploadSheetAndroidViewViewOnClickListener;
            clickEventOnUploadSheetAndroidViewViewOnClickListener = clickEventOnUploadSheetAndroidViewViewOnClickListener.setValue(clickEvent);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ViewAdapter.setDelayClick(this.btnQupu, clickEventOnUploadSheetAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private CourseClickEvent value;
    /**
     * Returns null when given null, so executeBindings hands setDelayClick no listener instead of
     * one with no target.
     */
    public OnClickListenerImpl setValue(CourseClickEvent value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // When installed by executeBindings, value is non-null, because setValue returns null for a
      // null event.
      this.value.onUploadSheet(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickEvent
      flag 1 (0x2L): null
    flag mapping end*/
}
