/*
 * Paints a filled band under the row at layout position 0. The band spans the list's full width
 * and runs from that row's decorated top down by the size76 dimension. Because onDraw runs before
 * the children draw, the row's views cover it.
 */
package com.melveren.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melveren.feature_course.R

class HeadItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Created on the first draw that has children, using the list's context for the orange colour,
     * then reused.
     */
    lateinit var mPaint: Paint
    private val mBounds = Rect()
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.childCount > 0) {
            c.save()
            val context =
                parent.context
            if (!this::mPaint.isInitialized) {
                mPaint = Paint()
                mPaint.color =
                    ContextCompat.getColor(context, R.color.orange)
                mPaint.style = Paint.Style.FILL
            }
            parent.childCount.let {
                if (it > 0) {
                    for (i in 0 until it) {
                        val childAt = parent.getChildAt(i)
                        // Only the attached child at layout position 0 is painted, so the band is
                        // gone once that row scrolls off and is detached.
                        if (parent.getChildLayoutPosition(childAt) == 0) {
                            parent.getDecoratedBoundsWithMargins(childAt, mBounds)
                            // If resources are unavailable the height falls back to 0, giving an
                            // empty rectangle.
                            val top = mBounds.top + (childAt.context?.resources?.getDimension(
                                R.dimen.size76
                            ) ?: 0f)
                            c.drawRect(
                                0f,
                                mBounds.top.toFloat(),
                                parent.width.toFloat(),
                                top,
                                mPaint
                            )
                        }
                    }
                }
            }
            c.restore()
        }
    }
}
