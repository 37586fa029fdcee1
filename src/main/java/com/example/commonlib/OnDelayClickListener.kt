/*
 * Forwards a click to listener1 and then listener2, but only when more than delay milliseconds
 * have passed since the last forwarded click.
 */
package com.example.commonlib

import android.view.View

/**
 * 延时也就是间隔时间进行防止多次点击工具类
 *
 */
internal class OnDelayClickListener(
        val delay: Long,
        val listener1: View.OnClickListener? = null,
        val listener2: ((view: View) -> Unit)? = null
) : View.OnClickListener {
    private var clickTime: Long = 0

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Dropped clicks leave clickTime unchanged, so the window counts from the last accepted
        // click.
        if (Math.abs(now - clickTime) > delay) {
            clickTime = now
            listener1?.onClick(v)
            listener2?.invoke(v)
        }
    }
}
