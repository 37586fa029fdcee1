package com.melveren.pianoclass_student.activity.practice

import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.commonlib.str
import com.example.commonlib.base.BaseApplication
import com.example.commonlib.utils.PracticeUtil
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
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
import dramebex.JsUtils
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.entry.SingDivideBean

open class SVGPlaySingActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(),
    RTCMidiSendCallBack, onScorllListener, OnDecompositionExerciseListener1, GuidoLoadStatu,
    EleCallback,
    OnJiepaiFinishCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiCallbackListener,
    TanchangandTanzouUseTimeCountUtils.CallBack {
    private var isStart = false
    private var currentIndex:Int = 0                       //当前的光标位置（开始位置）
    private var lastIndex = 0                              //最后的光标位置
    private var needyubeipai: Boolean = false
    private var singDivideBean: List<SingDivideBean>? = null //切分信息
    private var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    private var currentPhraseIndex: Int = 0   //当前的切分下标
    private var currentYuejuIndex: Int = 0
    private var myPianoService: MyPianoService? = null
    private var perticktime = 0.0

    private var singlePhraseTick = 0
    private var singlePhraseTick1 = 0
    private var startBeat1 = 0
    private var totalBeat = 0

    private var nextdelaytick = 0

    private var playBean: MusicMp3ListBean? = null
    private var playBeanl: MusicMp3ListBean? = null
    private var playBeanr: MusicMp3ListBean? = null
    private var playBeans: MusicMp3ListBean? = null
    private var isListening = false
    private var isRenSing = false
    private var isFreePractice = false
    private var lastPhraseStart: Long = 0
    private var startdowntime: Long = 0
    private var jiepaiCode = 0
    private var jiepaiName = 0
    private var stop: ByteArray? = null
    private var lastid: String? = null

    private var listeningIndex = 0
    var tvListenPiano: TextView? = null
    private var currentStaff: Int = 2
    private var isGenDeng:Boolean = false



    protected open fun listenPiano() {
        if (checkConnected()){
            return
        }
        // Listening is refused while singing along is running.
        if (isRenSing) {
            ToastUtils.showToast(this, str(R.string.stop_zhuchang))
            return
        }
        if (binding.tvSing.tag != null) {
            binding.tvSing.tag = null
            binding.tvSing.setCompoundDrawables(null, drawable1, null, null)
            binding.tvSing.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.mApplication, R.color.gray_3b
                )
            )
        }
        statistics("工具栏", "听钢琴弹")

        // Leaves without touching playback state when no score helper is loaded or it has no meter
        // code.
        if (dianziqupuHelper == null || dianziqupuHelper!!.jiepaicode == 0) {
            return
        }
        // Drops every pending step so nothing scheduled for the previous playback fires after the
        // restart.
        mHandler.removeCallbacksAndMessages(null)
        if (isFreePractice) {
            dianziqupuHelper?.updateProgressToStart(0)
        } else {
            dianziqupuHelper?.updateProgressToStart(0, currentIndex)
        }
        if (isListening) {
            // A null tag means listening was started by the follow mode; that is stopped and
            // listening restarts in this mode.
            if (tvListenPiano?.tag == null) {
                stoplistenPianoGenDeng()
                listenPiano()
            } else {
                stopListenPiano(true)
            }
            return
        }
        listeningIndex = currentIndex
        tvListenPiano?.setCompoundDrawables(null, drawable6, null, null)
        tvListenPiano?.setTextColor(resources.getColor(R.color.yello_f7))
        startAtYueju(currentYuejuIndex, currentStaff)
        setPlayBean()
        // No track for this staff: the icon is reverted and isListening stays false.
        if (playBean == null) {
            tvListenPiano?.setCompoundDrawables(
                null, drawable5, null, null)
            tvListenPiano?.setTextColor(resources.getColor(R.color.gray_3b))
            ToastUtils.showToast(this, getString(R.string.not_support_listen_piano1))
            return
        }
        isListening = true
        setHasListening(true)
        // Marks listening as started here, which the check above uses to tell it apart from follow
        // mode.
        tvListenPiano?.tag = "1"
        isStart = false

        if (myPianoService != null) {
            myPianoService?.sendDatatoPiano(stop)
            myPianoService?.setPrepareFinished(true)
        }

        dianziqupuHelper?.setRepeatMode(true)
        //更新播放整段
        if (isFreePractice) {
            // Free practice resets the click position and plays the whole score from tick 0.
            MidiPlayer.setClickMidiTick(0)
            myPianoService?.setClickMidiTick(0)
            myPianoService?.playMidiStop()
            dianziqupuHelper?.setStartEndPlay(0,GmnUtils.getInstance().allMeterTotalTick())
        } else {
            // Beat values from the phrase data are scaled by 30 to get ticks, e.g. beat 16 starts
            // at tick 480.
            dianziqupuHelper?.setStartEndPlay(
                PracticeUtil.getYuejuStartBeats(currentYuejuIndex) * 30,
                PracticeUtil.getYuejuEndBeats(currentYuejuIndex) * 30
            )
        }
        startdowntime = 0
        setHand(playBean)
    }

    protected fun listenPianoGenDeng() {
        binding.tvCode1.visibility = View.GONE
        needyubeipai = false
        // On the last phrase, play from the next cursor to the end of the score instead of
        // stepping to another phrase.
        if (currentPhraseIndex + 1 >= singDivideBean!!.size) {
            if (isGenDeng && !lastid.isNullOrEmpty()) {
                // lastid is emptied so the lyric highlight is only cleared once.
                JsUtils.geciHightLight(binding.webView, "", lastid)
                lastid = ""
            }
            lastIndex = currentIndex
            var indexInStaffTick =
                GmnUtils.getInstance().getIndexInStaffTick(currentStaff, lastIndex + 1)
            startBeat1 = singDivideBean!![singDivideBean!!.size-1].endBeat
            // A tick of 0 means the next cursor has no position, so the cursor is moved back to
            // the start of the last phrase.
            if (indexInStaffTick == 0) {
                //跳到当前小节的开头跑
                currentIndex = GmnUtils.getInstance()
                    .yueJuStartIndex(singDivideBean!![singDivideBean!!.size-1].startBeat,
                        singDivideBean!![singDivideBean!!.size-1].endBeat,
                        0
                    )
                indexInStaffTick =
                    GmnUtils.getInstance().getIndexInStaffTick(currentStaff, lastIndex + 1)
                // Still no tick, so fall back to one beat after the phrase start; e.g. x/4 adds
                // 1920 / 4 = 480 ticks.
                if (indexInStaffTick == 0) {
                    // 一拍的tick数
                    indexInStaffTick =
                        singDivideBean!![singDivideBean!!.size-1].startBeat * 30 + 1920 / jiepaiName
                }
            }
            // Offset in ticks of the next cursor from the last phrase start; e.g. start beat 32
            // (tick 960) and next cursor at 1440 give 480.
            nextdelaytick =
                indexInStaffTick - singDivideBean!![singDivideBean!!.size-1].startBeat * 30
            Log.e(
                "LTZMeidaPlay",
                "下个光标位置:" + indexInStaffTick + " 当前光标位置:" + singDivideBean!![currentPhraseIndex-1].startBeat * 30 + " 下一个光标插值:" + nextdelaytick
            )
            dianziqupuHelper?.setStartEndPlay(
                indexInStaffTick,
                totalBeat * 30
            )

            currentPhraseIndex++
            setHand(playBean)
            isStart = false
        } else if (dianziqupuHelper != null && dianziqupuHelper!!.jiepaicode != 0) {
            //跑完一个切分句;
            lastIndex = currentIndex
            //更新当前的切分句下标
            currentPhraseIndex++

            lastPhraseStart = System.currentTimeMillis()
            Log.e("333lll", "setlastPhraseStart!")
            // Must run before startBeat1 is moved to the next phrase, because it measures the
            // finished phrase from its own start.
            singlePhraseTick =
                (singDivideBean!![currentPhraseIndex - 1].endBeat - startBeat1) * 30

            //初始进度条位置
            val isLastLine = currentPhraseIndex >= singDivideBean!!.size
            startBeat1 = if (isLastLine) totalBeat else singDivideBean!![currentPhraseIndex].startBeat
            //初始进度条index
            currentIndex = if (isLastLine) -1 else GmnUtils.getInstance()
                .yueJuStartIndex(
                    startBeat1,
                    singDivideBean!![currentPhraseIndex].endBeat,
                    currentStaff
                )


            // A phrase with no cursor position on this staff is skipped once; a second such phrase
            // in a row is not skipped.
            if (currentIndex == -1 && !isLastLine) {
                currentPhraseIndex++
                val isLastl2 = currentPhraseIndex >= singDivideBean!!.size
                startBeat1 = if (isLastl2) totalBeat else singDivideBean!![currentPhraseIndex].startBeat
                //初始进度条index
                currentIndex = if (isLastl2) -1 else GmnUtils.getInstance()
                    .yueJuStartIndex(
                        startBeat1,
                        singDivideBean!![currentPhraseIndex].endBeat,
                        currentStaff
                    )
            }

            // The phrase index has already moved on, so it advances even when nothing is played.
            if (playBean == null) {
                return
            }
            isListening = true

            if (myPianoService != null) {
                myPianoService?.setPrepareFinished(true)
            }
            genDeng()
            //更新播放整段
            dianziqupuHelper?.setRepeatMode(true)
            dianziqupuHelper?.setStartEndPlay(
                GmnUtils.getInstance().getIndexInStaffTick(currentStaff, lastIndex + 1),
                totalBeat * 30
            )

            val indexInStaffTick1 =
                GmnUtils.getInstance().getIndexInStaffTick(currentStaff, lastIndex + 1)
            nextdelaytick =
                indexInStaffTick1 - singDivideBean!![currentPhraseIndex - 1].startBeat * 30
            Log.e(
                "LTZMeidaPlay",
                "下个光标位置:" + GmnUtils.getInstance().getIndexInStaffTick(
                    currentStaff,
                    lastIndex + 1
                ) + " 当前光标位置:" + singDivideBean!![currentPhraseIndex - 1].startBeat * 30 + " 下一个光标插值:" + nextdelaytick
            )

            setHand(playBean)
        }
    }

    private var drawable1: Drawable? = null
    private var drawable5: Drawable? = null
    private var drawable6: Drawable? = null
    private lateinit var mHandler: Handler
    private fun setPlayBean() {
        // Track order: staff 0 tries s, r, l with hand 2; staff 2 tries l, s with hand 0; any
        // other staff tries r, s with hand 1.
        playBean = null
        when (currentStaff) {
            0 -> {
                if (playBeans != null) {
                    playBean = playBeans
                    playBean?.setHand(2)
                } else if (playBeanr != null) {
                    playBean = playBeanr
                    playBean?.setHand(2)
                } else if (playBeanl != null) {
                    playBean = playBeanl
                    playBean?.setHand(2)
                }

            }
            2 -> if (playBeanl != null) {
                playBean = playBeanl
                playBean?.setHand(0)
            } else if (playBeans != null) {
                playBean = playBeans
                playBean?.setHand(0)
            }
            else -> if (playBeanr != null) {
                playBean = playBeanr
                playBean?.setHand(1)
            } else if (playBeans != null) {
                playBean = playBeans
                playBean?.setHand(1)
            }
        }
        // Milliseconds per tick at 480 ticks per beat of the tempo, with 90 used when no track is
        // chosen; e.g. speed 90 gives 60000 / 90 / 480 ≈ 1.39 ms.
        perticktime = 60000.0 / (if (playBean == null) 90 else playBean!!.speed) / 480
        // Ticks per bar, with 1920 ticks for a whole bar of 4 at 480 per beat; e.g. 3/4 gives 3 *
        // 1920 / 4 = 1440. jiepaiName must not be 0.
        singlePhraseTick = jiepaiCode * 1920 / jiepaiName
        singlePhraseTick1 = jiepaiCode * 1920 / jiepaiName
    }

}
