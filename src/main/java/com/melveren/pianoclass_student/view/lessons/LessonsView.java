/*
 * Marker type for lesson views; both fields are implicitly public static final constants.
 */
package com.melveren.pianoclass_student.view.lessons;

public interface LessonsView {
    String viewTag = "";
    int viewId = 0;
}
