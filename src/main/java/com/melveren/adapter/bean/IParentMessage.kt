/*
 * An item carrying one nullable message, typed PARENT_MESSAGE.
 */
package com.melveren.adapter.bean

interface IParentMessage : CourseMultiEntity {
    override val itemType: Int
        get() = CourseMultiEntity.PARENT_MESSAGE

    val message: String?
}
