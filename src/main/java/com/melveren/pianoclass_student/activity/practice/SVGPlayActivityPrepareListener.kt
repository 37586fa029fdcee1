/*
 * Implements MediaPlayerHelp.PlayListener with empty bodies, so attaching it makes the player's
 * prepare, playTime, noPrepare and onCompletion callbacks do nothing at all.
 */
package com.melveren.pianoclass_student.activity.practice

import android.media.MediaPlayer
import com.melveren.pianoclass_student.utils.MediaPlayerHelp

internal class SVGPlayActivityPrepareListener : MediaPlayerHelp.PlayListener {
    override fun prepare() {}
    override fun playTime(time: Int, total: Int) {}
    override fun noPrepare() {}
    override fun onCompletion(mp: MediaPlayer) {}
}
