/*
 * Shows the feedback screen for one course: a header, teaching videos, key score marks, a
 * teacher's audio comment, a score-sheet box, and a talent evaluation with a bar chart and
 * per-talent texts. onCreate reads the intent extras and wires the views and their adapters. It
 * then fires three independent Retrofit requests. Their callbacks fill the shared lists, switch
 * sections between visible and gone, and refresh the adapters or views. The talent callback also
 * reads a bundled talent.json asset to turn the answer indices in the response into sentences, and
 * the report button builds its URL from the ids held by the activity.
 */
package com.melveren.pianoclass_student.activity.offlineOne2OneExp

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.melveren.pianoclass_student.view.lessons.LessonsCommentPlayView
import com.melveren.pianoclass_student.view.lessons.LessonsHeadView
import com.melveren.pianoclass_student.view.lessons.LessonsMarkView
import com.melveren.pianoclass_student.view.lessons.LessonsQupuView
import com.melveren.pianoclass_student.view.lessons.LessonsVideoView
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.commonlib.URL_REPORT
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.activity.offlineOne2OneExp.adapter.TalentsAdapter
import com.melveren.pianoclass_student.activity.qupu.QupuDetailActivity
import com.melveren.pianoclass_student.adapter.NewVideoAdapter
import com.melveren.pianoclass_student.adapter.QupuboxMainCourseAdapter
import com.melveren.pianoclass_student.base.BaseActivity
import com.melveren.pianoclass_student.bean.TalentBean
import com.melveren.pianoclass_student.bean.TalentData
import com.melveren.pianoclass_student.utils.JsonUtil
import com.melveren.pianoclass_student.utils.PkgUtil
import com.melveren.pianoclass_student.utils.SpaceItemDecoration
import com.melveren.pianoclass_student.utils.StreamUtils
import com.melveren.pianoclass_student.utils.ToastUtils
import com.melveren.pianoclass_student.view.toolbar.ToolbarView
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ysgq.yuehyf.com.communication.bean.GsonCoursePracticeBean
import ysgq.yuehyf.com.communication.bean.GsonGetCourseMusicBoxBean
import ysgq.yuehyf.com.communication.bean.StudentTalentInfo
import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.entry.MusicListBean
import ysgq.yuehyf.com.communication.entry.VideoListBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

/**
 * The course and student ids set in getIntentData drive every request and the score-sheet adapter,
 * so all of those must start only after getIntentData has run, as onCreate arranges.
 */
class OfflineOne2OneExpDetailActivity : BaseActivity() {
    private var mCourseId: String? = null
    private var mTitle: String? = null
    private var mStudentId: String? = null
    private lateinit var talentsAdapter: TalentsAdapter
    /**
     * The same list instance is handed to TalentsAdapter in initView, so the talent callback
     * mutates it in place and then notifies the adapter; assigning a new list to this var would
     * leave the adapter showing the old one.
     */
    private var talentsList: MutableList<TalentBean> = mutableListOf()
    /**
     * Cleared and refilled by getQupuList; the adapter holds this list and receives it again
     * through setmData after each refill.
     */
    private val qupuBoxList: MutableList<CourseMusicBox> = mutableListOf()
    private val videoList: MutableList<VideoListBean> = mutableListOf()
    private val keyMarkList: MutableList<MusicListBean> = mutableListOf()
    /**
     * Stays empty until a talent response with a non-null id arrives; the report button reads it
     * at click time, so a click before that response sends an empty talentId.
     */
    private var mTalentId:String = ""

    /**
     * Lazy, so it is built on first access in initView, after getIntentData has set mCourseId, and
     * it keeps a reference to qupuBoxList.
     */
    private val quPuboxAdapter: QupuboxMainCourseAdapter by lazy {
        QupuboxMainCourseAdapter(
            mContext,
            qupuBoxList,
            R.layout.item_qupu_edit2,
            3,
            mCourseId,
            -1
        )
    }
    /**
     * Created on first use in initView; it shares videoList with getCourseDetail, which refills
     * the list and hands it over again via setmData.
     */
    private val videoAdapter: NewVideoAdapter by lazy {
        NewVideoAdapter(
            mContext,
            videoList,
            R.layout.item_new_video
        )
    }


