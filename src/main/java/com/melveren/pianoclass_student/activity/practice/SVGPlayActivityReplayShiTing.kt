/*
 * Does nothing if the player is missing or already playing; otherwise it seeks to 0 and then calls
 * startdizao(false).
 */
package com.melveren.pianoclass_student.activity.practice

/**
 * 只听重放：未在播放时从头开始播放
 */
internal fun SVGPlayActivity.replayShiTing() {
    playerHelp_dizao?.let {
        if (!it.isPlaying) {
            it.seekTo(0)
            it.startdizao(false)
        }
    }
}
