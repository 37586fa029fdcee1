/*
 * Playback control contract: MIDI play, speed and hand switching by integer, Jiepai rate and
 * toggle, looping, replay, skip, and a query for the Jiepai state.
 */
package com.melveren.svg.inter

interface ISVGTools {
    fun playMidi()

    fun setSpeed(hand:Int)

    fun switchHand(hand:Int)

    fun enableZhutan(hand: Int)

    fun onPlayClick()

    fun setJiepai(jiepaisudu: Int)
    /**
     * 启用节拍器*/
    fun enableJiepai(enable: Boolean)

    fun enableLoop(enable: Boolean)

    fun rePlay(hand: Int)

    fun skip()
    fun getJiepaiStatus():Boolean
}
