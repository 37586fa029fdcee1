/*
 * Adds spacing around RecyclerView items, taken from a single Rect, and trims the edges at the
 * start and end of the list. On every call, getItemOffsets asks checkOrientation which axis
 * applies. The chosen branch then picks a full, trimmed or partial rect based on the adapter
 * position.
 */
package com.melveren.feature_offline_group_course.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(val spaceRect:Rect = Rect()) : RecyclerView.ItemDecoration() {
    companion object{
        const val HORIZONTAL_LIST = 0  //水平间距 通过当前item是否不为列表最后一个
        const val VERTICAL_LIST = 1  //垂直间距 通过当前item行是否不为列表最后一行
    }
    /**
     * This value is used as it stands when the layout manager is not a LinearLayoutManager;
     * otherwise it is overwritten on each offset pass.
     */
    var orientation = VERTICAL_LIST
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        when(checkOrientation(parent)) {
            VERTICAL_LIST ->{
                outRect.apply {
                    // With spaceRect top and bottom set to 8, the first item gets 0 and 0, middle
                    // items get 8 and 8, and the last item gets 8 on top and 0 at the bottom.
                    if (itemPosition == 0){
                        set(spaceRect.left,0,spaceRect.right,0)
                    }else if (parent.adapter?.let { itemPosition == it.itemCount - 1 } == true){
                        set(spaceRect.left,spaceRect.top,spaceRect.right,0)
                    } else {
                        set(spaceRect)
                    }
                }
            }
            HORIZONTAL_LIST ->{
                outRect.apply {

                    // This mirrors the vertical case on the x axis: the first item gets no left or
                    // right space, and the last item gets no right space.
                    if (itemPosition == 0){
                        set(0,spaceRect.top,0,spaceRect.bottom)
                    } else if (parent.adapter?.let { itemPosition == it.itemCount - 1 } == true){
                        set(spaceRect.left,spaceRect.top,0,spaceRect.bottom)
                    } else {
                        set(spaceRect)
                    }
                }
            }
        }
    }

    private fun checkOrientation(parent: RecyclerView): Int {
        if(parent.layoutManager is LinearLayoutManager){
            val layoutManager = parent.layoutManager as LinearLayoutManager
            orientation = if(layoutManager.orientation == RecyclerView.VERTICAL) VERTICAL_LIST else HORIZONTAL_LIST
        }
        return orientation
    }
}
