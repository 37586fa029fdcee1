package com.melveren.pianoclass_student.activity.practice

import android.os.Handler
import android.util.Log
import android.view.View
import com.example.commonlib.utils.PracticeUtil
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.service.MyPianoService
import fr.dorvelix.android.drawcommand.GmnUtils
import dramebex.ELEMusiceScoreHelper1
import dramebex.EResult
import dramebex.EleCallback
import dramebex.Interface.GuidoLoadStatu
import dramebex.Interface.OnDecompositionExerciseListener1
import dramebex.Interface.OnJiepaiCallbackListener
import dramebex.Interface.OnJiepaiFinishCallbackListener
import dramebex.Interface.OnJiepaiProgressCallbackListener
import dramebex.Interface.onScorllListener
import dramebex.JsUtils
import dramebex.SVGMidiKeyList
import ysgq.yuehyf.com.communication.entry.SingDivideBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils

open class SVGPlayActivity :
    BaseDataBindingActivity<ActivityPracticePlaySingBinding>(), RTCMidiSendCallBack
    , onScorllListener, OnDecompositionExerciseListener1, GuidoLoadStatu, EleCallback
    , OnJiepaiFinishCallbackListener, OnJiepaiProgressCallbackListener
    , OnJiepaiCallbackListener, TanchangandTanzouUseTimeCountUtils.CallBack
{

    private var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    private var myPianoService: MyPianoService? = null
    var singDivideBean: MutableList<SingDivideBean>? = null
    var currentPhraseIndex = 0
    private var perticktime = 0.0
    var staffVoiceRect: SVGMidiKeyList? = null
    var currentIndex = 0
    var nextDevIndex = 0
    var errorPlayTimes = 0
    var singlePhraseTick = 0
    var isFirstError = false
    private var startTime = 0L
    var currentStaff = 1
    var isGenDeng = true
    var startBeat1 = 0
    var isLeftPass = false
    var isRenSing = false
    var lastPhraseStart = 0L
    private var stop: ByteArray? = null
    private var isListening = false
    private var jiepaiCode = 0
    private var totalBeat = 0
    var runnable: Runnable? = null
    private val STOPPLAY_HANDMSG: Int
    private val mHandler: Handler

    // Marks the judged notes on the score, then moves on, waits for the other hand or counts an error.
    private fun handleDecompositionResult(tick: Int, eResults: Array<EResult>, resultCode: Int) {
        var handKeys = ArrayList<String>()
        var handKeysType = ArrayList<Int>()

        // Ticks are 30 per beat count, so tick 90 gives beatCount 3; every "/ 30" and "* 30" below
        // converts between the two.
        val beatCount = tick / 30
        staffVoiceRect = GmnUtils.getInstance()
            .svgStaffProgressRect(currentStaff,beatCount)

        var mutableListOf = mutableListOf<EResult>()
        // Builds the expected notes at this beat from both voice groups; key -1 entries are
        // skipped.
        if (staffVoiceRect?.endBeatCountLow != null && staffVoiceRect?.endBeatCountLow!!.isNotEmpty()) {
            var lowCount = staffVoiceRect?.endBeatCountLow?.size
            if (lowCount!! > 0) {
                for (i in 0 until lowCount) {
                    val result = EResult()
                    result.key = staffVoiceRect?.midiKeyLow?.get(i)!!
                    result.endTime = staffVoiceRect?.endBeatCountLow?.get(i)!! * 30
                    result.startTime = staffVoiceRect?.beatCount!! * 30
                    result.voice = staffVoiceRect?.voiceNumLow?.get(i)!!
                    if (result.key != -1) {
                        mutableListOf.add(result)
                    }
                }
            }
        }
        var highCount = 0
        if (staffVoiceRect!!.endBeatCountHigh != null && staffVoiceRect?.endBeatCountHigh!!.isNotEmpty()) {
            highCount = staffVoiceRect?.endBeatCountHigh?.size!!
            if (highCount > 0) {
                for (i in 0 until highCount) {
                    val result = EResult()
                    result.key = staffVoiceRect?.midiKeyHigh?.get(i)!!
                    result.endTime = staffVoiceRect?.endBeatCountHigh?.get(i)!! * 30
                    result.startTime = staffVoiceRect?.beatCount!! * 30
                    result.voice = staffVoiceRect?.voiceNumHigh?.get(i)!!
                    if (result.key != -1) {
                        mutableListOf.add(result)
                    }
                }
            }
        }

        // Staff 1 is marked as the left hand; staff 2, 3 and 0 are marked as the right hand below.
        val filter = eResults.filter {
            it.staff==1
        }

        var letfscope = ""
        var leftcount = 2
        var maxEndTime = 0
        filter.forEach {
            // jcType 2 is drawn as mark type 3, any other jcType as 2.
            val itemType = if (it.jcType == 2) 3 else 2
            val leftbeatCount = PracticeUtil.getMusicScoreBeatCount(it.startTime / 30)
            // Scope id format is startBeat_staff_endBeat_voice. Only the last note of each hand
            // sets the scope that gets marked.
            val leftscope = "${leftbeatCount}_${it.staff}_${leftbeatCount + it.endTime / 30 - it.startTime / 30}_${it.voice}"
            if (it.endTime / 30 - it.startTime / 30 > maxEndTime) {
                maxEndTime = it.endTime / 30 - it.startTime / 30
            }
            // The scope mark is never below 2 and is raised to the highest jcType + 1 seen.
            leftcount = Math.max(leftcount, it.jcType + 1)
            letfscope = leftscope
            "${leftbeatCount}_${it.staff}_${leftbeatCount + it.endTime / 30 - it.startTime / 30}_${it.voice}_${it.key}".also {
                handKeys.add(it)
            }
            handKeysType.add(itemType)
        }
        var rightscope = ""
        var rightcount = 2

        val filter1 = eResults.filter {
            it.staff == 2 || it.staff == 3 || it.staff == 0
        }
        filter1.forEach {
            val itemType = if (it.jcType == 2) 3 else 2
            val rightstartBeatCount = PracticeUtil.getMusicScoreBeatCount(it.startTime / 30)
            val rightscopecurrentEndBeatCount = it.endTime / 30 - it.startTime / 30 + rightstartBeatCount
            if (it.endTime / 30 - it.startTime / 30 > maxEndTime) {
                maxEndTime = it.endTime / 30 - it.startTime / 30
            }
            rightcount = Math.max(rightcount, it.jcType + 1)
            rightscope = "${rightstartBeatCount}_${it.staff}_${rightscopecurrentEndBeatCount}_${it.voice}"
            val mutableList: String
            if (mutableListOf.isEmpty()) {
                // Staff 0 is written as staff 2 in the element id.
                mutableList = "${rightstartBeatCount}_${if (it.staff==0) 2 else it.staff}_${rightscopecurrentEndBeatCount}_${it.voice}_${it.key}"
            } else {
                // When an expected note has the same key, its end time and voice replace the
                // played ones. For example, played 60..90 with expected end 120 gives start + 4 -
                // 2 beats instead of start + 3 - 2.
                val mutableList1 = mutableListOf.filter { result ->
                    result.key == it.key
                }
                val result = if (mutableList1.isEmpty()) it else mutableList1[0]
                mutableList =
                    "${rightstartBeatCount}_${if (it.staff==0) 2 else it.staff}_${rightstartBeatCount + result.endTime / 30 - it.startTime / 30}_${result.voice}_${it.key}"

            }
            "$mutableList".also {
                handKeys.add(it)
            }
            handKeysType.add(itemType)
        }

        if (letfscope.length > 0) {
            JsUtils.setElementValue(binding.webView, letfscope, leftcount, 2)
        }
        if (rightscope.length > 0) {
            JsUtils.setElementValue(binding.webView, rightscope, rightcount, 2)
        }
        var keyCount = handKeys.size
        if (keyCount > 0) {
            for (i in 0..keyCount - 1) {
                JsUtils.setElementValue(binding.webView, handKeys.get(i), handKeysType.get(i), 2)
            }
        }
        // Beat where the longest judged note ends, e.g. beatCount 8 plus a 2-beat note gives 10.
        lastsumBeat = maxEndTime + beatCount
        isNeedUpdataTime = true
        val filter2 = singDivideBean!!.filter {
            it.startBeat == startBeat1
        }
        // Whether every note of the given staff (or of the whole result) has jcType 2
        var allRightShouyin = false
        var leftShouyin = false
        var rightShouyin = false
        try {
            // This is true only when every result is staff 1 with jcType 2, and also when eResults
            // is empty.
            allRightShouyin = eResults.filter {
                it.staff == 1 && it.jcType == 2
            }.size == eResults.size
        } catch (e: Exception) {
        }
        try {
            // With no staff 2 notes this compares 0 with 0, so it is true.
            leftShouyin = eResults.filter {
                it.staff == 2
            }.filter {
                it.jcType == 2
            }.size == eResults.filter {
                it.staff == 2
            }.size
        } catch (e: Exception) {
        }
        try {
            rightShouyin = eResults.filter {
                it.staff == 1
            }.filter {
                it.jcType == 2
            }.size == eResults.filter {
                it.staff == 1
            }.size
        } catch (e: Exception) {
        }

        // True only when a phrase starting at startBeat1 begins exactly at the judged beat.
        val isEndrenbeat = if (filter2.isEmpty()) false else !(filter2[0].startBeat != beatCount)

        // resultCode 1 or a tied note (lianYin 1) counts as a pass.
        if (resultCode == 1 || staffVoiceRect?.lianYin==1) {
            if (!isLeftPass && isRenSing && isGenDeng && isEndrenbeat && !GlobalUtils.isClassicalPiano) {
                if (allRightShouyin) {
                    playRight()
                    stoplistenPianoGenDeng()
                    currentPhraseIndex = currentPhraseIndex + 1
                    // currentPhraseIndex must still index into singDivideBean after the increment,
                    // or get throws.
                    startBeat1 = singDivideBean?.get(currentPhraseIndex)!!.startBeat
                    nextDevIndex = GmnUtils.getInstance()
                        .yueJuStartIndex(startBeat1, singDivideBean!![currentPhraseIndex].endBeat,currentStaff)
                    singlePhraseTick = (singDivideBean!![currentPhraseIndex - 1].endBeat - startBeat1)* 30
                    genDeng()
                    lastPhraseStart = System.currentTimeMillis()
                } else {
                    playRightGenDeng()
                }
            } else {
                isLeftPass = false
                playRight()
            }
        } else {
            if (leftShouyin && isRenSing && isEndrenbeat && !GlobalUtils.isClassicalPiano) {
                isLeftPass = true
                playRightGenDeng()
                // playRightGenDeng has just advanced currentIndex. Stepping back lets
                // genDeng(true) replay the same position for the other hand.
                currentIndex = currentIndex - 1
                genDeng(true)
            } else if (rightShouyin && isRenSing && isLeftPass) {
                isLeftPass = false
                playRight()
            } else {
                errorPlayTimes = errorPlayTimes + 1
                // The skip button shows on the first error only when isFirstError is set, and
                // playError runs on the third.
                if (errorPlayTimes == 1 && isFirstError) {
                    binding.btnSkip.visibility = View.VISIBLE
                    skipFlag = true
                }
                if (errorPlayTimes == 3) {
                    happenplayerror = true
                    playError()
                }
                // Returning here skips skipDisMiss, so the skip button stays visible.
                return
            }
        }
        skipDisMiss()
    }

    // Moves on to the next phrase when the phrase was played within the expected time, otherwise listens again.
    fun playRightGenDeng() {
        currentIndex++
        myPianoService?.myNetMidiDevice?.sendBytes(stop)
        isFirstError = false
        errorPlayTimes = 0
        if (isListening) {
            val currentTimeMillis = System.currentTimeMillis()
            val diff = currentTimeMillis - lastPhraseStart
            // The accepted window is the phrase length scaled by (jiepaiCode ± 1) / jiepaiCode,
            // with 500 ms extra on the late side. For example, 480 ticks × 2.0 ms with jiepaiCode
            // 4 gives 720..1700 ms.
            val from = (singlePhraseTick * perticktime * (jiepaiCode - 1) / jiepaiCode).toDouble()
            val to = (singlePhraseTick * perticktime * (jiepaiCode + 1) / jiepaiCode).toDouble() + 500
            Log.e("jumper", "diff:$diff from:$from to:$to")
            if (diff.toDouble() in from..to) {
                // Cancels any pending stop message so it cannot end the next phrase.
                mHandler.removeMessages(STOPPLAY_HANDMSG)
                currentPhraseIndex = currentPhraseIndex + 1
                var issingwhole = false
                // Reaching the last index makes the final stretch run from the previous phrase's
                // end up to totalBeat.
                if (currentPhraseIndex >= singDivideBean!!.size-1) {
                    issingwhole = true
                }

                startBeat1 = if (issingwhole)  singDivideBean!![currentPhraseIndex-1].endBeat else singDivideBean!![currentPhraseIndex].startBeat
                nextDevIndex = GmnUtils.getInstance()
                    .yueJuStartIndex(startBeat1,if (issingwhole)  totalBeat else singDivideBean!![currentPhraseIndex].endBeat,currentStaff)
                genDeng()
                lastPhraseStart = System.currentTimeMillis()
            } else {
                dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
                mHandler.removeMessages(STOPPLAY_HANDMSG)
                Log.e("333lll", "playRightGenDeng stoplistenPianoGenDeng")
                // Stops, then starts listening again, so the same phrase restarts from scratch.
                stoplistenPianoGenDeng()
                listenPianoGenDeng()
            }
        } else {
            dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
            mHandler.removeMessages(STOPPLAY_HANDMSG)
            listenPianoGenDeng()

        }
    }

}
