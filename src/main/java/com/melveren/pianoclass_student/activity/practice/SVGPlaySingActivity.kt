package com.melveren.pianoclass_student.activity.practice

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.Log
import android.widget.TextView
import com.example.commonlib.utils.PopUtils
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.example.commonlib.view.guide.GuideViewFragment
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.activity.practice.adapter.PhraseAdapter
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.bean.YiDiaoBean
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.midi.FluidMidiPlayer
import com.melveren.pianoclass_student.midi.MidiDownThread
import com.melveren.pianoclass_student.service.MyPianoService
import com.melveren.pianoclass_student.utils.CountDownTimer
import com.melveren.pianoclass_student.utils.MaterialVolumeToolImp
import com.melveren.pianoclass_student.utils.MediaPlayerHelp
import com.melveren.pianoclass_student.utils.NetHelper
import com.melveren.pianoclass_student.utils.PianoUtilSet
import com.melveren.pianoclass_student.utils.SoundHelper2
import com.melveren.pianoclass_student.utils.SoundHelper3
import com.almevel.fluidsynth.FluidsynthNative
import download.FileInfo
import download.db.DbHolder
import dramebex.ELEMusiceScoreHelper1
import dramebex.EleCallback
import dramebex.Interface.GuidoLoadStatu
import dramebex.Interface.OnDecompositionExerciseListener1
import dramebex.Interface.OnJiepaiCallbackListener
import dramebex.Interface.OnJiepaiFinishCallbackListener
import dramebex.Interface.OnJiepaiProgressCallbackListener
import dramebex.Interface.onScorllListener
import dramebex.SVGMidiKeyList
import io.reactivex.disposables.Disposable
import java.io.File
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import ysgq.yuehyf.com.communication.bean.SingMusicFile
import ysgq.yuehyf.com.communication.entry.DrumAudio
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.entry.SingDivideBean
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo

/**
 * The activity registers itself as every score, metronome, MIDI and timing callback. Those
 * listeners all call back into this one object and its shared fields.
 */
class SVGPlaySingActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(R.layout.activity_practice_play_sing),
     RTCMidiSendCallBack, onScorllListener,
    OnDecompositionExerciseListener1, GuidoLoadStatu, EleCallback, OnJiepaiFinishCallbackListener,
    OnJiepaiProgressCallbackListener, OnJiepaiCallbackListener, TanchangandTanzouUseTimeCountUtils.CallBack {

    companion object{
        /**
         * This lives in the companion object, so it is shared by every instance and keeps its
         * value after the activity is closed and reopened.
         */
        var changeSudu = 60
    }

    var currentStaff = 2

    /**
     * 当前播放句索引
     */
    var currentIndex = 0

    var speed = 90
    var code = 0
    var codeDelay = 0
    private var enableStatistic = false
    var playerHelp1: MediaPlayerHelp? = null
    var playerHelp_dizao: MediaPlayerHelp? = null
    var playerHelp_guji: MediaPlayerHelp? = null

    lateinit var tvListenPiano: TextView
    lateinit var tvReplay: TextView
    lateinit var tvZhuchan: TextView
    lateinit var tvVolume: TextView
    lateinit var tvConnect: TextView
    private var drawable1: Drawable? = null
    private var drawable2: Drawable? = null
    private var drawable3: Drawable? = null
    private var drawable4: Drawable? = null
    private var drawable5: Drawable? = null
    private var drawable6: Drawable? = null
    private var drawable7: Drawable? = null
    private var drawable8: Drawable? = null
    private var drawable9: Drawable? = null
    private var drawable10: Drawable? = null
    private var drawablePiano: Drawable? = null
    private var drawableLight: Drawable? = null
    private var drawableRainbow: Drawable? = null
    private var drawableDisconnect: Drawable? = null

    private var singlePhraseTick: Int = 0
    private var singlePhraseTick1: Int = 0

    private var runnable: Runnable? = null
    private var lineStartBeats: MutableList<Int> = ArrayList()//每行的起始节拍
    private var currentPhraseIndex: Int = 0
    var currentYuejuIndex = 0
    var gmnFilePath: String? = null
    private var midiDownThread: MidiDownThread? = null
    private var mp3File: File? = null
    private var Renmp3File: File? = null
    private var disposableObserver: Disposable? = null
    var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    private var fGuide: GuideViewFragment? = null
    private var isExistHTML = false
    private var playBean: MusicMp3ListBean? = null
    private var playBeans: MusicMp3ListBean? = null
    var musicId: String? = null
    private var playAndJianyiIndex = false
    private var currentPlayBeans: MusicMp3ListBean? = null
    private var playBeanl: MusicMp3ListBean? = null
    private var playBeanr: MusicMp3ListBean? = null
    var yuejuCount = 0
    private var audioAccompanyFileList: List<MusicMp3ListBean>? = null
    private var geciHightLightRunnable: Runnable? = null
    private var needyubeipai = false
    private var phraseInfo: MusicPhraseInfo? = null
    var myPianoService: MyPianoService? = null
    private var startBeat1: Int = 0
    private var singMusicBean: SingMusicFile? = null
    private var singDivideBean: List<SingDivideBean>? = null
    var svgPath: String? = null

    private var midistarttick: Int = 0
    private var midiendtick: Int = 0

    private var pauseTime: Int = 0
    var leftPos: Int = 0
    var rightPos: Int = 0
    var playerHelp: MediaPlayerHelp? = null
    var isScrolling: Boolean = false
    var isListening: Boolean = false
    private var lasttime: Long = 0
    private var lastBeat: Int = 0
    private var perticktime: Double = 0.toDouble()
    var isOver: Boolean = false
    private var dialogTimer: CountDownTimer? = null
    private var nextdelaytick: Int = 0
    private var adapter: PhraseAdapter? = null
    private var nextkeysmaxdur: Int = 0
    private var startdowntime: Long = 0
    var isPlayRight: Boolean = false
    var isStart: Boolean = false
    private var delayOnePai: Long = 0
    private var jiepaiName: Int = 0
    private var jiepaiCode: Int = 0
    /**
     * This is atomic so threads can test and flip it without a lock. It starts true.
     */
    var needUpdataTime = AtomicBoolean(true)
    private var isLoadFinishAll: Boolean = false
    /**
     * This is an unbounded lock-free queue, so MIDI byte arrays can be added by one thread and
     * drained by another without extra locking.
     */
    var minput = ConcurrentLinkedQueue<ByteArray>()
    var startTime: Long = 0
    private var lastTime: Long = 0

    private var lastStartBeat: Int = 0
    var isGenDeng: Boolean = false
    var skipFlag: Boolean = false
    var eleFile: String? = null
    var weakBeat: Int = 0
    var lineCount: Int = 0
    var totalBeat: Int = 0
    var mResloverMidi = ResloverMidi()
    private var delayByUser: Long = 0
    private var isplay: Boolean = false
    private var isdianxuan: Boolean = false
    private var happenplayerror: Boolean = false
    var line: Int = 0
    private var mOptionsItems2: MutableList<Int> = ArrayList()
    private var yidiaoShiting: Boolean = false
    private var mOptionsItems: MutableList<YiDiaoBean> = ArrayList()
    var drumAudio: DrumAudio? = null
    var errorPlayTimes: Int = 0
    var listeningIndex: Int = 0
    /**
     * The buffer has a fixed capacity of 128 bytes. A put past the remaining space throws
     * BufferOverflowException instead of growing the buffer.
     */
    private val buffer: ByteBuffer = ByteBuffer.allocate(128)
    private var volumeToolImp: MaterialVolumeToolImp? = null
    private var soundHelper: SoundHelper2? = null
    private var mStatisticsPageStr: String? = ""
    var musicFileId: String? = null
    private var sucaiId: String? = ""
    var courseId: String? = null
    private var isFreePractice: Boolean = true
    private var popUtils: PopUtils? = null
    /**
     * Each write sends four bytes to the net MIDI device. Any exception, including a missing
     * service, is caught and dropped, so callers carry on as if the write happened.
     */
    private val pianoUtilSet: PianoUtilSet = object : PianoUtilSet() {
        public override fun write(data1: Byte, data2: Byte, data3: Byte, data4: Byte) {
            try {
                application.service.myNetMidiDevice.writeNoVolConfigMsg(
                    data1,
                    data2,
                    data3,
                    data4
                )
            } catch (e: Exception) {
            }
        }
    }
    /**
     * This is the what-code that handleHandlerMessage receives for the stop message. It must stay
     * distinct from any other code posted to mHandler.
     */
    private val STOPPLAY_HANDMSG = 1
    /**
     * The Handler takes the looper of the thread that builds the activity, so posted work and
     * STOPPLAY_HANDMSG run there, not on worker threads.
     */
    private val mHandler: Handler = Handler(Handler.Callback { handleHandlerMessage(message = it) })

    // Stops playback when the Wi-Fi state changes and no network is available
    private val mNetWorkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "android.net.wifi.WIFI_STATE_CHANGED", "android.net.wifi.STATE_CHANGE" -> {
                    // This only acts once no network is left. It stops the MP3 player, clears the
                    // listen flag and tag, and marks the piano service as not prepared before
                    // stopping its MIDI playback.
                    if (!NetHelper.isNetWorkAvailable(mContext)) {
                        playerHelp?.stop()
                        isListening = false
                        tvListenPiano?.tag = null
                        if (myPianoService != null) {
                            myPianoService?.setPrepareFinished(false)
                            myPianoService?.playMidiStop()
                        }
                    }
                }
            }
        }
    }
    lateinit var dbHolder: DbHolder
    var fileInfo: FileInfo? = null
    var tempDownBytes: ByteArray? = null
    var isLoadingError: Boolean = false
    private var ispad: Boolean = true
    private var diaoIndex: Int = 6
    private var yidiaoPopUtils: PopUtils? = null
    private var yidiao: Int = 0
    private var lastIndex: Int = 0
    var nextIndex: Int = 0
    var isFirstDownload: Boolean = true
    private val receiver: BroadcastReceiver = object :BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            if (intent.action == drumAudio?.id){
                // This local shadows the fileInfo field, so a finished drum download never updates
                // the field. Only the accompaniment branch below stores its result there.
                var fileInfo:FileInfo? = intent.getSerializableExtra("mibeto_download_extra") as FileInfo?
                if (fileInfo!=null && fileInfo.getDownloadStatus() == 46){
                    //下载完成的回调
                    Log.d("downloadStatus","mp3下载完成++++")
                    // A finished drum download triggers prepare() directly, without the
                    // first-download bookkeeping the accompaniment path does.
                    prepare()
                }
            }else{
                // Broadcast actions are download ids. The drum audio id is checked first, so an
                // accompaniment that shared that id would take the drum branch and never reach
                // this one.
                if (currentPlayBeans!=null && currentPlayBeans?.id!=null  && (intent.action.equals(currentPlayBeans?.id))) {
                    fileInfo = intent.getSerializableExtra("mibeto_download_extra") as FileInfo?
                    if (fileInfo!=null && fileInfo!!.getDownloadStatus() == 46){
                        //下载完成的回调
                        Log.d("downloadStatus","mp3下载完成++++")
                        // The first completed download always passes false. Later completions pass
                        // true only while isGenDeng is set, because isFirstDownload is cleared
                        // right after this call.
                        RenSingprepare( !isFirstDownload&&isGenDeng)
                        isFirstDownload = false
                    }
                }
            }

        }

    }
    private var hasListening: Boolean = false
    private var hasmidi: Boolean = false
    var isRenSing: Boolean = false
    var isFirstError: Boolean = false
    private var tmpstorestaff = -1
    private var needSendYanyin: Boolean = true
    private val keys = ArrayList<Int>()
    private var lastKeys: ArrayList<Int>? = null
    private var isFirstPlayMidi: Boolean = false
    private var lastid: String? = ""
    private var fluid: FluidsynthNative? = null
    private var isByfluid: Boolean = false
    private var playerHelp3: MediaPlayerHelp? = null
    private var playerHelp4: MediaPlayerHelp? = null
    /**
     * Both branches hide the popup, reset isStart and isdianxuan, and after 1000 ms move both
     * score pagers to item 1. The only difference is that the first run also sets
     * playAndJianyiIndex.
     */
    private var runnableNotifyYidiao = Runnable {
        if (playAndJianyiIndex) {
            isStart = false
            isdianxuan = false

            yidiaoPopUtils?.hidePopWindow()
            mHandler.postDelayed({
                binding.svg1.currentItem = 1
                binding.svg2.currentItem = 1
            }, 1000)


        } else {
            playAndJianyiIndex = true
            isStart = false
            isdianxuan = false
            yidiaoPopUtils?.hidePopWindow()

            mHandler.postDelayed({
                binding.svg1.currentItem = 1
                binding.svg2.currentItem = 1
            }, 1000)
        }
    }
    private var lastsendtime: Long = -1
    var musiclibraryId: String? = null
    private var musicName: String? = null
    private var isLoadCommonData: Boolean = false
    private var lastsumBeat: Int = 0
    private var lastPhraseStart: Long = 0
    var isRegister = false
    private var isPageFinished = false
    var totalTick: Int = 0
    var isThreadLoop: Boolean = true

    private var staffVoiceRect: SVGMidiKeyList? = null
    private var staffVoiceRectLast: SVGMidiKeyList? = null

    var full: Int = 0
    private var msoundhelper: SoundHelper3? = null
    private var isFromYidiao: Boolean = false
    private var delayType: Int = 0
    private var delayTimetoKuang: Int = 0

    var midipath: String? = null

    var stop: ByteArray? = null
    /**
     * The player is built when the activity is constructed, so it exists before any MIDI file is
     * known.
     */
    private var fluidplayer = FluidMidiPlayer()
}
