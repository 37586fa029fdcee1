package com.melveren.pianoclass_student.activity.practice

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.commonlib.str
import com.example.commonlib.utils.PopUtils
import com.example.commonlib.utils.PracticeUtil
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.orhanobut.hawk.Hawk
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.adapter.YidiaoAdapter
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.bean.YiDiaoBean
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.utils.PianoUtilSet
import com.melveren.pianoclass_student.utils.ToastUtils
import download.DownloadHelper
import download.FileInfo
import download.db.DbHolder
import fr.dorvelix.android.drawcommand.GmnUtils
import dramebex.ELEMusiceScoreHelper1
import dramebex.EleCallback
import dramebex.Interface.GuidoLoadStatu
import dramebex.Interface.OnDecompositionExerciseListener1
import dramebex.Interface.OnJiepaiCallbackListener
import dramebex.Interface.OnJiepaiFinishCallbackListener
import dramebex.Interface.OnJiepaiProgressCallbackListener
import dramebex.Interface.onScorllListener
import java.io.File
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.utils.FileUtils
import ysgq.yuehyf.com.communication.utils.GlobalUtils

open class SVGPlaySingActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(), RTCMidiSendCallBack, onScorllListener, OnDecompositionExerciseListener1, GuidoLoadStatu, EleCallback, OnJiepaiFinishCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiCallbackListener, TanchangandTanzouUseTimeCountUtils.CallBack {

    companion object

    private var isFirstDownload = false

    private var isExistHTML = false

    private var code = 0
    private var codeDelay = 0

    private var currentPlayBeans: MusicMp3ListBean? = null

    var isFromYidiao = false//是否是点击转调后播放音频

    private var isStart = false

    private var needyubeipai //是否需要预备拍
            = false
    lateinit var dbHolder: DbHolder

    private var isRenSing //人声模式
            = false

    private var isLoadFinishAll = false//资源是否加载完成

    private var isLoadCommonData = false//接口数据和磁盘文件是否加载完成

    private var audioAccompanyFileList: List<MusicMp3ListBean>? = null//人声伴奏替换

    private var fileInfo: FileInfo? = null

    private var isListening = false //是否开启监听

    var yidiaoShiting = false //是否点击转调开启监听更改监听调

    var mOptionsItems: MutableList<YiDiaoBean> = ArrayList()//移调集合
    var yidiaoPopUtils: PopUtils? = null

    private var startBeat1 = 0//分解练习时的起始拍数

    private var totalBeat = 0//总拍数

    var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    private var eleFile: String? = null

    private var isPageFinished = false

    lateinit var pianoUtilSet: PianoUtilSet
        private set

    private lateinit var mHandler: Handler

    var diaoIndex = 0//控制移调

    private lateinit var receiver: BroadcastReceiver

