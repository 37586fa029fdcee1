/*
 * An item carrying two nullable performance strings, typed MUSICAL_PERFORMANCE_TYPE.
 */
package com.melveren.adapter.bean

interface IMusicalPerformance : CourseMultiEntity {
    override val itemType: Int
        get() = CourseMultiEntity.MUSICAL_PERFORMANCE_TYPE
    var performance1: String?
    var performance2: String?
}
