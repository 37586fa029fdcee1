/*
 * Binds each TaskPiano to a weekly task cell. The numeric week becomes a day label taken from
 * GlobleStaticString, a 10-character dateTime is cut down to its tail, and the check box shows
 * whether the task is done. One row at a time is highlighted through selectPosition. A click on a
 * row moves that index, reports it through onChoiceItem and rebinds both the old and the new row,
 * so the highlight follows the tap.
 */
package com.melveren.adapter.practicetask

import android.text.TextUtils
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.base.BaseApplication
import com.example.commonlib.setOnDelayClickListener
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ItemPracticeTaskWeekBinding
import ysgq.yuehyf.com.communication.GlobleStaticString
import ysgq.yuehyf.com.communication.bean.TaskPiano

class PracticeTaskWeekAdapter : BaseQuickAdapter<TaskPiano, BaseViewHolder>(R.layout.item_practice_task_week) {
    /**
     * Index into data of the highlighted row. It starts at 0, so currentItem needs a non-empty
     * list or the lookup throws.
     */
    private var selectPosition = 0

    val currentItem: TaskPiano
        get() = data[selectPosition]

    var onChoiceItem: ((position: Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: TaskPiano) {
        val binding = ItemPracticeTaskWeekBinding.bind(holder.itemView)
        // A null or empty week skips the label update entirely. A non-empty week must be numeric,
        // because toInt sits outside the try block.
        var s = item.week?:""
        if (!TextUtils.isEmpty(s)) {
            // Only 1 to 7 map to a label; any other number, such as 0 or 8, gives an empty label.
            s = when (s.toInt()) {
                1 -> GlobleStaticString.zhouyi
                2 -> GlobleStaticString.zhouer
                3 -> GlobleStaticString.zhousa
                4 -> GlobleStaticString.zhousi
                5 -> GlobleStaticString.zhouwu
                6 -> GlobleStaticString.zhouli
                7 -> GlobleStaticString.zhouri
                else -> ""
            }
            binding.tvWeek.text = s
        }
        try {
            // A 10-character value in the form yyyy-MM-dd loses its first five characters, leaving
            // MM-dd. Values of any other length are shown whole.
            binding.tvTime.text = if (item.dateTime != null && item.dateTime?.length == 10) item.dateTime?.substring(
                5
            ) else item.dateTime
        } catch (e: Exception) {
        }
        holder.getView<CheckBox>(R.id.iv_week).isChecked = item.isAccomplish==1
        // The selected row gets orange text on the white shape; every other row gets gray_3b text
        // on the gray shape, so a recycled view never keeps a stale highlight.
        if (holder.adapterPosition == selectPosition) {
            binding.tvTime.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.mApplication,
                    R.color.orange
                )
            )
            binding.tvWeek.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.mApplication,
                    R.color.orange
                )
            )

            val drawable = ContextCompat.getDrawable(
                BaseApplication.mApplication,
                R.drawable.shape_bg_white_4
            )
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            holder.itemView.background = drawable
        } else {
            binding.tvTime.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.mApplication,
                    R.color.gray_3b
                )
            )
            binding.tvWeek.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.mApplication,
                    R.color.gray_3b
                )
            )
            val drawable = ContextCompat.getDrawable(
                BaseApplication.mApplication,
                R.drawable.shape_bg_gray4
            )
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            holder.itemView.background = drawable
        }

        binding.root.setOnDelayClickListener{
            // The old index is kept so that row can be rebound without the highlight. The new
            // index is read from adapterPosition at click time, not from the position at bind
            // time.
            val previousPosition = selectPosition
            selectPosition =  holder.adapterPosition
            onChoiceItem?.invoke(selectPosition)
            notifyItemChanged(previousPosition)
            notifyItemChanged(selectPosition)
        }
    }
}
