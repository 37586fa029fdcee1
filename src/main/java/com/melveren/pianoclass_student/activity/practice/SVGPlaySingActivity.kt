/*
 * Runs a sing-and-play practice screen: it loads an electronic score into a WebView, judges notes
 * played on a connected piano against it, and lights the next keys. Score loading reports through
 * LoadStatu, whose state 3 calls getCommonData, which builds the phrase tables and starts at the
 * first phrase. Piano input enters through SendAMidi, is queued in minput and framed by the
 * ResloverMidi thread for GmnUtils.decompositionExercise. The verdict returns in
 * callbackbyDecompositionExercise1, which advances through playRight or playRightGenDeng or counts
 * an error. Listening, count-in and vocal playback share isListening, isStart, isRenSing,
 * needyubeipai, currentIndex, currentStaff and currentPhraseIndex.
 */
package com.melveren.pianoclass_student.activity.practice

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.almevel.fluidsynth.FluidsynthNative
import com.dou361.ijkplayer.utils.ByteToInputStream
import com.example.commonlib.JCTYPE_RIGHT
import com.example.commonlib.base.BaseApplication
import com.example.commonlib.base.BusEvent
import com.example.commonlib.isLandscape
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.str
import com.example.commonlib.utils.PopUtils
import com.example.commonlib.utils.PracticeUtil
import com.example.commonlib.utils.ScreenUtils
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.example.commonlib.utils.VolUtil
import com.example.commonlib.view.guide.GuideViewBundle
import com.example.commonlib.view.guide.GuideViewFragment
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.activity.dialog.BleConnectDialogActivity
import com.melveren.pianoclass_student.activity.practice.adapter.PhraseAdapter
import com.melveren.pianoclass_student.adapter.YidiaoAdapter
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.base.MyApplication
import com.melveren.pianoclass_student.bean.YiDiaoBean
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.h5.AIPracticeScriptImp
import com.melveren.pianoclass_student.midi.FluidMidiPlayer
import com.melveren.pianoclass_student.midi.MidiDownThread
import com.melveren.pianoclass_student.midi.MidiPlayer
import com.melveren.pianoclass_student.midi.OnPlayerBackListener
import com.melveren.pianoclass_student.midi.SaveMidiUtil
import com.melveren.pianoclass_student.service.MyPianoService
import com.melveren.pianoclass_student.utils.CountDownTimer
import com.melveren.pianoclass_student.utils.DialogUtils
import com.melveren.pianoclass_student.utils.FluidUtil
import com.melveren.pianoclass_student.utils.MD5Util
import com.melveren.pianoclass_student.utils.MaterialVolumeToolImp
import com.melveren.pianoclass_student.utils.MediaPlayerHelp
import com.melveren.pianoclass_student.utils.NetHelper
import com.melveren.pianoclass_student.utils.PianoUtilSet
import com.melveren.pianoclass_student.utils.PkgUtil
import com.melveren.pianoclass_student.utils.SoundHelper2
import com.melveren.pianoclass_student.utils.SoundHelper3
import com.melveren.pianoclass_student.utils.ToastUtils
import com.melveren.pianoclass_student.utils.UmengUtils
import com.orhanobut.hawk.Hawk
import com.qiniu.android.utils.StringUtils
import download.DownloadHelper
import download.DownloadStatus
import download.FileInfo
import download.db.DbHolder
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
import dramebex.SVGMidiKeyList
import dramebex.guidoscorebase
import dramebex.notemidiinfo
import fr.dorvelix.android.drawcommand.GmnUtils
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Random
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import jp.kshoji.javax.sound.midi.io.StandardMidiFileReader
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pl.droidsonroids.gif.GifDrawable
import pokercc.android.expandablerecyclerview.ExpandableRecyclerView
import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.communication.GlobleStaticString
import ysgq.yuehyf.com.communication.bean.SingMusicFile
import ysgq.yuehyf.com.communication.entry.DrumAudio
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.entry.SingDivideBean
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo
import ysgq.yuehyf.com.communication.entry.phrase.PhraseList
import ysgq.yuehyf.com.communication.entry.practice.HandsBean
import ysgq.yuehyf.com.communication.entry.practice.PhraseBean
import ysgq.yuehyf.com.communication.utils.FileUtils
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

/**
 * Receives piano input, score load states and metronome clicks through the implemented interfaces.
 * The metronome listeners are set on guidoscorebase in onCreate and cleared in onDestroy.
 */
