/*
 * Implements MediaPlayerHelp.PlayListener with empty bodies; every preparation, progress and
 * completion event is ignored.
 */
package com.melveren.pianoclass_student.activity.practice

import android.media.MediaPlayer

import com.melveren.pianoclass_student.utils.MediaPlayerHelp

class PreparePlayListener : MediaPlayerHelp.PlayListener {
    override fun noPrepare() {

    }

    override fun prepare() {

    }

    override fun playTime(time: Int, total: Int) {

    }

    override fun onCompletion(mp: MediaPlayer?) {
    }
}
