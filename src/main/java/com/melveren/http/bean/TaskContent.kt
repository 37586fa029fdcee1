package com.melveren.http.bean

data class TaskContent(
    var musicId: String?,
    var musicName: String?,
    var pianoTaskDetails: MutableList<PianoTaskDetail>?,
) {
    // Every detail must be done; an empty list counts as complete, a missing one does not.
    val isComplete: Boolean
        get() {
            // An entry with null isAccomplishAlone counts as incomplete, since null == 1 is
            // false.
            return pianoTaskDetails?.let { details ->
                details.all { it.isAccomplishAlone == 1 }
            } ?: false
        }
}
