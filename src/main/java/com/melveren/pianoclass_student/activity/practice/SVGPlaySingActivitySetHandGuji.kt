/*
 * Seeks playerHelp_guji to the getDelayOnePaiforRensheng offset and starts it.
 */
package com.melveren.pianoclass_student.activity.practice

fun SVGPlaySingActivity.setHandGuji() {
    playerHelp_guji?.seekTowithMode(getDelayOnePaiforRensheng().toInt())
    playerHelp_guji?.start()

}
