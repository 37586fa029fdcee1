/*
 * Holds the preparation data for an online one-to-one main course and feeds it to data-binding
 * layouts. Header picture, name and time come from the teacher fields and practice time, while the
 * leave message is observable so bound views refresh when it is set.
 */
package com.melveren.feature_course.http.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melveren.feature_course.BR
import com.melveren.feature_course.databinding.bean.ICourseHeadTop
import ysgq.yuehyf.com.communication.entry.CourseMusicBox

data class GsonOnlineOneMainPrepareBean(
    var courseMusicInfoList: List<CourseMusicBox>?,
    var name: String?,
    var practiceTime: String?,
    var prevCourseId: String?,
    var teacherHeaderPic: String?,
    var studentUserId: String?,
    var teacherName:String?,
    var studentName:String?,
    var isPiano:Boolean?,
    var prevCourseIscomment:Int?
) : BaseObservable(), ICourseHeadTop {

    @Bindable
    var leaveMessage: String? = null
        set(value) {
            field = value
            // Without this notify, views bound to leaveMessage keep showing the old text.
            notifyPropertyChanged(BR.leaveMessage)
        }

    override val headpic: String?
        get() = teacherHeaderPic
    override val headName: String?
        get() = teacherName
    override val headTime: String?
        get() = practiceTime

    // Always reported as not received; writes are ignored
    override var received: Boolean
        get() = false
        set(value) {}

    // Always reported as in the room; writes are ignored
    override var inRoom: Boolean
        get() = true
        set(value) {}
}
