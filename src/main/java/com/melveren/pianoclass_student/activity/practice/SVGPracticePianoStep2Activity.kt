package com.melveren.pianoclass_student.activity.practice

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.example.commonlib.JCTYPE_RIGHT
import com.example.commonlib.utils.PracticeUtil
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.base.MyApplication
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePianoSvgStep2Binding
import com.melveren.pianoclass_student.service.MyPianoService
import com.melveren.pianoclass_student.utils.FluidUtil
import com.melveren.pianoclass_student.utils.MediaPlayerHelp
import com.melveren.pianoclass_student.utils.ToastUtils
import com.almevel.fluidsynth.FluidsynthNative
import dramebex.ELEMusiceScoreHelper1
import dramebex.EResult
import dramebex.EleCallback
import dramebex.Interface.GuidoLoadStatu
import dramebex.Interface.OnJiepaiCallbackListener
import dramebex.Interface.OnJiepaiFinishCallbackListener
import dramebex.Interface.OnJiepaiProgressCallbackListener
import dramebex.Interface.jiuCuo1
import dramebex.Interface.onScorllListener
import dramebex.JsUtils
import dramebex.guidoscorebase
import fr.dorvelix.android.drawcommand.GmnUtils
import io.reactivex.disposables.Disposable
import java.util.concurrent.ConcurrentLinkedQueue
import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.communication.bean.AIAfterPianoTaskDetail
import ysgq.yuehyf.com.communication.bean.SingMusicFile
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo
import ysgq.yuehyf.com.communication.utils.FileUtils

/**
 * AI 练琴第二步：整曲纠错。跟着节拍器把整首（或 AB 段）弹完，弹奏实时交给曲谱引擎纠错
 * （aijiucuoinput），引擎把错音回传（jiucuocallback），弹完后引擎给出整曲结果。
 * 可以打开智能陪弹，由钢琴/合成器弹另一只手。
 */
