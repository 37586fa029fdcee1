/*
 * Once the WebView finishes loading a page, this flags the Step3 activity's page as finished and
 * then asks it for its common data.
 */
package com.melveren.pianoclass_student.activity.practice

import android.webkit.WebView
import android.webkit.WebViewClient

class SVGPracticePianoStep3LoadStatuClient1(private val activity: SVGPracticePianoStep3Activity): WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        activity.pageFinished = true
        activity.getCommonData()
    }
}
