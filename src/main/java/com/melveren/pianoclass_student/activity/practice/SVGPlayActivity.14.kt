package com.melveren.pianoclass_student.activity.practice

import android.view.KeyEvent
import android.view.View
import com.example.commonlib.utils.PracticeUtil
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.example.commonlib.utils.VolUtil
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.utils.CountDownTimer
import com.melveren.pianoclass_student.utils.FluidUtil
import com.melveren.pianoclass_student.utils.SoundHelper2
import com.melveren.pianoclass_student.utils.SoundHelper3

import fr.dorvelix.android.drawcommand.GmnUtils

import dramebex.EleCallback
import dramebex.Interface.GuidoLoadStatu
import dramebex.Interface.OnDecompositionExerciseListener1
import dramebex.Interface.OnJiepaiCallbackListener
import dramebex.Interface.OnJiepaiFinishCallbackListener
import dramebex.Interface.OnJiepaiProgressCallbackListener
import dramebex.Interface.onScorllListener
import dramebex.guidoscorebase
import io.reactivex.disposables.Disposable
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentLinkedQueue

import org.greenrobot.eventbus.EventBus
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils

open class SVGPlayActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(), RTCMidiSendCallBack, onScorllListener, OnDecompositionExerciseListener1, GuidoLoadStatu, EleCallback, OnJiepaiFinishCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiCallbackListener, TanchangandTanzouUseTimeCountUtils.CallBack
{
    private var stop: ByteArray? = null

    private var buffer: ByteBuffer? = null
    private var dialogTimer: CountDownTimer? = null
    private var disposableObserver: Disposable? = null
    private var midistarttick = 0
    private var playBean: MusicMp3ListBean? = null
    private var speed = 90
    private var isThreadLoop = true
    private var minput = ConcurrentLinkedQueue<ByteArray>()
    private var mResloverMidi = ResloverMidi()

    private var isListening = false
    private var isRegister = false

    var lastTime: Long = 0
    var lastPhraseStart: Long = 0
    var delayByUser: Long = 0
    var delayOnePai: Long = 0

    var delayType = 0

    var lasttime: Long = 0
    var lastsendtime: Long = 0


    var soundHelper: SoundHelper2? = null
    private var msoundhelper: SoundHelper3? = null

    
    
    override fun onDestroy() {
        super.onDestroy()
        if (!isSing) {
            stopListenPiano()
        } else {
            stopListenPiano1()
        }
        // Ends the worker loop before the input queue is cleared.
        isThreadLoop = false
        isSing = false
        buffer!!.clear()
        minput.clear()
        if (myPianoService != null) myPianoService!!.setmMidiSenderCallback(null)
        EventBus.getDefault().post("clearMidiCallback")
        mResloverMidi.interrupt()
        VolUtil.release(this)
        myPianoService?.myNetMidiDevice?.sendBytes(
            stop
        )
        mHandler.removeCallbacksAndMessages(null)
        // The engine's beat listeners are cleared only while this page still owns them. Listeners
        // registered by another page are left in place.
        if (guidoscorebase.jpProgresslistener == this) {
            guidoscorebase.jplistener = null
            guidoscorebase.jpProgresslistener = null
            guidoscorebase.jpFinishlistener = null
        }
        PracticeUtil.clearPhraseInfos()
        GmnUtils.getInstance().Release() // 退出该页面时，释放native资源

        // isRegister keeps unregisterReceiver from being called for a receiver that was never
        // registered.
        if (isRegister) unregisterReceiver(receiver)


        isStart = false
            if (playerHelp != null) playerHelp!!.stop()

        isListening = false
        tvListenPiano.tag = null
        if (myPianoService != null) {
            myPianoService?.setPrepareFinished(false)
            myPianoService?.playMidiStop()
        }
        if (msoundhelper != null) msoundhelper!!.release()
        if (dialogTimer != null && dialogTimer != null) dialogTimer!!.cancel()
        if ((disposableObserver != null) && !(disposableObserver?.isDisposed()!!)) disposableObserver?.dispose()
        //还原彩虹键
        if (GlobalUtils.isAIPiano || GlobalUtils.isA1DengTiao) {
            pianoUtilSet.sendRainBowSwitch(1.toByte())
            pianoUtilSet.sendRainBowPlayMode(1.toByte())
        }
        FluidUtil.getInstance().release()
    }


    
    // This stores the latest tick from the score engine. Estop sets it back to 0.
    override fun progresscallback(progress: Int) {
        midistarttick = progress
    }


