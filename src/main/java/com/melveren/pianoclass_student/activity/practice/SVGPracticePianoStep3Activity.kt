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
import com.melveren.pianoclass_student.databinding.ActivityPracticePianoSvgStep3Binding
import com.melveren.pianoclass_student.service.MyPianoService
import com.melveren.pianoclass_student.utils.FluidUtil
import com.melveren.pianoclass_student.utils.MediaPlayerHelp
import com.melveren.pianoclass_student.utils.ToastUtils
import com.almevel.fluidsynth.FluidsynthNative
import dramebex.ELEMusiceScoreHelper1
import dramebex.EResult
import dramebex.EleCallback
import dramebex.AreaInfo
import dramebex.Interface.GuidoLoadStatu
import dramebex.Interface.NotpreficientListener
import dramebex.Interface.aClassInfo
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
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo
import ysgq.yuehyf.com.communication.utils.FileUtils

/**
 * AI 练琴第三步：评测。跟着节拍器把整首弹完，弹奏交给曲谱引擎（songPractice），
 * 弹完后引擎给出总分和音准、完整度、速度、节奏、流畅五项分数（achievementcallback）、
 * 错音（jiucuocallback）和不熟练的段落（unpreficientscopescallback）。
 */
open class SVGPracticePianoStep3Activity : BaseDataBindingActivity<ActivityPracticePianoSvgStep3Binding>(),
    RTCMidiSendCallBack, GuidoLoadStatu, EleCallback, jiuCuo1, aClassInfo, NotpreficientListener, onScorllListener,
    OnJiepaiCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiFinishCallbackListener {

    companion object {
        /** 评测的任务，练琴页打开本页前填好 */
        val cepingtasklist: MutableList<AIAfterPianoTaskDetail> = ArrayList()

        /** 用户设的练习速度，-1 表示按曲谱速度 */
        var changeSudu = -1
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
    var defualtSpeed = 90

    /** 本次评测：总分、五项分（音准、完整度、速度、节奏、流畅）、时长（秒）、是否弹完（1/0）、速度 */
    var score = 0
    var fenshu0 = 0
    var fenshu1 = 0
    var fenshu2 = 0
    var fenshu3 = 0
    var fenshu4 = 0
    var time = 0
    var isEnd = 0
    var suducode = 90

    /** 本次弹奏录下的 MIDI，评测结果一起上报 */
    var midiPath: String? = null

    /** 为 true 时等 MIDI 上传后再上报评测 */
    var needuploadmidifirst = false
    var isBanzouSelected = false
    var playerHelp_dizao: MediaPlayerHelp? = null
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
    private var banzouTimer: SVGPracticePianoStep3FluidsynthTimer? = null
    private var disposable: Disposable? = null
    private val minput = ConcurrentLinkedQueue<ByteArray>()
    @Volatile
    private var isThreadLoop = true
    private var midiThread: Thread? = null
    private var userStopped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        initView()
        initData()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvPlay.setOnClickListener { if (isPlaying) stopByUser() else rePlay() }
        binding.tvPlay1.setOnClickListener { if (isPlaying) stopByUser() else rePlay() }
        binding.tvRepeat.setOnClickListener { rePlay() }
        binding.tvRepeat1.setOnClickListener { rePlay() }
        binding.tvHuikan.setOnClickListener { binding.tvScore.visibility = View.VISIBLE }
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
        binding.tvBanzou.setOnCheckedChangeListener { _, checked ->
            if (checked) lastStaff = currentStaff
            isBanzouSelected = checked
            playBanzou = false
        }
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
        playBean = handBean()
        binding.tvTask.visibility = if (cepingtasklist.isEmpty()) View.GONE else View.VISIBLE
        binding.tvHands.text = PracticeUtil.getStrFromStaff(this, currentStaff)

        HelpUtilsComment.getHelpUtilsComment().initViewPager(this, AISettingsFragment.Companion.ModelType.APPRAISAL,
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
        dianziqupuHelper = ELEMusiceScoreHelper1(binding.webView, 3, this)
        dianziqupuHelper?.setScrollListener(this)
        dianziqupuHelper?.setScreenWidth(ScreenUtil.getScreenWidth(this).toFloat())
        GmnUtils.getInstance().setguidoLoadStatuCallback(this)
        svgPath = MyApplication.getContext().svgPathDir + "/" + musicId + ".html"
        disposable = PracticeUtil.downloadMusicXml(eleFile, svgPath, gmnFilePath, this, dianziqupuHelper)
        playerHelp_dizao = MediaPlayerHelp().apply {
            setAssetFileDescriptor(assets.openFd("dizao.mp3"))
            setPlayListener(SVGPracticePianoStep3PrepareDizaoListener(), false)
        }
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
        val hand = cepingtasklist.firstOrNull()?.hand ?: return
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
                binding.webView.webViewClient = if (musicscoreNum == 2) SVGPracticePianoStep3LoadStatuClient1(this)
                else SVGPracticePianoStep3LoadStatuClient4(this)
                binding.webView.loadUrl("file://$svgPath")
            }
            3 -> {
                isLoadFinishAll = true
                PracticeUtil.initJPQ(phraseInfo!!, playBean?.speed ?: defualtSpeed, dianziqupuHelper, 3)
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
        binding.tvScore.visibility = View.GONE
        score = 0
        isEnd = 0
        suducode = if (changeSudu == -1) playBean?.speed ?: defualtSpeed else changeSudu
        isPlaying = true
        playStartTime = System.currentTimeMillis()
        binding.tvPlay.isChecked = true
        guidoscorebase.rstcallback = this
        guidoscorebase.achievementlistener = this
        guidoscorebase.unpreficientlistener = this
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
        SVGPracticePianoStep3StartJiepai(this).run()
        GmnUtils.getInstance().setJPQspeed(suducode)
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
        banzouTimer = SVGPracticePianoStep3FluidsynthTimer(this, kotlin.jvm.internal.Ref.LongRef().apply { element = mp3Total.toLong() })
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
                        GmnUtils.getInstance().songPractice(message, (System.currentTimeMillis() - playStartTime).toInt())
                    }
                    i += 8
                }
            }
        }
        midiThread?.start()
    }

    /**
     * 引擎回传的错音：标在谱上
     */
    override fun jiucuocallback(result: Array<EResult>) {
        runOnUiThread {
            result.forEach {
                val beat = PracticeUtil.getMusicScoreBeatCount(it.startTime / 30)
                val id = "${beat}_${it.staff}_${beat + it.endTime / 30 - it.startTime / 30}_${it.voice}_${it.key}"
                JsUtils.setElementValue(binding.webView, id, if (it.jcType == JCTYPE_RIGHT) JsUtils.GREEN else JsUtils.RED, JsUtils.BY_CLASSNAME)
            }
        }
    }

    /**
     * 引擎的评测结果：fenshu 依次为总分、音准、完整度、速度、节奏、流畅
     */
    override fun achievementcallback(fenshu: IntArray) {
        if (fenshu.isEmpty()) return
        score = fenshu[0]
        fenshu0 = fenshu.getOrElse(1) { 0 }
        fenshu1 = fenshu.getOrElse(2) { 0 }
        fenshu2 = fenshu.getOrElse(3) { 0 }
        fenshu3 = fenshu.getOrElse(4) { 0 }
        fenshu4 = fenshu.getOrElse(5) { 0 }
        runOnUiThread {
            binding.tvScore.text = score.toString()
            binding.tvScore.visibility = View.VISIBLE
        }
    }

    /** 不熟练的段落（起止位置成对），由子类上报 */
    override fun unpreficientscopescallback(areaInfos: Array<AreaInfo>, index: Int) {}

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
        time = ((System.currentTimeMillis() - playStartTime) / 1000).toInt()
        stopPlaying()
        isEnd = if (userStopped) 0 else 1
        GmnUtils.getInstance().aiEvaluate_clearInputData()
        updataTaskLists(true)
        autoRewardStar()
    }

    private fun stopByUser() {
        userStopped = true
        try {
            Estop()
        } finally {
            userStopped = false
        }
    }

    private fun stopPlaying() {
        isPlaying = false
        playerHelp_dizao?.pause()
        binding.tvPlay.isChecked = false
        GmnUtils.getInstance().pauseJPQ()
        if (playBanzou) {
            banzouTimer?.cancel()
            stopplaymidi()
            fluid?.stop()
            playBanzou = false
            val seconds = ((System.currentTimeMillis() - banzouStartTime) / 1000).toInt()
            toolsUsenotFull(6, seconds, seconds * 1000 >= mp3Total)
        }
        isAccompany = false
    }

    /** 当前练琴速度（任务上报用） */
    val speedForTaskUpload: Int
        get() = suducode

    open fun toolsUsenotFull(tooltype: Int, duration: Int, isFinsh: Boolean) {}

    open fun updataTaskLists(islast: Boolean) {}

    open fun autoRewardStar() {}

    fun switchHandTaskupdate(hand: Int?) {
        val task = cepingtasklist.firstOrNull { it.hand == hand } ?: return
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
        if (isPlaying) stopByUser()
    }

    override fun onDestroy() {
        isThreadLoop = false
        midiThread?.interrupt()
        banzouTimer?.cancel()
        playerHelp_dizao?.stop()
        mhandler.removeCallbacksAndMessages(null)
        disposable?.dispose()
        GmnUtils.getInstance().setguidoLoadStatuCallback(null)
        if (guidoscorebase.rstcallback === this) guidoscorebase.rstcallback = null
        if (guidoscorebase.achievementlistener === this) guidoscorebase.achievementlistener = null
        if (guidoscorebase.unpreficientlistener === this) guidoscorebase.unpreficientlistener = null
        if (guidoscorebase.jpFinishlistener === this) {
            guidoscorebase.jplistener = null
            guidoscorebase.jpProgresslistener = null
            guidoscorebase.jpFinishlistener = null
        }
        super.onDestroy()
    }
}
