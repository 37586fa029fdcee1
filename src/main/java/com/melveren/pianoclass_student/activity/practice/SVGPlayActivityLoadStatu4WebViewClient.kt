/*
 * When the page finishes loading, this client marks it finished, copies the jiepai code and name
 * from dianziqupuHelper, then requests the common data.
 */
package com.melveren.pianoclass_student.activity.practice

import android.webkit.WebView
import android.webkit.WebViewClient

// 加载
internal class SVGPlayActivityLoadStatu4WebViewClient(private val activity: SVGPlayActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {//页面加载完成
        activity.isPageFinished = true
        // Throws NullPointerException here if dianziqupuHelper or its value is null, so
        // getCommonData is never reached.
        activity.jiepaiCode = activity.dianziqupuHelper?.jiepaicode!!
        activity.jiepaiName = activity.dianziqupuHelper?.jiepaiName!!
        activity.getCommonData()

    }
}
