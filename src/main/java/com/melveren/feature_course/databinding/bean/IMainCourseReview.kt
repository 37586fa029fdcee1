/*
 * Combines the new-course and previous-course contracts with the main course's name, piano tasks,
 * evaluation and teacher comment for one review screen.
 */
package com.melveren.feature_course.databinding.bean

import com.melveren.feature_course.adapter.bean.ILessonEvaluate
import ysgq.yuehyf.com.communication.bean.TaskPiano

interface IMainCourseReview : INewCourse, IPreviousCourse {
    val mainCourseName: String
    val mainCoursePianoTask: List<TaskPiano>
    val mainCourseEvaluate: ILessonEvaluate

    val mainCourseComment: ITeacherComment
}
