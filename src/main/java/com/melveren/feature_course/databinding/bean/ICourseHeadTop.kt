/*
 * Bindable course header data: read-only name, time and picture, with mutable received and in-room
 * flags.
 */
package com.melveren.feature_course.databinding.bean

/**
 * 页面数据绑定接口
 */
interface ICourseHeadTop {
    var received:Boolean
    val headName:String?
    val headTime:String?
    val headpic:String?
    var inRoom:Boolean
}
