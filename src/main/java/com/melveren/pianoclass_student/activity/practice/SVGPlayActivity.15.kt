package com.melveren.pianoclass_student.activity.practice

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.example.commonlib.utils.PracticeUtil
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.utils.MediaPlayerHelp
import com.melveren.pianoclass_student.utils.ToastUtils
import com.melveren.pianoclass_student.utils.UmengUtils
import com.almevel.fluidsynth.FluidsynthNative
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
import kotlin.math.max
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.entry.SingDivideBean
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo
import ysgq.yuehyf.com.communication.utils.GlobalUtils

class SVGPlayActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(), RTCMidiSendCallBack, onScorllListener,
    OnDecompositionExerciseListener1, GuidoLoadStatu, EleCallback, OnJiepaiFinishCallbackListener,
    OnJiepaiProgressCallbackListener, OnJiepaiCallbackListener, TanchangandTanzouUseTimeCountUtils.CallBack {

    var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    private var playerHelp1: MediaPlayerHelp? = null

    // 播放控制
    var playBean: MusicMp3ListBean? = null
    private var isRenSing = false

    var phraseInfo: MusicPhraseInfo? = null
    private var singDivideBean: MutableList<SingDivideBean>? = null
    /**
     * EE文件是否存在
     */
    private var isEazyXmlExist = false

    var weakBeat: Int = 0

    var jiepaiCode: Int = 0

    var jiepaiName: Int = 0

    companion object {
        var changeSudu: Int = 0
    }

    fun getCuoYinKaiGuan(): Boolean{
        return AISettingsFragment.getSetting(
            AISettingsFragment.Companion.ModelType.PLAYSING.ordinal,
            AISettingsFragment.Companion.SettingItem.WRONGKEYTIP
        )
    }

    fun getKakaKaiGuan(): Boolean{
        return AISettingsFragment.getSetting(
            AISettingsFragment.Companion.ModelType.PLAYSING.ordinal,
            AISettingsFragment.Companion.SettingItem.KAKATIP
        )
    }


    var isExistHTML = false
    private var isStart = false
    var isLoadFinishAll = false
    var isPageFinished = false
    private var isThreadLoop = true
    var lineCount = 0
    var isLoadCommonData = false
    var lineStartBeats: MutableList<Int> = ArrayList()
    private var lasttime: Long = 0
    private var perticktime: Double = 0.0
    private var delayByUser: Long = 0
    private var currentStaff: Int = 1
    private var currentYuejuIndex = 0
    var musicName: String? = null
    var isplay = false
    private var totalBeat = 0
    private var startBeat1 = 0

    private var isSing = false

    private var midiendtick = 0

    var staffVoiceRect: SVGMidiKeyList? = null
    private var staffVoiceRectLast: SVGMidiKeyList? = null
    private val STOPPLAY_HANDMSG = 0
    private val mHandler = Handler(Looper.getMainLooper())
    private var playerHelp: MediaPlayerHelp? = null
    private var playerHelp_dizao: MediaPlayerHelp? = null

    private var delayType = 0
    private var isGenDeng = true

    var lastStartBeat: Int = 0

    private var isByfluid = false
    private var fluid: FluidsynthNative? = null

    override fun callbackbyJiePaiClick(st: Int, et: Int) {
        if (st == 0 && isSing && playerHelp != null) {
            playerHelp?.start(false)
        }
        if (lasttime > 0) {
            Log.e("OLLLL", "delay is:" + (System.currentTimeMillis() - lasttime))
        }
        if (st == 0 && playerHelp_dizao != null && playerHelp_dizao!!.isPlaying) playerHelp_dizao!!.pause()
        lasttime = System.currentTimeMillis()
        // In follow mode, when not listening and not singing, this branch only schedules the stop
        // and returns, so score progress is not updated.
        if (isGenDeng && tvListenPiano.tag == null && !isSing) {

            // The lead time is 480 ticks minus 80 ms. With perticktime 1.25 ms that gives
            // 480*1.25-80 = 520 ms, or 400 ms on Bluetooth A2DP with delayType 1.
            var delayTime = (480 * perticktime - 80)
            if (GlobalUtils.isOtherBluA2DP) {
                when (delayType) {
                    1 -> delayTime -= 120
                    2, 3 -> delayTime -= 180
                    4 -> delayTime -= 45
                }
            }
            // Starting from the first beat with no weak beat uses a fixed 600 ms instead of the
            // tick-based value.
            if (startBeat1 == 0 && weakBeat == 0) {
                delayTime = 600.0
            }
            staffVoiceRect = PracticeUtil.getStaffVoiceRect(0, currentStaff)
            // From beat 0, the stop is scheduled only while beatCount is still inside the weak
            // beat, or else inside one bar at 64 units per whole note. For 4/4 that is 64*4/4 =
            // 64; for 3/8 it is 64*3/8 = 24 in integer division. jiepaiName is only set once load
            // status 3 is handled.
            var getKey = if (startBeat1 == 0) {
                if (weakBeat > 0) {
                    staffVoiceRect!!.beatCount < weakBeat
                } else {
                    staffVoiceRect!!.beatCount < 64 * jiepaiCode / jiepaiName
                }
            } else {
                true
            }
            // A stop message is scheduled only when the click lands on the start beat (30 ticks
            // per beat, so beat 4 is tick 120). The hasMessages check keeps at most one pending at
            // a time.
            if (st == startBeat1 * 30 && !mHandler.hasMessages(STOPPLAY_HANDMSG) && getKey) {
                Log.e("333lll", "st:$st startBeat1:$startBeat1")
                mHandler.sendEmptyMessageDelayed(STOPPLAY_HANDMSG, delayTime.toLong())
            }
            return
        }
        // This blocks the calling thread for delayByUser ms before progress is posted to the UI
        // thread.
        if (delayByUser > 0) {
            Thread.sleep(delayByUser)
        }
        midiendtick = et
        this.runOnUiThread {
            // The last argument is true only when not listening and the current beat (st/30) is
            // before the last phrase's start beat.
            dianziqupuHelper!!.zhutanupdateprogress(st, et,tvListenPiano.tag == null && lastStartBeat > st / 30)
        }
    }

    override fun callbackbyJiePaiClick() {
        if (delayByUser > 0) {
            Thread.sleep(delayByUser)
        }

        // Once isRenSing is set, later end callbacks return here, so the stop below runs once
        // while tvZhuchan is tagged. It runs on every call otherwise.
        if (isRenSing){
            return
        }

        if (tvZhuchan.tag != null) {

            isRenSing = true
        }
        this.runOnUiThread {
            Estop()
            binding!!.tvCode1.visibility = View.GONE
            binding!!.tvCode.visibility = View.GONE
        }

    }

    private var isModeChecked = false
    fun statistics(name: String, value: String) {
        if (enableStatistic) {
            UmengUtils.toClick(this, "$mStatisticsPageStr _分解练习_$name", value)
        }
    }

    fun getCommonData() {
        // This is reached from both load status 3 and page-finished. The flags make it run once,
        // only after both have happened.
        if (isLoadFinishAll && isPageFinished && !isLoadCommonData && isThreadLoop) {
            Log.d("jumper", "getCommonData")
            lineCount = GmnUtils.getInstance().lineCount
            // Line numbers are 1-based, so lineStartBeats[0] holds line 1. A lineCount of 0 adds
            // nothing.
            for (i in 1..lineCount) {
                lineStartBeats.add(GmnUtils.getInstance().getStartBeatCount(i))
            }
            binding!!.webView.evaluateJavascript("javascript:getCommonData(" + "'" + lineCount + "'" + ")",
                null)
            isLoadCommonData = true
            isStart = true
            phraseInfo?.phraseList?.let {
                initYueju(it)
            }

            totalBeat = GmnUtils.getInstance().totalBeatCount

            staffVoiceRectLast = GmnUtils.getInstance().svgStaffProgressRect(0, 0)

            dianziqupuHelper?.setStartEndPlay(
                0,
                GmnUtils.getInstance().allMeterTotalTick()
            )

            PracticeUtil.dissMissDialog(progressBar)

            if (AISettingsFragment.getSetting(
                    AISettingsFragment.Companion.ModelType.PLAYSING.ordinal,
                    AISettingsFragment.Companion.SettingItem.PROTECTOREYEMODE
                )
            ) {
                dianziqupuHelper!!.changeBgColor("#FFF8EB")
            } else {
                dianziqupuHelper!!.changeBgColor("#FFFFFF")
                binding!!.rootView.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }
            // Phrases are rebuilt in beats from tick data. End = (logicEndTick - logictick +
            // stick)/30. For example, stick 960, logictick 0 and logicEndTick 1920 give start 32
            // and end 96.
            if (singDivideBean == null || singDivideBean!!.size<=1){
                singDivideBean = ArrayList()
                val phraseInfos = PracticeUtil.getPhraseInfos()
                for (i in 0..phraseInfos.size-1){
                    var bean = SingDivideBean(phraseInfos[i].getStick() / 30,((phraseInfos[i].logicEndTick- phraseInfos[i].getLogictick() + phraseInfos[i].getStick())  /30) )
                    singDivideBean!!.add(bean)
                }
                lastStartBeat = singDivideBean?.get(singDivideBean?.size!! - 1)?.startBeat!!
            }
            // A negative phrase index is clamped to the first phrase.
            startAtYueju(max(currentYuejuIndex, 0), currentStaff)
            // Mode can only be switched on when the EE file exists. Otherwise the mode toggle is
            // hidden.
            if (isModeChecked && isEazyXmlExist) {
                modeChecked(true)
            } else {
                modeUnChecked(true)
                if (!isEazyXmlExist) {
                    binding!!.tvMode.visibility = View.GONE
                    binding!!.view.visibility = View.GONE
                }
            }
            startCountUserTime()
            mHandler.postDelayed({
                dissmissKaKaLoading()
            }, 1200)
        }
    }

    override fun LoadStatu(statu: Int, errorCode: Int) {
        Log.d("jumper","status="+statu+" errorCode="+errorCode)
        //statu说明：2=GuidoLoadingStatuSVGFinish 3=全部加载完成 4=GuidoLoadingErrorCode 5=GuidoLoadingStatuExistHTML
        when (statu) {
            2 -> {
                Log.e("jumper", "GuidoLoadingStatuSVGFinish")
                // Status 5 already loaded the HTML page, so the plain SVG load is skipped.
                if (isExistHTML) {
                    return
                }
                mContext.runOnUiThread {
                    binding!!.webView.loadUrl("file://" + svgPath)
                    binding!!.webView.webViewClient = LoadStatu1WebViewClient(this)
                }
            }

            3 -> {
                isLoadFinishAll = true
                PracticeUtil.initJPQ(
                    phraseInfo!!,
                    playBean?.speed ?: 90,
                    dianziqupuHelper,
                    1
                )

                mContext.runOnUiThread {

                    dianziqupuHelper?.initELEQupu()
                    leftPos =
                        GmnUtils.getInstance().getLeftPosition(1)
                    rightPos =
                        GmnUtils.getInstance().getRightPosition(1)
                    weakBeat = GmnUtils.getInstance().weakBeat()
                    // When the score has a weak beat, the phrase index starts at 1.
                    if (weakBeat > 0) {
                        currentPhraseIndex = 1
                    }
                    totalTick = GmnUtils.getInstance().allMeterTotalTick()
                    jiepaiCode = dianziqupuHelper?.getJiepaicode()!!
                    jiepaiName = dianziqupuHelper?.getJiepaiName()!!
                    yuejuCount = phraseInfo?.phraseList?.size ?: 0
                    // Beat and tick fields are filled before getCommonData, which reads them.
                    setPlayBean()
                    getCommonData()
                }
            }

            4 -> {
                Log.e("jumper", "GuidoLoadingErrorCode=" + errorCode)
                mContext.runOnUiThread {
                    isLoadingError = true
                    ToastUtils.showToast(
                        mContext,
                        getString(R.string.loading_error)
                    )
                    mContext.dissmissKaKaLoading()
                    finish()
                }
            }

            5 -> {
                Log.e("jumper", "GuidoLoadingStatuExistHTML")
                isExistHTML = true
                mContext.runOnUiThread {
                    binding!!.webView.loadUrl("file://" + svgPath + "?bg=#ffffff")
                    binding!!.webView.webViewClient = LoadStatu4WebViewClient(this)
                }
            }
        }
    }

    private fun mp3Start() {
        // isByfluid selects the synth or the media player, and mp3Pause must follow the same
        // choice.
        if (isByfluid) {
            fluid?.start()
        } else {
            playerHelp1?.start()

        }
    }

    private fun mp3Pause() {
        if (isByfluid) {
            fluid?.stop()
        } else {
            playerHelp1?.pause()
        }
    }
}
