/*
 * Builds chat-style tip messages for the AI practice room. newInstance takes a message type, a
 * scene code and optional strings, sends them through handleType, and stores the resulting text
 * together with the type. handleType switches on the message type and, inside each branch, on the
 * scene code. It assembles the text from a user-name prefix, localized GlobleStaticString
 * templates and, for practice actions, a bracketed clock time. An unknown type or an unmatched
 * scene gives empty or prefix-only text rather than an error.
 */
package com.melveren.pianoclass_student.activity.aiPractice.event

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import ysgq.yuehyf.com.communication.GlobleStaticString
import ysgq.yuehyf.com.communication.utils.GlobalUtils

/**
 * newInstance fills both fields; a tip built directly has a null message and type -1.
 */
class AiRoomMsgTip {
    var message //内容
            : String? = null
    var messageType = -1 //消息类类型


    companion object {
        /**
         * Created once with the companion object, so the locale reflects GlobalUtils.isEnglish at
         * first use and does not follow later language changes.
         */
        val format = SimpleDateFormat(
                "HH:mm",
                if (GlobalUtils.isEnglish) Locale.ENGLISH else Locale.CHINA
        )

        /**
         * Message-type codes for newInstance's first argument share numbers with the SCENES_*
         * codes below, and 4 is both PRACTICE_PIANO_ACTION and SCENES_PERFORMANCE_DEMONSTRATION,
         * so swapping the two arguments still compiles but picks the wrong branch.
         */
        const val CLICK_ANALYSIS = 7

        const val ENCOURAGE = 6

        const val WARNING: Int = 5

        //点击跟练
        const val PRACTICE_PIANO_ACTION: Int = 4

        // 奖杯
        const val AI_AUTO_REWARD: Int = 10

        //点击引导
        const val SWITCH_SHEET_MUSIC_GUIDE: Int = 8

        //点击下一步
        const val STEP_GUIDE: Int = 9


        /**
         * Scene codes go in the second argument; SCENES_NOT matches no branch in handleType, so it
         * yields empty or prefix-only text.
         */
        const val SCENES_NOT: Int = 0

        const val SCENES_DECOMPOSE: Int = 1

        const val SCENES_ALL: Int = 2

        const val SCENES_AI_EVALUATION: Int = 3

        const val SCENES_PERFORMANCE_DEMONSTRATION: Int = 4

        //点击视唱练耳
        const val SCENES_SING_SHEET_MUSIC: Int = 5

        //伴奏练习
        const val SCENES_ACCOMPANIMENT: Int = 6

        /**
         * scenesType 取值为 SCENES_* 常量
         */
        @JvmStatic
        fun newInstance(type: Int, scenesType: Int = SCENES_NOT): AiRoomMsgTip {
            // Passes one empty string so that branches reading data[0] stay in bounds; those
            // branches then fill their template with an empty value.
            return newInstance(type, scenesType, "")
        }


        @JvmStatic
        fun newInstance(type: Int, scenesType: Int, vararg data: String): AiRoomMsgTip {
            // AI_AUTO_REWARD with SCENES_AI_EVALUATION, and PRACTICE_PIANO_ACTION with any matched
            // scene, read data[0], so callers of this overload must pass at least one data string
            // for them.
            val dataContent = handleType(type, scenesType, *data)
            val tip = AiRoomMsgTip()
            tip.messageType = type
            tip.message = dataContent
            return tip
        }

        private fun formatTime(): String {
            // Wraps the current local time in full-width brackets, so 14:05 becomes 【14:05】; only
            // practice-action messages include it.
            return "【" + format.format(Calendar.getInstance().time) + "】"
        }


        private fun getUserName(): String {
            // Ends with a full-width colon so the text after it reads as the user's line; a niceng
            // of X gives X：.
            return "${GlobalUtils.userInfo.niceng}："
        }

        private fun handleType(type: Int, scenesType: Int, vararg data: String): String {
            return when (type) {
                // data[0] is wrapped in a lambda, so it is read only for SCENES_AI_EVALUATION, and
                // other scenes work even with an empty data array.
                AI_AUTO_REWARD -> handleEncourage(scenesType) { data[0] }

                // Each matched scene gives time, then name, then that scene's start template with
                // data[0] filled in. For example, SCENES_ALL with data X at 09:30 gives 【09:30】,
                // the name prefix and msgtip_tsstart formatted with X. An unmatched scene returns
                // an empty string with no prefix.
                PRACTICE_PIANO_ACTION -> {
                    when (scenesType) {
                        SCENES_DECOMPOSE -> {
                            formatTime() + getUserName() + String.format(
                                GlobleStaticString.msgtip_jcstart,
                                data[0]
                            )
                        }

                        SCENES_ALL -> {
                            formatTime() + getUserName() + String.format(
                                GlobleStaticString.msgtip_tsstart,
                                data[0]
                            )
                        }

                        SCENES_AI_EVALUATION -> {
                            formatTime() + getUserName() + String.format(
                                GlobleStaticString.msgtip_cepstart,
                                data[0]
                            )
                        }

                        SCENES_PERFORMANCE_DEMONSTRATION -> {
                            formatTime() + getUserName() + String.format(
                                GlobleStaticString.msgtip_yzsfstart,
                                data[0]
                            )
                        }

                        SCENES_SING_SHEET_MUSIC -> {
                            formatTime() + getUserName() + String.format(
                                GlobleStaticString.msgtip_chpustart,
                                data[0]
                            )
                        }

                        SCENES_ACCOMPANIMENT -> {
                            formatTime() + getUserName() + String.format(
                                GlobleStaticString.msgtip_bzstart,
                                data[0]
                            )
                        }

                        else -> ""
                    }
                }

                // The scene label from formatScenes is substituted into msgtip_text7; an unmatched
                // scene substitutes an empty label.
                CLICK_ANALYSIS -> getUserName() + String.format(
                    GlobleStaticString.msgtip_text7,
                    formatScenes(scenesType)
                )
                SWITCH_SHEET_MUSIC_GUIDE -> getUserName() + GlobleStaticString.msgtip_text8

                // Only the decompose and all scenes add text; any other scene leaves just the name
                // prefix.
                STEP_GUIDE -> getUserName() + when (scenesType) {
                    SCENES_DECOMPOSE -> GlobleStaticString.msgtip_text1
                    SCENES_ALL -> GlobleStaticString.msgtip_text2
                    else -> ""
                }

                WARNING -> handleWaring(scenesType)

                else -> ""
            }

        }


        /**
         * invokerData defaults to an empty supplier and is called only in the AI evaluation
         * branch, where its value sits between msgtip_text5 and msgtip_text6.
         */
        private fun handleEncourage(
            scenesType: Int,
            invokerData: () -> String = { "" }
        ): String {
            return getUserName() + when (scenesType) {
                SCENES_DECOMPOSE -> GlobleStaticString.msgtip_text3
                SCENES_ALL -> GlobleStaticString.msgtip_text4
                SCENES_AI_EVALUATION -> GlobleStaticString.msgtip_text5 + invokerData() + GlobleStaticString.msgtip_text6
                else -> ""
            }
        }

        private fun getPrefix(scenesType: Int): String {
            return if (scenesType == SCENES_PERFORMANCE_DEMONSTRATION) GlobleStaticString.look else GlobleStaticString.jinxing
        }

        /**
         * Joins name, scene label and scene-specific error text; scenes with no error text, such
         * as SCENES_ACCOMPANIMENT, still get the name and label.
         */
        private fun handleWaring(scenesType: Int): String {
            return getUserName() + formatScenes(scenesType) + when (scenesType) {
                SCENES_DECOMPOSE -> GlobleStaticString.msgtip_error_text1
                SCENES_ALL -> GlobleStaticString.msgtip_error_text2
                SCENES_AI_EVALUATION -> GlobleStaticString.msgtip_error_text3
                else -> ""
            }
        }

        /**
         * Maps scene codes to the display labels shared by the analysis and warning messages;
         * SCENES_NOT and unknown codes give an empty label.
         */
        private fun formatScenes(scenesType: Int): String {
            return when (scenesType) {
                SCENES_DECOMPOSE -> GlobleStaticString.jichu
                SCENES_ALL -> GlobleStaticString.tishen
                SCENES_AI_EVALUATION -> GlobleStaticString.ceping
                SCENES_PERFORMANCE_DEMONSTRATION -> GlobleStaticString.shifan
                SCENES_SING_SHEET_MUSIC -> GlobleStaticString.sing
                SCENES_ACCOMPANIMENT -> GlobleStaticString.banzou_practice
                else -> ""
            }
        }


    }

    /**
     * Prints both fields for logging; a null message prints as the text null.
     */
    override fun toString(): String {
        return "AiRoomMsgTip(message=$message, messageType=$messageType)"
    }


}
