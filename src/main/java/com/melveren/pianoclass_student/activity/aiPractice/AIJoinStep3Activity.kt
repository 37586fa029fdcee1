/*
 * Collects data during AI-room piano practice and reports it in batches. jiucuocallback turns each
 * evaluation result into a FaultContentBean, and saveError groups the current bar's faults into an
 * AiStep1ItemList whenever the bar changes or practice stops. uploadlianxidata merges several
 * optional parts into one insertElectronicReported request and clears each buffer it sends:
 * practice duration, tool usage, grouped faults, unfamiliar ranges and the evaluation score.
 * Snowflake ids fetched by requestId and stored in OnSuccess link these parts through
 * electronicNumId. A one-second timer uploads every 60 ticks, while Estop and tool events trigger
 * a final upload one second later.
 */
package com.melveren.pianoclass_student.activity.aiPractice

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.example.commonlib.JCTYPE_LOST
import com.example.commonlib.JCTYPE_RIGHT
import com.example.commonlib.JCTYPE_WRONG
import com.example.commonlib.utils.CommonUtil
import com.example.commonlib.utils.PracticeUtil
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.activity.aiPractice.event.AiRoomEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.AiRoomEventType
import com.melveren.pianoclass_student.activity.aiPractice.event.AiRoomMsgTip
import com.melveren.pianoclass_student.activity.aiPractice.helper.AiRoomTipHelper
import com.melveren.pianoclass_student.activity.practice.SVGPracticePianoStep3Activity
import com.melveren.pianoclass_student.execute
import com.melveren.pianoclass_student.utils.CountDownTimer

import dramebex.AreaInfo
import dramebex.EResult

import java.util.ArrayList
import java.util.HashMap

import okhttp3.HttpUrl

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray

import retrofit2.Callback

import ysgq.yuehyf.com.communication.aibean.AiStep1ItemList
import ysgq.yuehyf.com.communication.aibean.FaultContentBean
import ysgq.yuehyf.com.communication.aibean.ToolUploadItemBean
import ysgq.yuehyf.com.communication.bean.AIAfterPianoTaskDetail
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.bean.GsonStringsBean
import ysgq.yuehyf.com.communication.bean.GsonUpdateTaskEntry
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

/**
 * Description : aiJoinRoom房间里
 */
open class AIJoinStep3Activity : SVGPracticePianoStep3Activity() {
    /**
     * Seconds counted by the upload timer; reset to 0 after each unfinished upload.
     */
    private var sumTime = 0
    /**
     * Value of sumTime at the last finished upload, so the next upload reports only the time after
     * it. Example: a finished upload at 40 stores 40, and the timer upload at 60 reports 60 - 40 =
     * 20.
     */
    private var whenfinishedTime: Int = 0
    var uploadTimer: CountDownTimer? = null
    override var mStatisticsPageStr: String = "练琴房"
    override var enableStatistic: Boolean = true
    /**
     * Sent as electronicNumId to link the duration, fault, unfamiliar and evaluation parts;
     * emptied after an evaluation is reported.
     */
    private var uploadId: String = ""
    /**
     * First id of a two-id response, sent as moduleNumId.
     */
    var uploadModleUserId: String = ""
    /**
     * Bar index of the latest evaluation result; a change in the bar flushes the previous bar's
     * faults.
     */
    var currentXiaojie = 1
    var lastXiaojie = 1
    /**
     * Grouped fault lists built by saveError, waiting for the next upload.
     */
    val aiStep1ItemLists: MutableList<AiStep1ItemList> = ArrayList()
    private val toolUploadItemBeans: MutableList<ToolUploadItemBean> = ArrayList()
    /**
     * Faults of the current bar that saveError has not grouped yet.
     */
    private var faultContentBeans: MutableList<FaultContentBean> = ArrayList()
    /**
     * Copied into faultNum by saveError, which then sets it back to 0.
     */
    var errorTimes = 0
    /**
     * Set once faults have been uploaded under uploadId; requestId(1) asks for a new id only after
     * that.
     */
    var hasusedId = false
    /**
     * JSON array of unfamiliar beat ranges waiting for upload; set to null once sent.
     */
    var unpreficientinfo: JSONArray? = null
    /**
     * Beat positions seen since the last fault upload; faultContentMap counts how many callbacks
     * started at each one.
     */
    private val relbeats: MutableList<Int> = ArrayList()
    private var faultContentMap: HashMap<Int, Int> = HashMap()

