/*
 * Declares the view and presenter for an offline group class built from courseware data. The
 * presenter takes its input from an Intent through getCourseWareInfo, then moves through the class
 * with nextStep, previousStep and retrycurrentStep. The view receives each kind of courseware
 * content through its own onLoad callback, along with loading, error and tool-visibility signals.
 */
package com.melveren.feature_offline_group_course.contract

import android.content.Intent
import com.melveren.feature_offline_group_course.http.GsonCourseWareInfo
import com.melveren.feature_offline_group_course.presenter.BasePresenter

interface OfflineGroupClassContract {

    interface View {

        /**
         * Reports a PPT by file id, with an error message, an error code and a flag named
         * couldscrollh.
         */
        fun onLoadCourseWarePpt(file_Id: String, errormsg: String, errorcode: Int, couldscrollh: Boolean)

        fun onLoadCourseWareImage(images: List<String>)

        fun onLoadZhutan(zhutan: List<GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.EduTextbookCourseAssistsBean>)

        fun onLoadBanzou(banzou: MutableList<GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.EduTextbookCourseAccompanysBean>)

        fun onLoadAvMaterial(
            soundData: MutableList<GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.CourseSoundVideos>,
            teachingVideos: MutableList<GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.CourseVideosBean>
        )

        fun onLoadVideoExample(caseVideo: MutableList<GsonCourseWareInfo.ResultDataBean.CourseWareDetailVosBean.MatterDetailVoBean.CourseCaseVideo>)

        /**
         * Receives the whole result data, while the other onLoad callbacks each get one part of
         * it.
         */
        fun onLoadCourseWareInfo(resultData: GsonCourseWareInfo.ResultDataBean)

        fun startLoad()

        fun setToolVisible(
            videoExample: Boolean,
            zhutan: Boolean,
            banzou: Boolean,
            avAudio: Boolean,
            vidoeTeaching: Boolean
        )

        fun onError()
    }

    interface Presenter : BasePresenter {

        fun getCourseWareInfo(intent: Intent)

        /**
         * 执行下一步操作
         */
        fun nextStep()

        /**
         * 执行前一步操作
         */
        fun previousStep()

        /**
         * Runs the current step again, while nextStep and previousStep move forward or back.
         */
        fun retrycurrentStep()
    }
}
