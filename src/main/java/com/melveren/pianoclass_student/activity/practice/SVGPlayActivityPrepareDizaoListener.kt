/*
 * Implements MediaPlayerHelp.PlayListener with every overridden callback left empty, so all
 * preparation, progress and completion events it receives are ignored.
 */
package com.melveren.pianoclass_student.activity.practice

import android.media.MediaPlayer
import com.melveren.pianoclass_student.utils.MediaPlayerHelp

internal class SVGPlayActivityPrepareDizaoListener : MediaPlayerHelp.PlayListener {
    override fun prepare() {}
    override fun playTime(time: Int, total: Int) {}
    override fun noPrepare() {}
    override fun onCompletion(mp: MediaPlayer) {}
}
