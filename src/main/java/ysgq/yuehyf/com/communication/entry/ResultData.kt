/*
 * Immutable value holder bundling one course result's details: date and time text, room, teacher
 * name and picture, reward amount and course name.
 */
package ysgq.yuehyf.com.communication.entry

data class ResultData (
            val courseDateTimeStr: String,
val roomName: String,
val teacherName: String,
val timeStr: String,
val teacherHeadpic: String,
val rewardAmount: Int,
val courseName: String
        )
