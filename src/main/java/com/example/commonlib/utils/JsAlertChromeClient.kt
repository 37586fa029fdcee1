/*
 * WebChrome client that accepts JavaScript alerts without showing them.
 */
package com.example.commonlib.utils

import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

class JsAlertChromeClient : WebChromeClient() {

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        // Confirming and returning true marks the alert as handled, so the script resumes and no
        // dialog appears.
        result?.confirm()
        return true
    }
}
