package com.melveren.pianoclass_student.activity.practice

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.util.Log
import android.view.View
import com.example.commonlib.base.BusEvent
import com.example.commonlib.utils.PracticeUtil
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.utils.MediaPlayerHelp
import download.DownloadHelper
import download.FileInfo
import download.db.DbHolder
import fr.dorvelix.android.drawcommand.GmnUtils
import dramebex.ELEMusiceScoreHelper1
import dramebex.EResult
import dramebex.EleCallback
import dramebex.Interface.GuidoLoadStatu
import dramebex.Interface.OnDecompositionExerciseListener1
import dramebex.Interface.OnJiepaiCallbackListener
import dramebex.Interface.OnJiepaiFinishCallbackListener
import dramebex.Interface.OnJiepaiProgressCallbackListener
import dramebex.Interface.onScorllListener
import dramebex.JsUtils
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import org.greenrobot.eventbus.EventBus
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.entry.SingDivideBean
import ysgq.yuehyf.com.communication.utils.FileUtils

open class SVGPlaySingActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>()
        , RTCMidiSendCallBack, onScorllListener, OnDecompositionExerciseListener1, GuidoLoadStatu, EleCallback, OnJiepaiFinishCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiCallbackListener, TanchangandTanzouUseTimeCountUtils.CallBack {

    var Renmp3File: File? = null
    private var currentPlayBeans: MusicMp3ListBean? = null
    lateinit var dbHolder: DbHolder
    var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    var fileInfo: FileInfo? = null
    var isFirstError = false
    var isGenDeng = false
    var isRenSing = false
    private var mp3File: File? = null
    private var needyubeipai = false
    var perticktime: Double = 0.0
    var playBean: MusicMp3ListBean? = null
    private var playerHelp: MediaPlayerHelp? = null
    private var playerHelp_dizao: MediaPlayerHelp? = null
    private var playerHelp_guji: MediaPlayerHelp? = null
    var singDivideBean: List<SingDivideBean>? = null
    var singlePhraseTick1: Int = 0
    var startBeat1: Int = 0
    private var startTime: Long = 0
    private var totalBeat: Int = 0
    private var isThreadLoop = true
    private var needUpdataTime = AtomicBoolean(true)
    private var sucaiId: String? = null
    var isFirstDownload = false

    /**
     * The receiver unregisters itself and drops its task callback before checking the result, so
     * one broadcast is handled once. A missing status extra reads as 3 and is treated as a
     * failure.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            //结束接收管理器广播
            setRegister(false)
            DownloadHelper.removeTaskCallback(this)
            if (intent!!.getIntExtra(DownloadHelper.STATUS, 3) == DownloadHelper.SUCCESS) {
                RenSingprepare(true)
            } else {
                binding.btnLy.isSelected = false
                toast("加载唱歌音频失败")
            }
        }
    }

    open fun initZhuSing() {
        dianziqupuHelper?.apply {
            // Opens the whole piece for playback. For example, 40 beats gives the range 0 to 1200.
            setStartEndPlay(0, totalBeat * 30)
        }
        startBeat1 = 0
        currentPlayBeans?.filePath?.let { filePath ->
            val fileName = filePath.substring(filePath.lastIndexOf("."))
            Renmp3File = FileUtils.getMp3File(this, currentPlayBeans!!.id, fileName)
            // The record is looked up by the remote path joined directly to the local absolute
            // path.
            val fileInfo = dbHolder.getFileInfo(filePath + Renmp3File?.absolutePath)

            // 46：已下载完成
            if (fileInfo != null && fileInfo.downloadStatus == 46) {
                RenSingprepare(true)
            } else {
                setRegister(true)
                DownloadHelper.getInstance().apply {
                    addTask(filePath, Renmp3File, currentPlayBeans!!.id, "Referer&&https://api.example")
                    submit(this@SVGPlaySingActivity)
                }
                val intentFilter = IntentFilter()
                // The filter action is the bean id, the same id given to addTask, so only this
                // task's broadcast reaches the receiver.
                intentFilter.addAction(currentPlayBeans!!.id)
                registerReceiver(receiver, intentFilter)
            }
        }
    }

    fun prepare() {
        if (playerHelp_guji == null) {
            playerHelp_guji = MediaPlayerHelp()
        }
        playerHelp_guji?.setPath(mp3File?.absolutePath)
        playerHelp_guji?.setPlayListener(object : MediaPlayerHelp.PlayListener {
            override fun prepare() {
                if (needDizao) {
                    startDizao(0)
                }
            }

            override fun playTime(time: Int, total: Int) {}
            override fun onCompletion(mp: MediaPlayer) {}
            override fun noPrepare() {}
        }, false)
    }

    fun prepare_dizao() {
        if (playerHelp_dizao == null) {
            playerHelp_dizao = MediaPlayerHelp()
        }
        playerHelp_dizao?.setAssetFileDescriptor(assets.openFd("dizao.mp3"))
        playerHelp_dizao?.setPlayListener(object : MediaPlayerHelp.PlayListener {
            override fun prepare() {
                if (needDizao) {
                    binding.tvYbp.visibility = View.VISIBLE
                    startDizao(0)
                }
            }

            override fun playTime(time: Int, total: Int) {}
            override fun onCompletion(mp: MediaPlayer) {}
            override fun noPrepare() {}
        }, false)
    }

    /**
     * With needJiepai set, the singing is marked as running and a pre-beat is requested. When the
     * singing ends, isRenSing is cleared and control moves to the metronome and MIDI playback.
     */
    fun RenSingprepare(needJiepai: Boolean) {
        if (playerHelp == null) {
            playerHelp = MediaPlayerHelp()
        }
        sucaiId = (currentPlayBeans?.id ?: "")
        if (needJiepai) {
            isRenSing = true
            needyubeipai = true
        }
        playerHelp?.setPath(Renmp3File?.absolutePath)
        playerHelp?.setPlayListener(object : MediaPlayerHelp.PlayListener {
            override fun onCompletion(mp: MediaPlayer) {
                isRenSing = false
                //然后是节拍器事件和启动播放midi
                callbackbyJiePaiClick()
            }

            override fun prepare() {
                if (needJiepai) {
                    // A negative phrase index is clamped to the first phrase.
                    startBeat1 = singDivideBean!![max(currentPhraseIndex, 0)].startBeat
                    setMidipath(playBean?.filePath)
                    // Speed falls back to 90 when there is no bean or it has no speed.
                    setSpeed(playBean?.speed ?: 90)
                    EventBus.getDefault().post(BusEvent("jiepai", ""))
                }
            }

            override fun playTime(time: Int, total: Int) {}

            override fun noPrepare() {}
        }, false)
    }

    override fun callbackbyDecompositionExercise1(eResults: Array<EResult>, tick: Int, aisRight: Int) {
        var isRight = aisRight
        Log.e("333lll", "算法返回tick:" + tick)
        // Results that arrive after the screen is finishing or the loop has stopped are dropped.
        // The UI work below runs on the UI thread.
        if (mContext.isDestroyed || mContext.isFinishing || !isThreadLoop) return
        needUpdataTime.set(true)
        runOnUiThread {
            // Counts results with jcType 2. Any failure while counting is taken as 0.
            val sizePlay = try {
                eResults.filter { it.jcType == 2 }.size
            } catch (e: Exception) {
                0
            }
            if ((isRight == 1 || sizePlay >= 2) && isGenDeng) {
                playRight = true
                isStart = false
                Log.e(this.javaClass.name, "perticktime:" + perticktime + " singlePhraseTick1" + singlePhraseTick1 + " getmCurrentTick" + dianziqupuHelper!!.getmCurrentTick())
                mHandler.postDelayed({
                }, (perticktime * singlePhraseTick1 * 1.6 / jiepaiCode).toLong())
                // For example, perticktime 2.0 and singlePhraseTick1 480 delay the success
                // handling by 320 ms.
                mHandler.postDelayed({
                    playRightGenDeng()
                }, (perticktime * singlePhraseTick1 / 3).toLong())
            }
            if (!isGenDeng) {
            }

            // 跟灯模式下，超出当前乐句范围的结果不再处理
            if (isGenDeng && (dianziqupuHelper!!.getmCurrentTick() + singlePhraseTick1 / jiepaiCode < tick)) {
                return@runOnUiThread
            }

            val rects = ArrayList<String>()
            val colors = ArrayList<Int>()
            // Both scores start at 2 and only rise through jcType + 1. Each rect keeps only the
            // last result of its group.
            var blueScore = 2
            var redScore = 2
            var maxLen = 0
            var blueRect = ""
            var redRect = ""

            // Ticks divided by 30 use the same scale as the beat counts below, which are
            // multiplied back by 30.
            GmnUtils.getInstance().svgStaffProgressRect(currentStaff, tick / 30).also { staffVoiceRect = it }

            // 当前位置谱面上的音符（低音与高音）
            val rects_neederror = ArrayList<EResult>()
            if (staffVoiceRect?.endBeatCountLow != null) {
                if (staffVoiceRect!!.endBeatCountLow.isNotEmpty()) {
                    for (f in 0 until staffVoiceRect!!.endBeatCountLow.size) {
                        val lh = EResult()
                        lh.key = staffVoiceRect!!.midiKeyLow[f]
                        // For example, an end beat count of 6 becomes endTime 180.
                        lh.endTime = staffVoiceRect!!.endBeatCountLow[f] * 30
                        lh.startTime = staffVoiceRect!!.beatCount * 30
                        lh.voice = staffVoiceRect!!.voiceNumLow[f]
                        // Entries with key -1 are skipped, so they never act as a reference note.
                        if (lh.key != -1) {
                            rects_neederror.add(lh)
                        }
                    }
                }
            }
            if (staffVoiceRect!!.endBeatCountHigh != null) {
                if (staffVoiceRect!!.endBeatCountHigh.isNotEmpty()) {
                    for (f in 0 until staffVoiceRect!!.endBeatCountHigh.size) {
                        val lh = EResult()
                        lh.key = staffVoiceRect!!.midiKeyHigh[f]
                        lh.endTime = staffVoiceRect!!.endBeatCountHigh[f] * 30
                        lh.startTime = staffVoiceRect!!.beatCount * 30
                        lh.voice = staffVoiceRect!!.voiceNumHigh[f]
                        if (lh.key != -1) {
                            rects_neederror.add(lh)
                        }
                    }
                }
            }

            eResults.filter { it.staff == 1 }.forEach {
                // Results with jcType 2 are drawn with colour 3, all others with colour 2.
                val type = if (it.jcType == 2) {
                    3
                } else {
                    2
                }
                val lastTime = it.startTime / 30
                val startTime = PracticeUtil.getMusicScoreBeatCount(lastTime)
                // The start is mapped to the score position, and the played length in beats is
                // kept. For example, ticks 300 to 390 mapped to start 10 give end 13.
                val endTime = startTime + it.endTime / 30 - it.startTime / 30
                val showTime = endTime - startTime
                if (showTime > maxLen) {
                    maxLen = showTime
                }
                blueScore = max(blueScore, it.jcType + 1)
                blueRect = "${startTime}_${it.staff}_${endTime}_${it.voice}"
                rects.add("${startTime}_${it.staff}_${endTime}_${it.voice}_${it.key}")
                colors.add(type)

            }
            // Staff 0 is drawn on staff 2 in the rect string.
            val newResults_neederror = eResults.filter { it.staff == 2 || it.staff == 3 || it.staff == 0 }
            newResults_neederror.forEach {
                val type = if (it.jcType == 2) {
                    3
                } else {
                    2
                }
                val lastTime = it.startTime / 30
                val startTime = PracticeUtil.getMusicScoreBeatCount(lastTime)
                val endTime = startTime + it.endTime / 30 - it.startTime / 30
                val showTime = endTime - startTime
                if (showTime > maxLen) {
                    maxLen = showTime
                }
                redScore = max(redScore, it.jcType + 1)
                redRect = "${startTime}_${it.staff}_${endTime}_${it.voice}"
                if (rects_neederror.isEmpty()) {
                    rects.add(
                            "${startTime}_${if (it.staff == 0) 2 else it.staff}_" +
                                    "${endTime}_${it.voice}_${it.key}")
                } else {
                    // 用谱面上同音高音符的结束时间和声部
                    val sameKey = rects_neederror.filter { result -> result.key == it.key }
                    // Only the first score note with the same key is used. If none exists, the
                    // played result itself is used.
                    val result1 = if (sameKey.isEmpty()) it else sameKey[0]
                    // For example, a score note ending at 450, a played start of 300 and a mapped
                    // start of 10 give 15.
                    val needEndTime = result1.endTime / 30 - it.startTime / 30 + startTime
                    rects.add(
                            "${startTime}_${if (it.staff == 0) 2 else it.staff}_" +
                                    "${needEndTime}_${result1.voice}_${it.key}")
                }

                colors.add(type)
            }
            if (blueRect.isNotEmpty()) {
                JsUtils.setElementValue(binding.webView, blueRect, blueScore, 2)
            }
            if (redRect.isNotEmpty()) {
                JsUtils.setElementValue(binding.webView, redRect, redScore, 2)
            }
            // Rects and colours are added in pairs, so the same index matches them.
            for ((i, v) in rects.withIndex()) {
                JsUtils.setElementValue(binding.webView, v, colors[i], 2)
            }

            // For example, tick 300 with maxLen 3 gives 13.
            lastsumBeat = tick / 30 + maxLen
            // A wrong result on a tied note (lianYin 1) still counts as right. In follow mode, two
            // or more jcType 2 results also count as right. Otherwise the error counter rises.
            if (isRight != 1) {
                staffVoiceRect?.let {
                    if (it.lianYin == 1) {
                        if (isGenDeng) {
                            playRightGenDeng()
                        } else {
                            playRight()
                        }
                        skipDisMiss()
                        return@runOnUiThread
                    }
                }
                if (sizePlay >= 2 && isGenDeng) {
                    playRightGenDeng()
                    skipDisMiss()
                    return@runOnUiThread
                }
                errorPlayTimes += 1

                // The skip button appears only on the first error, and only when isFirstError is
                // set.
                if (errorPlayTimes == 1) {
                    if (isFirstError) {
                        binding.btnSkip?.visibility = View.VISIBLE;
                        skipFlag = true;
                    }
                }
                // playError fires only when the count reaches exactly 3, not on later errors.
                if (errorPlayTimes == 3) {
                    happenplayerror = true
                    playError()
                }
            } else {
                if (isGenDeng) {
                    playRightGenDeng()
                } else {
                    playRight()
                }
                skipDisMiss();
            }

        }
    }
}
