/*
 * Shows short, centred toasts and keeps at most one on screen by cancelling the previous toast
 * before showing the next. The overloads differ only in the context they use: the application
 * context or a context the caller passes in.
 */
package com.example.commonlib.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast

import com.example.commonlib.base.BaseApplication

object ToastUtil {
    /**
     * Holds the last toast shown, so the next call can cancel it.
     */
    private var mToast: Toast? = null

    @JvmStatic
    fun showCenterToast(str: String) {
        if (mToast != null) {
            mToast!!.cancel()
        }
        mToast = Toast.makeText(BaseApplication.mApplication, str, Toast.LENGTH_SHORT)
        mToast?.setGravity(Gravity.CENTER, 0, 0)
        mToast?.setText(str)
        mToast?.show()
    }

    @JvmStatic
    fun showToast(context: Context? = BaseApplication.mApplication, str: String) {
        if (mToast != null) {
            mToast!!.cancel()
        }
        mToast = Toast.makeText(context, str, Toast.LENGTH_SHORT)
        mToast?.setText(str)
        mToast?.setGravity(Gravity.CENTER, 0, 0)
        mToast?.show()
    }

    @JvmStatic
    fun showToast(str: String) {
        if (mToast != null) {
            mToast!!.cancel()
        }
        mToast = Toast.makeText(BaseApplication.mApplication, str, Toast.LENGTH_SHORT)
        mToast?.setText(str)
        mToast?.setGravity(Gravity.CENTER, 0, 0)
        mToast?.show()
    }

    @JvmStatic
    fun showCenterToast(context: Context? = BaseApplication.mApplication, str: String) {
        if (mToast != null) {
            mToast!!.cancel()
        }
        mToast = Toast.makeText(context, str, Toast.LENGTH_SHORT)
        mToast?.setGravity(Gravity.CENTER, 0, 0)
        mToast?.setText(str)
        mToast?.show()
    }

    /**
     * This extension runs the application-context overload of showCenterToast, since it passes
     * only the string.
     */
    fun String.toastCenter() {
        showCenterToast(this)
    }

    fun String.toast() {
        showToast(this)
    }
}
