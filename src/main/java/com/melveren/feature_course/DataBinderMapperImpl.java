/*
 * Turns a layout id and its inflated root view into the matching binding object, and answers the
 * reverse lookups the data binding library asks for: tag string to layout id, and binding-variable
 * number to name. getDataBinder first maps the caller's layout id to a dense local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the one string expected for
 * that layout before building the binding. The same sixteen layouts are listed in the local
 * constants, both lookup tables and the switch, so adding a layout means touching each of them.
 * collectDependencies names four mappers from other packages.
 */
package com.melveren.feature_course;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melveren.feature_course.databinding.ActivityMoreSparringPreBindingImpl;
import com.melveren.feature_course.databinding.ActivityOfflineMoreSparringBindingImpl;
import com.melveren.feature_course.databinding.ActivityOfflineOneMainBindingImpl;
import com.melveren.feature_course.databinding.ActivityOfflineOneSparringBindingImpl;
import com.melveren.feature_course.databinding.ActivityOnlineMoreSparringPreBindingImpl;
import com.melveren.feature_course.databinding.ActivityOnlineOneMainBindingImpl;
import com.melveren.feature_course.databinding.ActivityOnlineOneSparringPreBindingImpl;
import com.melveren.feature_course.databinding.FragmentbindingTeacherCommentRecordBindingImpl;
import com.melveren.feature_course.databinding.IncludeBeforeClassPrepareBindingImpl;
import com.melveren.feature_course.databinding.IncludeMainCourseReviewBindingImpl;
import com.melveren.feature_course.databinding.LayoutPeilianTopBindingImpl;
import com.melveren.feature_course.databinding.ProviderClassVideoBindingImpl;
import com.melveren.feature_course.databinding.ProviderOfflineNewCourseBindingImpl;
import com.melveren.feature_course.databinding.ProviderOfflinePreviousCourseBindingImpl;
import com.melveren.feature_course.databinding.ProviderTeacherCommentPlayBindingImpl;
import com.melveren.feature_course.databinding.ProviderTeacherCommentRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method here only reads static tables filled once at class or nested-class
 * initialization, so no instance state is shared between calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 16 with no gaps; none may be 0, because SparseIntArray.get returns
   * 0 for a missing key and getDataBinder treats 0 as a layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYMORESPARRINGPRE = 1;

  private static final int LAYOUT_ACTIVITYOFFLINEMORESPARRING = 2;

  private static final int LAYOUT_ACTIVITYOFFLINEONEMAIN = 3;

  private static final int LAYOUT_ACTIVITYOFFLINEONESPARRING = 4;

  private static final int LAYOUT_ACTIVITYONLINEMORESPARRINGPRE = 5;

  private static final int LAYOUT_ACTIVITYONLINEONEMAIN = 6;

  private static final int LAYOUT_ACTIVITYONLINEONESPARRINGPRE = 7;

  private static final int LAYOUT_FRAGMENTBINDINGTEACHERCOMMENTRECORD = 8;

  private static final int LAYOUT_INCLUDEBEFORECLASSPREPARE = 9;

  private static final int LAYOUT_INCLUDEMAINCOURSEREVIEW = 10;

  private static final int LAYOUT_LAYOUTPEILIANTOP = 11;

  private static final int LAYOUT_PROVIDERCLASSVIDEO = 12;

  private static final int LAYOUT_PROVIDEROFFLINENEWCOURSE = 13;

  private static final int LAYOUT_PROVIDEROFFLINEPREVIOUSCOURSE = 14;

  private static final int LAYOUT_PROVIDERTEACHERCOMMENTPLAY = 15;

  private static final int LAYOUT_PROVIDERTEACHERCOMMENTRECORD = 16;

  /**
   * Keys are the R.layout values and values are the LAYOUT_ constants above; the capacity of 16
   * matches the sixteen puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Order of the puts has no effect; a layout id put twice would keep only the last local
    // number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_sparring_pre, LAYOUT_ACTIVITYMORESPARRINGPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_more_sparring, LAYOUT_ACTIVITYOFFLINEMORESPARRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_one_main, LAYOUT_ACTIVITYOFFLINEONEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_one_sparring, LAYOUT_ACTIVITYOFFLINEONESPARRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_more_sparring_pre, LAYOUT_ACTIVITYONLINEMORESPARRINGPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_one_main, LAYOUT_ACTIVITYONLINEONEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_one_sparring_pre, LAYOUT_ACTIVITYONLINEONESPARRINGPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmentbinding_teacher_comment_record, LAYOUT_FRAGMENTBINDINGTEACHERCOMMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_before_class_prepare, LAYOUT_INCLUDEBEFORECLASSPREPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_main_course_review, LAYOUT_INCLUDEMAINCOURSEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_peilian_top, LAYOUT_LAYOUTPEILIANTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_class_video, LAYOUT_PROVIDERCLASSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_offline_new_course, LAYOUT_PROVIDEROFFLINENEWCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_offline_previous_course, LAYOUT_PROVIDEROFFLINEPREVIOUSCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_teacher_comment_play, LAYOUT_PROVIDERTEACHERCOMMENTPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_teacher_comment_record, LAYOUT_PROVIDERTEACHERCOMMENTRECORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table yields 0, which skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is required before any case is chosen, so a known layout with an untagged root
      // fails with RuntimeException rather than IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and throws IllegalArgumentException, quoting the
      // tag received, for anything else; for example a root tagged for provider_class_video but
      // passed with the id of provider_teacher_comment_play reaches case 15 and throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMORESPARRINGPRE: {
          if("layout/activity_more_sparring_pre_0".equals(tag)) {
            return new ActivityMoreSparringPreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_sparring_pre is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEMORESPARRING: {
          if("layout/activity_offline_more_sparring_0".equals(tag)) {
            return new ActivityOfflineMoreSparringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_more_sparring is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEONEMAIN: {
          if("layout/activity_offline_one_main_0".equals(tag)) {
            return new ActivityOfflineOneMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_one_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEONESPARRING: {
          if("layout/activity_offline_one_sparring_0".equals(tag)) {
            return new ActivityOfflineOneSparringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_one_sparring is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINEMORESPARRINGPRE: {
          if("layout/activity_online_more_sparring_pre_0".equals(tag)) {
            return new ActivityOnlineMoreSparringPreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_more_sparring_pre is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINEONEMAIN: {
          if("layout/activity_online_one_main_0".equals(tag)) {
            return new ActivityOnlineOneMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_one_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINEONESPARRINGPRE: {
          if("layout/activity_online_one_sparring_pre_0".equals(tag)) {
            return new ActivityOnlineOneSparringPreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_one_sparring_pre is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDINGTEACHERCOMMENTRECORD: {
          if("layout/fragmentbinding_teacher_comment_record_0".equals(tag)) {
            return new FragmentbindingTeacherCommentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragmentbinding_teacher_comment_record is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBEFORECLASSPREPARE: {
          if("layout/include_before_class_prepare_0".equals(tag)) {
            // Only this layout's binding constructor takes an array of views, so the single root
            // is wrapped in a one-element array; the View[] overload below builds the same binding
            // from several roots.
            return new IncludeBeforeClassPrepareBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for include_before_class_prepare is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMAINCOURSEREVIEW: {
          if("layout/include_main_course_review_0".equals(tag)) {
            return new IncludeMainCourseReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_main_course_review is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPEILIANTOP: {
          if("layout/layout_peilian_top_0".equals(tag)) {
            return new LayoutPeilianTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_peilian_top is invalid. Received: " + tag);
        }
        case  LAYOUT_PROVIDERCLASSVIDEO: {
          if("layout/provider_class_video_0".equals(tag)) {
            return new ProviderClassVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for provider_class_video is invalid. Received: " + tag);
        }
        case  LAYOUT_PROVIDEROFFLINENEWCOURSE: {
          if("layout/provider_offline_new_course_0".equals(tag)) {
            return new ProviderOfflineNewCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for provider_offline_new_course is invalid. Received: " + tag);
        }
        case  LAYOUT_PROVIDEROFFLINEPREVIOUSCOURSE: {
          if("layout/provider_offline_previous_course_0".equals(tag)) {
            return new ProviderOfflinePreviousCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for provider_offline_previous_course is invalid. Received: " + tag);
        }
        case  LAYOUT_PROVIDERTEACHERCOMMENTPLAY: {
          if("layout/provider_teacher_comment_play_0".equals(tag)) {
            return new ProviderTeacherCommentPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for provider_teacher_comment_play is invalid. Received: " + tag);
        }
        case  LAYOUT_PROVIDERTEACHERCOMMENTRECORD: {
          if("layout/provider_teacher_comment_record_0".equals(tag)) {
            return new ProviderTeacherCommentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for provider_teacher_comment_record is invalid. Received: " + tag);
        }
      }
    }
    // Null means the layout id is not one of the sixteen handled here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking for null or empty first guarantees that views[0] below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same layout-id lookup as the single-view overload; an unknown id gives 0 and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are passed through to the
      // binding unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only include_before_class_prepare has a case, so every other known layout falls out of the
      // switch; for example the id of activity_online_one_main maps to 6, matches no case and
      // returns null at the end.
      switch(localizedLayoutId) {
        case  LAYOUT_INCLUDEBEFORECLASSPREPARE: {
          if("layout/include_before_class_prepare_0".equals(tag)) {
            return new IncludeBeforeClassPrepareBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for include_before_class_prepare is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before touching the map, since the lookup would give no entry for it
    // anyway.
    if(tag == null) {
      return 0;
    }
    // An exact tag such as "layout/provider_class_video_0" returns the provider_class_video layout
    // id; any other string gives a null Integer, which is turned into 0 here so unboxing never
    // sees null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a number with no entry, so 12 gives "name" while 19 or any
    // negative number gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added; a new instance of each is created on every call,
    // in the order listed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.commonlib.DataBinderMapperImpl());
    result.add(new com.melveren.feature_sheet_music.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested class, its table is filled on the first call to convertBrIdToString rather than
   * when the outer class loads; its entries repeat the BR constants one for one.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 19 matches the entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actionbar");
      sKeys.put(2, "audioPath");
      sKeys.put(3, "clickEvent");
      sKeys.put(4, "comment");
      sKeys.put(5, "data");
      sKeys.put(6, "evaluate");
      sKeys.put(7, "iszsk");
      sKeys.put(8, "item");
      sKeys.put(9, "leaveMessage");
      sKeys.put(10, "mainCourseResult");
      sKeys.put(11, "mainCourseReview");
      sKeys.put(12, "name");
      sKeys.put(13, "newCourse");
      sKeys.put(14, "preCourse");
      sKeys.put(15, "result");
      sKeys.put(16, "teacherComment");
      sKeys.put(17, "viewModel");
      sKeys.put(18, "vmodel");
    }
  }

  /**
   * Also filled lazily, on the first getLayoutId call; its keys are the same tag strings the
   * getDataBinder cases compare against, and its values are keys of INTERNAL_LAYOUT_ID_LOOKUP, so
   * a layout id found here leads back to the case that accepts that tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sixteen entries follow, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Each tag string here must match the string in its getDataBinder case character for
      // character, otherwise getLayoutId and getDataBinder disagree about the same view.
      sKeys.put("layout/activity_more_sparring_pre_0", com.melveren.feature_course.R.layout.activity_more_sparring_pre);
      sKeys.put("layout/activity_offline_more_sparring_0", com.melveren.feature_course.R.layout.activity_offline_more_sparring);
      sKeys.put("layout/activity_offline_one_main_0", com.melveren.feature_course.R.layout.activity_offline_one_main);
      sKeys.put("layout/activity_offline_one_sparring_0", com.melveren.feature_course.R.layout.activity_offline_one_sparring);
      sKeys.put("layout/activity_online_more_sparring_pre_0", com.melveren.feature_course.R.layout.activity_online_more_sparring_pre);
      sKeys.put("layout/activity_online_one_main_0", com.melveren.feature_course.R.layout.activity_online_one_main);
      sKeys.put("layout/activity_online_one_sparring_pre_0", com.melveren.feature_course.R.layout.activity_online_one_sparring_pre);
      sKeys.put("layout/fragmentbinding_teacher_comment_record_0", com.melveren.feature_course.R.layout.fragmentbinding_teacher_comment_record);
      sKeys.put("layout/include_before_class_prepare_0", com.melveren.feature_course.R.layout.include_before_class_prepare);
      sKeys.put("layout/include_main_course_review_0", com.melveren.feature_course.R.layout.include_main_course_review);
      sKeys.put("layout/layout_peilian_top_0", com.melveren.feature_course.R.layout.layout_peilian_top);
      sKeys.put("layout/provider_class_video_0", com.melveren.feature_course.R.layout.provider_class_video);
      sKeys.put("layout/provider_offline_new_course_0", com.melveren.feature_course.R.layout.provider_offline_new_course);
      sKeys.put("layout/provider_offline_previous_course_0", com.melveren.feature_course.R.layout.provider_offline_previous_course);
      sKeys.put("layout/provider_teacher_comment_play_0", com.melveren.feature_course.R.layout.provider_teacher_comment_play);
      sKeys.put("layout/provider_teacher_comment_record_0", com.melveren.feature_course.R.layout.provider_teacher_comment_record);
    }
  }
}
