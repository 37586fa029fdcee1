/*
 * Extension forms of the router helpers, called on a path string; JvmName fixes the Java class
 * name as PageNavigationKt. jumpH5 builds remarks exactly as PageNavigation.jumpH5 does. The jump
 * taking an Activity and requestCode navigates from that activity, so the target's result comes
 * back to it.
 */
@file:JvmName("PageNavigationKt")

package com.example.commonlib.router

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

fun String.jumpH5(bundle: Bundle? = null, h5Params: Bundle? = null) {

    val remarks = bundle?.getString("remarks") ?: ""
    val parameter = StringBuilder(remarks)
    if (h5Params != null) {
        h5Params.keySet()?.forEachIndexed { index, key ->
            if (index == 0) {
                parameter.append("?")
            } else if (index < h5Params.size()) {

                parameter.append("&")
            }
            parameter.append(key + "=" + h5Params.get(key))
        }
    }
    val args = bundle ?: h5Params?.let { Bundle() }
    args?.putString("remarks", parameter.toString())
    ARouter.getInstance().build(this).with(args).navigation()
}

fun String.jump(bundle: Bundle? = null, ) {
    ARouter.getInstance().build(this).with(bundle).navigation()
}

fun String.jump(  activity: Activity,
                  requestCode: Int, bundle: Bundle? = null) {
    ARouter.getInstance().build(this).with(bundle).navigation(activity, requestCode)
}
