package com.melveren.pianoclass_student.activity.practice

import android.graphics.Color
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.TextView
import com.example.commonlib.utils.PracticeUtil
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.orhanobut.hawk.Hawk
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.bean.YiDiaoBean
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.utils.MediaPlayerHelp
import com.melveren.pianoclass_student.utils.PianoUtilSet
import com.melveren.pianoclass_student.utils.UmengUtils
import fr.dorvelix.android.drawcommand.GmnUtils
import dramebex.ELEMusiceScoreHelper1
import dramebex.EleCallback
import dramebex.Interface.GuidoLoadStatu
import dramebex.Interface.OnDecompositionExerciseListener1
import dramebex.Interface.OnJiepaiCallbackListener
import dramebex.Interface.OnJiepaiFinishCallbackListener
import dramebex.Interface.OnJiepaiProgressCallbackListener
import dramebex.Interface.onScorllListener
import dramebex.SVGMidiKeyList
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.entry.SingDivideBean
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo
import ysgq.yuehyf.com.communication.utils.GlobalUtils

class SVGPlaySingActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(), RTCMidiSendCallBack,
    onScorllListener,
    OnDecompositionExerciseListener1, GuidoLoadStatu, EleCallback,
    OnJiepaiFinishCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiCallbackListener,
    TanchangandTanzouUseTimeCountUtils.CallBack {

    var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    private var playBean: MusicMp3ListBean? = null
    private var singDivideBean: MutableList<SingDivideBean>? = null
    var lastStartBeat = 0
    var weakBeat = 0
    private var startBeat1 = 0
    private var singlePhraseTick1 = 0
    private var midiendtick = 0
    private var delayType = 0
    private var delayByUser: Long = 0

    private var isGenDeng = false
    private var isRenSing = false
    private var isPlayRight = false
    private var isStart = false
    private var isFromYidiao = false

    private var lasttime: Long = 0
    private var playerHelp_dizao: MediaPlayerHelp? = null
    var jiepaiCode = 0
    var jiepaiName = 0
    private var perticktime = 0.0
    private var nextkeysmaxdur = 0
    private var staffVoiceRect: SVGMidiKeyList? = null
    private var staffVoiceRectLast: SVGMidiKeyList? = null
    private var lineCount = 0
    private var totalBeat = 0
    var phraseInfo: MusicPhraseInfo? = null
    lateinit var tvListenPiano: TextView
    lateinit var tvZhuchan: TextView
    private var currentStaff = 2
    private var mOptionsItems: List<YiDiaoBean> = ArrayList()
    private val pianoUtilSet: PianoUtilSet
    private val STOPPLAY_HANDMSG: Int
    private val mHandler: Handler
    var isLoadFinishAll = false
    var isLoadCommonData = false
    var isPageFinished = false
    var lineStartBeats: MutableList<Int>

    override fun callbackbyJiePaiClick(st: Int, et: Int) {
        if (lasttime > 0)
            Log.e("OLLLL", "delay is:" + (System.currentTimeMillis() - lasttime))
        // Tick 0 means a restart, so any playing accompaniment is paused.
        if (st == 0) {
            if (playerHelp_dizao != null && playerHelp_dizao!!.isPlaying) {
                playerHelp_dizao!!.pause()
            }
        }
        lasttime = System.currentTimeMillis()
        if (isGenDeng) {
            if (tvListenPiano!!.tag == null) {
                for (singDivide in singDivideBean!!) {
                    var show = false
                    // Ticks are beats times 30; this window is the phrase start tick plus or minus
                    // singlePhraseTick1 / jiepaiCode (integer division), so jiepaiCode must be
                    // non-zero, as set when loading reaches status 3.
                    if (st >= singDivide.startBeat * 30 - singlePhraseTick1 / jiepaiCode && st < singDivide.startBeat * 30 + singlePhraseTick1 / jiepaiCode) {
                        show = true
                    }
                    Log.e(this::class.java.name, "singDivide.startBeat:" + (singDivide.startBeat * 30) + " singlePhraseTick1 from:" + singlePhraseTick1 + " jiepaiName:" + jiepaiName)
                    if (show && !isPlayRight) {
                        Log.e(this::class.java.name, "StartJiucuo st:" + st + " from:" + (singDivide.startBeat * 30 - singlePhraseTick1 / jiepaiName) + " to " + (singDivide.startBeat * 30 + singlePhraseTick1 / jiepaiName))
                        isStart = true
                        break
                    } else {
                        if (!isStart)
                            Log.e(this::class.java.name, "isStart=false StartJiucuo st:" + st + " from:" + (singDivide.startBeat * 30 - singlePhraseTick1 / jiepaiName) + " to " + (singDivide.startBeat * 30 + singlePhraseTick1 / jiepaiName))
                    }
                }
                // Stop delay in ms is perticktime * 480 less 80; with perticktime 1.25 that is
                // 520, 340 on Bluetooth A2DP with delayType 2, and the message is posted 300 ms
                // later still, at 640.
                var stopDelay = (perticktime * 480) - 80
                if (GlobalUtils.isOtherBluA2DP) {
                    when (delayType) {
                        1 -> stopDelay -= 120
                        2 -> stopDelay -= 180
                        3 -> stopDelay -= 180
                        4 -> stopDelay -= 45
                    }
                }
                // Starting from the first beat with no pickup uses a fixed 600 instead.
                if (startBeat1 == 0 && weakBeat == 0) {
                    stopDelay = 600.0
                }
                staffVoiceRect = PracticeUtil.getStaffVoiceRect(0, 2)
                var isMelody = true
                // From the beginning, stop only while the voice rect is inside the pickup, or else
                // inside one bar of jiepaiCode * 64 / jiepaiName units (48 for 3/4).
                if (startBeat1 == 0) {
                    isMelody = if (weakBeat > 0) {
                        staffVoiceRect!!.beatCount < weakBeat
                    } else {
                        staffVoiceRect!!.beatCount < jiepaiCode * 64 / jiepaiName
                    }
                }
                // The hasMessages check keeps repeated ticks at the same start from queuing a
                // second stop.
                if (st == startBeat1 * 30 && !mHandler.hasMessages(STOPPLAY_HANDMSG) && isMelody) {
                    Log.e("333lll", "st:" + st + " startBeat1:" + startBeat1 + " stopdelaytime:" + stopDelay)
                    mHandler.sendEmptyMessageDelayed(STOPPLAY_HANDMSG, stopDelay.toLong() + 300)
                }
                // Ticks past the start plus nextkeysmaxdur return here, skipping both the sleep
                // and the progress update.
                if (st >= startBeat1 * 30 + nextkeysmaxdur) {
                    return
                }
            }
        }
        // Blocks the calling thread for delayByUser ms so the progress update lags by that much.
        if (delayByUser > 0) {
            Thread.sleep(delayByUser)
        }
        midiendtick = et
        runOnUiThread {
            // The last flag is true only in follow mode and while the current beat (st / 30) is
            // still before the last phrase start.
            dianziqupuHelper!!.zhutanupdateprogress(st, et, tvListenPiano!!.tag == null && lastStartBeat > st / 30)
        }
    }

    override fun callbackbyJiePaiClick() {
        if (delayByUser > 0) {
            Thread.sleep(delayByUser)
        }
        // The sleep above runs even when this returns; once isRenSing is set every later call
        // stops here.
        if (isRenSing) {
            return
        }
        // Setting isRenSing here still lets this call stop once before later calls are ignored.
        if (tvZhuchan!!.tag != null) {
            isRenSing = true
        }
        runOnUiThread {
            Estop()
            binding.tvCode1.visibility = View.GONE
            binding.tvCode.visibility = View.GONE
        }
    }

    private fun sendKeyMidis(activity: SVGPlaySingActivity) {
        for ((index, key) in activity.keys.withIndex()) {
            if (index == 2) continue
            // Each message is eight bytes: MIDI note-on (0x90) for the key at velocity 30, padded
            // with zeros; the entry at index 2 is skipped.
            activity.SendAMidi(byteArrayOf(
                (0x90).toByte(), key.toByte(), 30,
                (0x00).toByte(), 0x00, 0x00,
                (0x00).toByte(), 0x00))
        }
    }

    fun statistics(name: String, value: String) {
        if (enableStatistic) {
            UmengUtils.toClick(this, "$mStatisticsPageStr _分解练习_$name", value)
        }
    }

    fun getCommonData() {
        // Runs once, after both score loading and page loading finish, whichever arrives last;
        // isLoadCommonData blocks reruns.
        if (isLoadFinishAll && isPageFinished && !isLoadCommonData && isThreadLoop) {
            Log.d("jumper", "getCommonData")
            lineCount = GmnUtils.getInstance().lineCount
            // Line numbers are 1-based, so this walks 1 through lineCount inclusive.
            for (i in 1 until lineCount + 1) {
                lineStartBeats.add(GmnUtils.getInstance().getStartBeatCount(i))
            }
            binding.webView.evaluateJavascript("javascript:getCommonData('$lineCount')", null)
            isLoadCommonData = true
            isStart = true
            if (phraseInfo != null && phraseInfo!!.phraseList != null)
                initYueju(phraseInfo!!.phraseList)
            totalBeat = GmnUtils.getInstance().getTotalBeatCount()

            // Captured before the list is replaced, so the label below is set only on the first
            // load.
            val isEmpty = mOptionsItems.isEmpty()
            mOptionsItems = YiDiaoBean.inityiDiaoData("C")
            // Without this flag the type is 2 and setYidiao is never called here; the stored
            // default is 1.
            val yidiaoType: Int? = if (GlobalUtils.isA1PlusDengTiao) {
                Hawk.get("yidiaoType", 1)
            } else {
                2
            }
            if (yidiaoType == 1) {
                pianoUtilSet.setYidiao(mOptionsItems[6].order.toByte())
            }
            if (mOptionsItems.size == 13 && isEmpty) {
                binding.num.text = mOptionsItems[6].name
            }

            staffVoiceRectLast = GmnUtils.getInstance().svgStaffProgressRect(0, 0)
            dianziqupuHelper?.setStartEndPlay(0, GmnUtils.getInstance().allMeterTotalTick())
            PracticeUtil.dissMissDialog(progressBar)

            val eyeModeOpen = AISettingsFragment.getSetting(AISettingsFragment.Companion.ModelType.PLAYSING.ordinal, AISettingsFragment.Companion.SettingItem.PROTECTOREYEMODE)
            if (eyeModeOpen) {
                dianziqupuHelper!!.changeBgColor("#FFF8EB")
            } else {
                dianziqupuHelper!!.changeBgColor("#FFFFFF")
                binding.rootView.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }

            // Phrase divisions are rebuilt from phrase infos when there are fewer than two. Tick
            // 960 gives startBeat 32, and logic range 0 to 480 at that tick ends at beat 48.
            if (singDivideBean == null || (singDivideBean != null && singDivideBean!!.size <= 1)) {
                singDivideBean = ArrayList<SingDivideBean>()
                val phraseInfos = PracticeUtil.getPhraseInfos()
                for (i in phraseInfos.indices) {
                    singDivideBean!!.add(SingDivideBean(phraseInfos[i].stick / 30, (phraseInfos[i].logicEndTick - phraseInfos[i].logictick + phraseInfos[i].stick) / 30))
                }
                // Needs at least one phrase info, and lastStartBeat is updated only when the list
                // is rebuilt.
                lastStartBeat = singDivideBean!![singDivideBean!!.size - 1].startBeat
            }

            startAtYueju(0, currentStaff)
            if (!isFromYidiao) {
                modeChecked()
            }
            startCountUserTime()
            // Guide and pending listen run 1200 ms after setup; yidiaoShiting is consumed once.
            mHandler.postDelayed({
                showGuide(true, false)
                dissmissKaKaLoading()
                if (yidiaoShiting) {
                    listenPiano()
                    yidiaoShiting = false
                }
            }, 1200)
        }
    }

    var isExistHTML = false
    private var isThreadLoop = true
    override fun LoadStatu(statu: Int, errorCode: Int) {
        Log.d("jumper", "status=" + statu + " errorCode=" + errorCode)
        when (statu) {
            2 -> {
                Log.e("jumper", "GuidoLoadingStatuSVGFinish")
                // Status 5 sets isExistHTML, after which the SVG page is not reloaded.
                if (isExistHTML) {
                    return
                }
                mContext.runOnUiThread {
                    binding.webView.loadUrl("file://$svgPath")
                    binding.webView.webViewClient = SVGPlaySingWebViewClient(this)
                }
            }
            3 -> {
                isLoadFinishAll = true
                // phraseInfo must be set before status 3 arrives; speed falls back to 90.
                PracticeUtil.initJPQ(phraseInfo!!, playBean?.speed ?: 90, dianziqupuHelper, 1)
                mContext.runOnUiThread {
                    dianziqupuHelper?.initELEQupu()
                    leftPos = GmnUtils.getInstance().getLeftPosition(1)
                    rightPos = GmnUtils.getInstance().getRightPosition(1)
                    if (phraseInfo != null) {
                        if (phraseInfo!!.isWeakStart) {
                            weakBeat = GmnUtils.getInstance().weakBeat()
                        }
                    } else {
                        weakBeat = GmnUtils.getInstance().weakBeat()
                    }
                    // After these checks weakBeat equals the score's weakBeat whenever that is
                    // positive.
                    if (weakBeat == 0 && GmnUtils.getInstance().weakBeat() > 0) {
                        weakBeat = GmnUtils.getInstance().weakBeat()
                    }
                    // With a pickup, playback begins at phrase index 1.
                    if (weakBeat > 0) {
                        currentPhraseIndex = 1
                    }
                    totalTick = GmnUtils.getInstance().allMeterTotalTick()
                    // These must be set before any metronome tick, since the tick handler divides
                    // by jiepaiCode.
                    jiepaiCode = dianziqupuHelper!!.jiepaicode
                    jiepaiName = dianziqupuHelper!!.jiepaiName
                    yuejuCount = if (phraseInfo != null && phraseInfo!!.phraseList != null) {
                        phraseInfo!!.phraseList.size
                    } else {
                        0
                    }
                    setPlayBean()
                    // setPlayBean runs first so getCommonData sees the play settings.
                    getCommonData()
                }
            }
            4 -> {
                Log.e("jumper", "GuidoLoadingErrorCode=$errorCode")
                mContext.runOnUiThread { showLoadError(this) }
            }
            5 -> {
                Log.e("jumper", "GuidoLoadingStatuExistHTML")
                isExistHTML = true
                mContext.runOnUiThread { showExistHtml(this) }
            }
        }
    }

    companion object {
        var changeSudu = 0
    }
}
