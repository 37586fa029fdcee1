package com.melveren.http.bean

/**
 * TaskContent.isComplete needs isAccomplishAlone 1 on every entry of a list.
 */
data class PianoTaskDetail(
    var accomplishNumber: Int?,//已完成次数
    var exerciseNumber: Int?,//目标完成次数
    var id: String?,
    var isAccomplishAlone: Int?,//1完成
    var type: Int?,
)
