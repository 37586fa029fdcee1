package com.melveren.pianoclass_student.activity.aiPractice.event

/**
 * 下课
 */
class CourseOverEvent
