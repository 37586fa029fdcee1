package com.melveren.pianoclass_student.activity.aiPractice.event

/**
 * 房间重置
 */
class RoomResetEvent
