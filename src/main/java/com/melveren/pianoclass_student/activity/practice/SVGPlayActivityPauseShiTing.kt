/*
 * Pauses playerHelp_dizao for listen-only mode, and does nothing when it is null.
 */
package com.melveren.pianoclass_student.activity.practice

/**
 * 只听暂停
 */
internal fun SVGPlayActivity.pauseShiTing() {
    playerHelp_dizao?.pause()
}
