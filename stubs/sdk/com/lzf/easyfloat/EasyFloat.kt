// Stand-in for EasyFloat (com.lzf.easyfloat), which no registry serves: only the members the app
// calls.
package com.lzf.easyfloat

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnFloatAnimator
import com.lzf.easyfloat.permission.PermissionUtils

/**
 * Float windows by tag. One shown over its activity needs no permission; one shown over the
 * whole app needs the permission to draw over other apps, and without it is not created (the
 * callback hears false).
 */
class EasyFloat private constructor() {
    class FloatCallbacks {
        class Builder {
            internal var createResult: ((Boolean, String?, View?) -> Unit)? = null
            internal var dismiss: (() -> Unit)? = null

            fun createResult(action: (isCreated: Boolean, msg: String?, view: View?) -> Unit) {
                createResult = action
            }

            fun dismiss(action: () -> Unit) {
                dismiss = action
            }
        }
    }

    private class FloatWindow(
        val view: View, val params: WindowManager.LayoutParams, val windowManager: WindowManager,
        val animator: OnFloatAnimator?, val sidePattern: SidePattern, val callbacks: FloatCallbacks.Builder?
    )

    class Builder internal constructor(private val context: Context) {
        private var layout: View? = null
        private var tag: String? = null
        private var dragEnable = true
        private var showPattern = ShowPattern.CURRENT_ACTIVITY
        private var sidePattern = SidePattern.DEFAULT
        private var gravity = Gravity.TOP or Gravity.START
        private var offsetX = 0
        private var offsetY = 0
        private var animator: OnFloatAnimator? = null
        private var callbacks: FloatCallbacks.Builder? = null

        fun setLayout(view: View) = apply { layout = view }
        fun setTag(tag: String?) = apply { this.tag = tag }
        fun setDragEnable(enable: Boolean) = apply { dragEnable = enable }
        fun setShowPattern(pattern: ShowPattern) = apply { showPattern = pattern }
        fun setSidePattern(pattern: SidePattern) = apply { sidePattern = pattern }
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        fun setAnimator(animator: OnFloatAnimator?) = apply { this.animator = animator }
        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit) = apply {
            callbacks = FloatCallbacks.Builder().also(builder)
        }

        fun show() {
            val view = layout
            val key = tag ?: view?.javaClass?.name ?: ""
            val result = callbacks?.createResult
            if (view == null) {
                result?.invoke(false, "no layout", null)
                return
            }
            if (windows.containsKey(key)) {
                result?.invoke(false, "a float window with this tag exists", null)
                return
            }
            val overApp = showPattern != ShowPattern.CURRENT_ACTIVITY
            if (overApp && !PermissionUtils.checkPermission(context)) {
                result?.invoke(false, "no permission to draw over other apps", null)
                return
            }
            if (!overApp && context !is Activity) {
                result?.invoke(false, "an activity is needed to show over", null)
                return
            }
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val params = WindowManager.LayoutParams().apply {
                type = if (overApp) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_APPLICATION
                format = PixelFormat.RGBA_8888
                flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = this@Builder.gravity
                x = offsetX
                y = offsetY
            }
            wm.addView(view, params)
            windows[key] = FloatWindow(view, params, wm, animator, sidePattern, callbacks)
            animator?.enterAnim(view, params, wm, sidePattern)?.start()
            result?.invoke(true, null, view)
        }
    }

    companion object {
        private val windows = HashMap<String, FloatWindow>()

        @JvmStatic
        fun with(context: Context) = Builder(context)

        @JvmStatic
        @JvmOverloads
        fun dismiss(tag: String? = null, force: Boolean = false) {
            val w = windows.remove(tag ?: return) ?: return
            val exit = if (force) null else w.animator?.exitAnim(w.view, w.params, w.windowManager, w.sidePattern)
            val remove = {
                try {
                    w.windowManager.removeView(w.view)
                } catch (e: IllegalArgumentException) {
                }
                w.callbacks?.dismiss?.invoke()
            }
            if (exit == null) remove() else {
                exit.addListener(object : android.animation.AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        remove()
                    }
                })
                exit.start()
            }
        }

        @JvmStatic
        fun hide(tag: String? = null) {
            windows[tag]?.view?.visibility = View.GONE
        }

        @JvmStatic
        fun show(tag: String? = null) {
            windows[tag]?.view?.visibility = View.VISIBLE
        }

        @JvmStatic
        fun isShow(tag: String? = null): Boolean = windows[tag]?.view?.visibility == View.VISIBLE
    }
}
