package com.melveren.pianoclass_student.activity.aiPractice.event

/**
 * 网络差的事件
 */
class NetworkBadEvent
