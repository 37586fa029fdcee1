/*
 * Keeps the views of the main activity in step with its variables by recording, in the bit set
 * mDirtyFlags, which inputs changed. Setters and observable callbacks (onFieldChange and its
 * helpers) only OR bits into mDirtyFlags under the instance lock and ask for a rebind.
 * executeBindings then snapshots and clears the flags, derives values and applies each view group
 * behind a bit mask. The derived values are the leave-message text, the counter string, edit-mode
 * visibility and input type, and the back-click listener. Two inverse listeners copy text typed
 * into etLiuyan or mboundView4 back into result.setLeaveMessage. The included rlTime and prepare
 * bindings are invalidated, given the lifecycle owner and executed together with this one.
 */
package com.melveren.feature_course.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.commonlib.utils.CommonUtil;
import com.melveren.feature_course.BR;
import com.melveren.feature_course.R;
import com.melveren.feature_course.databinding.adapter.ViewAdapter;
import com.melveren.feature_course.databinding.clicks.CourseClickEvent;
import com.melveren.feature_course.http.bean.GsonOnlineOneMainPrepareBean;
import com.melveren.feature_course.viewmodel.prepare.OnlineOneMainPreVM;

public class ActivityOnlineOneMainBindingImpl extends ActivityOnlineOneMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen binding slots are mapped. The view in slot 2 hosts the two included layouts:
        // layout_peilian_top in slot 10 becomes rlTime, and include_before_class_prepare in slot
        // 11 becomes prepare.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(2, 
            new String[] {"layout_peilian_top", "include_before_class_prepare"},
            new int[] {10, 11},
            new int[] {R.layout.layout_peilian_top, R.layout.include_before_class_prepare});
        // Views that have ids but no binding expressions take slots 12 to 15, so they can still be
        // exposed as fields (ivBack, toolbarTitle, tvRight, slMain).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 12);
        sViewsWithIds.put(R.id.toolbar_title, 13);
        sViewsWithIds.put(R.id.tv_right, 14);
        sViewsWithIds.put(R.id.sl_main, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The unnamed views are kept privately because this class works on them. mboundView2 hosts the
     * includes, mboundView4 mirrors leaveMessage in both directions, and mboundView5 has its
     * visibility set.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    private OnClickListenerImpl mClickEventOnBackAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etLiuyanTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etLiuyan's text changes. It reads the current text and stores it as
        // result.leaveMessage. When no result is set, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of result.leaveMessage
            //         is result.setLeaveMessage((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLiuyan);
            // localize variables for thread safety
            // result != null
            boolean resultJavaLangObjectNull = false;
            // result
            com.melveren.feature_course.http.bean.GsonOnlineOneMainPrepareBean result = mResult;



            resultJavaLangObjectNull = (result) != (null);
            if (resultJavaLangObjectNull) {




                result.setLeaveMessage(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Follows the same path for mboundView4, so edits in either view write the same leaveMessage
     * property.
     */
    private androidx.databinding.InverseBindingListener boundText4TextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of result.leaveMessage
            //         is result.setLeaveMessage((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // result != null
            boolean resultJavaLangObjectNull = false;
            // result
            com.melveren.feature_course.http.bean.GsonOnlineOneMainPrepareBean result = mResult;



            resultJavaLangObjectNull = (result) != (null);
            if (resultJavaLangObjectNull) {




                result.setLeaveMessage(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Resolves all sixteen slots from the inflated root in one pass, then delegates to the private
     * constructor.
     */
    public ActivityOnlineOneMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 4 as the local field count, which matches the four onFieldChange cases. Each slot is
     * cast to its declared type, so a layout whose slot order differs fails here with a
     * ClassCastException.
     */
    private ActivityOnlineOneMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[6]
            , (com.example.commonlib.view.ForbidEmojiEditText) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.melveren.feature_course.databinding.IncludeBeforeClassPrepareBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (com.melveren.feature_course.databinding.LayoutPeilianTopBinding) bindings[10]
            , (android.widget.ScrollView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            );
        // Only views that had binding expressions or includes get their tags cleared. The four
        // views found through sViewsWithIds are left untouched.
        this.btnConfim.setTag(null);
        this.btnLiuyan.setTag(null);
        this.etLiuyan.setTag(null);
        this.llBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setContainedBinding(this.prepare);
        this.rlLiuyan.setTag(null);
        setContainedBinding(this.rlTime);
        this.tvCount.setTag(null);
        // Lets this binding be retrieved from the root view. invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only bit 0x80, the full-refresh bit, which also replaces the initial
                // all-ones value. Every mask in executeBindings includes this bit, so all view
                // groups are rewritten. The watcher setup and mboundView5 visibility sit under
                // 0x80 alone, so they run only on this path.
                mDirtyFlags = 0x80L;
        }
        // The included bindings keep their own flags, so each must be invalidated separately.
        rlTime.invalidateAll();
        prepare.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first. A pending change in rlTime or prepare also
        // counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rlTime.hasPendingBindings()) {
            return true;
        }
        if (prepare.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id and returns false for ids this layout does not declare, so a generic
        // caller can tell the value was ignored. The cast throws if the value has the wrong type.
        boolean variableSet = true;
        if (BR.result == variableId) {
            setResult((com.melveren.feature_course.http.bean.GsonOnlineOneMainPrepareBean) variable);
        }
        else if (BR.clickEvent == variableId) {
            setClickEvent((com.melveren.feature_course.databinding.clicks.CourseClickEvent) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.melveren.feature_course.viewmodel.prepare.OnlineOneMainPreVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResult(@Nullable com.melveren.feature_course.http.bean.GsonOnlineOneMainPrepareBean Result) {
        // Registers result in observable slot 1 before storing it, so the bean's property changes
        // arrive in onChangeResult. A null argument removes the previous registration.
        updateRegistration(1, Result);
        this.mResult = Result;
        synchronized(this) {
            // Bit 0x2 drives the leave-message views (mask 0xC2) and rlTime.setItem (mask 0x82).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.result);
        super.requestRebind();
    }
    public void setClickEvent(@Nullable com.melveren.feature_course.databinding.clicks.CourseClickEvent ClickEvent) {
        // clickEvent is not observed. Only a call to this setter sets bit 0x10, and mask 0x90 then
        // refreshes the back listener and prepare's handler.
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.melveren.feature_course.viewmodel.prepare.OnlineOneMainPreVM ViewModel) {
        // Bit 0x20 falls under mask 0xA1, so executeBindings re-reads viewModel.getLdEditModel and
        // re-registers that ObservableBoolean in slot 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the same owner to both included bindings, so they follow this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        rlTime.setLifecycleOwner(lifecycleOwner);
        prepare.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each callback by the slot number it was registered under: 0 is ldEditModel, 1 is
        // result, 2 is prepare and 3 is rlTime. Returning true requests a rebind, and unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLdEditModel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeResult((com.melveren.feature_course.http.bean.GsonOnlineOneMainPrepareBean) object, fieldId);
            case 2 :
                return onChangePrepare((com.melveren.feature_course.databinding.IncludeBeforeClassPrepareBinding) object, fieldId);
            case 3 :
                return onChangeRlTime((com.melveren.feature_course.databinding.LayoutPeilianTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLdEditModel(androidx.databinding.ObservableBoolean ViewModelLdEditModel, int fieldId) {
        // ObservableBoolean reports its changes with BR._all, so every toggle sets bit 0x1 and
        // re-evaluates the edit-mode views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResult(com.melveren.feature_course.http.bean.GsonOnlineOneMainPrepareBean Result, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.leaveMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrepare(com.melveren.feature_course.databinding.IncludeBeforeClassPrepareBinding Prepare, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlTime(com.melveren.feature_course.databinding.LayoutPeilianTopBinding RlTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. A change that arrives while views are
        // updating then sets fresh bits and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // result
        GsonOnlineOneMainPrepareBean result = mResult;
        // clickEvent
        CourseClickEvent clickEvent = mClickEvent;
        // viewModel
        OnlineOneMainPreVM viewModel = mViewModel;
        // result.leaveMessage
        java.lang.String resultLeaveMessage = null;
        // tvCount.getResources().getString(R.string.edit_text_num, result.leaveMessage.length())
        java.lang.String tvCountResourcesGetStringEditTextNumResultLeaveMessageLength = null;
        // clickEvent::onBack
        OnClickListenerImpl clickEventOnBackListener = null;
        // viewModel.ldEditModel.get()
        boolean viewModelLdEditModelGet = false;
        // !viewModel.ldEditModel.get()
        boolean viewModelLdEditModelNotGet = false;
        // viewModel.ldEditModel.get() ? 0x00020001 : 0x00000000
        int viewModelLdEditModelInputType = 0;

        // Mask 0xC2 means a full refresh, a replaced result or a changed leaveMessage. Bits 0x400
        // and 0x800 record the teacher check in the local copy only, and 0x800 later gates the
        // emptiness test.
        if ((dirtyFlags & 0xC2L) != 0) {
            if (CommonUtil.isTeacher()) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
            if (result != null) {
                // read result.leaveMessage
                resultLeaveMessage = result.getLeaveMessage();
            }
            // read result.leaveMessage.length()
            int resultLeaveMessageLength = resultLeaveMessage != null ? resultLeaveMessage.length() : 0;
            // A null result or null leaveMessage counts as length 0. For example, a message
            // "hello" formats R.string.edit_text_num with 5.
            tvCountResourcesGetStringEditTextNumResultLeaveMessageLength = tvCount.getResources().getString(R.string.edit_text_num, resultLeaveMessageLength);
        }
        // The listener object is created once and reused. When clickEvent is null this block is
        // skipped, and llBack then receives a null listener.
        if ((dirtyFlags & 0x90L) != 0 && clickEvent != null) {
            if (mClickEventOnBackAndroidViewViewOnClickListener == null) {
                mClickEventOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            clickEventOnBackListener = mClickEventOnBackAndroidViewViewOnClickListener.setValue(clickEvent);
        }
        // Mask 0xA1 means a full refresh, a replaced viewModel or a toggled ldEditModel.
        // updateRegistration(0, …) moves the observation to the current ObservableBoolean, or
        // drops it when there is none.
        if ((dirtyFlags & 0xA1L) != 0) {
            // read viewModel.ldEditModel
            ObservableBoolean viewModelLdEditModel = null;
            if (viewModel != null) {
                viewModelLdEditModel = viewModel.getLdEditModel();
            }
            updateRegistration(0, viewModelLdEditModel);
            // A missing viewModel or ldEditModel is treated as false.
            if (viewModelLdEditModel != null) {
                viewModelLdEditModelGet = viewModelLdEditModel.get();
            }
            if (viewModelLdEditModelGet) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
            viewModelLdEditModelInputType = viewModelLdEditModelGet ? 0x00020001 : 0x00000000;
            viewModelLdEditModelNotGet = !viewModelLdEditModelGet;
        }
        // !TextUtils.isEmpty(result.leaveMessage), only needed for teachers
        boolean resultLeaveMessageNotEmpty = (dirtyFlags & 0x800L) != 0 ? !TextUtils.isEmpty(resultLeaveMessage) : false;
        // CommonUtil.isTeacher() ? !TextUtils.isEmpty(result.leaveMessage) : false
        boolean rlLiuyanVisible = (dirtyFlags & 0xC2L) != 0 ? (CommonUtil.isTeacher() ? resultLeaveMessageNotEmpty : false) : false;

        // When ldEditModel is true, btnConfim and tvCount are shown, btnLiuyan is hidden and
        // etLiuyan gets 0x00020001. When it is false, the visibilities reverse and the input type
        // becomes 0. The input type is applied only when getBuildSdkInt() is at least 3.
        if ((dirtyFlags & 0xA1L) != 0) {
            ViewAdapter.visible(this.btnConfim, viewModelLdEditModelGet);
            ViewAdapter.visible(this.btnLiuyan, viewModelLdEditModelNotGet);
            ViewAdapter.visible(this.tvCount, viewModelLdEditModelGet);
            if(getBuildSdkInt() >= 3) {
                this.etLiuyan.setInputType(viewModelLdEditModelInputType);
            }
        }
        // rlLiuyan is visible only for a teacher with a non-empty message. A teacher with "hi"
        // shows it, a teacher with "" or null hides it, and a non-teacher always hides it.
        // etLiuyan and mboundView4 both get the same text.
        if ((dirtyFlags & 0xC2L) != 0) {
            TextViewBindingAdapter.setText(this.etLiuyan, resultLeaveMessage);
            TextViewBindingAdapter.setText(this.mboundView4, resultLeaveMessage);
            ViewAdapter.visible(this.rlLiuyan, rlLiuyanVisible);
            TextViewBindingAdapter.setText(this.tvCount, tvCountResourcesGetStringEditTextNumResultLeaveMessageLength);
        }
        // Runs only on a full refresh. The text watchers that feed the inverse listeners are
        // installed once here. mboundView5 follows CommonUtil.isStudent() as read at that moment
        // and is not updated later.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etLiuyan, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etLiuyanTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, boundText4TextAttrChanged);
            ViewAdapter.visible(this.mboundView5, CommonUtil.isStudent());
        }
        // llBack and the prepare include always receive the current clickEvent together.
        if ((dirtyFlags & 0x90L) != 0) {
            ViewAdapter.setDelayClick(this.llBack, clickEventOnBackListener);
            this.prepare.setClickEvent(clickEvent);
        }
        // rlTime receives the whole result object on a full refresh or when result is replaced,
        // but not on changes to leaveMessage alone.
        if ((dirtyFlags & 0x82L) != 0) {
            this.rlTime.setItem(result);
        }
        // The included bindings run after this one has pushed their new variables, so they render
        // the current result and clickEvent.
        executeBindingsOn(rlTime);
        executeBindingsOn(prepare);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melveren.feature_course.databinding.clicks.CourseClickEvent value;
        /**
         * setValue returns this only for a non-null handler, so no view is given a listener whose
         * onClick would call onBack on null.
         */
        public OnClickListenerImpl setValue(com.melveren.feature_course.databinding.clicks.CourseClickEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to CourseClickEvent.onBack.
            this.value.onBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ldEditModel
        flag 1 (0x2L): result
        flag 2 (0x4L): prepare
        flag 3 (0x8L): rlTime
        flag 4 (0x10L): clickEvent
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): result.leaveMessage
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.ldEditModel.get() is false
        flag 9 (0x200L): viewModel.ldEditModel.get() is true
        flag 10 (0x400L): com.example.commonlib.utils.CommonUtil.isTeacher() is false
        flag 11 (0x800L): com.example.commonlib.utils.CommonUtil.isTeacher() is true
    flag mapping end*/
}
