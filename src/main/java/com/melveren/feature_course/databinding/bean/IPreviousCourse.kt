/*
 * Two mutable flags that decide whether previous-course marks and sheets are shown.
 */
package com.melveren.feature_course.databinding.bean

interface IPreviousCourse {
    var showPrevCourseMarks: Boolean
    var showPrevCourseSheets: Boolean
}
