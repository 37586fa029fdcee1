/*
 * Extends the step-1 SVG piano practice screen to collect per-note errors, tool usage and practice
 * time, and to upload them as one electronic practice report. Decomposition-exercise callbacks
 * build FaultContentBean entries keyed by note timing, staff, voice and key. When the xiaojie
 * index changes, on stop, or on a partial tool use, saveError folds the pending entries into one
 * AiStep1ItemList and clears the per-xiaojie state. uploadlianxidata drains those groups and the
 * tool items into one request, tagged with the snowflake id fetched in initData. It runs from a
 * one-second countdown timer and again in onStop; when launched for a class, the screen also posts
 * EventBus messages and requests rewards.
 */
package com.melveren.pianoclass_student.activity.aiPractice

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import com.example.commonlib.aiType
import com.example.commonlib.utils.CommonUtil
import com.example.commonlib.utils.PracticeUtil
import com.lzf.easyfloat.EasyFloat
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.execute
import com.melveren.pianoclass_student.activity.aiPractice.event.AiRoomEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.AiRoomEventType
import com.melveren.pianoclass_student.activity.aiPractice.event.AiRoomMsgTip
import com.melveren.pianoclass_student.activity.aiPractice.event.MidDisconnectEvent
import com.melveren.pianoclass_student.activity.aiPractice.helper.AiRoomTipHelper
import com.melveren.pianoclass_student.activity.aiPractice.helper.GuideEvent
import com.melveren.pianoclass_student.activity.practice.SVGPracticePianoStep1Activity
import com.melveren.pianoclass_student.utils.CountDownTimer
import dramebex.EResult
import java.util.Timer
import okhttp3.HttpUrl
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import ysgq.yuehyf.com.communication.aibean.AiStep1ItemList
import ysgq.yuehyf.com.communication.aibean.FaultContentBean
import ysgq.yuehyf.com.communication.aibean.ToolUploadItemBean
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.bean.GsonStringsBean
import ysgq.yuehyf.com.communication.bean.GsonUpdateTaskEntry
import ysgq.yuehyf.com.communication.bean.SingMusicFile
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

/**
 * 电钢琴分解/整体合成
 */
open class AIJoinStep1Activity : SVGPracticePianoStep1Activity() {
    private var isReward:Boolean = false
    private var replayTimesLocalField = 0
    /**
     * Error count for the current xiaojie group, copied to faultNum by saveError and reset there.
     * Each callback that records errors adds 1, or 2 when it counts as a hand error.
     */
    private var errorTimes = 0
    /**
     * Pending fault entries for the current xiaojie group. A repeated note key replaces its older
     * bean, so each key has at most one entry here.
     */
    private var faultContentBeans: MutableList<FaultContentBean?> = ArrayList()
    /**
     * Tool usage queued by toolsUsenotFull and drained by the next uploadlianxidata call.
     */
    private val toolUploadItemBeans: MutableList<ToolUploadItemBean> = ArrayList()
    /**
     * Finished per-xiaojie fault groups appended by saveError and drained by uploadlianxidata.
     */
    private val aiStep1ItemLists: MutableList<AiStep1ItemList> = ArrayList()
    /**
     * Seconds counted by uploadTimer and reported as practice duration. A non-finished upload
     * resets it to 0.
     */
    private var sumTime = 0
    private var uploadTimer: CountDownTimer? = null
    /**
     * Single id from requestId(1), sent as electronicNumId and moduleNumId. It stays null until
     * that response arrives.
     */
    private var uploadModleUserId: String? = null

    override var mStatisticsPageStr: String = "练琴房"
    override var enableStatistic: Boolean = true

    /**
     * Note keys already seen in the current group. saveError clears it, so wrongHand counts
     * restart for each xiaojie.
     */
    val ids: MutableList<String> = ArrayList()
    /**
     * Keys from the most recent callback only; updateerrorInfo marks their beans.
     */
    val lastIds: MutableList<String> = ArrayList()

    private var lastStartTime = 0
    private var lastMidiKey = 0
    /**
     * firstxiaojie is set only by startAtYueju(-1). lastXiaojie is the baseline that callbacks and
     * playRight compare against to detect a change.
     */
    private var firstxiaojie = 0
    private var lastXiaojie = 0
    private var replayTimes = 0
    private var timer2: Timer? = null
    /**
     * sumTime at the last finished upload; the next upload reports only the time after this mark.
     */
    private var whenfinishedTime = 0
    private var currentXiaojie = 1
    /**
     * Stays true unless initData detects a class launch; the guide, reward and bubble paths run
     * only when it is false.
     */
    private var notclass = true

