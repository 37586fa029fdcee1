/*
 * Adds spacing around RecyclerView items, taken from one `Rect`, with different edge rules for
 * horizontal and vertical linear lists. The direction is re-read from the layout manager on every
 * offset query. The first and last items get trimmed or extra margins, so adjacent items are not
 * double-spaced.
 */
package com.melveren.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(var spaceRect: Rect = Rect()) : RecyclerView.ItemDecoration() {
    private var orientation = VERTICAL_LIST

    /**
     * Uses the same spacing on all four sides.
     */
    constructor(space: Int) : this(Rect(space, space, space, space)) {
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // Layout managers that are not linear leave the last direction found, or vertical by
        // default.
        checkOrientation(parent)
        when (orientation) {
            HORIZONTAL_LIST -> {
                if (itemPosition == 0) {
                    // Kotlin's indexed `set` maps to `set(left, top, right, bottom)`, so the first
                    // item gets only top and bottom space.
                    outRect[0, spaceRect.top, 0] = spaceRect.bottom
                } else if (parent.adapter != null && itemPosition == parent.adapter!!.itemCount - 1) {
                    outRect.set(spaceRect.left, spaceRect.top, 0, spaceRect.bottom)
                } else {
                    outRect.set(spaceRect)
                }
            }
            // Only the last item, or a lone item, gets bottom space. With space 10 and three
            // items, the gap between rows is just the next item's top of 10.
            VERTICAL_LIST -> if (itemPosition == 0) {
                if (parent.adapter != null && parent.adapter!!.itemCount == 1) {
                    outRect.set(spaceRect.left, spaceRect.top, spaceRect.right, spaceRect.bottom)
                } else {
                    outRect.set(spaceRect.left, spaceRect.top, spaceRect.right, 0)
                }
            } else if (parent.adapter != null && itemPosition == parent.adapter!!.itemCount - 1) {
                outRect.set(spaceRect.left, spaceRect.top, spaceRect.right, spaceRect.bottom)
            } else {
                outRect.set(spaceRect.left, spaceRect.top, spaceRect.right, 0)
            }
        }
    }

    /**
     * 通过layoutManager，检查是水平或垂直的
     */
    private fun checkOrientation(parent: RecyclerView) {
        if (parent.layoutManager is LinearLayoutManager) {
            val layoutManager = parent.layoutManager
            orientation = if ((layoutManager as LinearLayoutManager?)!!.orientation == RecyclerView.HORIZONTAL) HORIZONTAL_LIST else VERTICAL_LIST
        }
    }

    companion object {
        const val HORIZONTAL_LIST = 0
        const val VERTICAL_LIST = 1
    }
}
