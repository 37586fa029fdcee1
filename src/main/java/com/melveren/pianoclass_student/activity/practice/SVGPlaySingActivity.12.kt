package com.melveren.pianoclass_student.activity.practice

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.RadioButton
import android.widget.TextView
import com.example.commonlib.utils.PopUtils
import com.example.commonlib.utils.PracticeUtil
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.midi.MidiPlayer
import com.melveren.pianoclass_student.service.MyPianoService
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
import pl.droidsonroids.gif.GifDrawable
import ysgq.yuehyf.com.communication.entry.SingDivideBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils

open class SVGPlaySingActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(), RTCMidiSendCallBack, onScorllListener, OnDecompositionExerciseListener1, GuidoLoadStatu, EleCallback, OnJiepaiFinishCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiCallbackListener, TanchangandTanzouUseTimeCountUtils.CallBack {

    /**
     * The default of 2 is the code that showHandPop maps to tv_handl.
     */
    private var currentStaff = 2

    private var currentIndex = 0


    private var currentYuejuIndex = 0

    private var nextIndex = 0

    private var isplay = false

    private var isFirstError = false

    private var errorPlayTimes = 0

    private var dianziqupuHelper: ELEMusiceScoreHelper1? = null

    private var staffVoiceRect: SVGMidiKeyList? = null

    private var singDivideBean: List<SingDivideBean>? = null

    private var currentPhraseIndex = 0

    private var staffVoiceRectLast: SVGMidiKeyList? = null

    private var isFreePractice = false

    private val mHandler = Handler(Looper.getMainLooper())

    private var isStart = false

    private var lastBeat = 0

    private var lastsumBeat = 0


    private var isListening = false

    lateinit var tvListenPiano: TextView


    private var drawable5: Drawable? = null
    private var needSendYanyin = false


    private var listeningIndex = 0

    private var myPianoService: MyPianoService? = null

    private var lastKeys: ArrayList<Int>? = null

    private val keys: ArrayList<Int> = ArrayList<Int>();

    private var nextkeysmaxdur = 0

    private var isdianxuan = false

    private fun stopListenPiano(isShowgdlt: Boolean) {
        if (isListening) {
            if (GlobalUtils.isAIPiano || GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao) {
                mp3Pause();
            }
            tvListenPiano?.setCompoundDrawables(null, drawable5, null, null)
            tvListenPiano?.setTextColor(resources.getColor(R.color.gray_3b))
            isListening = false
            tvListenPiano?.tag = null
            currentIndex = listeningIndex
            var endIndex = GmnUtils.getInstance().getEndIndex(currentStaff)
            // listeningIndex can lie past the staff's end index, and practice then restarts from
            // the first note.
            if (currentIndex > endIndex) {
                currentIndex = 0
            }
            if (isShowgdlt) {
                // Because this is posted with a 500 ms delay, genDeng runs after the rest of this
                // method, including playMidiStop and pauseJPQ.
                mHandler.postDelayed(Runnable { genDeng() }, 500)
            }
            dianziqupuHelper?.clearProgress()
            staffVoiceRect = PracticeUtil.getStaffVoiceRect(currentIndex, currentStaff)
            staffVoiceRectLast = staffVoiceRect
            // A rect must exist for currentIndex and singDivideBean must be loaded, or the !!
            // throws.
            var intValue = staffVoiceRect?.beatCount!!
            currentPhraseIndex = PracticeUtil.getPhraseStartIndex(intValue, singDivideBean!!)
            dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
            isStart = true
            // The MidiPlayer and service click ticks are both set back to 0 together.
            MidiPlayer.setClickMidiTick(0)
            myPianoService?.setClickMidiTick(0)
            myPianoService?.playMidiStop()
            GmnUtils.getInstance().pauseJPQ()
        }
    }

