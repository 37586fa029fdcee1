/*
 * Invoking an instance simply calls playMidi on the wrapped activity.
 */
package com.melveren.pianoclass_student.activity.practice

class PlayMidiCoroutine(private val activity: SVGPlaySingActivity) {
    operator fun invoke(): Unit {
        activity.playMidi()
    }
}
