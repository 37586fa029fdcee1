/*
 * An item exposing the previous course's music boxes and marks, with itemType fixed to
 * OFFLINE_PREV_COURSE.
 */
package com.melveren.adapter.bean

import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.entry.MusicListBean

interface IOfflineMainPrevCourse : CourseMultiEntity {
    override val itemType: Int
        get() = CourseMultiEntity.OFFLINE_PREV_COURSE

    /**
     * 上节课的音乐盒子
     */
    val prevMusicSheets: List<CourseMusicBox>?

    /**
     * 上节课的唱名
     */
    val prevMarks: List<MusicListBean>?
}
