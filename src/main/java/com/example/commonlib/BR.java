/*
 * Holds the same property ids as the chad library's table, from 0 for _all to 18 for vmodel.
 */
package com.example.commonlib;

public class BR {
  public static final int _all = 0;

  /**
   * actionbar and clickEvent get their values in the static block, so they are not compile-time
   * constants: reads go through the field at run time, and they cannot serve as case labels.
   */
  public static final int actionbar;

  public static final int audioPath = 2;

  public static final int clickEvent;

  public static final int comment = 4;

  public static final int data = 5;

  public static final int evaluate = 6;

  public static final int iszsk = 7;

  public static final int item = 8;

  public static final int leaveMessage = 9;

  public static final int mainCourseResult = 10;

  public static final int mainCourseReview = 11;

  public static final int name = 12;

  public static final int newCourse = 13;

  public static final int preCourse = 14;

  public static final int result = 15;

  public static final int teacherComment = 16;

  public static final int viewModel = 17;

  public static final int vmodel = 18;

  static {
    // The values 1 and 3 match the names at those ids in DataBinderMapperImpl's InnerBrLookup.
    actionbar = 1;
    clickEvent = 3;
  }
}