    /**
     * 移调弹框
     */
    fun showPopYidiao() {
        pianoUtilSet.yidiao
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
            // Scrolls so up to two keys show above the chosen one: index 5 scrolls to 3, index 2
            // to 1, and index 0 or 1 to itself.
            diaoIndex - 2 > 0 -> list?.scrollToPosition(diaoIndex - 2)
            diaoIndex - 1 > 0 -> list?.scrollToPosition(diaoIndex - 1)
            else -> list?.scrollToPosition(diaoIndex)
        }
        // Same key-change path as the add and minus buttons: instrument or score first, then
        // display and vocal via upDateTanChang.
        yidiaoAdapter.setOnItemClickListener { i ->
            var yidiaoType: Int? = 2
            if (GlobalUtils.isA1PlusDengTiao) {
                yidiaoType = Hawk.get("yidiaoType", 2)
            }
            diaoIndex = i
            yidiaoAdapter.setChoseBean(mOptionsItems[i])
            if (yidiaoType != null && yidiaoType == 1) {
                pianoUtilSet.yidiao = mOptionsItems[i].getOrder().toByte()
            } else {
                // Index 6 is the untransposed key, so the offset runs from 6 at index 0 to -6 at
                // index 12; index 4 gives 2, index 8 gives -2.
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
        // Offset 0 reads the untouched file from the musicxml folder and skips rewriting, so flag
        // is 1 and the score still reloads. Any other offset writes a transposed copy under
        // yidiao/, keeping the source file intact for later transpositions.
        val flag =
            if (position != 0) GmnUtils.getInstance().analyzeXML(file, file1, position) else 1

        // Any flag other than 1 leaves the current score and its load flags as they are.
        if (flag == 1) {
            // Loaded state is cleared before the reload so nothing from the old key counts as
            // finished.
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

            // The helper reloads from file1 two seconds later, not at once.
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
        notifyNum()
        isFirstDownload = true
        if (audioAccompanyFileList != null) {
            //判断当前调是否有对应的人声
            try {
                // get(0) throws when no mode matches, and the catch turns that into null. #F and
                // bG are treated as the same key.
                currentPlayBeans = audioAccompanyFileList?.filter {
                    (it.mode == yiDiaoBean.name) || (it.mode == "#F" && yiDiaoBean.name == "bG") || (it.mode == "bG" && yiDiaoBean.name == "#F")
                }?.get(0)
            } catch (e: Exception) {
                currentPlayBeans = null
            }
            if (isRenSing && currentPlayBeans == null) {
                ToastUtils.showToast(this, str(R.string.zhuchang_empty))
                closeZhuchan()
            }
            isListening = false
            needyubeipai = false
            // The play range goes back to the whole piece, scaled by 30 per beat: 40 beats give 0
            // to 1200.
            dianziqupuHelper?.setStartEndPlay(0, totalBeat * 30)
            startBeat1 = 0
            currentPlayBeans?.apply {
                filePath?.let { path ->
                    val last = path.substring(
                        path.lastIndexOf(".")
                    )
                    renmp3File = FileUtils.getMp3File(
                        this@SVGPlaySingActivity,
                        currentPlayBeans!!.id,
                        last
                    )
                    // The download record is keyed by remote path plus local path. Only status 46
                    // starts the vocal at once; no record or any other status downloads again.
                    val fileInfo = dbHolder.getFileInfo(path + renmp3File?.absolutePath)
                    if (fileInfo != null && fileInfo.downloadStatus == 46) {
                        //找到了就开始演奏人声
                        RenSingprepare(false)
                    } else {
                        //人声伴奏文件 不存在  开始下载文件
                        setRegister(true)
                        val helper = DownloadHelper.getInstance()
                        helper.addTask(
                            path,
                            renmp3File,
                            currentPlayBeans!!.id,
                            "Referer&&https://api.example"
                        )
                        helper.submit(this@SVGPlaySingActivity)
                        val filter = IntentFilter()
                        // The action is the bean id, the same id given to addTask, so only this
                        // download's broadcasts reach the receiver.
                        filter.addAction(currentPlayBeans!!.id)
                        registerReceiver(receiver, filter)
                    }
                }
            }
        }
    }

    fun notifyNum() {
        binding.num.text = mOptionsItems[diaoIndex].name
        if (isListening) {//开启听琴时转调
            if (tvListenPiano.tag != null) {
                stopListenPiano(false)
                var yidiaoType: Int? = 2
                if (GlobalUtils.isA1PlusDengTiao) {
                    yidiaoType = Hawk.get("yidiaoType", 2)
                }
                // Type 1 transposes on the instrument, so listening restarts at once. Otherwise
                // the score is being reloaded, and yidiaoShiting is set instead of restarting
                // here.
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

        binding.minus.setOnClickListener {
            // Minus raises diaoIndex, giving a lower offset (6 - diaoIndex). The bound of 12
            // assumes mOptionsItems holds at least 13 keys.
            if (onLongBaseClicked() && diaoIndex < 12) {
                diaoIndex += 1
                var yidiaoType: Int? = 2
                if (GlobalUtils.isA1PlusDengTiao) {
                    yidiaoType = Hawk.get("yidiaoType", 2)
                }
                // Type 1 is read from Hawk only on A1PlusDengTiao; otherwise it stays 2 and the
                // score file is rewritten.
                if (yidiaoType != null && yidiaoType == 1) {
                    pianoUtilSet.yidiao = mOptionsItems[diaoIndex].getOrder().toByte()
                } else {
                    notifyYiDiao(6 - diaoIndex)
                }

                upDateTanChang(mOptionsItems[diaoIndex])
            }
        }
        binding.add.setOnClickListener {
            // Add lowers diaoIndex toward 0, giving a higher offset, at most 6.
            if (onLongBaseClicked() && diaoIndex > 0) {
                diaoIndex -= 1
                var yidiaoType: Int? = 2
                if (GlobalUtils.isA1PlusDengTiao) {
                    yidiaoType = Hawk.get("yidiaoType", 2)
                }
                if (yidiaoType != null && yidiaoType == 1) {
                    pianoUtilSet.yidiao = mOptionsItems[diaoIndex].getOrder().toByte()
                } else {
                    notifyYiDiao(6 - diaoIndex)
                }
                upDateTanChang(mOptionsItems[diaoIndex])
            }
        }

        binding.llYidiao.setOnClickListener {
            showPopYidiao()
        }

        tvZhuchan?.setOnClickListener {
            if (calNorep()) {
                return@setOnClickListener
            }
            if (!isListening) {
                // A null list counts as empty too. With no accompaniment and no other_url, the
                // click is ignored unless listening is on.
                if (audioAccompanyFileList?.isEmpty() != false && other_url.isNullOrBlank()) {
                    return@setOnClickListener
                }
            }
            it.isSelected = !it.isSelected

            if (it.isSelected) {
                //开启人声演奏人声
                if (currentPlayBeans != null) {
                    // A chosen vocal key is enabled only when its mp3 is already on disk;
                    // otherwise the toggle is undone.
                    if (!File(renmp3File!!.absolutePath).exists()) {
                        ToastUtils.showToast(this, "当前人声调不存在，播放其他调的人声吧")
                        it.isSelected = false
                    } else {
                        RenSingprepare(false)
                    }
                } else {
                    ToastUtils.showToast(this, "当前人声调不存在，播放其他调的人声吧")
                    it.isSelected = false
                }
            } else {
                closeZhuchan()
            }
        }
        binding.tvYanyin.setOnClickListener {
            gonghuo = !gonghuo
            if (gonghuo) {
                ToastUtils.showToast(this, "已开启音效")
                binding.tvYanyin.setImageResource(R.mipmap.ic_practice_gong)
                // Sound bank 3 or 0 is sent only on A1PlusDengTiao; elsewhere only the icon and
                // flag change.
                if (GlobalUtils.isA1PlusDengTiao) {
                    pianoUtilSet.soundBank(3, false, null)
                }
            } else {
                ToastUtils.showToast(this, "已关闭音效")
                binding.tvYanyin.setImageResource(R.mipmap.ic_practice_jin)
                if (GlobalUtils.isA1PlusDengTiao) {
                    pianoUtilSet.soundBank(0, false, null)
                }
            }
        }
        binding.tvMode.setOnClickListener {
            if (calNorep()) {
                return@setOnClickListener
            }
            // The counters reset even when the switch is then refused because a count-in is
            // pending.
            codeDelay = 0
            code = 0

            if (needyubeipai) {
                return@setOnClickListener
            }
            mode = if (mode == 1) { //当前是跟弹开自由
                1
            } else {
                2
            }
            if (isRenSing) {
                closeZhuchan()
            }
            modeChange(true)
        }
        tvConnect?.setOnClickListener {
            SettingPhoneCodeActivity.actionActivity(
                this@SVGPlaySingActivity,
                lesson!!.id,
                false,
                roomNo
            )
        }
        binding.btnSkip?.setOnClickListener {
            SelectAidActivity.actionActivityForResult(
                this@SVGPlaySingActivity, courseId,
                SelectAidActivity.FROM_LayoutSelectPracticeActivity
            )
        }
        binding.tvPractice?.setOnClickListener {
            if (isPractice) {
                ToastUtils.showToast(this, "正在分段练习中")
                return@setOnClickListener
            }
            getPracticeQuestionInfo1(UserHelper.getCurrentUser()?.id, courseId, lesson?.id)
        }
        tvListenPiano?.setOnClickListener {
            listenPiano()
        }
        // Returning true consumes the touch, so the score cannot be used during vocal play or
        // calibration. The final false lets the WebView still handle the touch.
        binding.webView.setOnTouchListener { v, _ ->
            if (isRenSing) {
                ToastUtils.showToast(this@SVGPlaySingActivity, "请点击退出人声演奏按钮退出人声演奏")
                return@setOnTouchListener true
            }
            if (isCalibrating) {//八字调整
                ToastUtils.showToast(this@SVGPlaySingActivity, "请退出光源校准按钮")
                return@setOnTouchListener true
            }
            if (repfinish) {
                ToastUtils.showToast(this@SVGPlaySingActivity, "请退出校准按钮")
                return@setOnTouchListener true
            }
            v.isPressed = true

            if (binding.floatView.stopTime) {
                binding.floatView.stopTime = !binding.floatView.stopTime
                // The beat is converted to a start position by dividing by 30: beat 90 gives 3.0.
                binding.floatView.currentPlayBeat?.let { startPosition1 = (it.toDouble()) / 60 * 2 }
                // Outside mode 1 playback jumps to the touched point. In mode 1 the touch only
                // pauses or resumes listening.
                if (mode != 1) {
                    dianziqupuHelper?.updateProgressToStart(startPosition1, 0)
                    changeJiepaiMode0()

                } else {
                    if (isPause && !isPageFinished) {
                        isPause = !isPause
                        if (isPause) {
                            binding.webView.visibility = View.VISIBLE
                        }
                        pauseOrListening(isPause)
                    } else {
                        pauseOrListening(true)
                    }

                }
            }
            false
        }
        binding.ivBack.setOnClickListener {
            if (isCalibrating) {//八字调整
                ToastUtils.showToast(this, "请退出光源校准模式")
                return@setOnClickListener
            }
            if (isRenSing) {
                ToastUtils.showToast(this, "请退出真人伴奏模式")
                return@setOnClickListener
            }
            var message = "退出演奏界面?"
            // Past 20 on the float view's start time, the exit prompt warns that learning is in
            // progress.
            if (message.contains("退出") && binding.floatView.startTime > 20) {
                message = "正在学习中，是否退出?"
            }
            mContext?.let { AlertUtils.showTitleNoCancel(it, message, "取消", "退出") }
                ?.setOkListner { finishSuper() }
        }
        binding.tvSelect?.setOnClickListener {
            // Switches to mode 2 only when calNose() is false; the selection panel closes either
            // way.
            if (!calNose()) {
                mode = 2//切换到跟弹模式
                modeChange(true)
                gendanChange()
            }
            binding.llSelect.visibility = View.GONE
        }
        tvReplay.setOnClickListener {
            //重听
            dianziqupuHelper?.replay()
        }
        binding.tvSing?.setOnClickListener {
            YPlayer.scaleAnima(it)
            isPermissionGranted(
                CheckKtUtils.Builder(this)
                    .check()
            )
        }
        tvVolume.setOnClickListener {
            // A null tag means the first tap: volume goes to left 0, right 1, and the next tap
            // swaps back to 1, 0. The values are stored in Hawk only on A1PlusDengTiao.
            if (tvVolume.tag == null) {//关闭
                tvVolume.tag = 1
                if (GlobalUtils.isA1PlusDengTiao) {
                    Hawk.put("tvVolumedown", 0F)
                    Hawk.put("tvVolumeup", 1F)
                }
                sectionPlayer?.setVolume(0F, 1F)
                tvVolume.setBackgroundResource(R.mipmap.ic_practice_yinpin_shangsheng)
            } else {
                tvVolume.tag = null
                if (GlobalUtils.isA1PlusDengTiao) {
                    Hawk.put("tvVolumedown", 1F)
                    Hawk.put("tvVolumeup", 0F)
                }
                sectionPlayer?.setVolume(1F, 0F)
                tvVolume.setBackgroundResource(R.mipmap.ic_practice_yinpin_xiangxia)
            }
        }
    }

}
