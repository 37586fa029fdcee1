/*
 * Keeps the Step3 time label and seek bar in step with the synth's tick ratio on each tick. When
 * the timer finishes, it stops and rewinds only the synth before resetting the display.
 */
package com.melveren.pianoclass_student.activity.practice

import com.melveren.pianoclass_student.utils.CountDownTimer

import java.text.DecimalFormat

import kotlin.jvm.internal.Ref

class SVGPracticePianoStep3FluidsynthTimer(private val activity: SVGPracticePianoStep3Activity, private val diff: Ref.LongRef): CountDownTimer(diff.element, 100L) {

    override fun onTick(millisUntilFinished: Long) {
        // The !! means fluid must be non-null while the timer runs.
        val currentTick = activity.fluid?.currentTick()!!.toFloat()
        // For example, tick 960 of 1920 with mp3Total 130000 gives 65000 ms, which shows as 01:05
        // with progress 500.
        val ratio = currentTick / activity.totalTick
        val positionMs = (activity.mp3Total * ratio).toInt()
        activity.binding.banzouPlayer.start.text = DecimalFormat("00")
            .format(positionMs / 1000 / 60).toString() + ":" + DecimalFormat("00").format(positionMs / 1000 % 60)
        activity.binding.banzouPlayer.sbPlay.progress = (ratio * 1000f).toInt()
    }

    /**
     * Unlike the Step2 timer, this does not call stopplaymidi or pauseJPQ.
     */
    override fun onFinish() {
        activity.fluid?.stop()
        activity.fluid?.seekto(0)
        activity.binding.banzouPlayer.sbPlay.progress = 0
        activity.binding.banzouPlayer.start.text = "00:00"
        activity.playBanzou = false
        activity.callbackbyJiePaiClick()
    }
}
