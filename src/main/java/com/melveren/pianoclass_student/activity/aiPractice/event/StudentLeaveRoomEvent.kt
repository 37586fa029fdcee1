package com.melveren.pianoclass_student.activity.aiPractice.event

/**
 * 学生离开教室
 */
data class StudentLeaveRoomEvent(val userId: String)
