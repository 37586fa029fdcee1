/*
 * Event carrying one Int status; being a data class, it gets value equality.
 */
package com.melveren.pianoclass_student.activity.aiPractice.event

data class MidiStopEvent(val status: Int)
