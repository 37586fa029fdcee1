package com.melveren.pianoclass_student.activity.practice

import android.animation.ValueAnimator
import android.content.pm.ActivityInfo
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.animation.AccelerateInterpolator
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
import dramebex.EleCallback
import dramebex.Interface.GuidoLoadStatu
import dramebex.Interface.OnDecompositionExerciseListener1
import dramebex.Interface.OnJiepaiCallbackListener
import dramebex.Interface.OnJiepaiFinishCallbackListener
import dramebex.Interface.OnJiepaiProgressCallbackListener
import dramebex.Interface.onScorllListener
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Random
import java.util.concurrent.ConcurrentLinkedQueue
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils

open class SVGPlaySingActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(), RTCMidiSendCallBack, onScorllListener, OnDecompositionExerciseListener1, GuidoLoadStatu, EleCallback, OnJiepaiFinishCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiCallbackListener, TanchangandTanzouUseTimeCountUtils.CallBack {

    private lateinit var mHandler: Handler

    var yidiao: Int = 0

    // 收到移调值后延时匹配对应的调
    var runnableNotifyYidiao: Runnable = Runnable {
        // A value arriving before the common data has loaded is dropped and not retried.
        if (!isLoadCommonData) {
            return@Runnable
        }
        // If no option's order equals yidiao, the selected key stays unchanged.
        for (i in 0..mOptionsItems.size - 1) {
            if (yidiao == mOptionsItems[i].order) {
                diaoIndex = i
                upDateTanChang(mOptionsItems[diaoIndex])
                val type: Int? = if (GlobalUtils.isA1PlusDengTiao) {
                    Hawk.get("yidiaoType", 1)
                } else {
                    2
                }
                // Unless the stored type is 1, any match other than index 6 is followed by
                // notifyYiDiao(6). Without A1Plus light-following the type is always 2.
                if (type != 1 && diaoIndex != 6) {
                    notifyYiDiao(6)
                }
                return@Runnable
            }
        }
    }

    private var myPianoService: MyPianoService? = null

    private lateinit var buffer: ByteBuffer
    private var minput = ConcurrentLinkedQueue<ByteArray>()

    private var stop: ByteArray? = null

    private var currentStaff = 2

    private var msoundhelper: SoundHelper3? = null

    var isScrolling: Boolean = false
    var isGenDeng: Boolean = false // 是否跟灯
    var isLoadCommonData: Boolean = false // 是否加载了公用常规参数

    var playerHelp_dizao: MediaPlayerHelp? = null
    var playerHelp_guji: MediaPlayerHelp? = null
    var playerHelp3: MediaPlayerHelp? = null
    var playerHelp4: MediaPlayerHelp? = null

    private var playBean: MusicMp3ListBean? = null
    private var nextIndex = 0

    companion object {
        var changeSudu = 0
    }

    private fun randomVoince() {
        if (!AISettingsFragment.getSetting(AISettingsFragment.Companion.ModelType.PLAYSING.ordinal,
                AISettingsFragment.Companion.SettingItem.KAKATIP)) {
            return
        }
        // nextInt(5) returns 0..4. Both 0 and 4 play 2004, and the animation is always 2004
        // whichever sound plays.
        when (Random().nextInt(5)) {
            1 -> msoundhelper?.play(2001)
            2 -> msoundhelper?.play(2002)
            3 -> msoundhelper?.play(2003)
            4 -> msoundhelper?.play(2004)
            else -> msoundhelper?.play(2004)
        }
        showAnim(2004)
    }

    private fun finishVoince() {
        if (!AISettingsFragment.getSetting(AISettingsFragment.Companion.ModelType.PLAYSING.ordinal,
                AISettingsFragment.Companion.SettingItem.KAKATIP)) {
            return
        }
        when (currentStaff) {
            1 -> {
                showAnim(2008)
                msoundhelper?.play(2008)
            }
            2 -> {
                showAnim(2007)
                msoundhelper?.play(2007)
            }
            else -> {
                showAnim(2009)
                msoundhelper?.play(2009)
            }
        }
    }

