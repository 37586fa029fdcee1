/*
 * Handles a finished MIDI download for Step3 on the calling thread. It starts local playback first
 * and then prepares the MIDI, reading beat and hand at that moment.
 */
package com.melveren.pianoclass_student.activity.practice

import com.melveren.pianoclass_student.midi.SaveMidiUtil

import download.FileInfo

import kotlin.jvm.internal.Ref

class SVGPracticePianoStep3ReceiverDownComplete4(private val activity: SVGPracticePianoStep3Activity,
                                                 private val fileInfo: FileInfo,
                                                 private val beat: Ref.DoubleRef,
                                                 private val sudu: Float,
                                                 private val hand: Ref.IntRef) : SaveMidiUtil.onDownComplete {
    override fun onSuccess(urlMidi: String) {
        // If playBean or its speed is null, defualtSpeed is used instead. With speed 60,
        // jiepaiName 4 and beat 2.0, the interval is 60000/60/1*2 = 2000, and sudu is always
        // passed as the rate.
        activity.myPianoService?.playLocalMidiStart(
            fileInfo.filePath,
            (60000 / (activity.playBean?.speed ?: activity.defualtSpeed) /
                    (activity.jiepaiName / 4f) * beat.element).toInt(),
            sudu, 0
        )
        activity.myPianoService?.hand = hand.element
        activity.prepareMidi(urlMidi)
    }
}
