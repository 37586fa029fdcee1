/*
 * Holds room data: a music list, teacher name and id, whiteId and whiteRoomToken.
 */
package com.melveren.feature_course.http.bean

import ysgq.yuehyf.com.communication.entry.CourseMusicBox

/**
 * Every field is nullable; generated equals ignores inherited state.
 */
data class OnlineMoreSparringRTCRoomBean(
    val musicList: List<CourseMusicBox>?,
    val teacherName: String?,
    val teacherUserId: String?,
    val whiteId: String?,
    val whiteRoomToken: String?
): BaseOnlineRTCRoomBean() {
}