    /**
     * Order matters here. Intent data comes first because initView and every request read mTitle,
     * mCourseId or mStudentId. initView comes before the requests because the talent callback
     * calls the lateinit talentsAdapter, which throws if it is unassigned. The three requests are
     * independent; their callbacks may arrive in any order, and each one updates its own sections.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offline_one_2_one_exp_detail)
        getIntentData()
        initView()
        initListener()
        getCourseDetail()
        getTalentsEvaluation()
        getQupuList()
    }

    /**
     * Loads the score-sheet box list for the current user and course. A reply code of "0" counts
     * as success; any other code shows the reply message as a toast and leaves the list untouched.
     * The failure callback does nothing, so the section keeps its current state.
     */
    private fun getQupuList() {
        RetrofitUtils.getInstance().getCourseMusicBox(
            GlobalUtils.uid,
            mCourseId
        ).enqueue(object : Callback<GsonGetCourseMusicBoxBean> {
            override fun onResponse(
                call: Call<GsonGetCourseMusicBoxBean>,
                response: Response<GsonGetCourseMusicBoxBean>
            ) {
                if ("0" == response.body()?.replyCode) {
                    // A successful reply with null resultData skips this whole block, so neither
                    // the list nor the view visibility changes.
                    response.body()?.resultData?.let {
                        qupuBoxList.clear()
                        qupuBoxList.addAll(it)
                        // The section is hidden for an empty list and shown otherwise, so a later
                        // non-empty response can bring it back.
                        if (qupuBoxList.isEmpty()) {
                            findViewById<LessonsQupuView>(R.id.qupu_view).visibility = View.GONE
                        } else {
                            findViewById<LessonsQupuView>(R.id.qupu_view).visibility = View.VISIBLE
                        }
                        // Passes the same list object back to the adapter after it was refilled in
                        // place.
                        quPuboxAdapter.setmData(qupuBoxList)
                    }
                } else {
                    ToastUtils.showToast(mContext, response.body()?.replyMsg)
                }
            }

            override fun onFailure(call: Call<GsonGetCourseMusicBoxBean>, t: Throwable) {
            }
        })
    }

