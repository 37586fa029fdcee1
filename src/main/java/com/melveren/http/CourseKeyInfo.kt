/*
 * Pairs whiteboard data with an audio/video room token so that callers receive both as one value.
 */
package com.melveren.http

import ysgq.yuehyf.com.communication.bean.GsonRoomTokenVsServiceTypeVo
import ysgq.yuehyf.com.communication.bean.GsonWhiteBean

data class CourseKeyInfo(
    val white: GsonWhiteBean,
    val audioAndVideo: GsonRoomTokenVsServiceTypeVo
)
