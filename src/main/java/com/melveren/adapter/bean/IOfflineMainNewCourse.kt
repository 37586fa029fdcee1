/*
 * An item exposing the new course's music boxes and marks, with itemType fixed to
 * OFFLINE_NEW_COURSE.
 */
package com.melveren.adapter.bean

import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.entry.MusicListBean

interface IOfflineMainNewCourse : CourseMultiEntity {
    override val itemType: Int
        get() = CourseMultiEntity.OFFLINE_NEW_COURSE

    /**
     * 新的音乐盒子
     */
    val newMusicSheets: List<CourseMusicBox>?

    /**
     * 新的唱名
     */
    val newMarks: List<MusicListBean>?

}
