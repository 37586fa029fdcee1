package com.melveren.pianoclass_student.activity.practice

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.coroutineScope
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.orhanobut.hawk.Hawk
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.midi.MidiDownThread
import com.melveren.pianoclass_student.midi.SaveMidiUtil
import com.melveren.pianoclass_student.service.MyPianoService
import com.melveren.pianoclass_student.utils.FluidUtil
import com.melveren.pianoclass_student.utils.MediaPlayerHelp
import com.almevel.fluidsynth.FluidsynthNative
import fr.dorvelix.android.drawcommand.GmnUtils
import dramebex.EleCallback
import dramebex.Interface.GuidoLoadStatu
import dramebex.Interface.OnDecompositionExerciseListener1
import dramebex.Interface.OnJiepaiCallbackListener
import dramebex.Interface.OnJiepaiFinishCallbackListener
import dramebex.Interface.OnJiepaiProgressCallbackListener
import dramebex.Interface.onScorllListener
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.InputStream
import jp.kshoji.javax.sound.midi.io.StandardMidiFileReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.entry.SingDivideBean
import ysgq.yuehyf.com.communication.utils.FileUtils
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

open class SVGPlayActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(),
    RTCMidiSendCallBack, onScorllListener, OnDecompositionExerciseListener1,
    GuidoLoadStatu, EleCallback, OnJiepaiFinishCallbackListener,
    OnJiepaiProgressCallbackListener, OnJiepaiCallbackListener,
    TanchangandTanzouUseTimeCountUtils.CallBack {

    private var playerHelp: MediaPlayerHelp? = null
    var playerHelp1: MediaPlayerHelp? = null
    private var playerHelp_dizao: MediaPlayerHelp? = null
    var speed = 90
    private var playBean: MusicMp3ListBean? = null
    private var isRenSing = false//是否跟人唱,不然跟琴谱唱
    private var isSing = false
    var fluid:FluidsynthNative? = null
    private var midiDownThread: MidiDownThread? = null
    private var perticktime = 0.0
    private var singlePhraseTick = 0

    //当前片段片段参考线播放到的位置
    var currentPhraseIndex = 0
    private var startdowntime: Long = 0
    var isListening = false
    var singDivideBean: MutableList<SingDivideBean>? = null

    /**
     * 是否是跟等调
     */
    var isGenDeng = true
    private var delayType = 0
    /**
     * 每一个片段的延时
     */
    var divideDelayTicks: MutableList<Int>? = null
    private var myPianoService: MyPianoService? = null
    var startBeat1 = 0
    var lastIndex = 0
    var pauseTime = 0
    private val mHandler = Handler(Looper.getMainLooper())

    var lastUrlMidi: String? = null
    var isByfluid = false

    protected fun shiTing(playBean: MusicMp3ListBean?, needPlay: Boolean) {
        delayType = Hawk.get("delayType", 0)
        if (delayType == 1 && GlobalUtils.isOtherBluA2DP) {
            lifecycle.coroutineScope.launch {
                withContext(Dispatchers.IO) {
                    prepareShiTingTask1(this@SVGPlayActivity)
                }
            }
        } else {
            if (playerHelp_dizao?.isPlaying() == true) {
                lifecycle.coroutineScope.launch {
                    withContext(Dispatchers.IO) {
                        prepareShiTingTask2(this@SVGPlayActivity)
                    }
                }
            }
        }
        // This condition must match the one at 134, so the file written after download is the same
        // one checked for here next time.
        val downFile = if (isGenDeng && tvListenPiano.tag == null) {
            FileUtils.getGenDengMidiFile(mContext, playBean?.id)
        } else {
            FileUtils.getMidiFile(mContext, playBean?.id)
        }
        if (downFile.exists()) {
            prepareMidi(downFile.absolutePath, needPlay)
        } else {
            if (midiDownThread == null) {
                midiDownThread = MidiDownThread(this)
            }
            SaveMidiUtil.setCallBack(object : SaveMidiUtil.onDownComplete {
                override fun onSuccess(urlMidi: String) {
                    // saveMidi's callback may come off the main thread, so prepareMidi is posted
                    // to the UI thread.
                    runOnUiThread {
                        prepareMidi(urlMidi, needPlay)
                    }
                }
            })
            midiDownThread?.setCallBack(object : MidiDownThread.onDownComplete {
                override fun onSuccess(inputStream: InputStream) {
                }

                override fun onSuccess(file: File) {
                    // Staff 1 or 2 selects parameter type "1"; anything else selects "2".
                    val midisoundTye = if (currentStaff == 1 || currentStaff == 2) {
                        "1"
                    } else {
                        "2"
                    }
                    RetrofitUtils.getInstance().getEduMusicfileMidiplayparamByMusicId(midisoundTye, musicId)
                        .subscribeOn(Schedulers.io())
                        .subscribe({ param ->
                            SaveMidiUtil.midisoundparams = param.resultData
                            // Integer division truncates: jiepaiCode 3 with jiepaiName 8 gives 3 *
                            // 480 / 8 = 180, and 4 with 4 gives 480.
                            val startBeat =jiepaiCode * 480 / jiepaiName
                            if (isGenDeng && tvListenPiano.tag == null) {
                                divideDelayTicks = SaveMidiUtil.saveMidi(downFile.absolutePath, StandardMidiFileReader().getSequence(file), singDivideBean, startBeat)
                                // Only one entry is appended, so sizes line up again only when
                                // saveMidi returned exactly one fewer than there are segments. The
                                // extra entry is the last segment's startBeat * 30, e.g. 16 gives
                                // 480.
                                if (divideDelayTicks?.size!= singDivideBean?.size) {
                                    divideDelayTicks?.add(singDivideBean!!.last().startBeat * 30)
                                }
                                // Cached per piece, so a null id is stored under "DelayTicksnull".
                                Hawk.put("DelayTicks" + playBean?.id, divideDelayTicks)
                            } else {
                                SaveMidiUtil.saveMidi(downFile.absolutePath, StandardMidiFileReader().getSequence(file), null, startBeat)
                            }
                        }, { error ->
                            Log.e("MIDIPlayParams", "getParams failed")
                        })
                }

                override fun onFail() {
                }
            })
            midiDownThread?.setPath(playBean?.filePath)
            midiDownThread?.start()
        }
    }

    fun prepareMidiByfluid(urlMidi: String?) {
        // Returns without recording the path, so the next call after loading still sets it.
        if (!FluidUtil.getInstance().isLoadSuccess) return
        // The path is only handed to fluid when it differs from the last one, which avoids
        // reloading the same file.
        if (lastUrlMidi.isNullOrEmpty() || !urlMidi.equals(lastUrlMidi)) {
            fluid?.setMidiPath(urlMidi)
        }
        lastUrlMidi = urlMidi
    }

    fun prepareMidi(urlMidi: String?, needPlay: Boolean) {
        // Clears the static download callback so a later saveMidi completion cannot call
        // prepareMidi a second time.
        SaveMidiUtil.setCallBack(null)
        if (isSing) {
            return
        }
        fun delayPlay() {
            // On the first start (startdowntime still 0), playback begins at once. After that it
            // waits delayOnePaiforMidi milliseconds.
            var delayTime = if (startdowntime == 0L) {
                0L
            } else{
                delayOnePaiforMidi.toLong()
            }
            Log.e("YICHANGDELAY","Delay Time:"+delayTime)
            if (needPlay) {
                //播放到最后一个片段时，一个片段的时长后停止
                if (currentPhraseIndex == singDivideBean!!.size) {
                    mHandler.postDelayed(
                        { Estop() },
                        (singlePhraseTick * perticktime).toLong()
                    )
                }
                mHandler.postDelayed({
                    isListening = true
                    mp3Start()
                }, delayTime)
            }
        }

        isByfluid = false
        // "mid" does not match a name ending in "midi", so both suffixes are checked. The fluid
        // branch returns early and never touches playerHelp1.
        if ((urlMidi != null && urlMidi.endsWith("midi") || urlMidi != null && urlMidi.endsWith("mid")) && GlobalUtils.usefluidsynth) {
            isByfluid = true
            prepareMidiByfluid(urlMidi)
            mp3SeekTo(0)
            fluid?.setSpeed(if(isRenSing) speed else playBean?.speed?:90)
            delayPlay()
            return
        }
        if (playerHelp1 == null) {
            playerHelp1 = MediaPlayerHelp()
        }
        playerHelp1?.setPath(urlMidi)

        playerHelp1?.setPlayListener(object : MediaPlayerHelp.PlayListener {
            override fun prepare() {
                // start() comes before seekTo(), so playback runs from the phrase's start tick.
                playerHelp1?.start()
                val startTick = GmnUtils.getInstance().startPlayTick
                val endTick = GmnUtils.getInstance().endPlayTick
                val allTicks = GmnUtils.getInstance().allMeterTotalTick()
                val allTime = playerHelp1!!.totalTime
                // Multiplying before dividing keeps integer precision. With allTime 120000,
                // startTick 960 and allTicks 9600, startTime is 12000.
                val startTime = (allTime * startTick) / allTicks
                val endTime = (allTime * endTick) / allTicks
                pauseTime = endTime
                playerHelp1?.seekTo(startTime)
            }

            override fun playTime(time: Int, total: Int) {
                // The range is empty while pauseTime is 0 or less, so playback is only bounded
                // once an end time is set. Playback pauses once the position reaches it.
                if (pauseTime in 1..time) {
                    playerHelp1?.pause()
                }
            }

            override fun noPrepare() {
            }

            override fun onCompletion(mp: MediaPlayer) {
            }
        })
    }


    fun stoplistenPianoGenDeng() {
        isListening = false
        if (GlobalUtils.isAIPiano || GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao) {
            mp3Pause()
        }
        if (isRenSing) {
            playerHelp?.pause()
        }

        myPianoService?.playMidiStop()
        // The score is only paused while neither tvCode nor tvCode1 is shown.
        if (binding.tvCode.visibility != View.VISIBLE && binding.tvCode1.visibility != View.VISIBLE) {
            GmnUtils.getInstance().pauseJPQ()
        }
    }

    companion object{
        var changeSudu: Int = 90
    }

}