    /**
     * A single-id request is skipped while the current uploadId has not been used for faults yet.
     * The start of the screen asks for two ids, the module id and the upload id. Both results
     * arrive in OnSuccess.
     */
    fun requestId(count: Int) {
        if (count == 1 && !hasusedId) {
            return
        }
        val params: MutableMap<String, Any?> = HashMap()
        params["number"] = count
        val call = RetrofitUtils.getInstance().getSnowflakeIdsByNumber(
            RetrofitUtils.getJsonRequestBody(params)
        )
        call.enqueue(mcallpolicy.getCallbackInstance(this) as Callback<GsonStringsBean>)
    }

    /**
     * A task update with a valid number refreshes the local task and stops here. Any other task
     * update falls through to super. A snowflake response of size 2 fills both ids. A response of
     * size 1 replaces only uploadId and clears hasusedId.
     */
    override fun OnSuccess(url: HttpUrl, data: Any) {
        if (data is GsonUpdateTaskEntry && !isFinishing) {
            if (data.resultData != null && data.resultData.isValidNum) {
                //刷新任务
                updatetaskrst(data)
                if (data.resultData.isAccomplishAlone) {
                    taskFinishedTip()
                }
                return
            }
        }
        if (data is GsonStringsBean) {
            if (data.resultData.size == 2) {
                uploadModleUserId = data.resultData[0]
                uploadId = data.resultData[1]
            } else if (data.resultData.size == 1) {
                uploadId = data.resultData[0]
                hasusedId = false
            }
        } else {
            super.OnSuccess(url, data)
        }
    }

