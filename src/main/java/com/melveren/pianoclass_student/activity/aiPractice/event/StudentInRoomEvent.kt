package com.melveren.pianoclass_student.activity.aiPractice.event

/**
 * 学生进入教室
 */
data class StudentInRoomEvent(val userId: String)
