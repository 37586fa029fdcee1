/*
 * Runs activity.playMidi on whatever dispatcher the calling coroutine uses.
 */
package com.melveren.pianoclass_student.activity.practice

internal class JiePaiPlayMidiCoroutine(val activity: SVGPlaySingActivity) {
    suspend operator fun invoke() {
        activity.playMidi()
    }
}
