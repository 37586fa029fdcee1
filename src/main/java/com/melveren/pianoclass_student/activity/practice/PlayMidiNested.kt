/*
 * Calling this object runs the wrapped activity's playMidi, nothing more.
 */
package com.melveren.pianoclass_student.activity.practice

class PlayMidiNested(private val activity: SVGPlaySingActivity) {
    operator fun invoke(): Unit {
        activity.playMidi()
    }
}
