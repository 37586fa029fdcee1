/*
 * Shows the pre-class preparation list for a course. The course id and type come from the
 * arguments bundle and are passed to the view model. A successful prepare-info result replaces the
 * multi-type adapter's data. Each item provider renders one entry kind. Several providers build
 * nested adapters and install onRenderView callbacks that copy an entity's lists into those
 * adapters.
 */
package com.melveren.feature_course.fragment.prepare

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.melveren.adapter.SheetMusicAdapter
import com.melveren.adapter.VideoAdapter
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.bean.IClassVideo
import com.melveren.adapter.bean.IMusicSheet
import com.melveren.adapter.bean.IPracticeTask
import com.melveren.adapter.practicetask.PracticeTaskContentAdapter
import com.melveren.adapter.practicetask.PracticeTaskWeekAdapter
import com.melveren.adapter.provider.ClassQupuItemProvider
import com.melveren.adapter.provider.ClassVideoProvider
import com.melveren.adapter.provider.LessonEvaluateProvider
import com.melveren.adapter.provider.OfflineNewCourseProvider
import com.melveren.adapter.provider.OfflinePreviousCourseProvider
import com.melveren.adapter.provider.PianoPracticeTaskProvider
import com.melveren.adapter.provider.PreUserCourseProvider
import com.melveren.adapter.provider.TeacherCommentProvider
import com.melveren.adapter.provider.TitleProvider
import com.melveren.feature_course.viewmodel.prepare.PrepareOnlineOneSparringVM
import ysgq.yuehyf.com.communication.bean.TaskPiano
import ysgq.yuehyf.com.communication.bean.ICourseType
import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.entry.VideoListBean

/**
 * 在线一对一陪练的课前预习列表fragment
 */
class OnlineOneSparringPreFragment : BasePrepareFragment() {
    private val viewModel: PrepareOnlineOneSparringVM by viewModels()
    private var mCourseId = ""
    private var mCourseType: ICourseType? = null

    override fun initView() {
        // The observer is bound to the fragment's own lifecycle. Only successful results touch the
        // adapter, so a failed load leaves the previous list on screen.
        viewModel.getPrepareInfo().observe(this) {
            if (it.isSuccess) {
                // When data is null, setNewInstance receives null instead of an empty list.
                mAdapter?.setNewInstance(it.data?.toMutableList())
            }
        }
    }

    override fun getIntentData(bundle: Bundle) {
        // A missing key becomes an empty string, so courseId is never null.
        mCourseId = bundle.getString("courseId").orEmpty()
        mCourseType = bundle.getParcelable<ICourseType>("courseType")
        viewModel.courseId = mCourseId
        // The view model's courseType is only overwritten when the bundle carries one; otherwise
        // it keeps its own value.
        mCourseType?.let {
            viewModel.courseType = it
        }
    }

    override fun getItemProviders(): List<BaseItemProvider<CourseMultiEntity>> {
        return listOf(
            PreUserCourseProvider {

            },
            TitleProvider(),
            LessonEvaluateProvider(),
            ClassQupuItemProvider<CourseMusicBox> { provider ->
                val adapter = SheetMusicAdapter()
                // Plain let, not ?.let, so a null musicSheets is passed straight to setNewInstance
                // as null.
                provider.onRenderView = { data: IMusicSheet<CourseMusicBox> ->
                    data.musicSheets?.toMutableList().let { list -> adapter.setNewInstance(list) }
                }
                provider.adapter = adapter
            },
            OfflineNewCourseProvider(),
            OfflinePreviousCourseProvider(),
            TeacherCommentProvider {
                mode = 2
            },
            ClassVideoProvider {
                val videoAdapter = VideoAdapter()
                this.videoAdapter = videoAdapter
                // The list is shown only when its first element is a VideoListBean. An empty list
                // or another element type leaves the video adapter unchanged.
                onRenderView = { data: IClassVideo<*> ->
                    when (data.videos?.firstOrNull()) {
                        is VideoListBean -> {
                            videoAdapter.setNewInstance((data.videos as? List<VideoListBean>)?.toMutableList())
                        }
                    }
                }
            },
            PianoPracticeTaskProvider() {
                val weekAdapter = PracticeTaskWeekAdapter()
                mTimeAdapter = weekAdapter
                val taskAdapter = PracticeTaskContentAdapter()
                mTaskAdapter = taskAdapter
                onRenderView = { data: CourseMultiEntity ->
                    when (data) {
                        is IPracticeTask<*> -> {
                            // The element type is checked on the first task only, because the
                            // generic list's element type is not known at runtime.
                            when (data.tasks?.firstOrNull()) {
                                is TaskPiano -> {
                                    val weekTaskList = data.tasks as? List<TaskPiano>
                                    weekAdapter.setNewInstance(weekTaskList?.toMutableList())
                                    // A week choice swaps the task adapter's date and tasks. If
                                    // weekTaskList is null, pianoTask is null, so time becomes an
                                    // empty string and the task list becomes empty.
                                    weekAdapter.onChoiceItem = { index ->
                                        weekTaskList?.get(index).let { pianoTask ->
                                            taskAdapter.time = pianoTask?.dateTime.orEmpty()
                                            taskAdapter.setNewInstance(pianoTask?.pianoTasks?.toMutableList() ?: arrayListOf())
                                        }
                                    }
                                    // The first render fills the task list from the week adapter's
                                    // current item, without waiting for a choice.
                                    taskAdapter.time = weekAdapter.currentItem.dateTime.orEmpty()
                                    taskAdapter.setNewInstance(weekAdapter.currentItem.pianoTasks?.toMutableList() ?: arrayListOf())
                                }
                            }
                        }
                    }
                }
                taskAdapter.enableInDetail = true
                // courseId is copied once, when the providers are built, so it holds whatever
                // value the view model has at that moment.
                taskAdapter.courseId = viewModel.courseId
            }
        )
    }
}
