package com.melveren.pianoclass_student.activity.practice

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.example.commonlib.JCTYPE_RIGHT
import com.example.commonlib.utils.PracticeUtil
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.base.MyApplication
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePianoSvgStep1Binding
import com.melveren.pianoclass_student.service.MyPianoService
import com.melveren.pianoclass_student.utils.DialogUtils
import com.melveren.pianoclass_student.utils.MediaPlayerHelp
import com.melveren.pianoclass_student.utils.ToastUtils
import dramebex.ELEMusiceScoreHelper1
import dramebex.EResult
import dramebex.EleCallback
import dramebex.Interface.GuidoLoadStatu
import dramebex.Interface.OnDecompositionExerciseListener1
import dramebex.Interface.onScorllListener
import dramebex.JsUtils
import dramebex.SVGMidiKeyList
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
 * AI 练琴第一步：分解练习。按乐句、先右手再左手最后双手，跟着谱面一个音一个音地弹，
 * 每个音由曲谱引擎判对错（decompositionExercise），错三次给出示范。
 */
open class SVGPracticePianoStep1Activity : BaseDataBindingActivity<ActivityPracticePianoSvgStep1Binding>(),
    RTCMidiSendCallBack, GuidoLoadStatu, EleCallback, OnDecompositionExerciseListener1, onScorllListener {

    companion object {
        /** 分解练习的任务，练琴页打开本页前填好 */
        val jichutasklist: MutableList<AIAfterPianoTaskDetail> = ArrayList()

        /** 用户设的练习速度，0 表示按曲谱速度 */
        var changeSudu = 0
    }

    open var mStatisticsPageStr: String = ""
    open var enableStatistic: Boolean = false

    lateinit var rotationX: ObjectAnimator
    var courseId: String? = null
    var musicId: String? = null
    var musiclibraryId: String? = null
    var musicName: String? = null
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
    var staffVoiceRect: SVGMidiKeyList? = null
    var staffVoiceRectLast: SVGMidiKeyList? = null

    /** 1 右手，2 左手，0 双手 */
    var currentStaff = 1
    var currentIndex = 0
    var currentYuejuIndex = 0
    private var nextIndex = -1
    var yuejuCount = 0

    var isListening = false
    var listenPianoTime = 0L
    var happenplayerror = false
    var errorPlayTimes = 0

    /** 本次练过的小节，逗号分隔，任务上报用 */
    var xiaojielist: String? = ""
    var sucaiId = ""
    var midistarttick = 0
    var midiendtick = 0
    var hasmidi = false
    var hastools = false
    var isAccompany = false

    var pageFinished = false
    private var isLoadFinishAll = false
    private var isLoadCommonData = false

    /** 为 true 时才把弹奏交给引擎判分 */
    var start = false
    val mHandler = Handler(Looper.getMainLooper())

    private var disposable: Disposable? = null
    private val minput = ConcurrentLinkedQueue<ByteArray>()
    @Volatile
    private var isThreadLoop = true
    private var midiThread: Thread? = null
    private var dialogTimer: com.melveren.pianoclass_student.utils.CountDownTimer? = null
    private var singPlayer: MediaPlayerHelp? = null
    private var singStartTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        initView()
        initData()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvSelect.setOnClickListener {
            if (isListening) {
                ToastUtils.showToast(this, getString(R.string.piano_playing_wait))
            } else {
                switchStaff()
            }
        }
        binding.tvListenPiano.setOnClickListener { listenPiano() }
        binding.tvListenPiano1.setOnClickListener { listenPiano() }
        binding.tvReplay.setOnClickListener { startAtYueju(currentYuejuIndex, currentStaff) }
        binding.tvReplay1.setOnClickListener { startAtYueju(currentYuejuIndex, currentStaff) }
        binding.btnSkip.setOnClickListener { playRight() }
        binding.tvSing.setOnClickListener { singMusicBean?.let { initSing(it) } }
        binding.tvHelp.setOnClickListener {
            HelpUtilsComment.getHelpUtilsComment().drawlayOut.openDrawer(Gravity.END)
        }
    }

    open fun initData() {
        myPianoService = application.getService()
        musicId = intent.getStringExtra("id")
        musiclibraryId = intent.getStringExtra("musiclibraryId")
        musicName = intent.getStringExtra("musicName")
        eleFile = intent.getStringExtra("eleFile")
        gmnFilePath = intent.getStringExtra("gmnFilePath")
        playBeanl = intent.getSerializableExtra("playBeanl") as MusicMp3ListBean?
        playBeanr = intent.getSerializableExtra("playBeanr") as MusicMp3ListBean?
        playBeans = intent.getSerializableExtra("playBeans") as MusicMp3ListBean?
        phraseInfo = intent.getParcelableExtra("phraseInfo")
        singMusicBean = intent.getSerializableExtra("singMusicBean") as SingMusicFile?
        playBean = playBeanr ?: playBeans ?: playBeanl
        binding.tvSing.visibility = if (singMusicBean?.audioFilePath.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvTask.visibility = if (jichutasklist.isEmpty()) View.GONE else View.VISIBLE
        switchHandTaskupdate(PracticeUtil.staff2hand(currentStaff))

        HelpUtilsComment.getHelpUtilsComment().initViewPager(this, AISettingsFragment.Companion.ModelType.BASICS,
            object : AISettingsFragment.OnSwitchSettingCallBack {
                override fun onSettingChange(item: AISettingsFragment.Companion.SettingItem) {}
            })
        HelpUtilsComment.getHelpUtilsComment().initIndicator()

        if (phraseInfo == null) {
            ToastUtils.showToast(this, getString(R.string.qupu_data_error))
            finish()
            return
        }
        if (TextUtils.isEmpty(eleFile) && TextUtils.isEmpty(gmnFilePath)) {
            ToastUtils.showToast(this, getString(R.string.get_puqu_error))
            finish()
            return
        }
        PracticeUtil.initWebView(binding.webView)
        dianziqupuHelper = ELEMusiceScoreHelper1(binding.webView, 1, this)
        dianziqupuHelper?.setScrollListener(this)
        dianziqupuHelper?.setScreenWidth(ScreenUtil.getScreenWidth(this).toFloat())
        GmnUtils.getInstance().setguidoLoadStatuCallback(this)
        guidoscorebase.ailistener = this
        svgPath = MyApplication.getContext().svgPathDir + "/" + musicId + ".html"
        disposable = PracticeUtil.downloadMusicXml(eleFile, svgPath, gmnFilePath, this, dianziqupuHelper)
        startMidiThread()
    }

    /**
     * 曲谱引擎的加载状态：2 SVG 生成完，3 全部完成，4 出错，5 已有 HTML
     */
    override fun LoadStatu(musicscoreNum: Int, locNum: Int) {
        when (musicscoreNum) {
            2, 5 -> runOnUiThread {
                binding.webView.webViewClient = if (musicscoreNum == 2) SVGPracticePianoStep1ActivityLoadStatu1Client(this)
                else SVGPracticePianoStep1ActivityLoadStatu4Client(this)
                binding.webView.loadUrl("file://$svgPath")
            }
            3 -> {
                isLoadFinishAll = true
                PracticeUtil.initJPQ(phraseInfo!!, playBean?.speed ?: 90, dianziqupuHelper, 1)
                runOnUiThread {
                    dianziqupuHelper?.initELEQupu()
                    yuejuCount = phraseInfo?.phraseList?.size ?: 0
                    getCommonData()
                }
            }
            4 -> runOnUiThread {
                ToastUtils.showToast(this, getString(R.string.loading_error))
                finish()
            }
        }
    }

    /**
     * 谱面页面和引擎都加载完后只执行一次：从第一句、当前手开始练
     */
    fun getCommonData() {
        if (!isLoadFinishAll || !pageFinished || isLoadCommonData) return
        isLoadCommonData = true
        dianziqupuHelper?.setStartEndPlay(0, GmnUtils.getInstance().allMeterTotalTick())
        start = true
        startAtYueju(0, currentStaff)
    }

    /**
     * 从某一句（-1 为整曲）、某只手开始练
     */
    open fun startAtYueju(yuejuindex: Int, staffindex: Int) {
        currentStaff = staffindex
        currentYuejuIndex = if (yuejuindex >= yuejuCount) 0 else yuejuindex
        errorPlayTimes = 0
        binding.btnSkip.visibility = View.GONE
        dianziqupuHelper?.clear()
        if (currentYuejuIndex < 0) {
            currentIndex = 0
            nextIndex = -1
        } else {
            currentIndex = GmnUtils.getInstance().yueJuStartIndex(PracticeUtil.getYuejuStartBeats(currentYuejuIndex),
                PracticeUtil.getYuejuEndBeats(currentYuejuIndex), currentStaff)
            nextIndex = if (currentYuejuIndex + 1 < yuejuCount) GmnUtils.getInstance().yueJuStartIndex(
                PracticeUtil.getYuejuStartBeats(currentYuejuIndex + 1),
                PracticeUtil.getYuejuEndBeats(currentYuejuIndex + 1), currentStaff) else -1
        }
        binding.tvSelect.text = PracticeUtil.getStrFromStaff(this, currentStaff)
        staffVoiceRect = PracticeUtil.getStaffVoiceRect(currentIndex, currentStaff)
        dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
        staffVoiceRectLast = staffVoiceRect
    }

    /**
     * 换手：右手 → 左手 → 双手 → 右手，从第一句重新开始
     */
    open fun switchStaff() {
        val next = when (currentStaff) {
            1 -> 2
            2 -> 0
            else -> 1
        }
        startAtYueju(0, next)
        switchHandTaskupdate(PracticeUtil.staff2hand(currentStaff))
    }

    override fun SendAMidi(bytes: ByteArray) {
        minput.add(bytes)
    }

    /**
     * 琴上来的 MIDI 每 8 字节一条，去掉第 4 个字节后交给引擎
     */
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
                    if (start && !isListening && currentIndex >= 0 && message[0] != 0.toByte()) {
                        hasmidi = true
                        GmnUtils.getInstance().decompositionExercise(message, currentStaff, currentIndex)
                    }
                    i += 8
                }
            }
        }
        midiThread?.start()
    }

    /**
     * 引擎判完一个位置：isRightByVel 为 1 时弹对，其余为弹错
     */
    override fun callbackbyDecompositionExercise1(eResults: Array<EResult>, tick: Int, isRightByVel: Int) {
        runOnUiThread {
            if (isFinishing) return@runOnUiThread
            eResults.forEach {
                val beat = PracticeUtil.getMusicScoreBeatCount(it.startTime / 30)
                val id = "${beat}_${it.staff}_${beat + it.endTime / 30 - it.startTime / 30}_${it.voice}_${it.key}"
                JsUtils.setElementValue(binding.webView, id, if (it.jcType == JCTYPE_RIGHT) JsUtils.GREEN else JsUtils.RED, JsUtils.BY_CLASSNAME)
            }
            if (isRightByVel == 1 || staffVoiceRect?.lianYin == 1) {
                playRight()
            } else {
                errorPlayTimes++
                if (errorPlayTimes == 1) binding.btnSkip.visibility = View.VISIBLE
                if (errorPlayTimes >= 3) {
                    happenplayerror = true
                    playError()
                }
            }
        }
    }

    open fun playRight() {
        errorPlayTimes = 0
        binding.btnSkip.visibility = View.GONE
        currentIndex++
        if (currentIndex >= GmnUtils.getInstance().midiCount(currentStaff)) {
            practiceFinish()
            return
        }
        staffVoiceRect = PracticeUtil.getStaffVoiceRect(currentIndex, currentStaff)
        if (staffVoiceRect?.relStaff == -1) {
            practiceFinish()
            return
        }
        if (nextIndex != -1 && currentIndex >= nextIndex) {
            startAtYueju(currentYuejuIndex + 1, currentStaff)
            return
        }
        dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
        dianziqupuHelper?.getFuGanRect(staffVoiceRectLast, currentStaff)
        staffVoiceRectLast = staffVoiceRect
    }

    /**
     * 同一个音错了三次：听一遍这句的示范
     */
    open fun playError() {
        errorPlayTimes = 0
        if (!isListening) listenPiano()
    }

    private fun practiceFinish() {
        start = false
        updataTaskLists(true)
        if (currentStaff == 0) {
            guideToStep2()
            autoRewardStar()
        }
        val sureText = when (currentStaff) {
            1 -> getString(R.string.staff2)
            2 -> getString(R.string.staff0)
            else -> getString(R.string.close)
        }
        showDialog(getString(R.string.zhengqu_practice) + PracticeUtil.getStrFromStaff(this, currentStaff)
                + getString(R.string.completed), sureText)
    }

    private fun showDialog(title: String, sureText: String) {
        val dialogUtils = DialogUtils(this)
        val dialog = dialogUtils.initDialogDontShow(R.layout.dialog_dianzan_step1)
        dialog.show()
        (dialogUtils.getView<View>(R.id.tv_data) as TextView).text = title
        val btnConfim = dialogUtils.getView<View>(R.id.btn_confim) as Button
        btnConfim.text = sureText
        btnConfim.setOnClickListener {
            dialogTimer?.cancel()
            dialog.dismiss()
            when (currentStaff) {
                1 -> startAtYueju(0, 2)
                2 -> startAtYueju(0, 0)
                else -> finish()
            }
            start = true
        }
        dialogUtils.getView<View>(R.id.btn_close).setOnClickListener {
            dialogTimer?.cancel()
            dialog.dismiss()
            startAtYueju(0, currentStaff)
            start = true
        }
        dialogTimer = SVGPracticePianoStep1ActivityShowDialogTimer(btnConfim, sureText, dialog, this).start()
    }

    /**
     * 示范：钢琴弹出当前这一句，再点一次停止
     */
    open fun listenPiano() {
        if (isListening) {
            isListening = false
            myPianoService?.playMidiStop()
            binding.tvListenPiano.text = getString(R.string.audition)
            val seconds = ((System.currentTimeMillis() - listenPianoTime) / 1000).toInt()
            toolsUsenotFull(2, seconds, false)
            return
        }
        val midiFile = FileUtils.getMidiFile(this, playBean?.id)
        if (midiFile == null || !midiFile.exists()) {
            ToastUtils.showToast(this, getString(R.string.not_support_listen_piano1))
            return
        }
        isListening = true
        listenPianoTime = System.currentTimeMillis()
        hastools = true
        sucaiId = playBean?.id ?: ""
        if (happenplayerror) {
            updateerrorInfo()
            happenplayerror = false
        }
        midistarttick = (staffVoiceRect?.beatCount ?: 0) * 30
        midiendtick = if (nextIndex != -1) PracticeUtil.getStaffVoiceRect(nextIndex, currentStaff).beatCount * 30
        else GmnUtils.getInstance().allMeterTotalTick()
        binding.tvListenPiano.text = getString(R.string.stop_shiting)
        myPianoService?.playLocalMidiStart(midiFile.absolutePath, midistarttick,
            if (changeSudu > 0) changeSudu.toFloat() / (playBean?.speed ?: 90) else 1f, 0)
    }

    /**
     * 跟着伴奏唱/弹：播放歌曲伴奏，再点一次停止
     */
    open fun initSing(singMusicBean: SingMusicFile) {
        val player = singPlayer
        if (player != null && player.isPlaying) {
            player.stop()
            player.release()
            singPlayer = null
            isAccompany = false
            val seconds = ((System.currentTimeMillis() - singStartTime) / 1000).toInt()
            toolsUsenotFull(4, seconds, false)
            return
        }
        val path = singMusicBean.audioFilePath ?: return
        val helper = MediaPlayerHelp()
        helper.setPlayListener(object : MediaPlayerHelp.PlayListener {
            override fun prepare() {
                helper.start()
            }

            override fun onCompletion(mp: android.media.MediaPlayer) {
                isAccompany = false
                singPlayer = null
                helper.release()
                toolsUsenotFull(4, ((System.currentTimeMillis() - singStartTime) / 1000).toInt(), true)
            }

            override fun noPrepare() {}
            override fun playTime(time: Int, total: Int) {}
        })
        helper.setPath(path)
        singPlayer = helper
        singStartTime = System.currentTimeMillis()
        sucaiId = singMusicBean.id ?: ""
        isAccompany = true
        hastools = true
    }

    /** 工具（示范、伴奏）用了多久、是否用完，由子类记录上报 */
    open fun toolsUsenotFull(type: Int, duration: Int, isFull: Boolean) {}

    /** 出错后用了工具：由子类把最近的错误标记为“用过工具” */
    open fun updateerrorInfo() {}

    /** 任务进度上报，由子类实现 */
    open fun updataTaskLists(isFinished: Boolean) {}

    /** 双手练完后引导进入第二步，由 AI 课堂子类实现 */
    open fun guideToStep2() {}

    /** 双手练完后自动奖励，由 AI 课堂子类实现 */
    open fun autoRewardStar() {}

    /**
     * 显示某只手（1 左 2 右 3 双手）任务的完成次数
     */
    fun switchHandTaskupdate(hand: Int?) {
        val task = jichutasklist.firstOrNull { it.hand == hand } ?: return
        binding.taskFinisheddetail.text = "${task.accomplishNumber ?: 0}/${task.exerciseNumber ?: 0}"
    }

    /** 任务全部完成的提示 */
    fun taskFinishedTip() {
        if (this::rotationX.isInitialized) rotationX.cancel()
        ToastUtils.showToast(this, getString(R.string.language_task_allfinish_tip))
    }

    override fun scrolly(y: Float) {
        binding.webView.scrollTo(0, y.toInt())
    }

    override fun play(tick: Int) {}

    override fun Estop() {}

    override fun progresscallback(tick: Int) {}

    override fun stopplaymidi() {
        myPianoService?.playMidiStop()
    }

    override fun onResume() {
        super.onResume()
        minput.clear()
        myPianoService?.setmMidiSenderCallback(this)
        guidoscorebase.ailistener = this
    }

    override fun onPause() {
        super.onPause()
        myPianoService?.setmMidiSenderCallback(null)
    }

    override fun onStop() {
        super.onStop()
        if (isListening) listenPiano()
    }

    override fun onDestroy() {
        isThreadLoop = false
        midiThread?.interrupt()
        dialogTimer?.cancel()
        mHandler.removeCallbacksAndMessages(null)
        singPlayer?.stop()
        singPlayer?.release()
        disposable?.dispose()
        if (guidoscorebase.ailistener === this) guidoscorebase.ailistener = null
        super.onDestroy()
    }
}
