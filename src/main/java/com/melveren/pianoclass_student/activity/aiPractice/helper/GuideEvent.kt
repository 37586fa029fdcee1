/*
 * An event that pairs the guide step it comes from with the action to take, using the constants
 * below.
 */
package com.melveren.pianoclass_student.activity.aiPractice.helper

data class GuideEvent(val from:Int,val type:Int) {

    /**
     * from and type are separate fields, so FROM_STEP3 and TYPE_GO_MODULE sharing the value 3 do
     * not clash.
     */
    companion object{
        /**
         * from
         */
        /**
         * 第一步
         */
        const val FROM_STEP1 = 0x01
        /**
         * 第二步
         */
        const val FROM_STEP2 = 0x02
        /**
         * 第三步
         */
        const val FROM_STEP3 = 0x03

        /**
         * 跳转模块
         */
        const val TYPE_GO_MODULE = 0x03
        /**
         * 暂停
         */
        const val TYPE_PAUSE = 0x02
        /**
         * 开始
         */
        const val TYPE_START = 0x01
    }
}
