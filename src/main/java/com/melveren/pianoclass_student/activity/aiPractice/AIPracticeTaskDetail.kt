package com.melveren.pianoclass_student.activity.aiPractice

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.BaseActivity
import com.melveren.pianoclass_student.h5.AIPracticeScriptImp

/**
 * 练琴任务详情：老师布置的练琴任务页（H5，地址由 "url" 传入）。页面里去完成任务时，
 * 由 AIPracticeScriptImp 打开对应的练琴页。
 */
class AIPracticeTaskDetail : BaseActivity() {
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_webview)
        webView = findViewById(R.id.webview)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.addJavascriptInterface(AIPracticeScriptImp(webView), "android")
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
