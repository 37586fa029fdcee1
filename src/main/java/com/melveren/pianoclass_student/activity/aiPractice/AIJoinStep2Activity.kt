/*
 * Records a student's piano practice in the AI course room and reports it to the server in
 * batches. Correction results from jiucuocallback are buffered as fault entries. saveError folds
 * each bar's entries into one step item. uploadlianxidata sends those items with the practice
 * seconds and tool records; it runs about every 60 timer ticks, on stop, at the end of playback,
 * and when a tool run ends unfinished with faults pending. Each upload carries server-issued IDs
 * fetched by requestId, and task progress updates go out separately, both replies returning
 * through OnSuccess.
 */
package com.melveren.pianoclass_student.activity.aiPractice

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.example.commonlib.JCTYPE_LOST
import com.example.commonlib.JCTYPE_RIGHT
import com.example.commonlib.JCTYPE_WRONG
import com.example.commonlib.aiType
import com.example.commonlib.utils.CommonUtil
import com.example.commonlib.utils.PracticeUtil
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.execute
import com.melveren.pianoclass_student.activity.aiPractice.event.AiRoomEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.AiRoomEventType
import com.melveren.pianoclass_student.activity.aiPractice.event.AiRoomMsgTip
import com.melveren.pianoclass_student.activity.aiPractice.helper.AiRoomTipHelper
import com.melveren.pianoclass_student.activity.aiPractice.helper.GuideEvent
import com.melveren.pianoclass_student.activity.practice.SVGPracticePianoStep2Activity
import com.melveren.pianoclass_student.utils.CountDownTimer

import fr.dorvelix.android.drawcommand.GmnUtils

import dramebex.EResult

import java.util.Timer

import okhttp3.HttpUrl

import org.greenrobot.eventbus.EventBus

import retrofit2.Callback

import ysgq.yuehyf.com.communication.aibean.AiStep1ItemList
import ysgq.yuehyf.com.communication.aibean.FaultContentBean
import ysgq.yuehyf.com.communication.aibean.ToolUploadItemBean
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.bean.GsonStringsBean
import ysgq.yuehyf.com.communication.bean.GsonUpdateTaskEntry
import ysgq.yuehyf.com.communication.bean.SingMusicFile
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

open class AIJoinStep2Activity : SVGPracticePianoStep2Activity() {

    /**
     * Seconds of practice counted by uploadTimer; reset to 0 by each non-final upload, left
     * running after a final one.
     */
    private var sumTime = 0
    /**
     * sumTime captured at the last final upload, so the next upload reports only the seconds since
     * then.
     */
    private var whenfinishedTime = 0
    /**
     * Per-bar fault summaries built by saveError and waiting for the next upload, which sends and
     * clears them.
     */
    val aiStep1ItemLists = mutableListOf<AiStep1ItemList>()
    /**
     * Set once fault data has been uploaded; requestId(1) sends a request only while this is true,
     * and a single-ID reply clears it.
     */
    var hasusedId = false

    var timer2: Timer? = null
    var uploadTimer: CountDownTimer? = null

    /**
     * Non-right results since the last saveError, sent as faultNum.
     */
    var errorTimes = 0
    /**
     * Bar index of the latest correction batch; lastXiaojie holds the previous one so a change can
     * flush that bar's faults.
     */
    var currentXiaojie = 1
    var lastXiaojie = 1
    /**
     * Filled from the snowflake ID reply and sent as electronicNumId and moduleNumId.
     */
    var uploadId = ""
    var uploadModleUserId = ""

