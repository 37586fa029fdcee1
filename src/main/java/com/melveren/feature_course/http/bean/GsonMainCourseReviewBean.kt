/*
 * Holds one main-course review and acts as its own lesson evaluation and teacher comment:
 * mainCourseEvaluate and mainCourseComment both return this object. The five scores and the flower
 * count default to 5 when the constructor is called without them. The show flags are read from the
 * file and music lists each time they are accessed.
 */
package com.melveren.feature_course.http.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melveren.feature_course.adapter.bean.ILessonEvaluate
import com.melveren.feature_course.databinding.bean.IMainCourseReview
import com.melveren.feature_course.databinding.bean.ITeacherComment
import ysgq.yuehyf.com.communication.bean.TaskPiano
import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.entry.MusicListBean
import ysgq.yuehyf.com.communication.entry.VideoListBean

data class GsonMainCourseReviewBean(
    var courseFileList: List<MusicListBean>?,
    var courseVideoList: List<VideoListBean>?,
    override var flowerNum: Int? = 5,
    var mainCourseMusicList: List<CourseMusicBox>?,
    var name: String?,
    var prevCourseFileList: List<MusicListBean>?,
    var prevMainCourseMusicList: List<CourseMusicBox>?,
    var courseId: String?,
    override var score1: Int? = 5,
    override var score2: Int? = 5,
    override var score3: Int? = 5,
    override var score4: Int? = 5,
    override var score5: Int? = 5,
    override var scoreName1: String?,
    override var scoreName2: String?,
    override var scoreName3: String?,
    override var scoreName4: String?,
    override var scoreName5: String?,
    var taskPianos: List<TaskPiano>?,
    @Bindable
    override var teacherComment: String?,
    @Bindable
    override var audioPath: String?
) : BaseObservable(), ILessonEvaluate, ITeacherComment, IMainCourseReview {
    /**
     * Set once at construction, so reassigning taskPianos later does not change it; a null list
     * becomes an empty list.
     */
    override val mainCoursePianoTask: List<TaskPiano> = taskPianos ?: mutableListOf()

    /**
     * A null name is shown as an empty string.
     */
    override val mainCourseName: String
        get() = name ?: ""

    override val mainCourseEvaluate: ILessonEvaluate
        get() = this

    override val mainCourseComment: ITeacherComment
        get() = this

    // The show flags are derived from the lists; their setters ignore the value.
    override var showNewCourseMarks: Boolean
        get() {
            // True only when courseFileList has at least one item; both null and empty give false.
            return !courseFileList.isNullOrEmpty()
        }
        set(value) {}
    override var showNewCourseSheets: Boolean
        get() {
            return !mainCourseMusicList.isNullOrEmpty()
        }
        set(value) {}

    /**
     * Always the opposite of showNewCourseMarks, because both read courseFileList.
     */
    override fun newCourseMarksIsEmpty(): Boolean {
        return courseFileList.isNullOrEmpty()
    }

    override var showPrevCourseMarks: Boolean
        get() {
            // Same rule as the new-course flags, applied to the previous lesson's lists.
            return !prevCourseFileList.isNullOrEmpty()
        }
        set(value) {}
    override var showPrevCourseSheets: Boolean
        get() {
            return !prevMainCourseMusicList.isNullOrEmpty()
        }
        set(value) {}
}
