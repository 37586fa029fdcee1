/*
 * Draws a page indicator as a solid fill clipped to a path, placed using the tab bounds the
 * navigator supplies. The navigator first passes the tab bounds through onPositionDataProvide.
 * Each onPageScrolled call then rebuilds mRect from the current and next tab and invalidates.
 * onDraw turns mRect and radius into mPath and fills it with fillColor. The left and right edges
 * always follow the current tab, while the top and bottom jump to the next tab partway through the
 * scroll instead of sliding.
 */
package com.example.commonlib.view.magicindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import com.example.commonlib.R
import com.example.commonlib.base.BaseApplication

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class VerticalWrapPagerIndicator(context: Context) : View(context), IPagerIndicator {

    /**
     * Tab bounds from the navigator; while this is null or empty, onPageScrolled returns early and
     * mRect keeps its last value.
     */
    private var mPositionDataList: List<PositionData>? = null
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var fillColor = 0
    private val mStartInterpolator: Interpolator = LinearInterpolator()
    private val mEndInterpolator: Interpolator = LinearInterpolator()
    private val mRect = RectF()
    private val mPath = Path()
    /**
     * Corner size in pixels, read once at construction from the size12 dimension of the
     * application resources.
     */
    private var radius: Int =
        BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size12)

    init {
        //圆角
        mPaint.style =
            Paint.Style.FILL
        mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
    }

    /**
     * Only the right-hand corners get quadratic curves; the left edge is straight, so the left
     * corners stay square.
     */
    override fun onDraw(canvas: Canvas?) {
        mPaint.color = fillColor
        mPath.reset()
        //顺时针从左上角开始
        mPath.moveTo(mRect.left, mRect.top)
        mPath.lineTo(mRect.right - radius, mRect.top)
        mPath.quadTo(mRect.right, mRect.top, mRect.right, mRect.top - radius)
        mPath.lineTo(mRect.right, mRect.bottom + radius)
        mPath.quadTo(mRect.right, mRect.bottom, mRect.right - radius, mRect.bottom)
        mPath.lineTo(mRect.left, mRect.bottom)
        mPath.close()
        if (canvas != null) {
            // restoreToCount runs in finally so the clip is removed from the canvas even if
            // drawing throws, and later drawing on the canvas is not clipped.
            val saveCount = canvas.save()
            try {
                canvas.clipPath(mPath)
                // drawColor fills the whole clip region, so the visible shape is exactly mPath.
                canvas.drawColor(fillColor)
            } finally {
                canvas.restoreToCount(saveCount)
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (mPositionDataList == null || mPositionDataList!!.isEmpty()) {
            return
        }
        // position + 1 is requested even on the last page, so the next tab's bounds come from the
        // helper rather than directly from the list.
        val current = FragmentContainerHelper.getImitativePositionData(mPositionDataList!!, position)
        val next = FragmentContainerHelper.getImitativePositionData(mPositionDataList!!, position + 1)
        mRect.left = current.mLeft.toFloat()
        // 偏移超过0.6时上下边界跳到下一项，左右边界保持当前项
        val ratio = if (mEndInterpolator.getInterpolation(positionOffset) < 0.6) 0f else 1f
        mRect.top = current.mTop + (next.mTop - current.mTop) * ratio
        mRect.right = current.mRight.toFloat()
        mRect.bottom = current.mBottom + (next.mBottom - current.mBottom) * ratio
        // Schedules onDraw so the new rectangle is painted.
        invalidate()
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPositionDataProvide(dataList: List<PositionData>?) {
        mPositionDataList = dataList
    }

    fun getFillColor(): Int {
        return fillColor
    }

    /**
     * Neither setter invalidates, so a new color or radius shows only on the next draw.
     */
    fun setFillColor(fillColor: Int) {
        this.fillColor = fillColor
    }

    fun getRadius(): Int {
        return radius
    }

    fun setRadius(radius: Int) {
        this.radius = radius
    }

}
