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
import dramebex.EleCallback
import dramebex.Interface.GuidoLoadStatu
import dramebex.Interface.OnDecompositionExerciseListener1
import dramebex.Interface.OnJiepaiCallbackListener
import dramebex.Interface.OnJiepaiFinishCallbackListener
import dramebex.Interface.OnJiepaiProgressCallbackListener
import dramebex.Interface.onScorllListener
import dramebex.SVGMidiKeyList
import dramebex.notemidiinfo
import ysgq.yuehyf.com.communication.utils.GlobalUtils

/**
 * Receives score, metronome and MIDI callbacks; the handler below runs its posted work on the main
 * thread.
 */
open class SVGPlayActivity :
    BaseDataBindingActivity<ActivityPracticePlaySingBinding>(),
    RTCMidiSendCallBack, onScorllListener, OnDecompositionExerciseListener1, GuidoLoadStatu,
    EleCallback, OnJiepaiFinishCallbackListener, OnJiepaiProgressCallbackListener,
    OnJiepaiCallbackListener, TanchangandTanzouUseTimeCountUtils.CallBack {
    var pauseTime = 0
    private var msoundhelper: SoundHelper3? = null


    private var isFirstError = false
    var errorPlayTimes = 0
    var myPianoService: MyPianoService? = null
    var midiDownThread: MidiDownThread? = null
    var isListening = false
    private var runnable: Runnable? = null

    var isThreadLoop = true
    val mHandler: Handler = Handler(Looper.getMainLooper())
    var fluid: FluidsynthNative? = null

    // Plays the wrong-key tip, then re-sends the expected keys of the current position to the piano.
    protected open fun playError() {
        // Error state is reset before the setting check, so it is reset even when the wrong-key
        // tip is turned off.
        isFirstError = true
        errorPlayTimes = 0
        if (!AISettingsFragment.getSetting(
                AISettingsFragment.Companion.ModelType.PLAYSING.ordinal,
                AISettingsFragment.Companion.SettingItem.WRONGKEYTIP
            )
        )
            return

        showAnim(2006)
        msoundhelper?.play(2006)
        runnable?.let { mHandler.removeCallbacks(it) }
        // The delay is the length of the tip sound 2006, so keys are sent only after the tip has
        // played.
        mHandler.postDelayed(Runnable {
            // Skips the work if the screen is closing or the loop has stopped while the delay was
            // pending.
            if (mContext.isDestroyed || mContext.isFinishing || !isThreadLoop) return@Runnable
            var array: Array<notemidiinfo> = GmnUtils.getInstance()
                .demonstrationOrderArrayStaff(currentStaff, currentIndex)
            val index = GmnUtils.getInstance().getIndexInStaffTick(currentStaff, currentIndex)
            val index1 = index / 30
            val l: SVGMidiKeyList =
                GmnUtils.getInstance().svgStaffProgressRect(currentStaff, index1)
            val noteList = ArrayList<notemidiinfo>()
            // Reads midiKeyLow with the indices of endBeatCountLow, so midiKeyLow must be at least
            // as long; keys of -1 are dropped.
            if (l.endBeatCountLow != null && l.endBeatCountLow.isNotEmpty() && l.endBeatCountLow.size > 0) {
                for (i in l.endBeatCountLow.indices) {
                    val notemidiinfox = notemidiinfo()
                    notemidiinfox.key = l.midiKeyLow[i]
                    notemidiinfox.staff = 2
                    if (notemidiinfox.key != -1) noteList.add(notemidiinfox)
                }
            }
            if (l.endBeatCountHigh != null && l.endBeatCountHigh.isNotEmpty() && l.endBeatCountHigh.size > 0) {
                for (i in l.endBeatCountHigh.indices) {
                    val notemidiinfox = notemidiinfo()
                    notemidiinfox.key = l.midiKeyHigh[i]
                    notemidiinfox.staff = 1
                    if (notemidiinfox.key != -1) noteList.add(notemidiinfox)
                }
            }
            val list = ArrayList<Int>()
            // The keys from the progress rect replace the demonstration array only when that list
            // is non-empty and isplay is false.
            if (noteList.isNotEmpty() && !isplay) {
                array = noteList.toTypedArray()
            }
            for (notemidi in array) {
                // Skips notes with matchindex 2, repeated keys and notes off the current staff.
                // Staff 0 always passes, staff 3 passes when the current staff is 2, and a current
                // staff of 0 passes everything.
                if (notemidi.matchindex == 2 || list.contains(notemidi.key) ||
                    !(notemidi.staff == 0 || notemidi.staff == currentStaff || notemidi.staff == 3 && currentStaff == 2 || currentStaff == 0)
                ) continue
                val bytes: ByteArray = byteArrayOf(
                    0x93.toByte(),
                    notemidi.key.toByte(),
                    30,
                    0,
                    0,
                    0,
                    0
                )
                list.add(notemidi.key)
                if (notemidi.staff == 2) {
                    keysleft.add(notemidi.key)
                }
                if (notemidi.staff == 1) {
                    keysRight.add(notemidi.key)
                }
                // Every note's bytes are merged into one buffer so all keys go out in a single
                // send.
                if (tempDownBytes == null) {
                    tempDownBytes = bytes
                } else {
                    tempDownBytes = PracticeUtil.byteMerger(tempDownBytes, bytes)
                }
            }
            errorPlayTimes = 0
            if (tempDownBytes != null && !isListening) {
                myPianoService?.getMyNetMidiDevice()?.sendBytes(stop)
                myPianoService?.getMyNetMidiDevice()?.sendBytes(tempDownBytes)
                if (GlobalUtils.isAIPiano || GlobalUtils.isA1DengTiao) {
                    // The synth plays on a separate thread, so that call does not run on the main
                    // thread.
                    Thread {
                        fluid?.playRight(list.toIntArray())
                    }.start()
                }
                tempDownBytes = null
                // On other devices, stop is sent again after 1 s unless listening has started by
                // then.
                if (!GlobalUtils.isDengTiao && !GlobalUtils.isAIPiano && !GlobalUtils.isA1DengTiao) {
                    mHandler.postDelayed({
                        if (isListening) return@postDelayed
                        myPianoService?.getMyNetMidiDevice()?.sendBytes(stop)
                    }, 1000)
                }
            }
        }, PracticeUtil.getAudioFileVoiceTime(2006))
    }

    companion object {
        var changeSudu = 0
    }
}
