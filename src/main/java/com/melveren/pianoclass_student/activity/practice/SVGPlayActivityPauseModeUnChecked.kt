package com.melveren.pianoclass_student.activity.practice

/**
 * 暂停
 */
internal fun SVGPlayActivity.pauseModeUnChecked() {
    //播放手动停止音乐
    playerHelp_dizao?.pause()

}
