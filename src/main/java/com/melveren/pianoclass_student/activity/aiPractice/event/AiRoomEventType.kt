/*
 * Int codes for AI practice room event kinds; the values 0 to 3 are all distinct.
 */
package com.melveren.pianoclass_student.activity.aiPractice.event

object AiRoomEventType {

    /** 奖杯  */
    const val REWARD = 0

    /** 设置midi时间  */
    const val RESET_MIDI_TIME = 1

    /** AI自动奖杯  */
    const val AUTO_REWARD = 2

    /**
     * 删除奖杯
     */
    const val DELREWARD = 3

}