    private var wrongHandTimes = 1
    /**
     * Per-key occurrence count, plus the latest bean for each key so that a repeat can remove the
     * older bean from faultContentBeans.
     */
    private var faultContentMap = HashMap<String, Int?>()
    private var faultContentMaps = HashMap<String, FaultContentBean?>()

    companion object {
        private const val INTERVALS: Long = 10000

        // Its onCreate delegates to the weave proxy, which calls onCreateOriginal and so runs the
        // normal onCreate chain. The lint suppression covers the missing direct super call.
        open class AIJoinStep1ActivityLAND : AIJoinStep1Activity() {
            fun onCreateOriginal(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
            }

            @SuppressLint("MissingSuperCall")
            override fun onCreate(savedInstanceState: Bundle?) {
                AIJoinStep1ActivityLAND_boostWeave.MethodProxy_onCreate2(this, savedInstanceState)
            }
        }
    }

    /**
     * The rotation animator is built before super.initData runs. It swings 0 to -120 degrees in
     * 600 ms and reverses up to 3000 times.
     */
    override fun initData() {

        if (jichutasklist != null) {
            rotationX = ObjectAnimator.ofFloat(findViewById(R.id.anim_taskimg), "rotation", 0f, -120f)
            rotationX.repeatMode = ObjectAnimator.REVERSE
            rotationX.duration = 600
            rotationX.repeatCount = 3000
        }

        super.initData()
        courseId = AIJoinActivity.mCourseId
        // Class launch requires a non-empty course id plus teachingType 7, courseType 7 and
        // classPlatform 2. The extras default to 1, so a missing extra never matches.
        if (!TextUtils.isEmpty(courseId) && intent.getIntExtra("teachingType", 1) == 7 && intent.getIntExtra("courseType", 1) == 7 &&
                intent.getIntExtra("classPlatform", 1) == 2){
            notclass = false
            val rl_toolbar = findViewById<ViewGroup>(R.id.rl_toolbar)
            if (rl_toolbar != null) {
                val aiRoomTipHelper = AiRoomTipHelper(1, this)
                aiRoomTipHelper.toolClickAnalysis(rl_toolbar)
            }
        }

        sumTime = 0
        requestId(1)
        // The timer lasts 86400000 ms with 1000 ms ticks, so at most 86400 ticks. An upload fires
        // when sumTime reaches 60, and that non-finished upload resets sumTime to 0. The next one
        // therefore fires about 60 ticks later.
        uploadTimer = object : CountDownTimer(86400000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                sumTime++
                if (sumTime != 0 && sumTime % 60 == 0) {
                    uploadlianxidata(false, false)
                }
            }

            override fun onFinish() {}
        }.start()

    }

    /**
     * Requests count snowflake ids. The reply comes back through OnSuccess as a GsonStringsBean.
     */
    fun requestId(count: Int) {
        val map = HashMap<String?, Any?>()
        map["number"] = count
        val getSnowflakeIds: Call<GsonStringsBean?> = RetrofitUtils.getInstance().getSnowflakeIdsByNumber(RetrofitUtils.getJsonRequestBody(map))
        getSnowflakeIds.enqueue(mcallpolicy.getCallbackInstance(this) as Callback<GsonStringsBean?>)
    }

    /**
     * A GsonUpdateTaskEntry with a valid number updates the task list and returns. A one-element
     * GsonStringsBean supplies the upload id. Everything else, including an invalid task entry,
     * goes to super.
     */
    override fun OnSuccess(url: HttpUrl, t: Any) {
        if (t is GsonUpdateTaskEntry && !isFinishing) {
            if (t.resultData != null && t.resultData.isValidNum) {
                updatetaskrst(t)
                if (t.resultData.isAccomplishAlone) {
                    taskFinishedTip()
                }
                return
            }
        }
        if (t is GsonStringsBean) {
            if (t.resultData.size == 1) {
                uploadModleUserId = t.resultData[0]
            }
        } else {
            super.OnSuccess(url, t)
        }
    }

    /**
     * Expects jichutasklist to be non-null and to contain a task for the returned hand, otherwise
     * the lookup throws. Only the first matching task is updated.
     */
    fun updatetaskrst(data: GsonUpdateTaskEntry) {
        val taskDetail = jichutasklist!!.filter { it.hand == data.resultData.hand }[0]
        taskDetail.accomplishNumber = data.resultData.accomplishNumber
        taskDetail.isAccomplishAlone = if (data.resultData.isAccomplishAlone) 1 else 0
        val accomplishNumber = taskDetail.accomplishNumber ?: 0
        val exerciseNumber = taskDetail.exerciseNumber ?: 0
        switchHandTaskupdate(data.resultData.hand)
    }

    override fun initSing(singMusicBean: SingMusicFile) {
        // In class mode, dismisses the guide bubble and announces the sheet music (an empty name
        // if the extra is absent) before super loads it.
        if (!notclass) {
            EasyFloat.dismiss("guideBubbleView", true)
            EventBus.getDefault().post(AiRoomMsgTip.newInstance(AiRoomMsgTip.PRACTICE_PIANO_ACTION, AiRoomMsgTip.SCENES_SING_SHEET_MUSIC, intent?.getStringExtra("musicName") ?: ""))
        }
        super.initSing(singMusicBean)
    }

    override fun listenPiano() {
        super.listenPiano()
        if (isListening) {
            currentXiaojie = PracticeUtil.getXiaojieIndex(staffVoiceRect?.beatCount ?: 0)
            listenPianoTime = System.currentTimeMillis()
        }
    }

    /**
     * lastIds is cleared before the early return, so a correct, lianYin or empty callback leaves
     * updateerrorInfo nothing to mark. nowTicks converts tick / 30 through getMusicScoreBeatCount.
     */
    override fun callbackbyDecompositionExercise1(eResults: Array<EResult>, tick: Int, isRightByVel: Int) {
        super.callbackbyDecompositionExercise1(eResults, tick, isRightByVel)
        lastIds.clear()
        val nowTicks = PracticeUtil.getMusicScoreBeatCount(tick / 30);
        if (isRightByVel == 1 || staffVoiceRect?.lianYin == 1 || eResults.isEmpty()) {
            happenplayerror = false
            return
        }
        val currentBeatCount = nowTicks
        val xiaojieIndex = PracticeUtil.getXiaojieIndex(currentBeatCount)
        currentXiaojie = xiaojieIndex
        // A new xiaojie flushes the previous group before this callback's errors are added.
        if (lastXiaojie != xiaojieIndex) {
            //小节发生了改变，需要保存当前小节的错误
            lastXiaojie = xiaojieIndex
            saveError()
            switchyuejuorxiaojie()
        }
        // Any result count other than 1 is a hand error, except that exactly two count only when
        // their staffs differ. Staffs 1 and 2 add 2 to errorTimes, two results on the same staff
        // add 1, and three results add 2.
        var handerror = eResults.size != 1
        if (eResults.size == 2) {
            handerror = eResults[0].staff != eResults[1].staff
        }
        for (eResult in eResults) {
            // Results with jcType 2 are not recorded as faults.
            if (eResult.jcType == 2) {
                continue
            }
            val faultContentBean = FaultContentBean()
            // Only startTime and staff are separated, by an underscore. startTime 120, staff 1,
            // endTime 240, voice 1 and key 60 give "120_1240160".
            val key = "${eResult.startTime}_${eResult.staff}${eResult.endTime}${eResult.voice}${eResult.key}"
            lastIds.add(key)
            // First sighting starts the count at 1. A repeat increments it and removes the older
            // bean, so a key hit three times leaves one bean with wrongHand 3.
            if (!ids.contains(key)) {
                ids.add(key)
                faultContentMap.put(key, 1)
                wrongHandTimes = 1
            } else {
                faultContentMap[key] = faultContentMap[key]?.plus(1)
                wrongHandTimes = faultContentMap[key] ?: 1
                faultContentBeans?.remove(faultContentMaps[key])
            }
            faultContentBean.wrongHand = wrongHandTimes
            faultContentBean.phrase = currentXiaojie
            faultContentBean.staff = eResult.staff
            faultContentBean.makeIndexKey = eResult.key
            // Both ends use 30-tick units. startTime 95 and endTime 190 give a length of 190/30 -
            // 95/30 = 6 - 3 = 3 units, so mapIndexEnd = mapIndex + 90.
            faultContentBean.mapIndex =
                PracticeUtil.getMusicScoreBeatCount(eResult.startTime / 30) * 30
            faultContentBean.mapIndexEnd =
                faultContentBean.mapIndex + (eResult.endTime / 30 - eResult.startTime / 30) * 30
            faultContentBean.voice = eResult.voice
            faultContentBean.type = 1
            faultContentBean.tailType =
                if (eResult.tailType <= 3 && eResult.tailType >= 0) eResult.tailType else 0
            faultContentBean.pageNumber = eResult.currentPage
            faultContentBean.frequency = 1
            // Reflects happenplayerror at the time of the error; updateerrorInfo may later raise
            // it to 2.
            faultContentBean.hastools = if (happenplayerror) 1 else 0
            faultContentBeans.add(faultContentBean)
            faultContentMaps.put(key, faultContentBean)

            lastMidiKey = eResult.key
            lastStartTime = eResult.startTime
        }
        if (handerror) {
            errorTimes++
        }
        errorTimes++
    }

    /**
     * Does nothing when no faults are pending. Otherwise it snapshots them as JSON into a new
     * group whose section and phraseNum come from the first bean, then clears all per-group state.
     * The group is only uploaded by a later uploadlianxidata call.
     */
    private fun saveError() {
        if (faultContentBeans!!.isEmpty()) {
            return
        }
        val aiStep1ItemList = AiStep1ItemList()
        aiStep1ItemList.hand = PracticeUtil.staff2hand(currentStaff)
        aiStep1ItemList.faultNum = errorTimes
        val itemlists: MutableList<HashMap<String, Any?>> = ArrayList<HashMap<String, Any?>>()
        for (i in faultContentBeans!!.indices) {
            val faultContentBean = faultContentBeans!![i]
            val faultItem = HashMap<String, Any?>()
            faultItem["voice"] = faultContentBean!!.voice
            faultItem["mapIndex"] = faultContentBean.mapIndex
            faultItem["mapIndexEnd"] = faultContentBean.mapIndexEnd
            faultItem["phrase"] = faultContentBean.phrase
            faultItem["wrongHand"] = faultContentBean.wrongHand
            faultItem["makeIndexKey"] = faultContentBean.makeIndexKey
            faultItem["staff"] = faultContentBean.staff
            faultItem["type"] = faultContentBean.type
            faultItem["pageNumber"] = faultContentBean.pageNumber
            faultItem["tailType"] = faultContentBean.tailType
            faultItem["frequency"] = faultContentBean.frequency //同一个音的错误次数
            faultItem["hastools"] = faultContentBean.hastools
            itemlists.add(faultItem)
        }
        aiStep1ItemList.faultDetailDTOs = RetrofitUtils.getJsonArray(itemlists)
        aiStep1ItemList.section = faultContentBeans!![0]!!.phrase
        // mapIndex is in 30-tick units, so it is divided back before the yueju start index is
        // looked up; the index is then made 1-based.
        aiStep1ItemList.phraseNum = PracticeUtil.getYueJuStartIndex(faultContentBeans!![0]!!.mapIndex / 30) + 1
        faultContentBeans!!.clear()
        faultContentMap!!.clear()
        faultContentMaps!!.clear()
        ids.clear()
        aiStep1ItemLists.add(aiStep1ItemList)
        errorTimes = 0
    }

    override fun playError() {
        isReward = false
        replayTimes++
        replayTimesLocalField++
        currentXiaojie = PracticeUtil.getXiaojieIndex(staffVoiceRect?.beatCount ?: 0)
        super.playError()
    }

    override fun playRight() {
        val xiaojieIndex = PracticeUtil.getXiaojieIndex(staffVoiceRect?.beatCount ?: 0)
        currentXiaojie = xiaojieIndex
        // On a xiaojie change, the finished index is appended to the comma list unless either
        // index is 0. For example, lastXiaojie 3 turns "1,2" into "1,2,3".
        if (lastXiaojie != xiaojieIndex) {
            if (lastXiaojie != 0 && xiaojieIndex != 0) {
                if (!TextUtils.isEmpty(xiaojielist)) {
                    xiaojielist += ","
                }
                xiaojielist += lastXiaojie
            }
            //小节发生了改变，需要保存当前小节的错误
            saveError()
            switchyuejuorxiaojie()
            // Uses the value recomputed by switchyuejuorxiaojie, not xiaojieIndex.
            lastXiaojie = currentXiaojie
        }

        super.playRight()
    }

    override fun startAtYueju(yuejuindex: Int, staffindex: Int) {
        super.startAtYueju(yuejuindex, staffindex)

        currentXiaojie = PracticeUtil.getXiaojieIndex(staffVoiceRect?.beatCount ?: 0)
        // Index -1 records the starting xiaojie and makes it the change-detection baseline.
        if (yuejuindex == -1) {
            firstxiaojie = currentXiaojie
            lastXiaojie = firstxiaojie
        }
    }

    override fun switchStaff() {
        switchyuejuorxiaojie()
        super.switchStaff()
    }

    override fun onStop() {
        // Flushes pending faults first so that the upload at the end of this method includes them.
        // The timer is cancelled before that upload so no tick upload runs afterwards.
        saveError()

        EventBus.getDefault().post(MidDisconnectEvent())
        super.onStop()
        if (uploadTimer != null) {
            uploadTimer!!.cancel()
        }
        uploadTimer = null
        uploadlianxidata(false, false)
        updataTaskLists(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (timer2 != null) {
            timer2!!.cancel()
        }
        timer2 = null
    }

    /**
     * 跳转大节或者小节
     */
    fun switchyuejuorxiaojie() {
        // Rebuilds staffVoiceRect from currentIndex and currentStaff, then derives the xiaojie
        // index from its beat count.
        staffVoiceRect = PracticeUtil.getStaffVoiceRect(currentIndex, currentStaff)
        currentXiaojie = PracticeUtil.getXiaojieIndex(staffVoiceRect?.beatCount ?: 0)
    }

    override fun toolsUsenotFull(type: Int, duration: Int, isFull: Boolean) {
        // A zero type or duration records nothing. isComplete is 2 for full use and 5 otherwise.
        if (type != 0 && duration != 0) {
            val toolUploadItemBean = ToolUploadItemBean()
            toolUploadItemBean.duration = duration
            toolUploadItemBean.hand = PracticeUtil.staff2hand(currentStaff)
            toolUploadItemBean.isComplete = if (isFull) 2 else 5
            toolUploadItemBean.playAmount = 1
            toolUploadItemBean.toolType = type
            toolUploadItemBean.id = sucaiId
            when (type) {
                2 -> {
                    toolUploadItemBean.phraseNum = midistarttick
                    toolUploadItemBean.endNum = midiendtick
                }
                4 -> {
                    toolUploadItemBean.phraseNum = 0
                    toolUploadItemBean.endNum = duration
                }
            }
            // The cap is applied after endNum is set: type 4 with duration 900 sends endNum 900
            // but duration 600.
            if (duration > 600) { //超出部分截断
                toolUploadItemBean.duration = 600
            }
            toolUploadItemBeans.add(toolUploadItemBean)
        }
        // A partial tool use with pending faults flushes them and uploads at once.
        if (!isFull && faultContentBeans.size > 0) {
            saveError()
            uploadlianxidata(true, false)
        }

        sucaiId = ""
    }

    /**
     * Sets hastools to 2 on the beans from the latest callback. Keys whose bean was since replaced
     * point at the newer bean.
     */
    override fun updateerrorInfo() {
        for (key in lastIds) {
            val faultContentBean = faultContentMaps[key] ?: continue
            faultContentBean?.hastools = 2
        }
    }

    fun uploadlianxidata(isFinished: Boolean, isFirst: Boolean) {
        var aiTaskCourseId = intent.getStringExtra("aitaskCourseId")
        val isAITask = !TextUtils.isEmpty(aiTaskCourseId)

        val map = HashMap<String?, Any?>()
        map["aiType"] = aiType
        // With a course id, that id and the intent values (defaults 7, 7, 2) are sent. With only
        // an AI task course id, the fixed strings "1", "1", "2" are sent instead.
        if (!TextUtils.isEmpty(courseId) || isAITask) {
            map["courseId"] = if (!TextUtils.isEmpty(courseId)) courseId else if (isAITask) aiTaskCourseId else ""
            map["teachingType"] = if (isAITask && TextUtils.isEmpty(courseId)) "1" else intent.getIntExtra("teachingType", 7)
            map["courseType"] = if (isAITask && TextUtils.isEmpty(courseId)) "1" else intent.getIntExtra("courseType", 7)
            map["classPlatform"] = if (isAITask && TextUtils.isEmpty(courseId)) "2" else intent.getIntExtra("classPlatform", 2)
        }
        map["type"] = 1
        map["isElectronic"] = 1
        map["musicId"] = musicId
        map["musiclibraryId"] = musiclibraryId
        map["systemType"] = 2
        map["userType"] = if (CommonUtil.isTeacher()) 2 else 1
        map["userId"] = GlobalUtils.uid


        var hasInfo = false
        if (hasmidi || hastools) {
            hasInfo = true
            val updateMap = HashMap<String?, Any?>()
            // isFirst reports 0. After a finished upload, the duration is sumTime minus the finish
            // mark: a finish at 50 followed by an upload at 80 reports 30. Otherwise the whole
            // sumTime is reported.
            var practiceDuration = 0
            if (isFirst) {
                practiceDuration = 0
            } else {
                if (whenfinishedTime > 0) {
                    practiceDuration = sumTime - whenfinishedTime
                    whenfinishedTime = 0
                } else {
                    practiceDuration = sumTime
                }
            }
            // A non-positive duration omits electronicNumDTO but still leaves hasInfo true, so the
            // request is sent.
            if (practiceDuration > 0) { //大于0才上传
                updateMap["practiceDuration"] = practiceDuration //练习时长
                updateMap["hand"] = PracticeUtil.staff2hand(currentStaff)
                updateMap["isComplete"] = if (isFinished) 1 else 0
                updateMap["isEffectiveDuration"] = if (hasmidi) 1 else 0 //是否有效
                updateMap["isAccompany"] = if (hastools) 1 else 0
                updateMap["electronicNumId"] = uploadModleUserId
                updateMap["moduleNumId"] = uploadModleUserId
                map["electronicNumDTO"] = RetrofitUtils.getJson(updateMap)
            }
            hasmidi = false
            // The hastools flag survives while accompaniment is on.
            if (!isAccompany) {
                hastools = false
            }
        }
        // A finished upload keeps sumTime running and stores the mark; any other upload restarts
        // both at 0.
        if (isFinished) {
            whenfinishedTime = sumTime
        } else {
            sumTime = 0
            whenfinishedTime = 0
        }

        if (toolUploadItemBeans!!.size > 0) {
            val updateMap = HashMap<String?, Any?>()
            val itemlists: MutableList<HashMap<String, Any?>> = ArrayList<HashMap<String, Any?>>()
            for (toolUploadItemBean in toolUploadItemBeans!!) {
                val faultItem = HashMap<String, Any?>()
                faultItem["hand"] = toolUploadItemBean.hand
                faultItem["toolType"] = toolUploadItemBean.toolType
                faultItem["duration"] = toolUploadItemBean.duration
                faultItem["isComplete"] = toolUploadItemBean.isComplete
                faultItem["playAmount"] = toolUploadItemBean.playAmount
                // phraseNum is sent under the name startNum.
                faultItem["startNum"] = toolUploadItemBean.phraseNum
                faultItem["endNum"] = toolUploadItemBean.endNum
                faultItem["musicFileId"] = toolUploadItemBean.id
                itemlists.add(faultItem)
            }
            toolUploadItemBeans!!.clear()
            updateMap["toolItemList"] = RetrofitUtils.getJsonArray(itemlists)
            updateMap["taskPianoId"] = ""
            map["insertMusicElectronicToolDTO"] = RetrofitUtils.getJson(updateMap)
            hasInfo = true
        }

        if (aiStep1ItemLists!!.size > 0) {
            val updateMap = HashMap<String?, Any?>()
            val itemlists: MutableList<HashMap<String, Any?>> = ArrayList<HashMap<String, Any?>>()
            for (aiStep1ItemList in aiStep1ItemLists!!) {
                val faultItem = HashMap<String, Any?>()
                faultItem["hand"] = aiStep1ItemList.hand
                faultItem["faultDetailDTOs"] = aiStep1ItemList.faultDetailDTOs
                faultItem["section"] = aiStep1ItemList.section
                faultItem["phraseNum"] = aiStep1ItemList.phraseNum
                faultItem["faultNum"] = aiStep1ItemList.faultNum
                itemlists.add(faultItem)
            }
            aiStep1ItemLists!!.clear()
            updateMap["faultItemList"] = RetrofitUtils.getJsonArray(itemlists)
            updateMap["electronicNumId"] = uploadModleUserId
            map["insertElectronicFaultDTO"] = RetrofitUtils.getJson(updateMap)
            hasInfo = true
        }
        // The request is sent only when there is duration, tool or fault data. Its GsonSimpleBean
        // reply falls through OnSuccess to super.
        if (hasInfo) {
            val insertElectronicReported: Call<GsonSimpleBean?> = RetrofitUtils.getInstance().insertElectronicReported(RetrofitUtils.getJsonRequestBody(map))
            insertElectronicReported.enqueue(mcallpolicy.getCallbackInstance(this) as Callback<GsonSimpleBean?>)
        }
    }

    override fun updataTaskLists(isFinished: Boolean) {
        // Needs a non-empty xiaojie list, definitionId and aitaskCourseId; otherwise nothing is
        // sent and the list is kept.
        if (TextUtils.isEmpty(xiaojielist) || TextUtils.isEmpty(intent.getStringExtra("definitionId"))
                || TextUtils.isEmpty(intent.getStringExtra("aitaskCourseId"))) {
            return
        }
        val map = HashMap<String?, Any?>()
        map["courseId"] = intent.getStringExtra("aitaskCourseId")
        map["modelType"] = 1
        map["taskType"] = 3
        map["musicId"] = musicId
        map["hand"] = PracticeUtil.staff2handforTask(currentStaff)
        map["isComplete"] = if (isFinished) 1 else 0
        if (isFinished) {
            // On finish, the last listed index plus one is appended, so "2,3,4" becomes "2,3,4,5".
            val sections = xiaojielist!!.split(",").toTypedArray()
            xiaojielist += "," + (sections[sections.size - 1].toInt() + 1)
            if (sections.isNotEmpty()) {
                if (firstxiaojie == 0) {
                    firstxiaojie = 1
                }
                ("" + firstxiaojie).equals(sections[0])
            }
        }
        map["isOpenAssistAccompany"] = 0
        map["exerciseSpeed"] = changeSudu
        map["practiceSections"] = xiaojielist
        map["taskPianoDefinitionId"] = intent.getStringExtra("definitionId")
        val update: Call<GsonUpdateTaskEntry?> = RetrofitUtils.getInstance().updateAIPianoTaskAccomplish(RetrofitUtils.getJsonRequestBody(map))
        update.enqueue(mcallpolicy.getCallbackInstance(this) as Callback<GsonUpdateTaskEntry?>)
        // The list is cleared as soon as the request is queued, before its reply is known.
        xiaojielist = ""
    }

    override fun guideToStep2(){
        // Outside class mode this does nothing and does not call super. In class mode it drops
        // pending handler messages before handing off to the guide.
        if (!notclass) {
            mHandler.removeCallbacksAndMessages(null)
            EventBus.getDefault().post(GuideEvent(GuideEvent.FROM_STEP1, GuideEvent.TYPE_GO_MODULE))
        }
    }

    override fun autoRewardStar() {
        // Class mode only. The reward request sends the course id, user id, music id and 1.
        // Success posts the auto-reward event and tip, while errors are only logged.
        if (!notclass){
            val userId = GlobalUtils.uid

            val obs = RetrofitUtils.getInstance().insertCourseRewardByClass(AIJoinActivity.mCourseId, userId, musicId,
                1
            )
            obs.execute({ t: GsonSimpleBean? ->
                Log.e("ljx", "insertCourseRewardByClass:onSuccess")
                EventBus.getDefault().post(AiRoomEvent(AiRoomEventType.AUTO_REWARD))
                EventBus.getDefault().post(AiRoomMsgTip.newInstance(AiRoomMsgTip.AI_AUTO_REWARD, AiRoomMsgTip.SCENES_DECOMPOSE))
            }, { message: String, throwable: Throwable ->
                Log.e("ljx", "insertCourseRewardByClass:onError:$message")
            })
        }
    }


}