open class SVGPracticePianoStep2Activity : BaseDataBindingActivity<ActivityPracticePianoSvgStep2Binding>(),
    RTCMidiSendCallBack, GuidoLoadStatu, EleCallback, jiuCuo1, onScorllListener,
    OnJiepaiCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiFinishCallbackListener {

    companion object {
        /** 提升练习（整曲纠错）的任务，练琴页打开本页前填好 */
        val tishengtasklist: MutableList<AIAfterPianoTaskDetail> = ArrayList()
    }

    open var mStatisticsPageStr: String = ""
    open var enableStatistic: Boolean = false

    lateinit var rotationX: ObjectAnimator
    var courseId: String? = null
    var isChildClass = false
    var musicId: String? = null
    var musiclibraryId: String? = null
    var eleFile: String? = null
    var gmnFilePath: String? = null
    var svgPath: String? = null
    var playBeanl: MusicMp3ListBean? = null
    var playBeanr: MusicMp3ListBean? = null
    var playBeans: MusicMp3ListBean? = null
    var playBean: MusicMp3ListBean? = null
    var phraseInfo: MusicPhraseInfo? = null
    var singMusicBean: SingMusicFile? = null
    var myPianoService: MyPianoService? = null
    var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    var fluid: FluidsynthNative? = null

    /** 1 右手，2 左手，0 双手 */
    var currentStaff = 1

    /** 打开陪弹前练的手 */
    var lastStaff = 1
    var jiepaiName = 4
    var totalTick = 0
    var mp3Total = 0
    var isPlaying = false
    var isSing = false
    var isabmode = false
    var playBanzou = false
    var sucaiId = ""
    var midistarttick = 0
    var midiendtick = 0
    var hasmidi = false
    var hastools = false
    var isAccompany = false
    var pageFinished = false
    private var isLoadFinishAll = false
    private var isLoadCommonData = false
    val mhandler = Handler(Looper.getMainLooper())

    private var playStartTime = 0L
    private var banzouStartTime = 0L
    private var banzouTimer: SVGPracticePianoStep2FluidsynthTimer? = null
    private var singPlayer: MediaPlayerHelp? = null
    private var disposable: Disposable? = null
    private val minput = ConcurrentLinkedQueue<ByteArray>()
    @Volatile
    private var isThreadLoop = true
    private var midiThread: Thread? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        initView()
        initData()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvPlay.setOnClickListener { if (isPlaying) Estop() else rePlay() }
        binding.tvPlay1.setOnClickListener { if (isPlaying) Estop() else rePlay() }
        binding.tvRepeat.setOnClickListener { rePlay() }
        binding.tvRepeat1.setOnClickListener { rePlay() }
        binding.tvHands.setOnClickListener {
            if (isPlaying) {
                ToastUtils.showToast(this, getString(R.string.piano_playing_wait))
            } else {
                currentStaff = when (currentStaff) {
                    1 -> 2
                    2 -> 0
                    else -> 1
                }
                setHand(handBean())
            }
        }
        binding.tvAb.setOnCheckedChangeListener { _, checked -> isabmode = checked }
        binding.tvBanzou.setOnCheckedChangeListener { _, checked ->
            if (checked) lastStaff = currentStaff
            if (!isPlaying) playBanzou = false
        }
        binding.tvSing.setOnClickListener { singMusicBean?.let { initSing(it) } }
        binding.tvHelp.setOnClickListener {
            HelpUtilsComment.getHelpUtilsComment().drawlayOut.openDrawer(Gravity.END)
        }
    }

    open fun initData() {
        myPianoService = application.getService()
        if (fluid == null) fluid = FluidUtil.getInstance().initFluid(this)
        musicId = intent.getStringExtra("id")
        musiclibraryId = intent.getStringExtra("musiclibraryId")
        eleFile = intent.getStringExtra("eleFile")
        gmnFilePath = intent.getStringExtra("gmnFilePath")
        playBeanl = intent.getSerializableExtra("playBeanl") as MusicMp3ListBean?
        playBeanr = intent.getSerializableExtra("playBeanr") as MusicMp3ListBean?
        playBeans = intent.getSerializableExtra("playBeans") as MusicMp3ListBean?
        phraseInfo = intent.getParcelableExtra("phraseInfo")
        singMusicBean = intent.getSerializableExtra("singMusicBean") as SingMusicFile?
        playBean = handBean()
        binding.tvSing.visibility = if (singMusicBean?.audioFilePath.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvTask.visibility = if (tishengtasklist.isEmpty()) View.GONE else View.VISIBLE
        binding.tvHands.text = PracticeUtil.getStrFromStaff(this, currentStaff)

        HelpUtilsComment.getHelpUtilsComment().initViewPager(this, AISettingsFragment.Companion.ModelType.ADVANCEMENT,
            object : AISettingsFragment.OnSwitchSettingCallBack {
                override fun onSettingChange(item: AISettingsFragment.Companion.SettingItem) {}
            })
        HelpUtilsComment.getHelpUtilsComment().initIndicator()

        if (phraseInfo == null || (TextUtils.isEmpty(eleFile) && TextUtils.isEmpty(gmnFilePath))) {
            ToastUtils.showToast(this, getString(R.string.get_puqu_error))
            finish()
            return
        }
        PracticeUtil.initWebView(binding.webView)
        dianziqupuHelper = ELEMusiceScoreHelper1(binding.webView, 2, this)
        dianziqupuHelper?.setScrollListener(this)
        dianziqupuHelper?.setScreenWidth(ScreenUtil.getScreenWidth(this).toFloat())
        GmnUtils.getInstance().setguidoLoadStatuCallback(this)
        svgPath = MyApplication.getContext().svgPathDir + "/" + musicId + ".html"
        disposable = PracticeUtil.downloadMusicXml(eleFile, svgPath, gmnFilePath, this, dianziqupuHelper)
        startMidiThread()
    }

    /** 当前手对应的示范文件：0 左手，1 右手，2 双手 */
    private fun handBean(): MusicMp3ListBean? = when (currentStaff) {
        1 -> playBeanr ?: playBeans
        2 -> playBeanl ?: playBeans
        else -> playBeans
    }

    /** 带任务进入时，默认练第一个任务的手 */
    fun setDefaultTaskHand() {
        val hand = tishengtasklist.firstOrNull()?.hand ?: return
        currentStaff = when (hand) {
            1 -> 2
            2 -> 1
            else -> 0
        }
        binding.tvHands.text = PracticeUtil.getStrFromStaff(this, currentStaff)
        switchHandTaskupdate(hand)
    }

    override fun LoadStatu(musicscoreNum: Int, locNum: Int) {
        when (musicscoreNum) {
            2, 5 -> runOnUiThread {
                binding.webView.webViewClient = if (musicscoreNum == 2) SVGPracticePianoStep2LoadStatuClient1(this)
                else SVGPracticePianoStep2LoadStatuClient4(this)
                binding.webView.loadUrl("file://$svgPath")
            }
            3 -> {
                isLoadFinishAll = true
                PracticeUtil.initJPQ(phraseInfo!!, playBean?.speed ?: 90, dianziqupuHelper, 2)
                runOnUiThread {
                    dianziqupuHelper?.initELEQupu()
                    jiepaiName = dianziqupuHelper?.getJiepaiName() ?: 4
                    totalTick = GmnUtils.getInstance().allMeterTotalTick()
                    getCommonData()
                }
            }
            4 -> runOnUiThread {
                ToastUtils.showToast(this, getString(R.string.loading_error))
                finish()
            }
        }
    }

    fun getCommonData() {
        if (!isLoadFinishAll || !pageFinished || isLoadCommonData) return
        isLoadCommonData = true
        dianziqupuHelper?.setStartEndPlay(0, totalTick)
        setHand(playBean)
    }

    /**
     * 换手：标记当前手，其余变灰，回到开头
     */
    open fun setHand(bean: MusicMp3ListBean?) {
        playBean = bean ?: playBean
        binding.tvHands.text = PracticeUtil.getStrFromStaff(this, currentStaff)
        dianziqupuHelper?.clear()
        dianziqupuHelper?.setHand(playBean?.speed ?: 90, playBean?.hand ?: 2)
        dianziqupuHelper?.updateProgressToStart(currentStaff)
        switchHandTaskupdate(PracticeUtil.staff2hand(currentStaff))
    }

    /**
     * 从头开始整曲练习：节拍器数拍后开始，引擎同时纠错
     */
    open fun rePlay() {
        if (!isLoadCommonData) return
        if (isPlaying) stopPlaying()
        GmnUtils.getInstance().aiEvaluate_clearInputData()
        dianziqupuHelper?.clear()
        isPlaying = true
        playStartTime = System.currentTimeMillis()
        binding.tvPlay.isChecked = true
        guidoscorebase.rstcallback = this
        guidoscorebase.jplistener = this
        guidoscorebase.jpProgresslistener = this
        guidoscorebase.jpFinishlistener = this
        if (binding.tvBanzou.isChecked) {
            val midiFile = FileUtils.getMidiFile(this, handBean()?.id)
            if (midiFile != null && midiFile.exists()) prepareMidi(midiFile.absolutePath)
        }
        startJiepai()
    }

    fun startJiepai() {
        GmnUtils.getInstance().setJPQspeed(playBean?.speed ?: 90)
        dianziqupuHelper?.startJiePai(0, -1, false)
    }

    /**
     * 陪弹：合成器播放示范 MIDI，进度条跟着走
     */
    fun prepareMidi(urlMidi: String?) {
        val f = fluid ?: return
        if (urlMidi.isNullOrEmpty()) return
        f.setMidiPath(urlMidi)
        f.seekto(0)
        mp3Total = (totalTick.toLong() * 60000 / 480 / (playBean?.speed ?: 90)).toInt()
        f.start()
        playBanzou = true
        isAccompany = true
        hastools = true
        banzouStartTime = System.currentTimeMillis()
        midistarttick = 0
        midiendtick = totalTick
        banzouTimer?.cancel()
        banzouTimer = SVGPracticePianoStep2FluidsynthTimer(this, kotlin.jvm.internal.Ref.LongRef().apply { element = mp3Total.toLong() })
        banzouTimer?.start()
    }

    override fun SendAMidi(bytes: ByteArray) {
        minput.add(bytes)
    }

    private fun startMidiThread() {
        midiThread = Thread {
            while (isThreadLoop) {
                val data = minput.poll()
                if (data == null) {
                    try {
                        Thread.sleep(10)
                    } catch (e: InterruptedException) {
                        return@Thread
                    }
                    continue
                }
                var i = 0
                while (i + 8 <= data.size) {
                    val message = ByteArray(7)
                    System.arraycopy(data, i, message, 0, 3)
                    System.arraycopy(data, i + 4, message, 3, 4)
                    if (isPlaying && message[0] != 0.toByte()) {
                        hasmidi = true
                        GmnUtils.getInstance().aijiucuoinput(message, (System.currentTimeMillis() - playStartTime).toInt())
                    }
                    i += 8
                }
            }
        }
        midiThread?.start()
    }

    /**
     * 引擎回传的错音：标红在谱上，交给 jiucuo 统计
     */
    override fun jiucuocallback(result: Array<EResult>) {
        runOnUiThread {
            result.forEach {
                val beat = PracticeUtil.getMusicScoreBeatCount(it.startTime / 30)
                val id = "${beat}_${it.staff}_${beat + it.endTime / 30 - it.startTime / 30}_${it.voice}_${it.key}"
                JsUtils.setElementValue(binding.webView, id, if (it.jcType == JCTYPE_RIGHT) JsUtils.GREEN else JsUtils.RED, JsUtils.BY_CLASSNAME)
            }
        }
        jiucuo(result.toMutableList())
    }

    /** 纠错结果统计，由子类实现 */
    open fun jiucuo(results: MutableList<EResult>) {}

    override fun callbackbyJiePaiClick(index: Int) {
        runOnUiThread { binding.tvCode.text = index.toString() }
    }

    override fun callbackbyJiePaiClick(index: Int, num: Int) {
        runOnUiThread { dianziqupuHelper?.setCurrenttick(index) }
    }

    /** 节拍器走完整曲 */
    override fun callbackbyJiePaiClick() {
        runOnUiThread { if (isPlaying) Estop() }
    }

    /**
     * 整曲结束（或手动停止）：引擎给出全曲结果，停止陪弹
     */
    override fun Estop() {
        if (!isPlaying) return
        stopPlaying()
        GmnUtils.getInstance().aijiucuofinishAllSongs(currentStaff)
        updataTaskLists(true)
        guideToStep3()
        autoRewardStar()
    }

    private fun stopPlaying() {
        isPlaying = false
        binding.tvPlay.isChecked = false
        GmnUtils.getInstance().pauseJPQ()
        if (playBanzou) {
            banzouTimer?.cancel()
            stopplaymidi()
            fluid?.stop()
            playBanzou = false
            val seconds = ((System.currentTimeMillis() - banzouStartTime) / 1000).toInt()
            toolsUsenotFull(5, seconds, seconds * 1000 >= mp3Total)
        }
        isAccompany = false
    }

    /** 伴奏播放：再点一次停止 */
    open fun initSing(bean: SingMusicFile) {
        val player = singPlayer
        if (player != null && player.isPlaying) {
            player.stop()
            player.release()
            singPlayer = null
            isSing = false
            return
        }
        player?.release()
        val path = bean.audioFilePath ?: return
        val helper = MediaPlayerHelp()
        helper.setPlayListener(SVGPracticePianoStep2PrepareListener())
        helper.setPath(path)
        helper.start()
        singPlayer = helper
        isSing = true
        hastools = true
        sucaiId = bean.id ?: ""
    }

    /** 当前练琴速度（任务上报用） */
    fun getSpeedForTaskUpload(): Int = playBean?.speed ?: 90

    open fun toolsUsenotFull(tooltype: Int, duration: Int, isFinsh: Boolean) {}

    open fun updataTaskLists(islast: Boolean) {}

    /** 练完后引导进入第三步，由 AI 课堂子类实现 */
    open fun guideToStep3() {}

    open fun autoRewardStar() {}

    fun switchHandTaskupdate(hand: Int?) {
        val task = tishengtasklist.firstOrNull { it.hand == hand } ?: return
        binding.taskFinisheddetail.text = "${task.accomplishNumber ?: 0}/${task.exerciseNumber ?: 0}"
    }

    fun taskFinishedTip() {
        if (this::rotationX.isInitialized) rotationX.cancel()
        ToastUtils.showToast(this, getString(R.string.language_task_allfinish_tip))
    }

    override fun scrolly(y: Float) {
        binding.webView.scrollTo(0, y.toInt())
    }

    override fun play(tick: Int) {}

    override fun progresscallback(tick: Int) {}

    override fun stopplaymidi() {
        myPianoService?.playMidiStop()
    }

    override fun onResume() {
        super.onResume()
        minput.clear()
        myPianoService?.setmMidiSenderCallback(this)
    }

    override fun onPause() {
        super.onPause()
        myPianoService?.setmMidiSenderCallback(null)
    }

    override fun onStop() {
        super.onStop()
        if (isPlaying) Estop()
    }

    override fun onDestroy() {
        isThreadLoop = false
        midiThread?.interrupt()
        banzouTimer?.cancel()
        singPlayer?.stop()
        singPlayer?.release()
        mhandler.removeCallbacksAndMessages(null)
        disposable?.dispose()
        if (guidoscorebase.rstcallback === this) guidoscorebase.rstcallback = null
        if (guidoscorebase.jpFinishlistener === this) {
            guidoscorebase.jplistener = null
            guidoscorebase.jpProgresslistener = null
            guidoscorebase.jpFinishlistener = null
        }
        super.onDestroy()
    }
}
