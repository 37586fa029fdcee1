package com.melveren.pianoclass_student.activity.practice

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.WindowManager
import android.widget.TextView
import com.example.commonlib.utils.ScreenUtils
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.melveren.pianoclass_student.activity.practice.adapter.PhraseAdapter
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.bean.YiDiaoBean
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.midi.FluidMidiPlayer
import com.melveren.pianoclass_student.midi.OnPlayerBackListener
import com.melveren.pianoclass_student.service.MyPianoService
import com.melveren.pianoclass_student.utils.CountDownTimer
import com.melveren.pianoclass_student.utils.MaterialVolumeToolImp
import com.melveren.pianoclass_student.utils.MediaPlayerHelp
import com.melveren.pianoclass_student.utils.PianoUtilSet
import com.melveren.pianoclass_student.utils.PkgUtil
import com.melveren.pianoclass_student.utils.SoundHelper3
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
import dramebex.guidoscorebase
import io.reactivex.disposables.Disposable
import java.io.File
import java.nio.ByteBuffer
import java.util.ArrayList
import ysgq.yuehyf.com.communication.bean.SingMusicFile
import ysgq.yuehyf.com.communication.entry.DrumAudio
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.entry.SingDivideBean
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo

open class SVGPlaySingActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(), RTCMidiSendCallBack,
    onScorllListener, OnDecompositionExerciseListener1, GuidoLoadStatu, EleCallback,
    OnJiepaiFinishCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiCallbackListener,
    TanchangandTanzouUseTimeCountUtils.CallBack {

    var dianziqupuHelper: ELEMusiceScoreHelper1? = null

    var msoundhelper: SoundHelper3? = null

    private var fluidplayer: FluidMidiPlayer

    val pianoUtilSet: PianoUtilSet

    var disposableObserver: Disposable? = null
    var singMusicBean: SingMusicFile? = null
    var drumAudio: DrumAudio? = null

    var Renmp3File: File? = null

    var adapter: PhraseAdapter? = null

    var playBean: MusicMp3ListBean? = null
    var playBeanl: MusicMp3ListBean? = null
    var playBeanr: MusicMp3ListBean? = null
    var playBeans: MusicMp3ListBean? = null
    var drawablePiano: Drawable? = null
    var drawableLight: Drawable? = null
    var drawableDisconnect: Drawable? = null
    var drawableRainbow: Drawable? = null
    var drawable3: Drawable? = null
    var drawable4: Drawable? = null
    var drawable5: Drawable? = null
    var drawable6: Drawable? = null
    var drawable7: Drawable? = null
    var drawable8: Drawable? = null
    var drawable9: Drawable? = null
    var drawable10: Drawable? = null
    var drawable1: Drawable? = null
    var drawable2: Drawable? = null
    var myPianoService: MyPianoService? = null
    var dialogTimer: CountDownTimer? = null

    var staffVoiceRect: SVGMidiKeyList? = null
    var staffVoiceRectLast: SVGMidiKeyList? = null
    var mp3File: File? = null

    private var playerHelp: MediaPlayerHelp? = null
    private var playerHelp1: MediaPlayerHelp? = null
    private var playerHelp_guji: MediaPlayerHelp? = null

    private var isThreadLoop = true
    var mOptionsItems2: MutableList<Int> = ArrayList()
    var mOptionsItems: MutableList<YiDiaoBean> = ArrayList()

    var jiepaiCode = 0
    var jiepaiName = 0
    open var enableStatistic = false
    open var hasmidi = false
    open var hasListening = false
    open var happenplayerror = false
    private var startTime: Long = 0L
    var startdowntime: Long = 0L
    var midistarttick = 0
    var midiendtick = 0
    var volumeToolImp: MaterialVolumeToolImp? = null

    var isFreePractice = false
    var singlePhraseTick = 0
    var singlePhraseTick1 = 0

    var perticktime = 0.0
    val buffer: ByteBuffer

    open var mStatisticsPageStr: String = ""
    var sucaiId: String = ""

    lateinit var dbHolder: DbHolder

    val STOPPLAY_HANDMSG: Int

    // Stops the follow-along listening when the delayed stop message arrives
    val mHandler: Handler = Handler(Handler.Callback { it: Message ->
        if (it.what == STOPPLAY_HANDMSG) {
            Log.e("333lll", "user delay to play,so stop it!")
            stoplistenPianoGenDeng()
        }
        // Returning false leaves the message unconsumed, so the Handler's own handleMessage still
        // runs after this callback.
        false
    })

    private val mNetWorkReceiver: BroadcastReceiver

    var phraseInfo: MusicPhraseInfo? = null
    var singDivideBean: List<SingDivideBean>? = null
    var ispad = false

    lateinit var tvZhuchan: TextView
    lateinit var tvListenPiano: TextView
    lateinit var tvReplay: TextView
    lateinit var tvConnect: TextView

    companion object {
        /**
         * This value lives in the companion object and is shared by every instance of this
         * activity and its subclasses.
         */
        var changeSudu = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ispad=PkgUtil.isPad(this)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The bottom UI is hidden only when no navigation bar is reported.
        if (!ScreenUtils.isNavigationBarPresent(this)) {
            hideBottomUIMenu()
        }
        initView()
        initData()


        // These listener fields are set through the class, not an instance, so the most recently
        // created activity receives the score engine's beat and progress callbacks.
        guidoscorebase.jplistener = this
        guidoscorebase.jpProgresslistener = this
        guidoscorebase.jpFinishlistener = this
        guidoscorebase.ailistener = this
        // The start time is taken after view and data setup, so setup time is not counted.
        startTime = System.currentTimeMillis()
        val filter = IntentFilter()
        // Only Wi-Fi connection changes and Wi-Fi enable/disable changes reach the network
        // receiver. Mobile data changes are not delivered.
        filter.addAction("android.net.wifi.STATE_CHANGE")
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
        registerReceiver(mNetWorkReceiver, filter)
        // The loop flag is reset on every create, so background loops controlled by it may run
        // again for this instance.
        isThreadLoop = true
        // The device type code is 2 on a tablet and 1 otherwise. It is sent with the manufacturer,
        // model and OS release for the usage-time statistics.
        TanchangandTanzouUseTimeCountUtils.getInstance().initDeviceInfo(this,
            android.os.Build.MANUFACTURER, android.os.Build.MODEL, if (ispad) 2 else 1, android.os.Build.VERSION.RELEASE)

        // Of these player callbacks, only progress has a body. Start, finish, stop, MIDI send and
        // bar callbacks are ignored here.
        fluidplayer.setplayCallback(object : OnPlayerBackListener {
            override fun onPlayStart(total: Int) {
            }

            override fun onPorcessCallBack(currentprocess: Int) {
                // This block only logs. Either helper getter can return null, and the resulting
                // exception is swallowed so a progress tick never ends playback.
                try {
                    // The player reports progress in milliseconds. It is split into whole seconds
                    // and the remainder, so 12345 is logged as 12s345ms.
                    val midipro = currentprocess / 1000
                    val midiprofen = currentprocess % 1000
                    // The drum machine and vocal positions are split the same way as the MIDI
                    // progress, so all three appear side by side in one log line.
                    val mety = getPlayerHelp_guji()!!.playTime / 1000
                    val mesec = getPlayerHelp_guji()!!.playTime % 1000
                    val peoty = getPlayerHelp()!!.playTime / 1000
                    val peose = getPlayerHelp()!!.playTime % 1000
                    Log.e(
                        "LTZMeidaPlay",
                        "MIDI伴奏进度:" + midipro + "s" + midiprofen + "ms 鼓机进度:" + mety + "s" + mesec + "ms 人声进度:" + peoty + "s" + peose + "ms"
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
}
