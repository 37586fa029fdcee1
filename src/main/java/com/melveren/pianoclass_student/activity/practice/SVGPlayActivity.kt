/*
 * Runs a piano practice screen. A score is rendered as SVG in a WebView through
 * ELEMusiceScoreHelper1 and GmnUtils and followed note by note, while the expected keys are sent
 * to the connected piano. Loading starts with initIntentData's download and goes through
 * LoadStatu: states 2 or 5 load the page and state 3 reads the beat metrics. It ends in
 * getCommonData, which runs once data and page are both ready and places the cursor with
 * startAtYueju. Incoming MIDI arrives in SendAMidi, is queued in minput and decoded by the
 * ResloverMidi thread, then judged by the score engine; its result in
 * callbackbyDecompositionExercise1 advances, waits for the other hand or counts an error.
 * Listening, accompanied singing with a count-in, and sing mode all share the same playback and
 * metronome callbacks, so fields such as currentIndex, currentStaff, currentPhraseIndex,
 * startBeat1 and the isListening, isSing and isRenSing flags decide which path each callback
 * takes.
 */
package com.melveren.pianoclass_student.activity.practice

import android.animation.ValueAnimator
import android.annotation.SuppressLint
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
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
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
import com.melveren.pianoclass_student.activity.practice.AISettingsFragment.Companion.ModelType
import com.melveren.pianoclass_student.activity.practice.AISettingsFragment.Companion.SettingItem
import com.melveren.pianoclass_student.activity.practice.adapter.PhraseAdapter
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.base.MyApplication
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.h5.AIPracticeScriptImp
import com.melveren.pianoclass_student.midi.MidiDownThread
import com.melveren.pianoclass_student.midi.MidiPlayer
import com.melveren.pianoclass_student.midi.SaveMidiUtil
import com.melveren.pianoclass_student.service.MyPianoService
import com.melveren.pianoclass_student.utils.CountDownTimer
import com.melveren.pianoclass_student.utils.DialogUtils
import com.melveren.pianoclass_student.utils.FluidUtil
import com.melveren.pianoclass_student.utils.MD5Util
import com.melveren.pianoclass_student.utils.MaterialVolumeToolImp
import com.melveren.pianoclass_student.utils.MediaPlayerHelp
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
import dramebex.ELEMusiceScoreHelper1
import dramebex.EResult
import dramebex.EleCallback
import dramebex.IndexTick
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
import kotlin.jvm.internal.Ref
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Random
import java.util.concurrent.ConcurrentLinkedQueue
import jp.kshoji.javax.sound.midi.io.StandardMidiFileReader
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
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
 * 弹唱
 */
