/*
 * Pairs a nullable, mutable TaskContent list with dateTime, week and isAccomplish values.
 */
package com.melveren.http.bean

data class TaskPiano(
    var dateTime: String?,
    var isAccomplish: Int?,
    var pianoTasks: MutableList<TaskContent>?,
    var week: String?,
)
