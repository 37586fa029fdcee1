/*
 * Serializable practice task record whose natural order follows its numeric type string.
 */
package ysgq.yuehyf.com.communication.entry

import java.io.Serializable

class TaskDetail(
        var musicfileId: String,
        var type: String,
        var musicfileName: String,
        var exerciseNumber: Int,
        var exerciseSpeed: Int,
        var accomplishNumber: Int,
        var taskId: String
) : Comparable<TaskDetail>, Serializable {

    // type 3 sorts as 0
    override fun compareTo(other: TaskDetail): Int {
        // Example: types 3 and 1 give 0 - 1 = -1, so type 3 sorts first; a non-numeric type throws
        // NumberFormatException.
        return (if (Integer.parseInt(type) == 3) 0 else Integer.parseInt(type)) - if (Integer.parseInt(other.type) == 3) 0 else Integer.parseInt(other.type)
    }
}
