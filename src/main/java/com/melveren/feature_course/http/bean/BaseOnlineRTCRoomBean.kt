/*
 * Holds the fields shared by online class room responses, such as times, type, token and flags.
 * All of them are nullable and can be read but not assigned from outside this class.
 */
package com.melveren.feature_course.http.bean

abstract class BaseOnlineRTCRoomBean {

    @get:kotlin.jvm.JvmName("getArena")
    var arena: Int? = null
        private set

    @get:kotlin.jvm.JvmName("getEndTime")
    var endTime: String? = null
        private set

    var isRecording: Int? = null
        private set
    /**
     * This one is read-only and starts as true, unlike the other fields, which start null.
     */
    val isPiano: Boolean? = true

    var isShowCall: Boolean? = null
        private set

    @get:kotlin.jvm.JvmName("getRtcRoomToken")
    var rtcRoomToken: String? = null
        private set

    @get:kotlin.jvm.JvmName("getServiceType")
    var serviceType: Int? = null
        private set

    @get:kotlin.jvm.JvmName("getStartTime")
    var startTime: String? = null
        private set

    @get:kotlin.jvm.JvmName("getType")
    var type: Int? = null
        private set
}
