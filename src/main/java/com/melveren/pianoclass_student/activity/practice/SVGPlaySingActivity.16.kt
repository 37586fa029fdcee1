package com.melveren.pianoclass_student.activity.practice

import android.content.BroadcastReceiver
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.example.commonlib.utils.PracticeUtil
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.example.commonlib.utils.VolUtil
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.service.MyPianoService
import com.melveren.pianoclass_student.utils.CountDownTimer
import com.melveren.pianoclass_student.utils.FluidUtil
import com.melveren.pianoclass_student.utils.MediaPlayerHelp
import com.melveren.pianoclass_student.utils.PianoUtilSet
import com.melveren.pianoclass_student.utils.SoundHelper2
import com.melveren.pianoclass_student.utils.SoundHelper3

import fr.dorvelix.android.drawcommand.GmnUtils

import dramebex.ELEMusiceScoreHelper1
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

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils

open class SVGPlaySingActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(), RTCMidiSendCallBack, onScorllListener, OnDecompositionExerciseListener1, GuidoLoadStatu, EleCallback,
    OnJiepaiFinishCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiCallbackListener,
    TanchangandTanzouUseTimeCountUtils.CallBack {

    //是否是跟灯
    private var isGenDeng: Boolean = false

    private var isRenSing: Boolean = false
    private var isListening: Boolean = false
    private var isStart: Boolean = false

    private var myPianoService: MyPianoService? = null
    private var msoundhelper: SoundHelper3? = null
    private var dialogTimer: CountDownTimer? = null
    private lateinit var receiver: BroadcastReceiver

    private var dianziqupuHelper: ELEMusiceScoreHelper1? = null

    private var mResloverMidi: ResloverMidi = ResloverMidi()
    private var isThreadLoop = true

    override fun onDestroy() {
        super.onDestroy()
        stopListenPiano(false)

        // Cleared before interrupt so the receiving loop sees the stop flag when it wakes.
        isThreadLoop = false
        buffer.clear()
        minput.clear()
        myPianoService?.setmMidiSenderCallback(null)
        EventBus.getDefault().post("clearMidiCallback")
        mResloverMidi.interrupt()
        VolUtil.release(this)
        myPianoService?.myNetMidiDevice?.sendBytes(stop)
        mHandler.removeCallbacksAndMessages(null)
        // Shared static listeners are cleared only if this instance still owns them, so another
        // screen's listeners survive.
        if (guidoscorebase.jpProgresslistener == this) {
            guidoscorebase.jplistener = null
            guidoscorebase.jpProgresslistener = null
            guidoscorebase.jpFinishlistener = null
        }
        PracticeUtil.clearPhraseInfos()
        GmnUtils.getInstance().Release()

        // unregisterReceiver throws for a receiver that was never registered, hence the flag.
        if (isRegister) {
            this.unregisterReceiver(receiver)
        }
        //退出退出时需要 停止
        isStart = false
        playerHelp?.stop()
        isListening = false
        tvListenPiano?.tag = null
        myPianoService?.setPrepareFinished(false)
        myPianoService?.playMidiStop()
        msoundhelper?.release()
        if (dialogTimer!=null){
            dialogTimer?.cancel()
        }
        // Disposed only when still live.
        if (disposableObserver != null && !disposableObserver!!.isDisposed) {
            disposableObserver?.dispose()
        }
        // Restores the light-strip switch and play mode on pianos that have one.
        if(GlobalUtils.isAIPiano || GlobalUtils.isA1DengTiao){
            pianoUtilSet.sendRainBowSwitch(1)
            pianoUtilSet.sendRainBowPlayMode(1)
        }

        FluidUtil.getInstance().release()
    }

    //吉派一拍进度
    override fun progresscallback(progress: Int) {
        midistarttick = progress
    }

    private var stop: ByteArray? =
        byteArrayOf(0xB0.toByte(), 0x40, 0x00)
    private var minput = ConcurrentLinkedQueue<ByteArray>()
    private val buffer: ByteBuffer = ByteBuffer.allocate(4096)

    private val pianoUtilSet: PianoUtilSet = PianoUtilSet(this)

    //吉派结束,如果是听琴的话，这里就播放跟灯
    override fun Estop() {
        GmnUtils.getInstance().isJiePaiPlaying = false
        midistarttick = 0
        if (isListening) {
            mp3Pause()
        }
        myPianoService?.setPrepareFinished(false)
        myPianoService?.setClickMidiTick(0)
        isListening = false
        // Runs 200 ms later on the main looper. When not following lights, resume from
        // listeningIndex, and wrap to 0 past the staff end.
        mHandler.postDelayed({
            if (!isGenDeng) {
                currentIndex = listeningIndex
            }
            val endIndex = GmnUtils.getInstance().getEndIndex(currentStaff)
            if (currentIndex > endIndex) {
                currentIndex = 0
            }
            if (!isGenDeng) {
                staffVoiceRectLast = PracticeUtil.getStaffVoiceRect(currentIndex, currentStaff)
                dianziqupuHelper?.clearProgress()
                dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
                isStart = true
            }
            // A non-null tag marks listen mode. It is cleared before genDeng so following lights
            // starts once per stop.
            if (tvListenPiano?.tag != null) {
                tvListenPiano?.tag = null
                tvListenPiano?.setCompoundDrawables(null, drawable5, null, null)
                tvListenPiano?.setTextColor(resources.getColor(R.color.gray_3b))

                if (isGenDeng) {
                    staffVoiceRect = PracticeUtil.getStaffVoiceRect(currentIndex, currentStaff)
                    dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
                }
                genDeng()
                isStart = true
            }
        }, 200)
        myPianoService?.playMidiStop()
        if (binding.tvYanyin?.tag != null) {
            // Sent on a separate thread so the piano write does not hold up the caller. This only
            // happens when tvYanyin is tagged.
            Thread {
                myPianoService!!.sendDatatoPiano(
                    byteArrayOf(
                        0xB0.toByte(),
                        0x40,
                        0x00,
                        0x00,
                        0x00,
                        0x00,
                        0x00
                    )
                )
            }.start()
        }
    }

    //接受midi线程
    private val mHandler: Handler = object : Handler(
        Looper.myLooper()!!
    ) {
        // The base dispatch runs first, then MIDI_EVENT messages update the usage timer and
        // light-strip play.
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            when (msg.what) {
                MusicPlayConfig.MIDI_EVENT -> {
                    TanchangandTanzouUseTimeCountUtils.getInstance(this@SVGPlaySingActivity)
                        .onMidiReceive()
                    pianoUtilSet.sendRainBowPlay()
                }
            }
        }
    }


    var lastsendtime: Long = 0


    /**
     * 监听系统返回键退出Activity
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // repeatCount 0 stops a held back key from calling finish repeatedly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    //节拍器
    var soundHelper: SoundHelper2? = null

    private var playerHelp: MediaPlayerHelp? = null
    private var playerHelp_dizao: MediaPlayerHelp? = null

    private var playBean: MusicMp3ListBean? = null

    var delayByUser: Long = 0

    var delayType: Int = 0

    var lastTime: Long = 0

    var delayOnePai: Long = 0

    var lasttime: Long = 0


    var lastPhraseStart: Long = 0

    var isFirstPlayMidi = false


    private var speed = 90
    private var midistarttick: Int = 0

    override fun callbackbyJiePaiClick(isheave: Int) {
        runOnUiThread {
            if (isRenSing) {

                //预备拍
                if (needyubeipai) {
                    // setYuBeiPai runs before delayOnePai is recomputed below, so its delayed post
                    // at code == full uses the previous beat's delay.
                    setYuBeiPai()
                    setYuBeiPaiDelay()
                }


                // Integer division throughout. For example, jiepaiName 4 gives diffCode 16, and
                // weakBeat 32 then gives temp 2, so playback starts 2 beats before full.
                val diffCode = 64 / jiepaiName
                val temp = this@SVGPlaySingActivity.weakBeat / diffCode

                //是否需要跟灯点播放
                var stopJiepai = false


                if (isRenSing) {
                    // Interval since the previous beat callback, minus 35 ms. Over Bluetooth A2DP
                    // a further delayType-dependent amount is taken off. For example, a 667 ms
                    // beat gives 632 ms, or 477 ms with delayType 1.
                    delayOnePai = (System.currentTimeMillis() - lastTime - 35)
                    if (GlobalUtils.isOtherBluA2DP) {
                        when (delayType) {
                            1 -> {
                                delayOnePai -= 155
                            }
                            2 -> {
                                delayOnePai -= 140
                            }
                            3 -> {
                                delayOnePai -= 120
                            }
                            4 -> {
                                delayOnePai -= 120
                            }
                        }
                    }

                    if ((this@SVGPlaySingActivity.weakBeat > 0)) {
                        // With a pickup (weakBeat > 0), start is triggered temp beats earlier than
                        // the usual full count.
                        if (this@SVGPlaySingActivity.code == (this@SVGPlaySingActivity.full - temp)) {
                            Log.e(
                                "LTZ",
                                "Midi Player: diffCode:" + temp + " full:" + this@SVGPlaySingActivity.full + " delayOnePai:" + delayOnePai
                            )
                            // A non-positive delay means the target moment has already passed, so
                            // start at once instead of posting.
                            if (delayOnePai <= 0) {
                                lifecycleScope.launch { jiePai() }
                            } else {
                                mHandler.postDelayed({
                                    lifecycleScope.launch { jiePai() }

                                    stopJiepai = true
                                }, delayOnePai)
                            }

                        }


                    } else if (code == full) {
                        // Without a pickup, start exactly at full. If the delay is already spent,
                        // play now via jiePai1; otherwise jiePai2 fires after delayOnePai.
                        if (delayOnePai <= 0) {
                            Log.e(
                                "LTZMediaPlay",
                                "拍点时间戳经过计算，已经提前到上上拍了，无法满足，只能将就着起播了:$delayOnePai"
                            )
                            playMidi()
                            lifecycleScope.launch { jiePai1() }
                        } else {
                            Log.e(
                                "LTZMediaPlay",
                                "拍点时间戳经过计算，明确在下一拍到来之前播放了:$delayOnePai"
                            )
                            mHandler.postDelayed({
                                lifecycleScope.launch { jiePai2() }

                                stopJiepai = true
                            }, delayOnePai)
                        }
                    }

                }
                // Taken after the delay is computed, so the next beat measures its interval from
                // this callback.
                lastTime = System.currentTimeMillis()
                // On the beat just after the start point, or once no preparatory beats are needed,
                // the click is suppressed and the backing player is paused. Otherwise isheave 1
                // plays the strong click and anything else plays the weak one.
                if ((this@SVGPlaySingActivity.code == (this@SVGPlaySingActivity.full + 1) &&
                            this@SVGPlaySingActivity.weakBeat == 0) ||
                    ((this@SVGPlaySingActivity.weakBeat > 0) &&
                            this@SVGPlaySingActivity.code == (this@SVGPlaySingActivity.full + 1 - temp)) || !needyubeipai || stopJiepai
                ) {//吉派的时候不要 板音
                    if (playerHelp_dizao != null && playerHelp_dizao!!.isPlaying()) {
                        playerHelp_dizao!!.pause()
                    }
                } else {
                    if (isheave == 1) {
                        soundHelper?.play1()

                    } else {
                        soundHelper?.play2()
                    }
                }
            }
        }


    }

    private fun jiePai1() {
        getJiepai(true, current)

    }

    private fun jiePai2() {
        getJiepai(false, current)
    }

    private var disposableObserver: Disposable? = null


    /**
     * 播放midi
     */
    fun playMidi() {
        // Set before playback so later code can tell the first start. setHand runs whatever the
        // piano type.
        isFirstPlayMidi = true
        if (GlobalUtils.isAIPiano) {
            shiTing(playBean, true)
        } else if (GlobalUtils.isDengTiao) {
            shiTing(playBean, true)
        }else if(GlobalUtils.isA1DengTiao){
            shiTing(playBean, true)
        }
        dianziqupuHelper?.setHand(speed, 2)
    }

    private var isRegister: Boolean = false

    open fun setYuBeiPai() {
        val binding = getBinding()
        // Two bars of preparatory beats. For example, jiepaiCode 4 gives full 8, and needyubeipai
        // turns false once code reaches 8.
        full = jiepaiCode * 2
        if (code >= full) {
            needyubeipai = false
        }
        if (code == jiepaiCode && isRenSing) {
            lastPhraseStart = System.currentTimeMillis() //记录
        }
        if (code == full) {
            mHandler.postDelayed({
                lastPhraseStart = System.currentTimeMillis() //记录

            }, delayOnePai)
        }
        //最后一个预备拍时标记开始
        if (code == full - 1 && isRenSing) {
            isStart = true
        }
        code += 1
    }

    open fun setYuBeiPaiDelay() {
        // Blocks the calling thread for delayByUser ms before the count display changes.
        Thread.sleep(delayByUser)

        val binding = getBinding()

        full = jiepaiCode * 2
        if (codeDelay == 0) {
            binding.tvCode?.visibility = View.VISIBLE
            binding.tvCode1?.visibility = View.GONE
        } else if (codeDelay >= full) {
            binding.tvCode?.visibility = View.GONE
            binding.tvCode1?.visibility = View.GONE
        }

        // For example, with jiepaiCode 3 (full 6), codeDelay 0..4 shows 1,2,3,1,2, codeDelay 5
        // swaps to tvCode1, and from 6 on both are hidden.
        if (full - codeDelay == 1) {
            binding.tvCode?.visibility = View.GONE
            binding.tvCode1?.visibility = View.VISIBLE
        } else if (jiepaiCode != 0) binding.tvCode?.text =
            (codeDelay % jiepaiCode + 1).toString() + ""


        codeDelay++
    }

}
