/*
 * Binds each material entry's name and duration into a list row, coloring both texts orange when
 * the entry's id equals the adapter's id and gray otherwise.
 */
package com.melveren.feature_offline_group_course.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melveren.feature_offline_group_course.R

class GroupClassPopItemAdapter:BaseQuickAdapter<IGroupClassMaterialEntity,BaseViewHolder>(R.layout.item_group_class_pop_item) {
    /**
     * Id of the highlighted entry, set by the caller; changing it recolors rows only when they are
     * bound again.
     */
    var id = ""
    override fun convert(holder: BaseViewHolder, item: IGroupClassMaterialEntity) {
        if (item.id == id){
            holder.setTextColorRes(R.id.tv_name,R.color.orange)
            holder.setTextColorRes(R.id.tv_duration,R.color.orange)
        }else{
            holder.setTextColorRes(R.id.tv_name,R.color.gray_3b)
            holder.setTextColorRes(R.id.tv_duration,R.color.gray_3b)
        }
        holder.setText(R.id.tv_name,item.name)
        holder.setText(R.id.tv_duration,item.durationStr)
    }
}
