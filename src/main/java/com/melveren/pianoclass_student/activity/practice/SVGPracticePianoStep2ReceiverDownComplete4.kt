/*
 * Handles a finished MIDI download for Step2 on the UI thread. It prepares the MIDI unless isSing
 * is set, then starts local playback of fileInfo.filePath and sets the hand.
 */
package com.melveren.pianoclass_student.activity.practice

import com.melveren.pianoclass_student.midi.SaveMidiUtil

import download.FileInfo

import kotlin.jvm.internal.Ref

class SVGPracticePianoStep2ReceiverDownComplete4(private val activity: SVGPracticePianoStep2Activity,
                                                 private val fileInfo: FileInfo,
                                                 private val beat: Ref.DoubleRef,
                                                 private val sudu: Float,
                                                 private val hand: Ref.IntRef) : SaveMidiUtil.onDownComplete {

    override fun onSuccess(urlMidi: String) {
        activity.runOnUiThread {
            if (!activity.isSing) {
                activity.prepareMidi(urlMidi)
            }
            // beat and hand are Refs, so their values are read at this point rather than when the
            // object was built. With speed 120, jiepaiName 8 and beat 1.0, the interval is
            // 60000/120/2*1 = 250. The rate is 1 when isSing is set, otherwise sudu, and playBean
            // must be non-null.
            activity.myPianoService?.playLocalMidiStart(fileInfo.filePath,
                (60000 / activity.playBean!!.speed / (activity.jiepaiName / 4f) * beat.element).toInt(),
                if (activity.isSing) 1f else sudu, 0)
            activity.myPianoService?.hand = hand.element
        }
    }
}
