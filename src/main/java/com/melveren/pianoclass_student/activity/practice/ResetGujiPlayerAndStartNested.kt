/*
 * Rewinds playerHelp_guji with seekTowithMode(0) before start(); each call is skipped if null.
 */
package com.melveren.pianoclass_student.activity.practice

class ResetGujiPlayerAndStartNested(private val activity: SVGPlaySingActivity) {
    operator fun invoke(): Unit {
        activity.playerHelp_guji?.seekTowithMode(0)
        activity.playerHelp_guji?.start()
    }
}
