/*
 * Holds room data: a music list, student user id, whiteId and whiteRoomToken.
 */
package com.melveren.feature_course.http.bean

import ysgq.yuehyf.com.communication.entry.CourseMusicBox

/**
 * Generated equals and copy cover only these four fields.
 */
data class OnlineOneMainRTCRoomBean(
    val musicList: List<CourseMusicBox>?,
    val studentUserId: String?,
    val whiteId: String?,
    val whiteRoomToken: String?
): BaseOnlineRTCRoomBean() {
}
