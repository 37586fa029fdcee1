/*
 * Carries the sparring-preparation response and feeds the course header and action bar through
 * ICourseHeadTop and IActionBar, mapping teacher picture, teacher name and practice time to the
 * header.
 */
package com.melveren.feature_course.http.bean

import com.example.commonlib.databinding.bean.IActionBar
import com.melveren.feature_course.databinding.bean.ICourseHeadTop
import ysgq.yuehyf.com.communication.entry.CourseMusicBox

data class GsonSparringPrepareBean(
    var courseMusicInfoList: List<CourseMusicBox>?,
    var isMainCourse: Boolean?,
    var leaveMessage: String?,
    var mainCourseInfo: GsonMainCourseReviewBean?,
    var name: String?,
    var practiceTime: String?,//开课时间
    var prevCourseId: String?,
    var studentUserId: String?,
    var teacherHeaderPic: String?,//头像
    var teacherName: String?,//老师名字
    var studentName: String?,
    var isPiano: Boolean?,
    var prevCourseIscomment : Int?, //上次课程点评状态
) : ICourseHeadTop, IActionBar {
    override val headpic: String?
        get() = teacherHeaderPic

    override val headName: String?
        get() = teacherName

    override val headTime: String?
        get() = practiceTime

    /**
     * These two flags sit outside the constructor, so data-class equals, hashCode, copy and
     * toString ignore them; they start as false and true.
     */
    override var received: Boolean = false
    override var inRoom: Boolean = true
    /**
     * A null name or isMainCourse falls back to an empty title or false.
     */
    override fun getBarTitle(): String = name ?: ""
    override fun getBarPreMain(): Boolean = isMainCourse ?: false
}