open class SVGPlayActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(),
    RTCMidiSendCallBack,
    onScorllListener,
    OnDecompositionExerciseListener1,
    GuidoLoadStatu,
    EleCallback,
    OnJiepaiFinishCallbackListener,
    OnJiepaiProgressCallbackListener,
    OnJiepaiCallbackListener,
    TanchangandTanzouUseTimeCountUtils.CallBack {
    companion object {
        var changeSudu = 0
    }
     /**
      * Forwards the four bytes of each PianoUtilSet write to the service's network MIDI device.
      * Any exception, for example from a missing service or device, is dropped, so the rainbow
      * commands sent from afterConnect and onDestroy cannot crash the screen.
      */
     val pianoUtilSet: PianoUtilSet = object : PianoUtilSet() {
         override fun write(data1: Byte, data2: Byte, data3: Byte, data4: Byte) {
             try {
                 application.service.myNetMidiDevice.writeNoVolConfigMsg(data1, data2, data3, data4)
             } catch (e: Exception) {
             }
         }
     }
     /**
      * Cancelled by both buttons of the completion dialog and in onDestroy, so a running countdown
      * cannot outlive the dialog or the activity.
      */
     var dialogTimer: CountDownTimer? = null
     /**
      * Both are read from dianziqupuHelper when LoadStatu reports state 3 and are zero before
      * that. setPlayBean, shiTing and play divide by jiepaiName, so those paths need a loaded
      * score. With jiepaiCode 3 and jiepaiName 4, setPlayBean gives singlePhraseTick = 3 * 1920 /
      * 4 = 1440.
      */
     var jiepaiName: Int = 0
     var jiepaiCode: Int = 0

     // Reacts to Wi-Fi state changes
     private val mNetWorkReceiver = object : BroadcastReceiver() {
         // Empty, so the two Wi-Fi broadcasts registered in onCreate change nothing on this
         // screen. onDestroy unregisters this receiver unconditionally, which relies on the
         // registration in onCreate.
         override fun onReceive(context: Context, intent: Intent) {
         }
     }

     /**
      * Created by initDianziQupu only when the intent data has an electronic score file.
      * clearABShade, getCommonData, the settings callback and startAtYueju dereference it with !!,
      * so they need it to exist.
      */
     var dianziqupuHelper: ELEMusiceScoreHelper1? = null
 /**
  * Read by ResolverMidi and reset from the UI, always while synchronized on the buffer itself.
  * Each reset does clear() and then flip(), which leaves both position and limit at 0, so
  * remaining() is 0 and no stale bytes are decoded.
  */
 val  buffer:ByteBuffer = ByteBuffer.allocate(1024)
  /**
   * playBean is the file currently chosen by setPlayBean. The other beans are filled once in
   * initIntentData from smartFileList by hand value (playBeanl 0, playBeanr 1, playBeans 2,
   * playBeanGenyin 6), and each selection rewrites the hand field of the chosen bean.
   */
  var playBean: MusicMp3ListBean?=null
    var playBeans: MusicMp3ListBean?=null
     var playBeanr: MusicMp3ListBean?=null
     var  playBeanGenyin: MusicMp3ListBean?=null
     var mOptionsItems2: List<Int> = ArrayList()

     /**
      * Subclasses override these two. statistics reports only when enableStatistic is true and
      * puts mStatisticsPageStr in front of the event name.
      */
     open var enableStatistic=false

     open var mStatisticsPageStr :String = ""

     /**
      * Id of the material being played: prepare takes it from singMusicBean, and play takes it
      * from playBean when not singing.
      */
     var sucaiId :String = ""
     /**
      * Local copy of the sing audio, named by initSing from musicId plus the extension of
      * audioFilePath; prepare hands its absolute path to playerHelp.
      */
     var mp3File: File?=null
     var Renmp3File: File?=null
    /**
     * Phrases as start and end beats, indexed with !! and currentPhraseIndex by the judging and
     * follow-light code. getCommonData replaces a null or one-element list with one built from
     * PracticeUtil's phrase infos.
     */
    var singDivideBean: MutableList<SingDivideBean> ?= null
     var isFreePractice = false
     /**
      * Rectangle and key data for the note at currentIndex. staffVoiceRectLast keeps the previous
      * one, so getFuGanRect can mark the passed note before the new one is drawn.
      */
     var staffVoiceRect: SVGMidiKeyList? = null
     var staffVoiceRectLast :  SVGMidiKeyList? = null
     /**
      * midistarttick follows progresscallback and is reset by Estop. midiendtick holds the last et
      * passed to the tick-progress callback.
      */
     var midistarttick = 0
     var midiendtick = 0
     /**
      * Milliseconds per tick at the file's speed, set by setPlayBean as 60000 / speed / 480. At
      * speed 90 that is about 1.389 ms, so 480 ticks last about 667 ms.
      */
     var perticktime = 0.0
     /**
      * Length in ticks of the phrase being waited for. playRightGenDeng multiplies it by
      * perticktime to get the expected duration, and prepareMidi uses it to stop one phrase after
      * the last one starts.
      */
     var singlePhraseTick = 0
     /**
      * Time of the first note-on after needUpdataTime was armed. While it is 0, prepareMidi and
      * play start without the compensation from the getDelayOnePai methods.
      */
     var startdowntime: Long = 0

     /**
      * Both are read and cleared by isValid. hasmidi is set when ResloverMidi hands a message to
      * the engine, and hasListening when listenPiano starts playback.
      */
     open var hasListening = false

     open var hasmidi=false;
     /**
      * Message code that mHandler treats as a request to stop playback. It is not 0, the code that
      * every posted runnable carries, so only this message ends it.
      */
     val STOPPLAY_HANDMSG =1

     /**
      * Set when the third consecutive wrong result calls playError; nothing in this class clears
      * it again.
      */
     open var happenplayerror=false;
    /**
     * Icons built once in initView with fixed bounds, because setCompoundDrawables needs drawables
     * whose bounds are already set.
     */
    var drawableDisconnect: Drawable? = null
    var drawablePiano: Drawable? = null
    var drawableLight: Drawable? = null
    var drawableRainbow: Drawable? = null
    var drawable0: Drawable? = null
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
      * Taken from the application in initData. Most calls use ?. and do nothing without a service,
      * but the worker threads in the tvYanyin listener, SendAMidi and Estop use !!.
      */
     var myPianoService: MyPianoService? = null
     private var startTime: Long = 0

     var adapter: PhraseAdapter? = null

     var volumeToolImp: MaterialVolumeToolImp? = null
     var phraseInfo: MusicPhraseInfo? = null

     /**
      * One main-thread handler for all delayed steps. removeCallbacksAndMessages(null), called
      * from the JS click, listenPiano, singFinish and onDestroy, drops every pending runnable
      * together with a pending STOPPLAY_HANDMSG. The callback returns false, so the handler's own
      * handleMessage still runs after it.
      */
     val mHandler: Handler = Handler(Looper.getMainLooper()) { message ->
         if (message.what ==STOPPLAY_HANDMSG) {
             Log.e("333lll", "user delay to play,so stop it!")
             stoplistenPianoGenDeng()
         }
         false
     }
    /**
     * Staff being practised. 1 and 2 are the single staves (the popup comments mark 1 as right
     * hand and 2 as left hand) and 0 is both hands; genDeng, setPlayBean and every engine query
     * read it.
     */
    var currentStaff = 1
    /**
     * Loop flag for ResloverMidi and guard for late callbacks. onCreate sets it true, and
     * onDestroy sets it false before interrupting the thread.
     */
    var isThreadLoop = true

     var ispad = false

     /**
      * These refer to one of two view sets. verticalGone picks the views whose ids end in 1 for
      * the portrait bar and the plain ones otherwise, and notifyButton binds the plain ones on a
      * pad. onClick must run after each swap so the listeners land on the views now in use.
      */
     lateinit var guide: View
     lateinit var tvZhuchan: TextView
     lateinit var tvSpeed: TextView
     lateinit var tvListenPiano: TextView
     lateinit var tvReplay: TextView
     lateinit var tvConnect: TextView
     lateinit var tvVolume: TextView
     lateinit var tvPractice: TextView

    /**
     * isRenSing is the accompanied-singing mode entered through tvZhuchan, and speed is its tempo
     * after speedLv is taken off. isGenDeng is true in the follow-light mode set by modeChecked
     * and false after modeUnChecked.
     */
    var isRenSing = false
    var speed = 90//演唱速度
    var isGenDeng = true
    /**
     * Set in initView. It is sent before each new set of keys and on every stop, so notes lit
     * earlier on the piano end first.
     */
    var stop: ByteArray? = null

    /**
     * currentIndex is the position in the staff's note order used by the engine; at -1, genDeng
     * sends nothing. currentYuejuIndex is the selected phrase, counted from 0.
     */
    var currentIndex = 0
    var currentYuejuIndex = 0
    /**
     * eleFile and svgPath point at either the easy score or the performance score. modeChecked and
     * modeUnChecked copy the matching pair before switchXml downloads it again.
     */
    var eleFile: String? = null
    private var eleFileEazy: String? = null
    private var eleFileTanzou: String? = null
    /**
     * Synth created once in initData and released through FluidUtil in onDestroy. prepareMidi uses
     * it for .mid and .midi paths when GlobalUtils.usefluidsynth is set.
     */
    var fluid: FluidsynthNative? = null
    /**
     * isEazyXmlExist is true when the intent data carries an easy score path. switchXml resets the
     * next loading flags: isExistHTML, set in state 5; isLoadFinishAll, set in state 3; and
     * isPageFinished and isLoadCommonData, both checked by getCommonData.
     */
    var isEazyXmlExist = false
    var isExistHTML = false
    /**
     * Set when the left part of a phrase start was judged right during singing. The next
     * right-hand result then calls playRight instead of counting an error.
     */
    var isLeftPass = false
    /**
     * True while phrase audio plays, from the listen button or a follow-light run. SendAMidi drops
     * piano input while it is set outside follow mode.
     */
    var isListening = false
    var isLoadCommonData = false
    var isLoadFinishAll = false
    var isPageFinished = false
    /**
     * Sing mode over downloaded audio; SendAMidi and prepareMidi return early while it is set.
     */
    var isSing = false
    /**
     * Plays the prompt sounds by code. playError, randomVoince and finishVoince choose the codes,
     * and showAnim takes the matching durations from PracticeUtil.
     */
    private var msoundhelper: SoundHelper3? = null
    private var musicId: String? = null
    var playBeanl: MusicMp3ListBean? = null
    var playerHelp_dizao: MediaPlayerHelp? = null
    var popUtils: PopUtils? = null
    /**
     * Metronome player built from the tick and tock sounds. callbackbyJiePaiClick calls play1 when
     * isheave is 1 and play2 otherwise.
     */
    var soundHelper: SoundHelper2? = null
    var svgPath: String? = null
    private var svgPathEazy: String? = null
    private var svgPathTanzou: String? = null
    /**
     * Started in initData and interrupted in onDestroy; SendAMidi wakes it with startSolve.
     */
    private var mResloverMidi = ResloverMidi()
    var isFirstCheck = false

    /**
     * Remembered by switchXml, so that after a reload getCommonData finishes with
     * modeChecked(true) or modeUnChecked(true).
     */
    var isModeChecked = false
    /**
     * Number of phrases, set in LoadStatu state 3. At 0 the phrase popup lists only the whole
     * piece, and startAtYueju sets nextIndex to -1.
     */
    private var yuejuCount = 0//乐句数量
    /**
     * Subscription from the last downloadMusicXml call; onDestroy disposes it if it is still
     * active.
     */
    private var disposableObserver: Disposable? = null
    var singMusicBean: SingMusicFile? = null
    /**
     * Set from the intent data and also copied into musicId; only this class can change it.
     */
    var musiclibraryId: String? = null
        private set
    var gmnFilePath: String? = null
        private set
    /**
     * Set when the intent data's isPlay is 1. It gives the phrase popup three columns instead of
     * two and keeps playError from using the rectangle's notes.
     */
    var isplay = false
    var musicName: String? = null
    /**
     * Start beat of the last phrase. The tick callback passes true to zhutanupdateprogress only
     * while the tick is before this beat and the listen button is off.
     */
    var lastStartBeat = 0//最后一句乐句的起点

    /**
     * needyubeipai stays true while a count-in is pending, and setYuBeiPai clears it after full
     * clicks. totalBeat is the score length in beats from getCommonData. startBeat1 is the start
     * beat of the phrase that the follow-light run is waiting for.
     */
    var needyubeipai = false
    var totalBeat = 0
    var startBeat1 = 0
    private var midipath: String? = null
    /**
     * Tick where each phrase starts in the generated follow MIDI, one entry per phrase. shiTing
     * builds it and caches it in Hawk under "DelayTicks" plus the file id, and initZhuSing reloads
     * it from there.
     */
    var divideDelayTicks: MutableList<Int>? = null
    var fileInfo: FileInfo? = null
    var isStart = false
    /**
     * Staff saved by listenPiano1 and restored by singFinish. It starts at 0, so the -1 check in
     * singFinish passes unless -1 is stored.
     */
    private var tmpstorestaff = 0

    var isFirstDownload = false

    /**
     * Player for the sing audio. playerHelp1 plays a MIDI file through MediaPlayer when the synth
     * is not used, playerHelp_dizao plays the dizao.mp3 asset, and playerHelp3 plays the guide
     * audio.
     */
    private var playerHelp: MediaPlayerHelp? = null
    /**
     * Index into singDivideBean of the phrase now playing. startAtYueju, playRight and the JS
     * click derive it from a beat with getPhraseStartIndex, and the follow-light code steps it
     * forward.
     */
    var currentPhraseIndex = 0
    var nextDevIndex = 0
    /**
     * Counts wrong results since the last right one. The first one after a playError (isFirstError
     * set) shows the skip button, and the third calls playError, which resets both.
     */
    var errorPlayTimes = 0
    var isFirstError = false

    /**
     * 存储每个乐句演奏的开始时间
     */
    var lastPhraseStart: Long = 0
    var runnable: Runnable? = null
    /**
     * End position in milliseconds on the MediaPlayer path; playTime pauses once the position
     * reaches it. At 0 it never pauses.
     */
    var pauseTime = 0
    /**
     * Created on the first missing MIDI file and reused for later downloads.
     */
    var midiDownThread: MidiDownThread? = null
    var playerHelp1: MediaPlayerHelp? = null
    /**
     * Output-delay profile from Hawk "delayType". With an A2DP device, the delay calculations take
     * off a fixed amount for each of the values 1 to 4.
     */
    var delayType = 0
    /**
     * currentIndex as it was at the last listenPianoGenDeng call. mp3SeekTo treats lastIndex above
     * 2 with no stored tick as a seek to the end.
     */
    var lastIndex = 0

    /**
     * prepareMidiByfluid hands a path to the synth only when it differs from this one.
     */
    var lastUrlMidi: String? = null
    /**
     * Chosen in prepareMidi. mp3Start, mp3Pause and mp3SeekTo branch on it between the synth and
     * playerHelp1.
     */
    var isByfluid = false
    /**
     * Starts at 20, so the first setPlayBean already gives the middle tempo: a file speed of 90
     * becomes 70.
     */
    var speedLv = 20

    /**
     * 一个乐句演奏前需要延迟的时间
     */
    var nextdelaytick = 0
    /**
     * Extra lag in milliseconds from Hawk "delayTime". It is subtracted from MIDI start delays and
     * waited out before metronome updates.
     */
    var delayByUser: Long = 0
    /**
     * currentIndex saved when listening starts, so stopListenPiano and Estop can put the cursor
     * back.
     */
    var listeningIndex = 0

    /**
     * code counts count-in clicks in setYuBeiPai, and codeDelay counts the digits shown by
     * setYuBeiPaiDelay. Both are reset before each new count-in.
     */
    private var code = 0
    private var codeDelay = 0
    /**
     * Note index where the next phrase starts, or -1 in free practice and after the last phrase.
     * playRight moves to the next phrase once currentIndex reaches it.
     */
    private var nextIndex = 0
    /**
     * Set by genDeng when the sustain toggle is on, the left hand is practised and the keys
     * changed. SendAMidi then sends two empty messages 50 ms apart.
     */
    var needSendYanyin = false
    /**
     * Keys sent by the last genDeng call, all together and split by staff. genDeng clears and
     * refills them, btnSkip replays keys, and onKeysleftClick replays keysleft.
     */
    val keys = ArrayList<Int>()
    val keysleft = ArrayList<Int>()
    val keysRight = ArrayList<Int>()
    /**
     * lastBeat is the beat of the previous note and lastsumBeat the end beat of the last judged
     * result. playRight uses both to notice a jump back at a repeat.
     */
    var lastsumBeat = 0
    var lastBeat = 0

    var lastKeys: ArrayList<Int>?=null//上次按键
    /**
     * Note messages gathered by genDeng or playError. They are sent in one write and then set back
     * to null.
     */
    private var tempDownBytes: ByteArray? = null

    /**
     * True while a finger is on the page or a scroll animation runs; scrolly animates only while
     * it is false.
     */
    var isScrolling = false
    /**
     * True while btnSkip is shown; skipDisMiss hides the button and resets the error state.
     */
    var skipFlag: Boolean = false
    var leftPos: Int = 0
    var rightPos: Int = 0
    var isLoadingError: Boolean = false
    /**
     * Count-in length in clicks, set to jiepaiCode * 2 by setYuBeiPai and setYuBeiPaiDelay: 8
     * clicks for jiepaiCode 4.
     */
    var full: Int = 0
    var isOver: Boolean = false
    /**
     * Arms SendAMidi to stamp startdowntime on the next note-on. It is set again after each judged
     * result and by the replay button.
     */
    private var needUpdataTime = true

    /**
     * Packets from SendAMidi on the service's thread, polled by ResloverMidi.
     * ConcurrentLinkedQueue lets both sides use it without a lock.
     */
    var minput = ConcurrentLinkedQueue<ByteArray>()
    var playerHelp3: MediaPlayerHelp? = null
    /**
     * Pickup length read from the engine in state 3. Above 0 it shortens the count-in and starts
     * currentPhraseIndex at 1.
     */
    var weakBeat = 0
    /**
     * True while receiver is registered for the sing download.
     */
    private var isRegister = false

    // Takes the finished download of the sing audio (its action is musicId) and starts singing, as
    // initSing does for a file already on disk.
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Download broadcasts use musicId as their action, the same action that initSing
            // registers the filter for.
            if (intent == null || intent.action != musicId) return
            // Extra key under which the download helper puts its FileInfo.
            val fileInfo = intent.getSerializableExtra("mibeto_download_extra") as FileInfo?
            if (fileInfo != null && fileInfo.downloadStatus == DownloadStatus.COMPLETE) {
                startSing()
            }
        }
    }

    /**
     * Time of the previous metronome click; the interval to the current click becomes delayOnePai.
     */
    var lastTime: Long = 0
    var delayOnePai: Long = 0

    /**
     * lasttime is the last tick-callback time, used only for the delay log. lastsendtime is when
     * ResloverMidi last consumed a record; the thread drops leftover bytes once a second has
     * passed without one.
     */
    var lasttime: Long = 0
    var lastsendtime: Long = 0

    /**
     * Set by playMidi so the next synth seek goes to tick 0 instead of the stored phrase tick.
     */
    var isFirstPlayMidi=false
    /**
     * Filled by getCommonData from the engine, one start beat for each line.
     */
    var lineCount = 0
    var lineStartBeats: MutableList<Int> = ArrayList()
    /**
     * All-meter tick total from state 3; mp3SeekTo falls back to it.
     */
    private var totalTick = 0
    var fGuide: GuideViewFragment? = null

    /**
     * The screen's own onCreate; onCreate reaches it through SVGPlayActivityBoostWeave.
     */
    fun `onCreate$original`(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       // Needed before initData, whose notifyButton and switch-bar width depend on it.
       ispad = PkgUtil.isPad(this)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if(! ScreenUtils.isNavigationBarPresent(this)){
            // 需要隐藏导航栏
              hideBottomUIMenu();
        }
        // initView must come first: it builds the drawables and the stop message that initData
        // uses through notifyButton, checkConnected and onClick.
        initView()
        initData()
        // These static listeners now point at this instance. onDestroy clears them only while
        // jpProgresslistener is still this activity, so a newer screen's registration is kept.
        guidoscorebase.jplistener= this@SVGPlayActivity
        guidoscorebase.jpProgresslistener = this@SVGPlayActivity
        guidoscorebase.jpFinishlistener = this@SVGPlayActivity
        guidoscorebase.ailistener=this@SVGPlayActivity

        startTime = System.currentTimeMillis()
        this.isThreadLoop = true
        //注册广播接收系统网络状态改变
        val filter = IntentFilter()
        filter.addAction("android.net.wifi.STATE_CHANGE")
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
        // Paired with the unconditional unregister in onDestroy.
        registerReceiver(mNetWorkReceiver, filter)
        // Device kind 2 on a pad and 1 otherwise, along with the maker, model and OS release.
        TanchangandTanzouUseTimeCountUtils.instance.initDeviceInfo(
            this, Build.MANUFACTURER,
            Build.MODEL, if (ispad) 2 else 1,
            Build.VERSION.RELEASE
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        SVGPlayActivityBoostWeave.MethodProxy_onCreate2(this, savedInstanceState)
    }

     /**
      * On rotation, the switch bar width follows the orientation: a fixed dimension in landscape,
      * otherwise 0.6 of the screen width on a pad and 0.85 on a phone, so a 1080 px phone gives
      * 918 px. The score helper then gets the new width, and the current note is drawn again.
      */
     @SuppressLint("WrongConstant")
     override fun onConfigurationChanged(newConfig: Configuration) { //这就是切换横竖屏执行的个函数
         super.onConfigurationChanged(newConfig)
         if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
             notifyButton(true)
             val layoutParams: ViewGroup.LayoutParams = binding.llSwitchContent.layoutParams
             layoutParams.width =
                 resources.getDimension(R.dimen.size450).toInt()
             binding.llSwitchContent.layoutParams = layoutParams
         } else {
             notifyButton(false)
             val layoutParams: ViewGroup.LayoutParams = binding.llSwitchContent.layoutParams
             layoutParams.width = ( ScreenUtil.getScreenWidth(mContext) *
                     (if (ispad) 0.6 else 0.85)).toInt()
             binding.llSwitchContent.layoutParams = layoutParams
         }

         dianziqupuHelper?.setScreenWidth( ScreenUtil.getScreenWidth(mContext).toFloat())
         staffVoiceRect?.let {
             dianziqupuHelper?.updataProgress(it, currentStaff)
         }

     }

    /**
     * On a phone it swaps to the control set for the orientation and re-checks the connection
     * state with notifyCheck. On a pad it binds the single tablet set and shows tvZhuchan only for
     * both hands in follow mode.
     */
    fun notifyButton(isLand: Boolean) {
        if (!ispad) {
            if (isLand) {
                landView()
            } else {
                verticalView()
            }
            notifyCheck()
        } else {

            //精简版平板布局
            tvPractice = binding.tvPractice//跟弹
            tvZhuchan = binding.tvZhuchan//唱谱
            guide = binding.guide//节拍部分
            tvSpeed = binding.tvSpeed//速度
            tvListenPiano = binding.tvListenPiano//视唱
            tvReplay = binding.tvReplay//重新开始
            tvConnect = binding.tvConnect
            tvVolume = binding.tvVolume
            tvZhuchan.setVisibility(if (currentStaff==0&&isGenDeng) View.VISIBLE else View.GONE)
        }
    }

    //初始化横屏
    fun landView() {
        binding.horizontal.visibility = View.GONE
        verticalGone(false)
        tvPractice.visibility = if (isGenDeng) View.VISIBLE else View.GONE
        binding.tvSelect.visibility = if (!isGenDeng) View.VISIBLE else View.GONE
        tvZhuchan.text = getString(R.string.aizhutan)
        onClick()
    }

    //初始化竖屏
    fun verticalView() {
        binding.horizontal.visibility = View.VISIBLE
        verticalGone(true)
        tvPractice.visibility = if (isGenDeng) View.VISIBLE else View.GONE
        binding.tvSelect.visibility = if (isGenDeng) View.GONE else View.VISIBLE
        tvZhuchan.text = getString(R.string.aizhutan)
        onClick()
    }

    /**
     * First copies the listen state (the tag) to both listen buttons, so it survives the swap. On
     * the first call tvListenPiano is not yet set, that access throws, and the catch ignores it.
     * isGone true selects the views ending in 1; then the sing and speed buttons are styled from
     * isRenSing and the listen button from its tag.
     */
    fun verticalGone(isGone: Boolean) {
        try {
            binding.tvListenPiano1.tag = tvListenPiano.tag
            binding.tvListenPiano.tag = tvListenPiano.tag
        } catch (e: Exception) {

        }
        tvPractice = if (isGone) binding.tvPractice1 else binding.tvPractice//跟弹
        tvZhuchan = if (isGone) binding.tvZhuchan1 else binding.tvZhuchan//唱谱
        guide = if (isGone) binding.guide1 else binding.guide//节拍部分
        tvZhuchan.setVisibility(if (currentStaff==0&&isGenDeng) View.VISIBLE else View.GONE)
        if (isRenSing) {
            tvZhuchan.setCompoundDrawables(null, drawable4, null, null)
            tvZhuchan.setTextColor(ContextCompat.getColor(BaseApplication.mApplication, R.color.orange))
        } else {
            tvZhuchan.setCompoundDrawables(null, drawable3, null, null)
            tvZhuchan.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.mApplication,
                    R.color.gray_3b
                )
            )
        }
        tvSpeed = if (isGone) binding.tvSpeed1 else binding.tvSpeed//速度
        tvSpeed.visibility = if (isRenSing) View.VISIBLE else View.GONE
        tvSpeed.text = getString(R.string.speed) + "(" + speed + ")"
        tvListenPiano = if (isGone) binding.tvListenPiano1 else binding.tvListenPiano//视唱
        setTvPractice()
        if (tvListenPiano.tag != null) {
            tvListenPiano.setCompoundDrawables(null, drawable6, null, null)
            tvListenPiano.setTextColor(resources.getColor(R.color.yello_f7))
        } else {
            tvListenPiano.setCompoundDrawables(null, drawable5, null, null)
            tvListenPiano.setTextColor(resources.getColor(R.color.gray_3b))
        }
        tvReplay = if (isGone) binding.tvReplay1 else binding.tvReplay//重新开始
        tvConnect = if (isGone) binding.tvConnect1 else binding.tvConnect
        tvVolume = if (isGone) binding.tvVolume1 else binding.tvVolume
        // When the bar set is in use the plain views are hidden, so only one copy of each button
        // is visible.
        binding.tvPractice.visibility = if (isGone) View.GONE else View.VISIBLE//跟弹
        binding.tvZhuchan.visibility = if (!isGone && currentStaff == 0 && isGenDeng) View.VISIBLE else View.GONE//唱谱
        binding.tvListenPiano.visibility = if (isGone) View.GONE else View.VISIBLE//视唱
        binding.tvReplay.visibility = if (isGone) View.GONE else View.VISIBLE//重新开始
        binding.tvConnect.visibility = if (isGone) View.GONE else View.VISIBLE
        binding.tvVolume.visibility = if (isGone) View.GONE else View.VISIBLE
        binding.tvSpeed.visibility = if (isGone||!isRenSing) View.GONE else View.VISIBLE//速度
    }

    protected fun initView() {
        // MIDI 控制器 120：关闭所有声音
        stop = byteArrayOf(0xB0.toByte(), 0x78.toByte(), 0.toByte(), 0.toByte(), 0.toByte(), 0.toByte(), 0.toByte())
        drawablePiano = ContextCompat.getDrawable(
                BaseApplication.mApplication,
                R.drawable.icon_dev_piano
        )
        // Status icons are 24 dp squares, the hand, sing and listen icons keep their intrinsic
        // size, and the two mode-switch images are 33 by 20 dp.
        var size = ScreenUtil.dip2px(BaseApplication.mApplication, 24f)
        drawablePiano?.let {
            it.setBounds(0, 0, size, size)
        }

        drawableRainbow = ContextCompat.getDrawable(
                BaseApplication.mApplication,
                R.drawable.icon_dev_rainbow
        )
        size = ScreenUtil.dip2px(BaseApplication.mApplication, 24f)
        drawableRainbow?.let {
            it.setBounds(0, 0, size, size)
        }

        drawableLight = ContextCompat.getDrawable(
                BaseApplication.mApplication,
                R.drawable.icon_dev_light
        )
        size = ScreenUtil.dip2px(BaseApplication.mApplication, 24f)
        drawableLight?.let {
            it.setBounds(0, 0, size, size)
        }

        drawableDisconnect = ContextCompat.getDrawable(
                BaseApplication.mApplication,
                R.drawable.icon_disconnection
        )
        size = ScreenUtil.dip2px(BaseApplication.mApplication, 24f)
        drawableDisconnect?.let {
            it.setBounds(0, 0, size, size)
        }

        drawable0 = ContextCompat.getDrawable(
            BaseApplication.mApplication,
            R.drawable.icon_hands_click
        )
        drawable0?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }

        drawable1 = ContextCompat.getDrawable(
            BaseApplication.mApplication,
            R.drawable.icon_handr1
        )
        drawable1?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }

        drawable2 = ContextCompat.getDrawable(
            BaseApplication.mApplication,
            R.drawable.icon_handl1
        )
        drawable2?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }

        drawable3 = ContextCompat.getDrawable(
            BaseApplication.mApplication,
            R.drawable.icon_sing
        )
        drawable3?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }

        drawable4 = ContextCompat.getDrawable(
            BaseApplication.mApplication,
            R.drawable.icon_sing_click
        )
        drawable4?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }

        drawable5 = ContextCompat.getDrawable(
            BaseApplication.mApplication,
            R.drawable.icon_practice_classroom
        )
        drawable5?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }

        drawable6 = ContextCompat.getDrawable(
            BaseApplication.mApplication,
            R.drawable.icon_practice_classroom1
        )
        drawable6?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }

        drawable7 = ContextCompat.getDrawable(
            BaseApplication.mApplication,
            R.drawable.yanyin_on
        )
        drawable7?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }

        drawable8 = ContextCompat.getDrawable(
            BaseApplication.mApplication,
            R.drawable.yanyin_off
        )
        drawable8?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }

        drawable9 = ContextCompat.getDrawable(
            BaseApplication.mApplication,
            R.drawable.kai
        )
        val drawableHeight = ScreenUtil.dip2px(BaseApplication.mApplication, 20f)
        val drawableWidth = ScreenUtil.dip2px(BaseApplication.mApplication, 33f)
        drawable9?.setBounds(0, 0, drawableWidth, drawableHeight)

        drawable10 = ContextCompat.getDrawable(
            BaseApplication.mApplication,
            R.drawable.guan_blue
        )
        val drawableHeight1 = ScreenUtil.dip2px(BaseApplication.mApplication, 20f)
        val drawableWidth1 = ScreenUtil.dip2px(BaseApplication.mApplication, 33f)
        drawable10?.setBounds(0, 0, drawableWidth1, drawableHeight1)
        binding.rlYidiao.visibility = View.GONE
        // Applies setting changes at once. The eye-protection item switches the score and root
        // background colours. Turning the rainbow item on resends the current keys through
        // genDeng, and turning it off sends the all-off message.
        HelpUtilsComment.helpUtilsComment.initViewPager(this, AISettingsFragment.Companion.ModelType.PLAYSING, object : AISettingsFragment.OnSwitchSettingCallBack {
            override fun onSettingChange(item: AISettingsFragment.Companion.SettingItem) {
                if (AISettingsFragment.Companion.SettingItem.PROTECTOREYEMODE == item) {
                    if (AISettingsFragment.getSetting(AISettingsFragment.Companion.ModelType.PLAYSING.ordinal, AISettingsFragment.Companion.SettingItem.PROTECTOREYEMODE)) {

                        dianziqupuHelper!!.changeBgColor("#FFF8EB")
                        binding.rootView.setBackgroundColor(Color.parseColor("#FFF8EB"))
                    } else {
                        dianziqupuHelper!!.changeBgColor("#FFFFFF")
                        binding.rootView.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    }
                } else if (AISettingsFragment.Companion.SettingItem.RAINBOW == item) {
                    if (AISettingsFragment.getSetting(AISettingsFragment.Companion.ModelType.PLAYSING.ordinal, AISettingsFragment.Companion.SettingItem.RAINBOW)) {
                        genDeng()
                    } else {
                        myPianoService?.sendDatatoPiano(stop)
                    }
                }
            }

        })
        HelpUtilsComment.helpUtilsComment.initIndicator()
        binding.tvHelp.setOnDelayClickListener(500) {
            HelpUtilsComment.helpUtilsComment.drawlayOut.openDrawer(Gravity.END)
        }
    }

    /**
     * Sends a note-on for each key in keysleft through SendAMidi, so they reach the parser as if
     * they had been played.
     */
    private fun onKeysleftClick(view: View) {
        for (i in keysleft){
            // 0x90 为 note on
            SendAMidi(byteArrayOf(0x90.toByte(), i.toByte(), 0x1e, 0, 0, 0, 0, 0))
        }
    }

    /**
     * When isLoadSuccess is false and an easy score exists, it only reloads through
     * switchXml(true), and getCommonData calls it again with true. Otherwise, using the
     * performance files when no easy score exists, it enters follow-light mode: it sets engine
     * resolve mode 1, restarts free practice at phrase 0, picks the file for the staff and
     * prepares the left-hand MIDI.
     */
    private fun modeChecked(isLoadSuccess: Boolean) {
        if (!isEazyXmlExist) {
            eleFile = eleFileTanzou
            svgPath = svgPathTanzou
        }else{
            eleFile = eleFileEazy
            svgPath = svgPathEazy
        }
        //如果正在加载图片或没有必要资源，都直接切换
        if (!isLoadSuccess && isEazyXmlExist) {
            switchXml(true)
        } else {
            val landScreen = ScreenUtils.isLand(this@SVGPlayActivity)
            isGenDeng = true
            if (!ispad) {
                if (landScreen) {
                    landView()
                } else {
                    verticalView()
                }
            }else{
                //平板先默认隐藏，切换时根据声部显示
                tvZhuchan.visibility =
                    if (currentStaff == 0) View.VISIBLE else View.GONE
            }
            showGuide(true, false)
            GmnUtils.getInstance().setResolvModeType(1)
            popUtils?.dismiss()
            binding.tvMode.tag = "1"
            binding.tvMode.setCompoundDrawables(null, drawable9, null, null)
            binding.tvMode.setTextColor(ContextCompat.getColor(BaseApplication.mApplication, R.color.orange))
            binding.tvMode.text = getString(R.string.mode_jianyi)
            isFreePractice = true
            currentIndex = 0
            currentYuejuIndex = 0
            tvPractice.visibility = View.VISIBLE
            binding.tvSelect.visibility = View.GONE
            tvZhuchan.text = getString(R.string.aizhutan)
            startAtYueju(0, currentStaff)
            setPlayBean()
            setTvPractice()
            // needPlay is false, so delayPlay schedules no playback from this call.
            shiTing(playBeanl, false)
        }
        isFirstCheck = false
    }

    /**
     * Mirror of modeChecked for the performance score. It reloads when needed; otherwise it sets
     * engine resolve mode 0, pauses the dizao player if it is playing, ends accompanied singing,
     * turns follow-light off and restarts at phrase 0.
     */
    fun modeUnChecked(isLoadSuccess: Boolean) {
        eleFile = eleFileTanzou
        svgPath = svgPathTanzou
        if (!isLoadSuccess && isEazyXmlExist) {
            switchXml(false)
        } else {
            if (!ispad) {
                if (!ScreenUtil.isLandOrientScreen(this@SVGPlayActivity)) {
                    verticalView()
                }
            }
            GmnUtils.getInstance().setResolvModeType(0)
            if (playerHelp_dizao?.isPlaying == true) {
                lifecycle.coroutineScope.launch {
                    withContext(Dispatchers.IO) {
                        this@SVGPlayActivity.pauseModeUnChecked()
                    }
                }
            }
            showGuide(false, false)
            binding.tvMode.tag = null
            binding.tvMode.setCompoundDrawables(null, drawable10, null, null)
            binding.tvMode.setTextColor(ContextCompat.getColor(BaseApplication.mApplication, R.color.gray_3b))
            binding.tvMode.text = getString(R.string.mode_yanzou)
            if (tvZhuchan.tag != null) {
                closeZhuchan()
            }
            isLeftPass = false
            isGenDeng = false
            tvPractice.visibility = View.GONE
            binding.tvSelect.visibility = View.VISIBLE
            tvZhuchan.visibility = View.GONE
            tvSpeed.visibility = View.GONE
            currentIndex = 0
            currentYuejuIndex = 0
            startAtYueju(0, currentStaff)
        }
    }

    /**
     * Drops the native score and every load flag, shows the loading view while in front, and
     * downloads after 2000 ms. LoadStatu and getCommonData then rebuild the screen, and
     * getCommonData reads isModeChecked to finish the switch.
     */
    fun switchXml(isChecked: Boolean) {
        isModeChecked = isChecked
        PracticeUtil.Companion.clearPhraseInfos()
        GmnUtils.getInstance().Release()
        isExistHTML = false
        isLoadFinishAll = false
        isLoadCommonData = false
        isPageFinished = false
        if (isForeground()){
            showKaKaLoading(true, true)
        }
        mHandler.postDelayed({
            disposableObserver =
                PracticeUtil.Companion.downloadMusicXml(
                    eleFile,
                    svgPath,
                    gmnFilePath,
                    this@SVGPlayActivity,
                    dianziqupuHelper
                )
            
        },2000)

    }

    /**
     * Order matters here. First the service and synth, then the layout for the orientation, then
     * the intent data, which may start the download. After that come the listen-button look, the
     * parser thread, the sound helpers, the WebView with its JS bridge, the connection check, the
     * dizao player and finally the click listeners.
     */
    protected fun initData() {
        myPianoService = application.getService()
        if (fluid == null) {
            fluid = FluidUtil.getInstance().initFluid(this)
        }
        GmnUtils.getInstance().isJiePaiPlaying = false
        if (isForeground()){
            showKaKaLoading(true, true)
        }
        PracticeUtil.Companion.showTimer(progressBar)

        musicId = intent.getStringExtra("id")
        GmnUtils.getInstance().setguidoLoadStatuCallback(this@SVGPlayActivity)
        val landScreen = ScreenUtil.isLandOrientScreen(this@SVGPlayActivity)
        if (landScreen) {
            notifyButton(true)
            val layoutParams = binding.llSwitchContent.layoutParams
            layoutParams.width = resources.getDimension(R.dimen.size450).toInt()
            binding.llSwitchContent.layoutParams = layoutParams

        } else {
            notifyButton(false)
            val layoutParams = binding.llSwitchContent.layoutParams
            layoutParams.width = (ScreenUtil.getScreenWidth(mContext) * (if (ispad) 0.6 else 0.85)).toInt()
            binding.llSwitchContent.layoutParams = layoutParams
        }

        volumeToolImp = MaterialVolumeToolImp(true)
        val px24 = ScreenUtil.dip2px(this, 24f)
        volumeToolImp?.volumeChangeListener = (object: MaterialVolumeToolImp.VolumeChangeListener{
            override fun onVolumeChanged(volumeStr: String, drawableId: Int, volumeDesc: String) {
                val drawable = ContextCompat.getDrawable(mContext, drawableId)
                if (drawable != null) {
                    drawable.setBounds(0, 0, px24, px24)
                    tvVolume.setCompoundDrawables(null, drawable, null, null)
                }
                VolUtil.Companion.initVolObserver(this@SVGPlayActivity, volumeStr, tvVolume)
            }

        })
        volumeToolImp?.justinitVolumeUI()
        initIntentData()

        tvListenPiano.text = this@SVGPlayActivity.getString(R.string.audition)
        tvListenPiano.setCompoundDrawables(null, drawable5, null, null)
        tvListenPiano.setTextColor(resources.getColor(R.color.gray_3b))
        mResloverMidi.start()

        // Stores 1 under musicId followed by "lastStayAt"; at this point musicId is already the
        // library id set by initIntentData.
        Hawk.put("${musicId}lastStayAt", 1)

        msoundhelper = SoundHelper3()
        soundHelper = SoundHelper2(this, R.raw.tick, R.raw.tock)
        PracticeUtil.Companion.initWebView(binding.webView)
        // The page calls register with the id of what was tapped, on a WebView thread, so the work
        // is moved to the UI thread.
        binding.webView.addJavascriptInterface(object : JSInterface {
            @JavascriptInterface
            override fun register(clickId: String?) {
                runOnUiThread {
                    Log.d("JSInterface", clickId!!)
                    // && binds tighter than ||, so needyubeipai only matters while isRenSing
                    // is set. Listening or singing alone always ignores the click.
                    if (isListening || isSing || isRenSing && needyubeipai) {
                        return@runOnUiThread
                    }
                    // 不带下划线时为乐句序号，带下划线时为 节拍_声部
                    if (!clickId.contains("_")) {
                        if (!isGenDeng) {
                            isFreePractice = false
                        }
                        // A phrase label was tapped. Pending steps and playback stop before the
                        // restart.
                        mHandler.removeCallbacksAndMessages(null)
                        stoplistenPianoGenDeng()
                        val currentTickIndex: Int
                        // Phrase number from the label id. In English the number is the first
                        // word, so "3 ..." gives index 2. Otherwise the text between the first
                        // character and the last two is parsed, so a five-character id X12YZ gives
                        // index 11.
                        if (GlobalUtils.isEnglish)
                            currentTickIndex =
                                clickId.split(" ").get(0).toInt() - 1
                        else
                            currentTickIndex =
                                clickId.substring(1, clickId.length - 2).toInt() - 1
                        startAtYueju(currentTickIndex, currentStaff)
                    } else {
                        // Note ids have the form "beat_staff", so "40_1" is beat 40 on staff 1.
                        var beat = clickId.split("_").get(0).toInt()
                        if (isRenSing) {
                            // During singing, a beat that ABShadowBean corrects is replaced by its
                            // correctBeat, and judging is restarted.
                            val shadowBean: ABShadowBean = ABShadowBean(beat, 1)
                            if (shadowBean.correctBeat != beat) {
                                beat = shadowBean.correctBeat
                            }
                            isLeftPass = false
                            isStart = true
                        }
                        val staff = clickId.split("_").get(1).toInt()
                        //点击的声部与当前声部不符
                        if ((currentStaff == 1 &&
                                    staff != currentStaff) ||
                            (currentStaff == 2 && staff == 1)
                        ) {
                            ToastUtils.showToast(
                                mContext,
                                getString(R.string.staff_error)
                            )
                            return@runOnUiThread
                        }
                        val beatCount = PracticeUtil.Companion.getSumBeatCount(beat)
                        val bar: IndexTick = GmnUtils.getInstance()
                            .tickStaffBeatCount(currentStaff, beatCount)
                        // Tied notes (lianYin 1) and positions whose index is below 0 are refused
                        // as start points.
                        if (bar.lianYin == 1) {
                            ToastUtils.showToast(
                                mContext,
                                getString(R.string.yanyin_select_error)
                            )
                            return@runOnUiThread
                        }
                        if (bar.index < 0) {
                            ToastUtils.showToast(
                                mContext,
                                getString(R.string.xiuzhi_select_error)
                            )
                            return@runOnUiThread
                        }
                        //根据下标获取乐句起始位置
                        mHandler.removeCallbacksAndMessages(null)
                        stoplistenPianoGenDeng()
                        // Restarts at the phrase that holds the beat without sending keys
                        // (isShowGengeng false), then moves the cursor to the tapped note itself.
                        startAtYueju(
                            PracticeUtil.Companion.getYueJuStartIndex(beat),
                            currentStaff,
                            false,
                            true
                        )
                        staffVoiceRect =
                            GmnUtils.getInstance().svgStaffProgressRect(currentStaff, beat)
                        currentPhraseIndex =
                            PracticeUtil.Companion.getPhraseStartIndex(
                                staffVoiceRect!!.beatCount,
                                singDivideBean!!
                            )
                        
                        staffVoiceRectLast = staffVoiceRect
                        currentIndex = bar.index
                        // In singing the wait moves to the start beat of the tapped note's phrase.
                        if (isRenSing) {
                            val singDivideBean = this@SVGPlayActivity.singDivideBean
                            if (singDivideBean != null) {
                                val phraseInfo =
                                    singDivideBean.get(currentPhraseIndex)
                                if (phraseInfo != null) {
                                    startBeat1 = phraseInfo.startBeat
                                }
                            }
                        }
                        genDeng()

                        dianziqupuHelper?.clearProgress()
                        dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
                        skipDisMiss()
                    }
                }
            }
        }, "register_js")

        checkConnected()

        prepare_dizao()

        onClick()
    }

    /**
     * Reads the score bean, which must already be in AIPracticeScriptImp.musicFileList. finish()
     * does not end this method, so the steps after a missing phrase info or score path still run.
     * The easy score is preferred when present, and the sing button is hidden when there is no
     * sing audio path.
     */
    fun initIntentData() {
        val bean = AIPracticeScriptImp.musicFileList!!
        musicName = bean.name
        musiclibraryId = bean.musiclibraryId
        eleFileTanzou = bean.electronicMusicFile
        eleFileEazy = bean.easyXmlFilePath
        isEazyXmlExist = !eleFileEazy.isNullOrEmpty()
        //如果有轻谱，使用轻谱，没有轻谱，使用弹奏谱
        eleFile = if (isEazyXmlExist) eleFileEazy else eleFileTanzou
        musicId = musiclibraryId
        gmnFilePath = bean.gmnFilePath
        isplay = bean.isPlay == 1
        // For each hand value, the first file in smartFileList wins.
        bean.smartFileList.filter { it.hand == 0 }.let { if (it.isNotEmpty()) playBeanl = it[0] }
        bean.smartFileList.filter { it.hand == 1 }.let { if (it.isNotEmpty()) playBeanr = it[0] }
        bean.smartFileList.filter { it.hand == 2 }.let { if (it.isNotEmpty()) playBeans = it[0] }
        bean.smartFileList.filter { it.hand == 6 }.let { if (it.isNotEmpty()) playBeanGenyin = it[0] }//跟音模式

        singMusicBean = bean.singMusicFile
        phraseInfo = bean.musicPhraseInfoVO
        singDivideBean = bean.singDivideList
        if (!singDivideBean.isNullOrEmpty()) {
            // With three phrases this reads the start beat of element 2.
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
        if (singMusicBean != null) {
            if (singMusicBean?.audioFilePath?.isEmpty() != true)
                playBeans?.hand = 2
            else binding.tvSing.visibility = View.GONE
        } else {
            binding.tvSing.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(eleFile)) {
            val webView = binding.webView
            initDianziQupu(webView)
            // svgPath starts at the easy-score page path; modeChecked and modeUnChecked select the
            // right pair later.
            svgPathEazy =
                MyApplication.getContext().svgPathDir + "/" + musicId + ".html"
            svgPathTanzou =
                MyApplication.getContext().svgPathDir + "/tanzou/" + musicId + ".html"
            svgPath = svgPathEazy
            disposableObserver = PracticeUtil.downloadMusicXml(
                eleFile,
                svgPath,
                gmnFilePath,
                this,
                dianziqupuHelper
            )
        }
    }

    /**
     * 初始化乐句选择列表
     */
    private fun initPopList() {
        //Pop
        popUtils = PopUtils(mContext, R.layout.item_expand_pop)
        popUtils?.rootView?.setOnClickListener {
            popUtils?.dismiss()
        }
        val recycleView = popUtils?.getView(R.id.recycler_view) as ExpandableRecyclerView?
        val phraseBeans = ArrayList<PhraseBean>()
        phraseBeans.add(0, PhraseBean(resources.getString(R.string.zhengqu), ""))
        if (yuejuCount > 0) for (i in 0 until yuejuCount) {
            phraseBeans.add(i + 1, PhraseBean(resources.getString(R.string.di_yueju, i + 1), ""))
        }
        val strings = ArrayList<HandsBean>()
        strings.add(HandsBean(R.drawable.icon_handr, R.drawable.icon_handr1, resources.getString(R.string.staff1)))
        strings.add(HandsBean(R.drawable.icon_handl, R.drawable.icon_handl1, resources.getString(R.string.staff2)))
        strings.add(HandsBean(R.drawable.icon_hands, R.drawable.icon_hands_click, resources.getString(R.string.staff0)))
        val bothHands = PracticeUtil.getBothHands()
        adapter = PhraseAdapter(phraseBeans, strings, bothHands)
        adapter?.expandGroup(0, false)
        // Opens the group of the current selection: group 0 in free practice, otherwise the
        // current phrase's group.
        adapter?.expandGroup(if (isFreePractice) 0 else currentYuejuIndex + 1, false)
        val manager = GridLayoutManager(this, if (isplay) 3 else 2)
        recycleView?.layoutManager = manager
        manager.spanSizeLookup =
            PhraseAdapter.PhraseSpanLookup(
                if (isplay) 3 else 2,
                adapter!!
            )
        recycleView?.adapter = adapter
        adapter?.setOnChildClickListener(object : PhraseAdapter.OnChildSelectedListener {
            override fun onChildClick(
                groupPosition: Int,
                childPostion: Int
            ) {
                Log.d("jumper", "groupPos:$groupPosition childPos:$childPostion")
                adapter?.setData(groupPosition, currentStaff)
                currentYuejuIndex = groupPosition - 1
                isFreePractice = groupPosition == 0//自由练习
                popUtils?.dismiss()
                when (childPostion) {
                    0 -> startAtYueju(currentYuejuIndex, 1)//右手
                    1 -> startAtYueju(currentYuejuIndex, 2)//左手
                    2 -> startAtYueju(currentYuejuIndex, 0)//双手
                }
            }
        })
        adapter?.setOnClickListener(object : PhraseAdapter.OnSelectedListener {
            override fun onClick(position: Int) {
                isFreePractice = position == 0
                adapter?.setData(position, 0)
                currentYuejuIndex = position - 1//乐句索引
                popUtils?.dismiss()
                startAtYueju(currentYuejuIndex, 0)//双手
            }
        })
        adapter?.setData(if (isFreePractice) 0 else currentYuejuIndex + 1, currentStaff)
        popUtils?.showAsDropDown(
            binding.tvSelect,
            0,
            mContext.resources.getDimensionPixelOffset(R.dimen.size15)
        )
    }

    /**
     * 显示演唱速度
     */
    fun showSpeed() {
        val popUtils = PopUtils(mContext, R.layout.item_speed_pop1)
        popUtils.rootView.setOnClickListener {
            popUtils.dismiss()
        }
        val tv_speed1 = popUtils.getView(R.id.tv_speed1) as RadioButton
        val tv_speed2 = popUtils.getView(R.id.tv_speed2) as RadioButton
        val tv_speed3 = popUtils.getView(R.id.tv_speed3) as RadioButton

        // This local speed shadows the field; the listeners write the field through this.speed.
        val speed = playBean?.speed ?: 90//演唱速度
        tv_speed1.text = getString(R.string.speedhigh) + "(${speed})"
        tv_speed2.text = getString(R.string.speedmid) + "(${speed - 20})"
        tv_speed3.text = getString(R.string.speedlow) + "(${speed - 40})"
        tv_speed1.setOnClickListener {
            this.speed = playBean?.speed ?: 90
            // speedLv records how far below the score speed the choice is: 0, 20 or 40 (setPlayBean
            // subtracts it again).
            speedLv = 0
            tvSpeed.text = getString(R.string.speed) + "(${this.speed})"
            //演唱
            initZhuSing()
            popUtils.dismiss()
        }
        tv_speed2.setOnClickListener {
            this.speed = (playBean?.speed ?: 90) - 20
            speedLv = 20
            tvSpeed.text = getString(R.string.speed) + "(${this.speed})"
            //演唱
            initZhuSing()
            popUtils.dismiss()
        }
        tv_speed3.setOnClickListener {
            this.speed = (playBean?.speed ?: 90) - 40
            speedLv = 40
            tvSpeed.text = getString(R.string.speed) + "(${this.speed})"
            //演唱
            initZhuSing()
            popUtils.dismiss()
        }
        popUtils.showAsDropDown(
            tvSpeed,
            -mContext.resources.getDimensionPixelOffset(R.dimen.size15),
            mContext.resources.getDimensionPixelOffset(R.dimen.size15)
        )
    }

    /**
     * Binds every listener to the views that the lateinit fields name at call time; landView and
     * verticalView call it again after swapping views.
     */
    protected fun onClick()
    {

        tvSpeed.setOnClickListener { showSpeed() }

        // Accompanied singing starts only when connected, not listening and on both hands. Tapping
        // again while the tag is set ends it through closeZhuchan.
        tvZhuchan.setOnClickListener {
            if (checkConnected()) {
                return@setOnClickListener
            }
            if (it.tag != null) {
              closeZhuchan()
            } else {
                if (isListening) {
                    ToastUtils.showToast(this, R.string.stop_shiting.str())
                } else {

                    if (currentStaff == 0) {
                        it.tag = "1"
                        code = 0
                        codeDelay = 0
                        tvZhuchan.setCompoundDrawables(null, drawable4, null, null);
                        tvZhuchan.setTextColor(BaseApplication.mApplication.let { it1 ->
                            ContextCompat.getColor(
                                it1,
                                R.color.orange
                            )
                        })

                        initZhuSing()
                    } else {

                        ToastUtils.showToast(this, R.string.plz_use_staff0.str())
                        return@setOnClickListener
                    }

                }
            }
        }

        // The tag marks the sustain option as on, and genDeng reads it. Turning it off also sends
        // the pedal-up message from a worker thread.
        binding.tvYanyin.setOnClickListener {
            if (it.tag != null) {
                it.tag = null
                binding.tvYanyin.setCompoundDrawables(null, drawable8, null, null);
                binding.tvYanyin.setTextColor(BaseApplication.mApplication.let { it1 ->
                    ContextCompat.getColor(
                        it1,
                        R.color.gray_3b
                    )
                })
                // 发送控制器 64（延音踏板）抬起
                Thread {
                    myPianoService!!.sendDatatoPiano(
                        byteArrayOf(
                            (0xB0).toByte(),
                            (0x40).toByte(),
                            (0x00).toByte(),
                            (0x00).toByte(),
                            (0x00).toByte(),
                            (0x00).toByte(),
                            (0x00).toByte()
                        )
                    )
                }.start()

            } else {
                it.tag = "1"
                binding.tvYanyin.setCompoundDrawables(null, drawable7, null, null);
                binding.tvYanyin.setTextColor(BaseApplication.mApplication.let { it1 ->
                    ContextCompat.getColor(
                        it1,
                        R.color.orange
                    )
                })
            }
        }

        // Blocked while listening. The usage timer is stopped before the switch and restarted
        // after it, so time is counted per mode.
        binding.tvMode.setOnClickListener {
            if (isListening) {
                ToastUtils.showToast(this, R.string.shiting_nochangmode.str())
            } else {
                stopCountUserTime()
                if (it.tag != null) {
                    modeUnChecked(false)
                } else {
                    modeChecked(false)
                }
                startCountUserTime()
            }
        }

        // When connected, the connect dialog opens here. When not connected, checkConnected itself
        // opens it once a guide has been seen.
        tvConnect.setOnClickListener {
            UmengUtils.toClick(mContext, "练习曲谱", "连接钢琴")
            if (!checkConnected()) {
                openActivity(BleConnectDialogActivity::class.java)
            }
        }
        binding.replay.setOnClickListener {
            listenPiano1()
        }
        binding.finish.setOnClickListener {
            singFinish()
        }
        // Lit devices first get the all-off message. In follow mode the expected keys are fed back
        // through SendAMidi as if played, so the engine judges them right. Otherwise the cursor
        // moves one note on and wraps to the first note when the next position reports index -1.
        binding.btnSkip.setOnClickListener {
            if (GlobalUtils.isDengTiao || GlobalUtils.isAIPiano || GlobalUtils.isA1DengTiao) {
                myPianoService?.getMyNetMidiDevice()?.sendBytes(stop)
            }

            if (isGenDeng) {
                keys.forEach {
                    val midi = byteArrayOf(
                        (0x90).toByte(),
                        it.toByte(),
                        (30).toByte(),
                        (0x00).toByte(),
                        (0x00).toByte(),
                        (0x00).toByte(),
                        (0x00).toByte(),
                        (0x00).toByte()
                    )
                    SendAMidi(midi)
                }
            } else {
                currentIndex = currentIndex + 1

                staffVoiceRect = PracticeUtil.getStaffVoiceRect(currentIndex, currentStaff)
                if (staffVoiceRect?.index == -1) {
                    currentIndex = 0
                    dianziqupuHelper?.clear()
                    staffVoiceRect = GmnUtils.getInstance().svgStaffRect(currentStaff, 0)
                }
                currentPhraseIndex = PracticeUtil.getPhraseStartIndex(staffVoiceRect?.beatCount!!, singDivideBean!!)
                genDeng()
                dianziqupuHelper?.clearProgress()
                staffVoiceRectLast = staffVoiceRect
                dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
            }
            skipDisMiss()

        }

        tvPractice.setOnClickListener {
            if (isListening) {
                ToastUtils.showToast(this, getString(R.string.piano_playing_wait))
            } else {
                showHandPop()
            }
        }

        tvListenPiano.setOnClickListener {
            listenPiano()
        }

        binding.ivBack.setOnClickListener {
            statistics("工具栏","返回")
            finish()
        }

        binding.tvSelect.setOnClickListener {
            statistics("工具栏","切换手")
            if (isListening) {
                ToastUtils.showToast(this, getString(R.string.piano_playing_wait))
            } else {

                initPopList()
            }
        }

        // Blocked while listening. needUpdataTime is rearmed, and accompanied singing restarts its
        // count-in; otherwise the score is cleared and phrase 0 starts again.
        tvReplay.setOnClickListener {
            statistics("工具栏","重来")
            if (isListening) {
                ToastUtils.showToast(this, getString(R.string.piano_playing_wait))
            } else {
                needUpdataTime = true
                currentPhraseIndex = 0
                code = 0
                codeDelay = 0
                if (isRenSing) {
                    initZhuSing()
                } else {
                    isStart = true
                    dianziqupuHelper?.clear()
                    dianziqupuHelper?.updateProgressToStart(0)
                    startAtYueju(0, currentStaff)
                }

            }
        }

        binding.tvSing.setOnClickListener {
            if (checkConnected()) {
                return@setOnClickListener
            }
            singMusicBean?.run {
                initSing(this)
            }
        }

        // Marks the page as touched, so scrolly does not fight the finger, and allows scrolling
        // again 2 s after the finger lifts. Returning false lets the WebView handle the touch as
        // well.
        binding.webView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                    isScrolling = true
                } else if (event.action == MotionEvent.ACTION_UP) {
                    binding.webView.postDelayed({
                        isScrolling = false
                    }, 2000L)
                }
                v.performClick()
                return false
            }

        })

        // Steps the volume and ignores further taps for 1.5 s; after that delay it also clears the
        // service's prepare flag.
        tvVolume.setOnClickListener {
            volumeToolImp!!.stepSettingVolume()
            tvVolume.isClickable = false
            tvVolume.postDelayed({
                if (!isFinishing) {
                    tvVolume.isClickable = true
                }
                application.getService().setPrepareFinished(false)
            }, 1500)

        }
    }

    /**
     * Leaves accompanied singing. It resets the button, hides the speed and count views, stops
     * playback and restarts the current staff at phrase 0 with judging on.
     */
    fun closeZhuchan() {
        tvZhuchan.tag = null
        isStart = true

        tvSpeed.visibility = View.GONE
        tvZhuchan.setCompoundDrawables(null, drawable3, null, null);
        tvZhuchan.setTextColor(BaseApplication.mApplication.let { it1 ->
            ContextCompat.getColor(
                it1,
                R.color.gray_3b
            )
        })
        binding.tvCode.visibility = View.GONE
        binding.tvCode1.visibility = View.GONE
        stoplistenPianoGenDeng()
        isRenSing = false
        startAtYueju(0, currentStaff)
    }

    /**
     * Acts only while the skip button is shown.
     */
    private fun skipDisMiss() {
        if (skipFlag) {
            skipFlag = false
            errorPlayTimes = 0
            binding.btnSkip.visibility = View.GONE
            isFirstError = false
        }
    }

    /**
     * Uses the audio file when it exists and is not empty, after unregistering any receiver left
     * from an earlier download. Otherwise it queues the download, registers receiver for musicId
     * and waits for its broadcast. An audioFilePath ending in "song.mp3" gives the extension
     * ".mp3".
     */
    open fun initSing(singMusicBean: SingMusicFile) {
        skipDisMiss()
        var instance = DownloadHelper.getInstance()
        mp3File = FileUtils.getMp3File(
            this, musicId,
            singMusicBean.audioFilePath?.substring(singMusicBean.audioFilePath?.lastIndexOf(".")!!)
        )
        stopListenPiano()
        if (mp3File?.exists()!! && mp3File!!.length() > 0) {
            if (isRegister) {
                unregisterReceiver(receiver)
                isRegister = false
            }
            startSing()
        } else {
            isRegister = true
            instance.addTask(
                singMusicBean.audioFilePath,
                mp3File!!,
                musicId,
                "Referer&&https://prodapi.example"
            )
            instance.submit(this)
            val intentFilter = IntentFilter()
            intentFilter.addAction(musicId)
            registerReceiver(receiver, intentFilter)
        }
    }

    // Shows the sing bar in place of the toolbar and starts singing over the downloaded audio.
    private fun startSing() {
        binding.rlToolbar.visibility = View.GONE
        binding.tvSing.visibility = View.GONE
        binding.changpubg.visibility = View.GONE
        binding.llSing.visibility = View.VISIBLE
        isSing = true
        // prepare needs the mp3File set by initSing before this call.
        prepare()
        listenPiano1()
    }

    /**
     * Resets to phrase 0 with the left-hand file (playBeanl) over the full length, marks a
     * count-in as pending and posts the "jiepai" event, which onEvent turns into startJiepai while
     * resumed. Ticks are beats times 30, so 64 beats end at tick 1920.
     */
    open fun initZhuSing() {
        isStart = false
        GmnUtils.getInstance().pauseJPQ()
        startAtYueju(0, currentStaff)

        dianziqupuHelper?.clear()
        dianziqupuHelper?.updateProgressToStart(0)
        isRenSing = true
        needyubeipai = true

        playBean = playBeanl
        // Keeps the current list when Hawk has no cached entry for this file.
        divideDelayTicks = Hawk.get<MutableList<Int>>("DelayTicks" + playBean?.id, divideDelayTicks)
        playBean?.hand = 2
        tvSpeed.visibility = View.VISIBLE;
        dianziqupuHelper?.setStartEndPlay(0, totalBeat * 30)
        startBeat1 = 0
        midipath = playBean?.filePath
        EventBus.getDefault().post(BusEvent("jiepai", ""))

    }

    /**
     * Leaves sing mode and restores the staff saved by listenPiano1. It restarts the phrase but
     * keeps currentIndex, resends keys and redraws the cursor; a rectangle with index -1 sends it
     * back to the first note.
     */
    protected open fun singFinish() {
        mHandler.removeCallbacksAndMessages(null)

        binding.rlToolbar.visibility = View.VISIBLE
        binding.tvSing.visibility = View.VISIBLE
        binding.changpubg.visibility = View.VISIBLE
        binding.llSing.visibility = View.GONE
        binding.tvSingMidi.visibility = View.GONE
        isSing = false
        isStart = true
        if (tmpstorestaff != -1) {
            currentStaff = tmpstorestaff
        }
        stopListenPiano1()
        var savedIndex = currentIndex
        startAtYueju(currentYuejuIndex, currentStaff, false, true)
        currentIndex = savedIndex
        genDeng()

        staffVoiceRect =
            PracticeUtil.getStaffVoiceRect(currentIndex, currentStaff)
        if (staffVoiceRect != null && staffVoiceRect!!.index == -1) {
            currentIndex = 0
            dianziqupuHelper?.clear()
            staffVoiceRect = GmnUtils.getInstance().svgStaffRect(currentStaff, 0)
        }
        dianziqupuHelper?.clearProgress()
        staffVoiceRectLast = staffVoiceRect
        dianziqupuHelper?.updataProgress(staffVoiceRectLast, 0)

    }

    /**
     * Reuses one player, sets isSing and loads mp3File; SVGPlayActivityPrepareListener receives
     * the player events.
     */
    fun prepare() {
        if (playerHelp == null) {
            playerHelp = MediaPlayerHelp()
        }
        sucaiId = singMusicBean?.id ?: ""

        isSing = true
        playerHelp?.setPath(mp3File?.absolutePath)
        playerHelp?.setPlayListener(SVGPlayActivityPrepareListener(), false)
    }

    /**
     * Loads the dizao.mp3 asset into its own player; assets.openFd throws if the asset cannot be
     * opened.
     */
    fun prepare_dizao() {
        if (playerHelp_dizao == null) {
            playerHelp_dizao = MediaPlayerHelp()
        }

        playerHelp_dizao?.setAssetFileDescriptor(assets.openFd("dizao.mp3"))
        playerHelp_dizao?.setPlayListener(SVGPlayActivityPrepareDizaoListener(), false)
    }

    /**
     * Engine callback with the judged notes of one tick. Results that arrive during finishing or
     * teardown are ignored, and the rest are handled on the UI thread.
     */
    override fun callbackbyDecompositionExercise1(
        eResults: Array<EResult>,
        tick: Int,
        isRight: Int
    ) {
        Log.e("333lll", "算法返回tick:" + tick);
        if (mContext.isDestroyed || mContext.isFinishing || !isThreadLoop) return
        runOnUiThread {
            handleDecompositionResult(tick, eResults, isRight)
        }
    }

    // Marks the judged notes on the score, then moves on, waits for the other hand or counts an error.
    private fun handleDecompositionResult(tick: Int, eResults: Array<EResult>, resultCode: Int) {
        var handKeys = ArrayList<String>()
        var handKeysType = ArrayList<Int>()

        // A beat is 30 ticks, so tick 1200 is beat 40.
        val beatCount = tick / 30
        staffVoiceRect = GmnUtils.getInstance()
            .svgStaffProgressRect(currentStaff,beatCount)

        // Expected notes at that beat from both staves, with times turned back into ticks; keys of
        // -1 are skipped. A played note takes its length and voice from the score note with the
        // same key.
        var scoreNotes = mutableListOf<EResult>()
        if (staffVoiceRect?.endBeatCountLow != null && staffVoiceRect?.endBeatCountLow!!.isNotEmpty()) {
            var lowCount = staffVoiceRect?.endBeatCountLow?.size
            if (lowCount!! > 0) {
                for (i in 0 until lowCount) {
                    val result = EResult()
                    result.key = staffVoiceRect?.midiKeyLow?.get(i)!!
                    result.endTime = staffVoiceRect?.endBeatCountLow?.get(i)!! * 30
                    result.startTime = staffVoiceRect?.beatCount!! * 30
                    result.voice = staffVoiceRect?.voiceNumLow?.get(i)!!
                    if (result.key != -1) {
                        scoreNotes.add(result)
                    }
                }
            }
        }
        var highCount = 0
        if (staffVoiceRect!!.endBeatCountHigh != null && staffVoiceRect?.endBeatCountHigh!!.isNotEmpty()) {
            highCount = staffVoiceRect?.endBeatCountHigh?.size!!
            if (highCount > 0) {
                for (i in 0 until highCount) {
                    val result = EResult()
                    result.key = staffVoiceRect?.midiKeyHigh?.get(i)!!
                    result.endTime = staffVoiceRect?.endBeatCountHigh?.get(i)!! * 30
                    result.startTime = staffVoiceRect?.beatCount!! * 30
                    result.voice = staffVoiceRect?.voiceNumHigh?.get(i)!!
                    if (result.key != -1) {
                        scoreNotes.add(result)
                    }
                }
            }
        }

        val leftResults = eResults.filter {
            it.staff==1
        }

        // Each result becomes a class name "startBeat_staff_endBeat_voice", plus "_key" for each
        // note, which JsUtils uses to colour page elements. Notes get type 3 when jcType is
        // JCTYPE_RIGHT and 2 otherwise, and the group class gets max(2, jcType + 1) over its
        // notes. maxEndTime keeps the longest duration in beats.
        var letfscope = ""
        var leftcount = 2
        var maxEndTime = 0
        leftResults.forEach {
            val itemType = if (it.jcType == JCTYPE_RIGHT) 3 else 2
            val leftbeatCount = PracticeUtil.getMusicScoreBeatCount(it.startTime / 30)
            val leftscope = "${leftbeatCount}_${it.staff}_${leftbeatCount + it.endTime / 30 - it.startTime / 30}_${it.voice}"
            if (it.endTime / 30 - it.startTime / 30 > maxEndTime) {
                maxEndTime = it.endTime / 30 - it.startTime / 30
            }
            leftcount = Math.max(leftcount, it.jcType + 1)
            letfscope = leftscope
            "${leftbeatCount}_${it.staff}_${leftbeatCount + it.endTime / 30 - it.startTime / 30}_${it.voice}_${it.key}".also {
                handKeys.add(it)
            }
            handKeysType.add(itemType)
        }
        var rightscope = ""
        var rightcount = 2

        val rightResults = eResults.filter {
            it.staff == 2 || it.staff == 3 || it.staff == 0
        }
        rightResults.forEach {
            val itemType = if (it.jcType == JCTYPE_RIGHT) 3 else 2
            val rightstartBeatCount = PracticeUtil.getMusicScoreBeatCount(it.startTime / 30)
            val rightscopecurrentEndBeatCount = it.endTime / 30 - it.startTime / 30 + rightstartBeatCount
            if (it.endTime / 30 - it.startTime / 30 > maxEndTime) {
                maxEndTime = it.endTime / 30 - it.startTime / 30
            }
            rightcount = Math.max(rightcount, it.jcType + 1)
            rightscope = "${rightstartBeatCount}_${it.staff}_${rightscopecurrentEndBeatCount}_${it.voice}"
            val handKey: String
            if (scoreNotes.isEmpty()) {
                // Staff-0 results are written as staff 2 in the class name.
                handKey = "${rightstartBeatCount}_${if (it.staff==0) 2 else it.staff}_${rightscopecurrentEndBeatCount}_${it.voice}_${it.key}"
            } else {
                val sameKey = scoreNotes.filter { result ->
                    result.key == it.key
                }
                val result = if (sameKey.isEmpty()) it else sameKey[0]
                handKey =
                    "${rightstartBeatCount}_${if (it.staff==0) 2 else it.staff}_${rightstartBeatCount + result.endTime / 30 - it.startTime / 30}_${result.voice}_${it.key}"

            }
            "$handKey".also {
                handKeys.add(it)
            }
            handKeysType.add(itemType)
        }

        if (letfscope.length > 0) {
            JsUtils.setElementValue(binding.webView, letfscope, leftcount, JsUtils.BY_CLASSNAME)
        }
        if (rightscope.length > 0) {
            JsUtils.setElementValue(binding.webView, rightscope, rightcount, JsUtils.BY_CLASSNAME)
        }
        var keyCount = handKeys.size
        if (keyCount > 0) {
            for (i in 0..keyCount - 1) {
                JsUtils.setElementValue(binding.webView, handKeys.get(i), handKeysType.get(i), JsUtils.BY_CLASSNAME)
            }
        }
        // End beat of the longest judged note; playRight uses it as the start of a repeated span.
        lastsumBeat = maxEndTime + beatCount
        needUpdataTime = true
        // Phrases that start at startBeat1; isEndrenbeat is true when the judged beat is exactly
        // that start.
        val startPhrases = singDivideBean!!.filter {
            it.startBeat == startBeat1
        }
        // Whether every note of the given staff (or of the whole result) has jcType 2
        var allRightShouyin = false
        var leftShouyin = false
        var rightShouyin = false
        // A filter over an empty staff gives 0 == 0, so leftShouyin and rightShouyin are also true
        // when that staff has no results.
        try {
            allRightShouyin = eResults.filter {
                it.staff == 1 && it.jcType == JCTYPE_RIGHT
            }.size == eResults.size
        } catch (e: Exception) {
        }
        try {
            leftShouyin = eResults.filter {
                it.staff == 2
            }.filter {
                it.jcType == JCTYPE_RIGHT
            }.size == eResults.filter {
                it.staff == 2
            }.size
        } catch (e: Exception) {
        }
        try {
            rightShouyin = eResults.filter {
                it.staff == 1
            }.filter {
                it.jcType == JCTYPE_RIGHT
            }.size == eResults.filter {
                it.staff == 1
            }.size
        } catch (e: Exception) {
        }

        val isEndrenbeat = if (startPhrases.isEmpty()) false else !(startPhrases[0].startBeat != beatCount)

        // A right result or a tied note moves on. In accompanied follow mode at the awaited phrase
        // start, a result where every note is staff 1 and right skips to the next phrase and
        // restarts the wait; otherwise playRightGenDeng checks the timing. In the other cases
        // playRight moves one note on.
        if (resultCode == 1 || staffVoiceRect?.lianYin==1) {
            if (!isLeftPass && isRenSing && isGenDeng && isEndrenbeat && !GlobalUtils.isClassicalPiano) {
                if (allRightShouyin) {
                    playRight()
                    stoplistenPianoGenDeng()
                    currentPhraseIndex = currentPhraseIndex + 1
                    startBeat1 = singDivideBean?.get(currentPhraseIndex)!!.startBeat
                    nextDevIndex = GmnUtils.getInstance()
                        .yueJuStartIndex(startBeat1, singDivideBean!![currentPhraseIndex].endBeat,currentStaff)
                    singlePhraseTick = (singDivideBean!![currentPhraseIndex - 1].endBeat - startBeat1)* 30
                    genDeng()
                    lastPhraseStart = System.currentTimeMillis()
                } else {
                    playRightGenDeng()
                }
            } else {
                isLeftPass = false
                playRight()
            }
        } else {
            // A right left part at the phrase start during singing sets isLeftPass. The index
            // steps back to the same note and only the upper staff's keys are resent, so the right
            // hand still has to play; its right result then reaches playRight.
            if (leftShouyin && isRenSing && isEndrenbeat && !GlobalUtils.isClassicalPiano) {
                isLeftPass = true
                playRightGenDeng()
                currentIndex = currentIndex - 1
                genDeng(true)
            } else if (rightShouyin && isRenSing && isLeftPass) {
                isLeftPass = false
                playRight()
            } else {
                // Anything else counts as an error: the skip button shows on the first error after
                // a playError, and playError runs on the third. The return skips skipDisMiss so
                // the button stays.
                errorPlayTimes = errorPlayTimes + 1
                if (errorPlayTimes == 1 && isFirstError) {
                    binding.btnSkip.visibility = View.VISIBLE
                    skipFlag = true
                }
                if (errorPlayTimes == 3) {
                    happenplayerror = true
                    playError()
                }
                return
            }
        }
        skipDisMiss()
    }

    // Moves on to the next phrase when the phrase was played within the expected time, otherwise listens again.
    fun playRightGenDeng() {
        currentIndex++
        myPianoService?.myNetMidiDevice?.sendBytes(stop)
        isFirstError = false
        errorPlayTimes = 0
        if (isListening) {
            val currentTimeMillis = System.currentTimeMillis()
            val diff = currentTimeMillis - lastPhraseStart
            // Accepts a phrase played within a window around its expected length. With 1440 ticks
            // at 1.389 ms, about 2000 ms, and jiepaiCode 4, it accepts 1500 to 3000 ms, the upper
            // bound including 500 ms extra.
            val from = (singlePhraseTick * perticktime * (jiepaiCode - 1) / jiepaiCode).toDouble()
            val to = (singlePhraseTick * perticktime * (jiepaiCode + 1) / jiepaiCode).toDouble() + 500
            Log.e("jumper", "diff:$diff from:$from to:$to")
            if (diff.toDouble() in from..to) {
                mHandler.removeMessages(STOPPLAY_HANDMSG)
                currentPhraseIndex = currentPhraseIndex + 1
                var issingwhole = false
                // From the second-to-last phrase on, the wait uses the previous phrase's end beat
                // and runs to totalBeat.
                if (currentPhraseIndex >= singDivideBean!!.size-1) {
                    issingwhole = true
                }

                startBeat1 = if (issingwhole)  singDivideBean!![currentPhraseIndex-1].endBeat else singDivideBean!![currentPhraseIndex].startBeat
                nextDevIndex = GmnUtils.getInstance()
                    .yueJuStartIndex(startBeat1,if (issingwhole)  totalBeat else singDivideBean!![currentPhraseIndex].endBeat,currentStaff)
                genDeng()
                lastPhraseStart = System.currentTimeMillis()
            } else {
                dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
                mHandler.removeMessages(STOPPLAY_HANDMSG)
                Log.e("333lll", "playRightGenDeng stoplistenPianoGenDeng")
                stoplistenPianoGenDeng()
                listenPianoGenDeng()
            }
        } else {
            dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
            mHandler.removeMessages(STOPPLAY_HANDMSG)
            listenPianoGenDeng()

        }
    }

    // Plays the wrong-key tip, then re-sends the expected keys of the current position to the piano.
    protected open fun playError() {
        isFirstError = true
        errorPlayTimes = 0
        // These resets happen even when the tip is off, so the next wrong result still shows the
        // skip button.
        if (!AISettingsFragment.getSetting(
                AISettingsFragment.Companion.ModelType.PLAYSING.ordinal,
                AISettingsFragment.Companion.SettingItem.WRONGKEYTIP
            )
        )
            return

        showAnim(2006)
        msoundhelper?.play(2006)
        runnable?.let { mHandler.removeCallbacks(it) }
        // Waits for the prompt sound to finish before resending keys, and returns when the screen
        // is going away.
        mHandler.postDelayed(Runnable {
            if (mContext.isDestroyed || mContext.isFinishing || !isThreadLoop) return@Runnable
            var array: Array<notemidiinfo> = GmnUtils.getInstance()
                .demonstrationOrderArrayStaff(currentStaff, currentIndex)
            val index = GmnUtils.getInstance().getIndexInStaffTick(currentStaff, currentIndex)
            val index1 = index / 30
            val rect: SVGMidiKeyList =
                GmnUtils.getInstance().svgStaffProgressRect(currentStaff, index1)
            val noteList = ArrayList<notemidiinfo>()
            if (rect.endBeatCountLow != null && rect.endBeatCountLow.isNotEmpty() && rect.endBeatCountLow.size > 0) {
                for (i in rect.endBeatCountLow.indices) {
                    val notemidiinfox = notemidiinfo()
                    notemidiinfox.key = rect.midiKeyLow[i]
                    notemidiinfox.staff = 2
                    if (notemidiinfox.key != -1) noteList.add(notemidiinfox)
                }
            }
            if (rect.endBeatCountHigh != null && rect.endBeatCountHigh.isNotEmpty() && rect.endBeatCountHigh.size > 0) {
                for (i in rect.endBeatCountHigh.indices) {
                    val notemidiinfox = notemidiinfo()
                    notemidiinfox.key = rect.midiKeyHigh[i]
                    notemidiinfox.staff = 1
                    if (notemidiinfox.key != -1) noteList.add(notemidiinfox)
                }
            }
            val list = ArrayList<Int>()
            // The rectangle's notes replace the engine's note order unless isplay is set.
            if (noteList.isNotEmpty() && !isplay) {
                array = noteList.toTypedArray()
            }
            for (notemidi in array) {
                // Same filter as genDeng: matchindex 2 and repeated keys are skipped, and notes
                // are kept only for the current staff, staff 0, staff 3 when practising staff 2,
                // or any staff when both hands are practised.
                if (notemidi.matchindex == 2 || list.contains(notemidi.key) ||
                    !(notemidi.staff == 0 || notemidi.staff == currentStaff || notemidi.staff == 3 && currentStaff == 2 || currentStaff == 0)
                ) continue
                val bytes: ByteArray = byteArrayOf(
                    0x93.toByte(),
                    notemidi.key.toByte(),
                    30,
                    0,
                    0,
                    0,
                    0
                )
                list.add(notemidi.key)
                if (notemidi.staff == 2) {
                    keysleft.add(notemidi.key)
                }
                if (notemidi.staff == 1) {
                    keysRight.add(notemidi.key)
                }
                if (tempDownBytes == null) {
                    tempDownBytes = bytes
                } else {
                    tempDownBytes = PracticeUtil.byteMerger(tempDownBytes, bytes)
                }
            }
            errorPlayTimes = 0
            // Only when not listening: all-off, then the keys. On an AI piano or A1 strip the
            // synth also sounds them; on other plain devices an all-off follows after 1 s unless
            // listening started by then.
            if (tempDownBytes != null && !isListening) {
                myPianoService?.getMyNetMidiDevice()?.sendBytes(stop)
                myPianoService?.getMyNetMidiDevice()?.sendBytes(tempDownBytes)
                if (GlobalUtils.isAIPiano || GlobalUtils.isA1DengTiao) {
                    Thread {
                        fluid?.playRight(list.toIntArray())
                    }.start()
                }
                tempDownBytes = null
                if (!GlobalUtils.isDengTiao && !GlobalUtils.isAIPiano && !GlobalUtils.isA1DengTiao) {
                    mHandler.postDelayed({
                        if (isListening) return@postDelayed
                        myPianoService?.getMyNetMidiDevice()?.sendBytes(stop)
                    }, 1000)
                }
            }
        }, PracticeUtil.getAudioFileVoiceTime(2006))
    }

    /**
     * Picks the follow-light MIDI (follow mode with the listen button off) or the plain one. An
     * existing file is prepared at once. Otherwise it is downloaded; after the play parameters are
     * fetched, SaveMidiUtil writes the processed file, and its callback runs prepareMidi on the UI
     * thread.
     */
    protected fun shiTing(playBean: MusicMp3ListBean?, needPlay: Boolean) {
        delayType = Hawk.get("delayType", 0)
        if (delayType == 1 && GlobalUtils.isOtherBluA2DP) {
            lifecycle.coroutineScope.launch {
                withContext(Dispatchers.IO) {
                    this@SVGPlayActivity.replayShiTing()
                }
            }
        } else {
            if (playerHelp_dizao?.isPlaying() == true) {
                lifecycle.coroutineScope.launch {
                    withContext(Dispatchers.IO) {
                        this@SVGPlayActivity.pauseShiTing()
                    }
                }
            }
        }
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
                    runOnUiThread {
                        prepareMidi(urlMidi, needPlay)
                    }
                }
            })
            midiDownThread?.setCallBack(object : MidiDownThread.onDownComplete {
                override fun onSuccess(inputStream: InputStream) {
                }

                override fun onSuccess(file: File) {
                    // Parameter type "1" for a single staff and "2" for both hands.
                    val midisoundTye = if (currentStaff == 1 || currentStaff == 2) {
                        "1"
                    } else {
                        "2"
                    }
                    RetrofitUtils.getInstance().getEduMusicfileMidiplayparamByMusicId(midisoundTye, musicId)
                        .subscribeOn(Schedulers.io())
                        .subscribe({ param ->
                            SaveMidiUtil.midisoundparams = param.resultData
                            // Start offset in MIDI ticks: jiepaiCode 3 and jiepaiName 4 give 360.
                            val startBeat =jiepaiCode * 480 / jiepaiName
                            if (isGenDeng && tvListenPiano.tag == null) {
                                divideDelayTicks = SaveMidiUtil.saveMidi(downFile.absolutePath, StandardMidiFileReader().getSequence(file), singDivideBean, startBeat)
                                // When the saved list's count differs from the phrase count, the
                                // last phrase's start tick (its beat times 30) is appended.
                                if (divideDelayTicks?.size!= singDivideBean?.size) {
                                    divideDelayTicks?.add(singDivideBean!!.last().startBeat * 30)
                                }
                                Hawk.put("DelayTicks" + playBean?.id, divideDelayTicks)
                            } else {
                                SaveMidiUtil.saveMidi(downFile.absolutePath, StandardMidiFileReader().getSequence(file), null, startBeat)
                            }
                        }, { error ->
                            Log.e("MIDIPlayParams", "getParams failed")
                            // The toast and Estop happen only when playback was requested.
                            if (needPlay) runOnUiThread {
                                ToastUtils.showToast(mContext, getString(R.string.loading_error))
                                Estop()
                            }
                        })
                }

                override fun onFail() {
                }
            })
            midiDownThread?.setPath(playBean?.filePath)
            midiDownThread?.start()
        }
    }

    /**
     * Does nothing until the synth has loaded, and hands the synth a new path only when it differs
     * from the last one.
     */
    fun prepareMidiByfluid(urlMidi: String?) {
        if (!FluidUtil.getInstance().isLoadSuccess) return
        if (lastUrlMidi.isNullOrEmpty() || !urlMidi.equals(lastUrlMidi)) {
            fluid?.setMidiPath(urlMidi)
        }
        lastUrlMidi = urlMidi
    }

    fun prepareMidi(urlMidi: String?, needPlay: Boolean) {
        // Cleared so a later save does not call prepareMidi again; sing mode stops here.
        SaveMidiUtil.setCallBack(null)
        if (isSing) {
            return
        }
        // The start delay is 0 before any note-on, otherwise getDelayOnePaiforMidi. When
        // currentPhraseIndex equals the phrase count, Estop is also scheduled one phrase length
        // later.
        fun delayPlay() {
            var delayTime = if (startdowntime == 0L) {
                0L
            } else{
                getDelayOnePaiforMidi().toLong()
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
        // Paths ending in "mid" or "midi" go to the synth when it is enabled, at the singing speed
        // during accompanied singing and at the file speed otherwise.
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

        // On prepare, MediaPlayer starts and seeks to the same share of its length as the start
        // tick has of all ticks. With 120000 ms, start tick 960 and 9600 ticks, it seeks to 12000
        // ms.
        playerHelp1?.setPlayListener(object : MediaPlayerHelp.PlayListener {
            override fun prepare() {
                playerHelp1?.start()
                val startTick = GmnUtils.getInstance().startPlayTick
                val endTick = GmnUtils.getInstance().endPlayTick
                val allTicks = GmnUtils.getInstance().allMeterTotalTick()
                val allTime = playerHelp1!!.totalTime
                val startTime = (allTime * startTick) / allTicks
                val endTime = (allTime * endTick) / allTicks
                pauseTime = endTime
                playerHelp1?.seekTo(startTime)
            }

            override fun playTime(time: Int, total: Int) {
                // Pauses once the position reaches pauseTime, which must be above 0.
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

    /**
     * Ends listening: pauses audio on lit devices, pauses the sing player in accompanied mode and
     * stops the service's MIDI. The metronome pauses only when neither count view is shown, so a
     * running count-in goes on.
     */
    fun stoplistenPianoGenDeng() {
        isListening = false
        if (GlobalUtils.isAIPiano || GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao) {
            mp3Pause()
        }
        if (isRenSing) {
            playerHelp?.pause()
        }

        myPianoService?.playMidiStop()
        if (binding.tvCode.visibility != View.VISIBLE && binding.tvCode1.visibility != View.VISIBLE) {
            GmnUtils.getInstance().pauseJPQ()
        }
    }

    /**
     * 跟灯
     */
    protected fun listenPianoGenDeng() {
        binding.tvCode1.visibility = View.GONE
        val index = currentPhraseIndex + 1
        needyubeipai = false
        // Past the last phrase: the tail from the last phrase's end is set up, playing from its
        // stored tick to the end.
        if (index >= singDivideBean!!.size) {
            lastIndex = currentIndex
            val ofIndex =
                    GmnUtils.getInstance()
                            .getIndexInStaffTick(currentStaff, lastIndex + 1)
            startBeat1 =
                    singDivideBean!![singDivideBean!!.size - 1].endBeat
            if (ofIndex == 0) {
                nextDevIndex = GmnUtils.getInstance()
                        .yueJuStartIndex(
                                singDivideBean!![singDivideBean!!.size - 1].startBeat,
                                singDivideBean!![singDivideBean!!.size - 1].endBeat, 0
                        )
                if (GmnUtils.getInstance()
                                .getIndexInStaffTick(currentStaff, lastIndex + 1) == 0) {
                    (singDivideBean!![singDivideBean!!.size - 1].startBeat - (480 / (jiepaiName / 4))).toFloat()
                }
            }
            // Lead-in ticks before the last phrase's first note; stays 0 when the delay list has
            // no entry for it.
            var startDelayTime = 0
            try {
                startDelayTime = divideDelayTicks!![singDivideBean!!.size - 1] - singDivideBean!![singDivideBean!!.size - 1].startBeat * 30
            } catch (_: Exception) {
            }
            nextdelaytick = startDelayTime
            dianziqupuHelper?.setStartEndPlay(
                    divideDelayTicks!![divideDelayTicks!!.size - 1], totalBeat * 30
            )
            ++currentPhraseIndex
            setHand(playBean)
        } else {
            // Otherwise moves to the next phrase and stamps lastPhraseStart. The phrase length
            // runs from the previous phrase's end to startBeat1, so end 48 and start 32 give 480
            // ticks.
            isSing = false
            if (dianziqupuHelper == null || dianziqupuHelper?.jiepaicode == 0) return

            lastIndex = currentIndex
            ++currentPhraseIndex //跳转到下一个乐句
            lastPhraseStart = System.currentTimeMillis() //记录时间
            Log.e("333lll", "setlastPhraseStart!");

            //计算当前乐句的时间(30个tick为一个拍子)
            singlePhraseTick =
                    (singDivideBean!![currentPhraseIndex - 1].endBeat - startBeat1) *
                            30

            // After the last phrase startBeat1 becomes totalBeat and nextDevIndex -1.
            val end = currentPhraseIndex >= singDivideBean!!.size
            startBeat1 = if (end) totalBeat else singDivideBean!![currentPhraseIndex].startBeat
            nextDevIndex = if (end) -1 else GmnUtils.getInstance().yueJuStartIndex(
                    startBeat1, singDivideBean!![currentPhraseIndex].endBeat,
                    currentStaff
            )

            // With currentIndex at -1, one more phrase is skipped.
            if (currentIndex == -1 && !end) {
                ++currentPhraseIndex
                startBeat1 = if (currentPhraseIndex >= singDivideBean!!.size) totalBeat else singDivideBean!![currentPhraseIndex].startBeat
                nextDevIndex = if (currentPhraseIndex >= singDivideBean!!.size) -1 else GmnUtils.getInstance().yueJuStartIndex(
                        startBeat1, singDivideBean!![currentPhraseIndex].endBeat,
                        currentStaff
            )
            }

            if (playBean == null) {
                return
            }

            isListening = true
            myPianoService?.let {
                it.isPrepareFinished = true
            }
            genDeng()
            dianziqupuHelper?.setRepeatMode(true)
            // Plays from the phrase's stored MIDI tick, or from its start beat times 30 when the
            // list has no entry, to the end of the score.
            dianziqupuHelper?.setStartEndPlay(
                    try {
                        divideDelayTicks!![currentPhraseIndex - 1]
                    } catch (_: java.lang.Exception) {
                        singDivideBean!![currentPhraseIndex - 1].startBeat * 30
                    }, totalBeat * 30
            )

            // Gap between the stored tick and the phrase's start beat, which the getDelayOnePai
            // methods turn into milliseconds.
            nextdelaytick = try {
                divideDelayTicks!![currentPhraseIndex - 1] - singDivideBean!![currentPhraseIndex - 1].startBeat * 30
            } catch (_: Exception) {
                0
            }

            setHand(playBean)
        }
    }

    /**
     * 听钢琴弹
     */
    protected open fun listenPiano() {
        if (checkConnected()) return
        if (isRenSing) {
            ToastUtils.showToast(this, R.string.stop_zhuchang.str())
            return
        }
        statistics("工具栏", "听钢琴弹")
        isSing = false
        if (dianziqupuHelper == null || dianziqupuHelper?.jiepaicode == 0) return
        mHandler.removeCallbacksAndMessages(null)
        if (isFreePractice) dianziqupuHelper?.updateProgressToStart(0) else dianziqupuHelper?.updateProgressToStart(0, currentIndex)
        if (isListening) {
            stopListenPiano()
        } else {
            listeningIndex = currentIndex
            tvListenPiano.setCompoundDrawables(null, drawable6, null, null)
            tvListenPiano.setTextColor(resources.getColor(R.color.yello_f7))
            startAtYueju(currentYuejuIndex, currentStaff)
            setPlayBean()
            if (playBean == null) {
                tvListenPiano.setCompoundDrawables(null, drawable5, null, null)
                tvListenPiano.setTextColor(resources.getColor(R.color.gray_3b))
                ToastUtils.showToast(this, getString(R.string.not_support_listen_piano1))
                return
            }
            isListening = true
            hasListening = true
            tvListenPiano.tag = "1"
            isStart = false
            myPianoService?.let {
                it.sendDatatoPiano(stop)
                it.isPrepareFinished = true
            }
            dianziqupuHelper?.setRepeatMode(true)
            if (isFreePractice) {
                MidiPlayer.setClickMidiTick(0)
                myPianoService?.setClickMidiTick(0)
                myPianoService?.playMidiStop()
                dianziqupuHelper?.setStartEndPlay(0, GmnUtils.getInstance().allMeterTotalTick())
            } else {
                dianziqupuHelper?.setStartEndPlay(
                        PracticeUtil.getYuejuStartBeats(currentYuejuIndex) * 30,
                        PracticeUtil.getYuejuEndBeats(currentYuejuIndex) * 30
                )
            }
            startdowntime = 0
            setHand(playBean)
        }
        
    }

    /**
     * 按当前谱表选择播放的音频，并更新速度
     */
    private fun setPlayBean() {
        playBean = null
        // Fallback order per staff. Both hands try the both-hands file, then right, then left.
        // Staff 2 tries the follow-tone file (follow mode only), then left, then both. Any other
        // staff tries right, then both. The chosen bean's hand becomes 2, 0 or 1.
        when (currentStaff) {
            0 ->
                if (playBeans != null) {
                    playBean = playBeans
                    playBeans!!.hand = 2
                } else if (playBeanr != null) {
                    playBean = playBeanr
                    playBeanr!!.hand = 2
                } else {
                    playBean = playBeanl
                    playBeanl?.hand = 2
                }

            2 ->
                if (playBeanGenyin != null && isGenDeng) {
                    playBean = playBeanGenyin
                    playBeanGenyin!!.hand = 0
                } else if (playBeanl != null) {
                    playBean = playBeanl
                    playBeanl!!.hand = 0
                } else {
                    playBean = playBeans
                    playBeans?.hand = 0
                }

            else -> if (playBeanr != null) {
                playBean = playBeanr
                playBeanr!!.hand = 1
            } else {
                playBean = playBeans
                playBeans?.hand = 1
            }
        }
        // A file speed of 90 with speedLv 20 shows 70, while perticktime keeps the file's own
        // speed.
        speed = (playBean?.speed ?: 90) - speedLv
        tvSpeed.text = getString(R.string.speed) + "(" + speed + ")"
        perticktime = 60000.0 / (playBean?.speed ?: 90) / 480 // 每个tick的毫秒数
        singlePhraseTick = jiepaiCode * 1920 / jiepaiName
    }

    /**
     * 唱谱
     */
    protected open fun listenPiano1() {
        if (dianziqupuHelper == null || dianziqupuHelper?.jiepaicode == 0) return
        statistics("工具栏", "唱谱")
        clearABShade()
        stopListenPiano1()
        dianziqupuHelper?.updateProgressToStart(0)
        isStart = false
        tmpstorestaff = currentStaff
        currentStaff = 0
        setPlayBean()
        playBean?.let {
            it.speed = singMusicBean?.speed ?: 90
        }
        playBean?.let {
            it.filePath = singMusicBean?.midiFilePath
        }
        if (!binding.tvSingMidi.isChecked) {
            prepare()
            dianziqupuHelper?.setHand(singMusicBean?.speed!!, 2)
            GmnUtils.getInstance().setJPQspeed(singMusicBean?.speed ?: 90)
            delayByUser = Hawk.get("delayTime", 0L)
            delayType = Hawk.get("delayType", 0)
            dianziqupuHelper!!.startJiePai(0, GmnUtils.getInstance().allMeterTotalTick(), true)
        } else {
            myPianoService?.sendDatatoPiano(stop)
            dianziqupuHelper?.setRepeatMode(true)
            dianziqupuHelper?.setStartEndPlay(0, GmnUtils.getInstance().allMeterTotalTick())
            mHandler.postDelayed({
                prepare()
                playBean?.let {
                    dianziqupuHelper?.setHand(speed, 2)
                    play(it)
                }
            }, 1000)
        }
    }

    /**
     * Resends the keys of both staves at the current note.
     */
    fun genDeng() {
        genDeng(false)
    }

    //停止听琴播放并重置进度
    private fun stopListenPiano1() {

        binding.tvSingMidi.isClickable = true
        binding.tvSingMidi.isEnabled = true
        code = 0
        codeDelay = 0

        val rect = GmnUtils.getInstance().svgStaffRect(0, 0)
        dianziqupuHelper?.clearProgress()
        dianziqupuHelper?.updataProgress(rect, 0)
        mHandler.postDelayed({ playerHelp?.stop() }, 500)
        MidiPlayer.setClickMidiTick(0)
        myPianoService?.setClickMidiTick(0)
        myPianoService?.setPrepareFinished(false)
        myPianoService?.playMidiStop()
        GmnUtils.getInstance().pauseJPQ()
        binding.tvCode.visibility = View.GONE
        binding.tvCode1.visibility = View.GONE

    }

    //结束听琴，回到听琴开始时的位置继续跟灯
    private fun stopListenPiano() {
        if (isListening) {
            if (GlobalUtils.isAIPiano || GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao) {
                mp3Pause()
            }
            tvListenPiano.setCompoundDrawables(null, drawable5, null, null)
            tvListenPiano.setTextColor(resources.getColor(R.color.gray_3b))
            isListening = false

            tvListenPiano.tag = null
            currentIndex = listeningIndex
            val endIndex = GmnUtils.getInstance().getEndIndex(currentStaff)
            if (currentIndex > endIndex) {
                currentIndex = 0
            }
            mHandler.postDelayed({ genDeng() }, 500)
            dianziqupuHelper?.clearProgress()
            staffVoiceRectLast = PracticeUtil.getStaffVoiceRect(currentIndex, currentStaff)
            dianziqupuHelper?.updataProgress(staffVoiceRectLast, 0)
            isStart = true
            MidiPlayer.setClickMidiTick(0)
             myPianoService?.setClickMidiTick(0)
            myPianoService?.playMidiStop()
            GmnUtils.getInstance().pauseJPQ()

        }
    }

    /**
     * Each choice restarts at phrase 0 and picks the file again. Single hands are refused during
     * singing and hide tvZhuchan; both hands show it in follow mode.
     */
    private fun showHandPop() {
        val utils = PopUtils(mContext, R.layout.item_hand_pop1)
        utils.rootView.setOnClickListener { utils.dismiss() }
        val tv_l = utils.getView(R.id.tv_handl) as RadioButton
        val tv_r = utils.getView(R.id.tv_handr) as RadioButton
        val tv_s = utils.getView(R.id.tv_hands) as RadioButton
        when (currentStaff) {
            1 -> tv_r.isChecked = true
            2 -> tv_l.isChecked = true
            else -> tv_s.isChecked = true
        }

        tv_l.setOnClickListener {
            if (isRenSing){
                ToastUtils.showToast(this,getString(R.string.stop_zhuchang1))
                return@setOnClickListener
            }
            startAtYueju(0, 2)
            setPlayBean()
            tvPractice.setText(R.string.staff2)
            tvPractice.setCompoundDrawables(null, drawable2, null, null)
            tvZhuchan.visibility = View.GONE
            utils.dismiss()
        }
        tv_r.setOnClickListener {
            if (isRenSing){
                ToastUtils.showToast(this,getString(R.string.stop_zhuchang1))
                return@setOnClickListener
            }
            startAtYueju(0, 1)
            setPlayBean()
            tvPractice.setText(R.string.staff1)
            tvPractice.setCompoundDrawables(null, drawable1, null, null)
            tvZhuchan.visibility = View.GONE
            utils.dismiss()
        }
        tv_s.setOnClickListener {
            startAtYueju(0, 0)
            setPlayBean()
            tvPractice.setText(R.string.staff0)
            tvPractice.setCompoundDrawables(null, drawable0, null, null)
            tvZhuchan.visibility = if (isGenDeng) View.VISIBLE else View.GONE
            utils.dismiss()
        }
        val offsetX = -mContext.getResources().getDimensionPixelOffset(R.dimen.size85)
        val offsetY = mContext.getResources().getDimensionPixelOffset(R.dimen.size15)
        utils.showAsDropDown(tvPractice, offsetX, offsetY)
    }

    /**
     * Labels tvPractice with the current staff's name and icon.
     */
    fun setTvPractice() {
        when (currentStaff) {
            1 -> {
                tvPractice.setText(R.string.staff1)
                tvPractice.setCompoundDrawables(null, drawable1, null, null)
            }
            2 -> {
                tvPractice.setText(R.string.staff2)
                tvPractice.setCompoundDrawables(null, drawable2, null, null)
            }
            0 -> {
                tvPractice.setText(R.string.staff0)
                tvPractice.setCompoundDrawables(null, drawable0, null, null)
            }
        }
    }

    //清除所有页的AB遮罩
    private fun clearABShade() {
        var pageCount = dianziqupuHelper?.getPageSize()
        JsUtils.clearABShades(binding.webView)
        for (i in 0 until pageCount!!) {
            JsUtils.setABShadeStart(binding.webView, -20, -20, 0, 0, i + 1)
            JsUtils.setABShadeEnd(binding.webView, -20, -20, 0, 0, i + 1)
        }
    }

    protected open fun playRight(){
        currentIndex ++
        if (currentIndex>= GmnUtils.getInstance().midiCount(currentStaff)){
            myPianoService?.getMyNetMidiDevice()?.sendBytes(stop)
            practiceFinish()
            return
        }
        staffVoiceRect = PracticeUtil.getStaffVoiceRect(currentIndex, currentStaff)
        currentPhraseIndex = PracticeUtil.getPhraseStartIndex(staffVoiceRect?.beatCount!!, singDivideBean!!)

        // A beat below lastBeat means the score jumped back at a repeat; getFanfuBeatLists then
        // marks the repeated span starting at lastsumBeat.
        if (lastBeat>0&&(staffVoiceRect?.beatCount ?: 0)>=0){
            if ((staffVoiceRect?.beatCount ?: 0)<lastBeat){
                Log.e("PracticeUtil", "lastBeat:$lastBeat nextcurrenttick:${staffVoiceRect?.beatCount ?: 0}")
                PracticeUtil.getFanfuBeatLists(lastsumBeat,lastsumBeat + (PracticeUtil.getMusicScoreBeatCount1(lastBeat)- PracticeUtil.getMusicScoreBeatCount1(staffVoiceRect?.beatCount ?: 0)),currentStaff,dianziqupuHelper!!,binding.webView)
            }
        }

        Log.e("PracticeUtil", "lastBeat:$lastBeat "+
                "nextcurrenttick:${staffVoiceRect!!.beatCount} index:$currentIndex")

        lastBeat = staffVoiceRect?.beatCount ?: 0

        // Tied notes are passed over by recursion until a note that is not tied is reached.
        if (staffVoiceRect?.lianYin==1){
            dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
            dianziqupuHelper?.getFuGanRect(staffVoiceRectLast,currentStaff)
            staffVoiceRectLast = staffVoiceRect
            playRight()
            return
        }

        // relStaff -1 marks the end of the staff.
        val isFinish = staffVoiceRect != null && staffVoiceRect?.relStaff == -1
        errorPlayTimes = 0
        isFirstError=false

        if (isFinish) {
            myPianoService?.getMyNetMidiDevice()?.sendBytes(stop)
            practiceFinish()
        } else {
            // Reaching nextIndex moves to the next phrase without sending keys or clearing the
            // score.
            if (currentIndex >= nextIndex && nextIndex != -1) {
                currentYuejuIndex++
                dianziqupuHelper?.getFuGanRect(staffVoiceRectLast,currentStaff)
                startAtYueju(currentYuejuIndex, currentStaff, true, false)
            }
            dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
            dianziqupuHelper?.getFuGanRect(staffVoiceRectLast,currentStaff)
            staffVoiceRectLast = staffVoiceRect

        }
        genDeng()
    }

    //练习完成
    private fun practiceFinish() {
        dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
        dianziqupuHelper?.getFuGanRect(staffVoiceRectLast, currentStaff)
        GmnUtils.getInstance().getEndIndex(currentStaff)
        if (isRenSing){
            Estop()
        }else{
            dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
            showDialog(mContext?.getString(R.string.zhengqu_practice) + PracticeUtil.getStrFromStaff(this, currentStaff) + mContext?.getString(R.string.completed),PracticeUtil.getStrFromStaff1(this, currentStaff))
            finishVoince()

        }
    }

    /**
     * Shows the tip image and hides it after time milliseconds. Calls such as showAnim(2006) pass
     * an Int and take the other overload.
     */
    private fun showAnim(time: Long) {
        PracticeUtil.showVisableAnim(true, binding.ivKaka)
        binding.ivKaka.setImageResource(R.drawable.kakatip)
        mHandler.postDelayed({
            PracticeUtil.showVisableAnim(false, binding.ivKaka)
            stopAnim()
        }, time)
    }

    /**
     * The duration comes from PracticeUtil for the sound code.
     */
    private fun showAnim(code: Int) {
        showAnim(PracticeUtil.getAudioFileVoiceTime(code))
    }

    /**
     * The cast fails when the image is not a GIF, and the exception is ignored.
     */
    private fun stopAnim() {
        try {
            (binding.ivKaka.drawable as GifDrawable).stop()
        } catch (e: Exception) {
        }
    }

    /**
     * 根据MatchIndex发送音符
     */
    fun genDeng(isonlyRight: Boolean) {
        // No keys on a classical piano or while currentIndex is -1. The all-off goes out first so
        // only the new keys stay lit.
        if (GlobalUtils.isClassicalPiano || currentIndex == -1) {
            return
        }
        myPianoService?.myNetMidiDevice?.sendBytes(stop)

        var demonstrationOrderArrayStaff = GmnUtils.getInstance().demonstrationOrderArrayStaff(currentStaff, currentIndex)
        val indexInStaffTick = GmnUtils.getInstance().getIndexInStaffTick(currentStaff, currentIndex)
        // The engine tick is divided by 30 to get the beat for the rectangle.
        val rect = GmnUtils.getInstance().svgStaffProgressRect(currentStaff, indexInStaffTick / 30)
        val mapGmn = ArrayList<notemidiinfo>()
        // isonlyRight leaves out the low staff.
        if (!isonlyRight) {
            if (rect.endBeatCountLow != null && rect.endBeatCountLow.isNotEmpty()) {
                for (i in 0 until rect.endBeatCountLow.size) {
                    val midinfo = notemidiinfo()
                    midinfo.key = rect.midiKeyLow[i]
                    midinfo.staff = 2
                    if (midinfo.key != -1)
                        mapGmn.add(midinfo)
                }
            }
        }
        if (rect.endBeatCountHigh != null && rect.endBeatCountHigh.isNotEmpty()) {
            for (i in 0 until rect.endBeatCountHigh.size) {
                val midinfo = notemidiinfo()
                midinfo.key = rect.midiKeyHigh[i]
                midinfo.staff = 1
                if (midinfo.key != -1)
                    mapGmn.add(midinfo)
            }
        }
        keys.clear()
        keysleft.clear()
        keysRight.clear()
        // In accompanied singing the rectangle's notes replace the engine order.
        if (mapGmn.isNotEmpty() && isRenSing) {
            demonstrationOrderArrayStaff = mapGmn.toTypedArray()
        }

        for (info in demonstrationOrderArrayStaff) {
            if (info.matchindex == 2) {
                continue
            }
            if ((keys.contains(info.key))) {
                continue
            }
            // Keeps notes of the current staff, staff 0 notes, staff 3 notes when practising staff
            // 2, and every note for both hands.
            if (info.staff == currentStaff || currentStaff == 0 // 上下手同时发
                    || info.staff == 0
                    || (info.staff == 3 && currentStaff == 2)) {
                val bs = byteArrayOf(0x93.toByte(), info.key.toByte(), 30, 0, 0, 0, 0)
                keys.add(info.key)
                if (info.staff == 2) {
                    keysleft.add(info.key)
                }
                if (info.staff == 1) {
                    keysRight.add(info.key)
                }
                if (tempDownBytes == null) {
                    tempDownBytes = bs
                } else {
                    tempDownBytes = PracticeUtil.byteMerger(tempDownBytes!!, bs)
                }
            }

        }

        // With sustain on and the left hand practised, a change of keys asks SendAMidi to send the
        // sustain messages.
        if (binding.tvYanyin.tag != null && currentStaff == 2 && lastKeys != null) {
            val containsAll = lastKeys!!.containsAll(keys)
            if (!containsAll) {
                lastKeys = keys
                needSendYanyin = true
            }
        }
        myPianoService?.myNetMidiDevice?.sendBytes(tempDownBytes)
        tempDownBytes = null
    }

    /**
     * Shortcut that sends keys and clears the score.
     */
    protected open fun startAtYueju(yueju: Int, staff: Int) {
        startAtYueju(yueju, staff, true, true)
    }

    /**
     * 从某句开始，进行播放
     */
    protected open fun startAtYueju(yueju: Int, staff: Int, isShowGengeng: Boolean, isNeedDeleteScore: Boolean) {
        // Beyond the phrase count the index is reset, then clamped to at least 0 below.
        if (yueju >= yuejuCount) {
            currentYuejuIndex = 0
        }
        // Judging is switched on unless accompanied singing is active.
        if (tvZhuchan.tag == null) {
            isStart = true
        }
        currentYuejuIndex = max(0, yueju)
        currentStaff = staff
        if (isFreePractice) {
            binding.tvSelect.text = PracticeUtil.getStrFromStaff(this, currentStaff)
        } else {
            binding.tvSelect.text = String.format(GlobleStaticString.di_yueju, currentYuejuIndex + 1) + PracticeUtil.getStrFromStaff(this, currentStaff)
        }

        if (isNeedDeleteScore) {
            dianziqupuHelper?.clear()
        }
        skipDisMiss()
        // First note index within the phrase's beat range for this staff.
        currentIndex = GmnUtils.getInstance().yueJuStartIndex(PracticeUtil.getYuejuStartBeats(currentYuejuIndex), PracticeUtil.getYuejuEndBeats(currentYuejuIndex), currentStaff)
        if (isShowGengeng) {
            genDeng()
        }
        val svgStaffProgressRectList = PracticeUtil.yueJuStartBeatLists(currentYuejuIndex, currentStaff, dianziqupuHelper!!, false, !isListening)
        // A staff with no notes in the phrase falls back to both hands once; staff 0 returns, so
        // this cannot recurse again.
        if (svgStaffProgressRectList.isEmpty()) {
            if (staff == 0) {
                return
            }
            startAtYueju(currentYuejuIndex, 0)
            return
        }
        staffVoiceRect = svgStaffProgressRectList[0]
        val beatCount = staffVoiceRect!!.beatCount
        currentPhraseIndex = PracticeUtil.getPhraseStartIndex(beatCount, singDivideBean!!)

        // The cursor is not drawn in sing mode.
        if (!isSing) {
            dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
        }
        staffVoiceRectLast = staffVoiceRect
        if (isFreePractice) {
            nextIndex = -1
        } else if (currentYuejuIndex + 1 < yuejuCount) {
            nextIndex = GmnUtils.getInstance().yueJuStartIndex(PracticeUtil.getYuejuStartBeats(currentYuejuIndex + 1), PracticeUtil.getYuejuEndBeats(currentYuejuIndex + 1), currentStaff)
            // In a special repeat, a next index of 0 becomes the index of the score's last beat.
            if (nextIndex == 0 && PracticeUtil.isSpecialFanfu) {
                nextIndex = GmnUtils.getInstance().tickStaffBeatCount(currentStaff, GmnUtils.getInstance().totalBeatCount).index
            }
            // When the next phrase gives -1, nextIndex is one past this phrase's last note.
            if (nextIndex == -1) {
                nextIndex = GmnUtils.getInstance().tickStaffBeatCount(currentStaff, svgStaffProgressRectList[svgStaffProgressRectList.size - 1].beatCount).index + 1
            }
        } else {
            nextIndex = -1
        }
    }

    /**
     * Builds the score helper on the WebView, registers scrolling and width, and puts the engine
     * in MIDI play mode.
     */
    fun initDianziQupu(webView: WebView) {
        dianziqupuHelper = ELEMusiceScoreHelper1(webView, 1, this)
        dianziqupuHelper?.setScrollListener(this)
        dianziqupuHelper?.setScreenWidth(ScreenUtil.getScreenWidth(mContext).toFloat())
        GmnUtils.getInstance().setMidiPlayMode(true)
    }

    /**
     * Writes a label for each phrase at the staff where it is shown (the high staff unless that
     * has no notes). A second label at the same beat goes 30 above instead of 10, and a left of
     * 10000 is skipped.
     */
    fun initYueju(phraseLists: List<PhraseList>) {
        val yuejuBeats = ArrayList<Int>()
        phraseLists.indices.forEach {
            val startIndex = phraseLists[it].itemList[0].startBeat
            val beatCount = PracticeUtil.getBeatCount(startIndex)
            val contains = yuejuBeats.contains(beatCount)
            if (!contains) {
                yuejuBeats.add(beatCount)
            }
            val rect = GmnUtils.getInstance().svgStaffProgressRect(0, beatCount)
            val staffRect = if (rect.listCountHigh == 0) rect.rectStaffLow else rect.rectStaffHight //谱子显示在哪就用哪个位置
            if (staffRect.left == 10000) return@forEach
            binding.webView.evaluateJavascript("javascript:yuejuText('" + staffRect.left +
                    "','" + (if (contains) rect.topMin - 30 else rect.topMin - 10) + "','" +
                    (staffRect.right - staffRect.left) + "','" + 50 + "','" + rect.page +
                    "','" + String.format(GlobleStaticString.di_yueju, it + 1).replace("\n", "") + "')", null)
        }
    }

    /**
     * The button text follows the staff: closing for both hands, staff 2 after staff 1, both hands
     * after staff 2.
     */
    protected fun showDialog(title: String?) {
        showDialog(title, when (currentStaff) {
            0 -> getString(R.string.close)
            1 -> getString(R.string.staff2)
            2 -> getString(R.string.staff0)
            else -> null
        })
    }

    /**
     * Pauses judging while shown. Confirm walks staff 1 to staff 2, staff 2 to both hands, and
     * both hands to finish(). Close restarts the same staff at phrase 0.
     */
    protected fun showDialog(title: String?, sureText: String?) {
        try {
            isStart = false
            val dialogUtils = DialogUtils(mContext)
            val dialog = dialogUtils.initDialogDontShow(R.layout.dialog_dianzan_step1)
            if (!dialog.isShowing) {
                dialog.show()
            }
            (dialogUtils.getView(R.id.tv_data) as TextView).text = title
            val btnConfim = dialogUtils.getView(R.id.btn_confim) as Button
            btnConfim.text = sureText

            btnConfim.setOnClickListener {
                dialogTimer?.cancel()
                isStart = true
                stopAnim()
                msoundhelper?.stop()
                dialog.dismiss()
                when (currentStaff) {
                    1 -> {
                        startAtYueju(0, 2)
                        setTvPractice()
                    }
                    2 -> {
                        startAtYueju(0, 0)
                        setTvPractice()
                        setPlayBean()
                        tvZhuchan.visibility = if (!isGenDeng) View.GONE else View.VISIBLE
                    }
                    else -> finish()
                }
            }
            dialogUtils.getView<View>(R.id.btn_close).setOnClickListener {
                dialogTimer?.cancel()
                isStart = true
                startAtYueju(0, currentStaff)
                isOver = false
                stopAnim()
                msoundhelper?.stop()
                dialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called for each MIDI packet from the piano. Packets are dropped in sing mode and while
     * listening outside follow mode; the rest are queued, and the parser is woken.
     */
    override fun SendAMidi(midimsg: ByteArray) {
        try {
            if (isSing) {
                return
            }
            if (isListening && !isGenDeng) {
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
            // 0x90: note on
            if (needUpdataTime && midimsg[0] == (-112).toByte()) {
                startdowntime = System.currentTimeMillis()
                Log.e("", "Get A Midi")
                needUpdataTime = false
            }
            minput.add(midimsg)
            mResloverMidi.startSolve()
        } catch (e: Exception) {
        }
    }

    /**
     * Sing mode takes the sing MIDI and speed. Otherwise the file's path is used, and its speed
     * outside follow mode.
     */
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
        // With no pickup subtractbeat equals jiepaiCode.
        var subtractbeat = jiepaiCode.toDouble() - weakBeat * jiepaiName / 128f
        dianziqupuHelper?.setCurrenttick(GmnUtils.getInstance().startPlayTick)

        myPianoService?.setPianoType(playBean.getRecordPianoType())
        // The service plays the MIDI unless on a light strip or in follow mode with the listen
        // button off. Its offset is one beat in ms times subtractbeat: speed 90, jiepaiName 4 and
        // jiepaiCode 4 give 666 * 4 = 2664.
        if (!(GlobalUtils.isDengTiao || isGenDeng && tvListenPiano.tag == null)) {
            try {
                Thread.sleep(90)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            myPianoService?.playMidiRestart(
                midipath,
                (60000 / speed / (jiepaiName / 4f) * subtractbeat).toInt(),
                1f,
                0
            )
            // Hand 2 when singing; otherwise 0 for staff 2, 1 for staff 1 and 2 for both.
            var hand = 0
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
            // Otherwise the metronome starts through the "jiepai" event, delayed by the
            // compensation once a note has been played.
            mHandler.postDelayed(
                {
                    EventBus.getDefault().post(BusEvent("jiepai", ""))
                }, if (startdowntime == 0L) 0 else getDelayOnePaiforJiepai().toLong()
            )
        }
    }

    /**
     * Time left before the phrase's first MIDI note. cost counts 190 ms more than has passed since
     * the first note-on. With nextdelaytick 480 at 1.389 ms (667) and 300 ms passed: 667 - 490 -
     * 30 = 147. A2DP profiles and delayByUser reduce it further; a negative result makes
     * postDelayed run at once.
     */
    fun getDelayOnePaiforMidi(): Double {
        delayByUser =  Hawk.get("delayTime",0L)
        delayType =  Hawk.get("delayType",0)
        val currenttime = System.currentTimeMillis()
        val cost = currenttime - (startdowntime - 190)
        var delaytime = 0.0
        if (startdowntime != 0L && tvListenPiano.tag == null) {
            delaytime = nextdelaytick * perticktime - cost - 30

            if (GlobalUtils.isOtherBluA2DP) {
                if (delayType == 1) delaytime -= 150
                else if (delayType == 2 || delayType == 3) delaytime -= 210
                else if (delayType == 4) delaytime -= 75
            }
        }
        delaytime -= delayByUser
        return delaytime
    }

    /**
     * Same idea for the metronome, without the 30 ms, the A2DP amounts or delayByUser.
     */
    fun getDelayOnePaiforJiepai(): Double {
        var delaytime = 0.0
        if (startdowntime != 0L && tvListenPiano.tag == null) {
            val currenttime = System.currentTimeMillis()
            val cost = currenttime - (startdowntime - 190)
            delaytime = nextdelaytick * perticktime - cost

        }
        return delaytime
    }

    /**
     * Only files whose path contains ".mid" play. Otherwise a toast appears and the listen state
     * resets; isJiePaiPlaying is cleared in both cases.
     */
    protected fun setHand(playBean: MusicMp3ListBean?) {
        dianziqupuHelper?.setCurrenttick(GmnUtils.getInstance().startPlayTick)
        if (playBean != null && !TextUtils.isEmpty(playBean.filePath) && playBean.filePath.contains(".mid")) {
            play(playBean)
            if (GlobalUtils.isAIPiano || GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao) {
                shiTing(playBean, true)
            }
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

    /**
     * On a worker thread it sets the metronome speed and reloads the delay settings. A count-in
     * goes to startJiepaiRun on the lifecycle coroutine; otherwise startJiePai runs from the start
     * tick, with end -1 in free practice, singing or follow mode. The counters reset on the
     * calling thread, possibly before the worker runs.
     */
    private fun startJiepai(playBean: MusicMp3ListBean?) {
        playBean ?: return

        object : Thread() {
            override fun run() {
                val speed = if (isRenSing) this@SVGPlayActivity.speed else playBean.speed
                GmnUtils.getInstance().setJPQspeed(speed)
                delayByUser =  Hawk.get("delayTime",0L)
                delayType =  Hawk.get("delayType",0)
                val needTimeGap =  isSing || (isRenSing && needyubeipai)
                if (needTimeGap) {
                    lifecycle.coroutineScope.launch {
                        this@SVGPlayActivity.startJiepaiRun(Ref.BooleanRef().apply { element = needTimeGap })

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
        val i = random.nextInt(5)
        when (i) {
            0 -> msoundhelper?.play(2004)
            1 -> msoundhelper?.play(2001)
            2 -> msoundhelper?.play(2002)
            3 -> msoundhelper?.play(2003)
            else -> msoundhelper?.play(2004)
        }
        showAnim(2004)
    }

    /**
     * 开启提示时按当前声部播放结束提示音和动画
     */
    private fun finishVoince() {
        if(!AISettingsFragment.getSetting(AISettingsFragment.Companion.ModelType.PLAYSING.ordinal,AISettingsFragment.Companion.SettingItem.KAKATIP)) return

        val voiceCode = when (currentStaff) {
            2 -> 2007
            1 -> 2008
            else -> 2009
        }
        showAnim(voiceCode)
        msoundhelper?.play(voiceCode)
    }

    /**
     * Scrolls from the current position to y over 300 ms with acceleration; isScrolling blocks
     * overlapping animations and is cleared after the duration.
     */
    override fun scrolly(y: Float) {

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
                if (GlobalUtils.isConnetBle || GlobalUtils.isConnetWifi) {
                    synchronized(buffer) {
                        buffer.clear()
                        buffer.flip()
                    }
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        when (event.msg) {
            "jiepai" -> {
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
                guide.visibility = View.GONE
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            }
        }
    }

    /**
     * The usage timer starts here only after the score data has loaded; otherwise getCommonData
     * starts it.
     */
    override fun onStart() {
        super.onStart()
        if (isLoadCommonData) {
            startCountUserTime()
        }
    }

    /**
     * Resets the parser input so stale bytes are not judged, and registers this screen as the MIDI
     * callback again.
     */
    override fun onResume() {
        super.onResume()
        notifyCheck()
        synchronized(buffer) {
            buffer.clear()
            buffer.flip()
        }
        minput.clear()

        myPianoService?.setmMidiSenderCallback( this)
    }

    /**
     * Stops the usage timer and pauses the dizao and guide players.
     */
    override fun onStop() {
        super.onStop()
        stopCountUserTime()
        if (playerHelp_dizao?.isPlaying == true) playerHelp_dizao?.pause()
        if (playerHelp3?.isPlaying == true) playerHelp3?.pause()

    }

    
    
    /**
     * Stops playback first and then the parser loop, clears the input and detaches from the
     * service before releasing the native score. Receiver is unregistered only if registered, the
     * network receiver always. Lit devices get the all-off message, and rainbow keys are set back
     * on AI pianos.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isSing) {
            stopListenPiano()
        } else {
            stopListenPiano1()
        }
        isThreadLoop = false
        isSing = false
        buffer!!.clear()
        minput.clear()
        if (myPianoService != null) myPianoService!!.setmMidiSenderCallback(null)
        EventBus.getDefault().post("clearMidiCallback")
        mResloverMidi.interrupt()
        VolUtil.release(this)
        myPianoService?.myNetMidiDevice?.sendBytes(
            stop
        )
        mHandler.removeCallbacksAndMessages(null)
        // Clears the static listeners only while they still point at this instance.
        if (guidoscorebase.jpProgresslistener == this) {
            guidoscorebase.jplistener = null
            guidoscorebase.jpProgresslistener = null
            guidoscorebase.jpFinishlistener = null
            guidoscorebase.ailistener = null
        }
        PracticeUtil.clearPhraseInfos()
        GmnUtils.getInstance().Release() // 退出该页面时，释放native资源

        if (isRegister) unregisterReceiver(receiver)
        unregisterReceiver(mNetWorkReceiver)

        isStart = false
            if (playerHelp != null) playerHelp!!.stop()

        isListening = false
        tvListenPiano.tag = null
        if (myPianoService != null) {
            myPianoService?.setPrepareFinished(false)
            myPianoService?.playMidiStop()
        }
        if (msoundhelper != null) msoundhelper!!.release()
        if (dialogTimer != null && dialogTimer != null) dialogTimer!!.cancel()
        if ((disposableObserver != null) && !(disposableObserver?.isDisposed()!!)) disposableObserver?.dispose()
        //还原彩虹键
        if (GlobalUtils.isAIPiano || GlobalUtils.isA1DengTiao) {
            pianoUtilSet.sendRainBowSwitch(1.toByte())
            pianoUtilSet.sendRainBowPlayMode(1.toByte())
        }
        FluidUtil.getInstance().release()
    }

    
    /**
     * Stores the engine's reported progress tick.
     */
    override fun progresscallback(progress: Int) {
        midistarttick = progress
    }

    /**
     * Ends listening. It resets the listen button, service and counters, and 200 ms later puts the
     * cursor back; with sustain on it also sends pedal up.
     */
    override fun Estop() {
        GmnUtils.getInstance().isJiePaiPlaying = false
        binding.tvSingMidi.isClickable = true
        binding.tvSingMidi.isEnabled = true
        midistarttick = 0
        if (isListening) {
            mp3Pause()
        }

        if (myPianoService != null) myPianoService!!.setPrepareFinished(false)
        if (myPianoService != null) myPianoService!!.clickMidiTick = 0
        tvListenPiano.tag = null
        //听辩回复可点击状态
        tvListenPiano.setCompoundDrawables(null, drawable5, null, null)
        tvListenPiano.setTextColor(
            resources.getColor(
                R.color.gray_3b
            )
        )
        isListening = false
        mHandler.postDelayed({

            // Outside follow mode the cursor returns to listeningIndex, and to 0 when that is past
            // the staff's end.
            if (!isGenDeng) {
                currentIndex = listeningIndex
            }
            val index = GmnUtils.getInstance().getEndIndex(
                currentStaff
            )
            if (currentIndex > index) {
                currentIndex = 0
            }
            if (!isGenDeng) {
                staffVoiceRectLast =
                    PracticeUtil.getStaffVoiceRect(currentIndex, currentStaff)
                if (dianziqupuHelper != null) dianziqupuHelper!!.clearProgress()
                if (dianziqupuHelper != null) dianziqupuHelper!!.updataProgress(
                    staffVoiceRect,
                    0
                )
                if (!isSing) {
                    isStart = true
                }
            }
            // Runs only if the tag was set again during the 200 ms wait, since Estop cleared it
            // above.
            if (tvListenPiano?.tag != null) {
                tvListenPiano?.tag = null
                tvListenPiano?.setCompoundDrawables(null, drawable5, null, null)
                tvListenPiano?.setTextColor(
                    resources.getColor(
                        R.color.gray_3b
                    )
                )
                if (isGenDeng) {
                    staffVoiceRect =
                        PracticeUtil.getStaffVoiceRect(currentIndex, currentStaff)
                    if (dianziqupuHelper != null) dianziqupuHelper!!.updataProgress(
                        staffVoiceRect,
                        0
                    )
                }
                genDeng()
                isStart = true
            }
        }, 200)
        if (myPianoService != null) myPianoService!!.playMidiStop()
        //重置延音踏板指令
        if (binding.tvYanyin.getTag() != null) {
            Thread {
                myPianoService!!.sendDatatoPiano(
                    byteArrayOf(
                        0xB0.toByte(),
                        0x40.toByte(),
                        0x00.toByte(),
                        0x00.toByte(),
                        0x00.toByte(),
                        0x00.toByte(),
                        0x00.toByte()
                    )
                )
            }.start()
        }
    }

    /**
     * Back finishes the screen at once and ignores repeated key events.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Called on each metronome click. During singing it advances the count-in and, at its end,
     * schedules the audio and MIDI start. For jiepaiCode 4, full is 8: clicks one to eight sound,
     * the eighth schedules the start one beat interval later, and the ninth is silent and ends the
     * count-in.
     */
    override fun callbackbyJiePaiClick(isheave: Int) {
        runOnUiThread {
            if (isSing || isRenSing) {

                if (needyubeipai) {
                    setYuBeiPai()
                    setYuBeiPaiDelay()
                }
                // Worked numbers: jiepaiName 4 gives jiepai 16. With weakBeat 32, pickupBeats is 2, so the
                // count-in ends two ticks before full.
                val jiepai = 64 / jiepaiName
                val pickupBeats = weakBeat / jiepai
                var stopJiepai=false
                // delayOnePai is the time since the previous click minus 35 ms, changed further
                // per A2DP profile.
                if (isRenSing) {
                    delayOnePai = System.currentTimeMillis() - lastTime
                    delayOnePai -= 35
                    if (GlobalUtils.isOtherBluA2DP) {
                        when (delayType) {
                            4 -> delayOnePai = delayOnePai - 120
                            3 -> delayOnePai = delayOnePai + 120
                            2 -> delayOnePai = delayOnePai - 140
                            1 -> delayOnePai = delayOnePai - 155
                        }
                    }
                    // With a pickup the start comes pickupBeats clicks earlier. MIDI is posted 80
                    // ms before the audio.
                    if (weakBeat > 0) {
                        if (code == full - pickupBeats) {
                            if (delayOnePai <= 0) {
                                playerHelp?.start()
                                playMidi()
                            } else {
                                mHandler.postDelayed({
                                        playerHelp?.start()
                                        genDeng()
                                        stopJiepai=true
                                    },
                                    delayOnePai
                                )
                                mHandler.postDelayed(
                                    {
                                        playMidi()
                                    },
                                    delayOnePai - 80
                                )
                            }
                        }
                    } else {
                        if (code == full) {
                            if (delayOnePai <= 0) {
                                playerHelp?.start()
                                playMidi()
                            } else {
                                mHandler.postDelayed({
                                        playerHelp?.start()
                                        stopJiepai=true
                                    },
                                    delayOnePai
                                )
                                mHandler.postDelayed({
                                        playMidi()
                                    },
                                    delayOnePai - 80
                                )
                            }
                        }
                    }
                }
                lastTime = System.currentTimeMillis()

                // Once the count-in is over the click stays silent and the dizao player is paused.
                if (code == full + 1 && weakBeat == 0 || weakBeat > 0 && code == full + 1 - pickupBeats || !needyubeipai ||
                    stopJiepai
                ) {
                    playerHelp_dizao?.takeIf { it.isPlaying }?.pause()
                    return@runOnUiThread
                }
                if (isheave == 1) {
                    soundHelper?.play1()
                } else {
                    soundHelper?.play2()
                }
            }
        }
    }

    /**
     * Marks the next synth seek as going to tick 0, prepares playback on lit devices and sets the
     * helper's hand.
     */
    fun playMidi() {
        isFirstPlayMidi=true
        if(GlobalUtils.isAIPiano||GlobalUtils.isDengTiao||GlobalUtils.isA1DengTiao){
            shiTing(playBean,true)
        }

        dianziqupuHelper?.setHand(speed,2)

    }

    /**
     * With jiepaiCode 4: the click entering with code 4 stamps lastPhraseStart while singing, code
     * 7 turns judging on, and code 8 clears needyubeipai and stamps again one interval later.
     */
    open fun setYuBeiPai() {
        val view = binding
        full = jiepaiCode * 2
        if (code >= full) {
            needyubeipai = false
        }
        if (code == jiepaiCode) {
            if (isRenSing) {
                lastPhraseStart = System.currentTimeMillis()
            }
        }
        if (code == full) {
            mHandler.postDelayed({ lastPhraseStart = System.currentTimeMillis() },delayOnePai)
        }
        if (code == full -1) if (isRenSing) {
            isStart=true
        }
        code++
    }

    open fun setYuBeiPaiDelay() {
        // The visible count lags by delayByUser ms. The update is posted to run after that delay,
        // so the calling thread is not blocked.
        mHandler.postDelayed({
        val view = binding
        full = jiepaiCode * 2
        // For jiepaiCode 4 the digits show 1, 2, 3, 4, 1, 2, 3; the eighth click shows tvCode1
        // instead, and later clicks hide both.
        if (codeDelay == 0) {
            view.tvCode?.visibility = View.VISIBLE
            view.tvCode1?.visibility = View.GONE
        } else if (codeDelay >= full) {
            view.tvCode?.visibility = View.GONE
            view.tvCode1?.visibility = View.GONE
        }
        if (full - codeDelay == 1) {
            view.tvCode?.visibility = View.GONE
            view.tvCode1?.visibility = View.VISIBLE
        } else {
            if (jiepaiCode != 0) {
                view.tvCode?.text = "${codeDelay % jiepaiCode + 1}"
            }
        }
        codeDelay++
        }, delayByUser)
    }

    /**
     * Reads the wrong-key tip setting.
     */
    fun getCuoYinKaiGuan(): Boolean{
        return AISettingsFragment.getSetting(
            AISettingsFragment.Companion.ModelType.PLAYSING.ordinal,
            AISettingsFragment.Companion.SettingItem.WRONGKEYTIP
        )
    }

    /**
     * Reads the prompt-sound tip setting.
     */
    fun getKakaKaiGuan(): Boolean{
        return AISettingsFragment.getSetting(
            AISettingsFragment.Companion.ModelType.PLAYSING.ordinal,
            AISettingsFragment.Companion.SettingItem.KAKATIP
        )
    }

    /**
     * Called with the start and end tick of each beat. In follow mode with the listen button off
     * it arms the stop message and returns; otherwise it waits delayByUser on the calling thread
     * and then updates progress on the UI thread.
     */
    override fun callbackbyJiePaiClick(st: Int, et: Int) {
        if (st == 0 && isSing && playerHelp != null) {
            playerHelp?.start(false)
        }
        if (lasttime > 0) {
            Log.e("OLLLL", "delay is:" + (System.currentTimeMillis() - lasttime))
        }
        if (st == 0 && playerHelp_dizao != null && playerHelp_dizao!!.isPlaying) playerHelp_dizao!!.pause()
        lasttime = System.currentTimeMillis()
        if (isGenDeng && tvListenPiano.tag == null && !isSing) {

            // One beat minus 80 ms: 480 * 1.389 - 80 is about 587 ms, lowered further per A2DP
            // profile.
            var delayTime = (480 * perticktime - 80)
            if (GlobalUtils.isOtherBluA2DP) {
                when (delayType) {
                    1 -> delayTime -= 120
                    2, 3 -> delayTime -= 180
                    4 -> delayTime -= 45
                }
            }
            // The first phrase without a pickup uses a fixed 600 ms.
            if (startBeat1 == 0 && weakBeat == 0) {
                delayTime = 600.0
            }
            staffVoiceRect = PracticeUtil.getStaffVoiceRect(0, currentStaff)
            // For the first phrase, only a first note inside the pickup, or inside 64 * jiepaiCode
            // / jiepaiName beats, arms the stop; in 4/4 that is 64.
            var getKey = if (startBeat1 == 0) {
                if (weakBeat > 0) {
                    staffVoiceRect!!.beatCount < weakBeat
                } else {
                    staffVoiceRect!!.beatCount < 64 * jiepaiCode / jiepaiName
                }
            } else {
                true
            }
            // When the tick reaches the awaited phrase start, playback stops after delayTime
            // unless a right result reaches playRightGenDeng first, which removes the message.
            if (st == startBeat1 * 30 && !mHandler.hasMessages(STOPPLAY_HANDMSG) && getKey) {
                Log.e("333lll", "st:$st startBeat1:$startBeat1")
                mHandler.sendEmptyMessageDelayed(STOPPLAY_HANDMSG, delayTime.toLong())
            }
            return
        }
        if (delayByUser > 0) {
            Thread.sleep(delayByUser)
        }
        midiendtick = et
        this.runOnUiThread {
            dianziqupuHelper!!.zhutanupdateprogress(st, et,tvListenPiano.tag == null && lastStartBeat > st / 30)
        }
    }

    /**
     * Called when the metronome finishes. It waits delayByUser on the calling thread; accompanied
     * singing ignores it, otherwise singing mode is entered if tvZhuchan is on, and Estop runs.
     */
    override fun callbackbyJiePaiClick() {
        if (delayByUser > 0) {
            Thread.sleep(delayByUser)
        }

        if (isRenSing){
            return
        }

        if (tvZhuchan.tag != null) {

            isRenSing = true
        }
        this.runOnUiThread {
            Estop()
            binding!!.tvCode1.visibility = View.GONE
            binding!!.tvCode.visibility = View.GONE
        }

    }

    /**
     * Reports a tool-bar event only when enableStatistic is true.
     */
    fun statistics(name: String, value: String) {
        if (enableStatistic) {
            UmengUtils.toClick(this, "$mStatisticsPageStr _分解练习_$name", value)
        }
    }

    /**
     * Runs once, when the data and the page have both loaded and the screen is alive. It reads
     * line starts, labels phrases, sets the full play range and background, builds phrases if
     * needed, starts at the current phrase and re-enters the chosen mode. The loading view is
     * hidden 1200 ms later.
     */
    fun getCommonData() {
        if (isLoadFinishAll && isPageFinished && !isLoadCommonData && isThreadLoop) {
            Log.d("jumper", "getCommonData")
            lineCount = GmnUtils.getInstance().lineCount
            for (i in 1..lineCount) {
                lineStartBeats.add(GmnUtils.getInstance().getStartBeatCount(i))
            }
            binding!!.webView.evaluateJavascript("javascript:getCommonData(" + "'" + lineCount + "'" + ")",
                null)
            isLoadCommonData = true
            isStart = true
            phraseInfo?.phraseList?.let {
                initYueju(it)
            }

            totalBeat = GmnUtils.getInstance().totalBeatCount

            staffVoiceRectLast = GmnUtils.getInstance().svgStaffProgressRect(0, 0)

            dianziqupuHelper?.setStartEndPlay(
                0,
                GmnUtils.getInstance().allMeterTotalTick()
            )

            PracticeUtil.dissMissDialog(progressBar)

            if (AISettingsFragment.getSetting(
                    AISettingsFragment.Companion.ModelType.PLAYSING.ordinal,
                    AISettingsFragment.Companion.SettingItem.PROTECTOREYEMODE
                )
            ) {
                dianziqupuHelper!!.changeBgColor("#FFF8EB")
            } else {
                dianziqupuHelper!!.changeBgColor("#FFFFFF")
                binding!!.rootView.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }
            // Fallback phrases from PracticeUtil's phrase infos: stick 960, logictick 960 and
            // logicEndTick 1920 give start beat 32 and end beat 64.
            if (singDivideBean == null || singDivideBean!!.size<=1){
                singDivideBean = ArrayList()
                val phraseInfos = PracticeUtil.getPhraseInfos()
                for (i in 0..phraseInfos.size-1){
                    var bean = SingDivideBean(phraseInfos[i].getStick() / 30,((phraseInfos[i].logicEndTick- phraseInfos[i].getLogictick() + phraseInfos[i].getStick())  /30) )
                    singDivideBean!!.add(bean)
                }
                lastStartBeat = singDivideBean?.get(singDivideBean?.size!! - 1)?.startBeat!!
            }
            startAtYueju(max(currentYuejuIndex, 0), currentStaff)
            if (isModeChecked && isEazyXmlExist) {
                modeChecked(true)
            } else {
                modeUnChecked(true)
                if (!isEazyXmlExist) {
                    binding!!.tvMode.visibility = View.GONE
                    binding!!.view.visibility = View.GONE
                }
            }
            startCountUserTime()
            mHandler.postDelayed({
                dissmissKaKaLoading()
            }, 1200)
        }
    }

    override fun LoadStatu(statu: Int, errorCode: Int) {
        Log.d("jumper","status="+statu+" errorCode="+errorCode)
        //statu说明：2=GuidoLoadingStatuSVGFinish 3=全部加载完成 4=GuidoLoadingErrorCode 5=GuidoLoadingStatuExistHTML
        when (statu) {
            2 -> {
                Log.e("jumper", "GuidoLoadingStatuSVGFinish")
                // When the HTML already exists, state 5 has loaded it, so state 2 does nothing.
                if (isExistHTML) {
                    return
                }
                mContext.runOnUiThread {
                    binding!!.webView.loadUrl("file://" + svgPath)
                    binding!!.webView.webViewClient = SVGPlayActivityLoadStatu1WebViewClient(this)
                }
            }

            3 -> {
                // PracticeUtil.initJPQ runs on the calling thread before the UI work.
                isLoadFinishAll = true
                PracticeUtil.initJPQ(
                    phraseInfo!!,
                    playBean?.speed ?: 90,
                    dianziqupuHelper,
                    1
                )

                mContext.runOnUiThread {

                    dianziqupuHelper?.initELEQupu()
                    leftPos =
                        GmnUtils.getInstance().getLeftPosition(1)
                    rightPos =
                        GmnUtils.getInstance().getRightPosition(1)
                    weakBeat = GmnUtils.getInstance().weakBeat()
                    // A pickup bar makes phrase 1 the first phrase to wait for.
                    if (weakBeat > 0) {
                        currentPhraseIndex = 1
                    }
                    totalTick = GmnUtils.getInstance().allMeterTotalTick()
                    jiepaiCode = dianziqupuHelper?.getJiepaicode()!!
                    jiepaiName = dianziqupuHelper?.getJiepaiName()!!
                    yuejuCount = phraseInfo?.phraseList?.size ?: 0
                    setPlayBean()
                    getCommonData()
                }
            }

            4 -> {
                Log.e("jumper", "GuidoLoadingErrorCode=" + errorCode)
                mContext.runOnUiThread {
                    isLoadingError = true
                    ToastUtils.showToast(
                        mContext,
                        getString(R.string.loading_error)
                    )
                    mContext.dissmissKaKaLoading()
                    finish()
                }
            }

            5 -> {
                Log.e("jumper", "GuidoLoadingStatuExistHTML")
                isExistHTML = true
                mContext.runOnUiThread {
                    binding!!.webView.loadUrl("file://" + svgPath + "?bg=#ffffff")
                    binding!!.webView.webViewClient = SVGPlayActivityLoadStatu4WebViewClient(this)
                }
            }
        }
    }

    /**
     * Starts either the synth or playerHelp1, as chosen by prepareMidi.
     */
    private fun mp3Start() {
        if (isByfluid) {
            fluid?.start()
        } else {
            playerHelp1?.start()

        }
    }

    /**
     * Pauses the same player that mp3Start started.
     */
    private fun mp3Pause() {
        if (isByfluid) {
            fluid?.stop()
        } else {
            playerHelp1?.pause()
        }
    }

    // 等待startSolve唤醒后，循环解析缓冲区和输入队列中的midi数据
    inner class ResloverMidi : Thread() {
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
                    synchronized(buffer) {
                        // 每条8字节：取前3字节，跳过1字节，再取4字节
                        if (buffer.remaining() > 8) {
                            lastsendtime =  System.currentTimeMillis()
                            val message = ByteArray(7)
                            buffer.get(message, 0, 3)
                            buffer.get()
                            buffer.get(message, 3, 4)
                            // Only judged while isStart is true, currentIndex is 0 or more and the
                            // first byte is not 0; a 10 ms pause comes first.
                            if (isStart&&currentIndex >= 0 && message[0] != 0.toByte()) {
                                hasmidi=true
                                try {  Thread.sleep(10) }catch (e: Exception) {     }
                                GmnUtils.getInstance().decompositionExercise(message,currentStaff,currentIndex)
                                Log.e("SVG Input",  MD5Util.byteArrayToHexString(message))
                            }
                            Log.e("LTZ", "buffer remine:" + buffer.remaining())
                        } else if (buffer.remaining() == 8) {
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
                            // Otherwise the next packet is taken. A packet shorter than 8 bytes is
                            // dropped when nothing is buffered. Leftover bytes older than one
                            // second are cleared instead of kept, then the packet is appended and
                            // the buffer flipped back to reading.
                            if (!minput.isEmpty()) {
                                val mdata = minput.poll()
                                if (mdata.size >= 8 || buffer.remaining() != 0) {
                                    if (lastsendtime == -1L) {
                                        lastsendtime =  System.currentTimeMillis()
                                    }
                                    if (System.currentTimeMillis() -lastsendtime  > 1000) {
                                        if (buffer.remaining() > 0) {
                                            buffer.clear()
                                        } else {
                                            buffer.compact()
                                        }
                                    } else {
                                        buffer.compact()
                                    }
                                    buffer.put(mdata)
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
         * Wakes ResloverMidi from its first wait; it must lock the same thread object.
         */
        fun startSolve() {
            synchronized(this) { (this as java.lang.Object).notifyAll() }
        }
    }

    /**
     * 对fluidplayer进行seek操作
     * @param time mp3的跳转位置
     */
    private fun mp3SeekTo(time: Int){
        if (isByfluid) {
            if (isGenDeng&&tvListenPiano.tag == null) {
                var seektime = 0
                try {
                    seektime = divideDelayTicks!![currentPhraseIndex - 1]
                } catch (e: Exception) {

                }
                if (lastIndex > 2 && seektime == 0) {
                    seektime = totalTick
                }
                if (isFirstPlayMidi) {
                    fluid?.seekto(0);
                    isFirstPlayMidi = false
                } else {
                    fluid?.seekto(seektime - 1)
                }
            } else
            //跳到乐谱当前位置
            {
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
        val notConnected = !GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle
        if (notConnected){
            val  showGuidePlayJianyi =Hawk.get("showGuidePlayJianyi",false)||  Hawk.get("showGuidePlay",false)
            if (showGuidePlayJianyi){
                openActivity(BleConnectDialogActivity::class.java)
            }
        }

        return notConnected
    }

    /**
     * Disconnected: the icon and text change, and accompanied singing or listening ends.
     * Connected: the icon follows the device type, afterConnect runs 1 s later, and the usage
     * timer gets the device type.
     */
    fun notifyCheck() {
        if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
            tvConnect.setCompoundDrawables(null, drawableDisconnect, null, null)
            tvConnect.setText(R.string.not_connected)
            if (tvZhuchan.getTag() != null) {
                closeZhuchan()
            } else {
                stopListenPiano()
            }
        }
        else {
            if (GlobalUtils.isDengTiao||GlobalUtils.isA1DengTiao) {
                tvConnect.setCompoundDrawables(null, drawableLight, null, null)
            }
            else if (GlobalUtils.isAIPiano){
                tvConnect.setCompoundDrawables(null, drawableRainbow, null, null)
            }
            else {
                tvConnect.setCompoundDrawables(null, drawablePiano, null, null)
            }
            mHandler.postDelayed({ afterConnect() }, 1000)
            tvConnect.text = getString(R.string.piano_connected)

            updateDeviceType()
        }
    }

    /**
     * 设备连接后重置输入缓冲，并同步彩虹灯与灯条设置
     */
    fun afterConnect() {

        synchronized(buffer) {
            buffer.clear()
            buffer.flip()
        }
        minput.clear()
        if (myPianoService != null) {
            myPianoService!!.setmMidiSenderCallback(this@SVGPlayActivity)
        }
        if (GlobalUtils.isAIPiano||GlobalUtils.isA1DengTiao){

            if(AISettingsFragment.getSetting(ModelType.PLAYSING.ordinal,
                    SettingItem.RAINBOW)){
                pianoUtilSet.sendRainBowSwitch(1)

            }else{
                pianoUtilSet.sendRainBowSwitch(0)
            }

            pianoUtilSet.sendRainBowPlayMode(2)
        }
        if (isLoadCommonData) {
            genDeng()
        }
    }

    //收到过midi或监听数据时有效
    override val isValid: Boolean
        get() {
        if (!hasmidi&&!hasListening){
            return false
        }
        hasmidi=false
        if (!isListening){
            hasListening = false
        }
        return true
    }

    /**
     * 5 or 7 for an AI piano with or without the audio link, 6 for the A1 strip, 3 for a light
     * strip and 1 otherwise.
     */
    fun updateDeviceType(){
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
        TanchangandTanzouUseTimeCountUtils.instance
            .updateDeviceType(deviceType)
    }

    /**
     * Starts the usage timer in follow mode when tvMode's tag is set and performance mode
     * otherwise; nothing starts without musicId.
     */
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
        musicId?.let {
            TanchangandTanzouUseTimeCountUtils.instance
                .startTimer(
                    if (binding.tvMode.tag==null) TanchangandTanzouUseTimeCountUtils.Mode.YANZOU_Mode else TanchangandTanzouUseTimeCountUtils.Mode.JianYi_Mode ,
                    TanchangandTanzouUseTimeCountUtils.Module.TANZOU,
                    deviceType,it)
        }

    }

    fun stopCountUserTime(){

        TanchangandTanzouUseTimeCountUtils.instance
            .stopTimer();

    }

    /**
     * With isCheck, shows the follow-mode guide. Otherwise the four-step guide is shown once,
     * unless isHelp asks for it again, with the orientation locked while it is open.
     */
    open fun showGuide(isCheck: Boolean = false, isHelp: Boolean = false) {
        if (isCheck){
            showGuide1(isHelp)
        }else{
            if (Hawk.get("showGuidePlay", false)  && !isHelp) return
            Hawk.put("showGuidePlay", true)
            requestedOrientation =
                if (!isLandscape()) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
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

    /**
     * Shown once unless isHelp. It prepares the guide audio, switches to both hands at phrase 0,
     * shows every control the five steps point at and locks the orientation.
     */
    open fun showGuide1(isHelp: Boolean){
        if (Hawk.get("showGuidePlayJianyi", false) && !isHelp) return
        Hawk.put("showGuidePlayJianyi", true)
        prepareGuide()
        startAtYueju(0,0);
        setPlayBean()
        tvPractice.setText(R.string.staff0)
        tvPractice.setCompoundDrawables(null, drawable0, null, null)
        tvZhuchan.visibility = if (isGenDeng) View.VISIBLE else View.GONE
        guide.visibility = View.VISIBLE
        tvSpeed.visibility = View.VISIBLE
        requestedOrientation =
            if (!isLandscape()) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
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

    /**
     * Loads the guide audio asset into playerHelp3; an IOException leaves the player without a
     * source.
     */
    open fun prepareGuide(){
        if (playerHelp3==null){
            playerHelp3= MediaPlayerHelp()
        }
        try {
            playerHelp3?.setAssetFileDescriptor(assets.openFd("playjianyi_4.mp3"))
        } catch (e: IOException) {
        }

    }

    /**
     * Empty; the interface's play and stop requests have no effect here.
     */
    override fun play(type: Int) {
    
    }

    override fun stopplaymidi() {
    
    }
}
