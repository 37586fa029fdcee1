/*
 * When the WebView finishes loading a page, sets the activity's loaded flag and then calls
 * getCommonData.
 */
package com.melveren.pianoclass_student.activity.practice

import android.webkit.WebView
import android.webkit.WebViewClient

class LoadStatu4WebViewClient(private val activity: SVGPlaySingActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        activity.isPageFinished = true
        activity.getCommonData()
    }

}
