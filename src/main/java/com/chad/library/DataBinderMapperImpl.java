package com.chad.library;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The data-binding mapper of the list-adapter library's module, as the data-binding compiler
 * writes it for a module without layouts of its own: it resolves no layout, names the binding
 * variables of com.chad.library.BR, and depends on the base adapters' mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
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
}
