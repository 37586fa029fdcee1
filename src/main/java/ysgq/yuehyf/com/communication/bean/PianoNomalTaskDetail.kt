/*
 * Describes a plain piano practice task (hand, speed and repetition count) as multi-line text. The
 * data getter builds the text from shared strings, and dataForRst wraps that same text without
 * styling. isComplete always returns null.
 */
package ysgq.yuehyf.com.communication.bean

import android.text.SpannableStringBuilder
import java.io.Serializable
import ysgq.yuehyf.com.communication.GlobleStaticString

data class PianoNomalTaskDetail(
        var exerciseNumber: Int?,
        var exerciseSpeed: Int?,
        var hand: Int
) : TaskDetailinfo, Serializable {
    override val isComplete: Int? get() {
        return null
    }

    override val data: String get() {
        val datas = StringBuilder()
        // A hand of 0 or 1 picks a single-hand line. Any other value, for example 2, falls through
        // to the both-hands text.
        if (hand == 0) {
            datas.append(GlobleStaticString.task_normal_zuoshou)
                    .append("\n")
        }else if (hand == 1){
            datas.append(GlobleStaticString.task_normal_youshou)
                    .append("\n")
        }else{
            datas.append(GlobleStaticString.task_normal_all)
                    .append("\n")
        }
        // A null exerciseSpeed or exerciseNumber goes through StringBuilder.append(Any?) and shows
        // as the text null.
        datas.append(GlobleStaticString.task_title_sd).append(exerciseSpeed).append(GlobleStaticString.task_sd_danwei).append("\n")
        datas.append(GlobleStaticString.task_title_bs).append(GlobleStaticString.task_ask_requesttype1).append(exerciseNumber).append(GlobleStaticString.task_bianshuend)
        return datas.toString()
    }

    override val dataForRst: SpannableStringBuilder get() {
        return SpannableStringBuilder(data)
    }

}
