package com.melveren.pianoclass_student.activity.aiPractice.event

/**
 * 敲钟
 */
class RingEvent
