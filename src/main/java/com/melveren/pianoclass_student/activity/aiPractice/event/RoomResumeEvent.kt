package com.melveren.pianoclass_student.activity.aiPractice.event

/**
 * 课堂继续
 */
class RoomResumeEvent