    private fun showHandPop() {
        val popUtils = PopUtils(mContext, R.layout.item_hand_pop1)
        popUtils.rootView.setOnClickListener { popUtils.dismiss() }
        val tvHandl = popUtils.getView(R.id.tv_handl) as RadioButton
        val tvHandr = popUtils.getView(R.id.tv_handr) as RadioButton
        val tvHands = popUtils.getView(R.id.tv_hands) as RadioButton
        // When no option is checked, the tv_hands option becomes the default.
        if (!tvHandr.isChecked && !tvHandl.isChecked && !tvHands.isChecked) {
            tvHands.isChecked = true
        }
        //是否是自由练习
        if (isFreePractice) {
            // Staff codes map as 0 to tv_hands, 1 to tv_handr and 2 to tv_handl. The click
            // handlers below pass the same codes and always restart at yueju 0.
            when (currentStaff) {
                0 -> tvHands.isChecked = true
                1 -> tvHandr.isChecked = true
                2 -> tvHandl.isChecked = true
                else -> tvHands.isChecked = true
            }
        }
        tvHandl.setOnClickListener {
            setFreePractice(true)
            startAtYueju(0, 2)
            popUtils.dismiss()
        }
        tvHandr.setOnClickListener {
            setFreePractice(true)
            startAtYueju(0, 1)
            popUtils.dismiss()
        }
        tvHands.setOnClickListener {
            setFreePractice(true)
            startAtYueju(0, 0)
            popUtils.dismiss()
        }
        popUtils.showAsDropDown(
            getBinding().tvPractice,
            -mContext.resources.getDimensionPixelOffset(R.dimen.size85),
            mContext.resources.getDimensionPixelOffset(R.dimen.size15)
        )
    }

    private fun clearABShade() {
        var pageSize = dianziqupuHelper?.pageSize
        JsUtils.clearABShades(getBinding().webView);
        // The !! needs dianziqupuHelper to be set. Pages are numbered from 1, and each A and B
        // shade is moved to -20,-20 with zero size. A pageSize of 0 skips the loop.
        if (pageSize!! > 0) {
            for (index in 1..pageSize) {
                JsUtils.setABShadeStart(getBinding().webView, -20, -20, 0, 0, index);
                JsUtils.setABShadeEnd(getBinding().webView, -20, -20, 0, 0, index);
            }
        }
    }

    fun getLastBeat(): Int {
        return lastBeat
    }
    fun setLastBeat(value: Int) {
        lastBeat = value
    }

    fun getLastsumBeat(): Int {
        return lastsumBeat
    }
    fun setLastsumBeat(value: Int) {
        lastsumBeat = value
    }

    /**
     * 弹对后前进到下一个音符。
     */
    protected open fun playRight() {
        currentIndex = currentIndex + 1
        // Running past the last note of the staff ends the practice instead of wrapping.
        if (currentIndex >= GmnUtils.getInstance().midiCount(currentStaff)) {
            // The stop bytes go to the device before the completion dialog is shown.
            myPianoService?.myNetMidiDevice?.sendBytes(stop)
            practiceFinish()
            return
        }
        staffVoiceRect = PracticeUtil.getStaffVoiceRect(currentIndex, currentStaff)
        var intValue = staffVoiceRect?.beatCount!!
        currentPhraseIndex = PracticeUtil.getPhraseStartIndex(intValue, singDivideBean!!)
        // A beatCount below lastBeat means the position moved backwards in the score. The beat
        // span from lastsumBeat onward is then handed to getFanfuBeatLists. For example,
        // lastsumBeat 40 with beat counts of 32 for lastBeat and 8 for the current note gives the
        // span 40 to 64.
        if (lastBeat > 0 && (staffVoiceRect?.beatCount ?: 0) >= 0 && (staffVoiceRect?.beatCount
                ?: 0) < lastBeat
        ) {
            val currenttick = (staffVoiceRect?.beatCount ?: 0)
            Log.e("PracticeUtil", "lastBeat:$lastBeat nextcurrenttick:$currenttick")
            val nextcurrenttick =
                lastsumBeat + (PracticeUtil.getMusicScoreBeatCount1(lastBeat) - PracticeUtil.getMusicScoreBeatCount1(
                    currenttick
                ))

            val startHexBeats = lastsumBeat
            val endHexBeats = nextcurrenttick


            PracticeUtil.getFanfuBeatLists(
                startHexBeats,
                endHexBeats,
                currentStaff,
                dianziqupuHelper!!,
                getBinding().webView
            )
        }
        Log.e("PracticeUtil", "lastBeat:$lastBeat nextcurrenttick:${staffVoiceRect!!.beatCount} index:$currentIndex")
        // lastBeat is updated only after the comparison above, so the next note is compared
        // against this one.
        lastBeat = (staffVoiceRect?.beatCount ?: 0)
        //连音小节不处理
        if (staffVoiceRect?.lianYin == 1) {
            dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
            dianziqupuHelper?.getFuGanRect(staffVoiceRectLast, currentStaff)
            staffVoiceRectLast = staffVoiceRect
            // Recursion steps over consecutive lianYin notes one call per note. The midiCount
            // check at the top stops it at the last note.
            playRight()
            return
        }
        //当前练的是否已最后一左右手
        var isLastHand: Boolean = (staffVoiceRect?.relStaff == -1);
        // Each correct note resets the error state, so error counts only apply to the note being
        // played.
        errorPlayTimes = 0
        isFirstError = false
        if (isLastHand) {
            myPianoService?.myNetMidiDevice?.sendBytes(stop)
            practiceFinish()
        } else {
            // A nextIndex of -1 means there is no further yueju boundary. Once the boundary is
            // reached, the next yueju starts on the same staff.
            if (currentIndex >= nextIndex && nextIndex != -1) {
                currentYuejuIndex = currentYuejuIndex + 1
                dianziqupuHelper?.getFuGanRect(staffVoiceRectLast, currentStaff)
                startAtYueju(currentYuejuIndex, currentStaff, true, false)
            }
            dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
            dianziqupuHelper?.getFuGanRect(staffVoiceRectLast, currentStaff)
            staffVoiceRectLast = staffVoiceRect
        }
        //发送灯条指令

        genDeng()
    }