    /**
     * Fetches the talent evaluation for mStudentId and mCourseId and fills the chart and the seven
     * talent rows from it. Unlike the other two requests, this one checks no reply code; only the
     * presence of resultData and its id decides whether the section is filled.
     */
    private fun getTalentsEvaluation() {
        RetrofitUtils.getInstance().getTalentEvaluation(mStudentId, mCourseId)
            .enqueue(object : Callback<StudentTalentInfo> {
                override fun onResponse(
                    call: Call<StudentTalentInfo>,
                    response: Response<StudentTalentInfo>
                ) {
                    // With no result or no id, the whole talent section is hidden, and the findViewById<BarChart>(R.id.chart)
                    // and text are never built. mTalentId then keeps its initial value.
                    if (response.body()?.resultData == null || response.body()?.resultData?.id == null) {
                        findViewById<LinearLayoutCompat>(R.id.ll_talent).visibility = View.GONE
                        return
                    }
                    // Records the id that the report URL needs, then builds the chart and the rows
                    // from the same talentInfo.
                    response.body()?.resultData?.let { talentInfo->
                    mTalentId = talentInfo.id?:""
                    // The findViewById<BarChart>(R.id.chart) is configured and made visible before its data is set, so the
                    // label formatter and renderer are in place when the data is drawn.
                    initChart()
                    setChartData(talentInfo)
                        // Reads the bundled answer texts from the app assets. For each talent, the
                        // parsed TalentData holds one single answer list and four multiple answer
                        // lists (answer80, answer75, answer70, answer65), and the index fields in
                        // talentInfo point into these lists.
                        val stream = mContext.assets.open("talent.json")
                        val data = JsonUtil.parseJsonToBean(
                            StreamUtils.convertStreamToString(stream),
                            TalentData::class.java
                        )

                    // The position of each entry is fixed: talentsList[0]..[6] below and the
                    // findViewById<BarChart>(R.id.chart)'s x values 1..7 follow this same order. The list is filled only here,
                    // once per onCreate.
                    talentsList.addAll(mutableListOf(
                        TalentBean("手指条件:"),
                        TalentBean("节奏感"),
                        TalentBean("音高感"),
                        TalentBean("音乐想象力"),
                        TalentBean("音乐记忆力"),
                        TalentBean("学习能力"),
                        TalentBean("注意力"),
                    ))

                    // Every talent row follows one pattern. The score text is the score plus a
                    // suffix character. single is the answer text at the single index, wrapped in
                    // square brackets. multiple gets one text per entry in the multiple index
                    // list, taken from the answer list that the single index selects.
                    talentsList[0].run {
                        score = talentInfo.fingerScore+"分"
                        // Only a null index becomes 0. The index string is parsed with toInt, so a
                        // non-numeric value throws NumberFormatException, and an index past the
                        // list end throws IndexOutOfBoundsException.
                        single = "["+data.hand.single.answer[talentInfo.singleFingerNumber?.toInt() ?: 0].text+"]"
                        talentInfo.multipleFingerNumbers?.forEach {
                            // The single index picks which multiple list applies: 0 uses answer80,
                            // 1 answer75, 2 answer70 and 3 answer65. For any other value no text
                            // is appended for that entry, but the comma below still is.
                            when (talentInfo.singleFingerNumber?.toInt() ?: 0) {
                                0 -> multiple += data.hand.multiple.answer80[it?.toInt() ?: 0].text
                                1 -> multiple += data.hand.multiple.answer75[it?.toInt() ?: 0].text
                                2 -> multiple += data.hand.multiple.answer70[it?.toInt() ?: 0].text
                                3 -> multiple += data.hand.multiple.answer65[it?.toInt() ?: 0].text
                            }
                            // A comma follows every entry, so the trailing one is removed
                            // afterwards.
                            multiple+=","
                        }
                        // Worked example: with single index 2 and multiple indices ["1","3"],
                        // multiple gains answer70[1].text + "," + answer70[3].text + ",". The
                        // substring then drops the last comma and the full stop mark is appended.
                        // With a null or empty index list nothing is added, and if multiple was
                        // empty before, no mark is appended either.
                        if(multiple.isNotEmpty()){
                            multiple = multiple.substring(0,multiple.lastIndex)
                            multiple +="。"
                        }
                    }

                    talentsList[1].run {
                        score = talentInfo.rhythmScore+"分"
                        single = "["+data.rhythm.single.answer[talentInfo.singleRhythmNumber?.toInt() ?: 0].text+"]"
                        talentInfo.multipleRhythmNumbers?.forEach {
                            when (talentInfo.singleRhythmNumber?.toInt() ?: 0) {
                                0 -> multiple += data.rhythm.multiple.answer80[it?.toInt() ?: 0].text
                                1 -> multiple += data.rhythm.multiple.answer75[it?.toInt() ?: 0].text
                                2 -> multiple += data.rhythm.multiple.answer70[it?.toInt() ?: 0].text
                                3 -> multiple += data.rhythm.multiple.answer65[it?.toInt() ?: 0].text
                            }
                            multiple+=","
                        }
                        if(multiple.isNotEmpty()){
                            multiple = multiple.substring(0,multiple.lastIndex)
                            multiple +="。"
                        }
                    }

                    talentsList[2].run {
                        score = talentInfo.pitchScore+"分"
                        single = "["+data.pitchSense.single.answer[talentInfo.singlePitchNumber?.toInt() ?: 0].text+"]"
                        talentInfo.multiplePitchNumbers?.forEach {
                            when (talentInfo.singlePitchNumber?.toInt() ?: 0) {
                                0 -> multiple += data.pitchSense.multiple.answer80[it?.toInt() ?: 0].text
                                1 -> multiple += data.pitchSense.multiple.answer75[it?.toInt() ?: 0].text
                                2 -> multiple += data.pitchSense.multiple.answer70[it?.toInt() ?: 0].text
                                3 -> multiple += data.pitchSense.multiple.answer65[it?.toInt() ?: 0].text
                            }
                            multiple+=","
                        }
                        if(multiple.isNotEmpty()){
                            multiple = multiple.substring(0,multiple.lastIndex)
                            multiple +="。"
                        }
                    }

                    talentsList[3].run {
                        score = talentInfo.musicalVisionScore+"分"
                        single = "["+data.musicalVision.single.answer[talentInfo.singleMusicalVisionNumber?.toInt() ?: 0].text+"]"
                        talentInfo.multipleMusicalVisionNumbers?.forEach {
                            when (talentInfo.singleMusicalVisionNumber?.toInt() ?: 0) {
                                0 -> multiple += data.musicalVision.multiple.answer80[it?.toInt() ?: 0].text
                                1 -> multiple += data.musicalVision.multiple.answer75[it?.toInt() ?: 0].text
                                2 -> multiple += data.musicalVision.multiple.answer70[it?.toInt() ?: 0].text
                                3 -> multiple += data.musicalVision.multiple.answer65[it?.toInt() ?: 0].text
                            }
                            multiple+=","
                        }
                        if(multiple.isNotEmpty()){
                            multiple = multiple.substring(0,multiple.lastIndex)
                            multiple +="。"
                        }
                    }

                    talentsList[4].run {
                        score = talentInfo.musicalMemoryScore+"分"
                        single = "["+data.musicalMemory.single.answer[talentInfo.singleMusicalMemoryNumber?.toInt() ?: 0].text+"]"
                        talentInfo.multipleMusicalMemoryNumbers?.forEach {
                            when (talentInfo.singleMusicalMemoryNumber?.toInt() ?: 0) {
                                0 -> multiple += data.musicalMemory.multiple.answer80[it?.toInt() ?: 0].text
                                1 -> multiple += data.musicalMemory.multiple.answer75[it?.toInt() ?: 0].text
                                2 -> multiple += data.musicalMemory.multiple.answer70[it?.toInt() ?: 0].text
                                3 -> multiple += data.musicalMemory.multiple.answer65[it?.toInt() ?: 0].text
                            }
                            multiple+=","
                        }
                        if(multiple.isNotEmpty()){
                            multiple = multiple.substring(0,multiple.lastIndex)
                            multiple +="。"
                        }
                    }

                    talentsList[5].run {
                        score = "${talentInfo.learningAbilityScore}分"
                        single = "["+data.learningAbility.single.answer[talentInfo.singleLearningAbilityNumber?.toInt() ?: 0].text+"]"
                        talentInfo.multipleLearningAbilityNumbers?.forEach {
                            when (talentInfo.singleLearningAbilityNumber?.toInt() ?: 0) {
                                0 -> multiple += data.learningAbility.multiple.answer80[it?.toInt() ?: 0].text
                                1 -> multiple += data.learningAbility.multiple.answer75[it?.toInt() ?: 0].text
                                2 -> multiple += data.learningAbility.multiple.answer70[it?.toInt() ?: 0].text
                                3 -> multiple += data.learningAbility.multiple.answer65[it?.toInt() ?: 0].text
                            }
                            multiple+=","
                        }
                        if(multiple.isNotEmpty()){
                            multiple = multiple.substring(0,multiple.lastIndex)
                            multiple +="。"
                        }
                    }

                    // The last row reads the attention index fields, whose names end in
                    // ScoreNumber instead of Number; the pattern is otherwise unchanged.
                    talentsList[6].run {
                        score = talentInfo.attentionScore+"分"
                        single = "["+data.attention.single.answer[talentInfo.singleAttentionScoreNumber?.toInt() ?: 0].text+"]"
                        talentInfo.multipleAttentionScoreNumbers?.forEach {
                            when (talentInfo.singleAttentionScoreNumber?.toInt() ?: 0) {
                                0 -> multiple += data.attention.multiple.answer80[it?.toInt() ?: 0].text
                                1 -> multiple += data.attention.multiple.answer75[it?.toInt() ?: 0].text
                                2 -> multiple += data.attention.multiple.answer70[it?.toInt() ?: 0].text
                                3 -> multiple += data.attention.multiple.answer65[it?.toInt() ?: 0].text
                            }
                            multiple+=","
                        }
                        if(multiple.isNotEmpty()){
                            multiple = multiple.substring(0,multiple.lastIndex)
                            multiple +="。"
                        }
                    }

                    // One full refresh after all seven rows are set; the rows were added and
                    // edited in place, so the adapter shows them only after this call.
                    talentsAdapter.notifyDataSetChanged()
                }
                }

                // On a network failure the talent rows stay empty and initChart is never called,
                // so the chart keeps whatever state the layout gives it.
                override fun onFailure(call: Call<StudentTalentInfo>, t: Throwable) {
                }
            })
    }


