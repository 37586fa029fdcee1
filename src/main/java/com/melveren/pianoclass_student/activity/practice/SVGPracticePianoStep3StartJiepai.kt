/*
 * Rewinds playerHelp_dizao to position 0 and starts it, or does nothing when that player is null.
 */
package com.melveren.pianoclass_student.activity.practice

class SVGPracticePianoStep3StartJiepai(private val activity: SVGPracticePianoStep3Activity){
    fun run() {
        activity.playerHelp_dizao?.seekTo(0)
        activity.playerHelp_dizao?.start()
    }
}
