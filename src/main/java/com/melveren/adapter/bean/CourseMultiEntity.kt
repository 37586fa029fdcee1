/*
 * Declares the item-type constants that MultiItemEntity implementations return from itemType, so a
 * multi-type adapter can pick a layout for each row; TitleItem returns TITLE. The values are
 * distinct but not contiguous: 2 and 8 are unused.
 */
package com.melveren.adapter.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

interface CourseMultiEntity : MultiItemEntity {

    companion object {

        const val PRE_USER_COURSE_INFO = 0

        const val MULTI_USER_TYPE = 1
        const val CLASS_QUPU = 3
        /**
         * 班级表现
         */
        const val CLASS_MARK = 4
        /**
         * 老师评价
         */
        const val TEACHER_COMMENTS = 5
        /**
         * 家长留言
         */
        const val PARENT_MESSAGE = 6
        /**
         * 标题
         */
        const val TITLE = 7

        /**
         * 课程评价
         */
        const val LESSON_EVALUATE_TYPE = 9

        /**
         * 勘误
         */
        const val ERROR_CORRECTION_TYPE = 10

        /**
         * 更多精彩
         */
        const val MUSICAL_PERFORMANCE_TYPE = 11

        const val OFFLINE_PREV_COURSE = 12
        const val OFFLINE_NEW_COURSE = 13
        const val CLASS_VIDEO = 14

        const val PIANO_PRACTICE_TASK = 15

        const val FEEDBACK_USER_COURSE_INFO = 16
    }

}
