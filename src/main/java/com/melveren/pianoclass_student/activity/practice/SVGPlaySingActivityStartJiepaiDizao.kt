/*
 * Seeks playerHelp_dizao to zero and starts it, even if it is already playing.
 */
package com.melveren.pianoclass_student.activity.practice

/**
 * 从头开始播放地噢
 */
fun SVGPlaySingActivity.startJiepaiDizao() {
    playerHelp_dizao?.seekTo(0)
    playerHelp_dizao?.startdizao(false)
}
