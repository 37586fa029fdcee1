/*
 * Pauses playerHelp_dizao, doing nothing when it is null.
 */
package com.melveren.pianoclass_student.activity.practice

fun SVGPlaySingActivity.shiTingPause() {
    playerHelp_dizao?.pause()
}
