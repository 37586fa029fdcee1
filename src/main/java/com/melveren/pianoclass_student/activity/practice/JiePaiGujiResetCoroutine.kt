/*
 * Rewinds playerHelp_guji to zero and starts it, skipping both calls when null.
 */
package com.melveren.pianoclass_student.activity.practice

internal class JiePaiGujiResetCoroutine(val activity: SVGPlaySingActivity) {
    suspend operator fun invoke() {
        activity.playerHelp_guji?.seekTowithMode(0)
        activity.playerHelp_guji?.start()
    }
}
