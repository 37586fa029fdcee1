package com.melveren.pianoclass_student.activity.practice

import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.example.commonlib.base.AppManager
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.BaseFragment
import com.melveren.pianoclass_student.base.MyApplication
import com.melveren.pianoclass_student.h5.AIPracticeScriptImp
import com.melveren.pianoclass_student.utils.JsonUtil
import com.melveren.pianoclass_student.utils.ToastUtils

import org.greenrobot.eventbus.EventBus

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.utils.DeviceUtils
import ysgq.yuehyf.com.communication.utils.GlobalUtils

/**
 * The AI practice tab of the main screen: the AI practice page of the H5 package (aiPractice/ in
 * the H5 folder, unpacked there by WebUpdateUtil when MainActivity downloads a newer package),
 * with the same bridges as the play-and-sing tab: AIPracticeScriptImp as "android" and this
 * fragment's getRequestData as "CarodApp".
 */
class AiPracticeWebFragment : BaseFragment() {

    lateinit var webView: WebView
    var isFirstIn = true
    var loadError = false
    private var rootView: View? = null
    private var mExitTime: Long = 0
    private var shown = false
    var h5localpath: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ai_practice_web, container, false)
            h5localpath = MyApplication.getContext().h5LocalPathDir + "/aiPractice/index.html"
            initView()
        }
        return rootView
    }

    fun initView() {
        webView = rootView!!.findViewById(com.umeng.R.id.webView)
        webView.isVerticalScrollBarEnabled = false
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.setSupportMultipleWindows(true)
        webView.settings.allowFileAccess = true
        webView.addJavascriptInterface(AIPracticeScriptImp(webView), "android")
        webView.addJavascriptInterface(this, "CarodApp")
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                handler.cancel()
                super.onReceivedSslError(view, handler, error)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Read by the "netConnect" event to reload once the network returns.
                loadError = true
            }
        }
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.setSupportZoom(false)
        webView.settings.builtInZoomControls = false
        webView.webChromeClient = WebChromeClient()
        webView.loadUrl("file://" + h5localpath)
    }

    /**
     * 注入全局变量
     */
    @JavascriptInterface
    fun getRequestData(): String {
        val map = mutableMapOf<String, String>()
        map["userId"] = GlobalUtils.uid
        map["Authorization"] = GlobalUtils.token
        map["phone"] = SharedPreferencesUtils.getString("phone", "")
        map["branchId"] = GlobalUtils.branchId
        map["version"] = GlobalUtils.versioncode
        map["deviceSN"] = DeviceUtils.getUniqueDeviceId()
        map["language"] = GlobalUtils.isFantiStr()
        map["appType"] = "1"
        map["deviceModel"] = Build.MODEL
        map["systemType"] = "1"
        map["urlPath"] = GlobalUtils.baseUrl
        return JsonUtil.parseBeanToJson(map)
    }

    override fun OnMainEvent(event: String) {
        super.OnMainEvent(event)
        if (!this::webView.isInitialized) {
            return
        }
        if (event == "H5APPLYSUCCESSFULLY") {
            // A newer H5 package was unpacked.
            webView.loadUrl("file://" + h5localpath)
        } else if ("AiPracticeWebFragment" == event) {
            // The first selection shows the page just loaded; later ones reload it.
            if (isFirstIn) {
                isFirstIn = false
            } else {
                webView.reload()
            }
        } else if ("onKeyDown" == event && shown) {
            // Back goes through the page's history first, then needs a second press within 2 s.
            if (webView.canGoBack()) {
                webView.goBack()
                EventBus.getDefault().post("musicScoreListBack")
            } else if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtils.showToast(context, getString(R.string.exit_again_click))
                mExitTime = System.currentTimeMillis()
            } else {
                application.service?.let { service ->
                    val myNetMidiDevice = service.myNetMidiDevice
                    service.pianoConnector.close()
                    myNetMidiDevice?.sendStop()
                }
                application.ExitApp()
                AppManager.AppExit(context)
            }
        } else if ("netConnect" == event && loadError) {
            loadError = false
            webView.postDelayed({ webView.reload() }, 1000)
        }
    }

    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        shown = isVisible
        if (isVisible) {
            rootView?.let { initStatusBar(it.findViewById(R.id.rootView), false) }
        }
    }
}
