/*
 * Shows the feedback form for a one-on-one online practice course and, while the course is not
 * finished, lets the teacher fill it in and submit it. The view model loads the feedback items
 * into the base adapter. Each registered item provider holds one section's state. commit reads
 * those providers into a flat string map and passes it to the view model. The commitResult
 * observer closes the page on success. Leaving with an unsaved teacher comment offers to keep it
 * as a JSON draft in SharedPreferences, keyed by course id.
 */
package com.melveren.feature_course.fragment.feedback

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.setVisible
import com.example.commonlib.utils.DialogUtils
import com.example.commonlib.utils.ToastUtil
import com.example.commonlib.utils.toJson
import com.melveren.adapter.PageClassMarkAdapter
import com.melveren.adapter.SheetMusicAdapter
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.bean.ITeacherComment
import com.melveren.adapter.provider.ClassMarkItemProvider
import com.melveren.adapter.provider.ClassQupuItemProvider
import com.melveren.adapter.provider.ErrorCorrectionProvider
import com.melveren.adapter.provider.FeedbackUserCourseProvider
import com.melveren.adapter.provider.LessonEvaluateProvider
import com.melveren.adapter.provider.MusicalPerformanceProvider
import com.melveren.adapter.provider.TeacherCommentProvider
import com.melveren.feature_course.viewmodel.feedback.OnlineOneSparringFeedbackVM
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.entry.MusicListBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils

/**
 * @desc 线上一对一陪练单反馈
 */
class OnlineOneSparringFeedbackFragment : BaseFeedbackFragment() {

    /**
     * Holds courseId and finished, which getIntentData fills and initView, commit, the provider
     * setup and onBackPressed all read.
     */
    private val viewModel: OnlineOneSparringFeedbackVM by viewModels()

    override fun initView() {
        // 只有未完成时才可以调用返回按钮进行编辑
        enableBackPressedCallback = !viewModel.finished
        // The loading dialog stays up until the first feedback result arrives. The list is then
        // replaced wholesale with that result's data.
        showProgressDialog()
        viewModel.getFeedbackInfo().observe(this) {
            stopProgressDialog()
            mAdapter.setNewInstance(it.data?.toMutableList())
        }
        // The button is hidden once the course is finished, so the submit path can only be reached
        // in edit mode.
        binding.commit.setVisible(!viewModel.finished)
        onClick()
    }

    private fun onClick() {
        binding.commit.setOnDelayClickListener {
            val provider = mAdapter.getItemProviderByType<TeacherCommentProvider>(CourseMultiEntity.TEACHER_COMMENTS)
            provider?.getComment {
                // Since && binds tighter than ||, this rejects a null comment or one with both
                // audio and text empty. Audio alone or text alone passes.
                if (it == null || it.audioPath.isNullOrEmpty() && it.teacherComment.isNullOrEmpty()) {
                    ToastUtil.showToast("请完善老师点评")
                    return@getComment
                }
                commit(it)
            }
        }
    }

    /**
     * Builds the request as strings only: ids, teacher comment, flowers, five scores and the
     * performance text.
     */
    fun commit(iTeacherComment: ITeacherComment) {
        val map = mutableMapOf<String, String>()
        map["userId"] = GlobalUtils.uid
        map["courseId"] = viewModel.courseId
        val commentContent = iTeacherComment.teacherComment ?: ""
        map["teacherComment"] =
            if (commentContent.isEmpty()) "@" else commentContent
        map["audioPath"] = iTeacherComment.audioPath ?: ""
        // 课程评价
        val evaluateProvider =
            mAdapter.getItemProviderByType<LessonEvaluateProvider>(CourseMultiEntity.LESSON_EVALUATE_TYPE)
        // Each section's keys are added only if its provider is registered. A missing provider
        // simply leaves those keys out of the map.
        evaluateProvider?.apply {
            map["flowerNum"] = flowerNum.toString()
        }

        val correctionProvider =
            mAdapter.getItemProviderByType<ErrorCorrectionProvider>(CourseMultiEntity.ERROR_CORRECTION_TYPE)
        correctionProvider?.apply {
            map["score1"] = score1.toString()
            map["score2"] = score2.toString()
            map["score3"] = score3.toString()
            map["score4"] = score4.toString()
            map["score5"] = score5.toString()
        }


        val performanceProvider =
            mAdapter.getItemProviderByType<MusicalPerformanceProvider>(CourseMultiEntity.MUSICAL_PERFORMANCE_TYPE)
        if (performanceProvider != null) {
            val strBuffer = StringBuffer()
            val stringBuffer2 = StringBuffer()
            // Joins the performance entries with commas and no trailing comma. For example, [a, b,
            // c] becomes "a,b,c", and an empty list gives "".
            for (performanceBean in performanceProvider.performaces) {
                if (strBuffer.isNotEmpty()) {
                    strBuffer.append(",")
                }
                strBuffer.append(performanceBean)
            }
            map["performance1"] = strBuffer.toString()
            map["performance2"] = stringBuffer2.toString()
        }

        // This dialog is closed by the commitResult observer in observe.
        showProgressDialog("上传中...")
        viewModel.commit(map)
    }

