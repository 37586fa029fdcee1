/*
 * Binds each TaskContent row of a practice task list by totalling the planned and completed counts
 * of three task kinds from the item's pianoTaskDetails. Each kind's group is shown or hidden, and
 * both totals go into the task_times string. The row is also numbered and its badge is styled as
 * finished or unfinished. A tap opens a detail page only when enableInDetail is set, passing
 * courseId and time. Callers set those values on the adapter, and they are read when the row is
 * tapped, not when it is bound.
 */
package com.melveren.adapter.practicetask

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.base.BaseApplication
import com.example.commonlib.html
import com.example.commonlib.router.PageNavigation
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.visible
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ItemPracticeTaskStyle1Binding
import java.util.stream.IntStream
import ysgq.yuehyf.com.communication.bean.TaskContent

class PracticeTaskContentAdapter(): BaseQuickAdapter<TaskContent, BaseViewHolder>(R.layout.item_practice_task_style1) {
    /**
     * When false, tapping a row does nothing; see the click listener at the end of convert.
     */
    var enableInDetail = false
    var courseId = ""
    var time = ""
    /**
     * A detail's type is compared with these values to decide which totals it feeds; convert reads
     * only the ZHUTAN, BANZOU and SHIPIN values.
     */
    companion object {
        const val TASK_ZHUTAN_TYPE = 1
        const val TASK_BANZOU_TYPE = 2
        const val TASK_SHIPIN_TYPE = 3
        const val TASK_LEFTHAND_TYPE = 3
        const val TASK_RIGHTHAND_TYPE = 4
        const val TASK_BOTHHAND_TYPE = 5
    }

    // Lets callers configure the adapter right after it is created
    constructor(dsl: PracticeTaskContentAdapter.() -> Unit) : this() {
        // The primary constructor has finished before this runs, so the field initializers have
        // already applied and values set inside the block are not reset.
        dsl()
    }


    override fun convert(holder: BaseViewHolder, item: TaskContent) {
        ItemPracticeTaskStyle1Binding.bind(holder.itemView).apply {
            tvName.text = item.musicName ?: ""
            // Sums exerciseNumber over the details of one type. A null exerciseNumber makes let
            // return null, and flatMapToInt treats that as an empty stream, so it adds nothing.
            // The result is an OptionalInt that is empty when no detail matches, and the whole
            // chain is null when pianoTaskDetails is null. Example: two video details with 2 and 3
            // give 5.
            val shipinExercise = item.pianoTaskDetails?.stream()?.filter {
                it.type == TASK_SHIPIN_TYPE
            }?.flatMapToInt { detail -> detail.exerciseNumber?.let { IntStream.of(it) } }?.reduce { left, right -> left+right }
            // Same kind of sum, this time over accomplishNumber for the same type.
            val shipinAccomplish = item.pianoTaskDetails?.stream()?.filter {
                it.type == TASK_SHIPIN_TYPE
            }?.flatMapToInt { detail -> IntStream.of(detail.accomplishNumber) }?.reduce { left, right -> left+right }

            val banzouExercise = item.pianoTaskDetails?.stream()?.filter {
                it.type == TASK_BANZOU_TYPE
            }?.flatMapToInt { detail -> detail.exerciseNumber?.let { IntStream.of(it) } }?.reduce { left, right -> left+right }
            val banzouAccomplish = item.pianoTaskDetails?.stream()?.filter {
                it.type == TASK_BANZOU_TYPE
            }?.flatMapToInt { detail -> IntStream.of(detail.accomplishNumber) }?.reduce { left, right -> left+right }

            val zhutanExercise = item.pianoTaskDetails?.stream()?.filter {
                it.type == TASK_ZHUTAN_TYPE
            }?.flatMapToInt { detail -> detail.exerciseNumber?.let { IntStream.of(it) } }?.reduce { left, right -> left+right }
            val zhutanAccomplish = item.pianoTaskDetails?.stream()?.filter {
                it.type == TASK_ZHUTAN_TYPE
            }?.flatMapToInt { detail -> IntStream.of(detail.accomplishNumber) }?.reduce { left, right -> left+right }

            // A null chain and an empty OptionalInt both count as 0. The group is shown only when
            // the total is above 0, so a kind whose planned counts are all 0 or null stays hidden.
            val shipinE = if (shipinExercise?.isPresent == true) {
                gShipin.visible= shipinExercise.asInt>0
                shipinExercise.asInt
            } else {
                gShipin.visible= false
                0
            }
            val banzouE = if (banzouExercise?.isPresent == true) {
                gBanzou.visible= banzouExercise.asInt>0
                banzouExercise.asInt
            } else {
                gBanzou.visible= false
                0
            }
            val zhutanE = if (zhutanExercise?.isPresent == true) {
                gZhutan.visible= zhutanExercise.asInt>0
                zhutanExercise.asInt
            } else {
                gZhutan.visible= false
                0
            }
            // Completed totals only feed the text and never affect which groups are visible.
            val shipinA = if (shipinAccomplish?.isPresent == true) shipinAccomplish.asInt else 0
            val banzouA = if (banzouAccomplish?.isPresent == true) banzouAccomplish.asInt else 0
            val zhutanA = if (zhutanAccomplish?.isPresent == true) zhutanAccomplish.asInt else 0

            tvShipinTimes.text = R.string.task_times.html(shipinA,shipinE )
            tvBanzouTimes.text = R.string.task_times.html(banzouA,banzouE )
            tvZhutanTimes.text = R.string.task_times.html(zhutanA,zhutanE )
            // Gives a one-based row number padded to two digits: position 0 shows "01", position 9
            // shows "10" and position 99 shows "100".
            var position= "${holder.adapterPosition+1}"
            if (position.length==1) position= "0$position"
            tvPosition.text= position

            // Both branches set the text, background and both colours, so a recycled row keeps no
            // styling from its previous item.
            if (item.isComplete()) {
                tvOk.text = context.getString(R.string.completed)
                tvOk.background = null
                tvOk.setTextColor(ContextCompat.getColor(BaseApplication.mApplication, R.color.gray_99))
                tvPosition.setTextColor(ContextCompat.getColor(BaseApplication.mApplication, R.color.gray_99))
            } else {
                tvOk.text = context.getString(R.string.no_finish)
                val draw = ContextCompat.getDrawable(BaseApplication.mApplication, R.drawable.shape_bg_orange_12)
                // Gives the drawable its natural size before it becomes the badge background.
                draw?.setBounds(0, 0, draw.intrinsicWidth, draw.intrinsicHeight)
                tvOk.background = draw
                tvOk.setTextColor(ContextCompat.getColor(BaseApplication.mApplication, R.color.white))
                tvPosition.setTextColor(ContextCompat.getColor(BaseApplication.mApplication, R.color.orange))
            }

            root.setOnDelayClickListener {
                // The flag is read when the row is tapped, so changing it later also affects rows
                // that are already bound.
                if (!enableInDetail) return@setOnDelayClickListener
                val bundle= Bundle()
                bundle.putString("courseId", courseId)
                bundle.putString("musicId", item.musicId)
                bundle.putString("time", time)
                bundle.putString("name", item.musicName)
                PageNavigation.jumpActivity("/app/LianqinDetailActivity", bundle )
            }
        }
    }
}
