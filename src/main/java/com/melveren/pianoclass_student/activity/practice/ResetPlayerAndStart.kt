/*
 * Restarts playerHelp from 0 and sets volume 0.4; each step skipped when null.
 */
package com.melveren.pianoclass_student.activity.practice

class ResetPlayerAndStart(private val activity: SVGPlaySingActivity) {
    operator fun invoke(): Unit {
        activity.playerHelp?.seekTowithMode(0)
        activity.playerHelp?.start()
        activity.playerHelp?.setVol(0.4f)
    }
}
