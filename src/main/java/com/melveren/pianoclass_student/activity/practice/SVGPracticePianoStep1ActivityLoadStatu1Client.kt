/*
 * Each time the WebView finishes loading a page, it sets the activity's pageFinished flag and then
 * calls getCommonData.
 */
package com.melveren.pianoclass_student.activity.practice

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 页面加载完成后获取数据
 */
internal class SVGPracticePianoStep1ActivityLoadStatu1Client(private val activity: SVGPracticePianoStep1Activity) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        activity.pageFinished = true
        activity.getCommonData()
    }
}
