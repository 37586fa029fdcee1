/*
 * Click handler for the demonstration-video control: with several case videos it builds a popup
 * from the list, passes selection and dismissal callbacks that act on the activity, and shows it
 * above the clicked view; otherwise it loads the single video directly.
 */
package com.melveren.feature_offline_group_course

import android.view.Gravity
import android.view.View
import com.example.commonlib.base.BaseApplication
import com.melveren.feature_offline_group_course.http.GsonCourseWareInfo

class OnLoadVideoExampleClickAction(private val caseVideo: List<GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.CourseCaseVideo>, private val activity: OfflineGroupClassTeachingActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        if (caseVideo.size > 1) {
            // The popup is rebuilt on every click and stored on the activity, replacing any
            // earlier instance.
            activity.mVideoExamplePop =
                activity.showPopWindow(
                    caseVideo.toMutableList(),
                    activity.binding.rbVideoExampleTool,
                    OnLoadVideoExampleSelectAction(activity),
                    OnLoadVideoExampleDismissAction(activity),
                    true
                )
            // Both offsets are read from dimension resources, size80 horizontally and size10
            // vertically, with the vertical one negated.
            activity.mVideoExamplePop?.showAsAnchor(
                it,
                Gravity.TOP,
                BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size80),
                -BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size10)
            )
        } else {
            // An empty list also lands here and fails at index 0; fileFormat must be non-null.
            activity.currenttype = (caseVideo[0].fileFormat!!)
            activity.currentmidifile = caseVideo[0].midiFileName.toString()
            activity.currentbussid = caseVideo[0].id.toString()
            //设置数据源并播放
            caseVideo[0].filePathM3u8?.let { activity.initm3u8source(it) }
            activity.binding.tvDemonstration.isChecked = false
        }
    }
}
