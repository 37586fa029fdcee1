/*
 * Implements MediaPlayerHelp.PlayListener with empty bodies, so preparation, progress and
 * completion events reach it and are ignored.
 */
package com.melveren.pianoclass_student.activity.practice

import android.media.MediaPlayer

import com.melveren.pianoclass_student.utils.MediaPlayerHelp

class PrepareDizaoPlayListener : MediaPlayerHelp.PlayListener {
    override fun noPrepare() {

    }

    override fun prepare() {

    }

    override fun playTime(time: Int, total: Int) {

    }

    override fun onCompletion(mp: MediaPlayer) {
    }
}
