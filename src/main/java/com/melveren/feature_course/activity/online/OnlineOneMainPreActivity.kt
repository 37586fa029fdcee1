/*
 * Shows the preparation screen for a one-to-one online lesson. It reads a course id from the
 * intent, reloads the lesson data through the view model on every resume, and fills the title, the
 * sheet-music grid and several flags from the observed result. Button taps either call into the
 * view model (enter the classroom, toggle message editing, send a message, delete sheet music) or
 * open other routed pages with a bundle. The click handlers read studentId, haslastclass and
 * prevCourseNotReviewed, which only the data observer fills, so taps before the first load see
 * their defaults. String events received on the main thread close the screen, and which event does
 * so depends on the user's role.
 */
package com.melveren.feature_course.activity.online

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.example.commonlib.base.BaseDataBindingActivity
import com.example.commonlib.router.PageNavigation
import com.example.commonlib.router.jump
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.setVisible
import com.example.commonlib.utils.CommonUtil
import com.example.commonlib.utils.DialogUtils
import com.example.commonlib.utils.ToastUtil
import com.melveren.adapter.SpaceItemDecoration
import com.melveren.feature_course.R
import com.melveren.feature_course.adapter.SheetMusicAdapter
import com.melveren.feature_course.databinding.ActivityOnlineOneMainBinding
import com.melveren.feature_course.http.bean.GsonOnlineOneMainPrepareBean
import com.melveren.feature_course.viewmodel.prepare.OnlineOneMainPreVM
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ysgq.yuehyf.com.communication.entry.CourseMusicBox

