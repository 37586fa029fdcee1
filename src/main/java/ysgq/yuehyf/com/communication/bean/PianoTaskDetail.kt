/*
 * Describes one piano practice item of a task and renders it as multi-line text. type picks the
 * mode line and decides whether a speed line follows, hand further splits type 1, and a
 * repetition-count line always ends the text. data returns plain text. dataForRst repeats the same
 * branches into a spannable and, when isAccomplishAlone is set, shows the count as done/required
 * in grey with the done number in orange. isComplete passes isAccomplishAlone straight through.
 */
package ysgq.yuehyf.com.communication.bean

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import java.io.Serializable
import ysgq.yuehyf.com.communication.GlobleStaticString

data class PianoTaskDetail(
        //单独练习完成次数
        var accomplishNumber: Int = 0,
        var isAccomplishAlone: Int?,
        var exerciseNumber: Int?,
        var exerciseSpeed: Int?,
        var type: Int?,
        var hand: Int?,
        var taskPianoDetailId: String?,
        var musicfileId: String?,
        var musicfileName: String? = null
) : TaskDetailinfo, Serializable {
    override val data: String get() {
        val datas = StringBuilder()
        // Types 1 and the fallback branch, which includes null and any other number, add a speed
        // line. Type 2 adds none.
        if (type == 1) {
            if (hand == 0) {
                datas.append(GlobleStaticString.task_title_hj).append(GlobleStaticString.task_hj_sucai_zhutan_left)
                        .append("\n")
            } else if (hand == 1) {
                datas.append(GlobleStaticString.task_title_hj).append(GlobleStaticString.task_hj_sucai_zhutan_right)
                        .append("\n")
            } else {
                datas.append(GlobleStaticString.task_title_hj).append(GlobleStaticString.task_hj_sucai_zhutan_all)
                        .append("\n")
            }
            datas.append(GlobleStaticString.task_title_sd).append(exerciseSpeed).append(GlobleStaticString.task_sd_danwei).append("\n")
        } else if (type == 2) {
            datas.append(GlobleStaticString.task_title_hj).append(GlobleStaticString.task_hj_sucai_shifan)
                    .append("\n")
        } else {
            datas.append(GlobleStaticString.task_title_hj).append(GlobleStaticString.task_hj_sucai_banzou)
                    .append("\n")
            datas.append(GlobleStaticString.task_title_sd).append(exerciseSpeed).append(GlobleStaticString.task_sd_danwei).append("\n")
        }

        datas.append(GlobleStaticString.task_title_bs).append(GlobleStaticString.task_ask_requesttype1).append(exerciseNumber).append(GlobleStaticString.task_bianshuend)
        return datas.toString()
    }

    override val dataForRst: SpannableStringBuilder get() {

        // Without a completion flag, the plain data text is reused, so no progress count or colour
        // appears.
        if (isAccomplishAlone==null){
            return SpannableStringBuilder(data)
        }
        val builder = SpannableStringBuilder()
        if (type == 1) {
            if (hand == 0) {
                builder.append(GlobleStaticString.task_title_hj).append(GlobleStaticString.task_hj_sucai_zhutan_left)
                        .append("\n")
            } else if (hand == 1) {
                builder.append(GlobleStaticString.task_title_hj).append(GlobleStaticString.task_hj_sucai_zhutan_right)
                        .append("\n")
            } else {
                builder.append(GlobleStaticString.task_title_hj).append(GlobleStaticString.task_hj_sucai_zhutan_all)
                        .append("\n")
            }
            // SpannableStringBuilder.append takes a CharSequence, so the Int is converted with
            // toString. A null speed therefore shows as the text null.
            builder.append(GlobleStaticString.task_title_sd).append(exerciseSpeed.toString()).append(GlobleStaticString.task_sd_danwei).append("\n")
        } else if (type == 2) {
            builder.append(GlobleStaticString.task_title_hj).append(GlobleStaticString.task_hj_sucai_shifan).append("\n")
        } else {
            builder.append(GlobleStaticString.task_title_hj).append(GlobleStaticString.task_hj_sucai_banzou).append("\n")
            builder.append(GlobleStaticString.task_title_sd).append(exerciseSpeed.toString()).append(GlobleStaticString.task_sd_danwei).append("\n")
        }
        builder.append(GlobleStaticString.task_title_bs).append(GlobleStaticString.task_bianshuper)

        // startLength and endLength bracket only the digits of accomplishNumber. For example, with
        // a 20-character prefix and accomplishNumber 3, the orange span covers 20 to 21.
        val startLength = builder.length
        builder.append(accomplishNumber.toString())
        val endLength = builder.length

        // This writes the slash, the required count and the end text. A null exerciseNumber is
        // interpolated as null.
        builder.append("/$exerciseNumber${GlobleStaticString.task_bianshuend}")
        // The grey span covers the whole text. The orange span is added afterwards over the count
        // digits, so the count shows in orange inside the grey text.
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#999999")),0,builder.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#F7931E")),startLength,endLength,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * isAccomplishAlone is returned unchanged, so null here also means dataForRst shows no
     * progress.
     */
    override val isComplete: Int? get() {
        return isAccomplishAlone
    }

}
