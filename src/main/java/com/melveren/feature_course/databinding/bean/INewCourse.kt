/*
 * Exposes visibility flags and empty-state descriptions for a new course's sheets and marks; both
 * descriptions have default getters that implementers may override.
 */
package com.melveren.feature_course.databinding.bean

interface INewCourse {
    var showNewCourseSheets: Boolean
    var showNewCourseMarks: Boolean

    val emptyNewSheetDescription: String
        get() = ""

    val emptyNewMarkDescription: String
        get() = ""

    fun newCourseMarksIsEmpty(): Boolean
}
