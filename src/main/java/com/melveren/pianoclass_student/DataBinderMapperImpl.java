/*
 * Turns an inflated layout's root view into the matching binding object for five layouts in this
 * module, and translates between layout ids, tag strings and binding property ids. getDataBinder
 * first maps the resource id to a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, then
 * checks the root view's tag string before constructing the binding class. getLayoutId and
 * convertBrIdToString read the two nested tables, which hold the reverse direction of the same
 * data. collectDependencies supplies the mappers of other modules.
 */
package com.melveren.pianoclass_student;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melveren.pianoclass_student.databinding.ActivityPracticePianoSvgStep1BindingImpl;
import com.melveren.pianoclass_student.databinding.ActivityPracticePianoSvgStep2BindingImpl;
import com.melveren.pianoclass_student.databinding.ActivityPracticePianoSvgStep3BindingImpl;
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBindingImpl;
import com.melveren.pianoclass_student.databinding.ItemServerlistBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because the lookup returns 0 for an unregistered layout, and
   * getDataBinder treats 0 as not handled here.
   */
  private static final int LAYOUT_ACTIVITYPRACTICEPIANOSVGSTEP1 = 1;

  private static final int LAYOUT_ACTIVITYPRACTICEPIANOSVGSTEP2 = 2;

  private static final int LAYOUT_ACTIVITYPRACTICEPIANOSVGSTEP3 = 3;

  private static final int LAYOUT_ACTIVITYPRACTICEPLAYSING = 4;

  private static final int LAYOUT_ITEMSERVERLIST = 5;

  /**
   * Keyed by R.layout resource id; capacity 5 matches the five entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_practice_piano_svg_step1, LAYOUT_ACTIVITYPRACTICEPIANOSVGSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_practice_piano_svg_step2, LAYOUT_ACTIVITYPRACTICEPIANOSVGSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_practice_piano_svg_step3, LAYOUT_ACTIVITYPRACTICEPIANOSVGSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_practice_play_sing, LAYOUT_ACTIVITYPRACTICEPLAYSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_serverlist, LAYOUT_ITEMSERVERLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout id not registered above skips
    // the switch and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be the exact string layout/<name>_0; a null tag throws RuntimeException, and
      // any other string throws IllegalArgumentException naming the layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPRACTICEPIANOSVGSTEP1: {
          if ("layout/activity_practice_piano_svg_step1_0".equals(tag)) {
            return new ActivityPracticePianoSvgStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_practice_piano_svg_step1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRACTICEPIANOSVGSTEP2: {
          if ("layout/activity_practice_piano_svg_step2_0".equals(tag)) {
            return new ActivityPracticePianoSvgStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_practice_piano_svg_step2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRACTICEPIANOSVGSTEP3: {
          if ("layout/activity_practice_piano_svg_step3_0".equals(tag)) {
            return new ActivityPracticePianoSvgStep3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_practice_piano_svg_step3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRACTICEPLAYSING: {
          if ("layout/activity_practice_play_sing_0".equals(tag)) {
            return new ActivityPracticePlaySingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_practice_play_sing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVERLIST: {
          if ("layout/item_serverlist_0".equals(tag)) {
            return new ItemServerlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_serverlist is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for a known layout id with a tagged first view this overload still
      // returns null; only a missing tag changes the outcome, by throwing.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag; for example, layout/other_0 is
    // absent from sKeys and also gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 18, so callers can receive null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list with new mapper instances is built on every call, so nothing is shared between
    // calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.commonlib.DataBinderMapperImpl());
    result.add(new com.melveren.feature_course.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Index i holds the name of the BR constant whose value is i; for example, 7 maps to iszsk.
     * Capacity 19 covers ids 0 to 18.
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

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of the tag checks in getDataBinder: each key is the exact tag string accepted there,
     * mapped to its R.layout id, so a renamed layout must be updated in both places.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_practice_piano_svg_step1_0", com.melveren.pianoclass_student.R.layout.activity_practice_piano_svg_step1);
      sKeys.put("layout/activity_practice_piano_svg_step2_0", com.melveren.pianoclass_student.R.layout.activity_practice_piano_svg_step2);
      sKeys.put("layout/activity_practice_piano_svg_step3_0", com.melveren.pianoclass_student.R.layout.activity_practice_piano_svg_step3);
      sKeys.put("layout/activity_practice_play_sing_0", com.melveren.pianoclass_student.R.layout.activity_practice_play_sing);
      sKeys.put("layout/item_serverlist_0", com.melveren.pianoclass_student.R.layout.item_serverlist);
    }
  }
}