    // This resets the beat, tick and listen-button state after a stop, so the next start begins
    // from tick 0.
    override fun Estop() {
        GmnUtils.getInstance().isJiePaiPlaying = false
        binding.tvSingMidi.isClickable = true
        binding.tvSingMidi.isEnabled = true
        midistarttick = 0
        if (isListening) {
            mp3Pause()
        }

        if (myPianoService != null) myPianoService!!.setPrepareFinished(false)
        if (myPianoService != null) myPianoService!!.clickMidiTick = 0
        tvListenPiano.tag = null
        //听辩回复可点击状态
        tvListenPiano.setCompoundDrawables(null, drawable5, null, null)
        tvListenPiano.setTextColor(
            resources.getColor(
                R.color.gray_3b
            )
        )
        isListening = false
        // The reset runs 200 ms after the stop. If the index is past the last index of
        // currentStaff, it wraps to 0.
        mHandler.postDelayed({

            // When not following, play resumes from the index where listening left off.
            if (!isGenDeng) {
                currentIndex = listeningIndex
            }
            val index = GmnUtils.getInstance().getEndIndex(
                currentStaff
            )
            if (currentIndex > index) {
                currentIndex = 0
            }
            if (!isGenDeng) {
                staffVoiceRectLast =
                    PracticeUtil.getStaffVoiceRect(currentIndex, currentStaff)
                if (dianziqupuHelper != null) dianziqupuHelper!!.clearProgress()
                if (dianziqupuHelper != null) dianziqupuHelper!!.updataProgress(
                    staffVoiceRect,
                    0
                )
                if (!isSing) {
                    isStart = true
                }
            }
            // A set tag here means listening was re-armed during the 200 ms wait. Following
            // restarts from the current index.
            if (tvListenPiano?.tag != null) {
                tvListenPiano?.tag = null
                tvListenPiano?.setCompoundDrawables(null, drawable5, null, null)
                tvListenPiano?.setTextColor(
                    resources.getColor(
                        R.color.gray_3b
                    )
                )
                if (isGenDeng) {
                    staffVoiceRect =
                        PracticeUtil.getStaffVoiceRect(currentIndex, currentStaff)
                    if (dianziqupuHelper != null) dianziqupuHelper!!.updataProgress(
                        staffVoiceRect,
                        0
                    )
                }
                genDeng()
                isStart = true
            }
        }, 200)
        if (myPianoService != null) myPianoService!!.playMidiStop()
        //重置延音踏板指令
        if (binding.tvYanyin.getTag() != null) {
            // The sustain-pedal reset is sent from a new thread so it does not run on the UI
            // thread.
            Thread {
                myPianoService!!.sendDatatoPiano(
                    byteArrayOf(
                        0xB0.toByte(),
                        0x40.toByte(),
                        0x00.toByte(),
                        0x00.toByte(),
                        0x00.toByte(),
                        0x00.toByte(),
                        0x00.toByte()
                    )
                )
            }.start()
        }
    }

