/*
 * The idle, recording and playback states that a recording control can be in.
 */
package com.melveren.feature_course.databinding.bean

enum class RecordState {
    IDLE, RECORDING, PLAY_IDLE, PLAY, PAUSE
}
