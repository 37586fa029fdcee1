/*
 * Shows the preparation screen of a one-to-one online sparring course. Each onResume asks the view
 * model to reload, and its classInfoLd LiveData feeds three observers: one fills the data binding,
 * one fills the sheet-music list, and one updates the main-course review and the flags read by the
 * top-right button. Click handlers are wired once in onCreate. They join the classroom, toggle and
 * submit a message, open the last course, or open student details. String events received on the
 * main thread close the screen, and which event counts depends on whether the user is a teacher.
 */
package com.melveren.feature_course.activity.online

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.commonlib.base.BaseDataBindingActivity
import com.example.commonlib.router.PageNavigation
import com.example.commonlib.router.jump
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.utils.CommonUtil
import com.example.commonlib.utils.DialogUtils
import com.example.commonlib.utils.ToastUtil
import com.melveren.adapter.SpaceItemDecoration
import com.melveren.feature_course.R
import com.melveren.feature_course.adapter.SheetMusicAdapter
import com.melveren.feature_course.databinding.ActivityOnlineOneSparringPreBinding
import com.melveren.feature_course.databinding.MainCourseReviewInflater
import com.melveren.feature_course.databinding.clicks.CourseClickEvent
import com.melveren.feature_course.viewmodel.prepare.OnlineOneSparringPreVM
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ysgq.yuehyf.com.communication.entry.CourseMusicBox

