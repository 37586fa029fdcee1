package com.melveren.pianoclass_student.activity.practice

import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import com.example.commonlib.utils.PracticeUtil
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.service.MyPianoService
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
import dramebex.JsUtils
import dramebex.SVGMidiKeyList
import dramebex.notemidiinfo
import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.communication.GlobleStaticString
import ysgq.yuehyf.com.communication.entry.SingDivideBean
import ysgq.yuehyf.com.communication.entry.phrase.PhraseList
import ysgq.yuehyf.com.communication.utils.GlobalUtils

open class SVGPlaySingActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(), RTCMidiSendCallBack, onScorllListener, OnDecompositionExerciseListener1, GuidoLoadStatu, EleCallback, OnJiepaiFinishCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiCallbackListener, TanchangandTanzouUseTimeCountUtils.CallBack {

    private var currentPhraseIndex = 0 //当前显示第一个乐句idnex
    private var currentYuejuIndex :Int= 0 //当前第一个乐句那一乐句
    private var yuejuCount = 0  //乐句总数
    private var tempDownBytes: ByteArray? = null

    private var stop: ByteArray? = null
    private val keys = ArrayList<Int>()
    private var isdianxuan = false
    private var currentIndex : Int = 0 //当前位置
    private var currentStaff = 2 //当前声部
    private var myPianoService: MyPianoService? = null
    private var isFreePractice = false //是否是自由练习
    private var lastKeys: ArrayList<Int>? = null
    private var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    private var nextIndex = 0 //下一个乐句的位置
    private var nextkeysmaxdur = 0
    private var staffVoiceRect: SVGMidiKeyList? = null
    private var staffVoiceRectLast:SVGMidiKeyList? = null
    private var isListening = false
    private var isStart = false
    private var needSendYanyin = false
    private var isplay = false
    private var isGenDeng = false

    private var singDivideBean: List<SingDivideBean>? = null

    var geciHightLightRunnable: Runnable? = null

    var lastid: String = ""

