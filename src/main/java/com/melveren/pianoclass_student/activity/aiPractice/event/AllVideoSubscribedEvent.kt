package com.melveren.pianoclass_student.activity.aiPractice.event

import com.melveren.rtcmodule.intface.RTCOne2MoreBase
import com.melveren.rtcmodule.util.RTCTrackInfo

// 房间内所有用户都订阅视频
class AllVideoSubscribedEvent(
    val rtcVideoHelper: RTCOne2MoreBase,
    val track: RTCTrackInfo,
)
