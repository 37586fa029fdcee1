/*
 * Common view of a task detail: completion flag, plain text and styled text.
 */
package ysgq.yuehyf.com.communication.bean

import android.text.SpannableStringBuilder

interface TaskDetailinfo {
    val isComplete: Int?
    val data: String?
    val dataForRst : SpannableStringBuilder?
}
