/*
 * Holds the settings of one AI piano practice task and turns them into display text through the
 * TaskDetailinfo properties. Both text properties branch on modelType (1, 2, or any other value
 * including null). Each branch builds a hand/mode line, a speed line and optional score and count
 * lines from GlobleStaticString labels. data gives plain text, while dataForRst adds done/required
 * progress with the done count coloured. isComplete exposes isAccomplishAlone directly, so that
 * one field decides both the reported completion and whether progress is shown.
 */
package ysgq.yuehyf.com.communication.bean

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.io.Serializable
import ysgq.yuehyf.com.communication.GlobleStaticString

/**
 * exerciseNumber：间隔次数，5次/遍数，3遍/不限
 * exerciseSpeed：速度，四分音符等于125
 * score：及格分数，60分/90分/不限
 * modelType：模式，基础/提升/测评
 * hand：手部
 * handNames: 手的名字（如右手）
 * isPhrase：是否做局部(0:不是、1:是）
 * startPhrase：局部片段开始小节号(如：3)
 * endPhrase：局部片段结束小节号(如：5)
 * isOpenAssistAccompany：是否开启辅助伴奏(0:不开启、1:开启）
 * accomplishNumber：间隔次数/遍数指定用
 * isAccomplishAlone：单独指定本次任务是否完成
 * */
