/*
 * Does the same as the Statu1 client: every finished page load marks pageFinished, then fetches
 * common data.
 */
package com.melveren.pianoclass_student.activity.practice

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 页面加载完成后获取数据
 */
internal class SVGPracticePianoStep1ActivityLoadStatu4Client(private val activity: SVGPracticePianoStep1Activity) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        activity.pageFinished = true
        activity.getCommonData()
    }
}
