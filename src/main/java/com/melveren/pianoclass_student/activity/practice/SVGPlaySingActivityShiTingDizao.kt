/*
 * Plays playerHelp_dizao from position zero unless it is already playing.
 */
package com.melveren.pianoclass_student.activity.practice

/**
 * 地噢未在播放时从头开始播放
 */
fun SVGPlaySingActivity.shiTingDizao() {
    playerHelp_dizao.let {
        if  (it?.isPlaying!=true){
            it?.seekTo(0)
            it?.startdizao(false)
        }
    }
}
