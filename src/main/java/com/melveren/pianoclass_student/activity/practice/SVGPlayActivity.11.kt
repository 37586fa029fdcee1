package com.melveren.pianoclass_student.activity.practice

import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.RadioButton
import com.example.commonlib.utils.PopUtils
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
import dramebex.SVGMidiKeyList
import java.util.ArrayList

import pl.droidsonroids.gif.GifDrawable
import ysgq.yuehyf.com.communication.entry.SingDivideBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils

open class SVGPlayActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(), RTCMidiSendCallBack,
    onScorllListener, OnDecompositionExerciseListener1, GuidoLoadStatu, EleCallback,
    OnJiepaiFinishCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiCallbackListener,
    TanchangandTanzouUseTimeCountUtils.CallBack {

    private var code = 0
    private var codeDelay = 0
    private var currentIndex = 0
    private var currentPhraseIndex = 0
    private var currentYuejuIndex = 0
    private var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    private var isStart = false
    private var stop: ByteArray? = null

    private var currentStaff = 1
    private var isGenDeng = true
    private var nextIndex = 0
    private var myPianoService: MyPianoService? = null

    private val mHandler: Handler = Handler()
    var needSendYanyin = false
    val keys = ArrayList<Int>()
    val keysleft = ArrayList<Int>()
    val keysRight = ArrayList<Int>()
    private var listeningIndex = 0
    private var isListening = false
    private var drawable0: Drawable? = null
    private var drawable1: Drawable? = null
    private var drawable2: Drawable? = null
    private var drawable5: Drawable? = null

    private var singDivideBean :List<SingDivideBean> ? = null
    var lastsumBeat = 0
    var lastBeat = 0
    private var errorPlayTimes=0
    private var isFirstError=false
    private var staffVoiceRectLast: SVGMidiKeyList? = null
    private var staffVoiceRect: SVGMidiKeyList? = null
    //是否为跟唱
    private var isRenSing = false

    fun genDeng() {
        genDeng(false)
    }

    //停止听琴播放并重置进度
    private fun stopListenPiano1() {

        binding.tvSingMidi.isClickable = true
        binding.tvSingMidi.isEnabled = true
        code = 0
        codeDelay = 0

        val rect = GmnUtils.getInstance().svgStaffRect(0, 0)
        dianziqupuHelper?.clearProgress()
        dianziqupuHelper?.updataProgress(rect, 0)
        // The player stop is delayed by 500 ms, so it runs after the progress reset and MIDI stop
        // calls below.
        mHandler.postDelayed({ getPlayerHelp()?.stop() }, 500)
        MidiPlayer.setClickMidiTick(0)
        myPianoService?.setClickMidiTick(0)
        myPianoService?.setPrepareFinished(false)
        myPianoService?.playMidiStop()
        GmnUtils.getInstance().pauseJPQ()
        binding.tvCode.visibility = View.GONE
        binding.tvCode1.visibility = View.GONE

    }

    //结束听琴，回到听琴开始时的位置继续跟灯
    private fun stopListenPiano() {
        if (isListening) {
            if (GlobalUtils.isAIPiano || GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao) {
                mp3Pause()
            }
            getTvListenPiano().setCompoundDrawables(null, drawable5, null, null)
            getTvListenPiano().setTextColor(resources.getColor(R.color.gray_3b))
            isListening = false

            getTvListenPiano().tag = null
            // Following resumes from the index saved when listening began. If that index is past
            // the staff's end index, following restarts from 0.
            currentIndex = listeningIndex
            val endIndex = GmnUtils.getInstance().getEndIndex(currentStaff)
            if (currentIndex > endIndex) {
                currentIndex = 0
            }
            // Following restarts 500 ms later, after the progress bar has been redrawn at the
            // restored index and MIDI playback stopped.
            mHandler.postDelayed({ genDeng() }, 500)
            dianziqupuHelper?.clearProgress()
            staffVoiceRectLast = PracticeUtil.getStaffVoiceRect(currentIndex, currentStaff)
            dianziqupuHelper?.updataProgress(staffVoiceRectLast, 0)
            isStart = true
            MidiPlayer.setClickMidiTick(0)
             myPianoService?.setClickMidiTick(0)
            myPianoService?.playMidiStop()
            GmnUtils.getInstance().pauseJPQ()

        }
    }

    private fun showHandPop() {
        val utils = PopUtils(mContext, R.layout.item_hand_pop1)
        utils.rootView.setOnClickListener { utils.dismiss() }
        val tv_l = utils.getView(R.id.tv_handl) as RadioButton
        val tv_r = utils.getView(R.id.tv_handr) as RadioButton
        val tv_s = utils.getView(R.id.tv_hands) as RadioButton
        // Staff mapping used throughout: 1 is the right hand, 2 the left hand, and anything else
        // (0) both hands.
        when (currentStaff) {
            1 -> tv_r.isChecked = true
            2 -> tv_l.isChecked = true
            else -> tv_s.isChecked = true
        }

        tv_l.setOnClickListener {
            // The single-hand options are refused during follow-along singing; the both-hands
            // option is not.
            if (isRenSing()){
                ToastUtils.showToast(this,getString(R.string.stop_zhuchang1))
                return@setOnClickListener
            }
            startAtYueju(0, 2)
            setPlayBean()
            getTvPractice().setText(R.string.staff2)
            getTvPractice().setCompoundDrawables(null, drawable2, null, null)
            getTvZhuchan().visibility = View.GONE
            utils.dismiss()
        }
        tv_r.setOnClickListener {
            if (isRenSing()){
                ToastUtils.showToast(this,getString(R.string.stop_zhuchang1))
                return@setOnClickListener
            }
            startAtYueju(0, 1)
            setPlayBean()
            getTvPractice().setText(R.string.staff1)
            getTvPractice().setCompoundDrawables(null, drawable1, null, null)
            getTvZhuchan().visibility = View.GONE
            utils.dismiss()
        }
        tv_s.setOnClickListener {
            startAtYueju(0, 0)
            setPlayBean()
            getTvPractice().setText(R.string.staff0)
            getTvPractice().setCompoundDrawables(null, drawable0, null, null)
            // The zhuchan button is shown only for both hands, and only while following.
            getTvZhuchan().visibility = if (isGenDeng()) View.VISIBLE else View.GONE
            utils.dismiss()
        }
        val offsetX = -mContext.getResources().getDimensionPixelOffset(R.dimen.size85)
        val offsetY = mContext.getResources().getDimensionPixelOffset(R.dimen.size15)
        utils.showAsDropDown(getTvPractice(), offsetX, offsetY)
    }

    fun setTvPractice() {
        when (currentStaff) {
            1 -> {
                getTvPractice().setText(R.string.staff1)
                getTvPractice().setCompoundDrawables(null, drawable1, null, null)
            }
            2 -> {
                getTvPractice().setText(R.string.staff2)
                getTvPractice().setCompoundDrawables(null, drawable2, null, null)
            }
            0 -> {
                getTvPractice().setText(R.string.staff0)
                getTvPractice().setCompoundDrawables(null, drawable0, null, null)
            }
        }
    }

    //清除所有页的AB遮罩
    private fun clearABShade() {
        var pageCount = dianziqupuHelper?.getPageSize()
        JsUtils.clearABShades(binding.webView)
        // This requires dianziqupuHelper to be set, since pageCount is forced non-null. Pages are
        // numbered from 1, and each page's A and B shades are set to a zero-size rect at (-20,
        // -20).
        for (i in 0 until pageCount!!) {
            JsUtils.setABShadeStart(binding.webView, -20, -20, 0, 0, i + 1)
            JsUtils.setABShadeEnd(binding.webView, -20, -20, 0, 0, i + 1)
        }
    }

    var lastKeys: ArrayList<Int>?=null//上次按键

    protected open fun playRight(){
        // The index is advanced before the end check. Reaching midiCount sends the stop bytes and
        // finishes the practice.
        currentIndex ++
        if (currentIndex>= GmnUtils.getInstance().midiCount(currentStaff)){
            myPianoService?.getMyNetMidiDevice()?.sendBytes(stop)
            practiceFinish()
            return
        }
        staffVoiceRect = PracticeUtil.getStaffVoiceRect(currentIndex, currentStaff)
        // This requires singDivideBean to be loaded; a null list throws here.
        currentPhraseIndex = PracticeUtil.getPhraseStartIndex(staffVoiceRect?.beatCount!!, singDivideBean!!)

        // A beat count lower than the previous note's means playback jumped back to an earlier
        // beat. getFanfuBeatLists then gets a range that starts at lastsumBeat and is widened by
        // the difference of the two converted beat counts. For example, if the converted counts
        // are 12 and 4, the range ends at lastsumBeat + 8.
        if (lastBeat>0&&(staffVoiceRect?.beatCount ?: 0)>=0){
            if ((staffVoiceRect?.beatCount ?: 0)<lastBeat){
                Log.e("PracticeUtil", "lastBeat:$lastBeat nextcurrenttick:${staffVoiceRect?.beatCount ?: 0}")
                PracticeUtil.getFanfuBeatLists(lastsumBeat,lastsumBeat + (PracticeUtil.getMusicScoreBeatCount1(lastBeat)- PracticeUtil.getMusicScoreBeatCount1(staffVoiceRect?.beatCount ?: 0)),currentStaff,dianziqupuHelper!!,binding.webView)
            }
        }

        Log.e("PracticeUtil", "lastBeat:$lastBeat "+
                "nextcurrenttick:${staffVoiceRect!!.beatCount} index:$currentIndex")

        // This is updated only after the comparison above, so that comparison always sees the
        // previous note's beat.
        lastBeat = staffVoiceRect?.beatCount ?: 0

        // Notes with lianYin == 1 are stepped over at once, with no key press, by recursing. Each
        // run of such notes adds one call per note and ends at the midiCount check.
        if (staffVoiceRect?.lianYin==1){
            dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
            dianziqupuHelper?.getFuGanRect(staffVoiceRectLast,currentStaff)
            staffVoiceRectLast = staffVoiceRect
            playRight()
            return
        }

        // A relStaff of -1 marks the end of the piece.
        val isFinish = staffVoiceRect != null && staffVoiceRect?.relStaff == -1
        // The error counters restart for every correctly played note.
        errorPlayTimes = 0
        isFirstError=false

        if (isFinish) {
            myPianoService?.getMyNetMidiDevice()?.sendBytes(stop)
            practiceFinish()
        } else {
            // A nextIndex of -1 means there is no later yueju boundary. Otherwise, reaching it
            // moves on to the next yueju.
            if (currentIndex >= nextIndex && nextIndex != -1) {
                currentYuejuIndex++
                dianziqupuHelper?.getFuGanRect(staffVoiceRectLast,currentStaff)
                startAtYueju(currentYuejuIndex, currentStaff, true, false)
            }
            dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
            dianziqupuHelper?.getFuGanRect(staffVoiceRectLast,currentStaff)
            // The previous rect is replaced only after getFuGanRect has used it.
            staffVoiceRectLast = staffVoiceRect

        }
        // This runs in both branches, including right after practiceFinish.
        genDeng()
    }

    //练习完成
    private fun practiceFinish() {
        dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
        dianziqupuHelper?.getFuGanRect(staffVoiceRectLast, currentStaff)
        GmnUtils.getInstance().getEndIndex(currentStaff)
        // During follow-along singing, finishing stops through Estop instead of showing the
        // completion dialog.
        if (isRenSing){
            Estop()
        }else{
            dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
            showDialog(mContext?.getString(R.string.zhengqu_practice) + PracticeUtil.getStrFromStaff(this, currentStaff) + mContext?.getString(R.string.completed),PracticeUtil.getStrFromStaff1(this, currentStaff))
            finishVoince()

        }
    }

    private fun showAnim(time: Long) {
        PracticeUtil.showVisableAnim(true, binding.ivKaka)
        binding.ivKaka.setImageResource(R.drawable.kakatip)
        mHandler.postDelayed({
            PracticeUtil.showVisableAnim(false, binding.ivKaka)
            stopAnim()
        }, time)
    }

    private fun showAnim(code: Int) {
        showAnim(PracticeUtil.getAudioFileVoiceTime(code))
    }

    private fun stopAnim() {
        // Any failure here is ignored, including the cast when the image is not a GifDrawable.
        try {
            (binding.ivKaka.drawable as GifDrawable).stop()
        } catch (e: Exception) {
        }
    }
}
