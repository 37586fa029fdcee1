/*
 * Keeps the Step2 time label and seek bar in step with the synth's tick position on each tick.
 * When the timer finishes, it stops all playback, rewinds and resets the display.
 */
package com.melveren.pianoclass_student.activity.practice

import android.util.Log

import com.melveren.pianoclass_student.utils.CountDownTimer

import fr.dorvelix.android.drawcommand.GmnUtils

import java.text.DecimalFormat

import kotlin.jvm.internal.Ref

/**
 * diff.element is read once, here, so later changes to the Ref do not affect this timer.
 */
class SVGPracticePianoStep2FluidsynthTimer(private val activity: SVGPracticePianoStep2Activity, private val diff: Ref.LongRef): CountDownTimer(diff.element, 100L) {

    override fun onTick(millisUntilFinished: Long) {
        // The !! means fluid must be non-null for as long as the timer runs.
        val currentTick = activity.fluid?.currentTick()!!.toFloat()
        // For example, tick 480 of totalTick 1920 with mp3Total 200000 gives a ratio of 0.25 and
        // 50000 ms, which shows as 00:50 with progress 250.
        val ratio = currentTick / activity.totalTick
        val positionMs = (activity.mp3Total * ratio).toInt()
        activity.binding.banzouPlayer!!.start.text = DecimalFormat("00")
            .format(positionMs / 1000 / 60).toString() + ":" + DecimalFormat("00").format(positionMs / 1000 % 60)
        activity.binding.banzouPlayer!!.sbPlay.progress = (ratio * 1000f).toInt()
    }

    /**
     * All playback is stopped and the display is reset before playBanzou is cleared and control
     * goes back through callbackbyJiePaiClick.
     */
    override fun onFinish() {
        activity.stopplaymidi()
        GmnUtils.getInstance().pauseJPQ()
        activity.fluid?.stop()
        Log.d("jumper", "=++onFinish=mp3SeekTo: 0")
        activity.fluid?.seekto(0)
        activity.binding.banzouPlayer!!.sbPlay.progress = 0
        activity.binding.banzouPlayer!!.start.text = "00:00"
        activity.playBanzou = false
        activity.callbackbyJiePaiClick()
    }
}
