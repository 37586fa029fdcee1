/*
 * Shows a full-screen landscape live class: the teacher's video in a large frame, the students'
 * videos in a horizontal list, and a tabbed pager of rankings. The teacher's surface lives in the
 * companion object, so it can outlive one instance of the screen and is reattached in initView.
 * The student list arrives from an asynchronous request, and its adapter is only created in that
 * callback, so the event handlers check that the adapter exists first. Each subscribed video track
 * is routed either to the teacher surface or to a student row, and the rows are reordered so the
 * current user comes first, then online students.
 */
package com.melveren.pianoclass_student.activity.aiPractice

import androidx.viewpager2.widget.ViewPager2
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.commonlib.show
import com.example.commonlib.utils.ScreenUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.qiniu.droid.rtc.QNSurfaceView
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.activity.aiPractice.event.AiRoomEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.AiRoomEventType
import com.melveren.pianoclass_student.activity.aiPractice.event.AllVideoSubscribedEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.CancelPullEvent
import com.melveren.pianoclass_student.activity.aiPractice.event.StudentLeaveRoomEvent
import com.melveren.pianoclass_student.adapter.AIRankPagerAdapter
import com.melveren.pianoclass_student.adapter.StudentVideoBroadCastAdapter
import com.melveren.pianoclass_student.utils.PkgUtil
import com.melveren.pianoclass_student.utils.SpaceItemDecoration
import com.melveren.rtcmodule.util.RTCTrackInfo
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ysgq.yuehyf.com.communication.bean.RoomAiStudentVO
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class VideoBroadcastActivity : RTCBaseActivity() {
    private lateinit var mCourseId: String
    private lateinit var teacherUserId: String
    /**
     * Indexed by tab position, so the rank pager must have no more than two pages.
     */
    val titles = arrayListOf(R.string.star_rank, R.string.piano_time_rank)
    /**
     * Filled once from the server response; the sort and the leave handler change it in place, and
     * the adapter shows the same list.
     */
    private val userInfoList: MutableList<RoomAiStudentVO.ResultDataBean> = ArrayList()
    lateinit var studentAdapter: StudentVideoBroadCastAdapter
    lateinit var rankPagerAdapter: AIRankPagerAdapter

    companion object {
        private var tearcherSurface: QNSurfaceView? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GlobalUtils.goLandscape = true
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_video_broadcast)
        teacherUserId = intent.getStringExtra("teacherUserId") ?: ""
        mCourseId = intent.getStringExtra("courseId") ?: ""
        // The teacher surface is static. It is created for each instance of this screen and cleared
        // when that instance is destroyed.
        if (tearcherSurface == null || tearcherSurface!!.context !== this){
            tearcherSurface = QNSurfaceView(this)
            tearcherSurface!!.layoutParams = FrameLayout.LayoutParams(-1, -1)
        }
        initView()
    }

    private fun initView() {
        val params = findViewById<FrameLayout>(R.id.remote_surface_view).layoutParams
        if (params != null) {
            if (PkgUtil.isPad(this)) {
                // Worked example: a 1200 px tall tablet gives a teacher frame 744 px wide; on a
                // phone 1080 px tall, 0.85 gives 918 px.
                params.width = (0.62 * ScreenUtils.heightPixels(this)).toInt()
                params.height = -1
            } else {
                params.width = (0.85 * ScreenUtils.heightPixels(this)).toInt()
                params.height = -1
            }
            Log.e("dqp", "width: " + params.width + "height:" + ScreenUtils.heightPixels(this).toFloat())
        }
        val recyclerViewItemWidth =
            ((ScreenUtils.widthPixels(this) - params!!.width - ScreenUtils.dip2px(this, 60f)) / 3.5f).toInt()
        Log.e("dqp", "recyclerViewItemWidth: " + recyclerViewItemWidth)
        findViewById<FrameLayout>(R.id.remote_surface_view).layoutParams = params
        findViewById<FrameLayout>(R.id.remote_surface_view).tag = "tearcher"
        // The shared surface may still sit in an earlier screen's frame; a view with a parent
        // cannot be added to another, so that frame is emptied first.
        val parent = tearcherSurface!!.parent
        if (parent!=null){
            (parent as FrameLayout).removeAllViews()
        }
        findViewById<FrameLayout>(R.id.remote_surface_view).addView(tearcherSurface)
        // Lets the teacher's surface draw above other surfaces in the window.
        tearcherSurface!!.setZOrderMediaOverlay(true)

        initStudentAdapter(recyclerViewItemWidth)
        initTabLayout()
    }

    private fun initStudentAdapter(width: Int) {
        RetrofitUtils.getInstance().getAiStudentList(mCourseId).enqueue(object :
            Callback<RoomAiStudentVO> {
            override fun onResponse(
                call: Call<RoomAiStudentVO>,
                response: Response<RoomAiStudentVO>
            ) {
                response.body()?.resultData?.let {
                    userInfoList.addAll(it)
                }
                // An empty or failed body still leaves one row for the current user, so their own
                // stream always has a slot.
                if (userInfoList.isEmpty()){
                    val bean = RoomAiStudentVO.ResultDataBean()
                    bean.userId = GlobalUtils.uid
                    bean.name = GlobalUtils.userInfo.niceng
                    userInfoList.add(bean)
                }
                studentAdapter =
                    StudentVideoBroadCastAdapter.surfaceViewMap.let {
                        StudentVideoBroadCastAdapter(
                            this@VideoBroadcastActivity,
                            userInfoList,
                            R.layout.item_video_broadcast_student,
                            width
                        )
                    }
                // Runs on the main thread because Retrofit's enqueue delivers callbacks there on
                // Android.
                findViewById<RecyclerView>(R.id.rv_student).adapter = studentAdapter
                findViewById<RecyclerView>(R.id.rv_student).layoutManager =
                    LinearLayoutManager(this@VideoBroadcastActivity, RecyclerView.HORIZONTAL, false)
                findViewById<RecyclerView>(R.id.rv_student).addItemDecoration(SpaceItemDecoration(15))
            }

            override fun onFailure(call: Call<RoomAiStudentVO>, t: Throwable) {
                // On failure the list stays empty and no adapter is set; the isInitialized checks
                // elsewhere rely on this.
                Log.e("dqp", "练琴房学员列表共有接口报错：" + t.message)
            }
        })
    }

    private fun initTabLayout() {
        rankPagerAdapter = AIRankPagerAdapter(this, mCourseId)
        findViewById<ViewPager2>(R.id.vp_rank).adapter = rankPagerAdapter

        TabLayoutMediator(
            findViewById<TabLayout>(R.id.tabs), findViewById<ViewPager2>(R.id.vp_rank)
        ) { tab: TabLayout.Tab, position: Int ->
            tab.setText(titles[position])
        }.attach()
        // Selects the first tab, the star ranking, explicitly when the screen opens.
        findViewById<TabLayout>(R.id.tabs).getTabAt(0)?.select()
    }

    override fun onCancelPullEvent(event: CancelPullEvent) {
        // A cancel event closes this screen.
        finish()
    }

    override fun onAiRoomEvent(event: AiRoomEvent) {
        super.onAiRoomEvent(event)
        when (event.type) {
            // A reward reloads the star ranking list.
            AiRoomEventType.REWARD -> rankPagerAdapter.aiStarFragment.initStarAdapter()
        }
    }

    override fun onStudentLeaveRoomEvent(event: StudentLeaveRoomEvent) {
        super.onStudentLeaveRoomEvent(event)
        for (bean in userInfoList) {
            if (event.userId == bean.userId) {
                break
            }
        }
        // The leave event can arrive before the student list has loaded.
        if (!::studentAdapter.isInitialized) return
        userInfoList.forEachIndexed { index, resultDataBean ->
            if (event.userId == resultDataBean.userId) {
                // Marks the row offline and redraws only that row; the row keeps its position
                // until the next sort.
                resultDataBean.isOnLing = false
                studentAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * @param event 对方进房后订阅视频事件，需要esBus发布事件
     */
    @Subscribe
    fun onVideoSubscribed(event: AllVideoSubscribedEvent) {
        // When the teacher's track arrives, it is drawn on the teacher surface and the current
        // user's own stream is bound to their row. The 10 ms posts run the binding after the views
        // are laid out.
        if (teacherUserId == event.track.user_Id) {
            tearcherSurface!!.postDelayed({
                event.rtcVideoHelper.setRenderWindow(event.track, tearcherSurface)
            }, 10)
            val surfaceView = if (::studentAdapter.isInitialized) studentAdapter.getSurfaceView(GlobalUtils.uid) else null
            surfaceView?.let {
                it.show()
            }
            //绑定学生的流
            val bean = RTCTrackInfo()
            // Only the user id is set; it is enough to bind the local stream for the current user.
            bean.user_Id = GlobalUtils.uid
            surfaceView?.let {
                it.postDelayed({
                    event.rtcVideoHelper.setRenderWindow(bean, it)
                }, 10)
            }
        } else {
            // Another student's track: that row is moved forward first, then its surface is looked
            // up by user id and bound.
            sortUserView(event.track.user_Id)
            (if (::studentAdapter.isInitialized) studentAdapter.getSurfaceView(event.track.user_Id) else null)?.let {
                it.show()
                it.postDelayed({
                    event.rtcVideoHelper.setRenderWindow(event.track, it)
                }, 10)
            }
        }
    }

    /***
     * 订阅流成功后，根据userId在userInfoList排序
     */
    private fun sortUserView(userId: String) {
        // This is the first online row before sorting. All rows are refreshed after the sort,
        // since it can move any row.
        var index = -1
        for ((i, resultDataBean) in userInfoList.withIndex()) {
            if (resultDataBean.isOnLing) {
                // Remembered before the sort changes row positions.
                index = i
                break
            }
        }
        if (userInfoList.size > 1) {
            // The comparator also marks the subscribed user and the current user as online. Scores
            // are 2 for the current user, 1 for online and 0 for offline, compared o2 against o1,
            // so the order is descending. Example: [A offline, self, B] with B subscribing scores
            // 0, 2, 1 and sorts to [self, B, A]. The sort is stable, so equal scores keep their
            // order.
            userInfoList.sortWith(Comparator { o1, o2 ->
                if (userId == o2.userId || o2.userId == GlobalUtils.uid) {
                    o2.isOnLing = true
                }
                val a: Int = if (o2.isOnLing) {
                    if (o2.userId == GlobalUtils.uid) 2 else 1
                } else {
                    0
                }
                if (userId == o1.userId || o1.userId == GlobalUtils.uid) {
                    o1.isOnLing = true
                }
                val b: Int = if (o1.isOnLing) {
                    if (o1.userId == GlobalUtils.uid) 2 else 1
                } else {
                    0
                }
                a.compareTo(b)
            })
        }
        if (::studentAdapter.isInitialized && userInfoList.isNotEmpty() && index < userInfoList.size) {
            // Every row is redrawn because the sort can move any of them.
            studentAdapter.notifyItemRangeChanged(
                0,
                userInfoList.size
            )
        }
    }

    override fun onDestroy() {
        // Only clears the shared surface if it was made for this instance; a newer screen may
        // already own a different one.
        if (tearcherSurface?.context === this) {
            tearcherSurface = null
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground ends the screen, so the shared surface is rebuilt when it is
        // opened again.
        finish()
    }

    /**
     * Back does nothing; the screen closes only on cancel, on pause or by other code.
     */
    override fun onBackPressed() {
        //空重写
    }
}
