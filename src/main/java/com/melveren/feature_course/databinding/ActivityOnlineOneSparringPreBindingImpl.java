/*
 * Binds a GsonSparringPrepareBean, a CourseClickEvent and an OnlineOneSparringPreVM to a screen
 * with a leave-message editor, confirm and message buttons, a character counter and four included
 * sub-bindings. Setters and change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and recomputes just the view values whose
 * inputs changed. The view model's ldEditModel flag switches between edit mode and read mode,
 * while the user's role from CommonUtil and the bean's mainCourse and leaveMessage fields decide
 * which panels show. Text changed in etLiuyan or mboundView3 flows back into the bean through two
 * inverse listeners.
 */
package com.melveren.feature_course.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.example.commonlib.R;
import com.example.commonlib.utils.CommonUtil;
import com.melveren.feature_course.BR;
import com.melveren.feature_course.databinding.adapter.ViewAdapter;
import com.melveren.feature_course.databinding.clicks.CourseClickEvent;
import com.melveren.feature_course.http.bean.GsonMainCourseReviewBean;
import com.melveren.feature_course.http.bean.GsonSparringPrepareBean;
import com.melveren.feature_course.viewmodel.prepare.OnlineOneSparringPreVM;

public class ActivityOnlineOneSparringPreBindingImpl extends ActivityOnlineOneSparringPreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized for 13 bound views, the same count passed to mapBindings, so binding
        // slots 0 through 12 are valid.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // View index 0 holds top_view_black1 as slot 9, and view index 1 holds the three course
        // layouts as slots 10, 11 and 12. These match the casts in the private constructor, so the
        // two must change together.
        sIncludes.setIncludes(0, 
            new String[] {"top_view_black1"},
            new int[] {9},
            new int[] {R.layout.top_view_black1});
        sIncludes.setIncludes(1, 
            new String[] {"layout_peilian_top", "include_before_class_prepare", "include_main_course_review"},
            new int[] {10, 11, 12},
            new int[] {com.melveren.feature_course.R.layout.layout_peilian_top, com.melveren.feature_course.R.layout.include_before_class_prepare, com.melveren.feature_course.R.layout.include_main_course_review});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener etLiuyanandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etLiuyan's text changes once its watcher is attached, and copies the text into
        // mResult.leaveMessage. With no bean bound the edit is dropped, and the listener itself
        // sets no dirty bit.
        @Override
        public void onChange() {
            // Inverse of result.leaveMessage
            //         is result.setLeaveMessage((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLiuyan);
            // result
            GsonSparringPrepareBean result = mResult;
            // result != null
            boolean resultJavaLangObjectNull = false;



            resultJavaLangObjectNull = (result) != (null);
            if (resultJavaLangObjectNull) {




                result.setLeaveMessage(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Does the same write-back for mboundView3, so both views feed the one leaveMessage field
        // and whichever changed last wins.
        @Override
        public void onChange() {
            // Inverse of result.leaveMessage
            //         is result.setLeaveMessage((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // result
            GsonSparringPrepareBean result = mResult;
            // result != null
            boolean resultJavaLangObjectNull = false;



            resultJavaLangObjectNull = (result) != (null);
            if (resultJavaLangObjectNull) {




                result.setLeaveMessage(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /* flag mapping
        flag 0 (0x1L): vmodel.ldEditModel
        flag 1 (0x2L): userInfo
        flag 2 (0x4L): prepare
        flag 3 (0x8L): topBar
        flag 4 (0x10L): mainCourseView
        flag 5 (0x20L): result.mainCourseInfo
        flag 6 (0x40L): result
        flag 7 (0x80L): clickEvent
        flag 8 (0x100L): vmodel
        flag 9 (0x200L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root using the include table and fills a 13-slot array, which the
     * private constructor casts into named fields.
     */
    public ActivityOnlineOneSparringPreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityOnlineOneSparringPreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the number of observable slots, 0 to 5, handled in onFieldChange. Slot n
        // corresponds to bit 1<<n in the flag map.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[5]
            , (com.example.commonlib.view.ForbidEmojiEditText) bindings[6]
            , (com.melveren.feature_course.databinding.IncludeMainCourseReviewBinding) bindings[12]
            , (com.melveren.feature_course.databinding.IncludeBeforeClassPrepareBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (com.example.commonlib.databinding.TopViewBlack1Binding) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.melveren.feature_course.databinding.LayoutPeilianTopBinding) bindings[10]
            );
        // Each bound view's tag is cleared after mapping. Each included binding is registered as
        // contained so that its changes can reach this binding.
        this.btnConfim.setTag(null);
        this.btnLiuyan.setTag(null);
        this.etLiuyan.setTag(null);
        setContainedBinding(this.mainCourseView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.prepare);
        this.rlLiuyan.setTag(null);
        setContainedBinding(this.topBar);
        this.tvCount.setTag(null);
        setContainedBinding(this.userInfo);
        setRootTag(root);
        // The field starts at -1, but this replaces it with the lone invalidate-all bit, so the
        // first executeBindings sets every view and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x200 rather than OR-ing is enough, because every branch in
                // executeBindings tests a mask that contains it.
                mDirtyFlags = 0x200L;
        }
        // Included bindings keep their own dirty state apart from mDirtyFlags, so each has to be
        // invalidated separately.
        topBar.invalidateAll();
        userInfo.invalidateAll();
        prepare.invalidateAll();
        mainCourseView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any bit of this binding is set or any included binding still
            // has work. The checks stop at the first hit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        if (userInfo.hasPendingBindings()) {
            return true;
        }
        if (prepare.hasPendingBindings()) {
            return true;
        }
        if (mainCourseView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so callers can tell the value was
        // ignored. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.result == variableId) {
            setResult((com.melveren.feature_course.http.bean.GsonSparringPrepareBean) variable);
        }
        else if (BR.clickEvent == variableId) {
            setClickEvent((com.melveren.feature_course.databinding.clicks.CourseClickEvent) variable);
        }
        else if (BR.vmodel == variableId) {
            setVmodel((com.melveren.feature_course.viewmodel.prepare.OnlineOneSparringPreVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable com.melveren.feature_course.http.bean.GsonSparringPrepareBean Result) {
        this.mResult = Result;
        synchronized(this) {
            // Bit 0x40 marks result. requestRebind schedules executeBindings rather than running
            // it now, so several setters in a row cost one pass.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.result);
        super.requestRebind();
    }
    @Override
    public void setClickEvent(@Nullable com.melveren.feature_course.databinding.clicks.CourseClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            // Same pattern with bit 0x80 for the click handler.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }
    @Override
    public void setVmodel(@Nullable com.melveren.feature_course.viewmodel.prepare.OnlineOneSparringPreVM Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            // Same pattern with bit 0x100 for the view model.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded to each include so that LiveData inside them follows the same
        // lifecycle.
        topBar.setLifecycleOwner(lifecycleOwner);
        userInfo.setLifecycleOwner(lifecycleOwner);
        prepare.setLifecycleOwner(lifecycleOwner);
        mainCourseView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 (vmodel.ldEditModel) sets 0x1 and slot 5 (result.mainCourseInfo) sets 0x20. A
        // true return makes the base class request a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelLdEditModel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeUserInfo((com.melveren.feature_course.databinding.LayoutPeilianTopBinding) object, fieldId);
            case 2 :
                return onChangePrepare((com.melveren.feature_course.databinding.IncludeBeforeClassPrepareBinding) object, fieldId);
            case 3 :
                return onChangeTopBar((com.example.commonlib.databinding.TopViewBlack1Binding) object, fieldId);
            case 4 :
                return onChangeMainCourseView((com.melveren.feature_course.databinding.IncludeMainCourseReviewBinding) object, fieldId);
            case 5 :
                return onChangeResultMainCourseInfo((com.melveren.feature_course.http.bean.GsonMainCourseReviewBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelLdEditModel(androidx.databinding.ObservableBoolean VmodelLdEditModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the slot dirty. A change reported for any
        // single property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfo(com.melveren.feature_course.databinding.LayoutPeilianTopBinding UserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
    private boolean onChangeTopBar(com.example.commonlib.databinding.TopViewBlack1Binding TopBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainCourseView(com.melveren.feature_course.databinding.IncludeMainCourseReviewBinding MainCourseView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultMainCourseInfo(com.melveren.feature_course.http.bean.GsonMainCourseReviewBean ResultMainCourseInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // updated then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals so the whole pass works from one snapshot even if a
        // setter runs meanwhile.
        GsonSparringPrepareBean result = mResult;
        CourseClickEvent clickEvent = mClickEvent;
        ObservableBoolean vmodelLdEditModel = null;
        java.lang.Boolean resultIsMainCourse = null;
        OnlineOneSparringPreVM vmodel = mVmodel;
        GsonMainCourseReviewBean resultMainCourseInfo = null;
        java.lang.String resultLeaveMessage = null;
        java.lang.CharSequence tvCountTextResources = null;
        int resultLeaveMessageLength = 0;
        boolean vmodelLdEditModelGet = false;
        boolean vmodelLdEditModelNotGet = false;
        int etLiuyanInputType = 0;
        boolean resultNotMainCourse = false;
        boolean resultHasLeaveMessage = false;
        boolean roleIsStudentNotMainCourse = false;
        boolean roleIsTeacherHasLeaveMessage = false;
        boolean rlLiuyanVisible = false;

        // 0x260 is invalidate-all, result or result.mainCourseInfo. For example, a mainCourseInfo
        // change alone (0x20) re-reads the course info without recomputing the leave-message text.
        if ((dirtyFlags & 0x260L) != 0) {
            // 0x240 is invalidate-all or a new result. A message "hello" formats length 5 into
            // edit_text_num, and a null bean or null message formats 0.
            if ((dirtyFlags & 0x240L) != 0) {

                    if (result != null) {
                        // read result.leaveMessage
                        resultLeaveMessage = result.getLeaveMessage();
                    }

                // read (result.leaveMessage != null) ? (result.leaveMessage.length()) : (0)
                resultLeaveMessageLength = ((resultLeaveMessage != null) ? (resultLeaveMessage.length()) : (0));
                // read tvCount.getResources().getString(R.string.edit_text_num, resultLeaveMessageLength)
                tvCountTextResources = tvCount.getResources().getString(com.melveren.feature_course.R.string.edit_text_num, resultLeaveMessageLength);
            }

                if (result != null) {
                    // read result.mainCourseInfo
                    resultMainCourseInfo = result.getMainCourseInfo();
                }
                // Moves slot 5 onto the current mainCourseInfo so its whole-object changes set bit
                // 0x20. Passing null drops the registration.
                updateRegistration(5, resultMainCourseInfo);
        }

        // Bits above 0x200 live only in this pass and record the role. 0x8000 marks a student and
        // 0x20000 a teacher, and they gate the later reads of mainCourse and of leaveMessage
        // emptiness.
        if ((dirtyFlags & 0x240L) != 0) {
            if (CommonUtil.isStudent()) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
            if (CommonUtil.isTeacher()) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }

        // 0x301 is invalidate-all, vmodel or vmodel.ldEditModel.
        if ((dirtyFlags & 0x301L) != 0) {

                if (vmodel != null) {
                    // read vmodel.ldEditModel
                    vmodelLdEditModel = vmodel.getLdEditModel();
                }
                // Slot 0 follows the current ldEditModel so that flipping it reaches
                // onChangeVmodelLdEditModel. A null view model leaves edit mode false.
                updateRegistration(0, vmodelLdEditModel);

                if (vmodelLdEditModel != null) {
                    // read vmodel.ldEditModel.get()
                    vmodelLdEditModelGet = vmodelLdEditModel.get();
                }
            // In edit mode etLiuyan gets multi-line text input. Otherwise its input type is 0,
            // which takes no keyboard input.
            if(vmodelLdEditModelGet) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }

            // read vmodel.ldEditModel.get() ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE : 0
            etLiuyanInputType = ((vmodelLdEditModelGet) ? (android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE) : (0));
            // read !vmodel.ldEditModel.get()
            vmodelLdEditModelNotGet = !vmodelLdEditModelGet;
        }

        // This runs for students only. A missing bean or a null mainCourse unboxes to false, so it
        // counts as not a main course.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (result != null) {
                    // read result.mainCourse
                    resultIsMainCourse = result.isMainCourse();
                }

                // read !(result.mainCourse)
                resultNotMainCourse = !ViewDataBinding.safeUnbox(resultIsMainCourse);
        }

        // This runs for teachers only. Both a null message and an empty message count as having no
        // message.
        if ((dirtyFlags & 0x20000L) != 0) {

                // read !TextUtils.isEmpty(result.leaveMessage)
                resultHasLeaveMessage = !TextUtils.isEmpty(resultLeaveMessage);
        }

        // Example: a teacher on a non-main course with message "ok" gets
        // roleIsTeacherHasLeaveMessage true, then bit 0x800, then rlLiuyanVisible true. A student
        // never sees rlLiuyan, but sees mboundView4 when the course is not a main course.
        if ((dirtyFlags & 0x240L) != 0) {

                // read (CommonUtil.isStudent()) ? (!(result.mainCourse)) : (false)
                roleIsStudentNotMainCourse = ((CommonUtil.isStudent()) ? (resultNotMainCourse) : (false));

                // read (CommonUtil.isTeacher()) ? (!TextUtils.isEmpty(result.leaveMessage)) : (false)
                roleIsTeacherHasLeaveMessage = ((CommonUtil.isTeacher()) ? (resultHasLeaveMessage) : (false));
            if(roleIsTeacherHasLeaveMessage) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }

        // mainCourse is read again here because the student-only branch above skips it for a
        // teacher.
        if ((dirtyFlags & 0x800L) != 0) {

                if (result != null) {
                    // read result.mainCourse
                    resultIsMainCourse = result.isMainCourse();
                }

                // read !(result.mainCourse)
                resultNotMainCourse = !ViewDataBinding.safeUnbox(resultIsMainCourse);
        }

        if ((dirtyFlags & 0x240L) != 0) {

                // read (CommonUtil.isTeacher()) && (!TextUtils.isEmpty(result.leaveMessage)) ? (!(result.mainCourse)) : (false)
                rlLiuyanVisible = ((roleIsTeacherHasLeaveMessage) ? (resultNotMainCourse) : (false));
        }

        // Edit mode shows the confirm button and the counter and hides the message button. Read
        // mode does the reverse.
        if ((dirtyFlags & 0x301L) != 0) {

                ViewAdapter.visible(this.btnConfim, vmodelLdEditModelGet);
                ViewAdapter.visible(this.btnLiuyan, vmodelLdEditModelNotGet);
                ViewAdapter.visible(this.tvCount, vmodelLdEditModelGet);

                // setInputType is applied only when the build SDK level is 3 or higher.
                if(getBuildSdkInt() >= 3) {

                        this.etLiuyan.setInputType(etLiuyanInputType);
                }
        }
        // The same leaveMessage goes to both text views, while the included top bar and user info
        // receive the whole bean.
        if ((dirtyFlags & 0x240L) != 0) {

                TextViewBindingAdapter.setText(this.etLiuyan, resultLeaveMessage);
                TextViewBindingAdapter.setText(this.mboundView3, resultLeaveMessage);
                ViewAdapter.visible(this.mboundView4, roleIsStudentNotMainCourse);
                ViewAdapter.visible(this.rlLiuyan, rlLiuyanVisible);
                this.topBar.setActionbar(result);
                TextViewBindingAdapter.setText(this.tvCount, tvCountTextResources);
                this.userInfo.setItem(result);
        }
        // Text watchers are attached only when invalidate-all is set, which the constructor
        // guarantees for the first pass. Ordinary rebinds do not stack more watchers.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLiuyan, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLiuyanandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        // The main course review also refreshes when only mainCourseInfo changed (0x20).
        if ((dirtyFlags & 0x260L) != 0) {

            this.mainCourseView.setMainCourseReview(resultMainCourseInfo);
        }
        // 0x280 is invalidate-all or a new click handler, which the prepare and top bar includes
        // share.
        if ((dirtyFlags & 0x280L) != 0) {

            this.prepare.setClickEvent(clickEvent);
            this.topBar.setClickEvent(clickEvent);
        }
        // Included bindings run their own pending work last, after they have received the new
        // values set above.
        executeBindingsOn(topBar);
        executeBindingsOn(userInfo);
        executeBindingsOn(prepare);
        executeBindingsOn(mainCourseView);
    }
}
