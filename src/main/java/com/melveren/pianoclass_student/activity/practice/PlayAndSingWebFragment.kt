/*
 * Shows a practice web page that is stored on disk, inside a WebView, and prepares the page's
 * files before the view is set up. onCreateView reuses one inflated root view and clears the page
 * folder while a stored flag is unset. It unpacks the bundled zip off the main thread when the
 * index file is missing, then calls initView on the main thread to configure and load the WebView.
 * Page scripts read session details through getRequestData. OnMainEvent handles app-wide string
 * events by reloading, going back, exiting or retrying after a failed load.
 */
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

import androidx.lifecycle.lifecycleScope

import com.example.commonlib.base.AppManager
import com.orhanobut.hawk.Hawk
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.BaseFragment
import com.melveren.pianoclass_student.base.MyApplication
import com.melveren.pianoclass_student.h5.AIPracticeScriptImp
import com.melveren.pianoclass_student.utils.JsonUtil
import com.melveren.pianoclass_student.utils.MyNetMidiDevice
import com.melveren.pianoclass_student.utils.ToastUtils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import com.melveren.pianoclass_student.activity.web.WebUpdateUtil

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.utils.DeviceUtils
import ysgq.yuehyf.com.communication.utils.FileUtils
import ysgq.yuehyf.com.communication.utils.GlobalUtils

class PlayAndSingWebFragment : BaseFragment() {

    /**
     * Assigned only in initView, which runs after the asynchronous unpacking, so any access before
     * that throws. The back-key branch checks isInitialized for this reason.
     */
    lateinit var webView: WebView
    /**
     * Lets the first "PlayAndSingWebFragment" event pass without reloading; every later one
     * reloads the page.
     */
    var isFirstIn = true
    /**
     * Set by onReceivedError and cleared once a "netConnect" event schedules a reload.
     */
    var loadError = false
    private var rootView: View? = null
    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms exits
     * the app.
     */
    private var mExitTime: Long = 0
    /**
     * Absolute path of the page's index.html, also used to decide whether the zip must be
     * unpacked.
     */
    var h5localpath: String? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The root view is kept when the view is recreated, so inflation happens only the first
        // time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ai_practice_web, container, false)
        }
        h5localpath = MyApplication.getContext().h5LocalPathDir + "/tanChang/index.html"
        // Hawk returns false while the flag is absent, so on that first run the tanChang folder is
        // deleted and the zip below is unpacked fresh.
        if (!Hawk.get("h5Rainbow", false)) {
            FileUtils.DeleteFolder(MyApplication.getContext().h5LocalPathDir + "/tanChang")
            Hawk.put("h5Rainbow", true)
        }
        // File checks and unzipping run on IO, then initView runs on Main, so the WebView loads
        // only after the page exists.
        lifecycleScope.launch {
            // Unpack the bundled page from assets when it is not on disk yet
            withContext(Dispatchers.IO) {
                if (File(h5localpath).exists()) {
                    Unit
                } else {
                    // Without a context nothing is unpacked, but initView still runs.
                    getContext()?.assets?.let {
                        WebUpdateUtil.dealZipfromDefault(it.open("tanchang.zip"))
                    }
                }
            }
            withContext(Dispatchers.Main) {
                initView()
            }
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
        // Two JavaScript bridges: "android" for practice script actions, and "CarodApp" for this
        // fragment's @JavascriptInterface methods, here getRequestData.
        webView.addJavascriptInterface(AIPracticeScriptImp(webView), "android")
        webView.addJavascriptInterface(this, "CarodApp")
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // Any certificate error cancels the request instead of proceeding.
                handler.cancel()
                super.onReceivedSslError(view, handler, error)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Only the flag is recorded here; the retry waits for a "netConnect" event.
                loadError = true
            }
        }
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView.settings.useWideViewPort = true // 设置此属性，可任意比例缩放。大视图模式
        webView.settings.loadWithOverviewMode = true // 和setUseWideViewPort(true)一起解决网页自适应问题
        webView.settings.setSupportZoom(false) // 是否支持缩放
        webView.settings.builtInZoomControls = false // 是否使用缩放工具
        webView.setWebChromeClient(WebChromeClient())
        // Loads index.html straight from disk through a file URL, which depends on allowFileAccess
        // set above.
        webView.loadUrl("file://" + h5localpath)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * 注入全局变量
     */
    @JavascriptInterface
    fun getRequestData(): String {
        // Builds a flat string map of session and device fields and returns it as JSON, such as
        // {"userId":..., "systemType":"1", ...}. The page calls it through the bridge, so it runs
        // on the WebView's JavaScript thread, not the main thread.
        val map = mutableMapOf<String, String>()
        map["userId"] = GlobalUtils.uid
        map["Authorization"] = GlobalUtils.token
        map["phone"] = SharedPreferencesUtils.getString("phone", "")
        map["branchId"] = GlobalUtils.branchId
        map["version"] = GlobalUtils.versioncode
        map["deviceSN"] = DeviceUtils.getUniqueDeviceId()
        val language = GlobalUtils.isFantiStr()
        map["language"] = language
        map["appType"] = if ("student" == "student") "1" else "2"  //仅web内部区分学生端和老师端用
        map["deviceModel"] = Build.MODEL
        map["systemType"] = "1"
        map["urlPath"] = GlobalUtils.baseUrl
        map["Referer"] = "https://prodapi.sample.example"
        return JsonUtil.parseBeanToJson(map)
    }

    override fun OnMainEvent(event: String) {
        super.OnMainEvent(event)
        if (event == "H5APPLYSUCCESSFULLY")  {
            // After an update is applied, the page reloads from the same local path so the new
            // files are shown.
            webView.loadUrl("file://" + h5localpath)

        }else if ("PlayAndSingWebFragment" == event) {
            if (isFirstIn) {
                isFirstIn = false
            } else {
                webView.reload()
            }
        } else if ("onKeyDown" == event) {
            // The back key first walks the web history and posts musicScoreListBack on EventBus
            // for each page it goes back.
            if (this::webView.isInitialized && webView.canGoBack()) {
                webView.goBack()
                EventBus.getDefault().post("musicScoreListBack")
            } else {
                // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500
                // ms, 1500 ms later, exits. One at 12500 ms shows the toast again.
                if (System.currentTimeMillis() - mExitTime > 2000) {
                    ToastUtils.showToast(context, getString(R.string.exit_again_click))
                    mExitTime = System.currentTimeMillis()
                } else {
                    // Before exiting, this closes the piano connection and, if a network MIDI
                    // device exists, sends it stop.
                    if (application.service != null) {
                        val myNetMidiDevice: MyNetMidiDevice? = application.service.myNetMidiDevice
                        application.service.pianoConnector.close()
                        if (myNetMidiDevice != null) {
                            myNetMidiDevice.sendStop()
                        }
                    }
                    application.ExitApp()
                    AppManager.AppExit(context)
                }
            }
        } else if ("netConnect" == event) {
            if (loadError) {
                // The reload waits 1000 ms. The flag clears at once, so repeated netConnect events
                // schedule only one reload.
                webView.postDelayed({ webView.reload() }, 1000)
                loadError = false
            }
        }
    }
    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        if (isVisible){
            // Re-applies the status bar styling to the layout's rootView each time the fragment
            // becomes visible.
            rootView?.let { initStatusBar(it.findViewById(R.id.rootView), false) }
        }
    }
}
