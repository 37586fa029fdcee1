package com.melveren.pianoclass_student.activity.practice

import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import com.dou361.ijkplayer.utils.ByteToInputStream
import com.example.commonlib.utils.PracticeUtil
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.service.MyPianoService
import com.melveren.pianoclass_student.utils.CountDownTimer
import com.melveren.pianoclass_student.utils.DialogUtils
import fr.dorvelix.android.drawcommand.GmnUtils
import dramebex.ELEMusiceScoreHelper1
import dramebex.EleCallback
import dramebex.Interface.GuidoLoadStatu
import dramebex.Interface.OnDecompositionExerciseListener1
import dramebex.Interface.OnJiepaiCallbackListener
import dramebex.Interface.OnJiepaiFinishCallbackListener
import dramebex.Interface.OnJiepaiProgressCallbackListener
import dramebex.Interface.onScorllListener
import dramebex.SVGMidiKeyList
import dramebex.notemidiinfo
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.math.max
import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.communication.GlobleStaticString
import ysgq.yuehyf.com.communication.entry.SingDivideBean
import ysgq.yuehyf.com.communication.entry.phrase.PhraseList
import ysgq.yuehyf.com.communication.utils.GlobalUtils

open class SVGPlayActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(),
    RTCMidiSendCallBack, onScorllListener, OnDecompositionExerciseListener1, GuidoLoadStatu, EleCallback, OnJiepaiFinishCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiCallbackListener,
    TanchangandTanzouUseTimeCountUtils.CallBack {

    private var needSendYanyin: Boolean = false

    private val keys: ArrayList<Int> = ArrayList()
    private val keysleft: ArrayList<Int> = ArrayList()
    private val keysRight: ArrayList<Int> = ArrayList()

    /**
     * 根据MatchIndex发送音符
     */
    fun genDeng(isonlyRight: Boolean) {
        if (GlobalUtils.isClassicalPiano || currentIndex == -1) {
            return
        }
        myPianoService?.myNetMidiDevice?.sendBytes(stop)


        var demonstrationOrderArrayStaff = GmnUtils.getInstance().demonstrationOrderArrayStaff(currentStaff, currentIndex)
        val indexInStaffTick = GmnUtils.getInstance().getIndexInStaffTick(currentStaff, currentIndex)
        val list = GmnUtils.getInstance().svgStaffProgressRect(currentStaff, indexInStaffTick / 30)
        val mapGmn = ArrayList<notemidiinfo>()
        if (!isonlyRight) {
            if (list.endBeatCountLow != null && list.endBeatCountLow.isNotEmpty()) {
                for (i in 0 until list.endBeatCountLow.size) {
                    val midinfo = notemidiinfo()
                    midinfo.key = list.midiKeyLow[i]
                    midinfo.staff = 2
                    if (midinfo.key != -1)
                        mapGmn.add(midinfo)
                }
            }
        }
        if (list.endBeatCountHigh != null && list.endBeatCountHigh.isNotEmpty()) {
            for (i in 0 until list.endBeatCountHigh.size) {
                val midinfo = notemidiinfo()
                midinfo.key = list.midiKeyHigh[i]
                midinfo.staff = 1
                if (midinfo.key != -1)
                    mapGmn.add(midinfo)
            }
        }
        keys.clear()
        keysleft.clear()
        keysRight.clear()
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
            if (info.staff == currentStaff || currentStaff == 0 // 上下手同时发
                    || info.staff == 0
                    || (info.staff == 3 && currentStaff == 2)) {
                val bs = byteArrayOf()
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

    private var currentIndex = 0
    private var lastKeys: ArrayList<Int>? = null
    private var staffVoiceRect: SVGMidiKeyList? = null
    private var singDivideBean: List<SingDivideBean>? = null
    private var tempDownBytes: ByteArray? = null
    private var stop: ByteArray? = null
    var myPianoService: MyPianoService? = null
    private var staffVoiceRectLast: SVGMidiKeyList? = null
    private var startdowntime: Long = 0

    protected open fun startAtYueju(yueju: Int, staff: Int) {
        startAtYueju(yueju, staff, true, true)
    }

    /**
     * 从某句开始，进行播放
     */
    protected open fun startAtYueju(yueju: Int, staff: Int, isShowGengeng: Boolean, isNeedDeleteScore: Boolean) {
        if (yueju >= yuejuCount) {
            currentYuejuIndex = 0
        }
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
        currentIndex = GmnUtils.getInstance().yueJuStartIndex(PracticeUtil.getYuejuStartBeats(currentYuejuIndex), PracticeUtil.getYuejuEndBeats(currentYuejuIndex), currentStaff)
        if (isShowGengeng) {
            genDeng()
        }
        val svgStaffProgressRectList = PracticeUtil.yueJuStartBeatLists(currentYuejuIndex, currentStaff, dianziqupuHelper!!, false, !isListening)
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

        if (!isSing) {
            dianziqupuHelper?.updataProgress(staffVoiceRect, 0)
        }
        staffVoiceRectLast = staffVoiceRect
        if (isFreePractice) {
            nextIndex = -1
        } else if (currentYuejuIndex + 1 < yuejuCount) {
            nextIndex = GmnUtils.getInstance().yueJuStartIndex(PracticeUtil.getYuejuStartBeats(currentYuejuIndex + 1), PracticeUtil.getYuejuEndBeats(currentYuejuIndex + 1), currentStaff)
            if (nextIndex == 0 && PracticeUtil.isSpecialFanfu()) {
                nextIndex = GmnUtils.getInstance().tickStaffBeatCount(currentStaff, GmnUtils.getInstance().totalBeatCount).index
            }
            if (nextIndex == -1) {
                nextIndex = GmnUtils.getInstance().tickStaffBeatCount(currentStaff, svgStaffProgressRectList[svgStaffProgressRectList.size - 1].beatCount).index + 1
            }
        } else {
            nextIndex = -1
        }
    }

    private var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    fun initDianziQupu(webView: WebView) {
        dianziqupuHelper = ELEMusiceScoreHelper1(webView, 1, this)
        dianziqupuHelper?.setScrollListener(this)
        dianziqupuHelper?.setScreenWidth(ScreenUtil.getScreenWidth(mContext))
        GmnUtils.getInstance().setMidiPlayMode(true)
    }

    fun initYueju(phraseLists: List<PhraseList>) {
        val yuejuBeats = ArrayList<Int>()
        phraseLists.indices.forEach {
            val startIndex = phraseLists[it].itemList[0].startBeat
            val beatCount = PracticeUtil.getBeatCount(startIndex)
            val contains = yuejuBeats.contains(beatCount)
            if (!contains) {
                yuejuBeats.add(beatCount)
            }
            val lists = GmnUtils.getInstance().svgStaffProgressRect(0, beatCount)
            val biglist = if (lists.listCountHigh == 0) lists.rectStaffLow else lists.rectStaffHight //谱子显示在哪就用哪个位置
            if (biglist.left == 10000) return@forEach
            binding.webView.evaluateJavascript("javascript:yuejuText('" + biglist.left +
                    "','" + (if (contains) lists.topMin - 30 else lists.topMin - 10) + "','" +
                    (biglist.right - biglist.left) + "','" + 50 + "','" + lists.page +
                    "','" + String.format(GlobleStaticString.di_yueju, it + 1).replace("\n", "") + "')", null)
        }
    }

    protected fun showDialog(title: String?) {
        showDialog(title, when (currentStaff) {
            0 -> getString(R.string.close)
            1 -> getString(R.string.staff2)
            2 -> getString(R.string.staff0)
            else -> null
        })
    }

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
            dialogUtils.getView(R.id.btn_close).setOnClickListener {
                dialogTimer?.cancel()
                isStart = true
                startAtYueju(0, currentStaff)
                setOver(false)
                stopAnim()
                msoundhelper?.stop()
                dialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var isSing = false

    var currentStaff = 1

    private var currentPhraseIndex: Int = 0
    private var nextIndex: Int = 0
    private var currentYuejuIndex: Int = 0
    private var yuejuCount: Int = 0

    private var isScrolling = false
    var isStart = false
    var isGenDeng = true
    private var isRenSing = false
    private var isListening = false
    private var needUpdataTime = true
    var dialogTimer: CountDownTimer? = null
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

    private var minput = ConcurrentLinkedQueue<ByteArray>()
    private var mResloverMidi = ResloverMidi()

    private var isFreePractice = false
}
