package com.melveren.pianoclass_student.activity.practice

import android.content.pm.ActivityInfo
import android.util.Log
import android.view.View
import android.widget.TextView
import com.example.commonlib.isLandscape
import com.example.commonlib.utils.ScreenUtils
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.example.commonlib.view.guide.GuideViewBundle
import com.example.commonlib.view.guide.GuideViewFragment
import com.orhanobut.hawk.Hawk
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.activity.dialog.BleConnectDialogActivity
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.midi.FluidMidiPlayer
import com.melveren.pianoclass_student.service.MyPianoService
import com.melveren.pianoclass_student.utils.MD5Util
import com.melveren.pianoclass_student.utils.MediaPlayerHelp
import com.melveren.pianoclass_student.utils.PianoUtilSet
import fr.dorvelix.android.drawcommand.GmnUtils
import dramebex.ELEMusiceScoreHelper1
import dramebex.EleCallback
import dramebex.Interface.GuidoLoadStatu
import dramebex.Interface.OnDecompositionExerciseListener1
import dramebex.Interface.OnJiepaiCallbackListener
import dramebex.Interface.OnJiepaiFinishCallbackListener
import dramebex.Interface.OnJiepaiProgressCallbackListener
import dramebex.Interface.onScorllListener
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentLinkedQueue
import ysgq.yuehyf.com.communication.utils.GlobalUtils

