package com.melveren.pianoclass_student.activity.practice

import android.media.MediaPlayer
import android.os.Handler
import android.util.Log
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.orhanobut.hawk.Hawk
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.midi.FluidMidiPlayer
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

class SVGPlaySingActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(), RTCMidiSendCallBack,
    onScorllListener, OnDecompositionExerciseListener1, GuidoLoadStatu, EleCallback,
    OnJiepaiFinishCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiCallbackListener,
    TanchangandTanzouUseTimeCountUtils.CallBack {


    private var isRenSing = false
    private var delayType = 0
    var isGenDeng = false
    private var startdowntime: Long = 0

    lateinit var fluidplayer: FluidMidiPlayer
    private var midiDownThread: MidiDownThread? = null


    var fluid: FluidsynthNative? = null


    /**
     * 是否正在聆听伴奏
     */
    var isListening = false
    var isByfluid = false

    protected fun shiTing(playBean: MusicMp3ListBean?, needPlay: Boolean) {
        // Returns early when onBaseClicked rejects the click, so nothing is loaded or played.
        if (!onBaseClicked()) {
            return
        }

        delayType = Hawk.get("delayType", 0)

        // These IO tasks are launched without waiting; the MIDI lookup below runs at once.
        if (delayType == 1 && GlobalUtils.isOtherBluA2DP) {
            lifecycle.coroutineScope.launch {
                withContext(Dispatchers.IO) {
                    shiTingTask1(this@SVGPlaySingActivity)
                }
            }
        } else if (playerHelp_dizao?.isPlaying == true) {
            lifecycle.coroutineScope.launch {
                withContext(Dispatchers.IO) {
                    shiTingTask2(this@SVGPlaySingActivity)
                }
            }
        }

        // A separate gen-deng file is used only when tvListenPiano has no tag. Line 131 passes
        // singDivideBean under the same condition, so each cached file matches its own content.
        val downFile: File = if (isGenDeng) {
            if (tvListenPiano?.tag == null) {
                FileUtils.getGenDengMidiFile(mContext, playBean?.id)
            } else {
                FileUtils.getMidiFile(mContext, playBean?.id)
            }
        } else {
            FileUtils.getMidiFile(mContext, playBean?.id)
        }
        if (downFile.exists()) {
            Log.e("LTZMeidaPlay", "MIDI 音源文件已经就绪，直接开始播放")
            prepareMidi(downFile.absolutePath, needPlay)
        } else {
            if (midiDownThread == null) {
                midiDownThread = MidiDownThread(this)
            }
            // Register both callbacks before the thread starts, so a fast download cannot finish
            // unobserved.
            SaveMidiUtil.setCallBack(object : SaveMidiUtil.onDownComplete {
                override fun onSuccess(urlMidi: String?) {
                    // The save callback may arrive off the main thread, and prepareMidi touches
                    // players and views.
                    runOnUiThread { prepareMidi(urlMidi, needPlay) }
                }
            })

            midiDownThread?.setCallBack(object : MidiDownThread.onDownComplete {
                override fun onSuccess(file: File) {
                    // 谱表 1、2 取参数类型 "1"，其余取 "2"
                    val type =
                        if (currentStaff != 1 && currentStaff != 2) {
                            "2"
                        } else {
                            "1"
                        }
                    RetrofitUtils.getInstance()
                        .getEduMusicfileMidiplayparamByMusicId(type, musicId)
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            SaveMidiUtil.setMidisoundparams(it.resultData)
                            // Integer arithmetic, so the result truncates: jiepaiCode 3 and
                            // jiepaiName 4 give 3 * 480 / 4 = 360, and saveMidi receives 180. A
                            // jiepaiName of 0 throws.
                            val currtuenumber: Int = jiepaiCode * 480 / jiepaiName
                            var singbeanlist: List<SingDivideBean>? = null
                            if (isGenDeng) {
                                if (tvListenPiano?.tag == null) {
                                    singbeanlist = singDivideBean
                                }
                            }
                            SaveMidiUtil.saveMidi(
                                downFile.absolutePath,
                                StandardMidiFileReader().getSequence(file),
                                singbeanlist,
                                currtuenumber / 2, true
                            )

                        }) {
                            // On failure only a log is written, so no file is saved and
                            // prepareMidi is never reached.
                            Log.e("MIDIPlayParams", "getParams failed")
                        }
                }

                override fun onSuccess(inputStream: InputStream) {

                }

                override fun onFail() {

                }

            })
            midiDownThread?.setPath(playBean?.filePath)
            midiDownThread?.start()
        }
    }


    fun prepareMidiByfluid(urlMidi: String?) {
        // If fluidsynth failed to load, the player keeps its previous source.
        if (!FluidUtil.getInstance().isLoadSuccess) return
        // The player is closed before a new source is set.
        fluidplayer.close()
        fluidplayer.setDataSource(urlMidi)

    }

    fun prepareMidi(urlMidi: String?, needPlay: Boolean) {
        // Clears the save callback so a later save completion cannot call prepareMidi a second
        // time.
        SaveMidiUtil.setCallBack(null)
        isByfluid = false
        // && binds tighter than ||, so MediaPlayer is used when the path ends in neither "mid" nor
        // "midi", or when fluidsynth is off. A null path also takes this branch.
        if (urlMidi?.endsWith("midi") != true && urlMidi?.endsWith("mid") != true || !GlobalUtils.usefluidsynth) {
            if (playerHelp1 == null) {
                playerHelp1 = MediaPlayerHelp()
            }
            playerHelp1?.setPath(urlMidi)
            playerHelp1?.setPlayListener(object : MediaPlayerHelp.PlayListener {
                override fun prepare() {
                    playerHelp1?.start()
                    val startTick = GmnUtils.getInstance().startPlayTick
                    val endTick = GmnUtils.getInstance().endPlayTick
                    val wholeTick =
                        GmnUtils.getInstance().allMeterTotalTick()
                    val countTime = playerHelp1!!.totalTime
                    // Maps the tick range onto playback time by proportion, multiplying before
                    // dividing to keep integer precision. For example, startTick 960, countTime
                    // 60000 and wholeTick 3840 give 15000.
                    val startTime = startTick * countTime / wholeTick
                    pauseTime = countTime * endTick / wholeTick
                    playerHelp1?.seekTo(startTime)
                }

                override fun noPrepare() {}
                override fun playTime(time: Int, total: Int) {
                    // A pauseTime of 0 means no stop point. Otherwise playback pauses once the
                    // reported time reaches pauseTime.
                    if (pauseTime in 1..time) {
                        playerHelp1?.pause()
                    }
                }

                override fun onCompletion(mp: MediaPlayer) {}
            })
        } else {
            isByfluid = true
            prepareMidiByfluid(urlMidi)
            mp3SeekTo(0)
            // The one-beat delay applies only after startdowntime has been set; otherwise playback
            // starts immediately.
            val delay = if (startdowntime == 0L) 0L else delayOnePaiforMidi.toLong()
            Log.e(
                "LTZMeidaPlay",
                "MIDI 自动伴奏延迟触发时间:" + delay + " 默认开启延迟模式:" + needPlay + " fluid counttime:" + fluidplayer.totalTime + " tempBMP:" + fluidplayer.tempoInBPM
            )
            if (needPlay) {
                mHandler.postDelayed({
                    // With no tag on tvSing, the guji track is muted while the MIDI plays.
                    if (binding.tvSing.tag == null) {
                        playerHelp_guji?.setVol(0f)
                    }
                    isListening = true
                    // diaoIndex 6 gives offset 0, and diaoIndex 4 gives offset 2.
                    fluidplayer.offset=6-diaoIndex
                    fluidplayer.start()
                    Log.e("LTZMeidaPlay","素材：speed:$speed")
                    Log.e("LTZMeidaPlay", "Midi 发声，直接开炫")
                }, delay)
            }
        }
    }

    var pauseTime = 0

    /**
     * 停止伴奏播放
     */
    fun stoplistenPianoGenDeng() {
        isListening = false
        if (GlobalUtils.isAIPiano || GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao) {
            mp3Pause()
        }
        playerHelp_guji?.pause()
        if (isRenSing) {
            playerHelp?.pause()
        }

        myPianoService?.playMidiStop()
        GmnUtils.getInstance().pauseJPQ()
    }

    var currentPhraseIndex = 0
    var startBeat1 = 0
    var lastIndex = 0
    var singDivideBean: List<SingDivideBean>? = null
    private var playerHelp: MediaPlayerHelp? = null
    var playerHelp1: MediaPlayerHelp? = null
    private var playerHelp_dizao: MediaPlayerHelp? = null
    var playerHelp_guji: MediaPlayerHelp? = null
    private val mHandler: Handler = Handler()
    private var myPianoService: MyPianoService? = null
    lateinit var tvListenPiano: TextView

    companion object {
        /**
         * 速度
         */
        var changeSudu = 0
    }
}
