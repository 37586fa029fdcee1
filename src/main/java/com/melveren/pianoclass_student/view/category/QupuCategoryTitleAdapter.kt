/*
 * Shows the category titles and highlights the one flagged isSelected. The containers of the rows
 * on either side of it get rounded corners. A click on an unselected title moves the flag to that
 * title and reports its position through onSelected. setSelectedItem moves the flag from outside,
 * as when the pager is swiped. selectedRef and selectPosition also update during binding.
 */
package com.melveren.pianoclass_student.view.category

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter
import com.melveren.pianoclass_student.base.ui.ViewHolder
import kotlin.math.max

class QupuCategoryTitleAdapter(context: Context, private val onSelected: (Int) -> Unit) : CommonRecyclerAdapter<QupuCategoryTitleBean>(context, ArrayList<QupuCategoryTitleBean>(), R.layout.item_qupu_category_text) {

    private var selectedRef: QupuCategoryTitleBean? = null
    var selectPosition = 0
        private set

    override fun convert(holder: ViewHolder?, item: QupuCategoryTitleBean?) {
        holder?.getView<TextView>(R.id.tv_category)?.let {
            it.text = item?.categoryName ?: ""
            if (item?.isSelected == true) {
                selectedRef = item
                it.setTextColor(ContextCompat.getColor(mContext, R.color.orange_f7))
                it.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_bg))
                // Binding a selected row refreshes selectPosition, e.g. when newly loaded data
                // marks a different title.
                selectPosition = holder.adapterPosition
            } else {
                it.setBackgroundColor(ContextCompat.getColor(mContext, R.color.TRANSPARENT))
                it.setTextColor(ContextCompat.getColor(mContext, R.color.gray_3b))
            }
            it.setOnClickListener {
                // Clicking the title that is already selected only redraws.
                if (item?.isSelected == false && item != selectedRef) {
                    item.isSelected = true
                    selectedRef?.let {
                        selectedRef!!.isSelected = false
                    }
                    selectedRef = item
                    selectPosition = holder.adapterPosition
                    onSelected.invoke(selectPosition)
                }
                notifyDataSetChanged()
            }
            holder.getView<LinearLayout>(R.id.container)?.let {
                // selectPosition is used only when data is null. With no selected item,
                // indexOfFirst gives -1, so row 0 gets the top-right shape.
                val selectedIndex = data?.indexOfFirst { bean -> bean?.isSelected == true } ?: selectPosition
                when (holder.adapterPosition) {
                    // With title 2 selected, row 1 gets the bottom-right shape and row 3 the
                    // top-right.
                    selectedIndex - 1 -> it.setBackgroundResource(R.drawable.shape_bg_bottom_right_r6)
                    selectedIndex + 1 -> it.setBackgroundResource(R.drawable.shape_bg_top_right_r6)
                    else -> it.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                }

            }
        }
    }

    fun setSelectedItem(position: Int) {
        if (data == null) return
        if (selectPosition == position || data.size == 0) return
        // max stops a selectPosition of -1 (RecyclerView.NO_POSITION from a detached holder) from
        // indexing out of range.
        data[max(0, selectPosition)].isSelected = false
        data[position].isSelected = true
        selectedRef = data[position]
        selectPosition = position
        notifyDataSetChanged()
    }
}
