/*
 * Implements the binding for activity_offline_one_main. It maps the inflated views into fields,
 * keeps a bit set of stale inputs, and applies item, evaluate and clickEvent to the views in
 * executeBindings. Setters and change callbacks only set dirty bits and request a rebind;
 * executeBindings later snapshots and clears the bits under the object lock and runs only the
 * blocks whose masks match. Two inverse listeners carry user edits back: the class-name field
 * calls item.setName, and the evaluate view calls setEvaluate. The five included bindings get the
 * item or the click event from here and are invalidated, queried and executed together with this
 * one.
 */
package com.melveren.feature_course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.melveren.feature_course.BR;
import com.melveren.feature_course.databinding.adapter.ViewAdapter;

public class ActivityOfflineOneMainBindingImpl extends ActivityOfflineOneMainBinding  {

    /**
     * sIncludes and sViewsWithIds tell mapBindings where each of the 35 binding slots lives. Slots
     * 10 to 14 are the included layouts inside slot 3, and slots 15 to 34 are views that are found
     * only by their id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // The three parallel arrays line up by position, so layout_peilian_top fills slot 10 and
        // provider_teacher_comment_record fills slot 14. Reordering one array without the others
        // would put the wrong layout into a field.
        sIncludes.setIncludes(3, 
            new String[] {"layout_peilian_top", "provider_offline_previous_course", "provider_offline_new_course", "provider_class_video", "provider_teacher_comment_record"},
            new int[] {10, 11, 12, 13, 14},
            new int[] {com.melveren.feature_course.R.layout.layout_peilian_top, com.melveren.feature_course.R.layout.provider_offline_previous_course, com.melveren.feature_course.R.layout.provider_offline_new_course, com.melveren.feature_course.R.layout.provider_class_video, com.melveren.feature_course.R.layout.provider_teacher_comment_record});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.melveren.feature_course.R.id.rl_top, 15);
        sViewsWithIds.put(com.melveren.feature_course.R.id.ll_back, 16);
        sViewsWithIds.put(com.melveren.feature_course.R.id.iv_back, 17);
        sViewsWithIds.put(com.melveren.feature_course.R.id.sl_main, 18);
        sViewsWithIds.put(com.melveren.feature_course.R.id.tstep2, 19);
        sViewsWithIds.put(com.melveren.feature_course.R.id.tstep2value, 20);
        sViewsWithIds.put(com.melveren.feature_course.R.id.importqupu, 21);
        sViewsWithIds.put(com.melveren.feature_course.R.id.tstep3, 22);
        sViewsWithIds.put(com.melveren.feature_course.R.id.classtitle, 23);
        sViewsWithIds.put(com.melveren.feature_course.R.id.ll_task, 24);
        sViewsWithIds.put(com.melveren.feature_course.R.id.list_task, 25);
        sViewsWithIds.put(com.melveren.feature_course.R.id.ll_1, 26);
        sViewsWithIds.put(com.melveren.feature_course.R.id.tv_start_lianqin, 27);
        sViewsWithIds.put(com.melveren.feature_course.R.id.tv_end_lianqin, 28);
        sViewsWithIds.put(com.melveren.feature_course.R.id.ll_2, 29);
        sViewsWithIds.put(com.melveren.feature_course.R.id.list_task_time, 30);
        sViewsWithIds.put(com.melveren.feature_course.R.id.ll_next_couse, 31);
        sViewsWithIds.put(com.melveren.feature_course.R.id.list_course, 32);
        sViewsWithIds.put(com.melveren.feature_course.R.id.btn_confim, 33);
        sViewsWithIds.put(com.melveren.feature_course.R.id.popwebview, 34);
    }

    /**
     * Each listener wrapper is created on first use and then kept, so later click-event changes
     * rebind the same object instead of allocating a new one.
     */
    private OnClickListenerImpl1 mClickEventOnUploadSheetAndroidViewViewOnClickListener;

    private OnClickListenerImpl mClickEventOnClickReviewAndroidViewViewOnClickListener;