    /**
     * Wires the toolbar back action, the key mark clicks and the report button; a title click has
     * no action.
     */
    private fun initListener() {
        findViewById<ToolbarView>(R.id.m_toolbar).setToolbarClickListener(object : ToolbarView.ToolbarClickListener {
            override fun onTitleClick() {

            }

            override fun onBackClick() {
                onBackPressed()
            }
        })

        // bean is not used; the tapped mark is identified only by position, and the full list
        // travels with it.
        findViewById<LessonsMarkView>(R.id.mark_view).setItemClickListener { bean, position ->
            val intent = Intent(mContext, QupuDetailActivity::class.java)
            // The cast holds because mutableListOf returns a java.util.ArrayList, which is
            // Serializable.
            intent.putExtra("data", keyMarkList as Serializable)
            intent.putExtra("position", position)
            mContext.startActivity(intent)
        }
        
        // Appends the three ids as a query string to URL_REPORT, using the values held at click
        // time.
        findViewById<Button>(R.id.bt_operation).setOnClickListener { 
            EvaluationWebViewActivity.startActivity(mContext,"天赋测评报告", URL_REPORT+"?courseId=$mCourseId&studentId=$mStudentId&talentId=$mTalentId")
        }
    }
    
    /**
     * Loads the lesson practice details and fills the header, videos, key marks and teacher
     * comment from one response. It returns early when the context is destroyed, so no view is
     * touched after the screen has gone.
     */
    private fun getCourseDetail() {
        RetrofitUtils.getInstance().coursePractice(GlobalUtils.uid, mCourseId).enqueue(object :Callback<GsonCoursePracticeBean> {
            override fun onResponse(
                call: Call<GsonCoursePracticeBean>,
                response: Response<GsonCoursePracticeBean>
            ) {
                if (mContext.isDestroyed) return
                if ("0" ==response.body()?.replyCode) {
                    // The force-unwrap follows the replyCode check above, which passes only when
                    // the body is non-null, because comparing "0" with null is false.
                    response.body()!!.resultData.run {

                        findViewById<LessonsHeadView>(R.id.header_view).setClassName(practiceBillVo.name)
                        findViewById<LessonsHeadView>(R.id.header_view).setClassTime(practiceBillVo.practiceTime)
                        findViewById<LessonsHeadView>(R.id.header_view).setClassHeadPic(practiceBillVo.headpic)

                        // Clearing before addAll keeps the list an exact mirror of the latest
                        // response and not an accumulation.
                        videoList.clear()
                        videoList.addAll(eduCourseDetailVo.courseVideoList)
                        if (videoList.isEmpty()) {
                            findViewById<LessonsVideoView>(R.id.video_view).visibility = View.GONE
                        } else {
                            findViewById<LessonsVideoView>(R.id.video_view).visibility = View.VISIBLE
                            // setmData is called only when the list has items; an empty list just
                            // hides the view.
                            videoAdapter.setmData(videoList)
                        }

                        // keyMarkList is also what the mark click handler sends to the detail
                        // screen, so it must mirror what findViewById<LessonsMarkView>(R.id.mark_view) shows.
                        keyMarkList.clear()
                        keyMarkList.addAll(eduCourseDetailVo.screenShotsList)
                        if (keyMarkList.isEmpty()) {
                            findViewById<LessonsMarkView>(R.id.mark_view).visibility = View.GONE
                        } else {
                            findViewById<LessonsMarkView>(R.id.mark_view).visibility = View.VISIBLE
                            findViewById<LessonsMarkView>(R.id.mark_view).setMarkList(keyMarkList)
                        }

                        findViewById<LessonsCommentPlayView>(R.id.comment_view).setAudioPath(
                            practiceBillVo.audioPath,
                            practiceBillVo.teacherComment
                        )
                    }
                } else {
                    ToastUtils.showToast(this@OfflineOne2OneExpDetailActivity, response.body()?.replyMsg)
                }
            }

            override fun onFailure(call: Call<GsonCoursePracticeBean>, t: Throwable) {

            }
        })
    }
    
