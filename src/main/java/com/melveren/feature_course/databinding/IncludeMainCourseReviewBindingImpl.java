/*
 * Fills a course-review section from an IMainCourseReview and a Boolean flag, and drives four
 * included layout bindings. Setters and change callbacks set bits in mDirtyFlags. executeBindings
 * snapshots and clears those bits, calls only the getters the set bits require, updates the views
 * and nested bindings, then runs each nested binding's own pass. The comment object returned by
 * the review is observed as local field 2. invalidateAll, hasPendingBindings and setLifecycleOwner
 * are each forwarded to all four nested bindings so they stay in step with this one.
 */
package com.melveren.feature_course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melveren.feature_course.BR;
import com.melveren.feature_course.R;
import com.melveren.feature_course.databinding.adapter.ViewAdapter;
import com.melveren.feature_course.databinding.bean.IMainCourseReview;
import com.melveren.feature_course.databinding.bean.ITeacherComment;

public class IncludeMainCourseReviewBindingImpl extends IncludeMainCourseReviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Thirteen slots. The root LinearLayout in slot 0 holds four includes, placed in slots 4 to 7
    // in the order of the name and layout arrays.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, 
        new String[] {"provider_offline_previous_course", "provider_offline_new_course", "provider_class_video", "provider_teacher_comment_play"},
        new int[] {4, 5, 6, 7},
        new int[] {R.layout.provider_offline_previous_course,
            R.layout.provider_offline_new_course,
            R.layout.provider_class_video,
            R.layout.provider_teacher_comment_play});
    // Views found by id take slots 8 to 12. Slots 1 to 3 (mboundView1, mboundView2, rlShangke)
    // come from binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title2, 8);
    sViewsWithIds.put(R.id.rl_coursename, 9);
    sViewsWithIds.put(R.id.tv_course_name, 10);
    sViewsWithIds.put(R.id.rl_huike, 11);
    sViewsWithIds.put(R.id.pianoTask, 12);
  }

  // views
  @NonNull
  private final TextView mboundView1;

  /**
   * Evaluation view, shown only when iszsk unboxes to true. It has no public field.
   */
  @NonNull
  private final com.melveren.view.LessonsEvaluateView mboundView2;

  public IncludeMainCourseReviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private IncludeMainCourseReviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Five local fields, matching the cases in onFieldChange: 0 previousCourse, 1 newCourse, 2 the
    // review's comment, 3 dianpin, 4 classVideo.
    super(bindingComponent, root, 5
        , (com.melveren.feature_course.databinding.ProviderClassVideoBinding) bindings[6]
        , (com.melveren.feature_course.databinding.ProviderTeacherCommentPlayBinding) bindings[7]
        , (android.widget.LinearLayout) bindings[0]
        , (com.melveren.feature_course.databinding.ProviderOfflineNewCourseBinding) bindings[5]
        , (com.melveren.view.LessonsPracticeTaskView) bindings[12]
        , (com.melveren.feature_course.databinding.ProviderOfflinePreviousCourseBinding) bindings[4]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        );
    // Links each nested binding to this one, so its rebind requests go through this binding.
    setContainedBinding(this.classVideo);
    setContainedBinding(this.dianpin);
    this.lastmainclassinfo.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.melveren.view.LessonsEvaluateView) bindings[2];
    this.mboundView2.setTag(null);
    setContainedBinding(this.newCourse);
    setContainedBinding(this.previousCourse);
    this.rlShangke.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is the full-rebind bit. It is part of every mask executeBindings tests (0xa0, 0xc0,
        // 0xc4), so the first pass reads both variables.
        mDirtyFlags = 0x80L;
    }
    // The nested bindings are marked fully dirty too, so the executeBindingsOn calls at the end of
    // the next pass rebind all of their views.
    previousCourse.invalidateAll();
    newCourse.invalidateAll();
    classVideo.invalidateAll();
    dianpin.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any nested binding counts, because their passes run from this binding's
    // executeBindings.
    if (previousCourse.hasPendingBindings()) {
        return true;
    }
    if (newCourse.hasPendingBindings()) {
        return true;
    }
    if (classVideo.hasPendingBindings()) {
        return true;
    }
    if (dianpin.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An unknown id leaves state unchanged and returns false.
    if (BR.iszsk == variableId) {
      setIszsk((Boolean) variable);
    }
    else if (BR.mainCourseReview == variableId) {
      setMainCourseReview((IMainCourseReview) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIszsk(@Nullable Boolean iszsk) {
    this.mIszsk = iszsk;
    synchronized(this) {
      // Bit 0x20 reaches only the 0xa0 branches: unboxing iszsk and showing or hiding mboundView2.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.iszsk);
    super.requestRebind();
  }

  @Override
  public void setMainCourseReview(@Nullable IMainCourseReview MainCourseReview) {
    this.mMainCourseReview = MainCourseReview;
    synchronized(this) {
      // Bit 0x40 reaches every branch that reads the review, including re-registering its comment
      // at field 2.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.mainCourseReview);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The nested bindings get the same owner, so any LiveData they bind follows this lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    previousCourse.setLifecycleOwner(lifecycleOwner);
    newCourse.setLifecycleOwner(lifecycleOwner);
    classVideo.setLifecycleOwner(lifecycleOwner);
    dianpin.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches bits 0 to 4 of the flag mapping, and each case turns a change into its
    // own bit.
    switch (localFieldId) {
      case 0 :
        return onChangePreviousCourse((com.melveren.feature_course.databinding.ProviderOfflinePreviousCourseBinding) object, fieldId);
      case 1 :
        return onChangeNewCourse((com.melveren.feature_course.databinding.ProviderOfflineNewCourseBinding) object, fieldId);
      case 2 :
        return onChangeMainCourseReviewMainCourseComment((ITeacherComment) object, fieldId);
      case 3 :
        return onChangeDianpin((com.melveren.feature_course.databinding.ProviderTeacherCommentPlayBinding) object, fieldId);
      case 4 :
        return onChangeClassVideo((com.melveren.feature_course.databinding.ProviderClassVideoBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only a whole-object change (BR._all) sets a bit. Bits 0x1, 0x2, 0x8 and 0x10 are in none of
   * executeBindings' masks, so these changes only lead to a pass that runs the nested bindings
   * again.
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
  private boolean onChangeNewCourse(com.melveren.feature_course.databinding.ProviderOfflineNewCourseBinding NewCourse, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 falls in mask 0xc4, so a change to the comment object rereads it and sends it to
   * dianpin again.
   */
  private boolean onChangeMainCourseReviewMainCourseComment(ITeacherComment MainCourseReviewMainCourseComment, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDianpin(com.melveren.feature_course.databinding.ProviderTeacherCommentPlayBinding Dianpin, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeClassVideo(com.melveren.feature_course.databinding.ProviderClassVideoBinding ClassVideo, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter running during this pass starts a new
    // pass instead of having its bit cleared here.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean iszsk = mIszsk;
    IMainCourseReview mainCourseReview = mMainCourseReview;
    boolean iszfalseMainRlShangkeAndroidVisibleMainRlShangkeIszsk = false;
    boolean mainCourseReviewNotNull = false;
    com.melveren.feature_course.adapter.bean.ILessonEvaluate mainCourseReviewMainCourseEvaluate = null;
    java.lang.String mboundView1AndroidStringClassNameFormatMainCourseReviewMainCourseName = null;
    boolean iszsk1 = false;
    boolean mainCourseReviewShowNewCourseMarks = false;
    java.lang.String mainCourseReviewMainCourseName = null;
    boolean mainCourseReviewShowNewCourseSheets = false;
    java.lang.String javaLangStringMainCourseReviewMainCourseName = null;
    ITeacherComment MainCourseReviewMainCourseComment = null;

    // safeUnbox maps a null iszsk to false, so mboundView2 is hidden until the flag is set to
    // true.
    if ((dirtyFlags & 0xa0L) != 0) {
        // read safeUnbox(iszsk)
        iszsk1 = safeUnbox(iszsk);
    }
    // Mask 0xc4 also fires when only the comment changes. The inner 0xc0 branch rereads the name,
    // evaluation and marks only when the review itself or everything changed.
    if ((dirtyFlags & 0xc4L) != 0) {
      if ((dirtyFlags & 0xc0L) != 0) {



            if (mainCourseReview != null) {
                // read mainCourseReview.mainCourseName
                mainCourseReviewMainCourseName = mainCourseReview.getMainCourseName();
                // read mainCourseReview.mainCourseEvaluate
                mainCourseReviewMainCourseEvaluate = mainCourseReview.getMainCourseEvaluate();
                // read mainCourseReview.showNewCourseMarks
                mainCourseReviewShowNewCourseMarks = mainCourseReview.getShowNewCourseMarks();
            }
        // Records the branch in the local copy only: 0x200 when marks is true, 0x100 when false.
        // The sheets read below tests 0x100.
        if((dirtyFlags & 0xc0L) != 0) {
            if(mainCourseReviewShowNewCourseMarks) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }

            // Hides lastmainclassinfo when no review is set.
            mainCourseReviewNotNull = mainCourseReview != null;

            // A null name skips String.valueOf, so null is passed as the class_name_format
            // argument.
            if (mainCourseReviewMainCourseName != null) {
                // read String.valueOf(mainCourseReview.mainCourseName)
                javaLangStringMainCourseReviewMainCourseName = String.valueOf(mainCourseReviewMainCourseName);
            }


            // read @string/class_name_format(String.valueOf(mainCourseReview.mainCourseName))

            mboundView1AndroidStringClassNameFormatMainCourseReviewMainCourseName = mboundView1.getResources().getString(R.string.class_name_format, javaLangStringMainCourseReviewMainCourseName);
      }

        // Read whenever mask 0xc4 fires, so a change to the comment object alone refreshes
        // dianpin.
        if (mainCourseReview != null) {
            // read mainCourseReview.mainCourseComment
            MainCourseReviewMainCourseComment = mainCourseReview.getMainCourseComment();
        }
        // Moves observation at field 2 to the current comment; registering null, when there is no
        // review or no comment, drops it.
        updateRegistration(2, MainCourseReviewMainCourseComment);
    }
    // Sheets are read only when marks is false. For example, with marks true the getter is never
    // called and the visibility below is simply true.
    if ((dirtyFlags & 0x100L) != 0) {
        if (mainCourseReview != null) {
            // read mainCourseReview.showNewCourseSheets
            mainCourseReviewShowNewCourseSheets = mainCourseReview.getShowNewCourseSheets();
        }
    }
    // The shared visibility is marks OR sheets. Marks false and sheets true gives true; both false
    // gives false, and so does a null review.
    if ((dirtyFlags & 0xc0L) != 0) {
        if(mainCourseReviewShowNewCourseMarks) {
            iszfalseMainRlShangkeAndroidVisibleMainRlShangkeIszsk = true;
        }
        else {
            iszfalseMainRlShangkeAndroidVisibleMainRlShangkeIszsk = mainCourseReviewShowNewCourseSheets;
        }
    }
    if ((dirtyFlags & 0xa0L) != 0) {

      ViewAdapter.visible(this.mboundView2, iszsk1);
    }
    // newCourse's root and rlShangke share one visibility, and both nested course bindings receive
    // the same review, which may be null.
    if ((dirtyFlags & 0xc0L) != 0) {

      ViewAdapter.visible(this.lastmainclassinfo, mainCourseReviewNotNull);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringClassNameFormatMainCourseReviewMainCourseName);
      com.melveren.view.LessonsEvaluateView.setLessonEvaluate(this.mboundView2, mainCourseReviewMainCourseEvaluate, false);
      this.newCourse.setNewCourse(mainCourseReview);
      ViewAdapter.visible(this.newCourse.getRoot(), iszfalseMainRlShangkeAndroidVisibleMainRlShangkeIszsk);
      this.previousCourse.setPreCourse(mainCourseReview);
      ViewAdapter.visible(this.rlShangke, iszfalseMainRlShangkeAndroidVisibleMainRlShangkeIszsk);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

      this.dianpin.setComment(MainCourseReviewMainCourseComment);
    }
    // The nested passes run last, so they apply the values just handed to them, such as the review
    // and the comment.
    executeBindingsOn(previousCourse);
    executeBindingsOn(newCourse);
    executeBindingsOn(classVideo);
    executeBindingsOn(dianpin);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): previousCourse
      flag 1 (0x2L): newCourse
      flag 2 (0x4L): mainCourseReview.mainCourseComment
      flag 3 (0x8L): dianpin
      flag 4 (0x10L): classVideo
      flag 5 (0x20L): iszsk
      flag 6 (0x40L): mainCourseReview
      flag 7 (0x80L): null
      flag 8 (0x100L): mainCourseReview.showNewCourseMarks is false
      flag 9 (0x200L): mainCourseReview.showNewCourseMarks is true
    flag mapping end*/
}
