/*
 * Shows the pre-class material for a one-on-one lesson and lets the user enter the classroom. The
 * course id and type come from the arguments bundle and are stored both here and in the page view
 * model. The list is filled from the prepare-info request and rendered by three item providers:
 * lesson info, sheet music with upload enabled, and a parent message box whose submit posts to the
 * view model. Tapping the enter-classroom view starts the course, and on success the returned
 * whiteboard and audio-video tokens are packed into a bundle to open the classroom page.
 */
package com.melveren.feature_course.fragment.prepare

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.example.commonlib.router.PageNavigation
import com.example.commonlib.utils.CommonUtil
import com.example.commonlib.utils.ToastUtil
import com.melveren.adapter.SheetMusicAdapter
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.provider.ClassQupuItemProvider
import com.melveren.adapter.provider.ParentMessageProvider
import com.melveren.adapter.provider.PreUserCourseProvider
import com.melveren.feature_course.R
import com.melveren.feature_course.viewmodel.prepare.ClassPrepareVM
import com.melveren.feature_course.viewmodel.prepare.PrepareOnlineOneMainVM
import ysgq.yuehyf.com.communication.bean.ICourseType
import ysgq.yuehyf.com.communication.entry.CourseMusicBox

/**
 * 1v1课 - 上课前资料展示
 */
class OnlineOneMainPreFragment : BasePrepareFragment() {

    private val activityViewModel: ClassPrepareVM by activityViewModels()

    private val viewModel: PrepareOnlineOneMainVM by viewModels()

    private var mCourseId = ""

    private var mCourseType: ICourseType? = null

    override fun initView() {
        // The shared activity value is handed over as the observable itself rather than its
        // current value, so the page view model sees later updates to the last course id.
        viewModel.mPreCourseId = activityViewModel.lastCourseId
        setClicks()
        request()
    }

    private fun request(){
        showProgressDialog()
        // The fragment is the lifecycle owner, and the dialog is closed whether or not the request
        // succeeds; on failure the list is left as it was and no message is shown.
        viewModel.getClassPrepareInfo().observe(this){
            stopProgressDialog()
            if (it.isSuccess){
                mAdapter?.setNewInstance(it.data?.toMutableList())
            }
        }

    }

    override fun getIntentData(bundle: Bundle) {
        // A missing id becomes an empty string, so the id fields are never null.
        mCourseId = bundle.getString("courseId")?:""
        mCourseType = bundle.getParcelable("courseType")
        viewModel.courseId = mCourseId
        // When no type is passed, the view model keeps whatever type it already had.
        mCourseType?.let { viewModel.courseType = it }

    }

    override fun getItemProviders(): List<BaseItemProvider<CourseMultiEntity>> {
        return listOf(
            PreUserCourseProvider {
                enableInRoom = true
            },
            ClassQupuItemProvider<CourseMusicBox>{ provider ->
                provider.enableUpload = true
                // The adapter copies mCourseId at the moment this block runs, so it does not
                // follow later changes to the field.
                val adapter = SheetMusicAdapter()
                adapter.courseId = mCourseId
                provider.adapter = adapter
                // Each time a row is rendered, the nested list is replaced with that row's music
                // sheets.
                provider.onRenderView = { data ->
                    adapter.setNewInstance(data.musicSheets?.toMutableList())
                }
            },
            ParentMessageProvider {
                // Each submitted message is sent together with the current course id under the
                // keys courseId and message.
                mSubmit = { message->
                    val param = hashMapOf<String,Any>()
                    param["courseId"] = mCourseId
                    param["message"] = message
                    viewModel.addMessage(param)
                }
            }
        )
    }

    private fun setClicks() {
        // The child view id must be registered here, or the listener below never receives its
        // clicks; if the adapter is still null, neither call has any effect.
        mAdapter?.addChildClickViewIds(R.id.tv_go_class_room)
        mAdapter?.setOnItemChildClickListener { _, view, _ ->
            when(view.id){
                R.id.tv_go_class_room ->{
                    goRoom()
                }
            }
        }

    }


    override fun observe() {
        viewModel.itemChanged.observe(this){
            val item = it.data
            // The returned data is used as the adapter position to refresh, and failed or empty
            // results are ignored.
            if (it.isSuccess && item!=null){
                mAdapter?.notifyItemChanged(item)
            }
        }
    }

    private fun goRoom() {
        showProgressDialog("正在打开教室大门，请稍后...")
        viewModel.startCourse().observe(this) {
            stopProgressDialog()
            if (it.isSuccess) {
                val bundle = Bundle()
                bundle.putInt(
                    "serviceType",
                    it.data?.audioAndVideo?.resultData?.serviceType ?: 0
                )
                bundle.putBoolean("isTeacher", CommonUtil.isTeacher())
                bundle.putString("roomtokern", it.data?.white?.resultData?.roomToken)
                bundle.putString("courseId", mCourseId)
                //搭班课程id
                bundle.putString("mainCourseId", "")
                bundle.putString("lastCourseId", activityViewModel.lastCourseId.value)

                bundle.putString(
                    "courseType",
                    viewModel.courseType?.courseTypeInt.toString()
                )
                bundle.putString("whiteuuid", it.data?.white?.resultData?.uuid)
                //是否是本地摄像头
                bundle.putBoolean("isLocalCamera", false)
                bundle.putString(
                    "videoroomtokern",
                    it.data?.audioAndVideo?.resultData?.roomToken
                )
                PageNavigation.jumpActivity(
                    "/app/PianoClassLearningActivity",
                    bundle
                )
                stopProgressDialog()
            } else {
                // On failure the server message is shown and no navigation happens.
                ToastUtil.showCenterToast(it.msg)
            }
        }
    }
}
