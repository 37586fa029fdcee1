package com.melveren.http.bean

data class TaskContent(
    var musicId: String?,
    var musicName: String?,
    var pianoTaskDetails: MutableList<PianoTaskDetail>?,
) {
    // Only the last detail decides; an empty list counts as complete, a missing one does not.
    val isComplete: Boolean
        get() {
            // A last entry with null isAccomplishAlone counts as incomplete, since null == 1 is
            // false.
            return pianoTaskDetails?.let { details ->
                details.isEmpty() || details.last().isAccomplishAlone == 1
            } ?: false
        }
}