@Route(path = "/course/OnlineOneMainPrepareActivity")
class OnlineOneMainPreActivity :
    BaseDataBindingActivity<ActivityOnlineOneMainBinding>(R.layout.activity_online_one_main) {
    private val viewModel by viewModels<OnlineOneMainPreVM>()
    /**
     * Time in milliseconds of the last accepted classroom tap. Starting at 0 lets the first tap
     * through.
     */
    var lasttime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty id, which is still passed on in the sheet-music upload
        // bundle.
        viewModel.courseId = intent?.getStringExtra("courseId") ?: ""
        binding.viewModel = viewModel
        binding.rlTime.group.setVisible(true)

        binding.prepare.listQupu.run {
            // Three sheet-music items per row.
            layoutManager = GridLayoutManager(this@OnlineOneMainPreActivity, 3)
            addItemDecoration(
                SpaceItemDecoration(
                    Rect(
                        8,
                        0,
                        8,
                        0
                    )
                )
            )
            // The adapter must exist before the observer below fires, because renderData and the
            // isPiano assignment use it.
            mSheetMusicAdapter = SheetMusicAdapter()
            adapter = mSheetMusicAdapter.also {
                it.isDelete = true
                // Delete mode is on, so each item reports its list and position here.
                it.onItemDelet = this@OnlineOneMainPreActivity::onItemDel
            }
        }


        viewModel.run {
            _classInfo.observe(this@OnlineOneMainPreActivity) {
                // Assigned even when null, so the layout falls back to its empty state.
                binding.result = it?.resultData
                it?.resultData?.let {
                    if (!TextUtils.isEmpty(it.prevCourseId)) {
                        // This only ever turns on. A later empty prevCourseId
                        // does not clear it.
                        haslastclass = true
                    }
                    it.prevCourseIscomment?.let {
                        // A value of 0 sets the flag; any other value clears it.
                        prevCourseNotReviewed = it == 0
                    }
                    studentId = it.studentUserId.toString()
                    renderData(it)
                    // A missing isPiano value is treated as true.
                    mSheetMusicAdapter.isPiano = it.isPiano ?: true
                }
            }

        }
        setClicks()
    }

    private var prevCourseNotReviewed = false
    /**
     * Opens a confirmation dialog and deletes the tapped item only on confirm. The list must be
     * non-null and the position must lie within it when the user confirms.
     */
    fun onItemDel(data: List<CourseMusicBox>?, position: Int) {

        DialogUtils(this).apply {
            initDialog(getString(R.string.sure_delete_qupu))
            setCallBack(object : DialogUtils.Callback {
                override fun confim() {
                    viewModel.delqupu(data!![position])
                }

                override fun cancle() {
                }
            })
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only on first start, so changes made on
        // other pages show up after returning.
        viewModel.getOnlineOneMainPrepare()
    }

    private var studentId = ""
    private lateinit var mSheetMusicAdapter: SheetMusicAdapter
    private fun setClicks() = binding.apply {

        rlTime.btnOnlingCourse.setOnDelayClickListener {
            // ignore taps within 3 seconds of the previous one
            if ((System.currentTimeMillis() - lasttime) / 1000 < 3) return@setOnDelayClickListener
            lasttime = System.currentTimeMillis()
            showProgressDialog()
            // The progress dialog is closed by the first value the returned LiveData emits.
            viewModel?.inClassRoom()?.run {
                observe(this@OnlineOneMainPreActivity) {
                    stopProgressDialog()
                }
            }
        }
        llBack.setOnDelayClickListener {
            finish()
        }


        prepare.btnQupu.setOnDelayClickListener {
            uploadSheetMusic()
        }

        btnLiuyan.setOnDelayClickListener {
            viewModel?.run {
                // Flips edit mode on each tap.
                ldEditModel.set(!ldEditModel.get())
            }
        }

        btnConfim.setOnDelayClickListener {
            viewModel?.run {
                // Edit mode is left before the message is sent, whatever its text is.
                ldEditModel.set(false)
                binding.etLiuyan.text?.toString()?.let {
                    addmasterMessage(it)
                }
            }
        }
        binding.tvRight.setVisible(true)
        // Students get the review label. Only teachers get the tappable avatar that opens student
        // details.
        if (CommonUtil.isStudent()) {
            binding.tvRight.text = getString(R.string.last_review)
        } else {
            rlTime.ivHead.setOnDelayClickListener {
                // The jump is skipped when this extra is true.
                if (!intent.getBooleanExtra("istyk", false)) {
                    val extras = Bundle().apply {
                        putString("studentUserId", studentId)
                    }
                    PageNavigation.jumpActivity("/web/StudentDeatailWebviewActivity", extras)
                }

            }
        }
        tvRight.setOnDelayClickListener {
            // This check runs for both roles before any navigation.
            if (prevCourseNotReviewed) {
                ToastUtil.showToast(getString(R.string.lastclassnotdianping))
                return@setOnDelayClickListener
            }
            // Teachers always open the page for the current studentId. Students depend on
            // haslastclass.
            if (CommonUtil.isTeacher()) {
                val bundle = Bundle().apply {
                    putString("studentUserId", studentId)
                }
                "/web/WebLastClassActivity".jump(bundle)
            } else {
                if (haslastclass) {
                    gotoLastClass()
                } else ToastUtil.showToast(getString(R.string.without_last_review))
            }
        }
    }

    private var haslastclass = false
    private fun gotoLastClass() {
        viewModel.getpreClassInfo { it ->
            ToastUtil.showToast(this, it)
        }

    }

    private fun uploadSheetMusic() {
        // Guards against taps that arrive before onCreate has built the adapter.
        if (!this::mSheetMusicAdapter.isInitialized) return
        mSheetMusicAdapter.run {
            // Blocks the upload once 12 items exist. With 11 items the upload goes ahead and size
            // 11 is sent.
            if (itemCount > 11) {
                ToastUtil.showToast(getString(R.string.most_12))
                return
            }
            val mBundle = Bundle().also {
                it.putBoolean("showCamera", true)
                it.putString("courseId", viewModel.courseId)
                it.putInt("size", this@run.itemCount)
            }
            "/app/QupuMainActivity".jump(mBundle)
        }

    }


    private fun renderData(it: GsonOnlineOneMainPrepareBean) = binding.apply {
        toolbarTitle.text = it.name
        // Replaces the grid contents with a copy of the received list.
        mSheetMusicAdapter.setNewInstance(it.courseMusicInfoList?.toMutableList())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subScribeFun2(event: String) {
        // Teachers close only on the classroom-finish event and students only on the comment-back
        // event. Any other string is ignored.
        if (CommonUtil.isTeacher()) {
            if ("PianoClassLearingActivity1.finish" == event)
                finish()
        } else {
            if ("studentCommentBack" == event) {
                finish()
            }
        }
    }
}
