/*
 * Implements MediaPlayerHelp.PlayListener with empty bodies, so a player given this listener
 * ignores playTime, prepare, onCompletion and noPrepare events.
 */
package com.melveren.pianoclass_student.activity.practice

import android.media.MediaPlayer

import com.melveren.pianoclass_student.utils.MediaPlayerHelp

class SVGPracticePianoStep2PrepareListener: MediaPlayerHelp.PlayListener {

    override fun playTime(time: Int, total: Int) {

    }

    override fun prepare() {

    }

    override fun onCompletion(mp: MediaPlayer) {
    }

    override fun noPrepare() {

    }
}
