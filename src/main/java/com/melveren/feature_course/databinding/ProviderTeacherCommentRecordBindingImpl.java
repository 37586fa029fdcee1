/*
 * Binds a teacher-comment record layout to an ITeacherComment and a RecordVM through androidx data
 * binding. Setters and change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, then updates only the views whose masks
 * they hit. The comment, viewModel.RecordTimeStr and viewModel.ldRecordStatus are observed under
 * local field ids 1, 0 and 2. Text typed into tvJianyi flows back into the comment through an
 * inverse listener, and three reusable click listeners forward ivReset, ivDelete and ivRecord
 * clicks to the view model.
 */
package com.melveren.feature_course.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveren.feature_course.BR;
import com.melveren.feature_course.R;

public class ProviderTeacherCommentRecordBindingImpl extends ProviderTeacherCommentRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions are mapped to slots 8 to 11 of the
        // 12-entry bindings array; the other slots are found through binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv1_useless, 8);
        sViewsWithIds.put(R.id.tv_reset, 9);
        sViewsWithIds.put(R.id.tv_delete, 10);
        sViewsWithIds.put(R.id.line_useless, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRootView;
    // variables
    private OnClickListenerImpl mViewModelResetAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelDeleteAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelStartAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvJianyiandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when tvJianyi's text changes; with no comment bound the edit is not stored
        // anywhere.
        @Override
        public void onChange() {
            // Inverse of comment.teacherComment
            //         is comment.setTeacherComment((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvJianyi);
            // comment
            com.melveren.feature_course.databinding.bean.ITeacherComment comment = mComment;
            // comment != null
            boolean commentJavaLangObjectNull = (comment) != (null);
            if (commentJavaLangObjectNull) {
                comment.setTeacherComment(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts with every bit set, so a binding is already pending before the constructor's
     * invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public ProviderTeacherCommentRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ProviderTeacherCommentRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 3 is the number of observable local fields (ids 0 to 2) used by updateRegistration; each
        // cast must match the view type at that index of the layout.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.example.commonlib.view.ForbidEmojiEditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing the tags after mapping removes the binding markers that mapBindings used to
        // find these views.
        this.gDelete.setTag(null);
        this.gReset.setTag(null);
        this.ivDelete.setTag(null);
        this.ivRecord.setTag(null);
        this.ivReset.setTag(null);
        this.boundRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRootView.setTag(null);
        this.tvJianyi.setTag(null);
        this.tvRecordTime.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to set every view, since 0x40 is part of every mask
        // checked there.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any other bits, which loses nothing: 0x40
                // alone already selects every branch of executeBindings, for example mask 0x62 for
                // the comment text.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, pending work means any non-zero dirty bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so callers can tell the variable
        // was ignored.
        boolean variableSet = true;
        if (BR.comment == variableId) {
            setComment((com.melveren.feature_course.databinding.bean.ITeacherComment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.melveren.feature_course.viewmodel.RecordVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComment(@Nullable com.melveren.feature_course.databinding.bean.ITeacherComment Comment) {
        // Registers the new comment as observable field 1, replacing any earlier one, so its
        // property changes reach onChangeComment.
        updateRegistration(1, Comment);
        this.mComment = Comment;
        synchronized(this) {
            // 0x2 hits masks 0x7a, 0x5a and 0x62, so the next pass rereads audioPath and
            // teacherComment and refreshes the group visibility and tvJianyi.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.melveren.feature_course.viewmodel.RecordVM ViewModel) {
        // The view model itself is not registered for changes; only its RecordTimeStr and
        // ldRecordStatus fields are, inside executeBindings. 0x8 reaches the listener, time,
        // status and visibility masks.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration; the return value tells the
        // framework whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecordTimeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeComment((com.melveren.feature_course.databinding.bean.ITeacherComment) object, fieldId);
            case 2 :
                return onChangeViewModelLdRecordStatus((androidx.databinding.ObservableField<com.melveren.feature_course.databinding.bean.RecordState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecordTimeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelRecordTimeStr, int fieldId) {
        // An ObservableField reports its changes as BR._all; 0x1 only falls in masks 0x4d and
        // 0x49, so only tvRecordTime's text is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComment(com.melveren.feature_course.databinding.bean.ITeacherComment Comment, int fieldId) {
        // _all means the whole comment changed. audioPath (0x10) only refreshes the delete/reset
        // visibility, and teacherComment (0x20) only refreshes the tvJianyi text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.audioPath) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.teacherComment) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLdRecordStatus(androidx.databinding.ObservableField<com.melveren.feature_course.databinding.bean.RecordState> ViewModelLdRecordStatus, int fieldId) {
        // 0x4 only falls in masks 0x4d and 0x4c, so only setRecordView reruns.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes that arrive while views are being updated
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentAudioPath = null;
        com.melveren.feature_course.databinding.bean.ITeacherComment comment = mComment;
        java.lang.String viewModelLocalpath = null;
        boolean commentAudioPathNotEmpty = false;
        androidx.databinding.ObservableField<com.melveren.feature_course.databinding.bean.RecordState> viewModelLdRecordStatus = null;
        boolean viewModelLocalpathNotEmpty = false;
        com.melveren.feature_course.databinding.bean.RecordState viewModelLdRecordStatusGet = null;
        java.lang.String commentTeacherComment = null;
        com.melveren.feature_course.viewmodel.RecordVM viewModel = mViewModel;
        OnClickListenerImpl viewViewOnClickListenerViewModelResetAndroidViewView = null;
        boolean showEditActions = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelRecordTimeStr = null;
        OnClickListenerImpl1 viewViewOnClickListenerViewModelDeleteAndroidViewView = null;
        java.lang.String viewModelRecordTimeStrGet = null;
        OnClickListenerImpl2 viewViewOnClickListenerViewModelStartAndroidViewView = null;

        if ((dirtyFlags & 0x7aL) != 0) {


            // 0x5a covers comment, viewModel, audioPath and rebind-all; a null comment counts as
            // an empty path.
            if ((dirtyFlags & 0x5aL) != 0) {
                    // read comment.audioPath
                    commentAudioPath = ((comment != null) ? comment.getAudioPath() : null);


                    // read !TextUtils.isEmpty(comment.audioPath)
                    commentAudioPathNotEmpty = !android.text.TextUtils.isEmpty(commentAudioPath);
                if((dirtyFlags & 0x5aL) != 0) {
                    // Bits 0x100 and 0x80 live only in this local copy; 0x80 makes the localpath
                    // read below run only when the comment's path is empty.
                    if(commentAudioPathNotEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (comment != null) {
                        // read comment.teacherComment
                        commentTeacherComment = comment.getTeacherComment();
                    }
            }
        }
        if ((dirtyFlags & 0x4dL) != 0) {


            if ((dirtyFlags & 0x48L) != 0) {

                    // Listener instances are created once and reused, with only their target view
                    // model swapped; with a null view model the three listeners passed on stay
                    // null.
                    if (viewModel != null) {
                        // read viewModel::reset
                        viewViewOnClickListenerViewModelResetAndroidViewView = (((mViewModelResetAndroidViewViewOnClickListener == null) ? (mViewModelResetAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelResetAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::delete
                        viewViewOnClickListenerViewModelDeleteAndroidViewView = (((mViewModelDeleteAndroidViewViewOnClickListener == null) ? (mViewModelDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelDeleteAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::start
                        viewViewOnClickListenerViewModelStartAndroidViewView = (((mViewModelStartAndroidViewViewOnClickListener == null) ? (mViewModelStartAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelStartAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.RecordTimeStr
                        viewModelRecordTimeStr = viewModel.getRecordTimeStr();
                    }
                    // Registering on each pass moves observation to the current view model's
                    // field; passing null drops the old registration.
                    updateRegistration(0, viewModelRecordTimeStr);


                    if (viewModelRecordTimeStr != null) {
                        // read viewModel.RecordTimeStr.get()
                        viewModelRecordTimeStrGet = viewModelRecordTimeStr.get();
                    }
            }
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ldRecordStatus
                        viewModelLdRecordStatus = viewModel.getLdRecordStatus();
                    }
                    updateRegistration(2, viewModelLdRecordStatus);


                    if (viewModelLdRecordStatus != null) {
                        // read viewModel.ldRecordStatus.get()
                        viewModelLdRecordStatusGet = viewModelLdRecordStatus.get();
                    }
            }
        }
        // Example: an empty audioPath sets 0x80, so localpath decides visibility; a non-empty
        // audioPath skips this read and shows the actions directly.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.localpath
                    viewModelLocalpath = viewModel.getLocalpath();
                }


                // read !TextUtils.isEmpty(viewModel.localpath)
                viewModelLocalpathNotEmpty = !android.text.TextUtils.isEmpty(viewModelLocalpath);
        }

        if ((dirtyFlags & 0x5aL) != 0) {

                // delete and reset are shown when the comment has an audio path or the view model has a local path
                showEditActions = ((commentAudioPathNotEmpty) ? (true) : (viewModelLocalpathNotEmpty));
        }
        // batch finished
        if ((dirtyFlags & 0x48L) != 0) {

            // Runs only under 0x48, so clicks are rewired when the view model changes or on a full
            // rebind.
            com.melveren.feature_course.databinding.adapter.ViewAdapter.setDelayClick(this.ivDelete, viewViewOnClickListenerViewModelDeleteAndroidViewView);
            com.melveren.feature_course.databinding.adapter.ViewAdapter.setDelayClick(this.ivRecord, viewViewOnClickListenerViewModelStartAndroidViewView);
            com.melveren.feature_course.databinding.adapter.ViewAdapter.setDelayClick(this.ivReset, viewViewOnClickListenerViewModelResetAndroidViewView);
        }
        if ((dirtyFlags & 0x5aL) != 0) {

            // Both groups share one value, so the delete and reset controls always appear or hide
            // together.
            com.melveren.feature_course.databinding.adapter.ViewAdapter.visible(this.gDelete, showEditActions);
            com.melveren.feature_course.databinding.adapter.ViewAdapter.visible(this.gReset, showEditActions);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            com.melveren.feature_course.databinding.adapter.ViewAdapter.setRecordView(this.boundRootView, viewModelLdRecordStatusGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJianyi, commentTeacherComment);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only on a full rebind: it hooks the inverse listener to tvJianyi, so typed text
            // is written back to the comment.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvJianyi, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvJianyiandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecordTime, viewModelRecordTimeStrGet);
        }
    }

    /**
     * setValue returns null rather than itself for a null view model; onClick forwards the clicked
     * view to RecordVM.reset.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melveren.feature_course.viewmodel.RecordVM value;
        public OnClickListenerImpl setValue(com.melveren.feature_course.viewmodel.RecordVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.reset(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to RecordVM.delete.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melveren.feature_course.viewmodel.RecordVM value;
        public OnClickListenerImpl1 setValue(com.melveren.feature_course.viewmodel.RecordVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.delete(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to RecordVM.start.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.melveren.feature_course.viewmodel.RecordVM value;
        public OnClickListenerImpl2 setValue(com.melveren.feature_course.viewmodel.RecordVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.start(arg0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.RecordTimeStr
        flag 1 (0x2L): comment
        flag 2 (0x4L): viewModel.ldRecordStatus
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): comment.audioPath
        flag 5 (0x20L): comment.teacherComment
        flag 6 (0x40L): rebind all
        flag 7 (0x80L): TextUtils.isEmpty(comment.audioPath)
        flag 8 (0x100L): !TextUtils.isEmpty(comment.audioPath)
    flag mapping end*/
}