    /**
     * 跟灯操作
     */
    fun genDeng() {
        if (!GlobalUtils.isClassicalPiano && currentIndex != -1) {//跟灯操作
            if (myPianoService != null) {
                if (myPianoService!!.myNetMidiDevice != null) {
                    // The stop bytes go out before the new note-on batch, so keys lit by the
                    // previous call are released before the next ones light.
                    myPianoService!!.myNetMidiDevice.sendBytes(
                        stop
                    )
                }
            }
            var notemidiinfors =
                GmnUtils.getInstance().demonstrationOrderArrayStaff(currentStaff, currentIndex)
            var index = GmnUtils.getInstance().getIndexInStaffTick(currentStaff, currentIndex)
            if (isdianxuan) {
                isdianxuan = false
                dianziqupuHelper!!.setCurrenttick(index)
            }
            // index / 30 is used for the accompaniment rect, the vocal rect and geciIndex; all
            // three must stay on the same scale.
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
            keys.clear()
            // First pass only finds the shortest duration among matching notes, starting from
            // 1920. Example: matching durations 480 and 960 give 480. keys was just cleared, so
            // its contains check never skips anything here.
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
            // When the staff rect yields any keys and nothing is playing, those keys replace the
            // demonstration order list for the send loop below.
            if (!midiinfos.isEmpty() && !isplay) {
                notemidiinfors = midiinfos.toTypedArray()
            }
            for (notemidiinfor in notemidiinfors) {
                if (notemidiinfor.matchindex != 2 && !keys.contains(notemidiinfor.key)
                    && (notemidiinfor.staff == currentStaff || currentStaff == 0 || notemidiinfor.staff == 0 || (notemidiinfor.staff == 3 && currentStaff == 2))
                ) {
                    // -112 is 0x90 as a signed byte, the MIDI note-on status for channel 1, sent
                    // with velocity 30.
                    val bytes: ByteArray = byteArrayOf(
                        -112, notemidiinfor.key.toByte(), 30, 0, 0, 0, 0
                    )
                    // Recording the key makes the contains check skip a second note with the same
                    // key in this batch.
                    keys.add(notemidiinfor.key)
                    if (tempDownBytes == null) {
                        tempDownBytes = bytes
                    } else {
                        // All note-ons are concatenated so that one sendBytes call carries the
                        // whole chord.
                        tempDownBytes = PracticeUtil.byteMerger(tempDownBytes, bytes)
                    }
                }
            }
            // needSendYanyin is raised only for staff 2, with the tvYanyin tag set, when the new
            // keys are not all among the previous ones.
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
                val vocalRect = GmnUtils.getInstance().svgStaffProgressRect(1, index / 30)
                if (vocalRect?.midiKeyHigh != null && vocalRect.midiKeyHigh.isNotEmpty()) {
                    try {
                        var vid = ""
                        val tick = vocalRect.midiKeyHigh[0]
                        val endCount = vocalRect.endBeatCountHigh[0]

                        val geciIndex = index / 30
                        // Example: geciIndex 12, endCount 5 gives "12_1_5" when the key is -1, and
                        // "12_1_5_1_64" for key 64.
                        vid = if (tick == -1) {
                            "$geciIndex" + "_1_" + endCount
                        } else {
                            geciIndex.toString() + "_1_" + endCount + "_1_" + vocalRect.midiKeyHigh[0]
                        }
                        // Highlight is posted only when the lyric id changes; lastid is updated
                        // inside the runnable, so the previous highlight is removed when it runs.
                        if (vid != lastid) {
                            geciHightLightRunnable = Runnable {
                                JsUtils.geciHightLight(binding.webView, vid, lastid)
                                lastid = vid
                            }
                            binding.webView.postDelayed(
                                geciHightLightRunnable,
                                delayTimetoKuang.toLong()
                            )
                            // The extra delay applies to one highlight only.
                            delayTimetoKuang = 0
                        }
                    } catch (e: Exception) {

                    }
                }
            }

            // Cleared so the next call builds a fresh batch instead of appending to this one.
            tempDownBytes = null
        } else {
            // No follow-light position (classical piano or index -1): any lyric highlight still
            // shown is cleared.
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
        if (yueju >= yuejuCount) {
            currentYuejuIndex = 0
        }
        // isStart is set only while tvZhuchan carries no tag.
        if(tvZhuchan.tag == null){
            isStart = true
        }
        // Negative phrase numbers are clamped to 0.
        currentYuejuIndex = Math.max(0, yueju)
        isdianxuan = true
        // Staff 0 keeps the current staff but is still passed on as staff below.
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
        // staff 0; otherwise it moves to the next phrase. Calls with staff 0 do not recurse again.
        if (staffVoiceRects.size == 0) {
            if (isFreePractice) {
                if (isGenDeng) {
                    if (staff != 0) {
                        startAtYueju(currentYuejuIndex, 0)
                    }
                } else {
                    if (staff != 0) {
                        startAtYueju(Math.min(currentYuejuIndex + 1, yuejuCount), staff)
                    }
                }
            } else {
                if (staff != 0) {
                    startAtYueju(Math.min(currentYuejuIndex + 1, yuejuCount), staff)
                }
            }
            return
        } else {
            staffVoiceRect = staffVoiceRects[0]
        }
        // This local shadows the field; the lines below use this.staffVoiceRect for the rect
        // itself.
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
                // A next-phrase index of 0 with special repeat means the next phrase wraps, so the
                // index at the total beat count is used instead.
                if (nextIndex == 0 && PracticeUtil.isSpecialFanfu()) {
                    nextIndex = GmnUtils.getInstance().tickStaffBeatCount(
                        staff,
                        GmnUtils.getInstance().getTotalBeatCount()
                    ).index
                }
                // -1 means no start was found; use one past the index of the last rect of this
                // phrase.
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

    fun initDianziQupu(webView: WebView) {
        dianziqupuHelper = ELEMusiceScoreHelper1(webView, 1, this)
        dianziqupuHelper!!.setScrollListener(this)
        val height = ScreenUtil.getScreenHeight(mContext)
        val width = ScreenUtil.getScreenWidth(mContext)
        //设置乐谱宽度
        if (!ScreenUtil.isLandOrientScreen(this)) {
            dianziqupuHelper?.setScreenWidth(width)
        } else {
            // Landscape width is height * 14 / 9, e.g. 1080 gives 1680; the helper and the WebView
            // must get the same width.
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
        val tickbList: ArrayList<Int> = ArrayList()
        for (i in phraseLists.indices) {
            // A start tick already seen is still labelled, but raised 30 instead of 10 so that
            // labels sharing a start do not overlap.
            val tickb: Int = PracticeUtil.getBeatCount(phraseLists[i].itemList[0].startBeat)
            var contain = tickbList.contains(tickb)
            if (!contain) {
                tickbList.add(tickb)
            }
            val vsr = GmnUtils.getInstance().svgStaffProgressRect(0, tickb)
            // The low staff rect is used when the high staff has no entries.
            val r = if (vsr.listCountHigh == 0) vsr.rectStaffLow else vsr.rectStaffHight
            // Rects whose left is 10000 get no label.
            if (r.left == 10000) {
                continue
            }
            binding.webView.evaluateJavascript(
                "javascript:yuejuText('" + r.left + "','" + (if (contain) (vsr.topMin - 30) else vsr.topMin - 10) + "','" + (r.right - r.left) + "','50','" + vsr.page + "','" + String.format(
                    GlobleStaticString.di_yueju, i+1
                ).replace("\n", "") + "')", null
            )
        }
    }

    protected fun showDialog(title: String) {
        // Button text follows the staff order: after staff 1 offers staff 2, after staff 2 offers
        // staff 0, after staff 0 offers close.
        val button = when (currentStaff) {
            1 -> getString(R.string.staff2)
            2 -> getString(R.string.staff0)
            0 -> getString(R.string.close)
            else -> null
        }
        showDialog(title, button)
    }

    protected fun showDialog(title: String, sureText: String?) {
        try {
            // Practice counts as stopped while the dialog is shown.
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
                // instead of restarting on another staff.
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
            dialogUtils.getView(R.id.btn_close).setOnClickListener {
                dialog.dismiss()
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