    /**
     * mboundView0, mboundView3 and mboundView4 are used only inside this class. They are the root,
     * the container of the includes, and a block whose visibility follows item.type.
     */
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView3;
    private final LinearLayout mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener etClassNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the class-name text changes. If no item is bound, the typed text is not stored
        // anywhere.
        @Override
        public void onChange() {
            // Inverse of item.name is item.setName(callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etClassName);
            // localize variables for thread safety
            com.melveren.feature_course.http.bean.GsonOfflineOneMainBean item = mItem;
            boolean itemJavaLangObjectNull = false;
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener lessonsEvaluatelessonEvaluateChanged = new InverseBindingListener() {
        // Called when the evaluation changes in LessonsEvaluateView. Going through setEvaluate
        // sets bit 0x80, so the next pass pushes the value back into the view with
        // setLessonEvaluate.
        @Override
        public void onChange() {
            // Inverse of evaluate is setEvaluate(callbackArg_0)
            com.melveren.feature_course.adapter.bean.ILessonEvaluate callbackArg_0 = com.melveren.view.LessonsEvaluateView.getEvaluate(lessonsEvaluate);
            // localize variables for thread safety
            com.melveren.feature_course.adapter.bean.ILessonEvaluate evaluate = mEvaluate;
            setEvaluate(((com.melveren.feature_course.adapter.bean.ILessonEvaluate) (callbackArg_0)));
        }
    };

    // Stale State Flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 35-slot array using the two tables above.
     * The private constructor then casts each slot to its field type.
     */
    public ActivityOfflineOneMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityOfflineOneMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable field ids, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (com.melveren.feature_course.databinding.ProviderClassVideoBinding) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (com.melveren.feature_course.databinding.ProviderTeacherCommentRecordBinding) bindings[14]
            , (com.example.commonlib.view.ForbidEmojiEditText) bindings[7]
            , (com.melveren.feature_course.databinding.LayoutPeilianTopBinding) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (com.melveren.view.LessonsEvaluateView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[24]
            , (com.melveren.feature_course.databinding.ProviderOfflineNewCourseBinding) bindings[12]
            , (android.webkit.WebView) bindings[34]
            , (com.melveren.feature_course.databinding.ProviderOfflinePreviousCourseBinding) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ScrollView) bindings[18]
            , (com.example.commonlib.view.ScrollingTextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[27]
            );
        // Clearing the tags removes the markers that mapBindings used to locate the bound views.
        // The includes are instead registered with setContainedBinding, so they are attached to
        // this binding.
        this.btnFankui.setTag(null);
        this.btnNew.setTag(null);
        setContainedBinding(this.classVideo);
        setContainedBinding(this.comment);
        this.etClassName.setTag(null);
        setContainedBinding(this.headTop);
        this.lessonsEvaluate.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.newCourse);
        setContainedBinding(this.previousCourse);
        this.rlTask.setTag(null);
        this.toolbarTitle.setTag(null);
        this.tvRight.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll forces a full first
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x200 instead of OR-ing it in is enough, because every block in
            // executeBindings tests a mask that contains 0x200. This also replaces the initial -1
            // with that single bit.
            mDirtyFlags = 0x200L;
        }
        // The includes are invalidated as well, since their own pending state is kept apart from
        // this object's flags.
        headTop.invalidateAll();
        previousCourse.invalidateAll();
        newCourse.invalidateAll();
        classVideo.invalidateAll();
        comment.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or any of the five includes still has changes that have
     * not been applied. The flags are read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headTop.hasPendingBindings()) {
            return true;
        }
        if (previousCourse.hasPendingBindings()) {
            return true;
        }
        if (newCourse.hasPendingBindings()) {
            return true;
        }
        if (classVideo.hasPendingBindings()) {
            return true;
        }
        if (comment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Generic entry point keyed by BR ids. It returns false for an id this layout does not
        // declare, so the caller can tell the variable was ignored; a value of the wrong type
        // fails at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.melveren.feature_course.http.bean.GsonOfflineOneMainBean) variable);
        }
        else if (BR.clickEvent == variableId) {
            setClickEvent((com.melveren.feature_course.databinding.clicks.CourseClickEvent) variable);
        }
        else if (BR.evaluate == variableId) {
            setEvaluate((com.melveren.feature_course.adapter.bean.ILessonEvaluate) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.melveren.feature_course.http.bean.GsonOfflineOneMainBean Item) {
        // Registers the bean under local field id 1, which onFieldChange routes to onChangeItem.
        // Bit 0x2 then reruns the visibility, include and text blocks.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Unlike the item, the click event is not registered as observable. Only a new call to this
     * setter, through bit 0x40, rebinds the listeners.
     */
    public void setClickEvent(@Nullable com.melveren.feature_course.databinding.clicks.CourseClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }
    /**
     * Bit 0x80 only drives the setLessonEvaluate call in executeBindings. The inverse listener
     * also ends up here.
     */
    public void setEvaluate(@Nullable com.melveren.feature_course.adapter.bean.ILessonEvaluate Evaluate) {
        this.mEvaluate = Evaluate;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.evaluate);
        super.requestRebind();
    }

    /**
     * Passes the same owner to every include, so their observations follow the same lifecycle as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headTop.setLifecycleOwner(lifecycleOwner);
        previousCourse.setLifecycleOwner(lifecycleOwner);
        newCourse.setLifecycleOwner(lifecycleOwner);
        classVideo.setLifecycleOwner(lifecycleOwner);
        comment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a change to the handler for that local field id. A true return means a dirty bit
        // was set and a rebind is needed; ids outside 0 to 5 return false.
        switch (localFieldId) {
            case 0 :
                return onChangePreviousCourse((com.melveren.feature_course.databinding.ProviderOfflinePreviousCourseBinding) object, fieldId);
            case 1 :
                return onChangeItem((com.melveren.feature_course.http.bean.GsonOfflineOneMainBean) object, fieldId);
            case 2 :
                return onChangeHeadTop((com.melveren.feature_course.databinding.LayoutPeilianTopBinding) object, fieldId);
            case 3 :
                return onChangeNewCourse((com.melveren.feature_course.databinding.ProviderOfflineNewCourseBinding) object, fieldId);
            case 4 :
                return onChangeComment((com.melveren.feature_course.databinding.ProviderTeacherCommentRecordBinding) object, fieldId);
            case 5 :
                return onChangeClassVideo((com.melveren.feature_course.databinding.ProviderClassVideoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each include handler marks its own bit only for a BR._all change and ignores every other
     * field id.
     */
    private boolean onChangePreviousCourse(com.melveren.feature_course.databinding.ProviderOfflinePreviousCourseBinding PreviousCourse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A full change (BR._all) sets 0x2 and reruns every block that depends on item. A BR.name
     * change sets only 0x100, which rereads just the name. Any other property id returns false.
     */
    private boolean onChangeItem(com.melveren.feature_course.http.bean.GsonOfflineOneMainBean Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeadTop(com.melveren.feature_course.databinding.LayoutPeilianTopBinding HeadTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewCourse(com.melveren.feature_course.databinding.ProviderOfflineNewCourseBinding NewCourse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComment(com.melveren.feature_course.databinding.ProviderTeacherCommentRecordBinding Comment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClassVideo(com.melveren.feature_course.databinding.ProviderClassVideoBinding ClassVideo, int fieldId) {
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
        // Bits in mDirtyFlags are 0x1 previousCourse, 0x2 item, 0x4 headTop, 0x8 newCourse, 0x10
        // comment, 0x20 classVideo, 0x40 clickEvent, 0x80 evaluate, 0x100 item.name and 0x200 full
        // refresh. Each block below tests a mask that combines its inputs with 0x200, so a full
        // refresh runs them all.
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means that a setter firing during binding
        // sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when item is null. Type 0 makes itemTypeNot2 true, while
        // isPrevTaskPiano and getShowPianoTask stay false.
        int itemType = 0;
        java.lang.String itemName = null;
        boolean itemIsPrevTaskPiano = false;
        boolean itemTypeIs2 = false;
        boolean itemGetShowPianoTask = false;
        com.melveren.feature_course.http.bean.GsonOfflineOneMainBean item = mItem;
        com.melveren.feature_course.databinding.clicks.CourseClickEvent clickEvent = mClickEvent;
        com.melveren.feature_course.adapter.bean.ILessonEvaluate evaluate = mEvaluate;
        boolean itemTypeNot2 = false;
        OnClickListenerImpl clickEventOnClickReview = null;
        OnClickListenerImpl1 clickEventOnUploadSheet = null;

        // Mask 0x302 covers item, item.name and full refresh. For example, after only a name
        // change the flags are 0x100, so the inner 0x202 block is skipped and only the name is
        // read again.
        if ((dirtyFlags & 0x302L) != 0) {
            if ((dirtyFlags & 0x202L) != 0) {
                if (item != null) {
                    // read item.isPrevTaskPiano()
                    itemIsPrevTaskPiano = item.isPrevTaskPiano();
                    // read item.type
                    itemType = item.getType();
                    // read item.getShowPianoTask()
                    itemGetShowPianoTask = item.getShowPianoTask();
                }

                // read item.type == 2
                itemTypeIs2 = (itemType) == (2);
                // read !(item.type == 2)
                itemTypeNot2 = !itemTypeIs2;
            }

            // The name is read both for a whole-item change and for a name-only change.
            if (item != null) {
                // read item.name
                itemName = item.getName();
            }
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // When clickEvent is null, both listener locals stay null, so btnNew and tvRight are
            // given a null listener.
            if (clickEvent != null) {
                // reuse the cached listener wrappers, rebound to the current click event
                OnClickListenerImpl reviewListener = this.mClickEventOnClickReviewAndroidViewViewOnClickListener;
                if (reviewListener == null) {
                    reviewListener = new OnClickListenerImpl();
                    this.mClickEventOnClickReviewAndroidViewViewOnClickListener = reviewListener;
                }
                // setValue stores the event and returns the wrapper itself, because the event is
                // non-null here.
                clickEventOnClickReview = reviewListener.setValue(clickEvent);
                OnClickListenerImpl1 uploadSheetListener = this.mClickEventOnUploadSheetAndroidViewViewOnClickListener;
                if (uploadSheetListener == null) {
                    uploadSheetListener = new OnClickListenerImpl1();
                    this.mClickEventOnUploadSheetAndroidViewViewOnClickListener = uploadSheetListener;
                }
                clickEventOnUploadSheet = uploadSheetListener.setValue(clickEvent);
            }
        }
        // Example: an item with type 2 passes false to ViewAdapter.visible for lessonsEvaluate,
        // mboundView4 and the previousCourse root. btnFankui follows isPrevTaskPiano, and rlTask
        // follows getShowPianoTask.
        if ((dirtyFlags & 0x202L) != 0) {
            ViewAdapter.visible(this.btnFankui, itemIsPrevTaskPiano);
            // The same bean goes to four includes, which bind their own views from it when
            // executeBindingsOn runs below.
            this.comment.setComment(item);
            this.headTop.setItem(item);
            ViewAdapter.visible(this.lessonsEvaluate, itemTypeNot2);
            ViewAdapter.visible(this.mboundView4, itemTypeNot2);
            this.newCourse.setNewCourse(item);
            ViewAdapter.visible(this.previousCourse.getRoot(), itemTypeNot2);
            this.previousCourse.setPreCourse(item);
            ViewAdapter.visible(this.rlTask, itemGetShowPianoTask);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // btnNew delegates to onUploadSheet and tvRight to onClickReview, both through
            // ViewAdapter.setDelayClick. The classVideo and newCourse includes get the event
            // itself.
            ViewAdapter.setDelayClick(this.btnNew, clickEventOnUploadSheet);
            this.classVideo.setClickEvent(clickEvent);
            this.newCourse.setClickEvent(clickEvent);
            ViewAdapter.setDelayClick(this.tvRight, clickEventOnClickReview);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // The same name fills both the editable field and the toolbar title. So an edit that
            // the bean reports as a BR.name change also updates the title on the next pass.
            TextViewBindingAdapter.setText(this.etClassName, itemName);
            TextViewBindingAdapter.setText(this.toolbarTitle, itemName);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The text watcher and the evaluate listener are attached only on a full refresh. This
            // installs them once on the first bind rather than on every change.
            TextViewBindingAdapter.setTextWatcher(this.etClassName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etClassNameandroidTextAttrChanged);
            com.melveren.view.LessonsEvaluateView.setLessonEvaluateChanged(this.lessonsEvaluate, lessonsEvaluatelessonEvaluateChanged);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // Runs for a new evaluate or a full refresh and passes the current value, which may be
            // null, to the view.
            com.melveren.view.LessonsEvaluateView.setLessonEvaluate(this.lessonsEvaluate, evaluate, true);
        }
        // The includes run last, after this pass has given them the new item and click event, so
        // they apply those values in the same frame.
        executeBindingsOn(headTop);
        executeBindingsOn(previousCourse);
        executeBindingsOn(newCourse);
        executeBindingsOn(classVideo);
        executeBindingsOn(comment);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the event that clicks are passed to. setValue returns null for a null event, so
         * its result can be handed to a view directly as "no listener".
         */
        private com.melveren.feature_course.databinding.clicks.CourseClickEvent value;
        public OnClickListenerImpl setValue(com.melveren.feature_course.databinding.clicks.CourseClickEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onClickReview on the stored event; this relies on setValue having last been
            // called with a non-null value.
            this.value.onClickReview(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melveren.feature_course.databinding.clicks.CourseClickEvent value;
        /**
         * Same pattern as OnClickListenerImpl, but clicks go to onUploadSheet.
         */
        public OnClickListenerImpl1 setValue(com.melveren.feature_course.databinding.clicks.CourseClickEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUploadSheet(arg0); 
        }
    }
}
