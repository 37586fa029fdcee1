package com.melveren.pianoclass_student.activity.practice

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.commonlib.base.BaseApplication
import com.example.commonlib.str
import com.example.commonlib.utils.PracticeUtil
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.activity.dialog.BleConnectDialogActivity
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.service.MyPianoService
import com.melveren.pianoclass_student.utils.MediaPlayerHelp
import com.melveren.pianoclass_student.utils.ToastUtils
import com.melveren.pianoclass_student.utils.UmengUtils

import download.DownloadHelper
import download.FileInfo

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

import java.io.File
import ysgq.yuehyf.com.communication.entry.DrumAudio
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.entry.SingDivideBean
import ysgq.yuehyf.com.communication.utils.FileUtils
import ysgq.yuehyf.com.communication.utils.GlobalUtils

open class SVGPlaySingActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>() , RTCMidiSendCallBack,
    onScorllListener, OnDecompositionExerciseListener1, GuidoLoadStatu, EleCallback, OnJiepaiFinishCallbackListener,
    OnJiepaiProgressCallbackListener, OnJiepaiCallbackListener, TanchangandTanzouUseTimeCountUtils.CallBack {

    companion object {
        /**
         * This value is kept in the companion object, so every instance of this activity shares
         * it.
         */
        var changeSudu = 0
    }

    var myPianoService: MyPianoService? = null

    private var mp3File: File? = null


    var dianziqupuHelper: ELEMusiceScoreHelper1? = null

    var staffVoiceRect: SVGMidiKeyList? = null
    var singDivideBean: MutableList<SingDivideBean>? = null


    private var drawable3: Drawable? = null

    private var skipFlag = false


    private var errorPlayTimes = 0
    private var isFirstError = false

    var isGenDeng = false
    var isListening = false
    var isRenSing = false
    var isStart = false
    var isFreePractice = false
    var playerHelp_guji: MediaPlayerHelp? = null
    lateinit var tvZhuchan: TextView

    // Assigned when the activity is constructed
    private val receiver: BroadcastReceiver


    private fun onZhuchanClick(activity: SVGPlaySingActivity, view: View) {

        activity.apply {
            if (checkConnected()) {
                return
            }

            if (view.tag == null) {
                if (isListening) {
                    ToastUtils.showToast(this, str(R.string.stop_shiting))
                    return
                }

                // Accompaniment needs a loaded bean with a non-empty filePath. A null bean and an
                // empty path get the same toast.
                if (currentPlayBeans == null || currentPlayBeans?.filePath.isNullOrEmpty()) {
                    ToastUtils.showToast(this, str(R.string.zhuchang_empty))
                    return
                }

                // A non-null tag marks accompanied singing as on. closeZhuchan clears it, so the
                // next click starts again from here.
                view.tag = "1"
                // Both counters restart at 0 so that accompanied singing starts from a clean
                // count.
                code = 0
                codeDelay = 0
                isStart = false
                tvZhuchan!!.setCompoundDrawables(null, drawable4, null, null)
                tvZhuchan!!.setTextColor(
                    ContextCompat.getColor(
                        BaseApplication.mApplication,
                        R.color.orange
                    )
                )

                // The progress is reset and playback restarts at yueju 0 of staff 2 before
                // initZhuSing. closeZhuchan also returns to yueju 0, staff 2.
                dianziqupuHelper?.updateProgressToStart(2)
                startAtYueju(0, 2)
                activity.setFirstDownload(false)
                initZhuSing()
            } else {
                closeZhuchan()
            }
        }
    }

    private fun onYanyinClick(activity: SVGPlaySingActivity, view: View) {

        activity.apply {
            if (view.tag != null) {
                view.tag = null
                binding.tvYanyin.setCompoundDrawables(null, drawable8, null, null)
                binding.tvYanyin.setTextColor(
                    ContextCompat.getColor(
                        BaseApplication.mApplication,
                        R.color.gray_3b
                    )
                )
                // The message goes out on a new thread, so the click handler never blocks on the
                // piano connection. Turning the toggle on sends nothing.
                Thread {
                    myPianoService!!.sendDatatoPiano(
                        byteArrayOf(
                            0xB0.toByte(),
                            64.toByte(),
                            0.toByte(),
                            0.toByte(),
                            0.toByte(),
                            0.toByte(),
                            0.toByte()
                        )
                    )
                }.start()
            } else {
                view.tag = "1"
                binding.tvYanyin.setCompoundDrawables(null, drawable7, null, null)
                binding.tvYanyin.setTextColor(
                    ContextCompat.getColor(
                        BaseApplication.mApplication,
                        R.color.orange
                    )
                )
            }
        }
    }

    private fun onModeClick(activity: SVGPlaySingActivity, view: View) {

        activity.apply {
            if (isListening) {
                ToastUtils.showToast(this, str(R.string.shiting_nochangmode))
                return
            }

            // Time counting is stopped before the mode flips and restarted afterwards, so the
            // switch itself happens while counting is paused.
            stopCountUserTime()

            if (view.tag != null) {
                modeUnChecked()
            } else {
                modeChecked()
            }
            startCountUserTime()
        }
    }

    private fun onConnectClick(activity: SVGPlaySingActivity, view: View) {

        activity.apply {
            UmengUtils.toClick(
                mContext,
                "练习曲谱",
                "连接钢琴"
            )
            if (!checkConnected()) {
                openActivity(BleConnectDialogActivity::class.java)
            }
        }
    }

    private fun onSkipClick(activity: SVGPlaySingActivity, view: View) {

        activity.apply {
//跳过需要处理灯条（没有点出来的灯）
            if (GlobalUtils.isDengTiao || GlobalUtils.isAIPiano || GlobalUtils.isA1DengTiao) {
                // The stop message is sent only for these light-strip or AI piano types.
                myPianoService?.myNetMidiDevice?.sendBytes(stop)
            }
//灌灯
            if (isGenDeng) {
                // In follow-light mode the skip does not advance the bar. It resends a fixed
                // message for every entry in keys.
                for (key in keys) {
                    SendAMidi(
                        byteArrayOf(
                            144.toByte(),
                            key.toByte(),
                            30.toByte(),
                            0.toByte(),
                            0.toByte(),
                            0.toByte(),
                            0.toByte(),
                            0.toByte()
                        )
                    )
                }

            } else {
                //找到当前正在播放的小节
                currentIndex++
                staffVoiceRect = PracticeUtil.getStaffVoiceRect(currentIndex, currentStaff)
                // getStaffVoiceRect reports index -1 once currentIndex runs past the last bar.
                // Playback then wraps to bar 0, the drawn score is cleared and the rect is rebuilt
                // for bar 0.
                if (staffVoiceRect?.index == -1) {
                    currentIndex = 0
                    dianziqupuHelper?.clear()
                    staffVoiceRect = GmnUtils.getInstance().svgStaffRect(currentStaff, 0)
                }
                //刷新歌词
                setCurrentPhraseIndex(
                    PracticeUtil.getPhraseStartIndex(
                        staffVoiceRect?.beatCount!!,
                        singDivideBean!!
                    )
                )
                genDeng()
                dianziqupuHelper?.clearProgress()
                // clearProgress runs before updataProgress, so the new bar's highlight is drawn on
                // a cleared score and the previous bar's mark does not linger.
                setStaffVoiceRectLast(activity.staffVoiceRect)
                dianziqupuHelper?.updataProgress(activity.staffVoiceRect, 0)
            }
            // This only resets state when the skip button was actually showing, i.e. skipFlag was
            // set.
            skipDisMiss()
        }
    }

    private fun onHandClick(activity: SVGPlaySingActivity, view: View) {

        activity.apply {
            if (isListening) {
                ToastUtils.showToast(this, getString(R.string.piano_playing_wait))
                return
            }
            showHandPop()
        }
    }

    private fun onListenClick(activity: SVGPlaySingActivity, view: View) {

        activity.apply {
            listenPiano()
        }
    }

    private fun onScrollTouch(activity: SVGPlaySingActivity, v: View, event: MotionEvent): Boolean {

        activity.apply {
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                setScrolling(true)
            } else if (event.action == MotionEvent.ACTION_UP) {
                // 松手
                binding.webView.postDelayed({
                    // After the finger lifts, scrolling stays reported as true for another 2000
                    // ms. A new ACTION_DOWN within that window sets it true again, but the pending
                    // reset still fires.
                    setScrolling(false)
                }, 2000)
            }
            v.performClick()
            // Returning false leaves the touch unconsumed, so the scroll view still handles the
            // gesture itself.
            return false
        }
    }

    private fun onBackClick(activity: SVGPlaySingActivity, view: View) {

        activity.apply {
            statistics("工具栏", "返回")
            finish()
        }
    }

    private fun onSwitchHandClick(activity: SVGPlaySingActivity, view: View) {

        activity.apply {
            statistics("工具栏", "切换手")
            if (isListening) {
                ToastUtils.showToast(this, getString(R.string.piano_playing_wait))
                return
            }
            initPopList()
        }
    }

    private fun onReplayClick(activity: SVGPlaySingActivity, view: View) {

        // 重来
        activity.apply {
            statistics("工具栏", "重来")
            if (isListening) {
                ToastUtils.showToast(this, getString(R.string.piano_playing_wait))
                return
            }
            // The phrase index and both counters are reset before either branch restarts playback.
            needUpdataTime.set(true)
            setCurrentPhraseIndex(0)
            code = 0
            codeDelay = 0

            // In sung mode, replay always restarts staff playback from yueju 0 and rebuilds
            // accompaniment. Otherwise free practice restarts at 0, and normal practice replays
            // the current yueju.
            if (isRenSing) {
                isStart = false
                GmnUtils.getInstance().pauseJPQ()
                startAtYueju(0, currentStaff)
                dianziqupuHelper?.clear()
                dianziqupuHelper?.updateProgressToStart(2)
                initZhuSing()
            } else {
                isStart = true
                dianziqupuHelper?.clear()
                if (!isFreePractice) {
                    startAtYueju(currentYuejuIndex, currentStaff)
                } else {
                    startAtYueju(0, currentStaff)
                }

            }
        }
    }

    private fun onSingClick(activity: SVGPlaySingActivity, view: View) {

        activity.apply {
            if (checkConnected()) {
                return
            }
            // Singing cannot be toggled while the listen button's tag is set.
            if (activity.tvListenPiano.tag != null) {
                ToastUtils.showToast(this, "请先关闭试听")
                return
            }

            if (view.tag != null) {
                view.tag = null
                // Only the volume changes here. Neither branch starts or stops the player.
                playerHelp_guji?.setVol(0f)
                binding.tvSing.setCompoundDrawables(null, drawable1, null, null)
                binding.tvSing.setTextColor(
                    ContextCompat.getColor(
                        BaseApplication.mApplication,
                        R.color.gray_3b
                    )
                )
            } else {
                view.tag = "1"
                binding.tvSing.setCompoundDrawables(null, drawable2, null, null)
                binding.tvSing.setTextColor(
                    ContextCompat.getColor(
                        BaseApplication.mApplication,
                        R.color.orange
                    )
                )
                playerHelp_guji?.setVol(1f)
            }
        }
    }

    private fun onVolumeClick(activity: SVGPlaySingActivity, view: View) {

        activity.apply {
            volumeToolImp!!.stepSettingVolume()
            tvVolume.isClickable = false
            tvVolume.postDelayed({
                if (!isFinishing)
                    // Taps are ignored for 1500 ms after a volume step. Clickability is restored
                    // only if the activity is still alive, but isPrepareFinished is reset either
                    // way.
                    tvVolume.isClickable = true
                application.service.isPrepareFinished = false
            }, 1500)
        }
    }

    var needyubeipai = false

    fun closeZhuchan() {
        tvZhuchan!!.tag = null
        // isStart is true after closing, while opening sets it false.
        isStart = true
        tvZhuchan!!.setCompoundDrawables(null, drawable3, null, null)
        tvZhuchan!!.setTextColor(
            ContextCompat.getColor(
                BaseApplication.mApplication,
                R.color.gray_3b
            )
        )
        // Both code labels are hidden together when accompaniment ends.
        binding.tvCode.visibility = View.GONE
        binding.tvCode1.visibility = View.GONE
        stoplistenPianoGenDeng()
        isRenSing = false
        startAtYueju(0, 2)
    }

    private fun skipDisMiss() {
        if (skipFlag) {
            skipFlag = false
            errorPlayTimes = 0
            binding.btnSkip?.visibility = View.GONE
            isFirstError = false
        }
    }

    private var isRegister = false

    private var currentPlayBeans: MusicMp3ListBean? = null

    open fun initDrumAudio(drumAudio: DrumAudio) {
        if (drumAudio.filePath.isNullOrEmpty()) {
            return
        }

        // The extension keeps its dot, so "x/a.mp3" gives ".mp3". filePath must contain a "." for
        // substring to get a valid index.
        mp3File = FileUtils.getMp3File(
            this,
            drumAudio.id,
            drumAudio.filePath?.substring(drumAudio.filePath!!.lastIndexOf("."))
        )
        val fileInfo: FileInfo? =
            dbHolder.getFileInfo(drumAudio.filePath + mp3File?.absolutePath)
        // 46: the file has already been downloaded
        if (fileInfo != null && fileInfo.downloadStatus == 46) {
            prepare()
        } else {
            // Within this class, this is the only place isRegister becomes true, and it happens
            // together with registerReceiver below.
            isRegister = true
            val instance = DownloadHelper.getInstance()
            instance.addTask(
                drumAudio.filePath,
                mp3File,
                drumAudio.id,
                "Referer&&https://backend.example"
            )
            instance.submit(this)
            val filter = IntentFilter()
            // The broadcast action is the audio id, so each receiver registration listens for one
            // download only.
            filter.addAction(drumAudio.id)
            registerReceiver(receiver, filter)
        }
    }

}