@Route(path = "/course/OnlineOneSparringPrepareActivity")
class OnlineOneSparringPreActivity :
    BaseDataBindingActivity<ActivityOnlineOneSparringPreBinding>(R.layout.activity_online_one_sparring_pre) {

    private val viewModel: OnlineOneSparringPreVM by viewModels()
    /**
     * Time in milliseconds of the last accepted join tap; starting at 0 lets the first tap
     * through.
     */
    var lasttime = 0L //加入班级时间对比，防抖

    /**
     * Lazy, so the inflater is built on mainCourseView only when main course info first arrives.
     */
    private val mMainCourseReviewInflater by lazy {
        MainCourseReviewInflater(binding.mainCourseView)
    }

    private lateinit var mSheetMusicAdapter: SheetMusicAdapter

    /**
     * Filled from studentUserId.toString(), so a null info or id gives the text "null".
     */
    private var studentId: String = ""//老师查看时作为学生用户身份用

    private var haslastclass = false//是否有上节课程
    private var prevCourseNotReviewed = false//上节课程是否未点评

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before setClicks, because CourseClickEvent captures courseId when it is
        // built; a missing extra gives an empty id.
        viewModel.courseId = intent?.getStringExtra("courseId") ?: ""
        binding.topBar.tvRight.text = getString(R.string.last_course_list)
        binding.topBar.tvRight.background = getDrawable(R.drawable.shape_btn_white_kuang_12)
        if (CommonUtil.isStudent()) {
            binding.topBar.tvRight.text = getString(R.string.last_review)
        }
        // Creates mSheetMusicAdapter, which the main-course observer and the click event both
        // read.
        initSheetMusicList()
        setClicks()
        observerCurrentCourse()
        observerAssociatedMainCourse()
    }

    //当前课程信息
    private fun observerCurrentCourse() {
        viewModel.classInfoLd.observe(this) {
            binding.result = it
            binding.vmodel = viewModel
        }
    }

    //关联的主课程
    private fun observerAssociatedMainCourse() = binding.apply {
        viewModel?.let {
            it.classInfoLd.observe(this@OnlineOneSparringPreActivity) {
                //学生id用作老师查看评论
                studentId = it?.studentUserId.toString()
                // Falls back to true when no class info is present.
                mSheetMusicAdapter.isPiano = it?.isPiano ?: true
                //是否有上节课程
                if (!TextUtils.isEmpty(it?.prevCourseId))
                    // This flag is only ever set to true and never reset, so a later refresh
                    // cannot clear it.
                    haslastclass = true
                // Recomputed on every refresh, so a later refresh can clear it.
                prevCourseNotReviewed = it?.prevCourseIscomment == 0

                // When there is no main course info, the review view keeps whatever it showed
                // before.
                it?.mainCourseInfo?.let {
                    mMainCourseReviewInflater.inflater(it)
                }
            }
        }
    }

    //展示谱曲
    private fun initSheetMusicList() = binding.prepare.listQupu.apply {
        //设置布局管理器
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addItemDecoration(SpaceItemDecoration(10))
        //设置适配器
        mSheetMusicAdapter = SheetMusicAdapter()
        adapter = mSheetMusicAdapter
        mSheetMusicAdapter.isDelete = true
        mSheetMusicAdapter.onItemDelet = ::onItemDel

        viewModel.classInfoLd.observe(this@OnlineOneSparringPreActivity) {
            // Replaces the whole list with a mutable copy on every refresh.
            mSheetMusicAdapter.setNewInstance(it?.courseMusicInfoList?.toMutableList())
        }
    }

    /**
     * Prepares a confirmation dialog; the list is indexed only when the user confirms.
     */
    fun onItemDel(data: List<CourseMusicBox>?, position: Int) {
        DialogUtils(this).apply {
            initDialog(getString(R.string.sure_delete_qupu))
            setCallBack(object : DialogUtils.Callback {
                override fun confim() {
                    viewModel.delqupu(data!![position])
                }

                override fun cancle() {}
            })
        }
    }


    private fun setClicks() = binding.apply {
        clickEvent = object : CourseClickEvent(viewModel.courseId) {
            // Reads the adapter's live count each time rather than a value captured here.
            override fun getSheetMusicSize() = mSheetMusicAdapter.itemCount
        }
        //点击加入班级
        userInfo.btnOnlingCourse.setOnDelayClickListener {
            // Integer seconds: a retap after 2999 ms gives 2 and is ignored; after 3000 ms it
            // gives 3 and is accepted.
            if ((System.currentTimeMillis() - lasttime) / 1000 < 3)
                return@setOnDelayClickListener
            lasttime = System.currentTimeMillis()
            showProgressDialog()
            // Each accepted tap adds a new observer, and the progress dialog closes on any
            // emission of the returned LiveData.
            viewModel.inOnSparringClassRoom().observe(this@OnlineOneSparringPreActivity) {
                stopProgressDialog()
            }
        }
        //切换留言编辑状态
        btnLiuyan.setOnDelayClickListener {
            viewModel?.ldEditModel?.apply {
                set(!get())
            }
        }
        //提交留言
        btnConfim.setOnDelayClickListener {
            viewModel?.run {
                // Edit mode is closed before sending; only a null text is skipped, so an empty
                // message is still sent.
                ldEditModel.set(false)
                etLiuyan.text?.let {
                    addmasterMessage(it.toString())
                }
            }
        }
        //最近课程
        topBar.tvRight.setOnDelayClickListener {
            // This check runs first for both teachers and students.
            if (prevCourseNotReviewed) {
                ToastUtil.showToast(getString(R.string.lastclassnotdianping))
                return@setOnDelayClickListener
            }

            // Teachers open the web page for the student whether or not a previous course exists.
            if (CommonUtil.isTeacher()) {
                val bundle = Bundle()
                bundle.putString("studentUserId", studentId)
                "/web/WebLastClassActivity".jump(bundle)
            } else {
                if (haslastclass)
                    gotoLastClass()
                else
                    ToastUtil.showToast(getString(R.string.without_last_review))
            }
        }
        //点击头像,跳转学生详情页面
        userInfo.ivHead.setOnDelayClickListener {
            // A missing istyk extra counts as false, so teachers get the details page by default.
            if (CommonUtil.isTeacher() && !intent.getBooleanExtra("istyk", false)) {
                var bundle = Bundle()
                bundle.putString("studentUserId", studentId)
                PageNavigation.jumpActivity(
                    "/web/StudentDeatailWebviewActivity",
                    bundle
                )
            }
        }
    }

    private fun gotoLastClass() {
        viewModel.getpreClassInfo {
            // The view model passes back a message, which is shown as a toast.
            ToastUtil.showToast(this, it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here triggers every classInfoLd observer, so the page refreshes after
        // returning from other screens.
        viewModel.getOnlineOneSparringPre()
    }

    //接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subScribeFun2(event: String) {
        // Teachers react only to the first event name and students only to the second; any other
        // string is ignored.
        if (CommonUtil.isTeacher()) {
            if ("PianoClassLearingActivity1.finish" == event) {
                finish()
            }
        } else if ("studentCommentBack" == event) {
            finish()
        }
    }
}
