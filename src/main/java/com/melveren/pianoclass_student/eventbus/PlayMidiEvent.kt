/*
 * This class has no members, so an instance carries nothing but its type.
 */
package com.melveren.pianoclass_student.eventbus

class PlayMidiEvent