    override var mStatisticsPageStr: String = "练琴房"
    override var enableStatistic: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        courseId = AIJoinActivity.mCourseId
        // Asks for two IDs: the first becomes uploadModleUserId, the second uploadId.
        requestId(2)
        // Child-class mode needs a course ID plus teachingType 7, courseType 7 and classPlatform 2
        // in the intent; missing extras default to 1, which fails the check.
        if (!TextUtils.isEmpty(courseId) && intent.getIntExtra("teachingType", 1) == 7
            && intent.getIntExtra("courseType", 1) == 7
            && intent.getIntExtra("classPlatform", 1) == 2
        ) {
            isChildClass = true
            findViewById<ViewGroup>(R.id.spRecordtext)?.let {
                AiRoomTipHelper(2, this).toolClickAnalysis(it)
            }
        }
    }

    /**
     * Requests the given number of snowflake IDs with the shared callback; a request for one ID is
     * skipped until hasusedId shows the current uploadId was spent. Replies arrive in OnSuccess.
     */
    fun requestId(number: Int) {
        if (number != 1 || hasusedId) {
            val map: HashMap<String, Any> = HashMap<String, Any>()
            map["number"] = number
            mcallpolicy.getCallbackInstance(this).let {
                RetrofitUtils.getInstance().getSnowflakeIdsByNumber(RetrofitUtils.getJsonRequestBody(map))
                    .enqueue(it as Callback<GsonStringsBean>)
            }
        }
    }

    /**
     * A task update with a valid number updates the matching hand task and shows the finish tip
     * when accomplished alone. A string list sets upload IDs: two entries give the module ID then
     * uploadId, one entry replaces only uploadId and clears hasusedId, and other sizes change
     * nothing.
     */
    override fun OnSuccess(url: HttpUrl, `object`: Any) {
        if (`object` is GsonUpdateTaskEntry && !isFinishing) {
            if (`object`.getResultData() != null && `object`.getResultData().isValidNum) {
                updatetaskrst(`object`)
                if (`object`.getResultData().isAccomplishAlone) {
                    taskFinishedTip()
                }
                return
            }
        }
        if (`object` is GsonStringsBean) {
            // 获取完成
            if (`object`.getResultData().size == 2) {
                uploadModleUserId = `object`.getResultData().get(0)
                uploadId = `object`.getResultData().get(1)
            } else if (`object`.getResultData().size == 1) {
                uploadId = `object`.getResultData().get(0)
                hasusedId = false
            }
        }
    }

    /**
     * Copies the server's accomplish count to the first task entry with the same hand, storing the
     * alone flag as 1 or 0, then refreshes that hand's task view. Needs tishengtasklist non-null
     * with an entry for that hand.
     */
    fun updatetaskrst(`object`: GsonUpdateTaskEntry) {
        val handTasks =
            tishengtasklist!!.filter { it.hand == `object`.resultData.hand }
        handTasks[0].accomplishNumber = `object`.resultData.accomplishNumber
        handTasks[0].isAccomplishAlone = if (`object`.resultData.isAccomplishAlone) 1 else 0
        switchHandTaskupdate(`object`.resultData.hand)
    }

    override fun initData() {
        super.initData()
        if (tishengtasklist != null) {
            // Swings the task image between 0 and -120 degrees, 600 ms per leg, reversing 3000
            // times.
            rotationX = ObjectAnimator.ofFloat(
                findViewById<View>(R.id.anim_taskimg), "rotation", 0f, -120f
            )
            rotationX.setRepeatMode(ValueAnimator.REVERSE)
            rotationX.setDuration(600)
            rotationX.setRepeatCount(3000)
        }
        // Task mode starts on staff 1 and picks the task's default hand.
        if (!TextUtils.isEmpty(intent.getStringExtra("definitionId"))) {
            currentStaff = 1
            setDefaultTaskHand()
        }
        // Ticks once a second for up to 24 hours; every 60th tick uploads a non-final batch, which
        // resets sumTime so the next upload comes 60 ticks later.
        uploadTimer = object : CountDownTimer(1000L * 60 * 60 * 24, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                sumTime++
                if (sumTime != 0) {
                    if (sumTime % 60 == 0) {
                        setData(false)
                    }
                }
            }

            override fun onFinish() {
            }

        }.start()
    }


    override fun setHand(bean: MusicMp3ListBean?) {
        super.setHand(bean)
        // Fetches a new upload ID only if the current one was already used.
        requestId(1)
    }

    override fun rePlay() {
        super.rePlay()
        requestId(1)
    }

    override fun Estop() {
        super.Estop()
        // Singing sessions skip the warning and the final upload.
        if (isSing) return
        if (isChildClass) {
            val rcount = GmnUtils.getInstance().getTrackTotalCount(currentStaff)
            val rmarkcount = GmnUtils.getInstance().getRightTotalCount(currentStaff)
            // Integer division: with 9 notes, 4 right is not below 9/2 = 4, so no warning; 3 right
            // warns.
            if (rmarkcount < (rcount / 2)) {
                EventBus.getDefault().post(AiRoomMsgTip.newInstance(AiRoomMsgTip.WARNING, AiRoomMsgTip.SCENES_ALL))
            }
        }


        // One second later the remaining faults become a full-practice item and everything uploads
        // as final.
        Handler().postDelayed({
            saveError(true)
            setData(true)
        }, 1000)

    }

    /**
     * Queues a tool-usage record unless the tool type or duration is 0. isComplete is 2 for a
     * finished run and 5 otherwise; type 4 sends 0..duration as its range, types 5 and 6 the
     * current MIDI tick range, and duration is capped at 600. An unfinished run with pending
     * faults also flushes them and uploads as final; sucaiId is cleared in every case.
     */
    override fun toolsUsenotFull(tooltype: Int, duration: Int, isFinsh: Boolean) {
        if (tooltype == 0 || duration == 0) {
        } else {
            var toolItemBean = ToolUploadItemBean()

            toolItemBean.duration = duration
            toolItemBean.hand = PracticeUtil.staff2hand(currentStaff)
            if (isFinsh) {
                toolItemBean.isComplete = 2
            } else {
                toolItemBean.isComplete = 5
            }
            toolItemBean.playAmount = 1
            toolItemBean.toolType = tooltype
            toolItemBean.id = sucaiId
            if (tooltype == 4) {
                toolItemBean.phraseNum = 0
                toolItemBean.endNum = duration
            } else if (tooltype == 5 || tooltype == 6) {
                toolItemBean.phraseNum = midistarttick
                toolItemBean.endNum = midiendtick
            }
            if (duration > 600) toolItemBean.duration = 600
            toolUploadItemBeans.add(toolItemBean)
        }
        if (!isFinsh && faultContentBeans.size > 0) {
            saveError(false)
            uploadlianxidata(true, false)
        }
        sucaiId = ""
    }


    /**
     * Tool records waiting for upload; cleared once mapped into a request.
     */
    private val toolUploadItemBeans: MutableList<ToolUploadItemBean> = mutableListOf()


    override fun onResume() {
        super.onResume()
    }


    override fun onStop() {
        super.onStop()
        // Uploads a non-final batch whenever the screen stops.
        setData(false)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Both timers are cancelled so no tick uploads after the activity is gone.
        timer2?.let {
            it.cancel()
            timer2 = null
        }
        uploadTimer?.let {
            it.cancel()
            uploadTimer = null
        }
    }


    /**
     * Turns one batch of correction results into fault entries. The first result's start time
     * divided by 30 gives the beat key and bar. Outside A-B mode that key's count rises by one per
     * batch, and every entry in the batch takes the count as its frequency.
     */
    override fun jiucuocallback(resaults: Array<EResult>) {
        super.jiucuocallback(resaults)
        if (resaults.size == 0) return
        val key =
            PracticeUtil.getMusicScoreBeatCount(resaults[0].startTime / 30)
        var mCurrentXiaojie: Int = PracticeUtil.getXiaojieIndex(key)
        currentXiaojie = mCurrentXiaojie
        if (lastXiaojie != mCurrentXiaojie) {
            lastXiaojie = mCurrentXiaojie
            Log.d("jumer", "lastXiaojie:" + mCurrentXiaojie)
            // Runs before this batch is added, so the flushed item holds only the previous bar's
            // faults.
            saveError(false)
        }
        if (!isabmode) {
            // ids records which keys have been counted; the first sighting sets the count to 1.
            if (!ids.contains(key)) {
                ids.add(key)
                faultContentMap.put(key, 1)
            } else {
                faultContentMap.put(key, faultContentMap[key]?.plus(1) ?: 1)
            }
        }

        resaults.forEach {
            val faultContentBean = FaultContentBean()
            // Lost notes are type 3 and wrong notes type 1, both with wrongHand 1. Right notes are
            // type 2 when jcjzType is set (status 2 for jcjzType 1, else 1) and type 4 otherwise;
            // other jcType values keep the bean defaults.
            when (it.jcType) {
                JCTYPE_LOST -> {
                    faultContentBean.wrongHand = 1
                    faultContentBean.type = 3
                }
                JCTYPE_WRONG -> {
                    faultContentBean.wrongHand = 1
                    faultContentBean.type = 1
                }
                JCTYPE_RIGHT -> {
                    if (it.jcjzType != 0) {
                        faultContentBean.wrongHand = 0
                        faultContentBean.type = 2
                        faultContentBean.status = if (it.jcjzType == 1) 2 else 1
                    } else {
                        faultContentBean.wrongHand = 0
                        faultContentBean.type = 4
                        faultContentBean.status = 0
                    }
                }
            }
            // Any result not typed lost marks MIDI input for the duration upload.
            if (faultContentBean.type != 3) hasmidi = true
            faultContentBean.phrase = currentXiaojie
            faultContentBean.staff = it.staff
            faultContentBean.makeIndexKey = it.key
            // Positions are beat counts times 30, and mapIndexEnd adds the note length in 30-unit
            // steps. Example: startTime 95 and endTime 190 give 3 and 6, so mapIndexEnd is
            // mapIndex + 90.
            val mapindex: Int = PracticeUtil.getMusicScoreBeatCount(it.startTime / 30) * 30
            faultContentBean.mapIndex = mapindex
            faultContentBean.mapIndexEnd = mapindex + ((it.endTime / 30) - (it.startTime / 30)) * 30
            faultContentBean.voice = it.voice
            faultContentBean.tailType = it.tailType
            faultContentBean.pageNumber = it.currentPage
            faultContentBean.frequency = faultContentMap[key] ?: 1
            faultContentBeans.add(faultContentBean)
        }
    }

    /**
     * Counts every non-right result for the next saveError's faultNum.
     */
    override fun jiucuo(results: MutableList<EResult>) {
        super.jiucuo(results)
        results.forEach {
            if (it.jcType != JCTYPE_RIGHT) {
                errorTimes++
            }
        }
    }

    /**
     * Faults of the current bar, emptied by saveError.
     */
    private var faultContentBeans = mutableListOf<FaultContentBean>()
    private val ids: MutableList<Int> = mutableListOf()
    /**
     * Occurrence count per beat key for the whole session; nothing here clears it.
     */
    private var faultContentMap: HashMap<Int, Int> = HashMap<Int, Int>()


    /**
     * Packs buffered faults into one step item. Section and phrase come from the first fault,
     * phraseNum being the 1-based phrase start of its position, and faultNum is errorTimes.
     * tailType above 3 is sent as 0, and last marks a full run. With no faults buffered it does
     * nothing; otherwise it clears the buffer and errorTimes.
     */
    private fun saveError(last: Boolean) {
        if (faultContentBeans.size == 0) return
        val step1 = AiStep1ItemList()
        step1.hand = PracticeUtil.staff2hand(currentStaff)
        step1.section = faultContentBeans[0].phrase
        step1.phraseNum =
            PracticeUtil.getYueJuStartIndex(faultContentBeans[0].mapIndex / 30) + 1
        step1.faultNum = errorTimes
        step1.faultDetailDTOs =
            RetrofitUtils.getJsonArray(faultContentBeans.map {
                val map = HashMap<String, Any>()
                map["voice"] = it.voice
                map["mapIndex"] = it.mapIndex
                map["mapIndexEnd"] = it.mapIndexEnd
                map["phrase"] = it.phrase
                map["wrongHand"] = it.wrongHand
                map["makeIndexKey"] = it.makeIndexKey
                map["staff"] = it.staff
                map["type"] = it.type
                map["status"] = it.status
                map["pageNumber"] = it.pageNumber
                map["tailType"] = if (it.tailType > 3) 0 else it.tailType
                map["frequency"] = it.frequency
                map
            })
        if (last) step1.fullpractice = true
        faultContentBeans.clear()
        aiStep1ItemLists.add(step1)
        errorTimes = 0
    }


    fun setData(last: Boolean) {
            uploadlianxidata(last, false)
    }

    /**
     * Builds one report and sends it only if it carries practice time, tool records or fault
     * items. last marks a final upload; back forces a zero duration.
     */
    fun uploadlianxidata(last: Boolean, back: Boolean) {
        var needUpLoad = false
        val jsonObject: HashMap<String, Any?> =
            HashMap<String, Any?>() //上传练习记录的参数
        val ai_isTaskModel = intent.getStringExtra("aitaskCourseId")
        jsonObject["aiType"] = aiType
        // Course fields are sent only with a course ID or task course ID; courseId wins when both
        // exist.
        if (TextUtils.isEmpty(courseId) && ai_isTaskModel.isNullOrEmpty()) {
        } else {
            jsonObject["courseId"] = if (!TextUtils.isEmpty(courseId)) courseId
            else if (ai_isTaskModel.isNullOrEmpty()) "" else ai_isTaskModel
            // With a task course ID but no course ID, teachingType and courseType are sent as the
            // string "1" and classPlatform as "2"; otherwise the intent ints are used.
            jsonObject["teachingType"] = if (ai_isTaskModel.isNullOrEmpty()) {
                intent.getIntExtra("teachingType", 7)
            } else if (TextUtils.isEmpty(courseId)) "1" else intent.getIntExtra("teachingType", 7)
            jsonObject["courseType"] = if (ai_isTaskModel.isNullOrEmpty()) intent.getIntExtra(
                "courseType", 7
            ) else if (TextUtils.isEmpty(courseId)) "1" else intent.getIntExtra("courseType", 7)
            jsonObject["classPlatform"] =
                if (ai_isTaskModel.isNullOrEmpty()) intent.getIntExtra("classPlatform", 2) else {
                    if (TextUtils.isEmpty(courseId)) "2" else intent.getIntExtra(
                        "classPlatform", 2
                    )
                }
        }
        jsonObject["type"] = 2
        jsonObject["isElectronic"] = 1
        jsonObject["musicId"] = musicId
        jsonObject["musiclibraryId"] = musiclibraryId
        jsonObject["systemType"] = 2
        jsonObject["userType"] = if (CommonUtil.isTeacher()) 2 else 1 //用户类型
        jsonObject["userId"] = GlobalUtils.uid
        if (hasmidi || hastools) { //midi数据
            needUpLoad = true
            val insertElectronicDTO = HashMap<String, Any?>()
            // Example: a final upload at sumTime 150 reports 150 and stores 150. The timer keeps
            // counting, so a later upload at 170 reports 20 and resets both counters.
            val practiceDuration = if (back) {
                0
            } else if (whenfinishedTime > 0) {
                val time = sumTime - whenfinishedTime
                whenfinishedTime = 0
                time
            } else sumTime
            // A zero duration leaves out the duration block, though the flags below still reset.
            if (practiceDuration > 0) {
                insertElectronicDTO["practiceDuration"] = practiceDuration
                insertElectronicDTO["hand"] = PracticeUtil.staff2hand(currentStaff)
                insertElectronicDTO["isComplete"] = if (last) 1 else 0
                insertElectronicDTO["isEffectiveDuration"] = if (hasmidi) 1 else 0
                insertElectronicDTO["isAccompany"] = if (hastools) 1 else 0
                insertElectronicDTO["electronicNumId"] = uploadId
                insertElectronicDTO["moduleNumId"] = uploadModleUserId
                jsonObject["electronicNumDTO"] = RetrofitUtils.getJson(insertElectronicDTO)
            }

            hasmidi = false
            // Tool use stays flagged while accompaniment remains on.
            if (!isAccompany) hastools = false
        }

        // A final upload keeps sumTime running and remembers it; any other upload restarts the
        // count from 0.
        if (last) {
            whenfinishedTime = sumTime
        } else {
            sumTime = 0
            whenfinishedTime = 0
        }
        if (toolUploadItemBeans.size > 0) {
            needUpLoad = true
            var collects = toolUploadItemBeans.map {
                val map = HashMap<String, Any>()
                map["hand"] = it.hand
                map["toolType"] = it.toolType
                map["duration"] = it.duration
                map["isComplete"] = it.isComplete
                map["playAmount"] = it.playAmount
                // Tool start positions travel as startNum.
                map["startNum"] = it.phraseNum
                map["endNum"] = it.endNum
                map["musicFileId"] = it.id
                map
            }
            toolUploadItemBeans.clear()
            var practiceToolsBean = HashMap<String, Any>()
            practiceToolsBean["toolItemList"] = RetrofitUtils.getJsonArray(collects)
            practiceToolsBean["taskPianoId"] = ""
            jsonObject["insertMusicElectronicToolDTO"] = RetrofitUtils.getJson(practiceToolsBean)

        }

        if (aiStep1ItemLists.size > 0) { //有Step1Model
            needUpLoad = true
            var currentItems = mutableListOf<HashMap<String, Any>>()
            // The fault batch is 5 unless any item came from a full run, then 2.
            var isComplete = 5
            for (index in aiStep1ItemLists.indices) {
                val stepItem = aiStep1ItemLists[index]
                val map = HashMap<String, Any>()
                map["hand"] = stepItem.hand
                map["faultDetailDTOs"] = stepItem.faultDetailDTOs
                map["section"] = stepItem.section
                map["phraseNum"] = stepItem.phraseNum
                map["faultNum"] = stepItem.faultNum
                currentItems.add(map)
                if (stepItem.fullpractice) isComplete = 2
            }
            aiStep1ItemLists.clear()
            var insertElectronicFaultDTO = HashMap<String, Any>()
            insertElectronicFaultDTO["faultItemList"] = RetrofitUtils.getJsonArray(currentItems)
            insertElectronicFaultDTO["electronicNumId"] = uploadId
            insertElectronicFaultDTO["isComplete"] = isComplete
            jsonObject["insertElectronicFaultDTO"] = RetrofitUtils.getJson(insertElectronicFaultDTO)
            // This uploadId has now carried faults, so the next requestId(1) fetches a new one.
            hasusedId = true
        }

            if (needUpLoad) {
                mcallpolicy.getCallbackInstance(this).let {
                    RetrofitUtils.getInstance()
                        .insertElectronicReported(RetrofitUtils.getJsonRequestBody(jsonObject))
                        .enqueue(it as Callback<GsonSimpleBean>)
                }
            }
    }

    /**
     * 任务数据更新
     */
    override fun updataTaskLists(islast: Boolean) {
        // Reports task progress only when both definitionId and aitaskCourseId extras are present;
        // the reply reaches OnSuccess as GsonUpdateTaskEntry.
        if (!intent.getStringExtra("definitionId").isNullOrEmpty() && !TextUtils.isEmpty(intent.getStringExtra("aitaskCourseId"))) {
            val updateTaskAPIData = HashMap<String, Any?>()

            updateTaskAPIData["courseId"] = intent.getStringExtra("aitaskCourseId")
            updateTaskAPIData["modelType"] = 2
            updateTaskAPIData["taskType"] = 3
            updateTaskAPIData["musicId"] = musicId

            val hand = PracticeUtil.staff2handforTask(currentStaff)
            updateTaskAPIData["hand"] = hand
            val isComplete =
                if (islast && !isabmode) 1 else 0
            updateTaskAPIData["isComplete"] = isComplete
            val isOpenAssistAccompany =
                if (!binding.tvBanzou.isChecked) 0 else if (lastStaff != 0) 1 else 2
            updateTaskAPIData["isOpenAssistAccompany"] = isOpenAssistAccompany

            updateTaskAPIData["exerciseSpeed"] =
                if (isPlaying) tishengtasklist?.filter { it.hand?.equals(hand) == true }
                    ?.firstOrNull()?.exerciseSpeed else getSpeedForTaskUpload() //当前练琴速度
            updateTaskAPIData["taskPianoDefinitionId"] = intent.getStringExtra("definitionId")

            RetrofitUtils.getInstance()
                .updateAIPianoTaskAccomplish(RetrofitUtils.getJsonRequestBody(updateTaskAPIData))
                .enqueue(mcallpolicy.getCallbackInstance(this) as Callback<GsonUpdateTaskEntry>)

        }
    }

    override fun guideToStep3() {
        if (isChildClass) {
            // Pending mhandler messages are dropped before the guide event is posted.
            mhandler.removeCallbacksAndMessages(null)
            EventBus.getDefault().post(GuideEvent(GuideEvent.FROM_STEP2, GuideEvent.TYPE_GO_MODULE))
        }
    }

    override fun autoRewardStar() {
        if (isChildClass) {
            // Child class only; success posts the reward event and tip, and failures are ignored.
            RetrofitUtils.getInstance()
                .insertCourseRewardByClass(AIJoinActivity.mCourseId, GlobalUtils.uid, musicId, 2)
                .execute({
                    EventBus.getDefault().post(AiRoomEvent(AiRoomEventType.AUTO_REWARD))
                    EventBus.getDefault().post(AiRoomMsgTip.newInstance(AiRoomMsgTip.AI_AUTO_REWARD, AiRoomMsgTip.SCENES_ALL))
                }, { _, _ -> })
        }
    }

    override fun initSing(bean: SingMusicFile) {
        super.initSing(bean)
        // The tip carries the music name, or an empty string when the extra is missing.
        if (isChildClass) EventBus.getDefault()
            .post(AiRoomMsgTip.newInstance(AiRoomMsgTip.PRACTICE_PIANO_ACTION, AiRoomMsgTip.SCENES_SING_SHEET_MUSIC, intent?.getStringExtra("musicName") ?: ""))
    }

    companion object {
        /**
         * Landscape variant whose onCreate goes through AIJoinStep2ActivityLandBoostWeave, which
         * calls onCreateOriginal to run the normal step-2 setup.
         */
        open class AIJoinStep2ActivityLAND : AIJoinStep2Activity() {
            internal fun onCreateOriginal(bundle: Bundle?) {
                super.onCreate(bundle)
            }

            public override fun onCreate(bundle: Bundle?) {
                AIJoinStep2ActivityLandBoostWeave.MethodProxy_onCreate2(this, bundle)
            }
        }
    }
}