data class AIPianoTaskDetail(
        var exerciseNumber:Int?,
        var exerciseSpeed:Int?,
        var score:Int?,
        var modelType:Int?,
        var hand:Int?,
        var handNames :String?,
        var isPhrase :Int?,
        var startPhrase :Int?,
        var endPhrase :Int?,
        var isOpenAssistAccompany :Int?,
        var accomplishNumber :Int?,
        var isAccomplishAlone:Int?

):TaskDetailinfo,Serializable{
    /**
     * Builds the summary line by line. The count line, when present, ends without a newline;
     * otherwise the text ends with the speed line's newline.
     */
    override val data: String get() {
        var detailString=StringBuilder()
        if(modelType==1){
            detailString.append(GlobleStaticString.task_title_hj).append(GlobleStaticString.task_hj_ai_jichu)
                    .append("-$handNames\n")
            detailString.append(GlobleStaticString.task_title_sd).append("$exerciseSpeed")
                    .append(GlobleStaticString.task_sd_danwei_withtip2).append("\n")
            // A null exerciseNumber counts as 0, so the count line is left out for null, zero or
            // negative values.
            if ((exerciseNumber ?: 0) > 0)
                detailString.append(GlobleStaticString.task_title_bs)
                        .append(GlobleStaticString.task_ask_requesttype1).append("${exerciseNumber}").append(GlobleStaticString.task_bianshuend)
        }else if(modelType==2){
            detailString.append(GlobleStaticString.task_title_hj).append(GlobleStaticString.task_hj_ai_tisheng)
                    .append("-$handNames\n")
            detailString.append(GlobleStaticString.task_title_sd).append("$exerciseSpeed")
                    .append(GlobleStaticString.task_sd_danwei).append("\n")
            if ((exerciseNumber ?: 0) > 0)
                detailString.append(GlobleStaticString.task_title_bs)
                        .append(GlobleStaticString.task_ask_requesttype1).append("${exerciseNumber}").append(GlobleStaticString.task_bianshuend)
        }else{
            // Any modelType other than 1 or 2, null included, lands here and gets the
            // task_hj_ai_ceping label.
            detailString.append(GlobleStaticString.task_title_hj).append(GlobleStaticString.task_hj_ai_ceping)
                    .append("-$handNames\n")
            detailString.append(GlobleStaticString.task_title_sd).append("$exerciseSpeed")
                    .append(GlobleStaticString.task_sd_danwei).append("\n")
            // The score line is added only for a positive score. The count line below uses
            // task_title_dbcs instead of task_title_bs.
            if ((score ?: 0) > 0)
            detailString.append(GlobleStaticString.task_title_fs)
                    .append(GlobleStaticString.task_ask_requesttype2).append("$score")
                    .append(GlobleStaticString.task_ask_requesttype2end).append("\n")
            if ((exerciseNumber ?: 0) > 0)
                detailString.append(GlobleStaticString.task_title_dbcs)
                        .append(GlobleStaticString.task_ask_requesttype1).append("${exerciseNumber}").append(GlobleStaticString.task_bianshuend)
        }
        return   detailString.toString()
    }

    /**
     * This is the same summary, but it shows progress as "done/required" with the done part
     * coloured. If isAccomplishAlone is null there is no progress to show, so it returns the
     * uncoloured data text.
     */
    override val dataForRst: SpannableStringBuilder get() {
        //accomplishNumber：间隔次数/遍数
        //exerciseNumber：间隔次数，5次/3遍/不限
        if(isAccomplishAlone==null){
            // With no progress value, the plain data text is wrapped unchanged, so the result
            // carries no spans.
            return  SpannableStringBuilder(data)
        }else{
            var detailString=SpannableStringBuilder()
            if(modelType==1){
                detailString.append(GlobleStaticString.task_title_hj).append(GlobleStaticString.task_hj_ai_jichu)
                        .append("-$handNames\n")
                detailString.append(GlobleStaticString.task_title_sd).append("$exerciseSpeed")
                        .append(GlobleStaticString.task_sd_danwei_withtip2).append("\n")
                if ((exerciseNumber ?: 0) > 0) {
                    detailString.append(GlobleStaticString.task_title_bs)
                            .append(GlobleStaticString.task_bianshuper)
                    // start and end bracket just the digits of accomplishNumber, with null shown
                    // as 0. For example, accomplishNumber 2 and exerciseNumber 5 give "2/5" plus
                    // the suffix, and only "2" falls inside the span range.
                    val start = detailString.length
                    detailString.append("" + (accomplishNumber ?: 0))
                    val end = detailString.length
                    detailString.append("/" + exerciseNumber.toString()+
                            GlobleStaticString.task_bianshuend)
                    //对文本部分内容设置颜色
                    val colorSpan = ForegroundColorSpan(Color.parseColor("#F7931E"))
                    // SPAN_EXCLUSIVE_EXCLUSIVE stops the colour from spreading to text appended
                    // after end.
                    detailString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }else if(modelType==2){
                detailString.append(GlobleStaticString.task_title_hj).append(GlobleStaticString.task_hj_ai_tisheng)
                        .append("-$handNames\n")
                detailString.append(GlobleStaticString.task_title_sd).append("$exerciseSpeed")
                        .append(GlobleStaticString.task_sd_danwei).append("\n")
                // This is the same progress format as modelType 1; only the mode label and speed
                // unit above differ.
                if ((exerciseNumber ?: 0) > 0) {
                    detailString.append(GlobleStaticString.task_title_bs)
                            .append(GlobleStaticString.task_bianshuper)
                    val start = detailString.length
                    detailString.append("" + (accomplishNumber ?: 0))
                    val end = detailString.length
                    detailString.append("/" + exerciseNumber.toString()+
                            GlobleStaticString.task_bianshuend)
                    //对文本部分内容设置颜色
                    val colorSpan = ForegroundColorSpan(Color.parseColor("#F7931E"))
                    detailString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }else{
                detailString.append(GlobleStaticString.task_title_hj).append(GlobleStaticString.task_hj_ai_ceping)
                        .append("-$handNames\n")
                detailString.append(GlobleStaticString.task_title_sd).append("$exerciseSpeed")
                        .append(GlobleStaticString.task_sd_danwei).append("\n")
                // Unlike data, this score line is always appended, even for a null or zero score,
                // and it has no task_ask_requesttype2 prefix.
                detailString.append(GlobleStaticString.task_title_fs)
                        .append("$score").append(GlobleStaticString.task_ask_requesttype2end).append("\n")
                if ((exerciseNumber ?: 0) > 0) {
                    // The progress format is the same as in the other branches, but it sits under
                    // the task_title_dbcs label.
                    detailString.append(GlobleStaticString.task_title_dbcs)
                            .append(GlobleStaticString.task_bianshuper)
                    val start = detailString.length
                    detailString.append("" + (accomplishNumber ?: 0))
                    val end = detailString.length
                    detailString.append("/" + exerciseNumber.toString()+
                            GlobleStaticString.task_bianshuend)
                    //对文本部分内容设置颜色
                    val colorSpan = ForegroundColorSpan(Color.parseColor("#F7931E"))
                    detailString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // The getter builds a new builder on each read, so callers can add spans without
            // affecting later reads.
            return  detailString
        }

    }

    /**
     * Returns isAccomplishAlone unchanged. A null here is the same condition that makes dataForRst
     * fall back to plain data.
     */
    override val isComplete: Int? get() {
       return isAccomplishAlone
    }

}
