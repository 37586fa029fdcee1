/*
 * Resolves binding classes for this module's two layouts, top_view_black and top_view_black1. A
 * layout resource id is first mapped to a small local id. A view for a known layout must carry the
 * tag "layout/<name>_0" to get its binding; a missing or wrong tag throws. getLayoutId maps such a
 * tag back to the resource id, and convertBrIdToString maps property ids 0 to 3 to names.
 * collectDependencies lists the mappers of the base adapters and the chad library.
 */
package com.example.commonlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.commonlib.databinding.TopViewBlack1BindingImpl;
import com.example.commonlib.databinding.TopViewBlackBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 must mean
   * "not this module's layout".
   */
  private static final int LAYOUT_TOPVIEWBLACK = 1;

  private static final int LAYOUT_TOPVIEWBLACK1 = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_view_black, LAYOUT_TOPVIEWBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_view_black1, LAYOUT_TOPVIEWBLACK1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // E.g. a layout id from another module gives 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TOPVIEWBLACK: {
          // The tag must match exactly: a view tagged "layout/top_view_black1_0" and passed with
          // the top_view_black id throws here.
          if("layout/top_view_black_0".equals(tag)) {
            return new TopViewBlackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_view_black is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPVIEWBLACK1: {
          if("layout/top_view_black1_0".equals(tag)) {
            return new TopViewBlack1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_view_black1 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early means views[0] is never read from an empty or null array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has a case here, so a known layout with a tag still ends in null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag maps to 0, the same value a null tag gets.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, 1, 2 or 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actionbar");
      sKeys.put(2, "audioPath");
      sKeys.put(3, "clickEvent");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/top_view_black_0", R.layout.top_view_black);
      sKeys.put("layout/top_view_black1_0", R.layout.top_view_black1);
    }
  }
}
