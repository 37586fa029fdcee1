package com.melveren.pianoclass_student.activity.aiPractice.event

/**
 * AI 课堂事件，type 取 [AiRoomEventType] 中的值
 */
data class AiRoomEvent(val type: Int)
