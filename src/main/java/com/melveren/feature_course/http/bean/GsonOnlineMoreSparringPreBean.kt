/*
 * Carries the preparation data for an online sparring session with several students and maps its
 * teacher picture, teacher name and practice time onto the course header fields.
 */
package com.melveren.feature_course.http.bean

import com.melveren.feature_course.databinding.bean.ICourseHeadTop
import java.util.ArrayList
import ysgq.yuehyf.com.communication.entry.OtmStudentInfosBean

data class GsonOnlineMoreSparringPreBean(
    val headPic: String?,
    val isPiano: Boolean?,
    val practiceTime: String?,
    val studentList:  ArrayList<OtmStudentInfosBean>?,
    val teacherName: String?,
    val name: String?,

    ) : ICourseHeadTop {
    override val headpic: String?
        get() = headPic
    override val headName: String?
        get() = teacherName
    override val headTime: String?
        get() = practiceTime
    /**
     * Starts as not received; callers may change it.
     */
    override var received: Boolean = false
    override var inRoom: Boolean = true
}