    override fun scrolly(y: Float) {
        // Scroll requests that arrive during the 300 ms animation are dropped, not queued. The
        // flag is reset after the same 300 ms.
        if (!isScrolling) {
            isScrolling = true
            val animator = ValueAnimator()
            animator.duration = 300
            animator.setFloatValues(binding.webView.scrollY.toFloat(), y)
            animator.interpolator = AccelerateInterpolator()
            animator.addUpdateListener { animation ->
                binding.webView.scrollTo(0, (animation.animatedValue as Float).toInt())
            }
            binding.webView.postDelayed({ isScrolling = false }, 300)
            animator.start()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BusEvent) {
        if ("Ble" == event.msg) {
            // Upper-cased so the hex marker matches whatever the case of the incoming data.
            val s = event.data.toString().toUpperCase()
            if (s.contains("F00F03")) {
                val ss = s.split("F00F03".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (ss.size > 1) {
                    // Reads the two hex characters right after the first "F00F03" marker:
                    // "F00F030C…" gives 12. Fewer than two characters, or non-hex ones, make this
                    // throw.
                    yidiao = ss[1].substring(0, 2).toInt(16)
                    Log.d("jumper", "yidiao:$yidiao")
                    runOnUiThread {
                        // Debounce: each new value cancels the pending match and restarts the 2 s
                        // wait, so only the last value received within 2 s is applied.
                        mHandler.removeCallbacks(runnableNotifyYidiao)
                        mHandler.postDelayed(runnableNotifyYidiao, 2000)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun OnMainEvent(event: String) {
        if ("CONNECTED_CHANGE" == event) {
            notifyCheck()
        } else if ("CLOSE_WITH_CONNECT" == event && (GlobalUtils.isConnetBle || GlobalUtils.isConnetWifi)) {
            // Pending MIDI input is discarded only while a BLE or Wi-Fi link is still up.
            buffer.clear()
            minput.clear()
        } else if ("CLOSE_WITHOUT_CONNECT" == event) {
            ToastUtils.showLongToast(this, getString(R.string.connect_error))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        if ("jiepai" == event.msg && isResume) {
            startJiepai(playBean)
        } else if ("sYanyin" == event.msg) {
            HelpUtilsComment.helpUtilsComment.drawlayOut.closeDrawer(Gravity.END)
            mHandler.postDelayed({ }, 200)
        } else if ("sZhilan" == event.msg) {
            HelpUtilsComment.helpUtilsComment.drawlayOut.closeDrawer(Gravity.END)
            mHandler.postDelayed({ showGuide(isGenDeng, true) }, 200)
        } else if ("showAnim" == event.msg) {
            // Guide audio plays only in light-following mode.
            if (!isGenDeng) {
                return
            }
            (event.data as String).split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toLong()
            // data must be a String with at least two '&'-separated fields, the first a Long and
            // the second an Int; otherwise this throws. Only codes 3 and 4 act, and 4 stops clip 3
            // before starting clip 4.
            val code = (event.data as String).split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()
            when (code) {
                3 -> playerHelp3?.start()
                4 -> {
                    playerHelp3?.stop()
                    playerHelp4?.start()
                }
            }
        } else if ("dismissGuide" == event.msg) {
            playerHelp4?.stop()
            checkConnected()
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    open fun prepareGuide() {
        if (playerHelp3 == null) {
            playerHelp3 = MediaPlayerHelp()
        }
        // A failed asset open is swallowed, so the second clip is still prepared.
        try {
            playerHelp3?.setAssetFileDescriptor(assets.openFd("jianyi_3.mp3"))
        } catch (e: IOException) {
        }

        if (playerHelp4 == null) {
            playerHelp4 = MediaPlayerHelp()
        }
        try {
            playerHelp4?.setAssetFileDescriptor(assets.openFd("jianyi_4.mp3"))
        } catch (e: IOException) {
        }
    }

    override fun onStart() {
        super.onStart()
        // Time counting starts only once common data is loaded, but onStop always stops it.
        if (isLoadCommonData) {
            startCountUserTime()
        }
    }

    override fun onResume() {
        super.onResume()
        notifyCheck()
        // buffer is lateinit, so it must be assigned before the first onResume.
        buffer.clear()
        minput.clear()
        myPianoService?.setmMidiSenderCallback(this)
    }

    override fun onStop() {
        super.onStop()
        stopCountUserTime()

        // Only players that are currently playing are stopped.
        if (playerHelp_dizao?.isPlaying == true) {
            playerHelp_dizao?.stop()
        }
        if (playerHelp_guji?.isPlaying == true) {
            playerHelp_guji?.stop()
        }
        if (playerHelp3?.isPlaying == true) {
            playerHelp3?.stop()
        }
        if (playerHelp4?.isPlaying == true) {
            playerHelp4?.stop()
        }
    }

}