    private fun practiceFinish() {
        dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
        dianziqupuHelper?.getFuGanRect(staffVoiceRectLast, currentStaff)
        dianziqupuHelper?.updataProgress(staffVoiceRect, 0)

        // The title names the finished staff, and the second text depends on isplay.
        showDialog(
            "${mContext?.getString(R.string.zhengqu_practice)}${
                PracticeUtil.getStrFromStaff2(this, currentStaff)
            }${mContext?.getString(R.string.completed)}",
            if (isplay) PracticeUtil.getStrFromStaff3(this, currentStaff) else PracticeUtil.getStrFromStaff4(this, currentStaff)
        )
        finishVoince()
    }

    private var stop: kotlin.ByteArray? = null

    private fun showAnim(time: Long) {
        PracticeUtil.showVisableAnim(true, getBinding().ivKaka)
        getBinding().ivKaka?.setImageResource(R.drawable.kakatip)
        mHandler.postDelayed({
            PracticeUtil.showVisableAnim(false, getBinding().ivKaka)
            stopAnim()
        }, time)
    }

    private fun showAnim(code: Int) {
        // The tip stays visible for the audio length that getAudioFileVoiceTime returns for this
        // code.
        showAnim(PracticeUtil.getAudioFileVoiceTime(code))
    }

    private fun stopAnim() {
        // The cast throws when the drawable is null or not a GifDrawable, and the catch drops that
        // case.
        try {
            (getBinding().ivKaka?.drawable as GifDrawable).stop()
        } catch (e: Exception) {
        }
    }

    fun getLastKeys(): ArrayList<Int>? {
        return lastKeys
    }

    fun setLastKeys(value: ArrayList<Int>?) {
        lastKeys = value
    }

    fun getNeedSendYanyin(): Boolean {
        return needSendYanyin
    }

    fun setNeedSendYanyin(value: Boolean) {
        needSendYanyin = value
    }

    fun getKeys(): ArrayList<Int> {
        return keys
    }

    fun getNextkeysmaxdur(): Int {
        return nextkeysmaxdur
    }

    fun setNextkeysmaxdur(value: Int) {
        nextkeysmaxdur = value
    }

    fun getIsdianxuan(): Boolean {
        return isdianxuan
    }

    fun setIsdianxuan(value: Boolean) {
        isdianxuan = value
    }


    companion object {
        var changeSudu = 100
    }
}
