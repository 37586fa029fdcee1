/*
 * Holds the main-course prepare payload returned by getOnlineOneMainPrepare and exposes it through
 * the adapter interfaces. Message, music sheets, avatar, name and course name are getters that
 * read the mutable fields on each access, so any later assignment to those fields shows through.
 */
package com.melveren.http.bean

import com.melveren.adapter.bean.IMusicSheet
import com.melveren.adapter.bean.IParentMessage
import com.melveren.adapter.bean.IUserCourseInfo

import ysgq.yuehyf.com.communication.entry.CourseMusicBox

/**
 * itemType has no default value, so every construction must supply it.
 */
data class GsonMainPrepareBean(
    var courseMusicInfoList: List<CourseMusicBox>?,
    var leaveMessage: String?,
    var name: String?,
    override var practiceTime: String?,
    override var prevCourseId: String?,
    var studentHeaderPic: String?,
    var studentName: String?,
    override var itemType: Int
) :
    IParentMessage, IMusicSheet<CourseMusicBox>, IUserCourseInfo {
    override val message: String?
        get() = leaveMessage

    override val musicSheets: List<CourseMusicBox>?
        get() = courseMusicInfoList

    override val iAvatar: String?
        get() = studentHeaderPic

    override val iName: String?
        get() = studentName

    override val courseName: String?
        get() = name
}