open class SVGPlaySingActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(),
    RTCMidiSendCallBack, onScorllListener, OnDecompositionExerciseListener1, GuidoLoadStatu,
    EleCallback, OnJiepaiFinishCallbackListener, OnJiepaiProgressCallbackListener,
    OnJiepaiCallbackListener, TanchangandTanzouUseTimeCountUtils.CallBack {

    var currentStaff: Int = 2
    private var lastIndex = 0
    private var totalTick = 0

    private var isByfluid = false
    private var isGenDeng = false
    private var isLoadCommonData = false

    var musicName: String? = null
    var isplay = false
    var playAndJianyiIndex = false
    var lastStartBeat = 0

    lateinit var tvConnect: TextView
    lateinit var tvListenPiano: TextView
    lateinit var tvZhuchan: TextView

    var isThreadLoop = true

    val kakaKaiGuan get() = AISettingsFragment.getSetting(AISettingsFragment.Companion.ModelType.PLAYSING.ordinal, AISettingsFragment.Companion.SettingItem.KAKATIP)
    val cuoYinKaiGuan get()= AISettingsFragment.getSetting(AISettingsFragment.Companion.ModelType.PLAYSING.ordinal, AISettingsFragment.Companion.SettingItem.WRONGKEYTIP)


    //生成所有的引导估计
    var fGuide: GuideViewFragment? = null

    fun checkConnected(): Boolean {
        // Returns true when neither Wi-Fi nor BLE is connected. The connect dialog opens only
        // after showGuide has set showGuideSingjianyi.
        val flag = !GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle
        if (flag) {
            val showGuide = Hawk.get("showGuideSingjianyi", false) as Boolean
            if (showGuide) {
                openActivity(BleConnectDialogActivity::class.java)
            }
        }
        return flag
    }

    private var dianziqupuHelper: ELEMusiceScoreHelper1? = null

    private var isFirstPlayMidi = false;

    /**
     * 刷新连接提示
     */
    fun notifyCheck() {
        binding.apply {
            if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
                // Icon priority puts the lamp strip first, then an AI piano needing audio BLE,
                // then a plain piano.
                if (GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao) {
                    tvConnect.setCompoundDrawables(null, drawableLight, null, null)
                    tvConnect1.setCompoundDrawables(null, drawableLight, null, null)
                } else {
                    if (GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle) {
                        tvConnect.setCompoundDrawables(null, drawableRainbow, null, null);
                        tvConnect1.setCompoundDrawables(null, drawableRainbow, null, null);
                    } else {
                        tvConnect.setCompoundDrawables(null, drawablePiano, null, null)
                        tvConnect1.setCompoundDrawables(null, drawablePiano, null, null)
                    }

                }
                // afterConnect runs one second later. It clears the input buffers, registers the
                // MIDI callback and sends the lamp settings.
                mHandler.postDelayed({
                    this@SVGPlaySingActivity.afterConnect()
                }, 1000)
                tvConnect.text = getString(R.string.piano_connected)
                tvConnect1.text = getString(R.string.piano_connected)
                updateDeviceType()
            }else{
                tvConnect.setCompoundDrawables(null, drawableDisconnect, null, null)
                tvConnect.setText(R.string.not_connected)
                tvConnect1.setCompoundDrawables(null, drawableDisconnect, null, null)
                tvConnect1.setText(R.string.not_connected)
                // A tag on tvZhuchan leads to closeZhuchan; otherwise only listening is stopped.
                if(binding.tvZhuchan.tag!=null){
                    closeZhuchan()
                }else{
                    stopListenPiano(false)
                }
            }
        }
    }

    fun afterConnect() {
        // Bytes left from a previous connection are dropped so they are not joined with new input.
        buffer.clear()
        minput.clear()

        myPianoService?.setmMidiSenderCallback(this);
        // Rainbow on or off follows the PLAYSING setting, and the play mode sent is always 2 for
        // these devices.
        if (GlobalUtils.isAIPiano || GlobalUtils.isA1DengTiao) {
            if (AISettingsFragment.getSetting(AISettingsFragment.Companion.ModelType.PLAYSING.ordinal, AISettingsFragment.Companion.SettingItem.RAINBOW)) {
                pianoUtilSet.sendRainBowSwitch(1);
            } else {
                pianoUtilSet.sendRainBowSwitch(0);
            }
            pianoUtilSet.sendRainBowPlayMode(2);
        }
        // genDeng runs only after the common data has loaded; before that only the device setup is
        // sent.
        if (isLoadCommonData) {
            genDeng()
        }
    }

    fun updateDeviceType() {
        // Flag priority decides the type: AI piano with audio BLE gives 5, other AI piano gives 7,
        // A1 lamp strip 6, lamp strip 3, and anything else 1. startCountUserTime repeats this
        // mapping, so keep both in step.
        val type = if (GlobalUtils.isAIPiano) if (GlobalUtils.ismustconnectAudioBle) 5 else 7
        else if (GlobalUtils.isA1DengTiao) 6 else if (GlobalUtils.isDengTiao) 3 else 1
        TanchangandTanzouUseTimeCountUtils.getInstance().updateDeviceType(type)
    }

    fun startCountUserTime() {
        val deviceType = if (GlobalUtils.isAIPiano) if (GlobalUtils.ismustconnectAudioBle) 5 else 7
        else if (GlobalUtils.isA1DengTiao) 6 else if (GlobalUtils.isDengTiao) 3 else 1
        // A null tag on tvMode selects YANZOU_Mode, and any tag selects JianYi_Mode. No timer
        // starts without a musicId.
        val mode = if (binding.tvMode.tag == null) TanchangandTanzouUseTimeCountUtils.Mode.YANZOU_Mode
        else TanchangandTanzouUseTimeCountUtils.Mode.JianYi_Mode
        musicId?.let {
            TanchangandTanzouUseTimeCountUtils.getInstance().startTimer(
                mode,
                TanchangandTanzouUseTimeCountUtils.Module.TANCHANG, deviceType, it
            )
        }
    }

    fun stopCountUserTime() {
        TanchangandTanzouUseTimeCountUtils.getInstance().stopTimer()
    }

    private var musicId: String? = null

    open fun showGuide(isCheck: Boolean, isHelp: Boolean) {
        if (isGenDeng) {
            val showGuide = Hawk.get("showGuideSingjianyi", false) as Boolean
            // Each guide shows once per flag unless isHelp forces it again. Follow-light mode also
            // calls prepareGuide first.
            if (showGuide && !isHelp) return
            Hawk.put("showGuideSingjianyi", true)
            prepareGuide()
        } else {
            val showGuide = Hawk.get("showGuideSing", false) as Boolean
            if (showGuide && !isHelp) return
            Hawk.put("showGuideSing", true)
        }

        // Orientation is pinned to the current one while the guide is shown.
        requestedOrientation = if (!this.isLandscape) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        fGuide = GuideViewFragment.Builder()//引导
            .addGuidViewBundle(
                GuideViewBundle.Builder()
                    .setTargetView(tvConnect)
                    .setHintView(
                        View.inflate(
                            this,
                            if (isCheck) R.layout.guideview_sing1 else R.layout.guideview_sing21,
                            null
                        )
                    )
                    .setDismissOnClicked(true)
                    .setHintViewMargin(
                        -ScreenUtils.dimenToPx(
                            this,
                            R.dimen.size160
                        ), 0, 0, 0
                    )
                    .setTransparentSpace(0, 0, 0, 0)
                    .setOutlineType(1)
                    .setHintViewDirection(4)
                    .setIndex(1)
                    .build()
            )
            .addGuidViewBundle(
                GuideViewBundle.Builder()
                    .setTargetView(tvListenPiano)
                    .setHintView(
                        View.inflate(
                            this,
                            if (isCheck) R.layout.guideview_sing2 else R.layout.guideview_sing22,
                            null
                        )
                    )
                    .setDismissOnClicked(true)
                    .setHintViewMargin(
                        -ScreenUtils.dimenToPx(
                            this,
                            R.dimen.size65
                        ), 0, 0, 0
                    )
                    .setTransparentSpace(0, 0, 0, 0)
                    .setOutlineType(1)
                    .setHintViewDirection(4)
                    .setIndex(2)
                    .build()
            )
            .addGuidViewBundle(
                GuideViewBundle.Builder()
                    .setTargetView(if (isCheck) tvZhuchan else binding.tvSelect)
                    .setHintView(
                        View.inflate(
                            this,
                            if (isCheck) R.layout.guideview_sing3 else R.layout.guideview_sing23,
                            null
                        )
                    )
                    .setDismissOnClicked(true)
                    .setHintViewMargin(
                        -ScreenUtils.dimenToPx(
                            this,
                            if (isGenDeng) R.dimen.size85 else R.dimen.size35
                        ), 0, 0, 0
                    )
                    .setTransparentSpace(0, 0, 0, 0)
                    .setOutlineType(1)
                    .setHintViewDirection(4)
                    .setIndex(3)
                    .build()
            )
            .addGuidViewBundle(
                GuideViewBundle.Builder()
                    .setTargetView(binding.guideHelp)
                    .setHintView(
                        View.inflate(
                            this,
                            if (isCheck) R.layout.guideview_sing4 else R.layout.guideview_sing24,
                            null
                        )
                    )
                    .setDismissOnClicked(true)
                    .setHintViewMargin(
                        -ScreenUtils.dimenToPx(
                            this,
                            R.dimen.size110
                        ), 0, 0, 0
                    )
                    .setTransparentSpace(0, 0, 0, 0)
                    .setOutlineType(1)
                    .setHintViewDirection(4)
                    .setIndex(4)
                    .build()
            )
            .setCancelable(false)
            .build(if (isCheck) 1 else 2)
        fGuide?.show(supportFragmentManager, "hit")
    }

    /**
     * Returns true when MIDI input or listening happened since the last call. hasmidi is reset on
     * every call, and hasListening stays set while isListening is on.
     */
    override fun isValid(): Boolean {
        if (hasmidi || hasListening) {
            hasmidi = false
            if (!isListening) hasListening = false
            return true
        } else return false
    }

    private var myPianoService: MyPianoService? = null

    private fun mp3Start() {
        // In fluid mode nothing starts here.
        if (!isByfluid) {
            playerHelp1?.start()
        }
    }

    private fun mp3Pause() {
        // The fluid player is closed, not paused, and mp3Start has no fluid branch.
        if (isByfluid) {
            fluidplayer.close()
        } else {
            playerHelp1?.pause()
        }
    }
    private fun mp3SeekTo(time: Int) {
        if (isByfluid) {
            if (isGenDeng && tvListenPiano?.tag == null) {
                // In follow-light mode without listening, playback restarts at the tick of the
                // next cursor index. A tick of 0 past index 2 is taken as the end and mapped to
                // totalTick.
                var mCurrentTick = GmnUtils.getInstance().getIndexInStaffTick(currentStaff, lastIndex + 1)
                if (lastIndex > 2 && mCurrentTick == 0) mCurrentTick = totalTick
                // The first MIDI play starts from tick 0 and clears the flag, so later seeks
                // follow the cursor.
                if (isFirstPlayMidi) {
                    isFirstPlayMidi = false
                    fluidplayer.let {
                        it.seekToPosition(0)
                    }
                    Log.e("LTZMeidaPlay", "Midi 发声，寻找到的下一个光标位置的拍点 Tick值 0")
                } else {
                    fluidplayer.let {
                        it.seekToPosition(mCurrentTick)
                    }
                    Log.e("LTZMeidaPlay", "Midi 发声，寻找到的下一个光标位置的拍点 Tick值 $mCurrentTick")
                }
                return
            }
            // Otherwise the MIDI player follows the score helper's current tick. time is used only
            // by the media player.
            dianziqupuHelper?.let {
                val position = it.getmCurrentTick()
                fluidplayer.seekToPosition(position)
            };
        } else {
            playerHelp1?.seekTo(time)
        }
    }

    private var isListening = false

    lateinit var fluidplayer: FluidMidiPlayer

    override fun play(type: Int) {
    }

    override fun stopplaymidi() {
    }

    /**
     * 自定义线程，取出接收到的琴数据并转换分解
     */
    inner class ResloverMidi : Thread() {
        override fun run() {
            // The thread blocks once on its own monitor until startSolve calls notifyAll. The
            // inner loop then keeps polling until isThreadLoop is cleared, which also ends the
            // outer loop.
            while (isThreadLoop) {
                synchronized(this) {
                    try {
                        (this as Object).wait()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
                while (isThreadLoop) {
                    synchronized(buffer) {
                        // Each packet takes 8 bytes from the buffer. Bytes 0-2 and 4-7 are kept as
                        // a 7-byte input and byte 3 is skipped. With 20 readable bytes, two
                        // packets are decoded and 4 bytes wait for the next chunk. The ==8 branch
                        // does the same for the last full packet.
                        if (buffer.remaining() > 8) {
                            lastsendtime = System.currentTimeMillis()
                            val updatedInput = ByteArray(7)
                            buffer[updatedInput, 0, 3]
                            buffer.get()
                            buffer[updatedInput, 3, 4]
                            // Inputs are decoded only while currentIndex is not negative and the
                            // first byte is non-zero. Other packets are still consumed and then
                            // dropped.
                            if (currentIndex >= 0 && updatedInput[0].toInt() != 0) {
                                hasmidi = true
                                try {
                                    sleep(10)
                                } catch (e: Exception) {
                                }
                                GmnUtils.getInstance()
                                    .decompositionExercise(updatedInput, currentStaff, currentIndex)
                                Log.e("SVG Input", MD5Util.byteArrayToHexString(updatedInput))
                            }
                            Log.e("LTZ", "buffer remine:" + buffer.remaining())
                        } else if (buffer.remaining() == 8) {
                            lastsendtime = System.currentTimeMillis()
                            val updatedInput = ByteArray(7)
                            buffer[updatedInput, 0, 3]
                            buffer.get()
                            buffer[updatedInput, 3, 4]
                            if (currentIndex >= 0 && updatedInput[0].toInt() != 0) {
                                hasmidi = true
                                try {
                                    sleep(10)
                                } catch (e: Exception) {
                                }
                                GmnUtils.getInstance()
                                    .decompositionExercise(updatedInput, currentStaff, currentIndex)
                                Log.e("SVG Input", MD5Util.byteArrayToHexString(updatedInput))
                            }
                            Log.e("LTZ", "buffer remine:" + buffer.remaining())
                        } else if (!minput.isEmpty()) {
                            val input = minput.poll()
                            // A chunk shorter than 8 bytes is polled and discarded when nothing is
                            // left over, since it cannot complete a packet alone.
                            if (input.size >= 8 || buffer.remaining() != 0) {
                                if (lastsendtime == -1L) {
                                    lastsendtime = System.currentTimeMillis()
                                }
                                // If no packet was decoded for over a second, leftover bytes count
                                // as stale and are cleared instead of being joined with the new
                                // chunk. A lastsendtime of -1 means nothing has been decoded yet,
                                // so the first chunk starts the clock.
                                if (System.currentTimeMillis() - lastsendtime > 1000) {
                                    if (buffer.remaining() > 0)
                                        buffer.clear()
                                    else
                                        buffer.compact()
                                } else
                                    buffer.compact()
                                // compact moves the leftover bytes to the front and switches to
                                // write mode, and put appends after them. Leftover plus chunk must
                                // fit in 72 bytes, or put throws BufferOverflowException. For
                                // example, 4 leftover bytes plus a 6-byte chunk give 10 readable
                                // bytes after flip.
                                buffer.put(input)
                                // flip returns to read mode so the packet branches see the joined
                                // bytes.
                                buffer.flip()
                                Log.e("LTZ", "buffer remine:" + buffer.remaining())
                            }
                        }
                    }
                }
            }
        }

        fun startSolve() {
            synchronized(this) {
                (this as Object).notifyAll()
            }
        }
    }


    private var playerHelp1: MediaPlayerHelp? = null

    companion object {
        var changeSudu = 60
    }

    /**
     * The decoding thread reads this buffer and refills it from minput, holding the buffer's lock
     * while it does so.
     */
    val buffer: ByteBuffer = ByteBuffer.allocate(72)
    private val pianoUtilSet = PianoUtilSet()

    /**
     * Incoming chunks wait here until the decoding thread has fewer than 8 buffered bytes.
     */
    var minput = ConcurrentLinkedQueue<ByteArray>()
}
