/*
 * Nullable course and user fields whose getters return empty strings unless overridden, so
 * implementers may supply any subset.
 */
package com.melveren.adapter.bean

interface IUserCourseInfo {
    /**
     * 讲课课程的id
     */
    val prevCourseId: String?
        get() = ""

    /**
     * 讲课的时间
     */
    val practiceTime: String?
        get() = ""

    val courseName: String?
        get() = ""
    val iName: String?
        get() = ""
    val iAvatar: String?
        get() = ""
}
