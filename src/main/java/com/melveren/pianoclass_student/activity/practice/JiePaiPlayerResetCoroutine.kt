/*
 * Rewinds playerHelp to zero, starts it and sets its volume to 0.4, skipping all when null.
 */
package com.melveren.pianoclass_student.activity.practice

internal class JiePaiPlayerResetCoroutine(val activity: SVGPlaySingActivity) {
    suspend operator fun invoke() {
        activity.playerHelp?.seekTowithMode(0)
        activity.playerHelp?.start()
        activity.playerHelp?.setVol(0.4f)
    }
}