open class SVGPlaySingActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(),
    RTCMidiSendCallBack,
    onScorllListener,
    OnDecompositionExerciseListener1,
    GuidoLoadStatu,
    EleCallback,
    OnJiepaiFinishCallbackListener,
    OnJiepaiProgressCallbackListener,
    OnJiepaiCallbackListener,
    TanchangandTanzouUseTimeCountUtils.CallBack {

    /**
     * Held on the companion object, so one value is shared by every instance of this activity and
     * of its subclasses.
     */
    companion object{
        var changeSudu = 60
    }

    /**
     * Staff passed to every GmnUtils and PracticeUtil lookup; setCurrentStart documents 1 as the
     * right hand and 2 as the left. startAtYueju only overwrites it for a non-zero staff, so
     * choosing both hands (staff 0) leaves the previous value here.
     */
    var currentStaff = 2

    /**
     * 当前播放句索引
     */
    var currentIndex = 0

    /**
     * Playback speed handed to setJPQspeed and setHand. play and RenSingprepare copy it from the
     * chosen file, and 90 is also the fallback wherever a file has no speed.
     */
    var speed = 90
    /**
     * Count-in counters. setYuBeiPai advances code on each click, setYuBeiPaiDelay advances
     * codeDelay after delayByUser, and the count display follows codeDelay. Every path that
     * restarts the count-in resets both to 0.
     */
    var code = 0
    var codeDelay = 0
    /**
     * statistics reports nothing while this stays false.
     */
    var enableStatistic = false
    /**
     * playerHelp1 plays the listening file through MediaPlayer when fluidsynth is not used.
     * playerHelp_dizao plays the dizao.mp3 asset during the count-in, and playerHelp_guji plays
     * the downloaded drum file held in mp3File.
     */
    var playerHelp1: MediaPlayerHelp? = null
    var playerHelp_dizao: MediaPlayerHelp? = null
    var playerHelp_guji: MediaPlayerHelp? = null
    /** 预备拍在等预备拍的声音或鼓点准备好 */
    var needDizao = false

    /**
     * These five point at either the plain buttons or their 1-suffixed twins, as verticalGone
     * picks. The listeners in onClick bind to whichever views they hold at that moment, so onClick
     * runs again after each swap.
     */
    lateinit var tvListenPiano: TextView
    lateinit var tvReplay: TextView
    lateinit var tvZhuchan: TextView
    lateinit var tvVolume: TextView
    lateinit var tvConnect: TextView
    /**
     * Button icons built once in initView: 1 and 2 are tvSing off and on, 3 and 4 tvZhuchan off
     * and on, 5 and 6 tvListenPiano off and on, 7 and 8 tvYanyin on and off, 9 and 10 tvMode on
     * and off.
     */
    var drawable1: Drawable? = null
    var drawable2: Drawable? = null
    var drawable3: Drawable? = null
    var drawable4: Drawable? = null
    var drawable5: Drawable? = null
    var drawable6: Drawable? = null
    var drawable7: Drawable? = null
    var drawable8: Drawable? = null
    var drawable9: Drawable? = null
    var drawable10: Drawable? = null
    /**
     * Connection icons that notifyCheck picks from the kind of device connected; all four are 24
     * dp squares.
     */
    var drawablePiano: Drawable? = null
    var drawableLight: Drawable? = null
    var drawableRainbow: Drawable? = null
    var drawableDisconnect: Drawable? = null

    /**
     * Ticks in one unit of the current phrase. setPlayBean sets both to one bar, jiepaiCode * 1920
     * / jiepaiName, so 3 over 4 gives 1440. playRightGenDeng later resets them to a phrase length,
     * (endBeat - startBeat1) * 30. singlePhraseTick1 / jiepaiCode is the tolerance used when
     * judging results and enabling input.
     */
    var singlePhraseTick: Int = 0
    var singlePhraseTick1: Int = 0

    /**
     * Pending hint posted by playError, kept so the next wrong result can remove it before posting
     * a new one.
     */
    var runnable: Runnable? = null
    /**
     * Start beat of each score line, for line numbers 1..lineCount from GmnUtils; getCommonData
     * appends one entry per line each time it runs.
     */
    var lineStartBeats: MutableList<Int> = ArrayList()//每行的起始节拍
    /**
     * Index into singDivideBean, the sung phrase list. It moves forward in playRightGenDeng and
     * listenPianoGenDeng and is recomputed from a beat count whenever progress jumps.
     */
    var currentPhraseIndex: Int = 0
    /**
     * Index into phraseInfo's phrase list, from 0 to yuejuCount - 1. The phrase menu assigns -1
     * for the whole piece, and startAtYueju clamps that back to 0.
     */
    var currentYuejuIndex = 0
    var gmnFilePath: String? = null
    var midiDownThread: MidiDownThread? = null
    /**
     * mp3File is the local drum file and Renmp3File the local vocal file. Both come from
     * FileUtils.getMp3File, using the item id and the suffix of its remote path.
     */
    var mp3File: File? = null
    var Renmp3File: File? = null
    /**
     * Score download started in initIntentData; onDestroy disposes it if it is still running.
     */
    var disposableObserver: Disposable? = null
    /**
     * Score helper bound to the WebView. It is only created when the electronic score path is
     * non-empty, so the many ?. calls do nothing before then.
     */
    var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    var fGuide: GuideViewFragment? = null
    /**
     * Set when loading reports state 5; state 2 then returns without loading the page again.
     * notifyYiDiao clears it before a reload.
     */
    var isExistHTML = false
    /**
     * File used for listening and accompaniment, chosen by setPlayBean from playBeans, playBeanl
     * and playBeanr according to currentStaff.
     */
    var playBean: MusicMp3ListBean? = null
    /**
     * playBeans holds the first smart file with hand 2, playBeanl the first with hand 0 and
     * playBeanr the first with hand 1. setPlayBean falls back between them.
     */
    var playBeans: MusicMp3ListBean? = null
    var musicId: String? = null
    /**
     * Set on the first run of runnableNotifyYidiao.
     */
    var playAndJianyiIndex = false
    /**
     * Vocal track matching the current key. initIntentData starts with mode C, and upDateTanChang
     * reselects it on every key change, leaving null when no entry matches.
     */
    private var currentPlayBeans: MusicMp3ListBean? = null
    var playBeanl: MusicMp3ListBean? = null
    var playBeanr: MusicMp3ListBean? = null
    /**
     * Number of entries in phraseInfo's phrase list, set on load state 3; it is 0 when there is no
     * list.
     */
    var yuejuCount = 0
    var audioAccompanyFileList: List<MusicMp3ListBean>? = null
    /**
     * Last lyric-highlight task posted by genDeng; modeUnChecked removes it from the WebView
     * queue.
     */
    var geciHightLightRunnable: Runnable? = null
    /**
     * True while a count-in is pending before vocal playback. RenSingprepare sets it, and
     * setYuBeiPai clears it once code reaches full. Taps on the score page are ignored while it is
     * set.
     */
    var needyubeipai = false
    var phraseInfo: MusicPhraseInfo? = null
    var myPianoService: MyPianoService? = null
    /**
     * Start beat of the phrase being played, in beat-count units; multiplied by 30 it is a tick
     * position.
     */
    var startBeat1: Int = 0
    var singMusicBean: SingMusicFile? = null
    /**
     * Sung phrases with start and end beats. When it is null or has at most one entry,
     * getCommonData rebuilds it from the phrase infos.
     */
    var singDivideBean: MutableList<SingDivideBean>? = null
    var svgPath: String? = null

    /**
     * Latest metronome progress tick and last reported end tick; Estop resets the start to 0.
     */
    var midistarttick: Int = 0
    var midiendtick: Int = 0

    /**
     * Position in ms at which the MediaPlayer path of prepareMidi pauses playback; 0 disables the
     * pause.
     */
    var pauseTime: Int = 0
    var leftPos: Int = 0
    var rightPos: Int = 0
    var playerHelp: MediaPlayerHelp? = null
    /**
     * True while the user touches the score and for 2 s after lifting, or for 300 ms during a
     * programmatic scroll. scrolly does not move the page while it is set, and SendAMidi clears
     * it.
     */
    var isScrolling: Boolean = false
    /**
     * True while demo or accompaniment playback runs. SendAMidi drops piano input when it is set
     * outside follow mode, and several buttons refuse to act.
     */
    var isListening: Boolean = false
    /**
     * Time of the previous progress click, used only to log the gap between clicks.
     */
    var lasttime: Long = 0
    private var lastBeat: Int = 0
    /**
     * Milliseconds per tick at 480 ticks per beat, set by setPlayBean as 60000 / speed / 480; at
     * speed 90 this is about 1.389 ms.
     */
    var perticktime: Double = 0.toDouble()
    var isOver: Boolean = false
    var dialogTimer: CountDownTimer? = null
    /**
     * Ticks from the start of the phrase just finished to the next cursor position, set by
     * listenPianoGenDeng. The delay helpers turn it into ms with perticktime.
     */
    var nextdelaytick: Int = 0
    var adapter: PhraseAdapter? = null
    private var nextkeysmaxdur: Int = 0
    /**
     * Time of the first key-down message after needUpdataTime was set, taken in SendAMidi. At 0
     * there is no reference, and the delay helpers then give 0.
     */
    var startdowntime: Long = 0
    /**
     * Set when a result in follow mode counts as right. While it is true, the progress callback no
     * longer turns isStart on near phrase starts.
     */
    var isPlayRight: Boolean = false
    /**
     * Gate for piano input: SendAMidi drops every message while it is false. It is turned on at
     * phrase starts, after playback stops and one click before the count-in ends.
     */
    var isStart: Boolean = false
    /**
     * Measured gap between the last two count-in clicks, less a fixed lead, in ms; used to
     * schedule playback one click ahead.
     */
    var delayOnePai: Long = 0
    /**
     * Meter values copied from the score helper on load state 3. jiepaiCode is the clicks per bar
     * (full is twice it), and jiepaiName is the lower value used in tick and beat conversions.
     * Both stay 0 until then, and listenPiano refuses to start while the helper's value is 0.
     */
    var jiepaiName: Int = 0
    var jiepaiCode: Int = 0
    /**
     * Atomic because SendAMidi clears it while the result callback and the replay button set it
     * again. While it is true, the next key-down message records startdowntime.
     */
    var needUpdataTime = AtomicBoolean(true)
    var isLoadFinishAll: Boolean = false
    /**
     * Raw piano messages queued by SendAMidi and moved into buffer by ResloverMidi.
     */
    var minput = ConcurrentLinkedQueue<ByteArray>()
    /**
     * lastTime holds the time of the previous count-in click; callbackbyJiePaiClick measures
     * delayOnePai from it.
     */
    var startTime: Long = 0
    var lastTime: Long = 0

    /**
     * Start beat of the last sung phrase. Progress updates pass whether the current beat is still
     * before it.
     */
    var lastStartBeat: Int = 0
    /**
     * Follow mode, set by modeChecked and cleared by modeUnChecked. It changes how results
     * advance, which MIDI file is played and whether lyrics are highlighted.
     */
    var isGenDeng: Boolean = false
    /**
     * True while the skip button is shown; skipDisMiss hides it and clears the error state.
     */
    var skipFlag: Boolean = false
    var eleFile: String? = null
    /**
     * Length of the pickup before the first full bar, in beat-count units; 0 when there is none.
     * Set on load state 3.
     */
    var weakBeat: Int = 0
    var lineCount: Int = 0
    var totalBeat: Int = 0
    /**
     * Started in initData and interrupted in onDestroy.
     */
    var mResloverMidi = ResloverMidi()
    /**
     * User delay in ms, read from Hawk key delayTime. It is subtracted from the playback delays
     * and slept before progress updates.
     */
    var delayByUser: Long = 0
    /**
     * True when the music file's isPlay is 1. It adds the both-hands option to the menus and makes
     * genDeng and playError use the demonstration notes instead of the score notes.
     */
    var isplay: Boolean = false
    /**
     * Set by startAtYueju so that the next genDeng moves the helper's current tick to the new
     * start once.
     */
    private var isdianxuan: Boolean = false
    var happenplayerror: Boolean = false
    var line: Int = 0
    var mOptionsItems2: MutableList<Int> = ArrayList()
    /**
     * Set when a key change rewrites the score during listening. getCommonData starts listening
     * again once the reload ends, then clears it.
     */
    var yidiaoShiting: Boolean = false
    /**
     * Key options, 13 after getCommonData. Index 6 is the written key: notifyYiDiao receives 6 -
     * diaoIndex, and an offset of 0 reuses the original file.
     */
    var mOptionsItems: MutableList<YiDiaoBean> = ArrayList()
    var drumAudio: DrumAudio? = null
    /**
     * Wrong results since the last right one. The first can show the skip button, and the third
     * calls playError.
     */
    var errorPlayTimes: Int = 0
    /**
     * currentIndex when listening began; stopping restores it, or 0 if it is past the staff's end
     * index.
     */
    var listeningIndex: Int = 0
    /**
     * Holds piano bytes between the queue and the decoder and is left flipped for reading after
     * every refill. The decoder, onResume, afterConnect and OnMainEvent lock on it before touching
     * it.
     */
    val buffer: ByteBuffer = ByteBuffer.allocate(128)
    var volumeToolImp: MaterialVolumeToolImp? = null
    /**
     * Plays the two count-in click sounds from raw resources.
     */
    var soundHelper: SoundHelper2? = null
    var mStatisticsPageStr: String? = ""
    var musicFileId: String? = null
    var sucaiId: String? = ""
    var courseId: String? = null
    /**
     * True for the whole piece, false when a single phrase is selected. It chooses the play range,
     * the menu highlight and the label text.
     */
    var isFreePractice: Boolean = true
    var popUtils: PopUtils? = null
    /**
     * Writes four bytes to the connected device without the volume config. Any failure, including
     * a missing service, is swallowed.
     */
    val pianoUtilSet: PianoUtilSet = object : PianoUtilSet() {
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
     * The what-code mHandler's callback takes as the stop message. It must stay distinct from any
     * other code posted to mHandler.
     */
    val STOPPLAY_HANDMSG = 1

    // Stops the follow-along listening when the delayed stop message arrives
    val mHandler: Handler = Handler(Handler.Callback { it: Message ->
        if (it.what == STOPPLAY_HANDMSG) {
            Log.e("333lll", "user delay to play,so stop it!")
            stoplistenPianoGenDeng()
        }
        // Returning false lets Handler.handleMessage run as well. Runnables posted to mHandler
        // never reach this callback.
        false
    })

    // Stops playback when the Wi-Fi state changes and no network is available
    private val mNetWorkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "android.net.wifi.WIFI_STATE_CHANGED", "android.net.wifi.STATE_CHANGE" -> {
                    // Only the loss of every network stops playback; a Wi-Fi change with another
                    // network still up is ignored.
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
    var ispad: Boolean = true
    var diaoIndex: Int = 6
    var yidiaoPopUtils: PopUtils? = null
    var yidiao: Int = 0
    var lastIndex: Int = 0
    var nextIndex: Int = 0
    var isFirstDownload: Boolean = true
    /**
     * Shared receiver for download results. The broadcast action is the id of the item downloaded,
     * either the drum file or the current vocal track, and each started download registers it
     * again with a new filter.
     */
    private val receiver: BroadcastReceiver = object :BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            if (intent.action == drumAudio?.id){
                var fileInfo:FileInfo? = intent.getSerializableExtra("mibeto_download_extra") as FileInfo?
                if (fileInfo!=null && fileInfo.getDownloadStatus() == DownloadStatus.COMPLETE){
                    //下载完成的回调
                    Log.d("downloadStatus","mp3下载完成++++")
                    prepare()
                }
            }else{
                if (currentPlayBeans!=null && currentPlayBeans?.id!=null  && (intent.action.equals(currentPlayBeans?.id))) {
                    fileInfo = intent.getSerializableExtra("mibeto_download_extra") as FileInfo?
                    if (fileInfo!=null && fileInfo!!.getDownloadStatus() == DownloadStatus.COMPLETE){
                        //下载完成的回调
                        Log.d("downloadStatus","mp3下载完成++++")
                        // The first completion after a key change only prepares the vocal track; a
                        // later one also starts the count-in, but only in follow mode.
                        // onZhuchanClick clears isFirstDownload first, so a download it triggers
                        // counts as a later one.
                        RenSingprepare( !isFirstDownload&&isGenDeng)
                        isFirstDownload = false
                    }
                }
            }

        }

    }
    /**
     * Read by isValid. hasmidi is set when a frame is decoded, and hasListening when listening
     * starts.
     */
    var hasListening: Boolean = false
    var hasmidi: Boolean = false
    /**
     * Vocal mode, on while the vocal track and its count-in run. stoplistenPianoGenDeng then also
     * pauses playerHelp, and listenPiano refuses to start.
     */
    var isRenSing: Boolean = false
    /**
     * Set after three wrong results; the next first wrong result then shows the skip button.
     */
    var isFirstError: Boolean = false
    private var tmpstorestaff = -1
    /**
     * One-shot flag for SendAMidi, which then sends two empty messages 50 ms apart on a new
     * thread. genDeng raises it again when the lit staff-2 keys change with tvYanyin on.
     */
    private var needSendYanyin: Boolean = true
    /**
     * Keys lit by the last genDeng, without duplicates; onSkipClick feeds them back as if played.
     */
    private val keys = ArrayList<Int>()
    /**
     * genDeng compares with it only when it is not null.
     */
    private var lastKeys: ArrayList<Int>? = null
    /**
     * Set by playMidi, so the next synth seek in follow mode goes to tick 0 once.
     */
    var isFirstPlayMidi: Boolean = false
    /**
     * Element id of the lyric highlighted last, or empty. It is passed to geciHightLight so the
     * old highlight is cleared.
     */
    var lastid: String? = ""
    var fluid: FluidsynthNative? = null
    /**
     * True when prepareMidi chose the synth player; mp3Start, mp3Pause and mp3SeekTo route by it.
     */
    var isByfluid: Boolean = false
    /**
     * Guide voice players for the jianyi_3 and jianyi_4 assets, started by showAnim events and
     * stopped on dismissGuide.
     */
    var playerHelp3: MediaPlayerHelp? = null
    var playerHelp4: MediaPlayerHelp? = null
    /**
     * Both branches close the transposition popup, reset isStart and isdianxuan, and after 1000 ms
     * move both score pagers to item 1. Only the first run also sets playAndJianyiIndex.
     */
    var runnableNotifyYidiao = Runnable {
        // Posted by onEventMainThread 2 s after the last matching device message, so a burst of
        // messages runs it once.
        if (playAndJianyiIndex) {
            isStart = false
            isdianxuan = false

            yidiaoPopUtils?.dismiss()
            mHandler.postDelayed({
                binding.svg1.currentItem = 1
                binding.svg2.currentItem = 1
            }, 1000)

        } else {
            playAndJianyiIndex = true
            isStart = false
            isdianxuan = false
            yidiaoPopUtils?.dismiss()

            mHandler.postDelayed({
                binding.svg1.currentItem = 1
                binding.svg2.currentItem = 1
            }, 1000)
        }
    }
    /**
     * Time the last frame was taken from buffer, -1 until the first. Leftovers older than 1 s are
     * dropped when new input arrives.
     */
    var lastsendtime: Long = -1
    var musiclibraryId: String? = null
    var musicName: String? = null
    /**
     * Guards getCommonData so it runs once per score load; notifyYiDiao clears it to allow a rerun
     * after a key change.
     */
    var isLoadCommonData: Boolean = false
    /**
     * Beat where the last judged result ended: tick / 30 plus the longest shown length. playRight
     * uses it to place repeat markings.
     */
    private var lastsumBeat: Int = 0
    var lastPhraseStart: Long = 0
    /**
     * Set whenever receiver is registered, so onDestroy only unregisters it then.
     */
    var isRegister = false
    /**
     * getCommonData waits for this as well as for isLoadFinishAll.
     */
    var isPageFinished = false
    var totalTick: Int = 0
    /**
     * Loop flag for ResloverMidi and a liveness check for the result callback and the error hint;
     * onDestroy clears it.
     */
    var isThreadLoop: Boolean = true

    /**
     * Progress rectangle of the current position and of the previous one; updataProgress and
     * getFuGanRect take them.
     */
    var staffVoiceRect: SVGMidiKeyList? = null
    var staffVoiceRectLast: SVGMidiKeyList? = null

    /**
     * Count-in length in clicks, jiepaiCode * 2, set on each click by setYuBeiPai and
     * setYuBeiPaiDelay.
     */
    var full: Int = 0
    var msoundhelper: SoundHelper3? = null
    var isFromYidiao: Boolean = false
    /**
     * Hawk key delayType. Its values shift the delays only when GlobalUtils.isOtherBluA2DP is set,
     * and with that flag value 1 also changes shiTing.
     */
    var delayType: Int = 0
    /**
     * Delay before the next lyric highlight; playRightGenDeng sets 700 ms and genDeng resets it to
     * 0 after using it.
     */
    var delayTimetoKuang: Int = 0

    /**
     * MIDI file path handed to playMidiRestart.
     */
    var midipath: String? = null

    /**
     * Empty array from initView. It is sent to the device before each new set of lit keys and on
     * the stop paths.
     */
    var stop: ByteArray? = null
    var fluidplayer = FluidMidiPlayer()

    /**
     * Both read the setting on each access, so changes made in the settings drawer apply at once.
     */
    val kakaKaiGuan get() = AISettingsFragment.getSetting(AISettingsFragment.Companion.ModelType.PLAYSING.ordinal, AISettingsFragment.Companion.SettingItem.KAKATIP)
    val cuoYinKaiGuan get()= AISettingsFragment.getSetting(AISettingsFragment.Companion.ModelType.PLAYSING.ordinal, AISettingsFragment.Companion.SettingItem.WRONGKEYTIP)

    /**
     * initView must run before initData, because initData sets the listen button's icon from
     * drawable5 and binds listeners. The metronome listeners on guidoscorebase are static slots,
     * so onDestroy clears them only while this instance still holds them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ispad=PkgUtil.isPad(this)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        if (!ScreenUtils.isNavigationBarPresent(this)) {
            hideBottomUIMenu()
        }
        initView()
        initData()

        guidoscorebase.jplistener = this
        guidoscorebase.jpProgresslistener = this
        guidoscorebase.jpFinishlistener = this
        guidoscorebase.ailistener = this
        startTime = System.currentTimeMillis()
        val filter = IntentFilter()
        filter.addAction("android.net.wifi.STATE_CHANGE")
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
        registerReceiver(mNetWorkReceiver, filter)
        isThreadLoop = true
        // Device kind 2 is passed for a tablet and 1 for a phone.
        TanchangandTanzouUseTimeCountUtils.instance.initDeviceInfo(this,
            android.os.Build.MANUFACTURER, android.os.Build.MODEL, if (ispad) 2 else 1, android.os.Build.VERSION.RELEASE)

        fluidplayer.setplayCallback(object : OnPlayerBackListener {
            override fun onPlayStart(total: Int) {
            }

            override fun onPorcessCallBack(currentprocess: Int) {
                try {
                    // currentprocess is in ms, so 12345 splits into 12 s and 345 ms. The callback
                    // only logs; a missing player makes the not-null asserts throw inside the try,
                    // and that is swallowed.
                    val midipro = currentprocess / 1000
                    val midiprofen = currentprocess % 1000
                    val drumSec = playerHelp_guji!!.playTime / 1000
                    val drumMs = playerHelp_guji!!.playTime % 1000
                    val vocalSec = playerHelp!!.playTime / 1000
                    val vocalMs = playerHelp!!.playTime % 1000
                    Log.e(
                        "LTZMeidaPlay",
                        "MIDI伴奏进度:" + midipro + "s" + midiprofen + "ms 鼓机进度:" + drumSec + "s" + drumMs + "ms 人声进度:" + vocalSec + "s" + vocalMs + "ms"
                    )
                } catch (e: java.lang.Exception) {
                }

            }

            override fun onPlayFinished() {
            }

            override fun stopPianoWork() {
            }

            override fun sendMidiData(buf: ByteBuffer?) {
            }

            override fun onPorcessxjCallBack(clickMidiTick: Int, maxxiaojie: Int) {

            }

        })

    }

    /**
     * Only the landscape flag matters. In landscape the score is 14/9 of the screen height wide,
     * so a height of 1080 px gives 1680 px; in portrait it takes the full width, and the bottom
     * panel takes 85% on phones or 60% on tablets. Progress is redrawn because the width changed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val mainLand = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        notifyButton(mainLand)
        val screenWidth = ScreenUtil.getScreenWidth(mContext)
        val screenHeight = ScreenUtil.getScreenHeight(mContext)
        if (mainLand) { //横屏
            //底部内容
            var layoutParams = binding.llSwitchContent.layoutParams
            layoutParams.width = resources.getDimension(R.dimen.size450).toInt()
            binding.llSwitchContent.layoutParams = layoutParams
            //乐谱
            dianziqupuHelper?.setScreenWidth((14.0 * screenHeight / 9).toFloat())
            layoutParams = binding.webView.layoutParams
            layoutParams.width = 14 * screenHeight / 9
            binding.webView.layoutParams = layoutParams
        } else {
            /*竖屏，改变乐谱的大小*/   //底部内容
            var layoutParams = binding.llSwitchContent.layoutParams
            layoutParams.width = (screenWidth * (if (!ispad) 0.85 else 0.6)).toInt()
            binding.llSwitchContent.layoutParams = layoutParams
            layoutParams = binding.webView.layoutParams
            layoutParams.width = screenWidth
            binding.webView.layoutParams = layoutParams
            dianziqupuHelper?.setScreenWidth(screenWidth.toFloat())
        }
        if (staffVoiceRect != null) {
            dianziqupuHelper?.updataProgress(staffVoiceRect, currentStaff)
        }
    }

    /**
     * Tablets always use the plain buttons and do not rebind listeners. Phones use the 1-suffixed
     * set only in portrait outside follow mode.
     */
    fun notifyButton(isLand: Boolean) {
        if (!ispad) {
            if (!isLand && !isGenDeng) {
                verticalView()
            } else {
                landView()
            }
        } else {
            tvZhuchan = binding.tvZhuchan
            tvListenPiano = binding.tvListenPiano
            tvReplay = binding.tvReplay
            tvConnect = binding.tvConnect
            tvVolume = binding.tvVolume
        }
    }

    /**
     * tvZhuchan is visible only in follow mode, and onClick rebinds the listeners to the views now
     * referenced.
     */
    fun landView() {
        binding.horizontal.visibility = View.GONE
        verticalGone(false)
        tvZhuchan.visibility = if (isGenDeng) View.VISIBLE else View.GONE
        onClick()
    }

    fun verticalView() {
        binding.horizontal.visibility = View.VISIBLE
        verticalGone(true)
        tvZhuchan.visibility = if (!isGenDeng) View.GONE else View.VISIBLE
        onClick()

    }

    /**
     * 切换控制按钮
     * @param isGone true 使用带1后缀的按钮并隐藏原按钮， false 使用原按钮并显示
     */
    fun verticalGone(isGone: Boolean){
        tvZhuchan = if(isGone) binding.tvZhuchan1 else binding.tvZhuchan
        tvListenPiano = if(isGone) binding.tvListenPiano1 else binding.tvListenPiano
        tvReplay = if(isGone) binding.tvReplay1 else binding.tvReplay
        tvConnect = if(isGone) binding.tvConnect1 else binding.tvConnect
        tvVolume = if(isGone) binding.tvVolume1 else binding.tvVolume
        binding.tvZhuchan.visibility = if(isGone) View.GONE else View.VISIBLE
        binding.tvListenPiano.visibility = if(isGone) View.GONE else View.VISIBLE
        binding.tvReplay.visibility = if(isGone) View.GONE else View.VISIBLE
        binding.tvConnect.visibility = if(isGone) View.GONE else View.VISIBLE
        binding.tvVolume.visibility = if(isGone) View.GONE else View.VISIBLE

    }

    /**
     * Every icon is bounded before use because setCompoundDrawables draws with bounds already set:
     * device icons 24 dp square, the switch 33 by 20 dp, the rest at their own size.
     */
    protected fun initView() {

        stop = byteArrayOf()
        var drawable = ContextCompat.getDrawable(BaseApplication.mApplication,R.drawable.icon_dev_piano)
        var padding = ScreenUtil.dip2px(BaseApplication.mApplication,24f)
        drawable?.setBounds(0,0,padding,padding)
        drawablePiano = drawable
        drawable = ContextCompat.getDrawable(BaseApplication.mApplication,R.drawable.icon_dev_rainbow)
        padding = ScreenUtil.dip2px(BaseApplication.mApplication,24f)
        drawable?.setBounds(0,0,padding,padding)
        drawableRainbow = drawable
        drawable = ContextCompat.getDrawable(BaseApplication.mApplication,R.drawable.icon_dev_light)
        padding = ScreenUtil.dip2px(BaseApplication.mApplication,24f)
        drawable?.setBounds(0,0,padding,padding)
        drawableLight = drawable
        drawable = ContextCompat.getDrawable(BaseApplication.mApplication,R.drawable.icon_disconnection)
        padding = ScreenUtil.dip2px(BaseApplication.mApplication,24f)
        drawable?.setBounds(0,0,padding,padding)
        drawableDisconnect = drawable

        /*节拍器打开关闭*/
        drawable = ContextCompat.getDrawable(BaseApplication.mApplication,R.drawable.drum0)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable1 = drawable
        drawable = ContextCompat.getDrawable(BaseApplication.mApplication,R.drawable.drum1)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable2 = drawable
        drawable = ContextCompat.getDrawable(BaseApplication.mApplication,R.drawable.icon_sing)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable3 = drawable
        drawable = ContextCompat.getDrawable(BaseApplication.mApplication,R.drawable.icon_sing_click)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable4 = drawable
        drawable = ContextCompat.getDrawable(BaseApplication.mApplication,R.drawable.icon_practice_classroom)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable5 = drawable
        drawable = ContextCompat.getDrawable(BaseApplication.mApplication,R.drawable.icon_practice_classroom1)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable6 = drawable
        drawable = ContextCompat.getDrawable(BaseApplication.mApplication,R.drawable.yanyin_on)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable7 = drawable
        drawable = ContextCompat.getDrawable(BaseApplication.mApplication,R.drawable.yanyin_off)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable8 = drawable
        //开关按钮
        drawable = ContextCompat.getDrawable(BaseApplication.mApplication,R.drawable.kai)
        val height = ScreenUtil.dip2px(BaseApplication.mApplication,20f)
        val width = ScreenUtil.dip2px(BaseApplication.mApplication,33f)
        drawable?.setBounds(0,0, width,height)
        drawable9 = drawable
        drawable = ContextCompat.getDrawable(BaseApplication.mApplication,R.drawable.guan_blue)
        val height2 = ScreenUtil.dip2px(BaseApplication.mApplication,20f)
        val width2 = ScreenUtil.dip2px(BaseApplication.mApplication,33f)
        drawable?.setBounds(0,0, width2,height2)
        drawable10 = drawable

        // Settings drawer callback. Turning the rainbow setting on relights the current keys with
        // genDeng; turning it off sends stop.
        HelpUtilsComment.helpUtilsComment.initViewPager(this, AISettingsFragment.Companion.ModelType.PLAYSING)
            { item ->
                when (item) {

                    //护眼
                    AISettingsFragment.Companion.SettingItem.PROTECTOREYEMODE -> {
                        if (AISettingsFragment.getSetting(
                                AISettingsFragment.Companion.ModelType.PLAYSING.ordinal,
                                AISettingsFragment.Companion.SettingItem.PROTECTOREYEMODE
                            )
                        ) {
                            //选中
                            dianziqupuHelper!!.changeBgColor("")
                            binding.rootView.setBackgroundColor(Color.parseColor(""))
                        } else {
                            //没选中
                            dianziqupuHelper!!.changeBgColor("")
                            binding.rootView.setBackgroundColor(Color.parseColor(""))
                        }
                    }
                    //彩灯
                    AISettingsFragment.Companion.SettingItem.RAINBOW -> {
                        if (AISettingsFragment.getSetting(
                                AISettingsFragment.Companion.ModelType.PLAYSING.ordinal,
                                AISettingsFragment.Companion.SettingItem.RAINBOW
                            )
                        ) {
                            genDeng()
                        } else {
                            myPianoService?.sendDatatoPiano(stop)
                        }
                    }
                    else -> {
                    }
                }
            }

        HelpUtilsComment.helpUtilsComment.initIndicator()
        binding.tvHelp.setOnDelayClickListener(500L) {
            HelpUtilsComment.helpUtilsComment.drawlayOut.openDrawer(GravityCompat.END)
        }

    }

    //模式切换
    private fun modeChecked() {
        //模式切换直接横屏
        if (!ispad){
            landView()
        }
        // Entering follow mode: phones switch to the landscape button set, and tvSing is shown
        // when drumAudio exists and its path is not an empty string.
        if (drumAudio != null && drumAudio?.filePath?.isEmpty() != true) {
            binding.tvSing?.visibility = View.VISIBLE
        } else {
            binding.tvSing?.visibility = View.GONE
        }
        GmnUtils.getInstance().setResolvModeType(1)
        popUtils?.dismiss()
        binding.tvMode?.tag = "1"
        binding.tvMode.setCompoundDrawables(null, drawable9, null, null)
        binding.tvMode.setTextColor(ContextCompat.getColor(BaseApplication.mApplication,R.color.orange))
        binding.tvMode.text = getString(R.string.mode_jianyi)
        // isGenDeng is set before startAtYueju, so the genDeng inside it already applies follow
        // rules. shiTing then prepares the MIDI file without playing it.
        isGenDeng = true
        lastid = ""
        isFreePractice = true
        currentIndex = 0
        currentYuejuIndex = 0
        tvZhuchan.visibility = View.VISIBLE
        binding.tvSelect.visibility = View.GONE
        startAtYueju(0,2)
        setPlayBean()
        shiTing(playBean,false);
    }

    /**
     * Leaves follow mode. The count-in player is stopped on the IO dispatcher and vocal mode is
     * closed. Progress restarts at phrase 0 on the current staff, and the lyric highlight and its
     * pending task are cleared.
     */
    fun modeUnChecked() {
        if (!ispad && !ScreenUtil.isLandOrientScreen(this)) {
            verticalView()
        }
        binding.tvSing?.visibility = View.GONE
        GmnUtils.getInstance().setResolvModeType(0)
        //在IO线程停止播放
        if (playerHelp_dizao?.isPlaying() == true) {
            lifecycle.coroutineScope.launch {
                withContext(Dispatchers.IO){
                    playerHelp_dizao?.stop()
                }
            }
        }
        binding.tvMode.tag = null
        binding.tvMode.setCompoundDrawables(null, drawable10, null, null)
        binding.tvMode.setTextColor(ContextCompat.getColor(BaseApplication.mApplication,R.color.gray_3b))
        binding.tvMode.text = getString(R.string.mode_yanzou)
        closeZhuchan()
        isGenDeng = false
        showGuide(false,false)
        binding.tvSelect?.visibility = View.VISIBLE
        tvZhuchan.visibility = View.GONE
        currentIndex = 0
        currentYuejuIndex = 0
        startAtYueju(0,currentStaff)
        genDeng()
        geciHightLightRunnable?.let { binding.webView.removeCallbacks(it) }
        JsUtils.clearLyricKuang(binding.webView)
    }

    /**
     * Order matters: the service and synth come first, initIntentData creates the score helper and
     * starts the download, and onClick binds listeners last. The WebView interface register_js
     * handles taps on the page.
     */
    fun initData() {
        dbHolder = DbHolder(this)
        myPianoService = application.getService()
        if(fluid == null) {
            // The synth is created once and shared with fluidplayer.
            fluid = FluidUtil.getInstance().initFluid(this)
        }
        fluidplayer!!.setFluid(fluid)
        GmnUtils.getInstance().isJiePaiPlaying= false
        if (isForeground()) {
            showKaKaLoading(true, true)
        }
        PracticeUtil.showTimer(progressBar)
        musicId = intent.getStringExtra("id")
        // The rendered score page is cached as <musicId>.html in the app's svg directory, and
        // LoadStatu loads it from there.
        svgPath = "${MyApplication.getContext().svgPathDir}/$musicId.html"
        GmnUtils.getInstance().setguidoLoadStatuCallback(this)
        if (ScreenUtil.isLandOrientScreen(this)){
            notifyButton(true)
            binding.llSwitchContent.layoutParams = binding.llSwitchContent.layoutParams.also {
                it.width = resources.getDimension(R.dimen.size450).toInt()
            }
        }else{
            notifyButton(false)
            binding.llSwitchContent.layoutParams = binding.llSwitchContent.layoutParams.also {
                it.width = (ScreenUtil.getScreenWidth(mContext) * if (!ispad) 0.85 else 0.60).toInt()
            }
        }
        volumeToolImp = MaterialVolumeToolImp(true)
        val px24 = ScreenUtil.dip2px(this, 24f)
        volumeToolImp?.volumeChangeListener = (object: MaterialVolumeToolImp.VolumeChangeListener {
            override fun onVolumeChanged(volumeStr: String, drawableId: Int, volumeDesc: String) {
                val drawable: Drawable? = ContextCompat.getDrawable(mContext,drawableId)
                 if (drawable != null){
                     drawable.setBounds(0, 0, px24,px24)
                     tvVolume.setCompoundDrawables(null, drawable, null, null)
                 }
                 VolUtil.initVolObserver(this@SVGPlaySingActivity,volumeStr,tvVolume)
            }
        })
        volumeToolImp?.justinitVolumeUI()
        initIntentData()
        tvListenPiano?.text = getString(R.string.audition)
        tvListenPiano?.setCompoundDrawables(null, drawable5, null, null)
        tvListenPiano?.setTextColor(resources.getColor(R.color.gray_3b))
        mResloverMidi.start()
        Hawk.put(musicId + "lastStayAt", 1)
        msoundhelper = SoundHelper3()
        soundHelper = SoundHelper2(this, R.raw.tick, R.raw.tock)
        PracticeUtil.initWebView(binding.webView)
        //暴露给html调用
        binding.webView.addJavascriptInterface(object : JSInterface {
            @JavascriptInterface
            override fun register(clickId: String?) {
                runOnUiThread {
                    if (isListening || needyubeipai) return@runOnUiThread
                    val TAG = "JSInterface"
                    Log.d(TAG, clickId!!)
                    // An id without an underscore is a phrase label. The English form takes its
                    // first space-separated number; the other drops the first character and the
                    // last two. Either is made 0-based.
                    if (!clickId.contains("_")) {
                        isFreePractice = false
                        mHandler.removeCallbacksAndMessages(null)
                        stoplistenPianoGenDeng()
                        if (GlobalUtils.isEnglish) {
                            startAtYueju(clickId.split(" ").toTypedArray()[0].toInt() - 1, currentStaff);
                        } else {
                            startAtYueju(Integer.valueOf(clickId.subSequence(1, (clickId.length - 2)).toString()) - 1, currentStaff)
                        }
                    } else {
                        // Otherwise the id is startBeat_staff for a note. In follow mode the beat
                        // is replaced by ABShadowBean's correctBeat when that differs, and input
                        // is enabled.
                        var beatDatas: Array<String?>? = clickId.split("_").toTypedArray()
                        var startBeat = beatDatas!![0]!!.toInt()
                        var staff = beatDatas[1]!!.toInt()
                        if (isGenDeng) {
                            // 当前播放的是ABshadow/停顿，重新获取startBeat
                            var beatBean = ABShadowBean(startBeat, 1)
                            if (beatBean.correctBeat != startBeat){
                                startBeat = beatBean.correctBeat
                            }
                            isStart = true
                        }
                        // On staff 1 only staff-1 notes are accepted, and on staff 2 anything but
                        // staff 1; other staffs accept all.
                        if (currentStaff == 1 && staff != currentStaff || currentStaff == 2 && staff == 1) {
                            ToastUtils.showToast(mContext,getString(R.string.staff_error))
                            return@runOnUiThread

                        }
                        // A target whose lianYin is 1 or whose index is negative is refused with a
                        // message.
                        var findBeatCount = PracticeUtil.getSumBeatCount(startBeat);
                        val tick = GmnUtils.getInstance().tickStaffBeatCount(currentStaff, findBeatCount)
                        if (tick.lianYin == 1) {
                            ToastUtils.showToast(mContext,getString(R.string.yanyin_select_error))
                            return@runOnUiThread
                        }
                        if (tick.index < 0) {
                            ToastUtils.showToast(mContext,getString(R.string.xiuzhi_select_error))
                            return@runOnUiThread
                        }
                        mHandler.removeCallbacksAndMessages(null)
                        stoplistenPianoGenDeng()
                        // startAtYueju moves to the phrase containing the beat without lighting
                        // keys. Then currentIndex is overridden with the tapped note's index
                        // before genDeng lights it.
                        startAtYueju(PracticeUtil.getYueJuStartIndex(startBeat), currentStaff,false,true)
                        staffVoiceRect = GmnUtils.getInstance().svgStaffProgressRect(currentStaff, startBeat)
                        val phraseStartIndex = PracticeUtil.getPhraseStartIndex(staffVoiceRect?.beatCount!!, singDivideBean!!);
                        currentPhraseIndex = phraseStartIndex                        //设置上句高亮音符数据信息
                        staffVoiceRectLast = staffVoiceRect
                        currentIndex = tick.index
                        if (isRenSing){
                            singDivideBean?.get(currentPhraseIndex)?.let { startBeat1 = it.startBeat }
                        }
                        genDeng()
                        //设置当前高亮哪个节拍，更新UI显示
                        ((dianziqupuHelper))?.clearProgress()
                        ((dianziqupuHelper))?.updataProgress(staffVoiceRect, 0)
                        skipDisMiss();
                    }
                }
            }
        }, "register_js")
        checkConnected()
        prepare_dizao()
        onClick()
    }

    fun initIntentData() {
        // musicFileList must be filled before this screen opens; the assert throws otherwise.
        val singMusicBeans = AIPracticeScriptImp.musicFileList!!
        musicName = singMusicBeans.name
        musiclibraryId = singMusicBeans.musiclibraryId
        eleFile = singMusicBeans.electronicMusicFile
        gmnFilePath = singMusicBeans.gmnFilePath
        isplay = singMusicBeans.isPlay == 1

        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                SingInfoLogCoroutine(this@SVGPlaySingActivity)()
            }
        }

        audioAccompanyFileList = singMusicBeans.audioAccompanyFileList
        if (singMusicBeans.audioAccompanyFileList.isNotEmpty()) {
            try {
                // The vocal track for the starting key is the first entry with mode C; when none
                // exists the exception is swallowed and it stays null.
                currentPlayBeans = singMusicBeans.audioAccompanyFileList?.filter { it.mode == "C" }?.get(0)
            } catch (e: Exception) {
            }
            val mp3File = currentPlayBeans?.filePath
            if (mp3File != null) {
                val suffix = mp3File.substring(mp3File.lastIndexOf("."))
                Renmp3File = FileUtils.getMp3File(this, currentPlayBeans!!.id, suffix)
                // The download database keys each file by its remote path followed by its local
                // path.
                val info = dbHolder.getFileInfo(mp3File + Renmp3File?.absolutePath)
                // Only an unknown or unfinished download is started. The receiver then prepares
                // the track when the broadcast carrying the item id arrives.
                if (info == null || info.downloadStatus != DownloadStatus.COMPLETE) {
                    isRegister = true
                    val downloadHelper = DownloadHelper.getInstance()
                    downloadHelper.addTask(
                        mp3File, Renmp3File, currentPlayBeans!!.id, "Referer&&https://api.music-app.example"
                    )
                    downloadHelper.submit(this)
                    val filter = IntentFilter()
                    filter.addAction(currentPlayBeans!!.id)
                    registerReceiver(receiver, filter)
                }
            }
        }
        // Keeps the first smart file for hand 0, for hand 1 and for hand 2.
        val activeLeftList = singMusicBeans.smartFileList.filter { it.hand == 0 }
        if (activeLeftList.isNotEmpty()) {
            playBeanl = activeLeftList[0]
        }
        val activeRightList = singMusicBeans.smartFileList.filter { it.hand == 1 }
        if (activeRightList.isNotEmpty()) {
            playBeanr = activeRightList[0]
        }
        val activeHads = singMusicBeans.smartFileList.filter { it.hand == 2 }
        if (activeHads.isNotEmpty()) {
            playBeans = activeHads[0]
        }
        singMusicBean = singMusicBeans.singMusicFile
        drumAudio = singMusicBeans.drumAudio
        drumAudio?.let {
            initDrumAudio(it)
        }
        phraseInfo = singMusicBeans.musicPhraseInfoVO
        singDivideBean = singMusicBeans.singDivideList
        // lastStartBeat is the start of the last sung phrase.
        if (!singDivideBean.isNullOrEmpty()) {
            lastStartBeat = singDivideBean?.get(singDivideBean?.size!! - 1)?.startBeat!!
        }
        if (phraseInfo == null) {
            ToastUtils.showToast(this, getString(R.string.qupu_data_error))
            finish()
        }
        if (StringUtils.isNullOrEmpty(eleFile) && StringUtils.isNullOrEmpty(gmnFilePath)) {
            ToastUtils.showToast(this, getString(R.string.get_puqu_error))
            finish()
        }
        // A null path counts as present here; only an empty string hides tvSing.
        if (drumAudio != null && (drumAudio!!.filePath?.isNotEmpty() ?: true)) {
            binding.tvSing?.visibility = View.VISIBLE
        } else {
            binding.tvSing?.visibility = View.GONE
        }

        playBeans?.hand = 2
        // The score helper and the download only exist with an electronic score path. A score
        // given only as a gmn path leaves dianziqupuHelper null.
        if (!TextUtils.isEmpty(eleFile)) {
            initDianziQupu(binding.webView)
            disposableObserver = PracticeUtil.downloadMusicXml(
                eleFile,
                svgPath,
                gmnFilePath,
                this,
                dianziqupuHelper,
                1
            )
        }
    }

    /**
     * Phrase menu. Group 0 is the whole piece and groups 1..yuejuCount are phrases. Child 0 picks
     * staff 2, child 1 staff 1 and child 2, present only when isplay, staff 0. A group header
     * plays that group on staff 0. Group index minus one becomes currentYuejuIndex, so the whole
     * piece gives -1.
     */
    private fun initPopList() {
        popUtils = PopUtils(mContext, R.layout.item_expand_pop)
        popUtils?.rootView?.setOnClickListener { popUtils?.dismiss() }
        val recyclerView = popUtils?.getView<ExpandableRecyclerView>(R.id.recycler_view)
        val datas: MutableList<PhraseBean> = ArrayList()
        datas.add(0, PhraseBean(resources.getString(R.string.zhengqu), ""))
        if (yuejuCount > 0) {
            for (i in 1..yuejuCount) {
                datas.add(i, PhraseBean(resources.getString(R.string.di_yueju, i), ""))
            }
        }
        val leftBeans: MutableList<HandsBean> = java.util.ArrayList()
        leftBeans.add(HandsBean(R.drawable.icon_hands, R.drawable.icon_hands_click, resources.getString(R.string.sing_staff2)))
        leftBeans.add(HandsBean(R.drawable.xuanlv, R.drawable.xuanlv_click, resources.getString(R.string.sing_staff1)))
        if (isplay) {
            leftBeans.add(HandsBean(R.drawable.hezou, R.drawable.hezou_click, resources.getString(R.string.sing_staff0)))
        }
        val bothHands: List<Boolean> = PracticeUtil.getBothHands()
        adapter = PhraseAdapter(datas, leftBeans, bothHands)
        adapter?.expandGroup(0, false)
        //设置哪个默认展开以及哪个高亮
        adapter?.expandGroup(if (isFreePractice) 0 else currentYuejuIndex + 1, false)
        // Three columns when the both-hands option exists, else two; the span lookup uses the same
        // count.
        val gridLayoutManager = GridLayoutManager(this, if (isplay) 3 else 2)
        recyclerView?.layoutManager = gridLayoutManager
        val i = if (isplay) 3 else 2
        gridLayoutManager.spanSizeLookup = PhraseAdapter.PhraseSpanLookup(i, adapter!!)
        recyclerView?.adapter = adapter
        adapter?.setOnChildClickListener(object : PhraseAdapter.OnChildSelectedListener {
            override fun onChildClick(groupPosition: Int, childPostion: Int) {
                Log.d("jumper", "groupPos:${groupPosition} childPos:${childPostion}")
                adapter?.setData(groupPosition, currentStaff)
                currentYuejuIndex = groupPosition - 1
                isFreePractice = groupPosition == 0
                popUtils?.dismiss()
                when (childPostion) {
                    0 -> startAtYueju(currentYuejuIndex, 2)
                    1 -> startAtYueju(currentYuejuIndex, 1)
                    2 -> startAtYueju(currentYuejuIndex, 0)
                }
            }
        })
        adapter?.setOnClickListener(object : PhraseAdapter.OnSelectedListener {
            override fun onClick(groupPosition: Int) {
                isFreePractice = groupPosition == 0
                adapter?.setData(groupPosition, 0)
                currentYuejuIndex = groupPosition - 1
                popUtils?.dismiss()
                startAtYueju(currentYuejuIndex, 0)
            }
        })
        adapter?.setData(if (isFreePractice) 0 else currentYuejuIndex + 1, currentStaff)
        // 0 : 总曲
        popUtils?.showAsDropDown(binding.tvSelect, 0, mContext.resources.getDimensionPixelOffset(R.dimen.size15))
    }

    /**
     * 移调弹框
     */
    fun showPopYidiao() {
        // Key menu over the options, with the current one checked. The list scrolls so up to two
        // entries above the current one stay visible: index 6 scrolls to 4 and index 2 to 1.
        pianoUtilSet.getYidiao()
        yidiaoPopUtils = PopUtils(mContext, R.layout.item_yidiao)
        yidiaoPopUtils?.rootView?.setOnClickListener { yidiaoPopUtils?.dismiss() }
        val list =
            yidiaoPopUtils?.getView(R.id.list) as RecyclerView?
        list?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val yidiaoAdapter =
            YidiaoAdapter(this, mOptionsItems, R.layout.item_pop_yidiao)
        yidiaoAdapter.setChoseBean(mOptionsItems[diaoIndex])
        list?.adapter = yidiaoAdapter
        when {
            diaoIndex - 2 > 0 -> list?.scrollToPosition(diaoIndex - 2)
            diaoIndex - 1 > 0 -> list?.scrollToPosition(diaoIndex - 1)
            else -> list?.scrollToPosition(diaoIndex)
        }
        // When GlobalUtils.isA1PlusDengTiao is set, Hawk key yidiaoType (default 2) chooses the
        // method. 1 sends the key order to the device; anything else rewrites the score with
        // offset 6 - i, so i = 4 gives 2. The vocal track is reselected either way.
        yidiaoAdapter.setOnItemClickListener { i ->
            var yidiaoType: Int? = 2
            if (GlobalUtils.isA1PlusDengTiao) {
                yidiaoType = Hawk.get("yidiaoType", 2)
            }
            diaoIndex = i
            yidiaoAdapter.setChoseBean(mOptionsItems[i])
            if (yidiaoType != null && yidiaoType == 1) {
                pianoUtilSet.setYidiao(mOptionsItems[i].getOrder().toByte())
            } else {
                notifyYiDiao(6 - i)
            }
            upDateTanChang(mOptionsItems[i])

            yidiaoPopUtils?.dismiss()
        }

        yidiaoPopUtils?.apply {
            setOnDismissListener { }
            showAsDropDown(
                binding.llYidiao,
                resources.getDimensionPixelOffset(R.dimen.size60),
                -resources.getDimensionPixelOffset(R.dimen.size120)
            )
        }
    }

    /**
     * 移调调整
     */
    fun notifyYiDiao(position: Int) {
        // Offset 0 reloads the original file from the musicxml directory; any other offset writes
        // a transposed copy into its yidiao subdirectory through analyzeXML, and only a result of
        // 1 goes on. The load flags are cleared so the coming load states run getCommonData again,
        // isFromYidiao keeps that rerun from switching mode, and the reload starts 2000 ms later.
        isFromYidiao = true
        val file =
            FileUtils.getFile(
                this,
                "musicxml"
            ) + (eleFile?.split("/")?.lastOrNull() ?: "") //谨慎 由于修改磁盘文件所以必须保证格式不能破坏  否则移调失败破坏文件
        val name =
            FileUtils.getFile(this, "musicxml") + (if (position == 0) "" else "yidiao/")
        val file1 =
            name + (eleFile?.split("/")?.lastOrNull() ?: "")

        if (!FileUtils.exists(name)) {
            File(name).mkdir()
        }
        val flag =
            if (position != 0) GmnUtils.getInstance().analyzeXML(file, file1, position) else 1

        if (flag == 1) {
            PracticeUtil.clearPhraseInfos()
            GmnUtils.getInstance().Release()
            isExistHTML = false
            isLoadFinishAll = false
            isLoadCommonData = false
            isPageFinished = false
            isStart = false
            if (isForeground) {
                showKaKaLoading(true, true)
            }

            mHandler.postDelayed({
                dianziqupuHelper?.initELEMusiceScoreHelper(
                    file1,
                    svgPath,
                    "", 1
                )
            }, 2000)
        }
    }

    /**
     * 转调变更
     */
    fun upDateTanChang(yiDiaoBean: YiDiaoBean) {
        // #F and bG count as the same key. No match makes get(0) throw, which leaves
        // currentPlayBeans null and, in vocal mode, closes it with a message. A ready file is
        // prepared without count-in; otherwise its download starts and the receiver finishes the
        // job.
        notifyNum()
        isFirstDownload = true
        if (audioAccompanyFileList != null) {
            //判断当前调是否有对应的人声
            try {
                currentPlayBeans = audioAccompanyFileList?.filter {
                    (it.mode == yiDiaoBean.name) || (it.mode == "#F" && yiDiaoBean.name == "bG") || (it.mode == "bG" && yiDiaoBean.name == "#F")
                }?.get(0)
            } catch (e: Exception) {
                currentPlayBeans = null
            }
            if (isRenSing && currentPlayBeans == null) {
                ToastUtils.showToast(this, R.string.zhuchang_empty.str())
                closeZhuchan()
            }
            isListening = false
            needyubeipai = false
            dianziqupuHelper?.setStartEndPlay(0, totalBeat * 30)
            startBeat1 = 0
            currentPlayBeans?.apply {
                filePath?.let { path ->
                    val last = path.substring(
                        path.lastIndexOf(".")
                    )
                    Renmp3File = FileUtils.getMp3File(
                        this@SVGPlaySingActivity,
                        currentPlayBeans!!.id,
                        last
                    )
                    val fileInfo = dbHolder.getFileInfo(path + Renmp3File?.absolutePath)
                    if (fileInfo != null && fileInfo.downloadStatus == DownloadStatus.COMPLETE) {
                        //找到了就开始演奏人声
                        RenSingprepare(false)
                    } else {
                        //人声伴奏文件 不存在  开始下载文件
                        isRegister = true
                        val helper = DownloadHelper.getInstance()
                        helper.addTask(
                            path,
                            Renmp3File,
                            currentPlayBeans!!.id,
                            "Referer&&https://api.example"
                        )
                        helper.submit(this@SVGPlaySingActivity)
                        val filter = IntentFilter()
                        filter.addAction(currentPlayBeans!!.id)
                        registerReceiver(receiver, filter)
                    }
                }
            }
        }
    }

    /**
     * Runs after every key change. Demo listening stops and, with device-side transposition,
     * restarts at once; otherwise it restarts after the reload through yidiaoShiting. Follow
     * accompaniment is only stopped. Vocal mode resets the count-in and the progress.
     */
    fun notifyNum() {
        binding.num.text = mOptionsItems[diaoIndex].name
        if (isListening) {//开启听琴时转调
            if (tvListenPiano.tag != null) {
                stopListenPiano(false)
                var yidiaoType: Int? = 2
                if (GlobalUtils.isA1PlusDengTiao) {
                    yidiaoType = Hawk.get("yidiaoType", 2)
                }
                if (yidiaoType != null && yidiaoType == 1) {
                    listenPiano()
                } else {
                    yidiaoShiting = true
                }
            } else if (!isRenSing) {
                stoplistenPianoGenDeng()
            }
        }
        //转调复位
        if (isRenSing) {
            code = 0
            codeDelay = 0
            binding.tvCode.visibility = View.GONE
            binding.tvCode1.visibility = View.GONE
            stoplistenPianoGenDeng()
            dianziqupuHelper?.updateProgressToStart(2)
        }
    }

    protected fun onClick() {

        // minus moves diaoIndex up to at most 12 and add moves it down to at least 0, each only
        // when onLongBaseClicked allows it. Since the offset is 6 - diaoIndex, minus lowers the
        // offset passed to notifyYiDiao and add raises it.
        binding.minus.setOnClickListener {
            if (onLongBaseClicked() && diaoIndex < 12) {
                diaoIndex += 1
                var yidiaoType: Int? = 2
                if (GlobalUtils.isA1PlusDengTiao) {
                    yidiaoType = Hawk.get("yidiaoType", 2)
                }
                if (yidiaoType != null && yidiaoType == 1) {
                    pianoUtilSet.setYidiao(mOptionsItems[diaoIndex].getOrder().toByte())
                } else {
                    notifyYiDiao(6 - diaoIndex)
                }

                upDateTanChang(mOptionsItems[diaoIndex])
            }
        }
        binding.add.setOnClickListener {
            if (onLongBaseClicked() && diaoIndex > 0) {
                diaoIndex -= 1
                var yidiaoType: Int? = 2
                if (GlobalUtils.isA1PlusDengTiao) {
                    yidiaoType = Hawk.get("yidiaoType", 2)
                }
                if (yidiaoType != null && yidiaoType == 1) {
                    pianoUtilSet.setYidiao(mOptionsItems[diaoIndex].getOrder().toByte())
                } else {
                    notifyYiDiao(6 - diaoIndex)
                }
                upDateTanChang(mOptionsItems[diaoIndex])
            }
        }

        binding.llYidiao.setOnClickListener {
            showPopYidiao()
        }

        // The tool bar's buttons run the handlers below, as SVGPlayActivity wires its own.
        tvZhuchan.setOnClickListener { onZhuchanClick(this, it) }
        binding.tvYanyin.setOnClickListener { onYanyinClick(this, it) }
        binding.tvMode.setOnClickListener { onModeClick(this, it) }
        tvConnect.setOnClickListener { onConnectClick(this, it) }
        binding.btnSkip.setOnClickListener { onSkipClick(this, it) }
        binding.tvPractice.setOnClickListener { onHandClick(this, it) }
        tvListenPiano.setOnClickListener { onListenClick(this, it) }
        binding.webView.setOnTouchListener { v, event -> onScrollTouch(this, v, event) }
        binding.ivBack.setOnClickListener { onBackClick(this, it) }
        binding.tvSelect.setOnClickListener { onSwitchHandClick(this, it) }
        tvReplay.setOnClickListener { onReplayClick(this, it) }
        binding.tvSing.setOnClickListener { onSingClick(this, it) }
        tvVolume.setOnClickListener { onVolumeClick(this, it) }
    }

    /**
     * Toggles vocal mode. Starting needs a connection, no listening and a vocal file. It disables
     * input until the count-in, rewinds to phrase 0 on staff 2, and clears isFirstDownload so that
     * a download finishing now still starts the count-in.
     */
    private fun onZhuchanClick(activity: SVGPlaySingActivity, view: View) {

        activity.apply {
            // checkConnected returns true when nothing is connected.
            if (checkConnected()) {
                return
            }

            if (view.tag == null) {
                if (isListening) {
                    ToastUtils.showToast(this, R.string.stop_shiting.str())
                    return
                }

                if (currentPlayBeans == null || currentPlayBeans?.filePath.isNullOrEmpty()) {
                    ToastUtils.showToast(this, R.string.zhuchang_empty.str())
                    return
                }

                view.tag = "1"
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

                dianziqupuHelper?.updateProgressToStart(2)
                startAtYueju(0, 2)
                activity.isFirstDownload = false
                initZhuSing()
            } else {
                closeZhuchan()
            }
        }
    }

    /**
     * Toggles tvYanyin. Turning it off sends a fixed seven-byte message to the piano on a new
     * thread; turning it on only changes the look, and genDeng acts on it later.
     */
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
                ToastUtils.showToast(this, R.string.shiting_nochangmode.str())
                return
            }

            // The use timer is stopped before and started after the switch because
            // startCountUserTime reads the mode from tvMode's tag.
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

    /**
     * On light-strip or AI devices the lit keys are first cleared with stop. In follow mode each
     * lit key is fed through SendAMidi as a key message, which only counts while isStart is on.
     * Otherwise progress moves to the next note.
     */
    private fun onSkipClick(activity: SVGPlaySingActivity, view: View) {

        activity.apply {
//跳过需要处理灯条（没有点出来的灯）
            if (GlobalUtils.isDengTiao || GlobalUtils.isAIPiano || GlobalUtils.isA1DengTiao) {
                myPianoService?.myNetMidiDevice?.sendBytes(stop)
            }
//灌灯
            if (isGenDeng) {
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
                // An index of -1 means past the last note, so progress wraps to the first note.
                if (staffVoiceRect?.index == -1) {
                    currentIndex = 0
                    dianziqupuHelper?.clear()
                    staffVoiceRect = GmnUtils.getInstance().svgStaffRect(currentStaff, 0)
                }
                //刷新歌词
                currentPhraseIndex =
                    PracticeUtil.getPhraseStartIndex(
                        staffVoiceRect?.beatCount!!,
                        singDivideBean!!
                    )
                
                genDeng()
                dianziqupuHelper?.clearProgress()
                staffVoiceRectLast = activity.staffVoiceRect
                dianziqupuHelper?.updataProgress(activity.staffVoiceRect, 0)
            }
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

    /**
     * Returns false so the WebView still scrolls. The 2 s delay after lifting keeps scrolly from
     * moving the page against the user.
     */
    private fun onScrollTouch(activity: SVGPlaySingActivity, v: View, event: MotionEvent): Boolean {

        activity.apply {
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                isScrolling = true
            } else if (event.action == MotionEvent.ACTION_UP) {
                // 松手
                binding.webView.postDelayed({
                    isScrolling = false
                }, 2000)
            }
            v.performClick()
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

    /**
     * Restarts the current choice. Vocal mode stops the metronome and prepares the vocal track
     * again with count-in. Otherwise input is enabled at once, and the selected phrase, or the
     * first one in whole-piece practice, restarts. needUpdataTime lets the next key press set
     * startdowntime again.
     */
    private fun onReplayClick(activity: SVGPlaySingActivity, view: View) {

        // 重来
        activity.apply {
            statistics("工具栏", "重来")
            if (isListening) {
                ToastUtils.showToast(this, getString(R.string.piano_playing_wait))
                return
            }
            needUpdataTime.set(true)
            currentPhraseIndex = 0
            code = 0
            codeDelay = 0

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

    /**
     * Toggles the drum track by volume only, 0 or 1, so the player keeps its position. It is
     * refused while demo listening runs.
     */
    private fun onSingClick(activity: SVGPlaySingActivity, view: View) {

        activity.apply {
            if (checkConnected()) {
                return
            }
            if (activity.tvListenPiano.tag != null) {
                ToastUtils.showToast(this, "请先关闭试听")
                return
            }

            if (view.tag != null) {
                view.tag = null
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

    /**
     * Steps the volume and blocks the button for 1500 ms. The service's prepare flag is cleared at
     * the end of that wait whether or not the activity is finishing.
     */
    private fun onVolumeClick(activity: SVGPlaySingActivity, view: View) {

        activity.apply {
            volumeToolImp!!.stepSettingVolume()
            tvVolume.isClickable = false
            tvVolume.postDelayed({
                if (!isFinishing)
                    tvVolume.isClickable = true
                application.service.isPrepareFinished = false
            }, 1500)
        }
    }

    /**
     * Leaves vocal mode: input is enabled, the count labels are hidden, playback stops and
     * progress moves to phrase 0 on staff 2.
     */
    fun closeZhuchan() {
        tvZhuchan!!.tag = null
        isStart = true
        tvZhuchan!!.setCompoundDrawables(null, drawable3, null, null)
        tvZhuchan!!.setTextColor(
            ContextCompat.getColor(
                BaseApplication.mApplication,
                R.color.gray_3b
            )
        )
        binding.tvCode.visibility = View.GONE
        binding.tvCode1.visibility = View.GONE
        stoplistenPianoGenDeng()
        isRenSing = false
        startAtYueju(0, 2)
    }

    /**
     * Acts only while the skip button is shown; it hides the button and resets the error count and
     * the first-error flag.
     */
    private fun skipDisMiss() {
        if (skipFlag) {
            skipFlag = false
            errorPlayTimes = 0
            binding.btnSkip?.visibility = View.GONE
            isFirstError = false
        }
    }

    /**
     * An empty or null path means there is no drum track. A finished download is prepared at once;
     * otherwise the receiver calls prepare when the broadcast for the drum id reports completion.
     */
    open fun initDrumAudio(drumAudio: DrumAudio) {
        if (drumAudio.filePath.isNullOrEmpty()) {
            return
        }

        mp3File = FileUtils.getMp3File(
            this,
            drumAudio.id,
            drumAudio.filePath?.substring(drumAudio.filePath!!.lastIndexOf("."))
        )
        val fileInfo: FileInfo? =
            dbHolder.getFileInfo(drumAudio.filePath + mp3File?.absolutePath)
        // 46: the file has already been downloaded
        if (fileInfo != null && fileInfo.downloadStatus == DownloadStatus.COMPLETE) {
            prepare()
        } else {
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
            filter.addAction(drumAudio.id)
            registerReceiver(receiver, filter)
        }
    }

    /**
     * Resets the play range to the whole piece and the sung start to 0. A ready track is prepared
     * with count-in; otherwise it is downloaded, and the receiver's later RenSingprepare call
     * decides the count-in.
     */
    open fun initZhuSing() {
        dianziqupuHelper?.apply {
            setStartEndPlay(0, totalBeat * 30)
        }
        startBeat1 = 0
        currentPlayBeans?.filePath?.let { filePath ->
            val fileName = filePath.substring(filePath.lastIndexOf("."))
            Renmp3File = FileUtils.getMp3File(this, currentPlayBeans!!.id, fileName)
            val fileInfo = dbHolder.getFileInfo(filePath + Renmp3File?.absolutePath)

            // 46：已下载完成
            if (fileInfo != null && fileInfo.downloadStatus == DownloadStatus.COMPLETE) {
                RenSingprepare(true)
            } else {
                isRegister = true
                DownloadHelper.getInstance().apply {
                    addTask(filePath, Renmp3File, currentPlayBeans!!.id, "Referer&&https://api.example")
                    submit(this@SVGPlaySingActivity)
                }
                val intentFilter = IntentFilter()
                intentFilter.addAction(currentPlayBeans!!.id)
                registerReceiver(receiver, intentFilter)
            }
        }
    }

    /**
     * Loads the drum file into playerHelp_guji. When it becomes ready while a count-in waits for
     * it, the count-in starts.
     */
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

    /**
     * Loads the count-in sound from the assets. Both prepare callbacks call startDizao, which only
     * proceeds once both players are ready.
     */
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
     * 预备拍：节拍器数两小节预备拍时，从 position 毫秒处循环播放预备拍的声音（dizao.mp3），tvYbp 显示到预备拍结束。
     * 预备拍的声音或鼓点还没准备好时记下 needDizao，准备好时再开始。
     */
    fun startDizao(position: Int) {
        // Without a drum file the drum player does not need to be ready.
        val drumReady = drumAudio?.filePath.isNullOrEmpty() || playerHelp_guji?.isPrepare == true
        if (playerHelp_dizao?.isPrepare != true || !drumReady) {
            needDizao = true
            return
        }
        needDizao = false
        binding.tvYbp.visibility = View.VISIBLE
        playerHelp_dizao?.seekTo(position)
        playerHelp_dizao?.startdizao(false)
    }

    /**
     * 整曲弹完：保存这次练习的结果，像练习计时一样把这段练习时长报给后台，再为下一遍重新计时。
     */
    fun saveXiaojie() {
        stopCountUserTime()
        startCountUserTime()
    }

    /**
     * 在谱表 staff（1 右手，2 左手）上从第一句重新开始练习。
     */
    fun setCurrentStart(staff: Int) {
        dianziqupuHelper?.clear()
        startAtYueju(0, staff)
    }

    /**
     * needJiepai true puts the screen into vocal mode with a count-in. When the track is ready it
     * takes the start from the current phrase, copies the listening file and speed, starts the
     * count-in sound and posts the jiepai event, which onEvent turns into startJiepai. When the
     * track ends, vocal mode is left and the no-argument click callback runs.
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
                    // A negative phrase index reads the first phrase.
                    startBeat1 = singDivideBean!![max(currentPhraseIndex, 0)].startBeat
                    midipath = playBean?.filePath
                    speed = playBean?.speed ?: 90
                    startDizao(0)
                    EventBus.getDefault().post(BusEvent("jiepai", ""))
                }
            }

            override fun playTime(time: Int, total: Int) {}

            override fun noPrepare() {}
        }, false)
    }

    /**
     * Result callback for one decoded piano frame. It returns early once the activity is finishing
     * or the loop has stopped; the rest runs on the UI thread.
     */
    override fun callbackbyDecompositionExercise1(eResults: Array<EResult>, tick: Int, aisRight: Int) {
        var isRight = aisRight
        Log.e("333lll", "算法返回tick:" + tick)
        if (mContext.isDestroyed || mContext.isFinishing || !isThreadLoop) return
        // Lets the next key press refresh startdowntime.
        needUpdataTime.set(true)
        runOnUiThread {
            // sizePlay counts the results judged right; an exception while counting gives 0.
            val sizePlay = try {
                eResults.filter { it.jcType == JCTYPE_RIGHT }.size
            } catch (e: Exception) {
                0
            }
            // In follow mode a right verdict, or two right notes, disables input and advances
            // after a third of the phrase time. With perticktime 1.389 and singlePhraseTick1 1920
            // that is about 889 ms.
            if ((isRight == 1 || sizePlay >= 2) && isGenDeng) {
                isPlayRight = true
                isStart = false
                Log.e(this.javaClass.name, "perticktime:" + perticktime + " singlePhraseTick1" + singlePhraseTick1 + " getmCurrentTick" + dianziqupuHelper!!.getmCurrentTick())
                mHandler.postDelayed({
                }, (perticktime * singlePhraseTick1 * 1.6 / jiepaiCode).toLong())
                mHandler.postDelayed({
                    playRightGenDeng()
                }, (perticktime * singlePhraseTick1 / 3).toLong())
            }
            if (!isGenDeng) {
            }

            // 跟灯模式下，超出当前乐句范围的结果不再处理
            if (isGenDeng && (dianziqupuHelper!!.getmCurrentTick() + singlePhraseTick1 / jiepaiCode < tick)) {
                // Only results up to one unit past the current tick are kept. With
                // singlePhraseTick1 1920 and jiepaiCode 4, a result more than 480 ticks ahead is
                // dropped.
                return@runOnUiThread
            }

            val rects = ArrayList<String>()
            val colors = ArrayList<Int>()
            var blueScore = 2
            var redScore = 2
            var maxLen = 0
            var blueRect = ""
            var redRect = ""

            // The current rectangle now follows the result's tick, at 30 ticks per beat count.
            GmnUtils.getInstance().svgStaffProgressRect(currentStaff, tick / 30).also { staffVoiceRect = it }

            // 当前位置谱面上的音符（低音与高音）
            val rects_neederror = ArrayList<EResult>()
            // Score notes at this position, from both voices, become reference results with tick
            // times; keys of -1 are left out.
            if (staffVoiceRect?.endBeatCountLow != null) {
                if (staffVoiceRect!!.endBeatCountLow.isNotEmpty()) {
                    for (f in 0 until staffVoiceRect!!.endBeatCountLow.size) {
                        val scoreNote = EResult()
                        scoreNote.key = staffVoiceRect!!.midiKeyLow[f]
                        scoreNote.endTime = staffVoiceRect!!.endBeatCountLow[f] * 30
                        scoreNote.startTime = staffVoiceRect!!.beatCount * 30
                        scoreNote.voice = staffVoiceRect!!.voiceNumLow[f]
                        if (scoreNote.key != -1) {
                            rects_neederror.add(scoreNote)
                        }
                    }
                }
            }
            if (staffVoiceRect!!.endBeatCountHigh != null) {
                if (staffVoiceRect!!.endBeatCountHigh.isNotEmpty()) {
                    for (f in 0 until staffVoiceRect!!.endBeatCountHigh.size) {
                        val scoreNote = EResult()
                        scoreNote.key = staffVoiceRect!!.midiKeyHigh[f]
                        scoreNote.endTime = staffVoiceRect!!.endBeatCountHigh[f] * 30
                        scoreNote.startTime = staffVoiceRect!!.beatCount * 30
                        scoreNote.voice = staffVoiceRect!!.voiceNumHigh[f]
                        if (scoreNote.key != -1) {
                            rects_neederror.add(scoreNote)
                        }
                    }
                }
            }

            // Staff-1 results: class value 3 when right, else 2. The score value is the largest
            // jcType + 1, at least 2, and each id takes the form start_staff_end_voice_key.
            eResults.filter { it.staff == 1 }.forEach {
                val type = if (it.jcType == JCTYPE_RIGHT) {
                    3
                } else {
                    2
                }
                val lastTime = it.startTime / 30
                val startTime = PracticeUtil.getMusicScoreBeatCount(lastTime)
                // A note keeps its played length: the end is the mapped start plus the played
                // duration in beat counts.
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
            // Other staffs are drawn with staff 0 shown as 2. When score notes exist, a result
            // borrows the end and voice of the first score note with the same key: for a score
            // note ending at beat 40 and a press at beat 32 mapped to 32, the end becomes 40.
            val newResults_neederror = eResults.filter { it.staff == 2 || it.staff == 3 || it.staff == 0 }
            newResults_neederror.forEach {
                val type = if (it.jcType == JCTYPE_RIGHT) {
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
                    val result1 = if (sameKey.isEmpty()) it else sameKey[0]
                    val needEndTime = result1.endTime / 30 - it.startTime / 30 + startTime
                    rects.add(
                            "${startTime}_${if (it.staff == 0) 2 else it.staff}_" +
                                    "${needEndTime}_${result1.voice}_${it.key}")
                }

                colors.add(type)
            }
            if (blueRect.isNotEmpty()) {
                JsUtils.setElementValue(binding.webView, blueRect, blueScore, JsUtils.BY_CLASSNAME)
            }
            if (redRect.isNotEmpty()) {
                JsUtils.setElementValue(binding.webView, redRect, redScore, JsUtils.BY_CLASSNAME)
            }
            for ((i, v) in rects.withIndex()) {
                JsUtils.setElementValue(binding.webView, v, colors[i], JsUtils.BY_CLASSNAME)
            }

            // Stored for playRight's repeat handling.
            lastsumBeat = tick / 30 + maxLen
            // Without a right verdict, a lianYin position still counts as right, and so do two
            // right notes in follow mode. Otherwise the first error may show the skip button and
            // the third calls playError.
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

                if (errorPlayTimes == 1) {
                    if (isFirstError) {
                        binding.btnSkip?.visibility = View.VISIBLE;
                        skipFlag = true;
                    }
                }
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

    /**
     * Moves follow mode past a phrase sung right. While accompaniment plays, the pending stop
     * message is removed, currentPhraseIndex advances, the new start beat and phrase length come
     * from the phrase just finished, and the new phrase's keys are lit. Otherwise the length comes
     * from the phrase at the current beat and listenPianoGenDeng plays the accompaniment.
     */
    fun playRightGenDeng() {
        myPianoService?.getMyNetMidiDevice()?.sendBytes(stop)

        errorPlayTimes = 0;

        isFirstError = false;

        delayTimetoKuang = 700

        if(isListening){
            mHandler.removeMessages(STOPPLAY_HANDMSG)

            currentPhraseIndex ++

            var isLastPhrase =  (currentPhraseIndex >=singDivideBean!!.size-1)

            // With 5 phrases, moving to index 4 counts as the last one, and startBeat1 becomes the
            // end of the phrase before it.
            if(isLastPhrase){
                startBeat1 = singDivideBean!![currentPhraseIndex-1].endBeat;
            }else{
                singlePhraseTick1 = (singDivideBean!![currentPhraseIndex-1].endBeat - startBeat1)*30
                singlePhraseTick = (singDivideBean!![currentPhraseIndex-1].endBeat - startBeat1)*30
                startBeat1 = singDivideBean!![currentPhraseIndex].startBeat;
            }

            currentIndex = GmnUtils.getInstance().yueJuStartIndex(
                startBeat1,
                if (isLastPhrase) totalBeat else singDivideBean!![currentPhraseIndex].endBeat,
                currentStaff
            )

            genDeng()

            lastPhraseStart = System.currentTimeMillis()
        }else {
            var phraseIndex = PracticeUtil.getPhraseStartIndex(
                staffVoiceRect?.beatCount!!,
                singDivideBean!!
            );

            singlePhraseTick1 = (singDivideBean!![phraseIndex].endBeat -singDivideBean!![phraseIndex].startBeat)*30

            dianziqupuHelper?.updataProgress(staffVoiceRect, 0)

            mHandler.removeMessages(STOPPLAY_HANDMSG)

            listenPianoGenDeng()

        }
    }

    /**
     * Runs on the third wrong result and resets the count. With the wrong-key setting off it stops
     * there. Otherwise it shows the hint animation and sound for code 2006, and after that sound's
     * length sends the keys of the current note to the device.
     */
    protected open fun playError() {

        isFirstError = true;

        errorPlayTimes = 0;

        if (!AISettingsFragment.getSetting(
                AISettingsFragment.Companion.ModelType.PLAYSING.ordinal,
                AISettingsFragment.Companion.SettingItem.WRONGKEYTIP
            )
        ) {
            return;
        }

        showAnim(2006);

        if (msoundhelper != null) {
            msoundhelper?.play(2006);
        }

        // drop a still pending hint from an earlier wrong key
        if (runnable != null) {
            mHandler.removeCallbacks(runnable!!)
        }

        val errorRunnable: Runnable = object : Runnable {
            override fun run() {
                if (mContext.isDestroyed || mContext.isFinishing) {
                    return;
                }

                if (isThreadLoop) {
                    var notes = GmnUtils.getInstance()
                        .demonstrationOrderArrayStaff(currentStaff, currentIndex);
                    val totalTick = GmnUtils.getInstance()
                        .getIndexInStaffTick(currentStaff, currentIndex);
                    var svsSubscript =
                        GmnUtils.getInstance().svgStaffProgressRect(currentStaff, (totalTick / 30));

                    val midiKeysetList = ArrayList<notemidiinfo>()
                    if (svsSubscript.endBeatCountLow != null && svsSubscript.endBeatCountLow.isNotEmpty()) {
                        val noteCount = svsSubscript.endBeatCountLow.size
                        if (noteCount > 0) {
                            var indexStaff = 0
                            // Post-increment walks indexStaff-1 from 0 to noteCount-1; midiKeyLow is
                            // indexed by the size of endBeatCountLow, so both arrays must be at
                            // least that long.
                            while (indexStaff++ < noteCount) {
                                val note = notemidiinfo()
                                note.key = svsSubscript.midiKeyLow[indexStaff - 1]
                                if (note.key != -1) {
                                    midiKeysetList.add(note)
                                }
                            }
                        }
                    }
                    if (svsSubscript.endBeatCountHigh != null && svsSubscript.endBeatCountHigh.isNotEmpty()) {
                        val noteCount = svsSubscript.endBeatCountHigh.size
                        if (noteCount > 0) {
                            var indexStaff = 0
                            while (indexStaff++ < noteCount) {
                                val note = notemidiinfo()
                                note.key = svsSubscript.midiKeyHigh[indexStaff - 1]
                                if (note.key != -1) {
                                    midiKeysetList.add(note)
                                }
                            }
                        }
                     }

                    // Score notes are used when found and isplay is false, else the demonstration
                    // notes. Notes with matchindex 2, repeated keys and keys of other staffs are
                    // skipped; staff 3 counts as staff 2.
                    val midiKeyList = ArrayList<Int>()
                    var currentNote =
                        if (midiKeysetList.isNotEmpty() && !isplay) midiKeysetList.toTypedArray() else notes

                    for (note in currentNote) {
                        if (note.matchindex != 2 && midiKeyList.contains(note.key)
                                .not() && (note.staff == 0 || note.staff == currentStaff || (note.staff == 3 && currentStaff == 2) || currentStaff == 0)
                        ) {
                            val bs = byteArrayOf(
                                147.toByte(),
                                note.key.toByte(),
                                30.toByte(),
                                0.toByte(),
                                0.toByte(),
                                0.toByte(),
                                0.toByte()
                            )

                            midiKeyList.add(note.key)

                            tempDownBytes = if (tempDownBytes == null) {
                                bs
                            } else {
                                PracticeUtil.byteMerger(tempDownBytes, bs)
                            }
                        }
                    }

                    errorPlayTimes = 0;

                    // Nothing is sent while listening. The keys go out as one merged array after
                    // stop. On AI pianos or A1 light strips the synth also plays them, and on
                    // other pianos stop is sent again 1000 ms later.
                    if (tempDownBytes != null && !isListening) {
                        myPianoService?.getMyNetMidiDevice()?.sendBytes(stop);
                        myPianoService?.getMyNetMidiDevice()?.sendBytes(tempDownBytes);

                        if (GlobalUtils.isAIPiano || GlobalUtils.isA1DengTiao) {
                            Thread {
                                fluid?.playRight(midiKeyList.toIntArray())
                            }.start()
                        }
                        tempDownBytes = null;

                        if (!GlobalUtils.isDengTiao && !GlobalUtils.isAIPiano && !GlobalUtils.isA1DengTiao) {
                            mHandler.postDelayed({
                                if (isListening) {
                                    return@postDelayed;
                                }
                                myPianoService?.getMyNetMidiDevice()?.sendBytes(stop)
                            }, 1000)
                        }
                    }

                }
            };
        }

        runnable = errorRunnable

        mHandler.postDelayed(errorRunnable, PracticeUtil.getAudioFileVoiceTime(2006));
    }

    /**
     * Prepares, and with needPlay plays, the listening MIDI. Follow accompaniment uses a separate
     * file built with the sung phrase list; demo listening and the other mode use the plain one. A
     * missing file is downloaded, given play parameters and saved, and prepareMidi runs once
     * SaveMidiUtil reports it.
     */
    protected fun shiTing(playBean: MusicMp3ListBean?, needPlay: Boolean) {
        if (!onBaseClicked()) {
            return
        }

        // delayType 1 with isOtherBluA2DP runs shiTingDizao on the IO dispatcher; otherwise a
        // playing count-in is paused there.
        delayType = Hawk.get("delayType", 0)

        if (delayType == 1 && GlobalUtils.isOtherBluA2DP) {
            lifecycle.coroutineScope.launch {
                withContext(Dispatchers.IO) {
                    this@SVGPlaySingActivity.shiTingDizao()
                }
            }
        } else if (playerHelp_dizao?.isPlaying == true) {
            lifecycle.coroutineScope.launch {
                withContext(Dispatchers.IO) {
                    this@SVGPlaySingActivity.shiTingPause()
                }
            }
        }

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
            SaveMidiUtil.setCallBack(object : SaveMidiUtil.onDownComplete {
                override fun onSuccess(urlMidi: String) {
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
                            SaveMidiUtil.midisoundparams = it.resultData
                            // With jiepaiCode 4 and jiepaiName 4 this is 480, and half of it, 240,
                            // goes to saveMidi.
                            val currtuenumber: Int = jiepaiCode * 480 / jiepaiName
                            var singbeanlist: MutableList<SingDivideBean>? = null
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
                            // On failure no file is saved and prepareMidi is never reached, so a
                            // listen that was to play is stopped with a message.
                            Log.e("MIDIPlayParams", "getParams failed")
                            if (needPlay) runOnUiThread {
                                ToastUtils.showToast(mContext, getString(R.string.loading_error))
                                Estop()
                            }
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
        if (!FluidUtil.getInstance().isLoadSuccess) return
        fluidplayer.close()
        fluidplayer.setDataSource(urlMidi)

    }

    /**
     * Clears the save callback so it fires once. A path not ending in mid or midi, or any path
     * while fluidsynth is off, goes to MediaPlayer; the rest goes to the synth player.
     */
    fun prepareMidi(urlMidi: String?, needPlay: Boolean) {
        SaveMidiUtil.setCallBack(null)
        isByfluid = false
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
                    // The tick range is mapped to ms by proportion: a 120000 ms file of 7680 ticks
                    // started at tick 1920 seeks to 30000 ms.
                    val startTime = startTick * countTime / wholeTick
                    pauseTime = countTime * endTick / wholeTick
                    playerHelp1?.seekTo(startTime)
                }

                override fun noPrepare() {}
                override fun playTime(time: Int, total: Int) {
                    // Pauses once the reported time reaches pauseTime; 0 never pauses.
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
            // Without startdowntime the accompaniment starts at once. A negative delay also runs
            // at once, since Handler treats it as zero.
            val delay = if (startdowntime == 0L) 0L else getDelayOnePaiforMidi().toLong()
            Log.e(
                "LTZMeidaPlay",
                "MIDI 自动伴奏延迟触发时间:" + delay + " 默认开启延迟模式:" + needPlay + " fluid counttime:" + fluidplayer.totalTime + " tempBMP:" + fluidplayer.tempoInBPM
            )
            if (needPlay) {
                mHandler.postDelayed({
                    if (binding.tvSing.tag == null) {
                        playerHelp_guji?.setVol(0f)
                    }
                    isListening = true
                    // The synth offset uses the same 6 - diaoIndex as the score transposition.
                    fluidplayer.setOffset(6-diaoIndex)
                    fluidplayer.start()
                    Log.e("LTZMeidaPlay","素材：speed:$speed")
                    Log.e("LTZMeidaPlay", "Midi 发声，直接开炫")
                }, delay)
            }
        }
    }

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

    /**
     * Toggles listening. Follow accompaniment in progress is stopped and replaced by demo
     * listening; demo listening in progress is stopped. A new listen saves currentIndex, rewinds
     * to the phrase, picks the file, enables repeat and sets the range to the whole piece or the
     * phrase, beats times 30. startdowntime is zeroed so it starts without delay.
     */
    protected open fun listenPiano() {
        if (checkConnected()){
            return
        }
        if (isRenSing) {
            ToastUtils.showToast(this, R.string.stop_zhuchang.str())
            return
        }
        if (binding.tvSing.tag != null) {
            binding.tvSing.tag = null
            binding.tvSing.setCompoundDrawables(null, drawable1, null, null)
            binding.tvSing.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.mApplication, R.color.gray_3b
                )
            )
        }
        statistics("工具栏", "听钢琴弹")

        // jiepaicode stays 0 until the score has loaded.
        if (dianziqupuHelper == null || dianziqupuHelper!!.jiepaicode == 0) {
            return
        }
        mHandler.removeCallbacksAndMessages(null)
        if (isFreePractice) {
            dianziqupuHelper?.updateProgressToStart(0)
        } else {
            dianziqupuHelper?.updateProgressToStart(0, currentIndex)
        }
        if (isListening) {
            if (tvListenPiano?.tag == null) {
                stoplistenPianoGenDeng()
                listenPiano()
            } else {
                stopListenPiano(true)
            }
            return
        }
        listeningIndex = currentIndex
        tvListenPiano?.setCompoundDrawables(null, drawable6, null, null)
        tvListenPiano?.setTextColor(resources.getColor(R.color.yello_f7))
        startAtYueju(currentYuejuIndex, currentStaff)
        setPlayBean()
        if (playBean == null) {
            tvListenPiano?.setCompoundDrawables(
                null, drawable5, null, null)
            tvListenPiano?.setTextColor(resources.getColor(R.color.gray_3b))
            ToastUtils.showToast(this, getString(R.string.not_support_listen_piano1))
            return
        }
        isListening = true
        hasListening = true
        tvListenPiano?.tag = "1"
        isStart = false

        if (myPianoService != null) {
            myPianoService?.sendDatatoPiano(stop)
            myPianoService?.setPrepareFinished(true)
        }

        dianziqupuHelper?.setRepeatMode(true)
        //更新播放整段
        if (isFreePractice) {
            MidiPlayer.setClickMidiTick(0)
            myPianoService?.setClickMidiTick(0)
            myPianoService?.playMidiStop()
            dianziqupuHelper?.setStartEndPlay(0,GmnUtils.getInstance().allMeterTotalTick())
        } else {
            dianziqupuHelper?.setStartEndPlay(
                PracticeUtil.getYuejuStartBeats(currentYuejuIndex) * 30,
                PracticeUtil.getYuejuEndBeats(currentYuejuIndex) * 30
            )
        }
        startdowntime = 0
        setHand(playBean)
    }

    /**
     * Plays the accompaniment between sung phrases in follow mode. After the last phrase it plays
     * from the next cursor tick to the end. Otherwise it advances currentPhraseIndex, moves
     * startBeat1 and currentIndex to the next phrase, skipping once a phrase with no notes on the
     * staff, and plays from the note after the last lit one.
     */
    protected fun listenPianoGenDeng() {
        binding.tvCode1.visibility = View.GONE
        needyubeipai = false
        if (currentPhraseIndex + 1 >= singDivideBean!!.size) {
            if (isGenDeng && !lastid.isNullOrEmpty()) {
                JsUtils.geciHightLight(binding.webView, "", lastid)
                lastid = ""
            }
            lastIndex = currentIndex
            var indexInStaffTick =
                GmnUtils.getInstance().getIndexInStaffTick(currentStaff, lastIndex + 1)
            startBeat1 = singDivideBean!![singDivideBean!!.size-1].endBeat
            // Tick 0 means there is no next index. The cursor goes to the last phrase's first
            // note, failing that to one beat after its start, 1920 / jiepaiName ticks, which is
            // 480 with jiepaiName 4.
            if (indexInStaffTick == 0) {
                //跳到当前小节的开头跑
                currentIndex = GmnUtils.getInstance()
                    .yueJuStartIndex(singDivideBean!![singDivideBean!!.size-1].startBeat,
                        singDivideBean!![singDivideBean!!.size-1].endBeat,
                        0
                    )
                indexInStaffTick =
                    GmnUtils.getInstance().getIndexInStaffTick(currentStaff, lastIndex + 1)
                if (indexInStaffTick == 0) {
                    // 一拍的tick数
                    indexInStaffTick =
                        singDivideBean!![singDivideBean!!.size-1].startBeat * 30 + 1920 / jiepaiName
                }
            }
            nextdelaytick =
                indexInStaffTick - singDivideBean!![singDivideBean!!.size-1].startBeat * 30
            Log.e(
                "LTZMeidaPlay",
                "下个光标位置:" + indexInStaffTick + " 当前光标位置:" + singDivideBean!![max(currentPhraseIndex - 1, 0)].startBeat * 30 + " 下一个光标插值:" + nextdelaytick
            )
            dianziqupuHelper?.setStartEndPlay(
                indexInStaffTick,
                totalBeat * 30
            )

            currentPhraseIndex++
            setHand(playBean)
            isStart = false
        } else if (dianziqupuHelper != null && dianziqupuHelper!!.jiepaicode != 0) {
            //跑完一个切分句;
            lastIndex = currentIndex
            //更新当前的切分句下标
            currentPhraseIndex++

            lastPhraseStart = System.currentTimeMillis()
            Log.e("333lll", "setlastPhraseStart!")
            singlePhraseTick =
                (singDivideBean!![currentPhraseIndex - 1].endBeat - startBeat1) * 30

            //初始进度条位置
            val isLastLine = currentPhraseIndex >= singDivideBean!!.size
            // Past the last phrase startBeat1 becomes totalBeat and currentIndex -1, which genDeng
            // treats as nothing to light.
            startBeat1 = if (isLastLine) totalBeat else singDivideBean!![currentPhraseIndex].startBeat
            //初始进度条index
            currentIndex = if (isLastLine) -1 else GmnUtils.getInstance()
                .yueJuStartIndex(
                    startBeat1,
                    singDivideBean!![currentPhraseIndex].endBeat,
                    currentStaff
                )

            if (currentIndex == -1 && !isLastLine) {
                currentPhraseIndex++
                val isLastl2 = currentPhraseIndex >= singDivideBean!!.size
                startBeat1 = if (isLastl2) totalBeat else singDivideBean!![currentPhraseIndex].startBeat
                //初始进度条index
                currentIndex = if (isLastl2) -1 else GmnUtils.getInstance()
                    .yueJuStartIndex(
                        startBeat1,
                        singDivideBean!![currentPhraseIndex].endBeat,
                        currentStaff
                    )
            }

            if (playBean == null) {
                return
            }
            isListening = true

            if (myPianoService != null) {
                myPianoService?.setPrepareFinished(true)
            }
            genDeng()
            //更新播放整段
            dianziqupuHelper?.setRepeatMode(true)
            dianziqupuHelper?.setStartEndPlay(
                GmnUtils.getInstance().getIndexInStaffTick(currentStaff, lastIndex + 1),
                totalBeat * 30
            )

            val indexInStaffTick1 =
                GmnUtils.getInstance().getIndexInStaffTick(currentStaff, lastIndex + 1)
            nextdelaytick =
                indexInStaffTick1 - singDivideBean!![currentPhraseIndex - 1].startBeat * 30
            Log.e(
                "LTZMeidaPlay",
                "下个光标位置:" + GmnUtils.getInstance().getIndexInStaffTick(
                    currentStaff,
                    lastIndex + 1
                ) + " 当前光标位置:" + singDivideBean!![currentPhraseIndex - 1].startBeat * 30 + " 下一个光标插值:" + nextdelaytick
            )

            setHand(playBean)
        }
    }

    /**
     * Staff 0 prefers the hand 2 file, then hand 1, then hand 0; staff 2 prefers hand 0, then hand
     * 2; any other staff hand 1, then hand 2. The chosen file is tagged 2, 0 or 1. With no file,
     * perticktime uses speed 90.
     */
    private fun setPlayBean() {
        playBean = null
        when (currentStaff) {
            0 -> {
                if (playBeans != null) {
                    playBean = playBeans
                    playBean?.setHand(2)
                } else if (playBeanr != null) {
                    playBean = playBeanr
                    playBean?.setHand(2)
                } else if (playBeanl != null) {
                    playBean = playBeanl
                    playBean?.setHand(2)
                }

            }
            2 -> if (playBeanl != null) {
                playBean = playBeanl
                playBean?.setHand(0)
            } else if (playBeans != null) {
                playBean = playBeans
                playBean?.setHand(0)
            }
            else -> if (playBeanr != null) {
                playBean = playBeanr
                playBean?.setHand(1)
            } else if (playBeans != null) {
                playBean = playBeans
                playBean?.setHand(1)
            }
        }
        perticktime = 60000.0 / (if (playBean == null) 90 else playBean!!.speed) / 480
        singlePhraseTick = jiepaiCode * 1920 / jiepaiName
        singlePhraseTick1 = jiepaiCode * 1920 / jiepaiName
    }

    /**
     * Ends demo listening: resets the button, restores the saved index (0 if past the end),
     * redraws progress, enables input and stops playback. With isShowgdlt the keys are relit after
     * 500 ms.
     */
    private fun stopListenPiano(isShowgdlt: Boolean) {
        if (isListening) {
            if (GlobalUtils.isAIPiano || GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao) {
                mp3Pause();
            }
            tvListenPiano?.setCompoundDrawables(null, drawable5, null, null)
            tvListenPiano?.setTextColor(resources.getColor(R.color.gray_3b))
            isListening = false
            tvListenPiano?.tag = null
            currentIndex = listeningIndex
            var endIndex = GmnUtils.getInstance().getEndIndex(currentStaff)
            if (currentIndex > endIndex) {
                currentIndex = 0
            }
            if (isShowgdlt) {
                mHandler.postDelayed(Runnable { genDeng() }, 500)
            }
            dianziqupuHelper?.clearProgress()
            staffVoiceRect = PracticeUtil.getStaffVoiceRect(currentIndex, currentStaff)
            staffVoiceRectLast = staffVoiceRect
            var intValue = staffVoiceRect?.beatCount!!
            currentPhraseIndex = PracticeUtil.getPhraseStartIndex(intValue, singDivideBean!!)
            dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
            isStart = true
            MidiPlayer.setClickMidiTick(0)
            myPianoService?.setClickMidiTick(0)
            myPianoService?.playMidiStop()
            GmnUtils.getInstance().pauseJPQ()
        }
    }

    /**
     * The hand menu is built anew each time, so no radio is checked at first; both hands is the
     * default, and in whole-piece practice the current staff's option is checked. Each choice
     * switches to whole-piece practice from phrase 0.
     */
    private fun showHandPop() {
        val popUtils = PopUtils(mContext, R.layout.item_hand_pop1)
        popUtils.rootView.setOnClickListener { popUtils.dismiss() }
        val tvHandl = popUtils.getView(R.id.tv_handl) as RadioButton
        val tvHandr = popUtils.getView(R.id.tv_handr) as RadioButton
        val tvHands = popUtils.getView(R.id.tv_hands) as RadioButton
        if (!tvHandr.isChecked && !tvHandl.isChecked && !tvHands.isChecked) {
            tvHands.isChecked = true
        }
        //是否是自由练习
        if (isFreePractice) {
            when (currentStaff) {
                0 -> tvHands.isChecked = true
                1 -> tvHandr.isChecked = true
                2 -> tvHandl.isChecked = true
                else -> tvHands.isChecked = true
            }
        }
        tvHandl.setOnClickListener {
            isFreePractice = true
            startAtYueju(0, 2)
            popUtils.dismiss()
        }
        tvHandr.setOnClickListener {
            isFreePractice = true
            startAtYueju(0, 1)
            popUtils.dismiss()
        }
        tvHands.setOnClickListener {
            isFreePractice = true
            startAtYueju(0, 0)
            popUtils.dismiss()
        }
        popUtils.showAsDropDown(
            getBinding().tvPractice,
            -mContext.resources.getDimensionPixelOffset(R.dimen.size85),
            mContext.resources.getDimensionPixelOffset(R.dimen.size15)
        )
    }

    /**
     * Removes all shades, then parks a start and an end marker at -20, -20 with zero size on every
     * page from 1 to pageSize.
     */
    private fun clearABShade() {
        var pageSize = dianziqupuHelper?.pageSize
        JsUtils.clearABShades(getBinding().webView);
        if (pageSize!! > 0) {
            for (index in 1..pageSize) {
                JsUtils.setABShadeStart(getBinding().webView, -20, -20, 0, 0, index);
                JsUtils.setABShadeEnd(getBinding().webView, -20, -20, 0, 0, index);
            }
        }
    }

    fun getLastBeat(): Int {
        return lastBeat
    }

    fun setLastBeat(value: Int) {
        lastBeat = value
    }

    fun getLastsumBeat(): Int {
        return lastsumBeat
    }

    fun setLastsumBeat(value: Int) {
        lastsumBeat = value
    }

    /**
     * 弹对后前进到下一个音符。
     */
    protected open fun playRight() {
        currentIndex = currentIndex + 1
        // Past the staff's last note the practice ends.
        if (currentIndex >= GmnUtils.getInstance().midiCount(currentStaff)) {
            myPianoService?.myNetMidiDevice?.sendBytes(stop)
            practiceFinish()
            return
        }
        staffVoiceRect = PracticeUtil.getStaffVoiceRect(currentIndex, currentStaff)
        var intValue = staffVoiceRect?.beatCount!!
        currentPhraseIndex = PracticeUtil.getPhraseStartIndex(intValue, singDivideBean!!)
        // A beat lower than the previous one means a repeat jump. Markings are drawn from
        // lastsumBeat over the distance between the two mapped beats; going from beat 64 back to
        // 16 spans the mapped 64 minus the mapped 16.
        if (lastBeat > 0 && (staffVoiceRect?.beatCount ?: 0) >= 0 && (staffVoiceRect?.beatCount
                ?: 0) < lastBeat
        ) {
            val currenttick = (staffVoiceRect?.beatCount ?: 0)
            Log.e("PracticeUtil", "lastBeat:$lastBeat nextcurrenttick:$currenttick")
            val nextcurrenttick =
                lastsumBeat + (PracticeUtil.getMusicScoreBeatCount1(lastBeat) - PracticeUtil.getMusicScoreBeatCount1(
                    currenttick
                ))

            val startHexBeats = lastsumBeat
            val endHexBeats = nextcurrenttick

            PracticeUtil.getFanfuBeatLists(
                startHexBeats,
                endHexBeats,
                currentStaff,
                dianziqupuHelper!!,
                getBinding().webView
            )
        }
        Log.e("PracticeUtil", "lastBeat:$lastBeat nextcurrenttick:${staffVoiceRect!!.beatCount} index:$currentIndex")
        lastBeat = (staffVoiceRect?.beatCount ?: 0)
        //连音小节不处理
        if (staffVoiceRect?.lianYin == 1) {
            // A lianYin position is passed over by advancing again at once through recursion.
            dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
            dianziqupuHelper?.getFuGanRect(staffVoiceRectLast, currentStaff)
            staffVoiceRectLast = staffVoiceRect
            playRight()
            return
        }
        //当前练的是否已最后一左右手
        var isLastHand: Boolean = (staffVoiceRect?.relStaff == -1);
        errorPlayTimes = 0
        isFirstError = false
        if (isLastHand) {
            myPianoService?.myNetMidiDevice?.sendBytes(stop)
            practiceFinish()
        } else {
            // Reaching nextIndex, the first note of the next phrase in phrase practice, moves
            // practice to that phrase without clearing the score.
            if (currentIndex >= nextIndex && nextIndex != -1) {
                currentYuejuIndex = currentYuejuIndex + 1
                dianziqupuHelper?.getFuGanRect(staffVoiceRectLast, currentStaff)
                startAtYueju(currentYuejuIndex, currentStaff, true, false)
            }
            dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
            dianziqupuHelper?.getFuGanRect(staffVoiceRectLast, currentStaff)
            staffVoiceRectLast = staffVoiceRect
        }
        //发送灯条指令

        genDeng()
    }

    /**
     * Draws the final progress, shows the completion dialog with the staff's title and button, and
     * plays the finish voice.
     */
    private fun practiceFinish() {
        dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
        dianziqupuHelper?.getFuGanRect(staffVoiceRectLast, currentStaff)
        dianziqupuHelper?.updataProgress(staffVoiceRect, 0)

        showDialog(
            "${mContext?.getString(R.string.zhengqu_practice)}${
                PracticeUtil.getStrFromStaff2(this, currentStaff)
            }${mContext?.getString(R.string.completed)}",
            if (isplay) PracticeUtil.getStrFromStaff3(this, currentStaff) else PracticeUtil.getStrFromStaff4(this, currentStaff)
        )
        finishVoince()
    }

    /**
     * Shows the hint animation for time ms, then hides it and stops the GIF.
     */
    private fun showAnim(time: Long) {
        PracticeUtil.showVisableAnim(true, getBinding().ivKaka)
        getBinding().ivKaka?.setImageResource(R.drawable.kakatip)
        mHandler.postDelayed({
            PracticeUtil.showVisableAnim(false, getBinding().ivKaka)
            stopAnim()
        }, time)
    }

    /**
     * Uses the length of the sound for code as the duration.
     */
    private fun showAnim(code: Int) {
        showAnim(PracticeUtil.getAudioFileVoiceTime(code))
    }

    /**
     * Does nothing when the image is not a GIF.
     */
    private fun stopAnim() {
        try {
            (getBinding().ivKaka?.drawable as GifDrawable).stop()
        } catch (e: Exception) {
        }
    }

    fun getLastKeys(): ArrayList<Int>? {
        return lastKeys
    }

    fun setLastKeys(value: ArrayList<Int>?) {
        lastKeys = value
    }

    fun getNeedSendYanyin(): Boolean {
        return needSendYanyin
    }

    fun setNeedSendYanyin(value: Boolean) {
        needSendYanyin = value
    }

    fun getKeys(): ArrayList<Int> {
        return keys
    }

    fun getNextkeysmaxdur(): Int {
        return nextkeysmaxdur
    }

    fun setNextkeysmaxdur(value: Int) {
        nextkeysmaxdur = value
    }

    fun getIsdianxuan(): Boolean {
        return isdianxuan
    }

    fun setIsdianxuan(value: Boolean) {
        isdianxuan = value
    }

    /**
     * 跟灯操作
     */
    fun genDeng() {
        // Skipped on classical pianos and when currentIndex is -1; the else branch then clears the
        // lyric highlight in follow mode.
        if (!GlobalUtils.isClassicalPiano && currentIndex != -1) {//跟灯操作
            if (myPianoService != null) {
                if (myPianoService!!.myNetMidiDevice != null) {
                    myPianoService!!.myNetMidiDevice.sendBytes(
                        stop
                    )
                }
            }
            var notemidiinfors =
                GmnUtils.getInstance().demonstrationOrderArrayStaff(currentStaff, currentIndex)
            var index = GmnUtils.getInstance().getIndexInStaffTick(currentStaff, currentIndex)
            // isdianxuan from startAtYueju makes the helper jump to this note's tick once.
            if (isdianxuan) {
                isdianxuan = false
                dianziqupuHelper!!.setCurrenttick(index)
            }
            val rect = GmnUtils.getInstance().svgStaffProgressRect(currentStaff, index / 30)
            val midiinfos = ArrayList<notemidiinfo>()
            if (rect.endBeatCountLow != null && rect.endBeatCountLow.isNotEmpty()) {
                val length = rect.endBeatCountLow.size
                if (length > 0) {
                    for (j in 0 until length) {
                        val notemidiinfo = notemidiinfo()
                        notemidiinfo.key = rect.midiKeyLow[j]
                        if (notemidiinfo.key != -1) {
                            midiinfos.add(notemidiinfo)
                        }
                    }
                }
            }
            if (rect.endBeatCountHigh != null && rect.endBeatCountHigh.isNotEmpty()) {
                val length = rect.endBeatCountHigh.size
                if (length > 0) {
                    for (j in 0 until length) {
                        val notemidiinfo = notemidiinfo()
                        notemidiinfo.key = rect.midiKeyHigh[j]
                        if (notemidiinfo.key != -1) {
                            midiinfos.add(notemidiinfo)
                        }
                    }
                }
            }
            // nextkeysmaxdur becomes the shortest duration among the matching notes, capped at
            // 1920. keys is empty at this point, so every matching note counts. The progress
            // callback uses it as the window after a phrase start.
            keys.clear()
            nextkeysmaxdur = 1920
            for (notemidiinfor in notemidiinfors) {
                if (notemidiinfor.matchindex != 2 && !keys.contains(notemidiinfor.key)
                    && (notemidiinfor.staff == currentStaff || currentStaff == 0 || notemidiinfor.staff == 0 || (notemidiinfor.staff == 3 && currentStaff == 2))
                ) {
                    if (notemidiinfor.dur < nextkeysmaxdur) {
                        nextkeysmaxdur = notemidiinfor.dur.toInt()
                    }
                }
            }
            // Score notes replace the demonstration notes unless isplay, as in playError.
            if (!midiinfos.isEmpty() && !isplay) {
                notemidiinfors = midiinfos.toTypedArray()
            }
            for (notemidiinfor in notemidiinfors) {
                if (notemidiinfor.matchindex != 2 && !keys.contains(notemidiinfor.key)
                    && (notemidiinfor.staff == currentStaff || currentStaff == 0 || notemidiinfor.staff == 0 || (notemidiinfor.staff == 3 && currentStaff == 2))
                ) {
                    // One seven-byte message per key, merged into tempDownBytes and sent at once.
                    val bytes: ByteArray = byteArrayOf(
                        -112, notemidiinfor.key.toByte(), 30, 0, 0, 0, 0
                    )
                    keys.add(notemidiinfor.key)
                    if (tempDownBytes == null) {
                        tempDownBytes = bytes
                    } else {
                        tempDownBytes = PracticeUtil.byteMerger(tempDownBytes, bytes)
                    }
                }
            }
            // With tvYanyin on and staff 2, a change in the lit keys arms needSendYanyin.
            if (binding.tvYanyin.tag != null && currentStaff == 2 && lastKeys != null) {
                if (!lastKeys!!.containsAll(keys)) {
                    lastKeys = keys
                    needSendYanyin = true
                }
            }
            if (myPianoService != null) {
                if (myPianoService!!.myNetMidiDevice != null) {
                    myPianoService!!.myNetMidiDevice.sendBytes(
                        tempDownBytes
                    )
                }
            }

            if (isGenDeng) {
                // The lyric id comes from the staff-1 note at the same beat: beat_1_end when its
                // key is -1, else beat_1_end_1_key. A new id is highlighted after delayTimetoKuang
                // ms, and the previous one is cleared then.
                val vocalRect = GmnUtils.getInstance().svgStaffProgressRect(1, index / 30)
                if (vocalRect?.midiKeyHigh != null && vocalRect.midiKeyHigh.isNotEmpty()) {
                    try {
                        var vid = ""
                        val tick = vocalRect.midiKeyHigh[0]
                        val endCount = vocalRect.endBeatCountHigh[0]

                        val geciIndex = index / 30
                        vid = if (tick == -1) {
                            "$geciIndex" + "_1_" + endCount
                        } else {
                            geciIndex.toString() + "_1_" + endCount + "_1_" + vocalRect.midiKeyHigh[0]
                        }
                        if (vid != lastid) {
                            geciHightLightRunnable = Runnable {
                                JsUtils.geciHightLight(binding.webView, vid, lastid)
                                lastid = vid
                            }
                            binding.webView.postDelayed(
                                geciHightLightRunnable,
                                delayTimetoKuang.toLong()
                            )
                            delayTimetoKuang = 0
                        }
                    } catch (e: Exception) {

                    }
                }
            }

            // tempDownBytes is shared with playError, so it is emptied after each send.
            tempDownBytes = null
        } else {
            if (isGenDeng && !TextUtils.isEmpty(lastid)) {
                JsUtils.geciHightLight(binding.webView, "", lastid)
                lastid = ""
            }
        }
    }

    /**
     *  从指定乐句开始
     */
    protected open fun startAtYueju(yueju: Int, staff: Int) {
        startAtYueju(yueju, staff, true, true)
    }

    /**
     *  从指定乐句开始
     */
    protected open fun startAtYueju(yueju: Int, staff: Int, showGenDeng: Boolean, needClear: Boolean) {
        // Moves practice to a phrase. It clamps yueju into 0..yuejuCount-1, enables input unless
        // vocal mode is on, sets the label and first note, can light keys, draws progress and
        // finds the sung phrase. nextIndex is the index at which playRight moves on; it is -1 in
        // whole-piece practice and on the last phrase.
        if (yueju >= yuejuCount) {
            currentYuejuIndex = 0
        }
        if(tvZhuchan.tag == null){
            isStart = true
        }
        currentYuejuIndex = if (yueju >= yuejuCount) 0 else Math.max(0, yueju)
        isdianxuan = true
        if (staff != 0) {
            currentStaff = staff
        }
        if (isFreePractice) {
            binding.tvSelect?.text = PracticeUtil.getStrFromStaff2(this, staff)
        } else {
            binding.tvSelect?.text = String.format(
                GlobleStaticString.di_yueju, (currentYuejuIndex + 1)
            ) + PracticeUtil.getStrFromStaff2(this, staff)
        }
        if (needClear) {
            dianziqupuHelper?.clear()
        }
        skipDisMiss()
        currentIndex = GmnUtils.getInstance().yueJuStartIndex(
            PracticeUtil.getYuejuStartBeats(currentYuejuIndex),
            PracticeUtil.getYuejuEndBeats(currentYuejuIndex), staff
        )
        if (showGenDeng) {
            genDeng()
        }
        val staffVoiceRects =
            PracticeUtil.yueJuStartBeatLists(currentYuejuIndex, staff, dianziqupuHelper!!, false, !isListening)
        // No progress rects for this phrase. In free practice with follow-light it retries on
        // staff 0; otherwise it moves to the next phrase, if there is one. Calls with staff 0 do
        // not recurse again.
        if (staffVoiceRects.size == 0) {
            if (isFreePractice) {
                if (isGenDeng) {
                    if (staff != 0) {
                        startAtYueju(currentYuejuIndex, 0)
                    }
                } else {
                    if (staff != 0 && currentYuejuIndex + 1 < yuejuCount) {
                        startAtYueju(Math.min(currentYuejuIndex + 1, yuejuCount), staff)
                    }
                }
            } else {
                if (staff != 0 && currentYuejuIndex + 1 < yuejuCount) {
                    startAtYueju(Math.min(currentYuejuIndex + 1, yuejuCount), staff)
                }
            }
            return
        } else {
            staffVoiceRect = staffVoiceRects[0]
        }
        val staffVoiceRect = staffVoiceRect?.beatCount
        currentPhraseIndex = PracticeUtil.getPhraseStartIndex(staffVoiceRect!!, singDivideBean!!)

        dianziqupuHelper?.updataProgress(this.staffVoiceRect, 0)
        staffVoiceRectLast = this.staffVoiceRect
        if (isFreePractice) {
            nextIndex = -1
        } else {
            if (currentYuejuIndex + 1 < yuejuCount) {
                nextIndex = GmnUtils.getInstance().yueJuStartIndex(
                    PracticeUtil.getYuejuStartBeats(currentYuejuIndex + 1),
                    PracticeUtil.getYuejuEndBeats(
                        currentYuejuIndex + 1
                    ), staff
                )
                // With isSpecialFanfu, an index of 0 for the next phrase is replaced by the index
                // at the total beat count.
                if (nextIndex == 0 && PracticeUtil.isSpecialFanfu) {
                    nextIndex = GmnUtils.getInstance().tickStaffBeatCount(
                        staff,
                        GmnUtils.getInstance().getTotalBeatCount()
                    ).index
                }
                // When the next phrase has no note on this staff, the boundary is one note after
                // this phrase's last rectangle.
                if (nextIndex == -1) {
                    nextIndex = GmnUtils.getInstance().tickStaffBeatCount(
                        staff,
                        staffVoiceRects[staffVoiceRects.size - 1].beatCount
                    ).index + 1
                }
            } else {
                nextIndex = -1
            }
        }
    }

    /**
     * Score width follows the orientation as in onConfigurationChanged.
     */
    fun initDianziQupu(webView: WebView) {
        dianziqupuHelper = ELEMusiceScoreHelper1(webView, 1, this)
        dianziqupuHelper!!.setScrollListener(this)
        val height = ScreenUtil.getScreenHeight(mContext)
        val width = ScreenUtil.getScreenWidth(mContext)
        //设置乐谱宽度
        if (!ScreenUtil.isLandOrientScreen(this)) {
            dianziqupuHelper?.setScreenWidth(width.toFloat())
        } else {
            dianziqupuHelper?.setScreenWidth((height * 14.0 / 9).toFloat())
            val params: ViewGroup.LayoutParams = binding.webView.layoutParams
            params.width = height * 14 / 9
            binding.webView.layoutParams = params
        }
        GmnUtils.getInstance().setMidiPlayMode(true)
    }

    /**
     * 添加乐句路标
     */
    fun initYueju(phraseLists: List<PhraseList>) {
        // Writes a label over each phrase's first beat through the page's yuejuText function. When
        // two phrases share a start beat, the second label sits 30 px above the top instead of 10.
        // The high staff's rectangle is used unless it has no notes, and a rectangle whose left is
        // 10000 is skipped.
        val tickbList: ArrayList<Int> = ArrayList()
        for (i in phraseLists.indices) {
            val tickb: Int = PracticeUtil.getBeatCount(phraseLists[i].itemList[0].startBeat)
            var contain = tickbList.contains(tickb)
            if (!contain) {
                tickbList.add(tickb)
            }
            val vsr = GmnUtils.getInstance().svgStaffProgressRect(0, tickb)
            val staffRect = if (vsr.listCountHigh == 0) vsr.rectStaffLow else vsr.rectStaffHight
            if (staffRect.left == 10000) {
                continue
            }
            binding.webView.evaluateJavascript(
                "javascript:yuejuText('" + staffRect.left + "','" + (if (contain) (vsr.topMin - 30) else vsr.topMin - 10) + "','" + (staffRect.right - staffRect.left) + "','50','" + vsr.page + "','" + String.format(
                    GlobleStaticString.di_yueju, i+1
                ).replace("\n", "") + "')", null
            )
        }
    }

    /**
     * Button text by staff: 1 and 2 offer another staff, 0 offers close, and other values give no
     * text.
     */
    protected fun showDialog(title: String) {
        val button = when (currentStaff) {
            1 -> getString(R.string.staff2)
            2 -> getString(R.string.staff0)
            0 -> getString(R.string.close)
            else -> null
        }
        showDialog(title, button)
    }

    /**
     * Disables input while shown. Confirm either saves or restarts staff 1 or 2, and on staff 0
     * finishes; close always finishes. Errors are only printed.
     */
    protected fun showDialog(title: String, sureText: String?) {
        try {
            isStart = false
            val dialogUtils = DialogUtils(mContext)
            val dialog =
                dialogUtils.initDialogDontShow(R.layout.dialog_dianzan_step1)
            if (!dialog.isShowing) dialog.show()
            (dialogUtils.getView(R.id.tv_data) as TextView).text = title
            val btnConfirm = dialogUtils.getView(R.id.btn_confim) as Button
            btnConfirm.text = sureText
            //start
            btnConfirm.setOnClickListener {
                dialog.dismiss()
                val i :Int = GmnUtils.getInstance().getCurrentIndex()
                // Once the current index has reached the total beat count, the result is saved
                // instead of restarting on the staff.
                if(i >= GmnUtils.getInstance().getTotalBeatCount()){
                    saveXiaojie()
                }else {
                    when(currentStaff){
                        1 -> {
                            setCurrentStart(1)
                        }
                        2 -> {
                            setCurrentStart(2)
                        }
                        0 -> {
                            finish()
                        }
                    }
                }
            }
            //close
            dialogUtils.getView<View>(R.id.btn_close).setOnClickListener {
                dialog.dismiss()
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Entry for every piano message from the service. It is dropped while listening outside follow
     * mode or while input is disabled. A first byte equal to 0x90 sets startdowntime when
     * needUpdataTime allows; the message is then queued and the decoder woken. Any exception is
     * swallowed.
     */
    override fun SendAMidi(midimsg: ByteArray) {
        try {
            if (isListening && !isGenDeng) { //不在跟弹状态给予跟谈或同场演奏时总是不给于
                return
            }

            if (!isStart) {
                Log.e("", "不好意思，不接受MIDI了")
                return
            }
            if (needSendYanyin) {
                needSendYanyin = false
                Thread {
                    myPianoService!!.sendDatatoPiano(byteArrayOf())
                    Thread.sleep(50)
                    myPianoService!!.sendDatatoPiano(byteArrayOf())
                }.start()
            }
            isScrolling = false
            Log.e("", "SendAMidi ${ByteToInputStream.byteArrayToHexString(midimsg)}")
            if (needUpdataTime.get()&& midimsg[0].compareTo(0x90.toByte()) == 0) {
                startdowntime = System.currentTimeMillis()
                Log.e("", "Get A Midi")
                needUpdataTime.set(false)
            }
            minput.add(midimsg)
            mResloverMidi.startSolve()
        }catch (e:Exception){}

    }

    /**
     * Starts the metronome on a new thread. With a vocal count-in pending it starts from tick 0 in
     * a lifecycle coroutine; otherwise from startPlayTick. The end is -1 in whole-piece or follow
     * practice, else endPlayTick.
     */
    private fun startJiepai(playBean: MusicMp3ListBean?) {
        if (playBean === null) {
            return
        }

        object : Thread() {
            override fun run() {
                GmnUtils.getInstance().setJPQspeed(speed)

                delayByUser = Hawk.get("delayTime", 0L)
                delayType = Hawk.get("delayType", 0)

                val needRenSheng = isRenSing && needyubeipai

                if(needRenSheng) {
                    lifecycle.coroutineScope.launch {
                        dianziqupuHelper?.startJiePai(0, (if (isFreePractice || isGenDeng) -1 else GmnUtils.getInstance().endPlayTick), needRenSheng)
                    }
                    return
                }
                dianziqupuHelper!!.startJiePai((if ((isRenSing && needyubeipai)) 0 else GmnUtils.getInstance().startPlayTick), (if (isFreePractice || isGenDeng) -1 else GmnUtils.getInstance().endPlayTick), needRenSheng)
            }
        }.start()
        code = 0
        codeDelay = 0
        codeDelay = 0
    }

    /**
     * mSingleTime is clicks per bar minus the pickup: 4 - 32 * 4 / 128 = 3. On devices without a
     * light strip, outside follow accompaniment, the service gets 60000 / speed (integer division)
     * over jiepaiName / 4 times mSingleTime, so speed 90 and jiepaiName 4 give 666 * 3 = 1998.
     * Otherwise the jiepai event is posted after the beat delay.
     */
    fun play(playBean: MusicMp3ListBean) {

        this.midipath=playBean.filePath
        this.speed=playBean.speed
        val mSingleTime = jiepaiCode.toDouble() - weakBeat * jiepaiName / 128f

        dianziqupuHelper?.setCurrenttick (GmnUtils.getInstance().startPlayTick)

        myPianoService?.setPianoType(playBean.recordPianoType)

        if (!GlobalUtils.isDengTiao && (!isGenDeng || tvListenPiano?.tag !=null)) {
            //跟弹模式下不播放伴奏，左右手模式下只播单侧
            try {
                // Blocks the calling thread for 90 ms first.
                Thread.sleep(90)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            myPianoService?.apply {
                playMidiRestart(midipath,(60 * 1000 / speed / (jiepaiName / 4f) * mSingleTime).toInt(), 1f, 0)

            }
            // Hand 0 for staff 2, 1 for staff 1, 2 otherwise.
            var type = if (currentStaff == 2) 0 else if (currentStaff == 1) 1 else 2
            myPianoService?.setHand(type)
            sucaiId=playBean.id ?: ""
            return
        }

        mHandler.postDelayed({
              //跟单、左右手特殊处理  等打节剥发送消息
            EventBus.getDefault ().post(BusEvent ("jiepai", ""))

        }, if (startdowntime != 0L) (getDelayOnePaiforJiepai().toLong() ) else 0)

        return

      }

    /**
     * Delay in ms until the next cursor beat, for starting accompaniment. Elapsed time counts from
     * 190 ms before startdowntime, and the result is nextdelaytick * perticktime less that, less
     * 30, less a lead for delayType 1 to 4 with isOtherBluA2DP, less delayByUser. For 960 ticks at
     * 1.389 ms, 800 ms after the press: 1333 - 990 - 30 = 313. During demo listening it is
     * -delayByUser.
     */
    fun getDelayOnePaiforMidi(): Double {
        delayByUser = Hawk.get("delayTime", 0L)
        delayType = Hawk.get("delayType", 0)

        val time = System.currentTimeMillis() - (startdowntime - 190)  //计算出从老师播放起到现在经过的时间（毫秒）

        var delaytime = 0.0

        if(startdowntime != 0L){

            if (tvListenPiano?.tag == null){
                delaytime = (nextdelaytick * perticktime - time) -30
                if (GlobalUtils.isOtherBluA2DP) {
                    when (delayType) {
                        1 -> {
                            delaytime -= 150
                        }
                        2 -> {
                            delaytime -= 210
                        }
                        3 -> {
                            delaytime -= 210
                        }
                        4 -> {
                            delaytime -= 75
                        }
                    }
                }

                Log.e("LTZMeidaPlay", "MIDI 下一拍的理论延迟时间：" + nextdelaytick * perticktime + "" + delaytime + " 用户干预后时间：" + (delaytime - delayByUser))

            }

        } else {
            delaytime = 0.0
        }
        return delaytime - delayByUser
    }

    /**
     * Same beat delay without the fixed lead, the Bluetooth lead or delayByUser; 0 during demo
     * listening or without startdowntime.
     */
    fun getDelayOnePaiforJiepai(): Double {

        var delaytime = 0.0
        if(startdowntime != 0L){
            if (tvListenPiano?.tag == null) {
                val time = System.currentTimeMillis() - (startdowntime - 190) //计算出从老师播放起到现在经过的时间（毫秒）
                delaytime = (nextdelaytick * perticktime - time)

            }
        } else {
            delaytime = 0.0
        }
        return delaytime
    }

    /**
     * Seek position in ms for the vocal track: the previous phrase's start, or on the last phrase
     * the end of the phrase two back, as time; plus the time since 190 ms before startdowntime and
     * a lead for delayType with isOtherBluA2DP; less delayByUser. For beat 64 at 1.389 ms and 500
     * ms elapsed: 1920 * 1.389 + 690, about 3357.
     */
    fun getDelayOnePaiforRensheng(): Double {

        val nextTime =  (if(currentPhraseIndex >= singDivideBean!!.size - 1 ) singDivideBean!![max(currentPhraseIndex - 2 ,0)].endBeat else singDivideBean!![max(currentPhraseIndex - 1 ,0)].startBeat) * 30
        val time =  perticktime*nextTime + (System.currentTimeMillis()  - (startdowntime - 190))

        var seekMs = time

        if (GlobalUtils.isOtherBluA2DP) {
            when (delayType) {
                1 -> {
                    seekMs += 310
                }
                2 -> {
                    seekMs += 330
                }
                3 -> {
                    seekMs += 370
                }
                4 -> {
                    seekMs += 230
                }
            }
        }

        Log.e("LTZMeidaPlay", "人声助唱 -- seek 到 beatcount:" +nextTime + " 不包含时间损耗的理论进度：" + nextTime*perticktime + " seek time is:" + (seekMs - delayByUser))

        return seekMs - delayByUser
    }

    /**
     * Starts playback for a file. Without a path the listen button is reset, and only paths
     * containing .mid play. play starts the service or defers to the metronome, the drum track
     * stays silent unless tvSing is on and the vocal volume ramps up; light-strip and AI devices
     * also play through shiTing. isJiePaiPlaying is cleared on every way out.
     */
    protected fun setHand(playBean: MusicMp3ListBean?) {
        dianziqupuHelper?.apply { setCurrenttick (GmnUtils.getInstance().startPlayTick)
        }
        if (playBean == null || TextUtils.isEmpty(playBean.filePath)) {
            ToastUtils.showToast(this,getString(R.string.zhutan_empty))
            isListening = false
            tvListenPiano?.tag = null
            tvListenPiano?.setCompoundDrawables(null, drawable5, null, null)
            tvListenPiano?.setTextColor(resources.getColor(R.color.gray_3b))
            GmnUtils.getInstance().isJiePaiPlaying = false

            return
        }
        if (playBean!!.filePath.contains(".mid")) { //midi 逻辑
            play(playBean)

            //人声+伴奏播放播放器处理
            val needRenSheng = isRenSing && currentPlayBeans != null && !TextUtils.isEmpty (currentPlayBeans!!.filePath) && tvListenPiano?.tag == null

            lifecycleScope.launch {
                async (Dispatchers.IO) {
                    setHandRenSheng(needRenSheng)
                }
                async (Dispatchers.IO) {
                    setHandAccompany()
                }

                if (binding.tvSing.tag == null) {
                    playerHelp_guji?.apply { setVol(0f) }   // 伴奏播放前将调谱提示音提前清空
                }
                playerHelp?.apply { startVolGradient(0.4f , 800) }

            }

            if (GlobalUtils.isAIPiano || GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao) {
                shiTing(playBean, true)
            }

            Log.e("LTZMeidaPlay", "" + speed)

            if(dianziqupuHelper == null){
                GmnUtils.getInstance().isJiePaiPlaying = false
                return
            }
            dianziqupuHelper?.setHand(speed, 2)

            GmnUtils.getInstance().isJiePaiPlaying = false

        } else { //非MIDI
            ToastUtils.showToast(this,getString(R.string.zhutan_empty))
            isListening = false
            tvListenPiano?.tag = null
            tvListenPiano?.setCompoundDrawables(null, drawable5, null, null)
            tvListenPiano?.setTextColor(resources.getColor(R.color.gray_3b))
            GmnUtils.getInstance().isJiePaiPlaying = false
        }
    }

    private fun setHandRenSheng(needRenSheng: Boolean) {
    }

    private fun setHandAccompany() {
    }

    /**
     * nextInt(5) gives 0 to 4, and 0 and 4 both play 2004; nothing plays with the KAKATIP setting
     * off.
     */
    private fun randomVoince() {
        if (!AISettingsFragment.getSetting(AISettingsFragment.Companion.ModelType.PLAYSING.ordinal,
                AISettingsFragment.Companion.SettingItem.KAKATIP)) {
            return
        }
        when (Random().nextInt(5)) {
            1 -> msoundhelper?.play(2001)
            2 -> msoundhelper?.play(2002)
            3 -> msoundhelper?.play(2003)
            4 -> msoundhelper?.play(2004)
            else -> msoundhelper?.play(2004)
        }
        showAnim(2004)
    }

    /**
     * Finish voice by staff: 2008 for 1, 2007 for 2 and 2009 otherwise; nothing with the KAKATIP
     * setting off.
     */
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

    /**
     * Animates the WebView to y over 300 ms; isScrolling blocks overlapping scrolls and scrolling
     * during a touch.
     */
    override fun scrolly(y: Float) {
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

    /**
     * Device data is upper-cased and split at a fixed marker, and the first two hex digits after
     * it are read as yidiao, so 0A gives 10. Each match restarts the 2 s wait for
     * runnableNotifyYidiao.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BusEvent) {
        if ("Ble" == event.msg) {
            val data = event.data.toString().uppercase()
            if (data.contains("F00F03")) {
                val parts = data.split("F00F03".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (parts.size > 1) {
                    yidiao = parts[1].substring(0, 2).toInt(16)
                    Log.d("jumper", "yidiao:$yidiao")
                    runOnUiThread {
                        mHandler.removeCallbacks(runnableNotifyYidiao)
                        mHandler.postDelayed(runnableNotifyYidiao, 2000)
                    }
                }
            }
        }
    }

    /**
     * A connection change refreshes the UI; closing while a connection is still up clears buffered
     * input.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun OnMainEvent(event: String) {
        if ("CONNECTED_CHANGE" == event) {
            notifyCheck()
        } else if ("CLOSE_WITH_CONNECT" == event && (GlobalUtils.isConnetBle || GlobalUtils.isConnetWifi)) {
            synchronized(buffer) {
                buffer.clear()
                buffer.flip()
            }
            minput.clear()
        } else if ("CLOSE_WITHOUT_CONNECT" == event) {
            ToastUtils.showLongToast(this, getString(R.string.connect_error))
        }
    }

    /**
     * jiepai starts the metronome only while resumed. showAnim data is split on &, and in follow
     * mode its second field, 3 or 4, starts the matching guide voice. dismissGuide stops the voice
     * and frees the orientation lock from showGuide.
     */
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
            if (!isGenDeng) {
                return
            }
            (event.data as String).split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toLong()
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

    /**
     * Missing assets are ignored.
     */
    open fun prepareGuide() {
        if (playerHelp3 == null) {
            playerHelp3 = MediaPlayerHelp()
        }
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
        if (isLoadCommonData) {
            startCountUserTime()
        }
    }

    /**
     * Input from before the resume is dropped, and the service's callback points back here.
     */
    override fun onResume() {
        super.onResume()
        notifyCheck()
        synchronized(buffer) {
            buffer.clear()
            buffer.flip()
        }
        minput.clear()
        myPianoService?.setmMidiSenderCallback(this)
    }

    /**
     * Stops the use timer and every count-in, drum and guide player still playing.
     */
    override fun onStop() {
        super.onStop()
        stopCountUserTime()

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

    /**
     * Tears down in order: listening stops, the decoder loop ends and is interrupted out of its
     * wait, callbacks are detached, the score engine is released and the receivers are
     * unregistered. AI pianos and A1 strips get their light switch and play mode set to 1.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopListenPiano(false)

        isThreadLoop = false
        buffer.clear()
        minput.clear()
        myPianoService?.setmMidiSenderCallback(null)
        EventBus.getDefault().post("clearMidiCallback")
        mResloverMidi.interrupt()
        VolUtil.release(this)
        myPianoService?.myNetMidiDevice?.sendBytes(stop)
        mHandler.removeCallbacksAndMessages(null)
        if (guidoscorebase.jpProgresslistener == this) {
            guidoscorebase.jplistener = null
            guidoscorebase.jpProgresslistener = null
            guidoscorebase.jpFinishlistener = null
            guidoscorebase.ailistener = null
        }
        PracticeUtil.clearPhraseInfos()
        GmnUtils.getInstance().Release()

        if (isRegister) {
            this.unregisterReceiver(receiver)
        }
        unregisterReceiver(mNetWorkReceiver)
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
        if (disposableObserver != null && !disposableObserver!!.isDisposed) {
            disposableObserver?.dispose()
        }
        if(GlobalUtils.isAIPiano || GlobalUtils.isA1DengTiao){
            pianoUtilSet.sendRainBowSwitch(1)
            pianoUtilSet.sendRainBowPlayMode(1)
        }

        FluidUtil.getInstance().release()
    }

    //吉派一拍进度
    override fun progresscallback(progress: Int) {
        // Latest metronome progress tick.
        midistarttick = progress
    }

    //吉派结束,如果是听琴的话，这里就播放跟灯
    override fun Estop() {
        // Stops listening at once. After 200 ms the index returns to where listening began (follow
        // mode keeps its own), wraps to 0 past the end, and input is enabled. A finished demo
        // listen also resets the button and relights keys. With tvYanyin on, a fixed message goes
        // to the piano.
        GmnUtils.getInstance().isJiePaiPlaying = false
        midistarttick = 0
        if (isListening) {
            mp3Pause()
        }
        myPianoService?.setPrepareFinished(false)
        myPianoService?.setClickMidiTick(0)
        isListening = false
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

    /**
     * 监听系统返回键退出Activity
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first press of a held back key finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Count-in click. In vocal mode the counters advance and playback is scheduled one click ahead
     * of the end: delayOnePai is the gap since the previous click less 35 ms and a Bluetooth lead.
     * With jiepaiCode 4 full is 8, so clicks 667 ms apart give 632, and playback starts that long
     * after the eighth click.
     */
    override fun callbackbyJiePaiClick(isheave: Int) {
        runOnUiThread {
            if (isRenSing) {

                //预备拍
                if (needyubeipai) {
                    setYuBeiPai()
                    setYuBeiPaiDelay()
                }

                // Integer division throughout. For example, jiepaiName 4 gives diffCode 16, and
                // weakBeat 32 then gives pickupBeats 2, so playback starts 2 beats before full.
                val diffCode = 64 / jiepaiName
                val pickupBeats = this@SVGPlaySingActivity.weakBeat / diffCode

                //是否需要跟灯点播放
                var stopJiepai = false

                if (isRenSing) {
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
                        // With a pickup (weakBeat > 0), start is triggered pickupBeats beats earlier than
                        // the usual full count.
                        if (this@SVGPlaySingActivity.code == (this@SVGPlaySingActivity.full - pickupBeats)) {
                            Log.e(
                                "LTZ",
                                "Midi Player: diffCode:" + pickupBeats + " full:" + this@SVGPlaySingActivity.full + " delayOnePai:" + delayOnePai
                            )
                            // A gap that is not positive starts at once.
                            if (delayOnePai <= 0) {
                                lifecycleScope.launch { JiePaiCallbackRestartCoroutine(this@SVGPlaySingActivity)(this) }
                            } else {
                                mHandler.postDelayed({
                                    lifecycleScope.launch { JiePaiCallbackRestartCoroutine(this@SVGPlaySingActivity)(this) }

                                    stopJiepai = true
                                }, delayOnePai)
                            }

                        }

                    } else if (code == full) {
                        // Without a pickup the start comes when code reaches full: at once through
                        // playMidi when the gap is not positive, else after the gap.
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
                lastTime = System.currentTimeMillis()
                // The click sound stops and the count label hides one click after the start, or at
                // once when no count-in is pending. Otherwise isheave 1 plays the first sound and
                // anything else the second.
                if ((this@SVGPlaySingActivity.code == (this@SVGPlaySingActivity.full + 1) &&
                            this@SVGPlaySingActivity.weakBeat == 0) ||
                    ((this@SVGPlaySingActivity.weakBeat > 0) &&
                            this@SVGPlaySingActivity.code == (this@SVGPlaySingActivity.full + 1 - pickupBeats)) || !needyubeipai || stopJiepai
                ) {//吉派的时候不要 板音
                    if (playerHelp_dizao != null && playerHelp_dizao!!.isPlaying()) {
                        playerHelp_dizao!!.pause()
                    }
                    binding.tvYbp.visibility = View.GONE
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

    /**
     * coroutineScope returns only after the job and all its children finish.
     */
    private suspend fun jiePai1() = coroutineScope {
        JiePaiCallbackCoroutine(this@SVGPlaySingActivity)(this)
    }

    private suspend fun jiePai2() = coroutineScope {
        CallbackJiePaiNestedScope(this@SVGPlaySingActivity)(this)
    }

    /**
     * 播放midi
     */
    fun playMidi() {
        // Makes the next synth seek go to 0. On AI pianos and light-strip devices the MIDI plays
        // through shiTing, and the helper plays at speed.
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

    /**
     * With jiepaiCode 4 full is 8. In vocal mode code 4 stamps lastPhraseStart, code 7 enables
     * input, and code 8 ends the pending count-in and stamps it again delayOnePai later; code then
     * rises by one.
     */
    open fun setYuBeiPai() {
        val binding = getBinding()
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

    /**
     * With jiepaiCode 4, codeDelay 0 shows the first label, the text runs 1 2 3 4 1 2 3, codeDelay
     * 7 swaps to the second label, and 8 hides both.
     */
    open fun setYuBeiPaiDelay() {
        // Waits delayByUser ms, without blocking the calling thread, before the count display
        // changes.
        mHandler.postDelayed({
        val binding = getBinding()

        full = jiepaiCode * 2
        if (codeDelay == 0) {
            binding.tvCode?.visibility = View.VISIBLE
            binding.tvCode1?.visibility = View.GONE
        } else if (codeDelay >= full) {
            binding.tvCode?.visibility = View.GONE
            binding.tvCode1?.visibility = View.GONE
        }

        if (full - codeDelay == 1) {
            binding.tvCode?.visibility = View.GONE
            binding.tvCode1?.visibility = View.VISIBLE
        } else if (jiepaiCode != 0) binding.tvCode?.text =
            (codeDelay % jiepaiCode + 1).toString() + ""

        codeDelay++
        }, delayByUser)
    }

    /**
     * Progress click for ticks st to et. In follow accompaniment input is enabled when st is
     * within one unit of a sung phrase start, unless isPlayRight: with startBeat 64,
     * singlePhraseTick1 1920 and jiepaiCode 4, from 1440 up to 2400. The stop message goes out
     * once st reaches startBeat1 * 30, after one beat less 80 ms plus 300 (886 ms at speed 90), or
     * 900 ms at the start.
     */
    override fun callbackbyJiePaiClick(st: Int, et: Int) {
        if (lasttime > 0)
            Log.e("OLLLL", "delay is:" + (System.currentTimeMillis() - lasttime))
        if (st == 0) {
            if (playerHelp_dizao != null && playerHelp_dizao!!.isPlaying) {
                playerHelp_dizao!!.pause()
            }
        }
        lasttime = System.currentTimeMillis()
        if (isGenDeng) {
            if (tvListenPiano!!.tag == null) {
                for (singDivide in singDivideBean!!) {
                    var show = false
                    if (st >= singDivide.startBeat * 30 - singlePhraseTick1 / jiepaiCode && st < singDivide.startBeat * 30 + singlePhraseTick1 / jiepaiCode) {
                        show = true
                    }
                    Log.e(this::class.java.name, "singDivide.startBeat:" + (singDivide.startBeat * 30) + " singlePhraseTick1 from:" + singlePhraseTick1 + " jiepaiName:" + jiepaiName)
                    if (show && !isPlayRight) {
                        Log.e(this::class.java.name, "StartJiucuo st:" + st + " from:" + (singDivide.startBeat * 30 - singlePhraseTick1 / jiepaiName) + " to " + (singDivide.startBeat * 30 + singlePhraseTick1 / jiepaiName))
                        isStart = true
                        break
                    } else {
                        if (!isStart)
                            Log.e(this::class.java.name, "isStart=false StartJiucuo st:" + st + " from:" + (singDivide.startBeat * 30 - singlePhraseTick1 / jiepaiName) + " to " + (singDivide.startBeat * 30 + singlePhraseTick1 / jiepaiName))
                    }
                }
                var stopDelay = (perticktime * 480) - 80
                if (GlobalUtils.isOtherBluA2DP) {
                    when (delayType) {
                        1 -> stopDelay -= 120
                        2 -> stopDelay -= 180
                        3 -> stopDelay -= 180
                        4 -> stopDelay -= 45
                    }
                }
                if (startBeat1 == 0 && weakBeat == 0) {
                    stopDelay = 600.0
                }
                // At the start, the first staff-2 note must lie inside the pickup or the first bar
                // of jiepaiCode * 64 / jiepaiName beat counts (64 for 4 over 4) for the stop
                // message to be sent.
                staffVoiceRect = PracticeUtil.getStaffVoiceRect(0, 2)
                var isMelody = true
                if (startBeat1 == 0) {
                    isMelody = if (weakBeat > 0) {
                        staffVoiceRect!!.beatCount < weakBeat
                    } else {
                        staffVoiceRect!!.beatCount < jiepaiCode * 64 / jiepaiName
                    }
                }
                if (st == startBeat1 * 30 && !mHandler.hasMessages(STOPPLAY_HANDMSG) && isMelody) {
                    Log.e("333lll", "st:" + st + " startBeat1:" + startBeat1 + " stopdelaytime:" + stopDelay)
                    mHandler.sendEmptyMessageDelayed(STOPPLAY_HANDMSG, stopDelay.toLong() + 300)
                }
                if (st >= startBeat1 * 30 + nextkeysmaxdur) {
                    return
                }
            }
        }
        // delayByUser is slept on the thread delivering the click before progress moves.
        if (delayByUser > 0) {
            Thread.sleep(delayByUser)
        }
        midiendtick = et
        runOnUiThread {
            dianziqupuHelper!!.zhutanupdateprogress(st, et, tvListenPiano!!.tag == null && lastStartBeat > st / 30)
        }
    }

    /**
     * Runs when playback ends, including from the vocal track's completion. In vocal mode it does
     * nothing; otherwise, with tvZhuchan on, vocal mode turns back on before Estop stops
     * everything and the count labels hide.
     */
    override fun callbackbyJiePaiClick() {
        if (delayByUser > 0) {
            Thread.sleep(delayByUser)
        }
        if (isRenSing) {
            return
        }
        if (tvZhuchan!!.tag != null) {
            isRenSing = true
        }
        runOnUiThread {
            Estop()
            binding.tvCode1.visibility = View.GONE
            binding.tvCode.visibility = View.GONE
        }
    }

    /**
     * Feeds every lit key except the one at list position 2 through SendAMidi as an eight-byte
     * message.
     */
    private fun sendKeyMidis(activity: SVGPlaySingActivity) {
        for ((index, key) in activity.keys.withIndex()) {
            if (index == 2) continue
            activity.SendAMidi(byteArrayOf(
                (0x90).toByte(), key.toByte(), 30,
                (0x00).toByte(), 0x00, 0x00,
                (0x00).toByte(), 0x00))
        }
    }

    /**
     * Sends a click event named from mStatisticsPageStr only when enableStatistic is set.
     */
    fun statistics(name: String, value: String) {
        if (enableStatistic) {
            UmengUtils.toClick(this, "$mStatisticsPageStr _分解练习_$name", value)
        }
    }

    /**
     * Runs once per load, when both load flags are set and the loop runs. It fills line starts,
     * labels, total beats and key options, sets the device key from option 6 when yidiaoType is 1,
     * picks the background, builds sung phrases if needed, starts at phrase 0 and enters follow
     * mode unless reloading after a key change. Guide, loading close and deferred listening follow
     * 1200 ms later.
     */
    fun getCommonData() {
        if (isLoadFinishAll && isPageFinished && !isLoadCommonData && isThreadLoop) {
            Log.d("jumper", "getCommonData")
            lineCount = GmnUtils.getInstance().lineCount
            for (i in 1 until lineCount + 1) {
                lineStartBeats.add(GmnUtils.getInstance().getStartBeatCount(i))
            }
            binding.webView.evaluateJavascript("javascript:getCommonData('$lineCount')", null)
            isLoadCommonData = true
            isStart = true
            if (phraseInfo != null && phraseInfo!!.phraseList != null)
                initYueju(phraseInfo!!.phraseList)
            totalBeat = GmnUtils.getInstance().getTotalBeatCount()

            val isEmpty = mOptionsItems.isEmpty()
            mOptionsItems = YiDiaoBean.inityiDiaoData("C")
            // Here the Hawk default for yidiaoType is 1, while the key menus default to 2.
            val yidiaoType: Int? = if (GlobalUtils.isA1PlusDengTiao) {
                Hawk.get("yidiaoType", 1)
            } else {
                2
            }
            if (yidiaoType == 1) {
                pianoUtilSet.setYidiao(mOptionsItems[6].order.toByte())
            }
            // The label is set only the first time the options are filled.
            if (mOptionsItems.size == 13 && isEmpty) {
                binding.num.text = mOptionsItems[6].name
            }

            staffVoiceRectLast = GmnUtils.getInstance().svgStaffProgressRect(0, 0)
            dianziqupuHelper?.setStartEndPlay(0, GmnUtils.getInstance().allMeterTotalTick())
            PracticeUtil.dissMissDialog(progressBar)

            val eyeModeOpen = AISettingsFragment.getSetting(AISettingsFragment.Companion.ModelType.PLAYSING.ordinal, AISettingsFragment.Companion.SettingItem.PROTECTOREYEMODE)
            if (eyeModeOpen) {
                dianziqupuHelper!!.changeBgColor("#FFF8EB")
            } else {
                dianziqupuHelper!!.changeBgColor("#FFFFFF")
                binding.rootView.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }

            if (singDivideBean == null || (singDivideBean != null && singDivideBean!!.size <= 1)) {
                singDivideBean = ArrayList<SingDivideBean>()
                val phraseInfos = PracticeUtil.getPhraseInfos()
                for (i in phraseInfos.indices) {
                    // Each phrase info becomes beats: stick 1920 with logictick 1920 and
                    // logicEndTick 3840 gives start 64 and end 128.
                    singDivideBean!!.add(SingDivideBean(phraseInfos[i].stick / 30, (phraseInfos[i].logicEndTick - phraseInfos[i].logictick + phraseInfos[i].stick) / 30))
                }
                lastStartBeat = singDivideBean!![singDivideBean!!.size - 1].startBeat
            }

            startAtYueju(0, currentStaff)
            if (!isFromYidiao) {
                modeChecked()
            }
            startCountUserTime()
            mHandler.postDelayed({
                showGuide(true, false)
                dissmissKaKaLoading()
                if (yidiaoShiting) {
                    listenPiano()
                    yidiaoShiting = false
                }
            }, 1200)
        }
    }

    /**
     * Score load states from GmnUtils, with UI work posted through runOnUiThread. 2 loads the
     * rendered page unless it exists, 3 finishes setup and calls getCommonData, 4 reports the
     * error and closes, and 5 loads the existing page on a white background.
     */
    override fun LoadStatu(statu: Int, errorCode: Int) {
        Log.d("jumper", "status=" + statu + " errorCode=" + errorCode)
        when (statu) {
            2 -> {
                Log.e("jumper", "GuidoLoadingStatuSVGFinish")
                if (isExistHTML) {
                    return
                }
                mContext.runOnUiThread {
                    binding.webView.loadUrl("file://$svgPath")
                    binding.webView.webViewClient = LoadStatu1WebViewClient(this)
                }
            }
            3 -> {
                isLoadFinishAll = true
                PracticeUtil.initJPQ(phraseInfo!!, playBean?.speed ?: 90, dianziqupuHelper, 1)
                mContext.runOnUiThread {
                    dianziqupuHelper?.initELEQupu()
                    leftPos = GmnUtils.getInstance().getLeftPosition(1)
                    rightPos = GmnUtils.getInstance().getRightPosition(1)
                    if (phraseInfo != null) {
                        if (phraseInfo!!.isWeakStart) {
                            weakBeat = GmnUtils.getInstance().weakBeat()
                        }
                    } else {
                        weakBeat = GmnUtils.getInstance().weakBeat()
                    }
                    // A pickup is taken from the score when the phrase info marks a weak start or
                    // is missing, and also whenever weakBeat is still 0 and the score reports one.
                    if (weakBeat == 0 && GmnUtils.getInstance().weakBeat() > 0) {
                        weakBeat = GmnUtils.getInstance().weakBeat()
                    }
                    // With a pickup the sung phrases start at index 1.
                    if (weakBeat > 0) {
                        currentPhraseIndex = 1
                    }
                    totalTick = GmnUtils.getInstance().allMeterTotalTick()
                    jiepaiCode = dianziqupuHelper!!.jiepaicode
                    jiepaiName = dianziqupuHelper!!.jiepaiName
                    yuejuCount = if (phraseInfo != null && phraseInfo!!.phraseList != null) {
                        phraseInfo!!.phraseList.size
                    } else {
                        0
                    }
                    setPlayBean()
                    getCommonData()
                }
            }
            4 -> {
                Log.e("jumper", "GuidoLoadingErrorCode=$errorCode")
                mContext.runOnUiThread {
                    isLoadingError = true
                    ToastUtils.showToast(mContext, getString(R.string.loading_error))
                    mContext.dissmissKaKaLoading()
                    finish()
                }
            }
            5 -> {
                Log.e("jumper", "GuidoLoadingStatuExistHTML")
                isExistHTML = true
                mContext.runOnUiThread {
                    binding.webView.loadUrl("file://" + svgPath + "?bg=#ffffff")
                    binding.webView.webViewClient = LoadStatu4WebViewClient(this)
                }
            }
        }
    }

    /**
     * Returns true when neither Wi-Fi nor BLE is connected. The connect dialog opens only after
     * the follow-mode guide has been shown once.
     */
    fun checkConnected(): Boolean {
        val notConnected = !GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle
        if (notConnected) {
            val showGuide = Hawk.get("showGuideSingjianyi", false)
            if (showGuide) {
                openActivity(BleConnectDialogActivity::class.java)
            }
        }
        return notConnected
    }

    /**
     * 刷新连接提示
     */
    fun notifyCheck() {
        binding.apply {
            // Connected: the icon follows the device kind, afterConnect runs 1000 ms later and the
            // timer gets the device type. Disconnected: vocal mode closes, or else demo listening
            // stops.
            if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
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
                if(binding.tvZhuchan.tag!=null){
                    closeZhuchan()
                }else{
                    stopListenPiano(false)
                }
            }
        }
    }

    /**
     * Drops stale input, reattaches the callback, sets the light mode on AI pianos and A1 strips
     * from the rainbow setting, and relights keys once the score data is ready.
     */
    fun afterConnect() {
        synchronized(buffer) {
            buffer.clear()
            buffer.flip()
        }
        minput.clear()

        myPianoService?.setmMidiSenderCallback(this);
        if (GlobalUtils.isAIPiano || GlobalUtils.isA1DengTiao) {
            if (AISettingsFragment.getSetting(AISettingsFragment.Companion.ModelType.PLAYSING.ordinal, AISettingsFragment.Companion.SettingItem.RAINBOW)) {
                pianoUtilSet.sendRainBowSwitch(1);
            } else {
                pianoUtilSet.sendRainBowSwitch(0);
            }
            pianoUtilSet.sendRainBowPlayMode(2);
        }
        if (isLoadCommonData) {
            genDeng()
        }
    }

    /**
     * Device code for the timer: AI piano 5 with audio BLE or 7 without, A1 light strip 6, light
     * strip 3, otherwise 1.
     */
    fun updateDeviceType() {
        val type = if (GlobalUtils.isAIPiano) if (GlobalUtils.ismustconnectAudioBle) 5 else 7
        else if (GlobalUtils.isA1DengTiao) 6 else if (GlobalUtils.isDengTiao) 3 else 1
        TanchangandTanzouUseTimeCountUtils.instance.updateDeviceType(type)
    }

    /**
     * Same device code; the mode follows tvMode's tag, and nothing starts without a musicId.
     */
    fun startCountUserTime() {
        val deviceType = if (GlobalUtils.isAIPiano) if (GlobalUtils.ismustconnectAudioBle) 5 else 7
        else if (GlobalUtils.isA1DengTiao) 6 else if (GlobalUtils.isDengTiao) 3 else 1
        val mode = if (binding.tvMode.tag == null) TanchangandTanzouUseTimeCountUtils.Mode.YANZOU_Mode
        else TanchangandTanzouUseTimeCountUtils.Mode.JianYi_Mode
        musicId?.let {
            TanchangandTanzouUseTimeCountUtils.instance.startTimer(
                mode,
                TanchangandTanzouUseTimeCountUtils.Module.TANCHANG, deviceType, it
            )
        }
    }

    fun stopCountUserTime() {
        TanchangandTanzouUseTimeCountUtils.instance.stopTimer()
    }

    /**
     * Shows the four-step guide once per mode, recorded under showGuideSingjianyi or
     * showGuideSing, or every time from help. Orientation is locked to the current one until
     * dismissGuide frees it. isCheck picks the follow-mode layouts and the tvZhuchan target, else
     * the other mode's layouts and tvSelect.
     */
    open fun showGuide(isCheck: Boolean, isHelp: Boolean) {
        if (isGenDeng) {
            val showGuide = Hawk.get("showGuideSingjianyi", false)
            if (showGuide && !isHelp) return
            Hawk.put("showGuideSingjianyi", true)
            prepareGuide()
        } else {
            val showGuide = Hawk.get("showGuideSing", false)
            if (showGuide && !isHelp) return
            Hawk.put("showGuideSing", true)
        }

        requestedOrientation = if (!this.isLandscape()) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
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
     * True when a frame was decoded or listening began since the last read. hasmidi is consumed
     * each time, hasListening only after listening has ended.
     */
    override val isValid: Boolean
        get() {
        if (hasmidi || hasListening) {
            hasmidi = false
            if (!isListening) hasListening = false
            return true
        } else return false
    }

    /**
     * Only the MediaPlayer path resumes here.
     */
    private fun mp3Start() {
        if (!isByfluid) {
            playerHelp1?.start()
        }
    }

    /**
     * The synth player is closed rather than paused.
     */
    private fun mp3Pause() {
        if (isByfluid) {
            fluidplayer.close()
        } else {
            playerHelp1?.pause()
        }
    }

    /**
     * Follow accompaniment seeks the synth to the tick of the note after lastIndex, or to the end
     * when that tick is 0 past index 2; the first seek after playMidi goes to 0. Other synth
     * playback seeks to the helper's tick, and MediaPlayer seeks to time.
     */
    private fun mp3SeekTo(time: Int) {
        if (isByfluid) {
            if (isGenDeng && tvListenPiano?.tag == null) {
                var mCurrentTick = GmnUtils.getInstance().getIndexInStaffTick(currentStaff, lastIndex + 1)
                if (lastIndex > 2 && mCurrentTick == 0) mCurrentTick = totalTick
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
            dianziqupuHelper?.let {
                val position = it.getmCurrentTick()
                fluidplayer.seekToPosition(position)
            };
        } else {
            playerHelp1?.seekTo(time)
        }
    }

    override fun play(type: Int) {
    }

    override fun stopplaymidi() {
    }

    /**
     * 自定义线程，取出接收到的琴数据并转换分解
     */
    inner class ResloverMidi : Thread() {
        /**
         * Waits for the first startSolve, then keeps polling until isThreadLoop turns false; the
         * interrupt from onDestroy ends a pending wait.
         */
        override fun run() {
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
                        // Each 8-byte frame becomes 7 bytes, taking bytes 0 to 2 and 4 to 7 and
                        // skipping byte 3. Frames with a zero first byte, or arriving before there
                        // is a note index, are not judged.
                        if (buffer.remaining() > 8) {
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
                            if (input.size >= 8 || buffer.remaining() != 0) {
                                if (lastsendtime == -1L) {
                                    lastsendtime = System.currentTimeMillis()
                                }
                                if (System.currentTimeMillis() - lastsendtime > 1000) {
                                    if (buffer.remaining() > 0)
                                        buffer.clear()
                                    else
                                        buffer.compact()
                                } else
                                    buffer.compact()
                                buffer.put(input)
                                buffer.flip()
                                Log.e("LTZ", "buffer remine:" + buffer.remaining())
                            }
                        }
                    }
                }
            }
        }

        /**
         * Wakes the decoder through the thread object's own monitor.
         */
        fun startSolve() {
            synchronized(this) {
                (this as Object).notifyAll()
            }
        }
    }
}
