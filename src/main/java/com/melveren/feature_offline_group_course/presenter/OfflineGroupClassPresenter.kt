/*
 * Drives a group-class courseware viewer. It fetches one step's courseware by id and type, tracks
 * the position within that step's items and within the list of step ids, and pushes the selected
 * item's images or slides, media lists and tool visibility to the view. getCourseWareInfo must
 * succeed before nextStep, previousStep or retrycurrentStep do anything, since each returns early
 * while no result is stored. Moving past either end of a step's items reloads the neighbouring
 * step through the same request, unless isFromFeedBack is set.
 */
package com.melveren.feature_offline_group_course.presenter

import android.content.Intent
import com.example.commonlib.execute
import com.melveren.feature_offline_group_course.contract.OfflineGroupClassContract
import com.melveren.feature_offline_group_course.http.GroupClassApi
import com.melveren.feature_offline_group_course.http.GsonCourseWareInfo
import io.reactivex.disposables.CompositeDisposable
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class OfflineGroupClassPresenter(
    val view: OfflineGroupClassContract.View,
    val isFromFeedBack: Boolean
) :
    OfflineGroupClassContract.Presenter {
    private val TAG = "OfflineGroupClassPresenter"
    /**
     * Holds every in-flight request so destroy can drop them together.
     */
    private val disposes = CompositeDisposable()
        private var isFirstInRoom = true
        /**
         * Last loaded result; null until the first request succeeds.
         */
        private var courseWareInfo: GsonCourseWareInfo.ResultDataBean? = null
        /**
         * Index into courseWareDetailVos of the item on screen; reset to 0 on every load.
         */
        private var currentCourseWareIndex = 0
        /**
         * Index into textbookCourseSteps of the loaded step.
         */
        private var currentStepIndex = 0
        private var currentPageNumber = 1
        private var selectCourseWareDetail: GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean? =
            null
        /**
         * Step id last requested; looked up in the response to set currentStepIndex.
         */
        private var currentStepId = ""
        /**
         * Kept so step changes request with the same type as the first load.
         */
        private var busiType = ""

    override fun getCourseWareInfo(intent: Intent) {
        // Missing extras become empty strings and are sent to the request as they are.
        val busiId = intent.getStringExtra("busiId") ?: ""
        val busiType = intent.getStringExtra("busiType") ?: ""
        currentStepId = busiId
        this.busiType = busiType

        // branchId and courseId are read but not passed to the request.
        val locationNo = intent.getStringExtra("branchId")
        val courseId = intent.getStringExtra("courseId")
        disposes.add(
            RetrofitUtils.getInstance(GroupClassApi::class.java)
                .getCourseWareByBusiId(busiId, busiType)
                .execute({
                    // Each newly loaded step opens at its first item and page 1.
                    currentPageNumber=1
                    currentCourseWareIndex=0
                    var index = 0
                    it.resultData?.let {
                        // A null step list leaves index at 0.
                        index = it.textbookCourseSteps?.indexOf(currentStepId) ?: 0
                    }
                    currentStepIndex = index
                    courseWareInfo = it.resultData
                    // The view gets the whole result before loadCourseWareInfo renders the first
                    // item.
                    view.onLoadCourseWareInfo(it.resultData)
                    loadCourseWareInfo()
                },
                    { e, t ->
                        t.printStackTrace()
                        // On failure the stored result and indexes keep their previous values.
                        view.onError()
                    })
        )
    }

        override fun nextStep() {
            val wareInfo = courseWareInfo ?: return
            // Last valid index, not the size; e.g. 3 items give 2, and a null list gives 0.
            val courseWareSize = wareInfo.courseWareDetailVos?.size?.minus(1) ?: 0
            val stepSize = wareInfo.textbookCourseSteps?.size?.minus(1) ?: 0
            if (currentCourseWareIndex >= courseWareSize && currentStepIndex >= stepSize) {
                return
            } else if (currentCourseWareIndex >= courseWareSize && stepSize > 0) {
                // 获取下一个步骤
                if (isFromFeedBack) {
                    // From feedback, navigation stays within the one loaded step.
                    return
                }
                view.startLoad()
                val intent = Intent()
                // Pre-increments, so with steps [a,b,c] at index 1 it requests c and the index
                // becomes 2 before the response sets it again.
                intent.putExtra("busiId", wareInfo.textbookCourseSteps.get( ++currentStepIndex))
                intent.putExtra("busiType", busiType)
                getCourseWareInfo(intent)
            } else {
                // Still inside the current step: advance one item with no new request.
                currentCourseWareIndex++
                loadCourseWareInfo()
            }
        }

        override fun previousStep() {
            val wareInfo = courseWareInfo ?: return
            if (currentCourseWareIndex == 0 && currentStepIndex == 0) {
                return
            } else if (currentCourseWareIndex == 0 && currentStepIndex != 0) {
                // 获取上一个步骤
                if (isFromFeedBack) {
                    return
                }
                view.startLoad()
                val intent = Intent()
                // Mirrors nextStep; the earlier step opens at its first item, because the response
                // resets currentCourseWareIndex to 0.
                val stepId = wareInfo.textbookCourseSteps[--currentStepIndex]
                intent.putExtra("busiId", stepId)
                intent.putExtra("busiType", busiType)
                getCourseWareInfo(intent)
            } else {
                currentCourseWareIndex--
                loadCourseWareInfo()
            }
        }

        /**
         * Reloads the current step with the same id and type; unlike the step moves it does not
         * check isFromFeedBack or call view.startLoad.
         */
        override fun retrycurrentStep() {
            val wareInfo = courseWareInfo ?: return
            if (wareInfo.textbookCourseSteps == null)
                return
            val intent = Intent()
            val stepId = wareInfo.textbookCourseSteps[currentStepIndex]
            intent.putExtra("busiId", stepId)
            intent.putExtra("busiType", busiType)
            getCourseWareInfo(intent)
        }

        private fun handlerToolVisible() {
            selectCourseWareDetail?.run {
                // Each flag is true only when the matching list exists and has an entry.
                val isVideoExample = matterDetailVo?.courseCaseVideos?.isNotEmpty() == true
                val isBanzou = matterDetailVo?.eduTextbookCourseAccompanys?.isNotEmpty() == true
                val isZhutan = matterDetailVo?.eduTextbookCourseAssists?.isNotEmpty() == true
                val isAvAudio = matterDetailVo?.courseSoundVideos?.isNotEmpty() == true
                val isVideoTeaching = matterDetailVo?.courseVideos?.isNotEmpty() == true
                // Argument order: example video, assist, accompaniment, audio-video, teaching
                // video.
                view.setToolVisible(
                    isVideoExample,
                    isZhutan,
                    isBanzou,
                    isAvAudio,
                    isVideoTeaching
                )
            } ?: view.setToolVisible(false, false, false, false, false)
        }

        /**
         * 加载课件信息
         */
        private fun loadCourseWareInfo() {
            val wareInfo = courseWareInfo ?: return
            // A null item list leaves the selection null, so later steps send empty lists and hide
            // all tools.
            selectCourseWareDetail = wareInfo.courseWareDetailVos?.get(currentCourseWareIndex)
            //课件类型：1-图文，其他按PPT加载
            if (wareInfo.courseWareType == 1) {
                loadCourseImage()
            } else {
                //PPT
                loadCoursePpt()
            }
            //音视频附件
            val courseSoundVideos =
                if (selectCourseWareDetail?.matterDetailVo?.courseSoundVideos.isNullOrEmpty()) arrayListOf()
                else selectCourseWareDetail?.matterDetailVo?.courseSoundVideos


            //课件视频列表
            val courseVideos =
                if (selectCourseWareDetail?.matterDetailVo?.courseVideos.isNullOrEmpty()) arrayListOf()
                else selectCourseWareDetail?.matterDetailVo?.courseVideos

            view.onLoadAvMaterial(
                courseSoundVideos as MutableList<GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.CourseSoundVideos>,
                courseVideos as MutableList<GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.CourseVideosBean>
            )
            //演示视频列表
            selectCourseWareDetail?.matterDetailVo?.courseCaseVideos
                ?.takeIf { it.isNotEmpty() }?.apply {
                    view.onLoadVideoExample(this)
                }

            //伴奏列表
            selectCourseWareDetail?.matterDetailVo?.eduTextbookCourseAccompanys
                ?.takeIf { it.isNotEmpty() }?.apply {
                    view.onLoadBanzou(this)
                }

            //助弹列表
            selectCourseWareDetail?.matterDetailVo?.eduTextbookCourseAssists
                ?.takeIf { it.isNotEmpty() }?.apply {
                    view.onLoadZhutan(this)
                }

            // Runs last so visibility matches the item just selected.
            handlerToolVisible()
        }

        /**
         * 加载课件图片
         */
        private fun loadCourseImage() {
            val result = ArrayList<String>()
            // The view is called after each add with the same growing list; three images give
            // three calls with one, two, then three paths.
            selectCourseWareDetail?.matterDetailVo?.courseCoursewares?.forEach {
                result.add(it.filePath)
                view.onLoadCourseWareImage(result)
            }
        }


        /**
         * 加载课件ppt（只处理第一个课件）
         */
        private fun loadCoursePpt() {
            selectCourseWareDetail?.matterDetailVo?.courseCoursewares?.forEach {
                //判断文件类型，返回不同的值
                if (it.filePath.endsWith("ppt") || it.filePath.endsWith("pptx")) {
                    view.onLoadCourseWarePpt(it.fileId, it.msg, it.code, true)
                } else {
                    view.onLoadCourseWarePpt(it.fileId, it.msg, it.code, false)
                }
                // Returns after the first entry, so later entries are ignored.
                return
            }
        }

    override fun destroy() {
        // Disposes the pending requests; the CompositeDisposable itself stays usable.
        disposes.clear()
    }
}
