/*
 * Pauses playerHelp_dizao if it exists, otherwise does nothing.
 */
package com.melveren.pianoclass_student.activity.practice

internal class ModeUncheckedPauseCoroutine(val activity: SVGPlaySingActivity) {
    suspend operator fun invoke() {
        activity.playerHelp_dizao?.pause()
    }
}
