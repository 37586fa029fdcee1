/*
 * Read-only course and user fields for a feed, each defaulting to an empty string or zero.
 */
package com.melveren.adapter.bean

/**
 * Every property is non-null, so an implementer that overrides nothing still yields empty text and
 * zero counts rather than null.
 */
interface IFeedUserCourseInfo {
    /**
     * 讲课课程id
     */
    val prevCourseId: String
        get() = ""

    /**
     * 讲课时间
     */
    val practiceTime: String
        get() = ""

    /**
     * 课程名
     */
    val courseName: String
        get() = ""

    /**
     * 你的名字
     */
    val iName: String
        get() = ""

    /**
     * 你的头像
     */
    val iAvatar: String
        get() = ""

    /**
     * 点赞数
     */
    val likeNum: Int
        get() = 0

    /**
     * 鲜花数
     */
    val flowerNum: Int
        get() = 0

    /**
     * 老师名字
     */
    val teacherName: String
        get() = ""
}