    override fun initData() {
        super.initData()
        if (cepingtasklist != null) {
            //设置任务进度的抖动
            rotationX = ObjectAnimator.ofFloat(
                findViewById<View>(R.id.anim_taskimg),
                "rotation",
                0f, -120f
            )
            rotationX.repeatMode = ValueAnimator.REVERSE
            rotationX.duration = 600
            rotationX.repeatCount = 3000
        }
        //创建任务的进来，有3个卡，但是默认设置的是右手
        if (!TextUtils.isEmpty(intent.getStringExtra("definitionId")) && (cepingtasklist?.size
                ?: 0) > 0
        ) {
            // A task opened from a definition with a non-empty task list starts on staff 1.
            currentStaff = 1
            setDefaultTaskHand()
        }
        //请求雪花id
        requestId(2)
        /*-----------------判断儿童考试-------------*/
        courseId = AIJoinActivity.mCourseId
        // Child-class mode needs a course id and all three extras set to 7, 7 and 2; if an extra
        // is missing, its default of 1 fails the test.
        if (!TextUtils.isEmpty(courseId)
            && intent.getIntExtra("teachingType", 1) == 7
            && intent.getIntExtra("courseType", 1) == 7
            && intent.getIntExtra("classPlatform", 1) == 2
        ) {
            isChildClass = true
            val top = findViewById<ViewGroup>(R.id.canhidetitle)
            if (top != null) AiRoomTipHelper(3, this).toolClickAnalysis(top)
        }
        //定时器,批量上传
        uploadTimer = object : CountDownTimer(24 * 60 * 60 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                sumTime++
                if (sumTime != 0 && sumTime % 60 == 0) {
                    uploadlianxidata(false, false)
                }
            }
            override fun onFinish() {}
        }.start()
    }

    override fun jiucuocallback(data: Array<EResult>) {
        super.jiucuocallback(data)
        if (data.isNotEmpty()) {
            // The bar is taken from the first result only: startTime / 30 gives the beat count,
            // which is mapped to a bar index.
            val yueJuLeft = PracticeUtil.getMusicScoreBeatCount(data[0].startTime / 30)
            val xiaojieIndex = PracticeUtil.getXiaojieIndex(yueJuLeft)
            currentXiaojie = xiaojieIndex
            if (lastXiaojie != xiaojieIndex) {
                // saveError runs before this batch is added, so the group it flushes holds only
                // the previous bar's faults.
                lastXiaojie = xiaojieIndex
                saveError(false)
            }
            //记录小节的错误频率
            if (!relbeats.contains(yueJuLeft)) {
                relbeats.add(yueJuLeft)
                faultContentMap[yueJuLeft] = 1
            } else {
                faultContentMap[yueJuLeft] = (faultContentMap[yueJuLeft] ?: 0) + 1
            }
            for (eResult in data) {
                val faultContentBean = FaultContentBean()
                // LOST gives type 3 and hand 0, and WRONG gives type 1 and hand 1. RIGHT with a
                // nonzero jcjzType gives type 2, with status 2 for jcjzType 1 and status 1
                // otherwise. RIGHT with jcjzType 0 gives type 4 and status 0. Any other jcType
                // keeps the bean defaults.
                when (eResult.jcType) {
                    JCTYPE_LOST -> {
                        faultContentBean.wrongHand = 0
                        faultContentBean.type = 3
                    }
                    JCTYPE_WRONG -> {
                        faultContentBean.wrongHand = 1
                        faultContentBean.type = 1
                    }
                    JCTYPE_RIGHT ->
                        if (eResult?.jcjzType != 0) {
                            faultContentBean.wrongHand = 0
                            faultContentBean.type = 2
                            faultContentBean.status = if (eResult.jcjzType == 1) 2 else 1
                        } else {
                            faultContentBean.wrongHand = 0
                            faultContentBean.type = 4
                            faultContentBean.status = 0
                        }
                    else -> {}
                }
                faultContentBean.phrase = currentXiaojie
                faultContentBean.staff = eResult.staff
                faultContentBean.makeIndexKey = eResult.key
                faultContentBean.mapIndex =
                    PracticeUtil.getMusicScoreBeatCount(eResult.startTime / 30) * 30
                // The end adds the result's length in whole 30-tick steps. Example: startTime 95
                // and endTime 160 give (160/30 - 95/30) * 30 = (5 - 3) * 30 = 60.
                faultContentBean.mapIndexEnd =
                    faultContentBean.mapIndex + ((eResult.endTime / 30 - eResult.startTime / 30) * 30)
                faultContentBean.voice = eResult.voice
                faultContentBean.tailType = eResult.tailType
                faultContentBean.pageNumber = eResult.currentPage
                faultContentBean.frequency = faultContentMap[yueJuLeft] ?: 1
                faultContentBeans.add(faultContentBean)
            }
        }
    }

    override fun achievementcallback(fenshu: IntArray) {
        super.achievementcallback(fenshu)
        // In child-class mode, a score below 50 posts a warning tip over EventBus.
        if (isChildClass && score < 50) {
            EventBus.getDefault().post(AiRoomMsgTip.newInstance(AiRoomMsgTip.WARNING, AiRoomMsgTip.SCENES_AI_EVALUATION))//弹窗
        }
    }

    override fun Estop() {
        super.Estop()
        if (!needuploadmidifirst) {
            // Unless MIDI must be uploaded first, the pending faults are flushed and a finished
            // upload is sent one second later on the current thread's looper.
            Handler().postDelayed({
                saveError(true)
                uploadlianxidata(true, false)
            }, 1000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (uploadTimer != null) {
            // Cancelling the timer stops the periodic uploads after the screen is gone.
            uploadTimer!!.cancel()
            uploadTimer = null
        }
    }

    //切换左右手或者三个模式
    override fun setHand(playBean: MusicMp3ListBean?) {
        super.setHand(playBean)
        // Switching hand or mode discards faults that were not uploaded. It then asks for one new
        // id if the old one has been used.
        faultContentBeans.clear()
        aiStep1ItemLists.clear()
        requestId(1)
    }

    fun updatetaskrst(data: GsonUpdateTaskEntry) {
        // A task with the returned hand must exist in cepingtasklist; only the first match is
        // updated.
        var task: List<AIAfterPianoTaskDetail>? = cepingtasklist!!.filter {
            it.hand == data.resultData!!.hand
        }
        task!![0].accomplishNumber = data.resultData!!.accomplishNumber
        task!![0].isAccomplishAlone = if (data.resultData!!.isAccomplishAlone) 1 else 0
        switchHandTaskupdate(data.resultData!!.hand)
    }

    //组合体要上传的上报工具使用的数据
    override fun toolsUsenotFull(tooltype: Int, duration: Int, isFull: Boolean) {
        if (tooltype == -1) {
            // Type -1 flushes the faults and sends a finished upload at once, with no delay.
            saveError(true)
            uploadlianxidata(true, false)
        } else {
            // A tool item is recorded only for a nonzero type and duration. isComplete is 2 when
            // full and 5 otherwise. Types 5 and 6 also carry the midi tick range. A duration above
            // 600 is capped at 600.
            if (tooltype != 0 && duration != 0) {
                val toolUploadItemBean = ToolUploadItemBean()
                toolUploadItemBean.duration = duration
                toolUploadItemBean.hand = PracticeUtil.staff2hand(currentStaff)
                toolUploadItemBean.isComplete = if (isFull) 2 else 5
                toolUploadItemBean.playAmount = 1
                toolUploadItemBean.toolType = tooltype
                toolUploadItemBean.id = sucaiId
                if (tooltype == 5 || tooltype == 6) {
                    toolUploadItemBean.phraseNum = midistarttick
                    toolUploadItemBean.endNum = midiendtick
                }
                if (duration > 10 * 60) {
                    toolUploadItemBean.duration = 10 * 60
                }
                toolUploadItemBeans.add(toolUploadItemBean)
            }
            // An incomplete tool use with pending faults schedules the same delayed flush and
            // upload as Estop.
            if (!isFull && faultContentBeans.size > 0 && !needuploadmidifirst) {
                Handler().postDelayed({
                    saveError(true)
                    uploadlianxidata(true, false)
                }, 1000)
            }
            // Cleared so the next tool item does not reuse this material id.
            sucaiId = ""
        }
    }

    /**
     * Adds each part only when it has data and sends the request only if at least one part was
     * added. When isFirst is true, the duration is forced to 0, so the duration part is left out.
     */
    fun uploadlianxidata(isFinished: Boolean, isFirst: Boolean) {
        val params: MutableMap<String, Any?> = HashMap()
        params["aiType"] = com.example.commonlib.aiType
        var isFromTask = false
        val aitaskCourseId = intent.getStringExtra("aitaskCourseId")
        if (!TextUtils.isEmpty(aitaskCourseId)) isFromTask =
            true
        // The course id comes from courseId when it is set, otherwise from aitaskCourseId. A
        // task-only upload sends the fixed strings "1", "1" and "2". Otherwise the intent ints are
        // sent, with defaults 7, 7 and 2.
        if (!TextUtils.isEmpty(courseId) || isFromTask) {
            params["courseId"] =
                if (!TextUtils.isEmpty(courseId)) courseId else if (isFromTask) aitaskCourseId else ""
            params["teachingType"] =
                if (isFromTask && TextUtils.isEmpty(courseId)) "1" else intent.getIntExtra("teachingType",7)
            params["courseType"] =
                if (isFromTask && TextUtils.isEmpty(courseId)) "1" else intent.getIntExtra("courseType",7)
            params["classPlatform"] =
                if (isFromTask && TextUtils.isEmpty(courseId)) "2" else intent.getIntExtra("classPlatform",2)
        }
        params["type"] = 3
        params["isElectronic"] = 1
        params["musicId"] = musicId
        params["musiclibraryId"] = musiclibraryId
        params["systemType"] = 2
        params["userType"] = if (!CommonUtil.isTeacher()) 1 else 2
        params["userId"] = GlobalUtils.uid

        //---------------------------------电钢琴里面的信息
        var isNeedSubmit: Boolean = false
        if (hasmidi || hastools) {
            isNeedSubmit = true
            val electronic: MutableMap<String, Any?> = HashMap()
            var time: Int
            if (isFirst) {
                time = 0
            } else {
                time =
                    if (whenfinishedTime > 0) (sumTime - whenfinishedTime.also { whenfinishedTime = 0 })
                    else sumTime
            }
            // The duration part is sent only when MIDI or tools were used and the period is longer
            // than 0 seconds.
            if (time > 0) {
                electronic["practiceDuration"] = time
                electronic["hand"] = PracticeUtil.staff2hand(currentStaff)
                electronic["isComplete"] = if (isFinished) 1 else 0
                electronic["isEffectiveDuration"] = if (hasmidi) 1 else 0
                electronic["isAccompany"] = if (hastools) 1 else 0
                electronic["electronicNumId"] = uploadId
                electronic["moduleNumId"] = uploadModleUserId
                params["electronicNumDTO"] = RetrofitUtils.getJson(electronic)
            }
            hasmidi = false
            // hastools stays set while accompaniment is on, so the next period still counts as
            // accompanied.
            if (!isAccompany) hastools = false
        }
        // A finished upload keeps counting and marks the point reached. An unfinished upload
        // restarts both counters from 0.
        if (isFinished) whenfinishedTime = sumTime
        else sumTime = 0.also { whenfinishedTime = 0 }
        //--工具使用
        if (toolUploadItemBeans.size > 0) {
            isNeedSubmit = true
            val toolItem: MutableMap<String, Any?> = HashMap()
            val list: MutableList<HashMap<String, Any?>> = ArrayList()
            for (bean in toolUploadItemBeans) {
                val itemData = HashMap<String, Any?>()
                itemData["hand"] = bean.hand
                itemData["toolType"] = bean.toolType
                itemData["duration"] = bean.duration
                itemData["isComplete"] = bean.isComplete
                itemData["playAmount"] = bean.playAmount
                itemData["startNum"] = bean.phraseNum
                itemData["endNum"] = bean.endNum
                itemData["musicFileId"] = bean.id
                list.add(itemData)
            }
            toolUploadItemBeans.clear()
            toolItem["toolItemList"] = RetrofitUtils.getJsonArray(list)
            toolItem["taskPianoId"] = ""
            params["insertMusicElectronicToolDTO"] = RetrofitUtils.getJson(toolItem)
        }
        //小节错误频率上报信息
        if (aiStep1ItemLists.size > 0) {
            isNeedSubmit = true
            val itemData: MutableMap<String, Any?> = HashMap()
            val list: MutableList<HashMap<String, Any?>> = ArrayList()
            for (bean in aiStep1ItemLists) {
                val map = HashMap<String, Any?>()
                map["hand"] = bean.hand
                map["faultDetailDTOs"] = bean.faultDetailDTOs
                map["section"] = bean.section
                map["phraseNum"] = bean.phraseNum
                map["faultNum"] = bean.faultNum
                list.add(map)
            }
            aiStep1ItemLists.clear()
            // Clearing the beat record restarts the frequency counts for the next batch. hasusedId
            // then allows the next hand switch to fetch a fresh id.
            relbeats.clear() //清除所有小节标示，重新记录
            faultContentMap.clear()
            itemData["faultItemList"] = RetrofitUtils.getJsonArray(list)
            itemData["electronicNumId"] = uploadId
            hasusedId = true
            params["insertElectronicFaultDTO"] = RetrofitUtils.getJson(itemData)
        }
        //不熟悉小节的信息
        if (unpreficientinfo != null) {
            val itemData: MutableMap<String, Any?> = HashMap()
            itemData["unfamiliars"] = unpreficientinfo
            itemData["hand"] = PracticeUtil.staff2hand(currentStaff)
            itemData["electronicNumId"] = uploadId
            params["insertUserUnfamiliarDTO"] = RetrofitUtils.getJson(itemData)
            unpreficientinfo = null
            isNeedSubmit = true
        }
        //随机评测上报
        if (!TextUtils.isEmpty(uploadId) && score > 0) {
            val electronic: MutableMap<String, Any?> = HashMap()
            electronic["electronicNumId"] = uploadId
            electronic["midiPath"] = midiPath ?: ""
            electronic["score"] = score
            electronic["isAccompany"] = if (isBanzouSelected) 1 else 0
            if (isBanzouSelected)
                electronic["hand"] = PracticeUtil.staff2hand(lastStaff)
            else
                electronic["hand"] = PracticeUtil.staff2hand(currentStaff)
            electronic["rhythmScore"] = if (fenshu3 > 100) 100 else fenshu3
            electronic["fluencyScore"] = if (fenshu4 > 100) 100 else fenshu4
            electronic["intonationScore"] = if (fenshu0 > 100) 100 else fenshu0
            electronic["integrityScore"] = if (fenshu1 > 100) 100 else fenshu1
            electronic["speedScore"] = if (fenshu2 > 100) 100 else fenshu2
            electronic["practiceDuration"] = time
            electronic["practiceNum"] = 1
            electronic["speed"] = if (changeSudu == -1) suducode else changeSudu
            electronic["isComplete"] = isEnd
            params["insertElectronicEvaluationDTO"] = RetrofitUtils.getJson(electronic)
            uploadId = "" //上传了这次练习随机分析的数据，在下次练习之前就不能在用吗
            isNeedSubmit = true
        }
        if (isNeedSubmit) {
            val call = RetrofitUtils.getInstance().insertElectronicReported(
                RetrofitUtils.getJsonRequestBody(params)
            )
            call.enqueue(mcallpolicy.getCallbackInstance(this) as Callback<GsonSimpleBean>)
        }
    }

    override fun updataTaskLists(isFinished: Boolean) {
        //刷新任务列表
        if (TextUtils.isEmpty(intent.getStringExtra("definitionId")) || TextUtils.isEmpty(
                intent.getStringExtra("aitaskCourseId")
            )
        ) return
        val params: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        params.put("courseId", intent.getStringExtra("aitaskCourseId"))
        params.put("modelType", 3)
        params.put("taskType", 3)
        params.put("musicId", musicId)
        val hand = PracticeUtil.staff2handforTask(currentStaff)
        params.put("hand", hand)
        params.put("isComplete", 1)
        params.put(
            "isOpenAssistAccompany",
            if (!binding.tvBanzou.isChecked) 0 else if (lastStaff == 0) 2 else 1
        )
        var exerciseSpeed: Int? = null
        // While playing, the speed comes from the task that matches the hand, or null if there is
        // none. Otherwise speedForTaskUpload is used.
        if (isPlaying ) {
            if (cepingtasklist != null) {
                val task = cepingtasklist?.filter {
                    it.hand == hand
                }?.firstOrNull()
                exerciseSpeed = task?.exerciseSpeed
            }
        } else {
            exerciseSpeed = speedForTaskUpload
        }
        params.put("exerciseSpeed", exerciseSpeed)
        params.put("score", score)
        params["taskPianoDefinitionId"] = intent.getStringExtra("definitionId")
        val call = RetrofitUtils.getInstance().updateAIPianoTaskAccomplish(
            RetrofitUtils.getJsonRequestBody(
            params
        ))
        // The response returns to OnSuccess as a GsonUpdateTaskEntry.
        call.enqueue(mcallpolicy.getCallbackInstance(this) as Callback<GsonUpdateTaskEntry>)
    }

    private fun saveError(isLast: Boolean) {
        // Does nothing when no faults are pending, so repeated calls add no empty groups.
        if (faultContentBeans!!.size == 0) return
        //获取大节
        val itemList = AiStep1ItemList()
        itemList.hand = PracticeUtil.staff2hand(currentStaff)
        itemList.section = faultContentBeans!![0].phrase
        // One-based start index of the phrase that holds the first fault's beat.
        itemList.phraseNum =
            PracticeUtil.getYueJuStartIndex(faultContentBeans!![0].mapIndex / 30) + 1
        itemList.faultNum = errorTimes
        val list = ArrayList<HashMap<String, Any?>>()
        for (faultContent in faultContentBeans) {
            val bean = HashMap<String, Any?>()
            bean["voice"] = faultContent.voice
            bean["mapIndex"] = faultContent.mapIndex
            bean["mapIndexEnd"] = faultContent.mapIndexEnd
            bean["phrase"] = faultContent.phrase
            bean["wrongHand"] = faultContent.wrongHand
            bean["makeIndexKey"] = faultContent.makeIndexKey
            bean["staff"] = faultContent.staff
            bean["type"] = faultContent.type
            bean["status"] = faultContent.status
            bean["pageNumber"] = faultContent.pageNumber
            // A tailType above 3 is sent as 0.
            bean["tailType"] = if (faultContent.tailType > 3) 0 else faultContent.tailType
             bean["frequency"] = faultContent.frequency
            list.add(bean)
        }
        itemList.faultDetailDTOs = RetrofitUtils.getJsonArray(list)
        // The pending faults are cleared only after being copied into the group, so each fault is
        // grouped once.
        faultContentBeans!!.clear()
        aiStep1ItemLists!!.add(itemList)
        errorTimes = 0
    }

    override fun unpreficientscopescallback(scopes: Array<AreaInfo>, size: Int) {
        super.unpreficientscopescallback(scopes, size)
        val list = ArrayList<HashMap<String, Any?>>()
        // scopes holds pairs: index 2i is the start and 2i + 1 the end, and size counts pairs.
        // Example: size 2 reads scopes 0 to 3.
        if (size > 0) {
            var i = 0
            while (true) {
                val item = HashMap<String, Any?>()
                item["startBeatTime"] = PracticeUtil.getMusicScoreBeatCount(scopes[2 * i].beatcount) * 30
                item["startStaff"] = scopes[2 * i].staff
                item["endBeatTime"] = PracticeUtil.getMusicScoreBeatCount(scopes[2 * i + 1].beatcount) * 30
                item["endStaff"] = scopes[2 * i + 1].staff
                list.add(item)
                i++
                if (i >= size) break
            }
        }
        // An empty result keeps any info that is still pending instead of overwriting it.
        if (size > 0) {
            unpreficientinfo = RetrofitUtils.getJsonArray(list)
        }
    }

    override fun autoRewardStar() {
        // Only in child-class mode: on success it posts the reward event and a tip showing the
        // score. Failures are ignored.
        if (isChildClass) {
            val gsonSimpleBeanObservable = RetrofitUtils.getInstance().insertCourseRewardByClass(
                AIJoinActivity.mCourseId,
                GlobalUtils.uid,
                musicId,
                3
            )
            gsonSimpleBeanObservable.execute({ bean: GsonSimpleBean? ->
                EventBus.getDefault().post(AiRoomEvent(AiRoomEventType.AUTO_REWARD))//更新课堂进度
                EventBus.getDefault()
                    .post(AiRoomMsgTip.newInstance(AiRoomMsgTip.AI_AUTO_REWARD, AiRoomMsgTip.SCENES_AI_EVALUATION, score.toString()))//弹窗
            }, { _: String, _: Throwable -> })
        }
    }

    companion object {
        /**
         * Landscape subclass that adds nothing to AIJoinStep3Activity's behavior.
         */
        open class AIJoinStep3ActivityLAND : AIJoinStep3Activity()
    }
}
