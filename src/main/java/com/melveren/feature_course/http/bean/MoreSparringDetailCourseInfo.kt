package com.melveren.feature_course.http.bean

import ysgq.yuehyf.com.communication.entry.CourseMusicBox

//主课 或者 试排详细信息
data class MoreSparringDetailCourseInfo(
    /**主课时音乐列表 */
    val courseMusicInfoList: List<CourseMusicBox>?,
    /**是否是主课*/
    val isMainCourse: Boolean?,

    /*** 试排课 上节主课信息 */
    val mainCourseInfo: GsonMainCourseReviewBean?
)
