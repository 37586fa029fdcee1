package com.melveren.pianoclass_student.activity.aiPractice.event

/**
 * 被踢出课堂
 */
class KickOutEvent
