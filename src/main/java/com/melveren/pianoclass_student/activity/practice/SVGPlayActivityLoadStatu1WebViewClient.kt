/*
 * Once the WebView finishes loading a page, this client marks the activity's page as finished,
 * asks it for the common data and logs that request.
 */
package com.melveren.pianoclass_student.activity.practice

import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient

// 加载
internal class SVGPlayActivityLoadStatu1WebViewClient(private val activity: SVGPlayActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {//页面加载完成
        activity.isPageFinished = true
        activity.getCommonData()
        Log.e("jumper", "getCommonData")
    }
}
