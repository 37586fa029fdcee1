/*
 * Captures a clicked beat, a corrected tick derived from it, beat totals and score-drawing data,
 * converting at 30 ticks per beat. Type 1 takes GmnUtils.measureStartTick of the clicked beat and
 * any other type takes measureEndTick. resetCorrectTick can later replace the corrected tick.
 */
package com.melveren.pianoclass_student.activity.practice

import com.example.commonlib.utils.PracticeUtil

import fr.dorvelix.android.drawcommand.GmnUtils

import dramebex.SVGMidiKeyList
import dramebex.guidorect

class ABShadowBean(var clickBeat: Int, type: Int) {
    var clickTick = 0
    var sumBeat1 = 0
    var sumBeat = 0
    var svgMidiKeyList: SVGMidiKeyList
    var correctTick = 0
    var correctBeat = 0
    var sumTick = 0
    var rect: guidorect

    init {
        clickTick = clickBeat * 30
        correctTick = if (type == 1) {
            GmnUtils.getInstance().measureStartTick(clickBeat)
        } else {
            GmnUtils.getInstance().measureEndTick(clickBeat)
        }
        // Integer division truncates, so a correctTick of 95 gives correctBeat 3.
        correctBeat = correctTick / 30
        sumBeat1 = PracticeUtil.getSumBeatCount(clickBeat)
        sumBeat = PracticeUtil.getSumBeatCount(correctBeat)
        sumTick = sumBeat * 30
        svgMidiKeyList = GmnUtils.getInstance().svgStaffProgressRect(0, correctBeat)
        rect = GmnUtils.getInstance().svgGuidoBarRect(0, correctBeat, false)
    }

    val maxBeat: Int
        get() = PracticeUtil.getSumMaxBeatCount(clickBeat)

    /**
     * Refreshes correctBeat, svgMidiKeyList and rect from the new tick, while sumBeat1, sumBeat
     * and sumTick keep their constructor values.
     */
    fun resetCorrectTick(correctTick: Int) {
        this.correctTick = correctTick
        correctBeat = correctTick / 30
        svgMidiKeyList = GmnUtils.getInstance().svgStaffProgressRect(0, correctBeat)
        rect = GmnUtils.getInstance().svgGuidoBarRect(0, correctBeat, false)
    }

}
