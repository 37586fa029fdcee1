/*
 * Holds the sparring prepare payload returned by getOnlineOneSparringPrepare and maps it onto the
 * adapter interfaces. Unlike the main-course bean, its interface properties copy field values when
 * it is constructed. isMainCourse and mainCourseInfo are stored here but are not exposed through
 * any of those interfaces.
 */
package com.melveren.http.bean

import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.bean.IMusicSheet
import com.melveren.adapter.bean.IUserCourseInfo

import ysgq.yuehyf.com.communication.entry.CourseMusicBox

/**
 * itemType defaults to -1 when no value is passed.
 */
data class GsonSparringPrepareBean(
    var courseMusicInfoList: List<CourseMusicBox>?,
    var isMainCourse: Boolean?,
    var leaveMessage: String?,
    var mainCourseInfo: MainCourseInfo?,
    var name: String?,
    override var practiceTime: String?,
    override var prevCourseId: String?,
    var studentHeaderPic: String?,
    var studentName: String?,
    override var itemType: Int = -1
) : IUserCourseInfo, IMusicSheet<CourseMusicBox?>, CourseMultiEntity {
    // Captured once at construction; later setter calls do not change these
    override val courseName: String? = name

    override val iAvatar: String? = studentHeaderPic

    override val iName: String? = studentName

    override val musicSheets: List<CourseMusicBox>? = courseMusicInfoList
}
