/*
 * Handles a finished MIDI download for Step2 by switching to the UI thread, where it prepares the
 * MIDI unless isSing is set.
 */
package com.melveren.pianoclass_student.activity.practice

import com.melveren.pianoclass_student.midi.SaveMidiUtil

class SVGPracticePianoStep2ReceiverDownComplete1(private val activity: SVGPracticePianoStep2Activity) : SaveMidiUtil.onDownComplete {

    override fun onSuccess(urlMidi: String) {
        activity.runOnUiThread {
            if (!activity.isSing) {
                activity.prepareMidi(urlMidi)
            }
            // Runs in both cases, after prepareMidi whenever prepareMidi runs.
            activity.startJiepai()
        }
    }
}
