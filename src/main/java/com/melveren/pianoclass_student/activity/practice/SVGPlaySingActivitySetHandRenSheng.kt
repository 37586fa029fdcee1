/*
 * Starts playerHelp from the getDelayOnePaiforRensheng offset only when requested, stopped and
 * currentIndex is nonzero.
 */
package com.melveren.pianoclass_student.activity.practice

fun SVGPlaySingActivity.setHandRenSheng(needRenSheng: Boolean) {
    if (needRenSheng && playerHelp?.isPlaying == false && currentIndex != 0) {//防止空指针 播放
        playerHelp?.seekTowithMode(getDelayOnePaiforRensheng().toInt())
        playerHelp?.start()
    }
}
