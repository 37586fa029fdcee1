package com.melveren.pianoclass_student.activity.aiPractice.event

/**
 * 老师进入教室
 */
data class TeacherComeEvent(val status: Int)
