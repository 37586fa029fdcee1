package com.melveren.pianoclass_student.activity.practice

import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import com.example.commonlib.isLandscape
import com.example.commonlib.utils.ScreenUtils
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.example.commonlib.view.guide.GuideViewBundle
import com.example.commonlib.view.guide.GuideViewFragment
import com.orhanobut.hawk.Hawk
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.activity.dialog.BleConnectDialogActivity
import com.melveren.pianoclass_student.activity.practice.AISettingsFragment.Companion.ModelType
import com.melveren.pianoclass_student.activity.practice.AISettingsFragment.Companion.SettingItem
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.service.MyPianoService
import com.melveren.pianoclass_student.utils.MD5Util
import com.melveren.pianoclass_student.utils.MediaPlayerHelp
import com.melveren.pianoclass_student.utils.PianoUtilSet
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
import java.io.IOException
import java.util.concurrent.ConcurrentLinkedQueue
import ysgq.yuehyf.com.communication.utils.GlobalUtils

open class SVGPlayActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(),RTCMidiSendCallBack, onScorllListener,OnDecompositionExerciseListener1,
    GuidoLoadStatu, EleCallback, OnJiepaiFinishCallbackListener,
    OnJiepaiProgressCallbackListener, OnJiepaiCallbackListener,TanchangandTanzouUseTimeCountUtils.CallBack {

    companion object {
        var changeSudu = 60
    }

    private var currentPhraseIndex = 0
    private var divideDelayTicks: MutableList<Int>? = null
    private var totalTick = 0
    private var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    private var fluid: FluidsynthNative? = null
    private lateinit var pianoUtilSet: PianoUtilSet
    private var isByfluid = false;
    private var drawableLight: Drawable? = null
    private var drawableDisconnect: Drawable? = null
    private var drawablePiano: Drawable? = null
    private var drawableRainbow: Drawable? = null
    private var isLoadCommonData = false
    private var drawable0: Drawable? = null

    private var playerHelp1: MediaPlayerHelp? = null
    var playerHelp3: MediaPlayerHelp? = null
    private var isFirstPlayMidi = false

    private var musicId: String? = null
    private var lastIndex: Int = 0
    private var isListening = false
    private var myPianoService: MyPianoService? = null
    var isStart = false
    var minput = ConcurrentLinkedQueue<ByteArray>()

    var isThreadLoop = true

    // 等待startSolve唤醒后，循环解析缓冲区和输入队列中的midi数据
    inner class ResloverMidi : Thread() {
        /**
         * Blocks on this thread object until startSolve() notifies it. Once woken, the inner loop
         * keeps polling until isThreadLoop is false and never returns to wait(), so later
         * startSolve() calls have no effect.
         */
        override fun run() {
            while (isThreadLoop) {
                synchronized(this) {
                    try {
                        (this as java.lang.Object).wait()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
                while (isThreadLoop) {
                    // The buffer is both read and refilled only under this lock, so position and
                    // limit are never changed halfway through a record.
                    synchronized(buffer) {
                        // 每条8字节：取前3字节，跳过1字节，再取4字节
                        if (buffer.remaining() > 8) {
                            // Marks when a full record was last taken. The refill step uses this
                            // to tell a stale leftover fragment from one still arriving.
                            lastsendtime =  System.currentTimeMillis()
                            val message = ByteArray(7)
                            // Bytes 0-2 and 4-7 go into the 7-byte message; byte 3 is read only to
                            // skip it.
                            buffer.get(message, 0, 3)
                            buffer.get()
                            buffer.get(message, 3, 4)
                            // Records that arrive before isStart, with no current note
                            // (currentIndex < 0), or whose first byte is zero are consumed and
                            // dropped, not forwarded.
                            if (isStart&&currentIndex >= 0 && message[0] != 0.toByte()) {
                                // Read and cleared by isValid().
                                hasmidi=true
                                // Each forwarded record waits at least 10 ms first, so a full
                                // buffer drains at no more than about 100 records per second.
                                try {  Thread.sleep(10) }catch (e: Exception) {     }
                                GmnUtils.getInstance().decompositionExercise(message,currentStaff,currentIndex)
                                Log.e("SVG Input",  MD5Util.byteArrayToHexString(message))
                            }
                            Log.e("LTZ", "buffer remine:" + buffer.remaining())
                        } else if (buffer.remaining() == 8) {
                            // Same as the branch above; together the two branches act whenever at
                            // least 8 bytes are readable.
                            lastsendtime =  System.currentTimeMillis()
                            val message = ByteArray(7)
                            buffer.get(message, 0, 3)
                            buffer.get()
                            buffer.get(message, 3, 4)
                            if (isStart&&currentIndex >= 0 && message[0] != 0.toByte()) {
                                hasmidi=true
                                try {  Thread.sleep(10) }catch (e: Exception) {     }
                                GmnUtils.getInstance().decompositionExercise(message, currentStaff,currentIndex)
                                Log.e("SVG Input",  MD5Util.byteArrayToHexString(message))
                            }

                            Log.e("LTZ", "buffer remine:" + buffer.remaining())
                        } else {
                            // Fewer than 8 bytes remain, so the next queued chunk is appended.
                            if (!minput.isEmpty()) {
                                val mdata = minput.poll()
                                // A chunk under 8 bytes is dropped when no leftover bytes wait to
                                // be joined with it.
                                if (mdata.size >= 8 || buffer.remaining() != 0) {
                                    if (lastsendtime == -1L) {
                                        lastsendtime =  System.currentTimeMillis()
                                    }
                                    // If no record was completed within the last 1000 ms, leftover
                                    // bytes are a stale fragment. clear() discards them so they
                                    // cannot pair with new data into a false record.
                                    if (System.currentTimeMillis() -lastsendtime  > 1000) {
                                        if (buffer.remaining() > 0) {
                                            buffer.clear()
                                        } else {
                                            // compact() moves unread bytes to the front so the new
                                            // chunk continues them.
                                            buffer.compact()
                                        }
                                    } else {
                                        buffer.compact()
                                    }
                                    buffer.put(mdata)
                                    // Switches back to reading: position 0, limit at the end of
                                    // the data just written.
                                    buffer.flip()
                                    Log.e("LTZ", "buffer remine:" + buffer.remaining())
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Must be called after the thread has started and reached wait(). A notify sent earlier is
         * lost.
         */
        fun startSolve() {
            synchronized(this) { (this as java.lang.Object).notifyAll() }
        }
    }

    private lateinit var mHandler: Handler

    /**
     * 对fluidplayer进行seek操作
     * @param time mp3的跳转位置
     */
    private fun mp3SeekTo(time: Int){
        // The time argument is used only for the MediaPlayer path. The fluid path seeks by tick.
        if (isByfluid) {
            if (isGenDeng&&tvListenPiano.tag == null) {
                var seektime = 0
                try {
                    // Seeks to the tick where the previous phrase ends. Phrase 0 (index -1) or a
                    // null list throws, which is swallowed and leaves 0.
                    seektime = divideDelayTicks!![currentPhraseIndex - 1]
                } catch (e: Exception) {

                }
                // Past index 2, a zero tick is taken to mean the end, so the whole piece length is
                // used.
                if (lastIndex > 2 && seektime == 0) {
                    seektime = totalTick
                }
                if (isFirstPlayMidi) {
                    fluid?.seekto(0);
                    isFirstPlayMidi = false
                } else {
                    // One tick before the phrase boundary, e.g. divideDelayTicks = [480, 960] and
                    // currentPhraseIndex = 2 give seekto(959).
                    fluid?.seekto(seektime - 1)
                }
            } else
            //跳到乐谱当前位置
            {
                // No seek happens when the score helper has not been created.
                val tick: Int? = dianziqupuHelper?.getmCurrentTick()
                if (tick != null) {
                    fluid?.seekto(tick)
                }
            }
        } else
        {
            playerHelp1?.seekTo(time)

        }
    }


    /**
     * 判断是否未连接设备，未连接且看过引导时弹出连接窗口
     */
    fun checkConnected(): Boolean {
        // Returns true when neither Wi-Fi nor BLE is connected. The connect dialog appears only
        // once either guide has been seen.
        val b1 = !GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle
        if (b1){
            val  showGuidePlayJianyi =Hawk.get("showGuidePlayJianyi",false)||  Hawk.get("showGuidePlay",false)
            if (showGuidePlayJianyi){
                openActivity(BleConnectDialogActivity::class.java)
            }
        }

        return b1
    }

    private var isGenDeng: Boolean = true

    fun notifyCheck() {
        if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
            tvConnect.setCompoundDrawables(null, drawableDisconnect, null, null)
            tvConnect.setText(R.string.not_connected)
            // The tag on tvZhuchan marks that mode as active, so it is closed in place of the
            // listen mode.
            if (tvZhuchan.getTag() != null) {
                closeZhuchan()
            } else {
                stopListenPiano()
            }
        }
        else {
            // The light-bar icon takes precedence over the AI-piano icon when both flags are set.
            if (GlobalUtils.isDengTiao||GlobalUtils.isA1DengTiao) {
                tvConnect.setCompoundDrawables(null, drawableLight, null, null)
            }
            else if (GlobalUtils.isAIPiano){
                tvConnect.setCompoundDrawables(null, drawableRainbow, null, null)
            }
            else {
                tvConnect.setCompoundDrawables(null, drawablePiano, null, null)
            }
            // mHandler must be initialised before any connect event arrives. afterConnect() runs
            // one second after the state change.
            mHandler.postDelayed({ afterConnect() }, 1000)
            tvConnect.text = getString(R.string.piano_connected)

            updateDeviceType()
        }
    }


    /**
     * 设备连接后重置输入缓冲，并同步彩虹灯与灯条设置
     */
    fun afterConnect() {

        // Drops bytes queued before this connection so they cannot join new input into a record.
        buffer.clear()
        minput.clear()
        if (myPianoService != null) {
            // Routes incoming MIDI from the service to this activity's callbacks.
            myPianoService!!.setmMidiSenderCallback(this@SVGPlayActivity)
        }
        if (GlobalUtils.isAIPiano||GlobalUtils.isA1DengTiao){

            // Rainbow switch 1/0 follows the saved PLAYSING setting.
            if(AISettingsFragment.getSetting(ModelType.PLAYSING.ordinal,
                    SettingItem.RAINBOW)){
                pianoUtilSet.sendRainBowSwitch(1)


            }else{
                pianoUtilSet.sendRainBowSwitch(0)
            }

            pianoUtilSet.sendRainBowPlayMode(2)
        }
        // genDeng() needs the common score data, so it is skipped until that has loaded.
        if (isLoadCommonData) {
            genDeng()
        }
    }

    //收到过midi或监听数据时有效
    override fun isValid(): Boolean {
        // Valid only if MIDI or listening data arrived since the previous call.
        if (!hasmidi&&!hasListening){
            return false
        }
        hasmidi=false
        // hasListening stays set while listening continues, so every call returns true during
        // listening.
        if (!isListening){
            hasListening = false
        }
        return true
    }


    fun updateDeviceType(){
        // Precedence is AI piano, then A1 light bar, then light bar, then plain piano.
        // startCountUserTime() repeats this mapping, so the two must change together.
        val deviceType=if (GlobalUtils.isAIPiano){
            if (GlobalUtils.ismustconnectAudioBle){
                5
            }else{
                7
            }
        }else if (GlobalUtils.isA1DengTiao){
            6
        }else if (GlobalUtils.isDengTiao){
            3
        }else{
            1
        }
        TanchangandTanzouUseTimeCountUtils.getInstance()
            .updateDeviceType(deviceType)
    }
    fun startCountUserTime(){
        val deviceType=if (GlobalUtils.isAIPiano){
            if (GlobalUtils.ismustconnectAudioBle){
                5
            }else{
                7
            }
        }else if (GlobalUtils.isA1DengTiao){
            6
        }else if (GlobalUtils.isDengTiao){
            3
        }else{
            1
        }
        // No timer starts without a musicId.
        musicId?.let {
            TanchangandTanzouUseTimeCountUtils.getInstance()
                .startTimer(
                    if (binding.tvMode.tag==null) TanchangandTanzouUseTimeCountUtils.Mode.YANZOU_Mode else TanchangandTanzouUseTimeCountUtils.Mode.JianYi_Mode ,
                    TanchangandTanzouUseTimeCountUtils.Module.TANZOU,
                    deviceType,it)
        }

    }
    fun stopCountUserTime(){

        TanchangandTanzouUseTimeCountUtils.getInstance()
            .stopTimer();


    }
    var fGuide: GuideViewFragment? = null
    open fun showGuide(isCheck: Boolean = false, isHelp: Boolean = false) {
        // isCheck routes to the second guide. Otherwise this guide shows only once unless
        // requested from help.
        if (isCheck){
            showGuide1(isHelp)
        }else{
            if (Hawk.get("showGuidePlay", false)  && !isHelp) return
            // The flag is saved before showing, so a guide closed early still counts as seen.
            Hawk.put("showGuidePlay", true)
            // Pins the orientation to the current one so the highlighted views keep their
            // positions while the guide is open.
            requestedOrientation =
                if (!isLandscape(this)) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            val g1 = GuideViewBundle.Builder()
                .setTargetView(tvConnect)
                .setHintView(
                    View.inflate(
                        this,
                        R.layout.guideview_play1,
                        null
                    )
                )
                .setDismissOnClicked(true)
                .setHintViewMargin(-ScreenUtils.dimenToPx(this, R.dimen.size160), 0, 0, 0)
                .setTransparentSpace(0, 0, 0, 0)
                .setOutlineType(1)
                .setHintViewDirection(4)
                .setIndex(1)
                .build()


            val g2 = GuideViewBundle.Builder()
                .setTargetView(tvListenPiano)
                .setHintView(
                    View.inflate(
                        this,
                        R.layout.guideview_play2,
                        null
                    )
                )
                .setDismissOnClicked(true)
                .setHintViewMargin(-ScreenUtils.dimenToPx(this, R.dimen.size65), 0, 0, 0)
                .setTransparentSpace(0, 0, 0, 0)
                .setOutlineType(1)
                .setHintViewDirection(4)
                .setIndex(2)
                .build()

            val g3 = GuideViewBundle.Builder()
                .setTargetView(binding.tvSelect)
                .setHintView(
                    View.inflate(
                        this,
                        R.layout.guideview_play3,
                        null
                    )
                )
                .setDismissOnClicked(true)
                .setHintViewMargin(-ScreenUtils.dimenToPx(this, R.dimen.size20), 0, 0, 0)
                .setTransparentSpace(0, 0, 0, 0)
                .setOutlineType(1)
                .setHintViewDirection(4)
                .setIndex(3)
                .build()

            val g4 = GuideViewBundle.Builder()
                .setTargetView(binding?.guideHelp)
                .setHintView(
                    View.inflate(
                        this,
                        R.layout.guideview_play4,
                        null
                    )
                )
                .setDismissOnClicked(true)
                .setHintViewMargin(-ScreenUtils.dimenToPx(this, R.dimen.size110), 0, 0, 0)
                .setTransparentSpace(0, 0, 0, 0)
                .setOutlineType(1)
                .setHintViewDirection(4)
                .setIndex(4)
                .build()

            fGuide = GuideViewFragment.Builder()
                .addGuidViewBundle(g1)
                .addGuidViewBundle(g2)
                .addGuidViewBundle(g3)
                .addGuidViewBundle(g4)
                .setCancelable(false)
                .build(4)


            fGuide?.show(supportFragmentManager, "hit")
        }





    }

    open fun showGuide1(isHelp: Boolean){
        if (Hawk.get("showGuidePlayJianyi", false) && !isHelp) return
        Hawk.put("showGuidePlayJianyi", true)
        // The views the guide points at (tvZhuchan, guide, tvSpeed) are made visible before the
        // bundles reference them.
        prepareGuide()
        startAtYueju(0,0);
        setPlayBean()
        tvPractice.setText(R.string.staff0)
        tvPractice.setCompoundDrawables(null, drawable0, null, null)
        tvZhuchan.visibility = if (isGenDeng) View.VISIBLE else View.GONE
        guide.visibility = View.VISIBLE
        tvSpeed.visibility = View.VISIBLE
        requestedOrientation =
            if (!isLandscape(this)) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val g1 = GuideViewBundle.Builder()
            .setTargetView(tvConnect)
            .setHintView(
                View.inflate(
                    this,
                    R.layout.guideview_play21,
                    null
                )
            )
            .setDismissOnClicked(true)
            .setHintViewMargin(-ScreenUtils.dimenToPx(this, R.dimen.size160), 0, 0, 0)
            .setTransparentSpace(0, 0, 0, 0)
            .setOutlineType(1)
            .setHintViewDirection(4)
            .setIndex(1)
            .build()


        val g2 = GuideViewBundle.Builder()
            .setTargetView(tvListenPiano)
            .setHintView(
                View.inflate(
                    this,
                    R.layout.guideview_play22,
                    null
                )
            )
            .setDismissOnClicked(true)
            .setHintViewMargin(-ScreenUtils.dimenToPx(this, R.dimen.size65), 0, 0, 0)
            .setTransparentSpace(0, 0, 0, 0)
            .setOutlineType(1)
            .setHintViewDirection(4)
            .setIndex(2)
            .build()

        val g3= GuideViewBundle.Builder()
            .setTargetView(tvPractice)
            .setHintView(
                View.inflate(
                    this,
                    R.layout.guideview_play23,
                    null
                )
            )
            .setDismissOnClicked(true)
            .setHintViewMargin(-ScreenUtils.dimenToPx(this, R.dimen.size35), 0, 0, 0)
            .setTransparentSpace(0, 0, 0, 0)
            .setOutlineType(1)
            .setHintViewDirection(4)
            .setIndex(3)
            .build();
        val g4=   GuideViewBundle.Builder()
            .setTargetView(guide)
            .setHintView(
                View.inflate(
                    this,
                    R.layout.guideview_play24,
                    null
                )
            )
            .setDismissOnClicked(true)
            .setHintViewMargin(-ScreenUtils.dimenToPx(this, R.dimen.size100), 0, 0, 0)
            .setTransparentSpace(0, 0, 0, 0)
            .setOutlineType(1)
            .setHintViewDirection(4)
            .setIndex(4)
            .build()
        val g5=GuideViewBundle.Builder()
            .setTargetView(binding?.guideHelp)
            .setHintView(
                View.inflate(
                    this,
                    R.layout.guideview_play25,
                    null
                )
            )
            .setDismissOnClicked(true)
            .setHintViewMargin(-ScreenUtils.dimenToPx(this, R.dimen.size110), 0, 0, 0)
            .setTransparentSpace(0, 0, 0, 0)
            .setOutlineType(1)
            .setHintViewDirection(4)
            .setIndex(5)
            .build()
        fGuide= GuideViewFragment.Builder()
            .addGuidViewBundle(g1)
            .addGuidViewBundle(g2)
            .addGuidViewBundle(g3)
            .addGuidViewBundle(g4)
            .addGuidViewBundle(g5)
            .setCancelable(false)
            .build(3)
        fGuide?.show(supportFragmentManager,"hit")
    }

    open fun prepareGuide(){
        if (playerHelp3==null){
            playerHelp3= MediaPlayerHelp()
        }
        try {
            // A missing or unreadable asset is ignored; the guide still shows without audio.
            playerHelp3?.setAssetFileDescriptor(assets.openFd("playjianyi_4.mp3"))
        } catch (e: IOException) {
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun play(type: Int) {
    
    }

    override fun stopplaymidi() {
    
    }


}
