/*
 * An item holding a nullable list of same-typed classMarks, typed CLASS_MARK.
 */
package com.melveren.adapter.bean

/**
 * 一个条目，里面是相同的T
 */
interface IClassMark<T> : CourseMultiEntity {
    /**
     * Fixed to CLASS_MARK, so implementers need not override it.
     */
    override val itemType: Int
        get() = CourseMultiEntity.CLASS_MARK

    /**
     * 唱名
     */
    var classMarks: List<T>?
}
