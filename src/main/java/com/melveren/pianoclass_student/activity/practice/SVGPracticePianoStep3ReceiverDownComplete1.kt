/*
 * Handles a finished MIDI download for Step3 by calling prepareMidi and then startJiepai on the
 * calling thread, with no isSing check.
 */
package com.melveren.pianoclass_student.activity.practice

import com.melveren.pianoclass_student.midi.SaveMidiUtil

class SVGPracticePianoStep3ReceiverDownComplete1(private val activity: SVGPracticePianoStep3Activity) : SaveMidiUtil.onDownComplete {
    override fun onSuccess(urlMidi: String) {
        activity.prepareMidi(urlMidi)
        activity.startJiepai()
    }
}
