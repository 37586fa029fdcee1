package com.melveren.pianoclass_student.activity.practice

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.example.commonlib.str
import com.example.commonlib.utils.PracticeUtil
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.orhanobut.hawk.Hawk
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.midi.MidiPlayer
import com.melveren.pianoclass_student.service.MyPianoService
import com.melveren.pianoclass_student.utils.ToastUtils

import fr.dorvelix.android.drawcommand.GmnUtils

import dramebex.ELEMusiceScoreHelper1
import dramebex.EleCallback
import dramebex.Interface.GuidoLoadStatu
import dramebex.Interface.OnDecompositionExerciseListener1
import dramebex.Interface.OnJiepaiCallbackListener
import dramebex.Interface.OnJiepaiFinishCallbackListener
import dramebex.Interface.OnJiepaiProgressCallbackListener
import dramebex.Interface.onScorllListener
import ysgq.yuehyf.com.communication.bean.SingMusicFile
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.entry.SingDivideBean

open class SVGPlayActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(),
    RTCMidiSendCallBack,
    onScorllListener, OnDecompositionExerciseListener1, GuidoLoadStatu, EleCallback,
    OnJiepaiFinishCallbackListener,
    OnJiepaiProgressCallbackListener, OnJiepaiCallbackListener, TanchangandTanzouUseTimeCountUtils.CallBack {
    private var myPianoService: MyPianoService? = null
    var stop: ByteArray? = null
    var singMusicBean: SingMusicFile? = null
    /**
     * 乐句划分（起止节拍）
     */
    var singDivideBean: List<SingDivideBean>? = null

    /**
     * 是否模拟演奏
     */
    var isListening = false

    /**
     * 当前谱表：0双手，1右手，2左手
     */
    var currentStaff = 1

    /**
     * 开始播放的本曲段的节拍
     */
    var startBeat1 = 0

    /**
     * 下一个乐句的起始音符位置
     */
    var nextDevIndex = 0

    /**
     * 当前播放的音频
     */
    var playBean: MusicMp3ListBean? = null

    /**
     * 左手
     */
    var playBeanl: MusicMp3ListBean? = null

    /**
     * 右手
     */
    var playBeanr: MusicMp3ListBean? = null

    /**
     * 双手
     */
    var playBeans: MusicMp3ListBean? = null

    var playBeanGenyin: MusicMp3ListBean? = null
    var speed = 90
    var speedLv = 20

    var isSing = false

    /**
     * 存储每个乐句演奏的开始时间
     */
    var lastPhraseStart: Long = 0

    /**
     * 一个乐句演奏前需要延迟的时间
     */
    var nextdelaytick = 0

    /**
     * 乐句分割点对应的tick
     */
    var divideDelayTicks: List<Int>? = null

    /**
     * 切换乐句时的音符位置
     */
    var lastIndex = 0

    /**
     * 总节拍数，用作播放结束位置
     */
    var totalBeat = 0

    var isStart = false

    /**
     * 手动校准延迟时间
     */
    var delayByUser = 0L
    var delayType: Int = 0
    val mHandler: Handler = Handler(Looper.getMainLooper())
    var dianziqupuHelper: ELEMusiceScoreHelper1? = null

    var currentIndex = 0 //当前音符位置
    var jiepaiCode = 0
    var jiepaiName = 0
    var currentPhraseIndex = 0
    var currentYuejuIndex = 0
    var isGenDeng = true//跟灯开启状态
    var isRenSing = false

    var isFreePractice = false
    var listeningIndex = 0
    private var needyubeipai = false
    private var drawable5: Drawable? = null
    private var drawable6: Drawable? = null
    private var perticktime = 0.0
    private var singlePhraseTick = 0
    private var startdowntime = 0L
    private var tmpstorestaff = 0


    /**
     * 跟灯
     */
    protected fun listenPianoGenDeng() {
        binding.tvCode1.visibility = View.GONE
        val index = currentPhraseIndex + 1
        needyubeipai = false
        // Past the last phrase, the last phrase is set up to play again up to totalBeat.
        if (index >= singDivideBean!!.size) {
            lastIndex = currentIndex
            val ofIndex =
                    GmnUtils.getInstance()
                            .getIndexInStaffTick(currentStaff, lastIndex + 1)
            startBeat1 =
                    singDivideBean!![singDivideBean!!.size - 1].endBeat
            if (ofIndex == 0) {
                nextDevIndex = GmnUtils.getInstance()
                        .yueJuStartIndex(
                                singDivideBean!![singDivideBean!!.size - 1].startBeat,
                                singDivideBean!![singDivideBean!!.size - 1].endBeat, 0
                        )
                if (GmnUtils.getInstance()
                                .getIndexInStaffTick(currentStaff, lastIndex + 1) == 0) {
                    (singDivideBean!![singDivideBean!!.size - 1].startBeat - (480 / (jiepaiName / 4))).toFloat()
                }
            }
            var startDelayTime = 0
            try {
                // Delay before the phrase is its split tick minus its start tick (30 ticks per
                // beat). A missing or too short divideDelayTicks leaves the delay at 0.
                startDelayTime = divideDelayTicks!![singDivideBean!!.size - 1] - singDivideBean!![singDivideBean!!.size - 1].startBeat * 30
            } catch (_: Exception) {
            }
            nextdelaytick = startDelayTime
            dianziqupuHelper?.setStartEndPlay(
                    divideDelayTicks!![divideDelayTicks!!.size - 1], totalBeat * 30
            )
            ++currentPhraseIndex
            setHand(playBean)
        } else {
            isSing = false
            // Returns before currentPhraseIndex is advanced, so a missing helper or a 0 jiepaicode
            // leaves the phrase position unchanged.
            if (dianziqupuHelper == null || dianziqupuHelper?.jiepaicode == 0) return

            lastIndex = currentIndex
            ++currentPhraseIndex //跳转到下一个乐句
            lastPhraseStart = System.currentTimeMillis() //记录时间
            Log.e("333lll", "setlastPhraseStart!");

            //计算当前乐句的时间(30个tick为一个拍子)
            singlePhraseTick =
                    (singDivideBean!![currentPhraseIndex - 1].endBeat - startBeat1) *
                            30

            // After the last phrase, startBeat1 becomes totalBeat and -1 marks that there is no
            // next start note.
            val end = currentPhraseIndex >= singDivideBean!!.size
            startBeat1 = if (end) totalBeat else singDivideBean!![currentPhraseIndex].startBeat
            nextDevIndex = if (end) -1 else GmnUtils.getInstance().yueJuStartIndex(
                    startBeat1, singDivideBean!![currentPhraseIndex].endBeat,
                    currentStaff
            )

            // With no current note (-1), one more phrase is skipped, with the same end check.
            if (currentIndex == -1 && !end) {
                ++currentPhraseIndex
                startBeat1 = if (currentPhraseIndex >= singDivideBean!!.size) totalBeat else singDivideBean!![currentPhraseIndex].startBeat
                nextDevIndex = if (currentPhraseIndex >= singDivideBean!!.size) -1 else GmnUtils.getInstance().yueJuStartIndex(
                        startBeat1, singDivideBean!![currentPhraseIndex].endBeat,
                        currentStaff
            )
            }

            // The phrase indices are already advanced when this returns.
            if (playBean == null) {
                return
            }

            isListening = true
            myPianoService?.let {
                it.isPrepareFinished = true
            }
            genDeng()
            dianziqupuHelper?.setRepeatMode(true)
            dianziqupuHelper?.setStartEndPlay(
                    try {
                        divideDelayTicks!![currentPhraseIndex - 1]
                    } catch (_: java.lang.Exception) {
                        // Without a split tick, the phrase starts at its first beat (beat * 30).
                        singDivideBean!![currentPhraseIndex - 1].startBeat * 30
                    }, totalBeat * 30
            )

            nextdelaytick = try {
                divideDelayTicks!![currentPhraseIndex - 1] - singDivideBean!![currentPhraseIndex - 1].startBeat * 30
            } catch (_: Exception) {
                0
            }

            setHand(playBean)
        }
    }

    /**
     * 听钢琴弹
     */
    protected open fun listenPiano() {
        if (checkConnected()) return
        if (isRenSing) {
            ToastUtils.showToast(this, str(R.string.stop_zhuchang))
            return
        }
        statistics("工具栏", "听钢琴弹")
        isSing = false
        if (dianziqupuHelper == null || dianziqupuHelper?.jiepaicode == 0) return
        // Also drops the delayed sing start posted by listenPiano1.
        mHandler.removeCallbacksAndMessages(null)
        if (isFreePractice) dianziqupuHelper?.updateProgressToStart(0) else dianziqupuHelper?.updateProgressToStart(0, currentIndex)
        // Acts as a toggle: a second call stops listening.
        if (isListening) {
            stopListenPiano()
        } else {
            listeningIndex = currentIndex
            tvListenPiano.setCompoundDrawables(null, drawable6, null, null)
            tvListenPiano.setTextColor(resources.getColor(R.color.yello_f7))
            startAtYueju(currentYuejuIndex, currentStaff)
            setPlayBean()
            // No audio for this staff: the button is restored and nothing plays.
            if (playBean == null) {
                tvListenPiano.setCompoundDrawables(null, drawable5, null, null)
                tvListenPiano.setTextColor(resources.getColor(R.color.gray_3b))
                ToastUtils.showToast(this, getString(R.string.not_support_listen_piano1))
                return
            }
            isListening = true
            setHasListening(true)
            tvListenPiano.tag = "1"
            isStart = false
            myPianoService?.let {
                // The stop bytes go to the piano before playback is prepared.
                it.sendDatatoPiano(stop)
                it.isPrepareFinished = true
            }
            dianziqupuHelper?.setRepeatMode(true)
            // Free practice plays the whole piece from tick 0, and the click tick is reset on both
            // players. Otherwise only the current phrase's beat range plays.
            if (isFreePractice) {
                MidiPlayer.setClickMidiTick(0)
                myPianoService?.setClickMidiTick(0)
                myPianoService?.playMidiStop()
                dianziqupuHelper?.setStartEndPlay(0, GmnUtils.getInstance().allMeterTotalTick())
            } else {
                dianziqupuHelper?.setStartEndPlay(
                        PracticeUtil.getYuejuStartBeats(currentYuejuIndex) * 30,
                        PracticeUtil.getYuejuEndBeats(currentYuejuIndex) * 30
                )
            }
            startdowntime = 0
            setHand(playBean)
        }
        
    }

    /**
     * 按当前谱表选择播放的音频，并更新速度
     */
    private fun setPlayBean() {
        // Cleared first, so a staff with no audio ends with a null playBean.
        playBean = null
        // Staff 0 falls back from both hands to right to left. Staff 2 prefers playBeanGenyin
        // while following lights are on. Every other value uses the right hand, then both. hand is
        // set to 2, 0 or 1 on the chosen bean.
        when (currentStaff) {
            0 ->
                if (playBeans != null) {
                    playBean = playBeans
                    playBeans!!.hand = 2
                } else if (playBeanr != null) {
                    playBean = playBeanr
                    playBeanr!!.hand = 2
                } else {
                    playBean = playBeanl
                    playBeanl?.hand = 2
                }

            2 ->
                if (playBeanGenyin != null && isGenDeng) {
                    playBean = playBeanGenyin
                    playBeanGenyin!!.hand = 0
                } else if (playBeanl != null) {
                    playBean = playBeanl
                    playBeanl!!.hand = 0
                } else {
                    playBean = playBeans
                    playBeans?.hand = 0
                }

            else -> if (playBeanr != null) {
                playBean = playBeanr
                playBeanr!!.hand = 1
            } else {
                playBean = playBeans
                playBeans?.hand = 1
            }
        }
        // The displayed speed is the audio speed lowered by speedLv: 90 - 20 = 70.
        speed = (playBean?.speed ?: 90) - speedLv
        tvSpeed.text = getString(R.string.speed) + "(" + speed + ")"
        // Milliseconds per tick at 480 ticks per beat, from the audio's own speed rather than the
        // speedLv-reduced one: at 90, 60000 / 90 / 480 ≈ 1.389 ms.
        perticktime = 60000.0 / (playBean?.speed ?: 90) / 480 // 每个tick的毫秒数
        // Ticks in one bar at 1920 per whole note: 3/4 gives 3 * 1920 / 4 = 1440. Integer
        // division, and jiepaiName must not be 0.
        singlePhraseTick = jiepaiCode * 1920 / jiepaiName
    }

    /**
     * 唱谱
     */
    protected open fun listenPiano1() {
        if (dianziqupuHelper == null || dianziqupuHelper?.jiepaicode == 0) return
        statistics("工具栏", "唱谱")
        clearABShade()
        stopListenPiano1()
        dianziqupuHelper?.updateProgressToStart(0)
        isStart = false
        // The staff is saved before singing forces staff 0.
        tmpstorestaff = currentStaff
        currentStaff = 0
        setPlayBean()
        // This changes the shared bean itself, so the playBeans/playBeanr/playBeanl it came from
        // keeps the sing speed and MIDI path afterwards.
        playBean?.let {
            it.speed = singMusicBean?.speed ?: 90
        }
        playBean?.let {
            it.filePath = singMusicBean?.midiFilePath
        }
        if (!binding.tvSingMidi.isChecked) {
            prepare()
            dianziqupuHelper?.setHand(singMusicBean?.speed!!, 2)
            GmnUtils.getInstance().setJPQspeed(singMusicBean?.speed ?: 90)
            // The user calibration delay and its type default to 0 when never stored.
            delayByUser = Hawk.get("delayTime", 0L)
            delayType = Hawk.get("delayType", 0)
            dianziqupuHelper!!.startJiePai(0, GmnUtils.getInstance().allMeterTotalTick(), true)
        } else {
            myPianoService?.sendDatatoPiano(stop)
            dianziqupuHelper?.setRepeatMode(true)
            dianziqupuHelper?.setStartEndPlay(0, GmnUtils.getInstance().allMeterTotalTick())
            // Playback starts 1000 ms after the stop bytes are sent. speed here still comes from
            // setPlayBean, which ran before the sing speed was written into the bean.
            mHandler.postDelayed({
                prepare()
                playBean?.let {
                    dianziqupuHelper?.setHand(speed, 2)
                    play(it)
                }
            }, 1000)
        }
    }
}
