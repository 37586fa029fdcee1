/*
 * Reacts to each finished WebView page load by flagging the activity's page as loaded, then
 * requesting its common data.
 */
package com.melveren.pianoclass_student.activity.practice

import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient

class LoadStatu1WebViewClient(private val activity: SVGPlaySingActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        activity.isPageFinished = true
        activity.getCommonData()
        Log.e("jumper", "getCommonData")
    }

}
