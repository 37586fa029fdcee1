/*
 * Click handler for the teaching-video control: with several videos it shows the activity's
 * existing video popup above the clicked view; otherwise it loads the only video directly and
 * clears the toggles.
 */
package com.melveren.feature_offline_group_course

import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import com.melveren.feature_offline_group_course.http.GsonCourseWareInfo

class HandleVideoDataClickAction(private val teachingVideos: List<GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.CourseVideosBean>, private val activity: OfflineGroupClassTeachingActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        if (teachingVideos.size > 1) {
            activity.mTeachingVideoPop?.showAsAnchor(it, Gravity.TOP)
        } else {
            // An empty list also reaches this branch, where reading index 0 throws; fileFormat
            // must be non-null.
            activity.currenttype = (teachingVideos[0].fileFormat!!)
            activity.currentmidifile = teachingVideos[0].midiFileName.toString()
            activity.currentbussid = teachingVideos[0].id.toString()
            //设置数据源并播放
            teachingVideos[0].filePathM3u8?.let { activity.initm3u8source(it) }
            activity.binding.viewAv.tvTeachingVideo.isChecked = false
            // A clicked toggle view is unchecked as well, so no control stays selected after the
            // direct load.
            if (it is CompoundButton) {
                it.setChecked(false)
            }
        }
    }
}
