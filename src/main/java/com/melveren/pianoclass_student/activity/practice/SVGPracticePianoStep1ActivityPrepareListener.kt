/*
 * A MediaPlayerHelp.PlayListener whose four callbacks are all empty, so prepare, completion,
 * noPrepare and progress events have no effect.
 */
package com.melveren.pianoclass_student.activity.practice

import android.media.MediaPlayer

import com.melveren.pianoclass_student.utils.MediaPlayerHelp

internal class SVGPracticePianoStep1ActivityPrepareListener : MediaPlayerHelp.PlayListener {
    override fun prepare() {
    }

    override fun onCompletion(mp: MediaPlayer) {
    }

    override fun noPrepare() {
    }

    override fun playTime(time: Int, total: Int) {
    }
}
