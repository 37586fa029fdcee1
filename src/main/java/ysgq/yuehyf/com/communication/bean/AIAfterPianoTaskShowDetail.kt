/*
 * Builds the on-screen text for an AI piano practice task, choosing one of three layouts by
 * modelType: 1, 2, or any other value, which gets the third layout. data gives the plain
 * requirement text. dataForRst gives the result text: it falls back to data until a completion
 * flag is present, then shows the completed count against the required count with the completed
 * digits coloured. isComplete turns that string flag into null, 1 or 0. Nothing is cached, so
 * every property read rebuilds its text from the current field values.
 */
package ysgq.yuehyf.com.communication.bean

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import java.io.Serializable
import ysgq.yuehyf.com.communication.GlobleStaticString

/**
 * All fields are mutable and, except modelType, nullable. Each property getter reads them at call
 * time, so changing a field changes the text produced by the next read.
 */
data class AIAfterPianoTaskShowDetail(
        var exerciseNumbers: Int?,//练习次数
        var exerciseSpeed: Int?,//练习速度
        var score: Int?,//达标分数
		var modelType: Int = 1,//1:基础2：提升3：测评
        var hand: Int?,//左右双手
        var handNames: String?,//左右双手名称
        var isPhrase: Int?,//是否打开乐段
        var startPhrase: Int?,//乐段
        var endPhrase: Int?,//乐段End
        var isOpenAssistAccompany: Int?,//是否打开辅助伴奏
        var accomplishNumbers: Int?,//完成遍数
        var isAccomplishAlones: String?//1完成，null表示没有，其他未完成
) : TaskDetailinfo,Serializable {
    /**
     * Each branch writes a heading line ending in "-" plus handNames. Kotlin string concatenation
     * turns a null handNames into the text "null".
     */
    override val data: String get() {
        val sb = StringBuilder()
        if (modelType == 1) {
            //ai基础类型
            sb.append(GlobleStaticString.task_title_hj).append(GlobleStaticString.task_hj_ai_jichu).append("-" + handNames + "\n")//[回放/基础]-手
            // Only type 1 uses task_sd_danwei_withtip as the speed unit. A null exerciseSpeed
            // prints as "null".
            sb.append(GlobleStaticString.task_title_sd).append(exerciseSpeed.toString()).append(GlobleStaticString.task_sd_danwei_withtip).append("\n")//速度:级
            // A null exerciseNumbers counts as 0, so the repetition line appears only for a
            // positive count. That line has no trailing newline, so it is always the last line
            // written.
            if ((exerciseNumbers ?: 0) > 0)
                sb.append(GlobleStaticString.task_title_bs).append(GlobleStaticString.task_ask_requesttype1).append(exerciseNumbers).append(GlobleStaticString.task_bianshuend)//变数:遍
        } else if (modelType == 2) {
            //ai提升类型
            sb.append(GlobleStaticString.task_title_hj).append(GlobleStaticString.task_hj_ai_tisheng).append("-" + handNames + "\n")//[回放/提升]-手
            sb.append(GlobleStaticString.task_title_sd).append(exerciseSpeed.toString()).append(GlobleStaticString.task_sd_danwei).append("\n")//速度:级
            if ((exerciseNumbers ?: 0) > 0)
                sb.append(GlobleStaticString.task_title_bs).append(GlobleStaticString.task_ask_requesttype1).append(exerciseNumbers).append(GlobleStaticString.task_bianshuend)//变数:遍
        } else {
            //ai测评类型
            sb.append(GlobleStaticString.task_title_hj).append(GlobleStaticString.task_hj_ai_ceping).append("-" + handNames + "\n")//[回放/测评]-手
            // Unlike the other branches, this one puts a space in front of the speed value.
            sb.append(GlobleStaticString.task_title_sd).append(" " + exerciseSpeed).append(GlobleStaticString.task_sd_danwei).append("\n")//速度:级
            // The score line is written only when score is positive. Both score and the repetition
            // count are wrapped in braces in this layout.
            if ((score ?: 0) > 0)
                sb.append(GlobleStaticString.task_title_fs).append(GlobleStaticString.task_ask_requesttype2).append("{" + score + "}").append(GlobleStaticString.task_ask_requesttype2end).append("\n")//达标分数
            if ((exerciseNumbers ?: 0) > 0)
                sb.append(GlobleStaticString.task_title_dbcs).append(GlobleStaticString.task_ask_requesttype1).append("{" + exerciseNumbers + "}").append(GlobleStaticString.task_bianshuend)//变数:遍
        }

        return sb.toString()
    }

    override val dataForRst: SpannableStringBuilder get() {
        // TextUtils.isEmpty is true for both null and "". Either value therefore returns the plain
        // data text with no colour span.
        if (TextUtils.isEmpty(isAccomplishAlones)){
            return SpannableStringBuilder(data)
        }else{
            val sb = SpannableStringBuilder()

            var indexL: Int
            var indexR: Int
            if (modelType == 1) {//ai基础类型
                sb.append(GlobleStaticString.task_title_hj).append(GlobleStaticString.task_hj_ai_jichu).append("-" + handNames + "\n")//[回放/基础]-手
                sb.append(GlobleStaticString.task_title_sd).append(exerciseSpeed.toString()).append(GlobleStaticString.task_sd_danwei_withtip).append("\n")//速度:级
                if ((exerciseNumbers ?: 0) > 0) {
                    sb.append(GlobleStaticString.task_title_bs).append(GlobleStaticString.task_bianshuper)
                    // indexL and indexR bracket exactly the digits of the completed count. For
                    // example, accomplishNumbers 3 and exerciseNumbers 5 give "3/5" with only "3"
                    // coloured. A null accomplishNumbers prints and colours "0".
                    indexL = sb.length
                    sb.append((accomplishNumbers ?: 0).toString())//完成遍数
                    indexR = sb.length
                    sb.append("/" + exerciseNumbers + GlobleStaticString.task_bianshuend)//变数:遍
                    // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted later at either edge of the
                    // range does not pick up the colour.
                    sb.setSpan(ForegroundColorSpan(Color.parseColor("#F7931E")), indexL, indexR, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else if (modelType == 2) {//ai提升类型
                sb.append(GlobleStaticString.task_title_hj).append(GlobleStaticString.task_hj_ai_tisheng).append("-" + handNames + "\n")//[回放/提升]-手
                sb.append(GlobleStaticString.task_title_sd).append(exerciseSpeed.toString()).append(GlobleStaticString.task_sd_danwei).append("\n")//速度:级
                if ((exerciseNumbers ?: 0) > 0) {
                    sb.append(GlobleStaticString.task_title_bs).append(GlobleStaticString.task_bianshuper)
                    indexL = sb.length
                    sb.append((accomplishNumbers ?: 0).toString())//完成遍数
                    indexR = sb.length
                    sb.append("/" + exerciseNumbers + GlobleStaticString.task_bianshuend)//变数:遍
                    sb.setSpan(ForegroundColorSpan(Color.parseColor("#F7931E")), indexL, indexR, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {//ai测评类型
                sb.append(GlobleStaticString.task_title_hj).append(GlobleStaticString.task_hj_ai_ceping).append("-" + handNames + "\n")//[回放/测评]-手
                sb.append(GlobleStaticString.task_title_sd).append(exerciseSpeed.toString()).append(GlobleStaticString.task_sd_danwei).append("\n")//速度:级
                // In result mode the score line is written unconditionally, even when score is
                // null or 0. It uses score.toString() without braces or task_ask_requesttype2,
                // unlike the positive-score check in data.
                sb.append(GlobleStaticString.task_title_fs).append(score.toString()).append(GlobleStaticString.task_ask_requesttype2end).append("\n")//达标分数
                if ((exerciseNumbers ?: 0) > 0) {
                    sb.append(GlobleStaticString.task_title_dbcs).append(GlobleStaticString.task_bianshuper)
                    indexL = sb.length
                    sb.append((accomplishNumbers ?: 0).toString())//完成遍数
                    indexR = sb.length
                    sb.append("/" + exerciseNumbers).append(GlobleStaticString.task_bianshuend)//变数:遍
                    sb.setSpan(ForegroundColorSpan(Color.parseColor("#F7931E")), indexL, indexR, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return sb
        }
    }

    override val isComplete: Int? get() {
        // Maps null to null, "1" to 1, and any other string to 0, "" included. dataForRst, by
        // contrast, treats "" the same as null.
        return  if(isAccomplishAlones==null) null else if("1" == isAccomplishAlones) 1 else 0
    }
}