    /**
     * Hides the description and legend, turns off double-tap zoom and grid lines, fits the bars to
     * the x range, fixes the left axis and hides the right axis's line, labels and grid.
     */
    private fun initChart() {
        findViewById<BarChart>(R.id.chart).visibility = View.VISIBLE
        findViewById<BarChart>(R.id.chart).setDrawValueAboveBar(false)
        findViewById<BarChart>(R.id.chart).description.isEnabled = false
        findViewById<BarChart>(R.id.chart).setDoubleTapToZoomEnabled(false)
        findViewById<BarChart>(R.id.chart).isClickable = false
        findViewById<BarChart>(R.id.chart).setFitBars(true)
        findViewById<BarChart>(R.id.chart).setBackgroundColor(this.resources.getColor(R.color.white))
        findViewById<BarChart>(R.id.chart).setDrawGridBackground(false)
        val legend = findViewById<BarChart>(R.id.chart).legend
        legend.isEnabled = false

        val xAxis = findViewById<BarChart>(R.id.chart).xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        xAxis.setDrawGridLines(false)
        // Maps the x positions 1 to 7 used in setChartData to the seven talent names, in the same
        // order as talentsList; any other value gets the fallback label.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                return when {
                    value == 1f -> {
                        // On phones the four longer names are split over two lines with a newline;
                        // the three short names stay on one line on every device.
                        if (isPhone()) {
                            "手指\n条件"
                        }else {
                            "手指条件"
                        }
                    }
                    value == 2f -> {
                        "节奏感"
                    }
                    value == 3f -> {
                        "音高感"
                    }
                    value == 4f -> {
                        if (isPhone()) {
                            "音乐\n想象力"
                        }else {
                            "音乐想象力"
                        }
                    }
                    value == 5f -> {
                        if (isPhone()) {
                            "音乐\n记忆力"
                        }else {
                            "音乐记忆力"
                        }
                    }
                    value == 6f -> {
                        if (isPhone()) {
                            "学习\n能力"
                        }else {
                            "学习能力"
                        }
                    }
                    value == 7f -> {
                        "注意力"
                    }
                    else -> "未知"
                }
            }
        }

        val leftAxis = findViewById<BarChart>(R.id.chart).axisLeft
        leftAxis.axisMinimum = 0f
        // With granularity 20, the left axis labels fall on 0, 20, 40, 60, 80 and 100, whatever
        // the scores are.
        leftAxis.axisMaximum = 100f
        leftAxis.granularity = 20f
        leftAxis.setDrawGridLines(false)
        val rightAxis = findViewById<BarChart>(R.id.chart).axisRight
        rightAxis.setDrawAxisLine(false)
        rightAxis.setDrawLabels(false)
        rightAxis.setDrawGridLines(false)
        // The larger extra bottom offset on phones, 28 against 8, leaves room below the axis for
        // the two-line labels chosen in the formatter.
        if (isPhone()) {
            findViewById<BarChart>(R.id.chart).setExtraBottomOffset(28f)
        } else {
            findViewById<BarChart>(R.id.chart).setExtraBottomOffset(8f)
        }
        xAxis.setTextSize(10f)

        // Swaps in CustomXAxisRenderer, built from the chart's own view port handler, x axis and
        // left-axis transformer; it is set after the formatter and text size have been applied to
        // that x axis.
        findViewById<BarChart>(R.id.chart).setXAxisRenderer(CustomXAxisRenderer(findViewById<BarChart>(R.id.chart).viewPortHandler, findViewById<BarChart>(R.id.chart).xAxis, findViewById<BarChart>(R.id.chart).getTransformer(YAxis.AxisDependency.LEFT)))
    }

    /**
     * Builds one data set of seven entries at x = 1..7, in the same talent order as the formatter
     * and talentsList. A null score becomes a bar of height 0, while a non-numeric score string
     * makes toFloat throw. Example: fingerScore "85" gives BarEntry(1f, 85f).
     */
    private fun setChartData(talentInfo: StudentTalentInfo.ResultData) {
        val values: ArrayList<BarEntry> = ArrayList()
        values.add(BarEntry(1f, talentInfo.fingerScore?.toFloat()?:0f))
        values.add(BarEntry(2f, talentInfo.rhythmScore?.toFloat()?:0f))
        values.add(BarEntry(3f, talentInfo.pitchScore?.toFloat()?:0f))
        values.add(BarEntry(4f, talentInfo.musicalVisionScore?.toFloat()?:0f))
        values.add(BarEntry(5f, talentInfo.musicalMemoryScore?.toFloat()?:0f))
        values.add(BarEntry(6f, talentInfo.learningAbilityScore?.toFloat()?:0f))
        values.add(BarEntry(7f, talentInfo.attentionScore?.toFloat()?:0f))

        val barDataSet = BarDataSet(values, "")
        // Seven colors are given, one per entry in order, so each talent gets its own bar color.
        barDataSet.setColors(Color.parseColor("#ffe66f6a"),
        Color.parseColor("#fff3a824"),
        Color.parseColor("#ffeccb13"),
        Color.parseColor("#ff38a73d"),
        Color.parseColor("#ff38a1a7"),
        Color.parseColor("#ff8185ff"),
            Color.parseColor("#ffe280ff"))

        val dataSets: ArrayList<IBarDataSet?> = ArrayList()
        // MyValueFormatter returns an empty label for every bar, so no values are drawn on the
        // bars even though a value text size is set below.
        barDataSet.valueFormatter = MyValueFormatter()
        dataSets.add(barDataSet)

        val data = BarData(dataSets)
        data.setValueTextSize(10f)
        // invalidate after setData makes the chart redraw with the new entries immediately.
        findViewById<BarChart>(R.id.chart).setData(data)
        findViewById<BarChart>(R.id.chart).invalidate()
    }

    /**
     * Suppresses bar value labels by returning an empty string for every entry, including a null
     * one.
     */
    class MyValueFormatter : ValueFormatter() {

        override fun getBarLabel(barEntry: BarEntry?): String {
            return ""
        }
    }

    /**
     * Runs before any request, so talentsAdapter and both lazy adapters exist when callbacks
     * arrive. The course title shown here comes from the intent, not from the course detail
     * response.
     */
    private fun initView() {
        findViewById<TextView>(R.id.tv_course_name).text = mTitle
        findViewById<ToolbarView>(R.id.m_toolbar).setTitle(getString(R.string.feedback))

        findViewById<RecyclerView>(R.id.rv_talents).layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // The adapter shares talentsList, which is still empty here and is filled later by the
        // talent callback.
        talentsAdapter = TalentsAdapter(talentsList)
        findViewById<RecyclerView>(R.id.rv_talents).adapter = talentsAdapter

        findViewById<LessonsQupuView>(R.id.qupu_view).setTopListAdapter(
            SpaceItemDecoration(8),
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false),
            quPuboxAdapter
        )
        // The score-sheet section hides its upload button, and the video section below is set not
        // to allow editing.
        findViewById<LessonsQupuView>(R.id.qupu_view).showUploadButton(false)

        findViewById<LessonsVideoView>(R.id.video_view).canEdit(false)
        findViewById<LessonsVideoView>(R.id.video_view).setVideoListAdapter(
            SpaceItemDecoration(10),
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false),
            videoAdapter
        )
    }

    /**
     * Reads the extras written by startActivity below; courseId and title stay null if they are
     * absent.
     */
    private fun getIntentData() {
        mCourseId = intent.getStringExtra("courseId")
        mTitle = intent.getStringExtra("title")
        // Falls back to the current user id when no studentId extra is present, which also covers
        // callers that pass null to startActivity.
        mStudentId = intent.getStringExtra("studentId") ?: GlobalUtils.uid
    }

    /**
     * Treats any device that PkgUtil does not report as a pad as a phone; the result selects the
     * label line breaks and the chart's bottom offset.
     */
    private fun isPhone(): Boolean {
        return !PkgUtil.isPad(mContext)
    }

    companion object {
        /**
         * Entry point for other screens. The keys written here match those read in getIntentData,
         * and isEvaluated is put into the extras as well.
         */
        fun startActivity(context: Context, courseId:String, studentId:String?,isEvaluated:Boolean,title:String) {
            val intent = Intent(context, OfflineOne2OneExpDetailActivity::class.java)
            intent.putExtra("courseId",courseId)
            intent.putExtra("studentId",studentId)
            intent.putExtra("isEvaluated",isEvaluated)
            intent.putExtra("title",title)
            context.startActivity(intent)
        }

    }
}
