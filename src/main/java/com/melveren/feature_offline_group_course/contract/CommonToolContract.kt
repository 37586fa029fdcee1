/*
 * Pairs a view and presenter for shared classroom tools: piano connection, entering a piano room,
 * ending a course and material volume.
 */
package com.melveren.feature_offline_group_course.contract

import com.melveren.feature_offline_group_course.presenter.BasePresenter

interface CommonToolContract {

    interface View {

        /**
         * 连接琴声
         * @param isConnected true:已连接，false:未连接
         */
        fun onConnectPiano(isConnected: Boolean)

        /**
         * Gets true only when the end-course reply succeeds; a failure reply and a request error
         * both give false.
         */
        fun onCourseFinished(success: Boolean)

        fun onAdjustMaterialVolume(lidu: Int)

    }

    interface Presenter : BasePresenter {
        /**
         * 连接琴声
         */
        fun connectPiano()

        fun inPianoRoom(yingse: String?)

        fun endCourse(courseId: String)

        fun adjustMaterialVolume()
    }
}
