package com.melveren.pianoclass_student.activity.practice

import android.os.Handler
import android.os.Looper
import com.example.commonlib.utils.PracticeUtil
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.midi.MidiDownThread
import com.melveren.pianoclass_student.service.MyPianoService
import com.melveren.pianoclass_student.utils.SoundHelper3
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
import dramebex.notemidiinfo
import java.util.ArrayList
import ysgq.yuehyf.com.communication.entry.SingDivideBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils

open class SVGPlaySingActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(), RTCMidiSendCallBack,
    onScorllListener, OnDecompositionExerciseListener1, GuidoLoadStatu, EleCallback, OnJiepaiFinishCallbackListener,
    OnJiepaiProgressCallbackListener, OnJiepaiCallbackListener, TanchangandTanzouUseTimeCountUtils.CallBack {

    companion object {
        var changeSudu = 0
    }

    var midiDownThread: MidiDownThread? = null

    private var dianziqupuHelper: ELEMusiceScoreHelper1? = null

    private var singDivideBean: MutableList<SingDivideBean>? = null

    private var msoundhelper: SoundHelper3? = null

    var fluid: FluidsynthNative? = null

    var myPianoService: MyPianoService? = null

    var stop: ByteArray? = null

    private var staffVoiceRect: SVGMidiKeyList? = null

    val mHandler: Handler = Handler(Looper.getMainLooper())

    var delayTimetoKuang :Int = 0


    /**
     * 连续错误次数
     */
    var errorPlayTimes: Int = 0

    /**
     * 开始唱
     */
    var isListening: Boolean = false
    var currentIndex = 0
    var currentStaff = 2

    var pauseTime = 0

    //是否在循环线程中
    var isThreadLoop = true

    val STOPPLAY_HANDMSG = 0


    private var lastPhraseStart: Long = 0

    var runnable: Runnable?= null

    private var currentPhraseIndex :Int= 0

    var singlePhraseTick1 :Int= 0
    private var singlePhraseTick :Int= 0
    private var startBeat1 = 0
    private var totalBeat = 0


    fun playRightGenDeng() {
        // Silences the previous hint before the state is reset.
        myPianoService?.getMyNetMidiDevice()?.sendBytes(stop)



        errorPlayTimes = 0;

        isFirstError = false;

        delayTimetoKuang = 700

        if(isListening){
            mHandler.removeMessages(STOPPLAY_HANDMSG)

            currentPhraseIndex ++

            var isLastPhrase =  (currentPhraseIndex >=singDivideBean!!.size-1)

            if(isLastPhrase){
                // The last phrase starts where the previous one ended and runs to totalBeat
                // instead of its own endBeat.
                startBeat1 = singDivideBean!![currentPhraseIndex-1].endBeat;
            }else{
                // Ticks are taken from the phrase just finished, before startBeat1 moves on; e.g.
                // endBeat 12, startBeat1 4 gives (12-4)*30 = 240.
                singlePhraseTick1 = (singDivideBean!![currentPhraseIndex-1].endBeat - startBeat1)*30
                singlePhraseTick = (singDivideBean!![currentPhraseIndex-1].endBeat - startBeat1)*30
                startBeat1 = singDivideBean!![currentPhraseIndex].startBeat;
            }

            currentIndex = GmnUtils.getInstance().yueJuStartIndex(
                startBeat1,
                if (isLastPhrase) totalBeat else singDivideBean!![currentPhraseIndex].endBeat,
                currentStaff
            )

            genDeng()

            lastPhraseStart = System.currentTimeMillis()
        }else {
            var phraseIndex = PracticeUtil.getPhraseStartIndex(
                staffVoiceRect?.beatCount!!,
                singDivideBean!!
            );

            singlePhraseTick1 = (singDivideBean!![phraseIndex].endBeat -singDivideBean!![phraseIndex].startBeat)*30

            dianziqupuHelper?.updataProgress(staffVoiceRect, 0)

            mHandler.removeMessages(STOPPLAY_HANDMSG)

            listenPianoGenDeng()

        }
    }

    var isFirstError = false

    protected open fun playError() {

        isFirstError = true;

        errorPlayTimes = 0;

        // With the wrong-key tip off, nothing is scheduled, but the counters above are still
        // reset.
        if (!AISettingsFragment.getSetting(
                AISettingsFragment.Companion.ModelType.PLAYSING.ordinal,
                AISettingsFragment.Companion.SettingItem.WRONGKEYTIP
            )
        ) {
            return;
        }

        showAnim(2006);

        if (msoundhelper != null) {
            msoundhelper?.play(2006);
        }

        // drop a still pending hint from an earlier wrong key
        if (runnable != null) {
            mHandler.removeCallbacks(runnable!!)
        }

        // Runs after the error sound, since the delay is that sound's length.
        val errorRunnable: Runnable = object : Runnable {
            override fun run() {
                // The activity may close while the delay is pending.
                if (mContext.isDestroyed || mContext.isFinishing) {
                    return;
                }

                if (isThreadLoop) {
                    var notes = GmnUtils.getInstance()
                        .demonstrationOrderArrayStaff(currentStaff, currentIndex);
                    val totalTick = GmnUtils.getInstance()
                        .getIndexInStaffTick(currentStaff, currentIndex);
                    var svsSubscript =
                        GmnUtils.getInstance().svgStaffProgressRect(currentStaff, (totalTick / 30));

                    val midiKeysetList = ArrayList<notemidiinfo>()
                    if (svsSubscript.endBeatCountLow != null && svsSubscript.endBeatCountLow.isNotEmpty()) {
                        val s = svsSubscript.endBeatCountLow.size
                        if (s > 0) {
                            var indexStaff = 0
                            // Post-increment walks indexStaff-1 from 0 to s-1; midiKeyLow is
                            // indexed by the size of endBeatCountLow, so both arrays must be at
                            // least that long.
                            while (indexStaff++ < s) {
                                val note = notemidiinfo()
                                note.key = svsSubscript.midiKeyLow[indexStaff - 1]
                                if (note.key != -1) {
                                    midiKeysetList.add(note)
                                }
                            }
                        }
                    }
                    if (svsSubscript.endBeatCountHigh != null && svsSubscript.endBeatCountHigh.isNotEmpty()) {
                        val s = svsSubscript.endBeatCountHigh.size
                        if (s > 0) {
                            var indexStaff = 0
                            while (indexStaff++ < s) {
                                val note = notemidiinfo()
                                note.key = svsSubscript.midiKeyHigh[indexStaff - 1]
                                if (note.key != -1) {
                                    midiKeysetList.add(note)
                                }
                            }
                        }
                     }

                    val midiKeyList = ArrayList<Int>()
                    // Keys from the progress rect are preferred, but only while isplay is false;
                    // otherwise the demonstration notes are used.
                    var currentNote =
                        if (midiKeysetList.isNotEmpty() && !isplay) midiKeysetList.toTypedArray() else notes

                    for (note in currentNote) {
                        // Skips notes with matchindex 2 and keys already queued. Staff 0 notes
                        // always pass, staff 3 counts as staff 2, and currentStaff 0 accepts every
                        // staff.
                        if (note.matchindex != 2 && midiKeyList.contains(note.key)
                                .not() && (note.staff == 0 || note.staff == currentStaff || (note.staff == 3 && currentStaff == 2) || currentStaff == 0)
                        ) {
                            // One seven-byte record per key, with the key in the second byte; the
                            // records are concatenated into tempDownBytes.
                            val bs = byteArrayOf(
                                147.toByte(),
                                note.key.toByte(),
                                30.toByte(),
                                0.toByte(),
                                0.toByte(),
                                0.toByte(),
                                0.toByte()
                            )

                            midiKeyList.add(note.key)

                            val b = tempDownBytes
                            // The records pile up across runs and are cleared only after a send,
                            // so any built while isListening is true go out together with the next
                            // send.
                            tempDownBytes = if (b == null) {
                                bs
                            } else {
                                PracticeUtil.byteMerger(tempDownBytes, bs)
                            }
                        }
                    }

                    errorPlayTimes = 0;

                    if (tempDownBytes != null && !isListening) {
                        myPianoService?.getMyNetMidiDevice()?.sendBytes(stop);
                        myPianoService?.getMyNetMidiDevice()?.sendBytes(tempDownBytes);

                        if (GlobalUtils.isAIPiano || GlobalUtils.isA1DengTiao) {
                            // Playback runs off the main thread so the handler is not blocked.
                            Thread {
                                fluid?.playRight(midiKeyList.toIntArray())
                            }.start()
                        }
                        tempDownBytes = null;

                        // Other devices get an explicit stop after one second, skipped if
                        // listening has started since.
                        if (!GlobalUtils.isDengTiao && !GlobalUtils.isAIPiano && !GlobalUtils.isA1DengTiao) {
                            mHandler.postDelayed({
                                if (isListening) {
                                    return@postDelayed;
                                }
                                myPianoService?.getMyNetMidiDevice()?.sendBytes(stop)
                            }, 1000)
                        }
                    }

                }
            };
        }

        // Kept so the next wrong key can cancel it before it runs.
        runnable = errorRunnable

        mHandler.postDelayed(errorRunnable, PracticeUtil.getAudioFileVoiceTime(2006));
    }
}
