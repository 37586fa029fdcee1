/*
 * Wraps a ViewPager2 and reports when the user keeps swiping past its first or last page. Every
 * touch event passes through a gesture detector before normal dispatch, so the detector sees
 * gestures that the pager itself consumes. onScroll records in touchMove whether the latest
 * horizontal step pushed beyond an end, and onFling turns a recorded overrun into a listener call.
 */
package com.melveren.feature_offline_group_course.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**横向滚动控制父容器**/
class StepViewPagerGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var listener: OnScrollOverListener? = null
    /**
     * Created by init(), which the constructor's init block calls, so it is set before any touch
     * event arrives.
     */
    private lateinit var mGestureDetectorCompat: GestureDetectorCompat

    interface OnScrollOverListener {
        fun onLeftOver()
        fun onRightOver()
    }

    fun setScrollOverListener(listener: OnScrollOverListener) {
        this.listener = listener
    }

    init {
        init()
    }
    fun init() {
        mGestureDetectorCompat = GestureDetectorCompat(context,
            object : GestureDetector.SimpleOnGestureListener() {
                //越界方向：0 无，1 首页继续左滑，2 末页继续右滑
                private var touchMove = 0
                override fun onDown(e: MotionEvent): Boolean {
                    Log.e("ljx", "onDown")
                    return true
                }

                override fun onScroll(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    // The first child must be a ViewPager2, or this cast throws.
                    val viewPager = getChildAt(0) as ViewPager2
                    val isHorizontalScroll = abs(distanceX) > abs(distanceY)
                    val currentItem: Int = viewPager.currentItem
                    val itemCount: Int =
                        if (viewPager.adapter == null) 0 else viewPager.adapter!!.itemCount
                    // distanceX is the previous x minus the current x for one scroll step; any
                    // step under 10 pixels clears a recorded overrun.
                    if (abs(distanceX) < 10) {
                        parent?.requestDisallowInterceptTouchEvent(false)
                        touchMove = 0
                        return false
                    }
                    // A negative value means the finger moved right, toward earlier pages; on page
                    // 0, a mostly horizontal step of, say, -15 records 1.
                    if (distanceX < 0) {
                        val isFirst = currentItem == 0
                        if (isHorizontalScroll && isFirst) {
                            touchMove = 1
                            return false
                        }
                    } else if (distanceX > 0) {
                        // An empty adapter counts as being on the last page, so any mostly
                        // horizontal leftward step of 10 or more records 2.
                        val isLast = itemCount == 0 || itemCount == (currentItem + 1)
                        if (isHorizontalScroll && isLast) {
                            touchMove = 2
                            return false
                        }
                    }
                    parent?.requestDisallowInterceptTouchEvent(false)
                    touchMove = 0
                    return false
                }

                override fun onFling(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    // Only the value left by the last onScroll before the fling decides which
                    // callback fires.
                    when (touchMove) {
                        1 -> {
                            listener?.onLeftOver()
                            Log.e("ljx", "左滑没了")
                        }
                        2 -> {
                            listener?.onRightOver()
                            Log.e("ljx", "右边滑没了")
                        }
                        else -> {}
                    }
                    return super.onFling(e1, e2, velocityX, velocityY)
                }
            })


    }

    /**
     * The detector's result is ignored, and the event always continues to normal dispatch, so
     * children still receive it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        mGestureDetectorCompat.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
