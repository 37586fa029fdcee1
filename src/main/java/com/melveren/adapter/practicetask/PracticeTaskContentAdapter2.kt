/*
 * Binds each TaskDetailinfo row: the completion flag picks a finished or unfinished style for the
 * badge, after which the badge is hidden and dataForRst is shown in fixed grey text.
 */
package com.melveren.adapter.practicetask

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.base.BaseApplication
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ItemPracticeTaskStyle2Binding
import ysgq.yuehyf.com.communication.bean.TaskDetailinfo

class PracticeTaskContentAdapter2: BaseQuickAdapter<TaskDetailinfo, BaseViewHolder>(R.layout.item_practice_task_style2) {

    var courseId = ""
    var time = ""

    override fun convert(holder: BaseViewHolder, item: TaskDetailinfo) {
        ItemPracticeTaskStyle2Binding.bind(holder.itemView).apply {
            val completed= item.isComplete
            // Null leaves the badge exactly as the recycled view had it, 1 gives the grey finished
            // style, and any other value gets the orange unfinished style.
            when (completed) {
                null -> {}
                1 -> {
                    tvOk.text = context.getString(R.string.completed)
                    tvOk.background = null
                    tvOk.setTextColor(ContextCompat.getColor(BaseApplication.mApplication, R.color.gray_99))
                }
                else -> {
                    tvOk.text = context.getString(R.string.no_finish)
                    val draw = ContextCompat.getDrawable(BaseApplication.mApplication, R.drawable.shape_bg_orange_12)
                    draw?.setBounds(0, 0, draw.intrinsicWidth, draw.intrinsicHeight)
                    tvOk.background = draw
                    tvOk.setTextColor(ContextCompat.getColor(BaseApplication.mApplication, R.color.white))
                }
            }
            // This runs after the when for every item, so the badge ends up hidden whichever
            // branch was taken.
            tvOk.visibility= View.GONE
            taskdetailInfo.text = item.dataForRst
            // The colour is set on every bind, so recycled rows always show the same grey.
            taskdetailInfo.setTextColor(Color.parseColor("#999999"))
        }
    }

}
