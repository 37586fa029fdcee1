/*
 * Shows a web page named by intent extras in a WebView and lets the user share or save a snapshot
 * of it. onCreate reads the title and URL, sets up the toolbar, wires the listeners, then
 * configures and loads the WebView. The share icon opens a bottom dialog whose three entries all
 * route to onClick. There, captureWebView renders the whole page into a bitmap, which goes either
 * to an Umeng ShareAction for WeChat friends or Moments, or, after a storage permission request,
 * to BitmapUtils.saveBitmap. The share icon is hidden when the title is the talent assessment
 * report.
 */
package com.melveren.pianoclass_student.activity.offlineOne2OneExp

import android.widget.ImageView
import android.widget.ProgressBar
import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.permissionx.guolindev.PermissionX
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.BaseActivity
import com.melveren.pianoclass_student.utils.BitmapUtils
import com.melveren.pianoclass_student.utils.DialogUtils
import com.melveren.pianoclass_student.utils.PermissionChecker
import com.melveren.pianoclass_student.utils.ToastUtils
import com.melveren.pianoclass_student.utils.UmengUtils
import com.melveren.pianoclass_student.view.toolbar.ToolbarView

/***
 * @desc 显示测评报告H5页面
 */
class EvaluationWebViewActivity : BaseActivity(), View.OnClickListener {
    private lateinit var mTitle: String
    private lateinit var mUrl: String
    /**
     * Assigned only in showShareDialog and dismissed in onClick; onClick is registered only on
     * that dialog's views, so the dialog always exists by then.
     */
    private lateinit var mAlertDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView inflates the WebView, otherwise draw() in
        // captureWebView renders only the visible part of the page instead of the whole document.
        WebView.enableSlowWholeDocumentDraw()
        setContentView(R.layout.activity_evaluation_webview)
        // Must precede initView and showWebView, which read the lateinit title and URL set here.
        getIntentData()
        initView()
        initListener()
        showWebView(mUrl)
    }
    private fun initView() {
        findViewById<ToolbarView>(R.id.mToolbar).setTitle(mTitle)
        //天赋测评报告没有分享功能
        if (mTitle == "天赋测评报告") {
            findViewById<ImageView>(R.id.ivShare).visibility = View.GONE
        }
    }

    private fun getIntentData() {
        // Missing extras become empty strings, so both lateinit fields are always initialized.
        mTitle = intent.getStringExtra("title") ?: ""
        mUrl = intent.getStringExtra("webUrl") ?: ""
    }

    private fun showWebView(url: String) {
        val setting: WebSettings = findViewById<WebView>(R.id.webView).settings
        setting.javaScriptEnabled = true
        setting.databaseEnabled = true
        setting.databasePath = applicationContext.getDir("cache", Context.MODE_PRIVATE).path
        setting.setDomStorageEnabled(true)
        setting.cacheMode = WebSettings.LOAD_DEFAULT //根据cache-control决定是否从网络上取数据
        // Wide viewport plus overview mode scales the page so its width fits the view.
        setting.useWideViewPort = true
        setting.loadWithOverviewMode = true
        setting.setSupportZoom(true) // 设置可以支持缩放
        setting.builtInZoomControls = true
        setting.displayZoomControls = false
        setting.setAppCacheEnabled(true)
        // Lets an HTTPS page load some HTTP subresources instead of blocking all of them.
        setting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // The default WebViewClient cancels the load on an SSL error, so pages with
                // certificate problems do not display.
                super.onReceivedSslError(view, handler, error)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The progress bar is visible from the start of each page load until
                // onPageFinished hides it.
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Every navigation is loaded in this same WebView; returning true tells WebView
                // the app has handled it.
                findViewById<WebView>(R.id.webView).loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }
        }
        findViewById<WebView>(R.id.webView).webChromeClient = object : WebChromeClient() {

        }
        findViewById<WebView>(R.id.webView).loadUrl(url)
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        findViewById<ToolbarView>(R.id.mToolbar).setToolbarClickListener(object : ToolbarView.ToolbarClickListener {
            override fun onBackClick() {
                onBackPressed()
            }

            override fun onTitleClick() {
            }
        })
        findViewById<ImageView>(R.id.ivShare).setOnClickListener {
            showShareDialog()
        }
    }

    /**
     * 展示分享弹框
     */
    fun showShareDialog() {
        val viewTools = DialogUtils(mContext)
        mAlertDialog = viewTools.initDialog(R.layout.dialog_share, true)
        // The dialog is anchored to the bottom of the screen and stretched to full width.
        mAlertDialog.window?.setGravity(Gravity.BOTTOM)
        mAlertDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val tvWechat = viewTools.getView(R.id.tv_wechat) as TextView
        val tvFriendCircle = viewTools.getView(R.id.tv_friends_circle) as TextView
        val tvSaveVideo = viewTools.getView(R.id.tv_save_video) as TextView
        // The layout's third entry is relabeled as save picture; in onClick it saves a page
        // snapshot.
        tvSaveVideo.text = getString(R.string.save_picture)
        // The activity itself is the listener, so all three entries are handled in onClick.
        tvWechat.setOnClickListener(this)
        tvFriendCircle.setOnClickListener(this)
        tvSaveVideo.setOnClickListener(this)
    }

    /**
     * 点击
     * 1.分享到微信好友，得到网页快照，设置到图片上
     * 2.分享到朋友圈，得到网页快照，设置到图片上
     * 3.保存图片到本地，得到网页快照，设置到图片上
     */
    override fun onClick(v: View) {
        // The dialog is dismissed whichever entry was tapped, before any capture or permission
        // request.
        mAlertDialog.dismiss()
        when (v.id) {
            R.id.tv_wechat -> {
                UmengUtils.toClick(mContext, "天赋报告分享", "微信好友")
                share(captureWebView(), SHARE_MEDIA.WEIXIN)
            }
            R.id.tv_friends_circle -> {
                UmengUtils.toClick(mContext, "天赋报告分享", "朋友圈")
                share(captureWebView(), SHARE_MEDIA.WEIXIN_CIRCLE)
            }
            R.id.tv_save_video -> {
                // The request is asynchronous: the snapshot is taken and saved only inside the
                // callback, once the storage permission is granted.
                PermissionX.init(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            UmengUtils.toClick(mContext, "天赋报告分享", "保存图片")
                            val capture = captureWebView()
                            val bitmap = BitmapUtils.saveBitmap(capture)
                            // saveBitmap returns a string; an empty or null result counts as a
                            // failed save.
                            if (TextUtils.isEmpty(bitmap)) {
                                ToastUtils.showToast(this, this.getString(R.string.save_error))
                            } else {
                                ToastUtils.showToast(this, this.getString(R.string.save_success))
                            }
                        } else {
                            ToastUtils.showLongToast(this, this.getString(R.string.save_file_error))
                            PermissionChecker.getAppDetailSettingIntent(this)
                        }
                    }
            }
        }
    }

    /**
     * 获取网页快照map
     */
    private fun captureWebView(): Bitmap {
        // The bitmap width is the on-screen width of the WebView.
        val pictureWidth = findViewById<WebView>(R.id.webView).width //宽度屏幕为准
        val scale = findViewById<WebView>(R.id.webView).scale
        // contentHeight is in CSS pixels, so multiplying by scale gives view pixels. For example,
        // contentHeight 2000 at scale 1.5 gives 3000 px. createBitmap needs both sizes above zero,
        // so before the page is laid out the visible height of the view is used instead.
        val pictureHeight = (findViewById<WebView>(R.id.webView).contentHeight * scale).toInt()
            .takeIf { it > 0 } ?: findViewById<WebView>(R.id.webView).height
        // RGB_565 drops alpha and uses 2 bytes per pixel; for example, a 1080 × 3000 capture takes
        // about 6.5 MB.
        val bitmap = Bitmap.createBitmap(pictureWidth, pictureHeight, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        // The whole document is drawn because whole-document drawing was enabled in onCreate.
        findViewById<WebView>(R.id.webView).draw(canvas)
        return bitmap
    }

    private fun share(bitmap: Bitmap, shareMedia: SHARE_MEDIA) {
        // The snapshot bitmap is wrapped as an Umeng image and sent to the platform chosen in
        // onClick.
        val umImage = UMImage(this, bitmap)
        umImage.compressStyle = UMImage.CompressStyle.QUALITY
        ShareAction(this).withText("hello").withMedia(umImage).setPlatform(shareMedia).share()
    }

    /**
     * view转bitmap
     */
    private fun convertViewToBitmap(
        view: View,
        bitmapWidth: Int,
        bitmapHeight: Int
    ): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_4444)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
        return bitmap
    }

    companion object {
        /**
         * Puts the URL and title under the same keys that getIntentData reads back.
         */
        fun startActivity(context: Context,title: String,url: String){
            val intent = Intent(context, EvaluationWebViewActivity::class.java)
            intent.putExtra("webUrl", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
