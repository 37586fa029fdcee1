/*
 * Shows the after-class feedback screen for a practice room course. It has a header with the room
 * name, teacher, time and reward badge, and a list of evaluated pieces whose rows open report
 * screens. onCreateOriginal reads the course id and class flag from the launching intent, builds
 * the AiRoomCompat helper, inflates the layout and calls initView. initView starts two independent
 * loads, the evaluation list through Retrofit and the header through AiRoomCompat, and wires up
 * navigation. A one-shot layout listener copies the scroll container's measured height onto the
 * list and its progress wrapper.
 */
package com.melveren.pianoclass_student.activity.ont2moreai

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.alexvasilkov.gestures.commons.circle.CircleImageView
import com.bumptech.glide.Glide
import com.example.commonlib.ProgressContent
import com.example.commonlib.hide
import com.example.commonlib.show
import com.fc.nestedscrollview.FCNestedScrollView
import com.fc.nestedscrollview.FCRecyclerView
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.activity.MainActivity
import com.melveren.pianoclass_student.activity.aiPractice.AiRoomCompat
import com.melveren.pianoclass_student.base.BaseActivity
import com.melveren.pianoclass_student.utils.UmengUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ysgq.yuehyf.com.communication.entry.AiRoomAnalysisBean
import ysgq.yuehyf.com.communication.entry.AiRoomStudentFeedBackBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class AiRoomCourseFeedBackActivity : BaseActivity() {
    /**
     * Empty when the launching intent has no "courseId". It is sent with both requests and
     * forwarded to every report screen.
     */
    var courseId: String = ""
    /**
     * Assigned in onCreateOriginal before initView runs, and getStudentData depends on that order.
     */
    private lateinit var mAiRoomCompat: AiRoomCompat

    internal fun onCreateOriginal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must come before initView because every findViewById there needs the
        // inflated layout.
        courseId = intent.getStringExtra("courseId") ?: ""
        val isClass = intent.getBooleanExtra("ai_is_class", false)
        mAiRoomCompat = AiRoomCompat(this, isClass)
        setContentView(R.layout.activity_ai_room_course_feed_back)
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Delegates to the weave helper, which runs onCreateOriginal and times it, so creation
        // logic belongs in onCreateOriginal.
        AiRoomCourseFeedBackActivityBoostWeave.MethodProxy_onCreate2(this, savedInstanceState)
    }


    private fun getStudentData(courseId: String?) {

        // An error is ignored and leaves the header as the layout defines it.
        mAiRoomCompat.getStudentFeedBackInfo(courseId ?: "", object :
            AiRoomCompat.AiRoomCompatRequestCallback<AiRoomStudentFeedBackBean>() {
            override fun onSuccess(bean: AiRoomStudentFeedBackBean) {
                // The callback can arrive after the screen has closed, so views are touched only
                // while the activity is alive.
                if (isDestroyed)
                    return
                val resultData = bean.resultData
                findViewById<TextView>(R.id.ai_room_course_feed_back_title).text =
                    resultData.roomName
                findViewById<TextView>(R.id.ai_room_course_feed_back_teacher_name).text =
                    resultData.teacherName
                Glide.with(this@AiRoomCourseFeedBackActivity).load(resultData.teacherHeadpic)
                    .into(findViewById<CircleImageView>(R.id.ai_room_course_feed_back_teacher_head))
                findViewById<TextView>(R.id.ai_room_course_feed_back_time).text =
                    resultData.courseDateTimeStr
                showRewardBage(resultData.rewardAmount)
            }

            override fun onError(code: Int, msg: String, throwable: Throwable) {

            }

        })


    }

    /**
     * 显示奖励标记的
     */
    private fun showRewardBage(rewardAmount: Int) {
        // For example, 3 shows the badge with "x3". Zero or a negative amount hides it.
        if (rewardAmount > 0) {
            val tvNumber = findViewById<CardView>(R.id.cd_reward_bage)

            tvNumber.show()
            findViewById<TextView>(R.id.tv_stars).setText("x${rewardAmount}")

        } else {
            val tvNumber = findViewById<CardView>(R.id.cd_reward_bage)
            tvNumber.hide()
        }
    }

    private fun initView() {
        // This must run before getAnalysisData, because the response handler calls setAdapterData
        // on the lateinit adapter created here.
        initPianoAnalysisView()
        getAnalysisData()
        getStudentData(courseId)

        // Logs the click, opens MainActivity and finishes this screen.
        findViewById<View>(R.id.ai_room_course_feed_back_back).setOnClickListener {
            UmengUtils.toClick(
                this,
                "课后反馈单",
                "返回"
            )
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        // The height is 0 until the first layout pass. The listener waits for a nonzero height,
        // applies it once, then removes itself so later layouts don't reset the params.
        findViewById<FCNestedScrollView>(R.id.student_nest).viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    findViewById<FCNestedScrollView>(R.id.student_nest)?.height?.let {
                        if (it != 0) {
                            setRecyclerViewHeight(it)
                            findViewById<FCNestedScrollView>(R.id.student_nest)!!.viewTreeObserver.removeOnGlobalLayoutListener(
                                this
                            )
                        }
                    }
                }

            })
    }

    /**
     * Gives both views a fixed height equal to the container's, e.g. a 1500 px container makes the
     * progress wrapper and the list each 1500 px tall. Only the wrapper is anchored below the info
     * block.
     */
    private fun setRecyclerViewHeight(it: Int) {
        var layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                it
            ).apply {
                topToBottom = R.id.ai_room_course_feed_back_info
            }
        findViewById<ProgressContent>(R.id.ai_room_analysis_content).layoutParams = layoutParams

        var layoutParams2 =
            FrameLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, it)

        findViewById<FCRecyclerView>(R.id.ai_room_course_feed_back_music_rv).layoutParams =
            layoutParams2
    }
    /*  点击评测数据跳转至报告
* */
    lateinit var aiRoomAnalysisAdapter: AiRoomCourseFeedBackAdapter
    private fun initPianoAnalysisView() {
        findViewById<FCRecyclerView>(R.id.ai_room_course_feed_back_music_rv).layoutManager =
            LinearLayoutManager(this)
        // Each of the three adapter callbacks passes the clicked item to goToReportActivity with
        // its own practice type: 1, 2 or 3.
        aiRoomAnalysisAdapter = AiRoomCourseFeedBackAdapter(true)
        findViewById<FCRecyclerView>(R.id.ai_room_course_feed_back_music_rv).adapter =
            aiRoomAnalysisAdapter
        aiRoomAnalysisAdapter.reportClickCompose = {
            UmengUtils.toClick(
                this,
                "练琴房课后反馈单",
                "基础测评数据"
            )
            goToReportActivity(it, 1)
        }
        aiRoomAnalysisAdapter.reportClickWhole = {
            UmengUtils.toClick(
                this,
                "练琴房课后反馈单",
                "提升测评数据"
            )
            goToReportActivity(it, 2)
        }
        aiRoomAnalysisAdapter.reportClick = {
            goToReportActivity(it, 3)
        }
    }

    private fun getAnalysisData() {
        // The request is keyed by course id and the logged-in user's id from the application
        // object.
        RetrofitUtils.getInstance().getAnalysisData(courseId, application.userInfoData.userId)
            .enqueue(object : Callback<AiRoomAnalysisBean> {
                override fun onResponse(
                    call: Call<AiRoomAnalysisBean>,
                    response: Response<AiRoomAnalysisBean>
                ) {
                    // A null body, null resultData and an empty list all take the empty branch.
                    if (response.isSuccessful) {
                        val aiRoomAnalysisBean = response.body()
                        val resultData = aiRoomAnalysisBean?.resultData
                        // A null body, null resultData or empty list all show the empty state. An
                        // unsuccessful response leaves the view as it was.
                        if (resultData?.musicList.isNullOrEmpty()) {
                            findViewById<ProgressContent>(R.id.ai_room_analysis_content).showEmpty()
                        } else {
                            findViewById<ProgressContent>(R.id.ai_room_analysis_content).showContent()
                            if (resultData != null) {
                                resultData.musicList?.let {
                                    aiRoomAnalysisAdapter.setAdapterData(it)
                                }
                            }
                        }
                    }
                }

                // A network failure shows the same empty state as an empty result.
                override fun onFailure(call: Call<AiRoomAnalysisBean>, t: Throwable) {
                    findViewById<ProgressContent>(R.id.ai_room_analysis_content).showEmpty()
                }

            })
    }

    /*点击评测数据跳转至报告
    *
    * */
    private fun goToReportActivity(itemBeans: AiRoomAnalysisBean.ResultDataDTO.ItemListDTO?, practiceType:Int) {
        // This click event is logged on every report jump, on top of any event the adapter
        // callback already logged.
        UmengUtils.toClick(
            this,
            "课后反馈单",
            "测评数据"
        )
        // The report intent replaces this activity's own intent before being launched
        when (practiceType) {
            // Types 1 and 2 open the same report screen. Only the practiceType extra added below
            // tells them apart.
            1 -> {
                intent = Intent(this, OldAIReportComposeActivity::class.java)
            }

            2 -> {

                intent = Intent(this, OldAIReportComposeActivity::class.java)

            }

            // Type 3 carries every score and the audio, xml and gmn file paths from
            // evaluationPractice. Each one is null when the item or its practice data is null.
            3 -> {
                intent = Intent(this, AIJoinCheckReportActivity::class.java).apply {
                    this.putExtra("fluencyScore", itemBeans?.evaluationPractice?.fluencyScore)
                    this.putExtra("integrityScore", itemBeans?.evaluationPractice?.integrityScore)
                    this.putExtra("intonationScore", itemBeans?.evaluationPractice?.intonationScore)
                    this.putExtra("rhythmScore", itemBeans?.evaluationPractice?.rhythmScore)
                    this.putExtra("speedScore", itemBeans?.evaluationPractice?.speedScore)
                    this.putExtra("sumScore", itemBeans?.evaluationPractice?.sumScore)
                    this.putExtra("score", itemBeans?.evaluationPractice?.score)
                    this.putExtra("leftScore", itemBeans?.evaluationPractice?.leftScore)
                    this.putExtra("rightScore", itemBeans?.evaluationPractice?.rightScore)
                    this.putExtra("filePath", itemBeans?.evaluationPractice?.filePath)
                    this.putExtra("xmlFile", itemBeans?.evaluationPractice?.xmlFile)
                    this.putExtra("gmnFile", itemBeans?.evaluationPractice?.gmnFilePath)
                }
            }

        }
        // These extras are added for every type. musicId is null when no item was passed.
        intent.putExtra("practiceType", practiceType)
        intent.putExtra("courseId", courseId)
        intent.putExtra("musicId", itemBeans?.musicId ?: null)
        intent.putExtra("studentUserId", GlobalUtils.uid)
        startActivity(intent)
    }

    /**
     * The default handling finishes this screen, and MainActivity is started after it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val intent =
            Intent(
                this,
                MainActivity::class.java
            )
        startActivity(intent)
    }
}