    // Only the first press of Back closes the page, so a held key that repeats does not call
    // finish() again. The event is consumed here.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun callbackbyJiePaiClick(isheave: Int) {
        runOnUiThread {
            if (isSing || isRenSing) {

                if (needyubeipai) {
                    setYuBeiPai()
                    setYuBeiPaiDelay()
                }
                // Worked numbers: jiepaiName 4 gives jiepai 16. With weakBeat 32, i is 2, so the
                // count-in ends two ticks before full.
                val jiepai = 64 / jiepaiName
                val i = weakBeat / jiepai
                var b=false
                if (isRenSing) {
                    // delayOnePai is the measured gap since the previous beat minus 35 ms. Over
                    // Bluetooth A2DP it is adjusted further by delayType.
                    delayOnePai = System.currentTimeMillis() - lastTime
                    delayOnePai -= 35
                    if (GlobalUtils.isOtherBluA2DP) {
                        when (delayType) {
                            4 -> delayOnePai = delayOnePai - 120
                            3 -> delayOnePai = delayOnePai + 120
                            2 -> delayOnePai = delayOnePai - 140
                            1 -> delayOnePai = delayOnePai - 155
                        }
                    }
                    if (weakBeat > 0) {
                        if (code == full - i) {
                            if (delayOnePai <= 0) {
                                playerHelp?.start()
                                playMidi()
                            } else {
                                // playMidi is posted 80 ms before the player start. If delayOnePai
                                // is under 80, it runs at once.
                                mHandler.postDelayed({
                                        playerHelp?.start()
                                        genDeng()
                                        b=true
                                    },
                                    delayOnePai
                                )
                                mHandler.postDelayed(
                                    {
                                        playMidi()
                                    },
                                    delayOnePai - 80
                                )
                            }
                        }
                    } else {
                        if (code == full) {
                            if (delayOnePai <= 0) {
                                playerHelp?.start()
                                playMidi()
                            } else {
                                mHandler.postDelayed({
                                        playerHelp?.start()
                                        b=true
                                    },
                                    delayOnePai
                                )
                                mHandler.postDelayed({
                                        playMidi()
                                    },
                                    delayOnePai - 80
                                )
                            }
                        }
                    }
                }
                lastTime = System.currentTimeMillis()

                // setYuBeiPai has already advanced code. This matches the tick right after the
                // count-in ends, which gets no click and pauses playerHelp_dizao. Without a
                // count-in, no click is ever played.
                if (code == full + 1 && weakBeat == 0 || weakBeat > 0 && code == full + 1 - i || !needyubeipai ||
                    b
                ) {
                    playerHelp_dizao?.takeIf { it.isPlaying }?.pause()
                    return@runOnUiThread
                }
                if (isheave == 1) {
                    soundHelper?.play1()
                } else {
                    soundHelper?.play2()
                }
            }
        }
    }

    var isFirstPlayMidi=false
    fun playMidi() {
        // Turns on auto-play through shiTing only for the AI and DengTiao piano types.
        isFirstPlayMidi=true
        if(GlobalUtils.isAIPiano||GlobalUtils.isDengTiao||GlobalUtils.isA1DengTiao){
            shiTing(playBean,true)
        }

        dianziqupuHelper?.setHand(speed,2)

    }



    open fun setYuBeiPai() {
        val view = binding
        // The count-in lasts two bars. With jiepaiCode 4, full is 8 and needyubeipai clears once
        // code reaches 8.
        full = jiepaiCode * 2
        if (code >= full) {
            needyubeipai = false
        }
        // For isRenSing, the phrase start is first taken after one bar. It is taken again at full,
        // after delayOnePai, so it lines up with the delayed start.
        if (code == jiepaiCode) {
            if (isRenSing) {
                lastPhraseStart = System.currentTimeMillis()
            }
        }
        if (code == full) {
            mHandler.postDelayed({ lastPhraseStart = System.currentTimeMillis() },delayOnePai)
        }
        // isStart is raised one tick before the count-in ends, so tracking is already on when
        // playback begins.
        if (code == full -1) if (isRenSing) {
            isStart=true
        }
        code++
    }

    open fun setYuBeiPaiDelay() {
        // The visible count lags by delayByUser ms. The sleep happens on the calling thread before
        // any view is touched.
        Thread.sleep(delayByUser)
        val view = binding
        full = jiepaiCode * 2
        if (codeDelay == 0) {
            view.tvCode?.visibility = View.VISIBLE
            view.tvCode1?.visibility = View.GONE
        } else if (codeDelay >= full) {
            view.tvCode?.visibility = View.GONE
            view.tvCode1?.visibility = View.GONE
        }
        // The last tick before full shows tvCode1 in place of the number. Other ticks show
        // 1..jiepaiCode: with jiepaiCode 4, codeDelay 5 shows "2".
        if (full - codeDelay == 1) {
            view.tvCode?.visibility = View.GONE
            view.tvCode1?.visibility = View.VISIBLE
        } else {
            if (jiepaiCode != 0) {
                view.tvCode?.text = "${codeDelay % jiepaiCode + 1}"
            }
        }
        codeDelay++
    }
}