    override fun getIntentData(bundle: Bundle) {
        // A missing "courseId" extra gives an empty id, and a missing "finished" extra means
        // false, which opens the form in edit mode.
        viewModel.courseId = bundle.getString("courseId", "")
        viewModel.finished = bundle.getBoolean("finished")
    }

    override fun observe() {
        viewModel.commitResult.observe(this) {
            stopProgressDialog()
            // On failure only the dialog closes, so the user stays on the form with their input
            // intact.
            if (it.isSuccess) {
                finishActivity()
            }
        }
    }

    /**
     * Providers read viewModel.finished once when they are created here, so it must already be set
     * by that point.
     */
    override fun getItemProviders(): List<BaseItemProvider<CourseMultiEntity>> {
        return listOf(
            FeedbackUserCourseProvider {
            },
            LessonEvaluateProvider {
                hideMore = true
                // 可编辑状态
                edit = !viewModel.finished
            },
            ErrorCorrectionProvider {
                enableSelect = !viewModel.finished
            },
            MusicalPerformanceProvider(),
            TeacherCommentProvider {
                // A finished course uses mode 2 and an unfinished one uses mode 1.
                mode = if (viewModel.finished) 2 else 1
            },
            ClassQupuItemProvider<CourseMusicBox> { provider ->
                provider.enableUpload = false
                // One sheet adapter is created per provider and refilled on every render with that
                // item's music sheets.
                val sheetAdapter = SheetMusicAdapter()
                provider.onRenderView = {
                    sheetAdapter.setNewInstance(it.musicSheets?.toMutableList())

                }
                provider.adapter = sheetAdapter
            },
            ClassMarkItemProvider<MusicListBean> { provider ->
                val pageAdapter = PageClassMarkAdapter()
                provider.pagerAdapter = pageAdapter
                // The class-mark pager data is swapped in each time an item renders.
                provider.onRenderView = {
                    pageAdapter.mData = it.classMarks?.toMutableList()
                }
            },
        )
    }

    /**
     * Without a teacher-comment provider there is nothing to keep, so back closes the page at
     * once.
     */
    override fun onBackPressed() {
        val provider = mAdapter.getItemProviderByType<TeacherCommentProvider>(CourseMultiEntity.TEACHER_COMMENTS)
        // 没有老师点评进行保存,直接返回
        if (provider == null) {
            finishActivity()
            return
        }
        // 老师点评有内容需保存
        provider.getComment {
            // Only non-empty text ("jianyi") and audio ("mp3Path") go into the draft. If both are
            // empty, back closes the page without asking.
            val danFeedBack = HashMap<String, String>()
            if (!TextUtils.isEmpty(it?.teacherComment)) {
                danFeedBack["jianyi"] = it?.teacherComment ?: ""
            }
            if (!TextUtils.isEmpty(it?.audioPath)) {
                danFeedBack["mp3Path"] = it?.audioPath ?: ""
            }
            if (danFeedBack.isNotEmpty()) {
                val dialogUtils = DialogUtils(context)
                dialogUtils.initDialog(null, "是否保留已经编辑的内容", "保留", "不保留")
                dialogUtils.setCallBack(object : DialogUtils.Callback {
                    override fun confim() {
                        // Keeping the draft stores it as JSON under the course-specific key.
                        // Declining removes any earlier draft. Either choice closes the page.
                        SharedPreferencesUtils.saveString(
                            "FinishedPeiLianDanActivity" + viewModel.courseId, danFeedBack.toJson()
                        )
                        finishActivity()
                    }

                    override fun cancle() {
                        SharedPreferencesUtils.remove("FinishedPeiLianDanActivity" + viewModel.courseId)
                        finishActivity()
                    }
                })
            } else {
                finishActivity()
            }
        }
    }

}
