/*
 * Shows the feedback form for one course as a multi-type list and, while the course is not
 * finished, lets the teacher submit it. The course id and finished flag come from the bundle into
 * the view model, and that flag decides the button, the back-press handling and each provider's
 * edit settings. Submitting reads the teacher comment through the comment provider's callback,
 * checks it, and gathers values from the other providers into one string map for the view model.
 * The commit result then closes the progress dialog and, on success, finishes the activity.
 * Pressing back can keep any unsent comment as a draft in shared preferences.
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
import com.melveren.feature_course.viewmodel.feedback.OnlineOneMainFeedbackVM
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.entry.MusicListBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils

class OnlineOneMainFeedbackFragment : BaseFeedbackFragment() {

    private val viewModel: OnlineOneMainFeedbackVM by viewModels()

    override fun initView() {
        // Back presses are intercepted only while the form is editable; a finished course closes
        // without the draft prompt.
        enableBackPressedCallback = !viewModel.finished
        showProgressDialog()
        // The progress dialog stays up until the first feedback response arrives and fills the
        // adapter.
        viewModel.getFeedbackInfo().observe(this@OnlineOneMainFeedbackFragment) {
            stopProgressDialog()
            // When the response has no data, null is passed on and the list is not filled with
            // items.
            mAdapter.setNewInstance(it.data?.toMutableList())
        }
        binding.commit.setVisible(!viewModel.finished)
        onClick()
    }

    private fun onClick() {
        binding.commit.setOnDelayClickListener {
            // item type 5 is the teacher comment item
            val itemProviderByType =
                mAdapter.getItemProviderByType(CourseMultiEntity.TEACHER_COMMENTS) as? TeacherCommentProvider
            itemProviderByType?.getComment {
                // `&&` binds tighter than `||`, so the check fails only on a null comment or when
                // both text and audio are empty; audio alone or text alone is enough.
                if (it == null || TextUtils.isEmpty(it.audioPath) && TextUtils.isEmpty(it.teacherComment)) {
                    ToastUtil.showToast("请完善老师点评")
                    return@getComment
                }
                commit(it)
            }
        }
    }

    private fun commit(iTeacherComment: ITeacherComment) {
        val params = mutableMapOf<String, String>()
        params["userId"] = GlobalUtils.uid
        params["courseId"] = viewModel.courseId
        // `TextUtils.isEmpty` treats null as empty, so both a null and an empty text send "@",
        // while any other text is sent unchanged.
        params["teacherComment"] =
            if (TextUtils.isEmpty(iTeacherComment.teacherComment)) "@" else iTeacherComment.teacherComment
                ?: ""
        params["audioPath"] = iTeacherComment.audioPath ?: ""
        (mAdapter.getItemProviderByType(CourseMultiEntity.LESSON_EVALUATE_TYPE) as? LessonEvaluateProvider)?.let {
            params["flowerNum"] = it.flowerNum.toString()
        }
        (mAdapter.getItemProviderByType(CourseMultiEntity.ERROR_CORRECTION_TYPE) as? ErrorCorrectionProvider)?.let {
            params["score1"] = it.score1.toString()
            params["score2"] = it.score2.toString()
            params["score3"] = it.score3.toString()
            params["score4"] = it.score4.toString()
            params["score5"] = it.score5.toString()
        }

        (mAdapter.getItemProviderByType(CourseMultiEntity.MUSICAL_PERFORMANCE_TYPE) as? MusicalPerformanceProvider)?.let {
            val performaceSb = StringBuffer()
            val searchedPerformaceSb = StringBuffer()
            // Entries are joined with commas, e.g. ["a", "b"] gives "a,b" and an empty list gives
            // "".
            it.performaces.forEach { s ->
                if (performaceSb.isNotEmpty())
                    performaceSb.append(",")
                performaceSb.append(s)
            }
            params["performance1"] = performaceSb.toString()
            params["performance2"] = searchedPerformaceSb.toString()
        }

        showProgressDialog("上传中...")
        viewModel.commit(params)
    }

    override fun getIntentData(bundle: Bundle) {
        // A missing course id becomes "" and a missing flag becomes false, which leaves the form
        // editable.
        viewModel.courseId = bundle.getString("courseId", "")
        viewModel.finished = bundle.getBoolean("finished")
    }

    override fun getItemProviders(): List<BaseItemProvider<CourseMultiEntity>> {
        return listOf(
            FeedbackUserCourseProvider {

            },
            LessonEvaluateProvider {
                hideMore = true
                edit = !viewModel.finished
            },
            ErrorCorrectionProvider {
                enableSelect = !viewModel.finished
            },
            MusicalPerformanceProvider(),
            TeacherCommentProvider {
                // The comment provider gets mode 2 for a finished course and mode 1 otherwise.
                mode = if (viewModel.finished) {
                    2
                } else {
                    1
                }
            },
            ClassQupuItemProvider<CourseMusicBox> { provider ->
                provider.enableUpload = false

                val sheetMusicAdapter = SheetMusicAdapter()
                // One sheet adapter is kept per provider and refilled with the music box's sheets
                // each time the item is rendered.
                provider.onRenderView = { musicBox ->
                    sheetMusicAdapter.setNewInstance(musicBox.musicSheets?.toMutableList())
                }
                provider.adapter = sheetMusicAdapter
            },
            ClassMarkItemProvider<MusicListBean> { provider ->
                val pageadapter = PageClassMarkAdapter()
                provider.pagerAdapter = pageadapter
                // Each render replaces the pager adapter's data with that item's class marks.
                provider.onRenderView = { classMarks ->
                    pageadapter.mData = classMarks.classMarks?.toMutableList()
                }
            }
        )
    }

    override fun onBackPressed() {
        val itemProviderByType =
            mAdapter.getItemProviderByType(CourseMultiEntity.TEACHER_COMMENTS) as? TeacherCommentProvider
        if (itemProviderByType == null) {
            finishActivity()
        } else {
            // The comment arrives through a callback, so the draft check and closing happen inside
            // it, not after this call.
            itemProviderByType.getComment {
                val params = HashMap<String, String>()
                // Only fields that hold something go into the draft, under the keys "jianyi" and
                // "mp3Path".
                if (!TextUtils.isEmpty(it?.teacherComment)) {
                    params.put("jianyi", it?.teacherComment ?: "")
                }
                if (!TextUtils.isEmpty(it?.audioPath)) {
                    params.put("mp3Path", it?.audioPath ?: "")
                }
                // With neither text nor audio entered, the activity closes without a prompt.
                if (params.isNotEmpty()) {
                    val dialog = DialogUtils(context)
                    dialog.initDialog(null, "是否保留已经编辑的内容", "保留", "不保留")
                    dialog.setCallBack(object : DialogUtils.Callback {
                        override fun confim() {
                            // The draft key ends with the course id, so each course keeps its own
                            // saved JSON; choosing not to keep removes that key.
                            SharedPreferencesUtils.saveString(
                                "FinishedPeiLianDanActivity${viewModel.courseId}", params.toJson()
                            )
                            finishActivity()
                        }

                        override fun cancle() {
                            SharedPreferencesUtils.remove("FinishedPeiLianDanActivity${viewModel.courseId}")
                            finishActivity()
                        }
                    })
                } else {
                    finishActivity()
                }
            }
        }
    }

    override fun observe() {
        // On failure only the progress dialog is dismissed and the form stays open, so the teacher
        // can submit again.
        viewModel.commitResult.observe(this@OnlineOneMainFeedbackFragment) {
            stopProgressDialog()
            if (it.isSuccess) {
                finishActivity()
            }
        }
    }
}
