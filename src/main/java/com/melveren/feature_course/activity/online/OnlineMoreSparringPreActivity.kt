/*
 * Screen for a course's pre-class preparation. It reads the course id from the intent and sets up
 * a horizontal sheet-music list and click handlers. Three observers on one classInfoLd stream each
 * fill a different part of the screen: the bound result and piano flag, the main-course section,
 * and the sheet list. Every onResume fetches the data again, so all three observers refresh each
 * time the screen returns. An EventBus string message can close the screen.
 */
package com.melveren.feature_course.activity.online

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.commonlib.base.BaseDataBindingActivity
import com.example.commonlib.setOnDelayClickListener
import com.melveren.adapter.SpaceItemDecoration
import com.melveren.feature_course.R
import com.melveren.feature_course.adapter.SheetMusicAdapter
import com.melveren.feature_course.databinding.ActivityOnlineMoreSparringPreBinding
import com.melveren.feature_course.databinding.MainCourseReviewInflater
import com.melveren.feature_course.databinding.clicks.CourseClickEvent
import com.melveren.feature_course.viewmodel.prepare.OnlineMoreSparringPreVM
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/course/OnlineMoreSparringPreActivity")
class OnlineMoreSparringPreActivity :
    BaseDataBindingActivity<ActivityOnlineMoreSparringPreBinding>(R.layout.activity_online_more_sparring_pre) {

    /**
     * Assigned in initSheetMusicList, which onCreate runs before the observers or clicks that read
     * it.
     */
    private lateinit var mSheetMusicAdapter: SheetMusicAdapter

    private val viewModel: OnlineMoreSparringPreVM by viewModels()

    /**
     * Lazy, so binding.mainCourseView is read only on first use, after the layout is bound.
     */
    private val mMainCourseReviewInflater: MainCourseReviewInflater by lazy {
        MainCourseReviewInflater(
            binding.mainCourseView
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before setClicks, which captures courseId + ":". A missing extra leaves the
        // prefix as just ":".
        viewModel.courseId = intent?.getStringExtra("courseId") ?: ""
        initSheetMusicList()
        setClicks()

        observerCurrentCourse()
        observerAssociatedMainCourse()
    }

    private fun observerCurrentCourse() {
        viewModel.classInfoLd.observe(this) {
            binding.result = it
            // A null result falls back to piano mode.
            mSheetMusicAdapter.isPiano = it?.isPiano ?: true
        }
    }

    private fun observerAssociatedMainCourse() {
        viewModel.classInfoLd.observe(this) {
            // Runs only when main-course info is present; otherwise the section keeps its previous
            // content.
            it?.mainCourseInfo?.let { mainCourse ->
                mMainCourseReviewInflater.setPiano(it?.isPiano ?: true)
                mMainCourseReviewInflater.inflater(mainCourse)
            }
        }
    }

    //处理乐谱列表
    private fun initSheetMusicList() {
        val rvSheetMusicList = binding.prepare.listQupu
        rvSheetMusicList.layoutManager =
            LinearLayoutManager(rvSheetMusicList.context, LinearLayoutManager.HORIZONTAL, false)
        rvSheetMusicList.addItemDecoration(SpaceItemDecoration(10))
        mSheetMusicAdapter = SheetMusicAdapter().apply {
            isDelete = true
            // Only hands the tapped item to the view model. The adapter list is not changed here;
            // it is replaced when classInfoLd next emits.
            onItemDelet = { it, pos ->
                val deleteBox = it!![pos]
                viewModel.delqupu(deleteBox)
            }
        }
        rvSheetMusicList.adapter = mSheetMusicAdapter

        // 处理乐谱列表数据
        viewModel.classInfoLd.observe(this@OnlineMoreSparringPreActivity) {
            // A null class info or list passes null to setNewInstance.
            val list = it?.courseMusicInfoList?.toMutableList()
            mSheetMusicAdapter.setNewInstance(list)
        }
    }

    private fun setClicks() {
        binding.clickEvent = object :
            CourseClickEvent(viewModel.courseId + ":") {
            // Counted at click time, so the handler sees the current list size.
            override fun getSheetMusicSize() = mSheetMusicAdapter.itemCount
        }

        binding.userInfo.btnOnlingCourse.setOnDelayClickListener {
            val currentime = System.currentTimeMillis()
            // Whole-second division: lasttime 10000 and now 12900 gives 2, so the tap is ignored.
            // At 13000 it gives 3 and is accepted.
            val div = (currentime - lasttime) / 1000
            if (div < 3) {
                return@setOnDelayClickListener
            }
            lasttime = currentime
            showProgressDialog()
            // Each accepted tap observes a fresh LiveData, and any emission hides the progress
            // dialog.
            viewModel.inOnSparringClassRoom().observe(this) {
                stopProgressDialog()
            }
        }
    }

    /**
     * Starts at 0, so the first tap always passes the three-second check.
     */
    var lasttime = 0L
    override fun onResume() {
        super.onResume()
        viewModel.getOnlineOneSparringPre()
    }

    /**
     * Only "One2MoreFinish" closes the screen; other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subScribeFun2(event: String) {
        when (event) {
            "One2MoreFinish" -> {
                finish()
            }
        }
    }


}
