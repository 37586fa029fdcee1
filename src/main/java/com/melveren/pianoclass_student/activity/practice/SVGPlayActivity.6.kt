package com.melveren.pianoclass_student.activity.practice

import android.os.Handler
import android.util.Log
import android.view.View
import com.example.commonlib.base.BusEvent
import com.example.commonlib.utils.PracticeUtil
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.orhanobut.hawk.Hawk
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.utils.MediaPlayerHelp
import download.FileInfo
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
import dramebex.SVGMidiKeyList
import java.io.File
import org.greenrobot.eventbus.EventBus
import ysgq.yuehyf.com.communication.bean.SingMusicFile
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean

open class SVGPlayActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(),
    RTCMidiSendCallBack, onScorllListener, OnDecompositionExerciseListener1, GuidoLoadStatu,
    EleCallback, OnJiepaiFinishCallbackListener, OnJiepaiProgressCallbackListener,
    OnJiepaiCallbackListener, TanchangandTanzouUseTimeCountUtils.CallBack {

    private var currentIndex = 0
    private var totalBeat: Int = 0
    private var startBeat1 = 0
    private var singMusicBean: SingMusicFile? = null
    private var currentYuejuIndex = 0
    private var midipath: String? = null
    private val mHandler: Handler = Handler()
    private var mp3File: File? = null
    private var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    private var divideDelayTicks: List<Int>? = null
    var fileInfo: FileInfo? = null
    var isLeftPass = false
    private var isRenSing = false
    private var isSing = false
    private var isStart = false
    private var needyubeipai = false
    private var playBean: MusicMp3ListBean? = null
    private var playBeanl: MusicMp3ListBean? = null
    private var staffVoiceRect: SVGMidiKeyList? = null
    private var staffVoiceRectLast: SVGMidiKeyList? = null
    private var currentStaff = 1
    private var isThreadLoop = true
    private var tmpstorestaff = 0


    var isFirstDownload = false


    open fun initZhuSing() {
        isStart = false
        GmnUtils.getInstance().pauseJPQ()
        startAtYueju(0, currentStaff)

        dianziqupuHelper?.clear()
        dianziqupuHelper?.updateProgressToStart(0)
        isRenSing = true
        needyubeipai = true

        playBean = playBeanl
        // The stored delay ticks are read per piece id. The current value is kept when nothing is
        // stored.
        divideDelayTicks = Hawk.get<List<Int>>("DelayTicks" + playBean?.id, divideDelayTicks)
        playBean?.hand = 2
        tvSpeed.visibility = View.VISIBLE;
        // The play range covers the whole piece in ticks. For example, 16 beats give 0 to 480.
        dianziqupuHelper?.setStartEndPlay(0, totalBeat * 30)
        startBeat1 = 0
        midipath = playBean?.filePath
        EventBus.getDefault().post(BusEvent("jiepai", ""))


    }

    protected open fun singFinish() {
        // Pending delayed tasks are cancelled so none of them run after singing has ended.
        mHandler.removeCallbacksAndMessages(null)

        binding.rlToolbar.visibility = View.VISIBLE
        binding.tvSing.visibility = View.VISIBLE
        binding.changpubg.visibility = View.VISIBLE
        binding.llSing.visibility = View.GONE
        binding.tvSingMidi.visibility = View.GONE
        isSing = false
        isStart = true
        // -1 means no staff was stored, so the current staff stays as it is.
        if (tmpstorestaff != -1) {
            currentStaff = tmpstorestaff
        }
        stopListenPiano1()
        // startAtYueju may move currentIndex, so it is saved first and restored afterwards to keep
        // the highlight where singing stopped.
        var currentIndex1 = currentIndex
        startAtYueju(currentYuejuIndex, currentStaff, false, true)
        currentIndex = currentIndex1
        genDeng()

        staffVoiceRect =
            PracticeUtil.getStaffVoiceRect(currentIndex, currentStaff)
        // An index of -1 means no rect exists at this position, so progress restarts from the
        // first rect of the staff.
        if (staffVoiceRect != null && staffVoiceRect!!.index == -1) {
            currentIndex = 0
            dianziqupuHelper?.clear()
            staffVoiceRect = GmnUtils.getInstance().svgStaffRect(currentStaff, 0)
        }
        dianziqupuHelper?.clearProgress()
        staffVoiceRectLast = staffVoiceRect
        dianziqupuHelper?.updataProgress(staffVoiceRectLast, 0)

    }

    private var playerHelp: MediaPlayerHelp? = null
    private var playerHelpDizao: MediaPlayerHelp? = null
    private var sucaiId: String? = null
    fun prepare() {
        if (playerHelp == null) {
            playerHelp = MediaPlayerHelp()
        }
        sucaiId = singMusicBean?.id ?: ""

        isSing = true
        playerHelp?.path = (mp3File?.absolutePath)
        playerHelp?.setPlayListener(PrepareListener(), false)
    }

    fun prepare_dizao() {
        if (playerHelpDizao == null) {
            playerHelpDizao = MediaPlayerHelp()
        }

        playerHelpDizao?.setAssetFileDescriptor(assets.openFd("dizao.mp3"))
        playerHelpDizao?.setPlayListener(PrepareDizaoListener(), false)
    }

    override fun callbackbyDecompositionExercise1(
        eResults: Array<EResult>,
        tick: Int,
        isRight: Int
    ) {
        Log.e("333lll", "算法返回tick:" + tick);
        // A late result after the screen is closing, or after the loop flag is cleared, is dropped
        // before any UI work is posted.
        if (mContext.isDestroyed || mContext.isFinishing || !isThreadLoop) return
        runOnUiThread {

            // The error limits swap between hands depending on the staff. Staff 1 allows the left
            // hand 5 and the right hand 10.
            if (currentStaff == 1) {
                leftErrorTimeMax = 5
                rightErrorTimeMax = 10
            } else {
                leftErrorTimeMax = 10
                rightErrorTimeMax = 5
            }
            // While isDingPaiNow is set, the progress highlight is not moved.
            if (!isDingPaiNow) {
                // The engine reports position in ticks, and 30 ticks make one progress index, so
                // tick 95 gives index 3. This matches the play range set in initZhuSing.
                this.currentIndex = tick / 30
                dianziqupuHelper?.clearProgress()
                staffVoiceRect =
                    PracticeUtil.getStaffVoiceRect(if (paichang) currentIndex else tick / 30)
                dianziqupuHelper?.updataProgress(staffVoiceRect!!, 0)
                staffVoiceRectLast = staffVoiceRect
            }
            // Only events that still have an entry in dataMap are kept, and those entries take the
            // engine's beat count and octave-error flag.
            val resultList = eResults.mapNotNull {
                dataMap[it.eventIDorTick]?.also { it2 ->
                    it2.beatCount = it.beatCount
                    it2.isOctaveError = it.isOctaveError
                }
            }
            tick.let {
                // Removing the entry means each tick is matched against the hand once, so a
                // repeated report for the same tick does nothing.
                dataMap.remove(it)?.let { eResultGenerator ->
                    matchErrorWithHand(isRight, eResultGenerator)
                }
            }
        }
    }
}
