package com.melveren.pianoclass_student.activity.practice

import android.animation.ValueAnimator
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import com.example.commonlib.base.BusEvent
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.orhanobut.hawk.Hawk
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.service.MyPianoService
import com.melveren.pianoclass_student.utils.MediaPlayerHelp
import com.melveren.pianoclass_student.utils.SoundHelper3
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
import java.nio.ByteBuffer
import java.util.Random
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ysgq.yuehyf.com.communication.bean.SingMusicFile
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils

/**
 * 单曲播放
 */
open class SVGPlayActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>()
    , RTCMidiSendCallBack, onScorllListener, OnDecompositionExerciseListener1, GuidoLoadStatu, EleCallback
    , OnJiepaiFinishCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiCallbackListener
    , TanchangandTanzouUseTimeCountUtils.CallBack{

    companion object {
        var changeSudu: Int = 0
    }

    private var code = 0
    private var codeDelay = 0
    var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    private var isListening = false
    private var isLoadCommonData = false
    var isRenSing = false
    var isScrolling = false
    private var jiepaiCode = 0
    private var jiepaiName = 0
    private var midipath: String? = null
    private var msoundhelper: SoundHelper3? = null
    private var playerHelp3: MediaPlayerHelp? = null
    private var playerHelp_dizao: MediaPlayerHelp? = null
    private var stop: ByteArray? = null
    lateinit var tvListenPiano: TextView
    private var weakBeat = 0
    var speed = 90
    var isGenDeng = true
    private var minput = ConcurrentLinkedQueue<ByteArray>()
    private val buffer: ByteBuffer
    private var sucaiId: String? = null

    private var myPianoService: MyPianoService? = null

    var isSing = false
    private var singMusicBean: SingMusicFile? = null
    var delayByUser: Long = 0
    private var drawable5: Drawable? = null

    private val mHandler: Handler
    private var playBean: MusicMp3ListBean? = null

    private var currentStaff = 1

    fun play(playBean: MusicMp3ListBean) {
        if (isSing) {
            val file = singMusicBean?.midiFilePath
            midipath = file
            speed = singMusicBean?.speed!!
        } else {
            val filePath = playBean.filePath
            midipath = filePath
            if (!isGenDeng) {
                speed = playBean.speed
            }
        }
        // weakBeat * jiepaiName is multiplied as Int before the float division. With jiepaiCode 4,
        // weakBeat 1 and jiepaiName 4, this gives 4 - 4 / 128 = 3.96875 beats.
        var subtractbeat = jiepaiCode.toDouble() - weakBeat * jiepaiName / 128f
        dianziqupuHelper?.setCurrenttick(GmnUtils.getInstance().startPlayTick)

        myPianoService?.setPianoType(playBean.getRecordPianoType())
        // && binds tighter than ||. MIDI restarts unless isDengTiao is set, or follow mode is on
        // with the listen button untagged. In those cases only the metronome event is posted.
        if (!(GlobalUtils.isDengTiao || isGenDeng && tvListenPiano.tag == null)) {
            try {
                // Blocks the calling thread for 90 ms before the restart.
                Thread.sleep(90)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            // Start offset in ms. 60000 / speed is integer division, so speed must not be zero.
            // With speed 90, jiepaiName 4 and subtractbeat 4.0: 666 / 1f * 4.0 = 2664.
            myPianoService?.playMidiRestart(
                midipath,
                (60000 / speed / (jiepaiName / 4f) * subtractbeat).toInt(),
                1f,
                0
            )
            var hand = 0
            // Sing mode always uses 2. Otherwise staff 2 maps to 0, staff 1 to 1, and anything
            // else to 2.
            hand = if (isSing) {
                2
            } else {
                when (currentStaff) {
                    2 -> 0
                    1 -> 1
                    else -> 2
                }
            }
            myPianoService?.setHand(hand)
            if (!isSing) sucaiId = playBean.id ?: ""
        } else {
            mHandler.postDelayed(
                {
                    EventBus.getDefault().post(BusEvent("jiepai", ""))
                }, if (startdowntime == 0L) 0 else getDelayOnePaiforJiepai().toLong()
            )
        }
    }

    private var nextIndex = 0
    var nextdelaytick = 0
    private var perticktime = 0.0
    private var startdowntime: Long = 0
    var delayType: Int = 0
    fun getDelayOnePaiforMidi(): Double {
        delayByUser =  Hawk.get("delayTime",0L)
        delayType =  Hawk.get("delayType",0)
        val currenttime = System.currentTimeMillis()
        val cost = currenttime - (startdowntime - 190)
        var delaytime = 0.0
        if (startdowntime != 0L && tvListenPiano.tag == null) {
            // Time left until the next tick, counted from 190 ms before startdowntime, less 30 ms.
            // With nextdelaytick 480, perticktime 1.25 and cost 200: 600 - 200 - 30 = 370.
            delaytime = nextdelaytick * perticktime - cost - 30

            // Extra lead only on Bluetooth A2DP output: 150 ms for type 1, 210 for types 2 and 3,
            // 75 for type 4, none for other types.
            if (GlobalUtils.isOtherBluA2DP) {
                if (delayType == 1) delaytime -= 150
                else if (delayType == 2 || delayType == 3) delaytime -= 210
                else if (delayType == 4) delaytime -= 75
            }
        }
        // The user delay is subtracted even when startdowntime is 0, so the result can be
        // negative.
        delaytime -= delayByUser
        return delaytime
    }


    // Same timing as getDelayOnePaiforMidi but without the 30 ms, A2DP or user adjustments.
    fun getDelayOnePaiforJiepai(): Double {
        var delaytime = 0.0
        if (startdowntime != 0L && tvListenPiano.tag == null) {
            val currenttime = System.currentTimeMillis()
            val cost = currenttime - (startdowntime - 190)
            delaytime = nextdelaytick * perticktime - cost

        }
        return delaytime
    }


    protected fun setHand(playBean: MusicMp3ListBean?) {
        dianziqupuHelper?.setCurrenttick(GmnUtils.getInstance().startPlayTick)
        // Accepts any filePath containing ".mid" anywhere, including ".midi".
        if (playBean != null && !TextUtils.isEmpty(playBean.filePath) && playBean.filePath.contains(".mid")) {
            play(playBean)
            if (GlobalUtils.isAIPiano || GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao) {
                shiTing(playBean, true)
            }
            // The playing flag is cleared on this early return too, matching the end of the
            // method.
            if (dianziqupuHelper == null) {
                GmnUtils.getInstance().isJiePaiPlaying = false
                return
            }
            dianziqupuHelper!!.setHand(speed, 2)
        } else {
            // 无媒体置空，重置状态
            ToastUtils.showToast(this, getString(R.string.zhutan_empty))
            isListening = false
            tvListenPiano.tag = null
            tvListenPiano.setCompoundDrawables(
                null,
                drawable5,
                null,
                null
            )
            tvListenPiano.setTextColor(resources.getColor(R.color.gray_3b))
        }
        GmnUtils.getInstance().isJiePaiPlaying = false
    }

    private fun startJiepai(playBean: MusicMp3ListBean?) {
        playBean ?: return

        // Metronome setup runs on a new thread. The code resets below run at once, without waiting
        // for it.
        object : Thread() {
            override fun run() {
                val speed = if (isRenSing) this@SVGPlayActivity.speed else playBean.speed
                GmnUtils.getInstance().setJPQspeed(speed)
                delayByUser =  Hawk.get("delayTime",0L)
                delayType =  Hawk.get("delayType",0)
                // Sing mode, or follow mode with a pre-beat, starts through the coroutine.
                // Everything else calls startJiePai directly.
                val needTimeGap =  isSing || (isRenSing && needyubeipai)
                if (needTimeGap) {
                    lifecycle.coroutineScope.launch {
                        jiepaiCoroutine(this@SVGPlayActivity,needTimeGap)

                    }
                } else {
                    dianziqupuHelper!!.startJiePai(
                        if (isSing||(isRenSing && needyubeipai)) 0
                        else GmnUtils.getInstance().startPlayTick,
                        if (isFreePractice||isSing||isGenDeng) -1 else GmnUtils.getInstance().endPlayTick,
                        needTimeGap
                    )
                }
            }
        }.start()
        code = 0
        codeDelay = 0

        codeDelay = 0

    }

    /**
     * 开启提示时随机播放一个提示音并显示动画
     */
    private fun randomVoince() {
        if(!AISettingsFragment.getSetting(AISettingsFragment.Companion.ModelType.PLAYSING.ordinal,AISettingsFragment.Companion.SettingItem.KAKATIP)) return
        val random = Random()
        // nextInt(5) yields 0 to 4, so 2004 plays for both 0 and 4.
        val i = random.nextInt(5)
        when (i) {
            0 -> msoundhelper?.play(2004)
            1 -> msoundhelper?.play(2001)
            2 -> msoundhelper?.play(2002)
            3 -> msoundhelper?.play(2003)
            else -> msoundhelper?.play(2004)
        }
        // The animation uses 2004 whatever sound was chosen.
        showAnim(2004)
    }

    /**
     * 开启提示时按当前声部播放结束提示音和动画
     */
    private fun finishVoince() {
        if(!AISettingsFragment.getSetting(AISettingsFragment.Companion.ModelType.PLAYSING.ordinal,AISettingsFragment.Companion.SettingItem.KAKATIP)) return

        val s = when (currentStaff) {
            2 -> 2007
            1 -> 2008
            else -> 2009
        }
        showAnim(s)
        msoundhelper?.play(s)
    }

    override fun scrolly(y: Float) {

        // Requests that arrive while an animation is running are dropped, not queued, until the
        // 300 ms reset below.
        if (!isScrolling) {
            isScrolling = true
            val valueAnimator = ValueAnimator()
            val duration = 300.toLong()
            valueAnimator.setDuration(duration)
            valueAnimator.setFloatValues(binding.webView.scrollY.toFloat(), y)
            valueAnimator.setInterpolator(AccelerateInterpolator())
            valueAnimator.addUpdateListener {
                binding.webView.scrollTo(0, (it.animatedValue as Float).toInt())
            }//柔性滑动
            binding.webView.postDelayed({
                isScrolling = false

            }, duration)
            valueAnimator.start()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun OnMainEvent(event: String) {
        when (event) {
            "CONNECTED_CHANGE" -> {
                notifyCheck()
            }

            "CLOSE_WITH_CONNECT" -> {
                // Buffered MIDI input is cleared only when BLE or Wi-Fi is connected. Sing mode
                // restarts listening 500 ms later.
                if (GlobalUtils.isConnetBle || GlobalUtils.isConnetWifi) {
                    buffer.clear()
                    minput.clear()
                    mHandler.postDelayed({
                        if (isSing) listenPiano1()
                    }, 500)
                }

            }

            "CLOSE_WITHOUT_CONNECT" -> {
                ToastUtils.showLongToast(this, getString(R.string.connect_error))
            }
        }
    }

    var isFreePractice = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        when (event.msg) {
            "jiepai" -> {
                // The metronome starts only while the activity is resumed.
                if (isResume) {
                    startJiepai(playBean)
                }
            }
            "sZhilan" -> {
                HelpUtilsComment.getHelpUtilsComment().drawlayOut.closeDrawer(Gravity.END)
                mHandler.postDelayed({
                    showGuide(isGenDeng, true)
                }, 200)
            }
            "showAnim"->{
                if(!isGenDeng)return
                // data is expected as "x&n". A missing second field throws
                // IndexOutOfBoundsException, and a non-numeric one throws NumberFormatException.
                // Only 4 (start) and 5 (stop) act.
                val times = (event.data as String).split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                var parseInt = times[1].toInt()
                when(parseInt){
                    4->{
                        playerHelp3?.start()

                    }
                    5->{
                        playerHelp3?.stop()
                    }
                }

            }
            // 关闭指导
            "dismissGuide" -> {
                checkConnected()
                closeZhuchan()
                getGuide().visibility = View.GONE
                // Releases the orientation lock once the guide is gone.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Time counting starts only once common data has loaded.
        if (isLoadCommonData) {
            startCountUserTime()
        }
    }

    override fun onResume() {
        super.onResume()
        notifyCheck()
        // Drops MIDI input queued while the activity was away.
        buffer.clear()
        minput.clear()

        myPianoService?.setmMidiSenderCallback( this)
    }


    override fun onStop() {
        super.onStop()
        stopCountUserTime()
        if (playerHelp_dizao?.isPlaying == true) playerHelp_dizao?.pause()
        if (playerHelp3?.isPlaying == true) playerHelp3?.pause()

    }

}
