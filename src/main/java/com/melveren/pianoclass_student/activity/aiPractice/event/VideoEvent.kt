/*
 * Empty event type: it has no fields, so only its class identifies it.
 */
package com.melveren.pianoclass_student.activity.aiPractice.event

class VideoEvent
