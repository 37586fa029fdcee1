/*
 * Hosts an H5 class report page in a WebView and, only when the loaded URL's scheme, host and port
 * match one of two known H5 origins, exposes this activity to the page's JavaScript as "android"
 * and "CarodApp". The page pulls session and device data through getRequestData and drives native
 * navigation through the other bridge methods: opening score, practice, video and AI report
 * screens, showing the share sheet, and closing. Bridge calls arrive on the WebView's background
 * bridge thread, so those that touch dialogs hop to the main thread with runOnUiThread. Back
 * navigation walks the WebView history first and then finishes, optionally restarting MainActivity
 * in a fresh task, while execJs is the reverse path that calls a page function with literal
 * arguments.
 */
package com.melveren.pianoclass_student.activity.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.alibaba.android.arouter.facade.annotation.Route
import com.example.commonlib.URL_O2OMain_REPORT
import com.example.commonlib.router.jump
import com.example.commonlib.utils.JsonUtil
import com.google.gson.Gson
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.activity.ChengGuoPlayVideoActivity
import com.melveren.pianoclass_student.activity.MainActivity
import com.melveren.pianoclass_student.activity.ont2moreai.AIJoinCheckReportActivity
import com.melveren.pianoclass_student.activity.ont2moreai.AIJoinCheckReportComposeActivity
import com.melveren.pianoclass_student.activity.practice.PracticePianoActivity
import com.melveren.pianoclass_student.activity.qupu.QupuBookDetailTaskActivity
import com.melveren.pianoclass_student.base.BaseActivity
import com.melveren.pianoclass_student.base.MyApplication
import com.melveren.pianoclass_student.utils.DialogUtils
import com.melveren.pianoclass_student.utils.ShareUtils
import com.melveren.pianoclass_student.utils.ToastUtils
import com.melveren.pianoclass_student.utils.UmengUtils

import java.io.Serializable

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ysgq.yuehyf.com.communication.bean.GsonGetPianoTaskByMusicIdBean2
import ysgq.yuehyf.com.communication.entry.AiRoomAnalysisBean
import ysgq.yuehyf.com.communication.manager.APIManager
import ysgq.yuehyf.com.communication.utils.DeviceUtils
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

/**
 * The route path differs from the class name, so code that navigates here by route must use this
 * exact string.
 */
@Route(path = "/app/KeHouDanWebViewActivity")
class ClassReport_H5Activity : BaseActivity() {
    lateinit var webView:WebView
    /**
     * Taken from the "url" extra, falling back to "webUrl"; it stays null when neither is given,
     * and an empty string is then loaded.
     */
    private var url:String?=null
    lateinit var ctx: Context
    /**
     * mshareTitle and mshareBrief are assigned only inside showShareDialog, so reading them before
     * the page has asked to share throws UninitializedPropertyAccessException.
     */
    lateinit var mshareTitle:String
    lateinit var mshareBrief:String
    /**
     * When true, leaving through back() or closePage() also starts MainActivity.
     */
    private var isGoHome = false
    /**
     * Rebuilt on every showShareDialog call; the button listeners dismiss whichever dialog was
     * built last.
     */
    private lateinit var mAlertDialog: AlertDialog
    /**
     * musicId_toTask and courseId_toTask are stored by completedTask and read in its async
     * callback, so a second call before the first response arrives overwrites them.
     */
    var musicId_toTask = ""
    var courseId_toTask = ""
    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_webview)
        webView = findViewById(R.id.webview)
        isGoHome = intent.getBooleanExtra("isGoHome", false)
        ctx = this
        // the group-sparring preparation hands the report address as "webUrl"
        url = intent.getStringExtra("url") ?: intent.getStringExtra("webUrl")
        webView.isVerticalScrollBarEnabled = false
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.setSupportMultipleWindows(true)
        // Compatibility mode lets an https page still load some http sub-resources, such as
        // images.
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.setWebChromeClient(WebChromeClient())
        // Installing any WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)


            }
        }
        WebView.setWebContentsDebuggingEnabled(true);
        // The bridges hand out the session, so only the app's own H5 pages get them: those on the
        // current H5 host or on the one the report addresses (URL_O2OMain_REPORT …) were built with.
        val page = Uri.parse(url ?: "")
        if (listOf(APIManager.H5_HOST, URL_O2OMain_REPORT).map { Uri.parse(it) }
                .any { it.scheme == page.scheme && it.host == page.host && it.port == page.port }) {
            // The same object is registered under two names, so pages written against either name
            // reach the same methods.
            webView.addJavascriptInterface(this, "android")
            webView.addJavascriptInterface(this, "CarodApp")
        }
        // The page loads even when no bridge was attached; it then simply cannot call any of the
        // methods below.
        webView.loadUrl(url ?: "")

        // The on-screen back arrow is wired only when the "canback" extra is true; the hardware
        // back key is handled in onKeyDown either way.
        if (intent.getBooleanExtra("canback", false)) {
            findViewById<View>(R.id.iv_back).setOnClickListener {
                back()
            }
        }
    }

    /**
     * The link, title, brief and image passed by the page are captured per call, so each button
     * shares exactly what this call supplied.
     */
    @JavascriptInterface
    fun showShareDialog(url:String,shareTitle:String,shareBrief:String,imageUrl:String){ runOnUiThread {
        this.mshareTitle = shareTitle
        this.mshareBrief = shareBrief
        var shareUtil=DialogUtils(mContext)
        mAlertDialog=  shareUtil.initDialog(R.layout.dialog_share, true)
        mAlertDialog.window!!.setGravity(Gravity.BOTTOM)
        mAlertDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val tvWechat:TextView=shareUtil.getView(R.id.tv_wechat) as TextView
        val tvFriend:TextView=shareUtil.getView(R.id.tv_friends_circle) as TextView
        val tvSave:TextView=shareUtil.getView(R.id.tv_save_video) as TextView
        // INVISIBLE rather than GONE keeps the save slot's space, so the two share buttons keep
        // their layout positions.
        tvSave.visibility = View.INVISIBLE


        // Each button logs a click event, closes the sheet, then shares to its own platform.
        tvWechat.setOnClickListener {
            UmengUtils.toClick(mContext,"视频分享","微信好友")
            mAlertDialog.dismiss()
            share1(shareTitle, shareBrief, url, imageUrl, SHARE_MEDIA.WEIXIN)

        }

        tvFriend.setOnClickListener {
            UmengUtils.toClick(mContext,"视频分享","朋友圈")
            mAlertDialog.dismiss()
            share1( shareTitle, shareBrief, url, imageUrl, SHARE_MEDIA.WEIXIN_CIRCLE,)

        }

    }
    }

    /**
     * As called from showShareDialog, path receives the page link and url the image link; they are
     * forwarded to ShareUtils.share in the order (activity, path, title, url, description,
     * platform).
     */
    private fun share1(
        title: String,
        diescription: String,
        path: String, url: String,
        sharePlatform: SHARE_MEDIA

    ) {
        // Success and error each show a toast, and errors are also logged; cancel and start are
        // ignored.
        ShareUtils.share(this,path,title,url,diescription,sharePlatform,object: UMShareListener {
            override fun onResult(share_media: SHARE_MEDIA) {
                ToastUtils.showToast(this@ClassReport_H5Activity, getString(R.string.share_success))
            }

            override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                Log.e("<init>", throwable.toString())
                ToastUtils.showToast(this@ClassReport_H5Activity, throwable.message)
            }

            override fun onCancel(share_media: SHARE_MEDIA) {

            }

            override fun onStart(share_media: SHARE_MEDIA) {

            }


        })
    }



    /**
     * Every back key press is consumed here, so the system never finishes the activity directly.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    /**
     * With history A→B, the first back returns the WebView to A, and the next one leaves the
     * screen.
     */
    fun back(){
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            if (isGoHome) {
                // NEW_TASK together with CLEAR_TASK empties the whole task, so MainActivity
                // becomes its only activity.
                startActivity(
                    Intent(
                        this@ClassReport_H5Activity,
                        MainActivity::class.java
                    ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            }
            finish()
        }
    }

    /**
     * Returns a JSON object whose keys keep insertion order through LinkedHashMap; it carries the
     * user id and token, which is why the bridges are limited by origin. courseId falls back to ""
     * when the extra is absent.
     */
    @JavascriptInterface
    fun getRequestData(): String {
        val maps = LinkedHashMap<String, String>()
        val uid = GlobalUtils.uid
        maps["userId"] = uid
        val token = GlobalUtils.token
        maps["Authorization"] = token
        val branchId = MyApplication.getContext().userInfoData.branchId
        maps["branchId"] = branchId
        maps["courseId"] = intent.getStringExtra("courseId") ?: ""
        maps["type"] = "student"
        val uniqueDeviceId = DeviceUtils.getUniqueDeviceId()
        maps["deviceSN"] = uniqueDeviceId
        maps["language"] = GlobalUtils.isFantiStr()
        maps["deviceModel"] = Build.MODEL
        maps["appType"] = "1"
        maps["system"] = "1"
        // A fixed version string is sent; it is not read from the installed package.
        maps["version"] = "4.5.5"
        return JsonUtil.parseBeanToJson(maps)
    }

    /**
     * Fetches the task for this music in this course, then opens the score-book task screen for
     * type 1 or the practice screen for type 3. Any other type, an empty result or a network
     * failure only closes the progress dialog.
     */
    @JavascriptInterface
    fun completedTask(courseId: String, time: String ,musicId:String,musicName:String) {
        musicId_toTask = musicId
        courseId_toTask = courseId
        runOnUiThread { showProgressDialog(getString(R.string.loading_wait)) }
        val call = RetrofitUtils.getInstance().getPianoTaskByMusicIdTwo(courseId_toTask, musicId_toTask,time)
        call.enqueue(object : Callback<GsonGetPianoTaskByMusicIdBean2> {
            override fun onResponse(
                call: Call<GsonGetPianoTaskByMusicIdBean2>,
                response: Response<GsonGetPianoTaskByMusicIdBean2>)
            {

                // Uses the first task of the first result group; a null body or an empty list
                // closes the dialog and returns from onResponse without navigating.
                val content = response.body()?.getResultData()?.firstOrNull()?.pianoTasks?.firstOrNull() ?: run {
                    stopProgressDialog()
                    return
                }
                // Read from the same first group and passed on as is, even when null.
                val definitionId = response.body()?.getResultData()?.get(0)?.taskPianoDefinitionId
                val intent = when (content.taskType) {
                    1 -> Intent(mContext, QupuBookDetailTaskActivity::class.java)
                    3 -> Intent(mContext, PracticePianoActivity::class.java)
                    else -> { stopProgressDialog(); return }
                }
                intent.putExtra("aitaskCourseId", courseId_toTask)
                intent.putExtra("name", musicName)
                intent.putExtra("id", musicId_toTask)
                // Type 1 gets pianoTaskDetails under "taskDetailList"; type 3 gets the AI source
                // details under "aitaskDetailList".
                when (content.taskType) {
                    1 -> {
                        intent.putExtra("taskDetailList", content.pianoTaskDetails as Serializable)
                        intent.putExtra("tag", "1")
                    }

                    else -> intent.putExtra("aitaskDetailList", content.pianoTaskSourceDetailAIs as Serializable)
                }
                intent.putExtra("definitionId", definitionId)
                intent.putExtra("time", time)
                // "tag" is written again here, so both task types receive "1".
                intent.putExtra("tag", "1")

                // Retrofit delivers Android callbacks on the main thread, so starting the activity
                // and closing the dialog here need no thread hop.
                mContext.startActivity(intent)

                stopProgressDialog()
            }

            override fun onFailure(call: Call<GsonGetPianoTaskByMusicIdBean2>, t: Throwable) {
                stopProgressDialog()
            }
        })
    }

    /**
     * Finishes without consulting isGoHome, unlike closePage.
     */
    @JavascriptInterface
    fun finishPage() {
        finish()
    }
    /**
     * Starts MainActivity without task-clearing flags, so it is stacked on the existing task,
     * unlike the cleared task that back() creates.
     */
    @JavascriptInterface
    fun closePage() {
        if (isGoHome) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }
    @JavascriptInterface
    fun gotoQupuDetails(musicId:String,musicName:String,courseId:String){
        val bundle = Bundle()
        bundle.putString("tag","1")
        bundle.putString("id",musicId)
        bundle.putString("courseId", courseId)
        bundle.putString("name", musicName)

        "/app/QupuBookDetailActivity".jump(bundle)
    }
    @JavascriptInterface
    fun gotoVideoPlayerDetails(videoPath: String, midiPath: String,cover:String,title:String,videoId:String) {
        val intent = Intent(this, ChengGuoPlayVideoActivity::class.java)
        intent.putExtra("videopath", videoPath)
        intent.putExtra("midipath",midiPath)
        if(TextUtils.isEmpty(videoId)){
            intent.putExtra("isCanShare",false)
        }else {
            intent.putExtra("content", title)
            intent.putExtra("cover",cover)
            intent.putExtra("id", videoId)
        }
        startActivity(intent)
    }

    @JavascriptInterface
    fun checkData(userId: String,courseId:String,type:String,musicId:String,evaluationPractice:String) {

        EventBus.getDefault().post("jumpOtherEvent")
        when(type.toInt()){
            1     ->  setIntent(Intent(ctx, AIJoinCheckReportComposeActivity::class.java))
            2     ->  setIntent(Intent(ctx, AIJoinCheckReportComposeActivity::class.java))
            3     ->  {
                setIntent(Intent(ctx, AIJoinCheckReportActivity::class.java))
                // Gson builds the scores from the page's JSON string; fields missing from it keep
                // the bean's defaults.
                var evaluation= Gson().fromJson(
                    evaluationPractice, AiRoomAnalysisBean.ResultDataDTO.EvaluationPractice::class.java)
                intent.putExtra("fluencyScore",evaluation.fluencyScore)
                intent.putExtra("integrityScore",evaluation.integrityScore)
                intent.putExtra("intonationScore",evaluation.intonationScore)
                intent.putExtra("rhythmScore",evaluation.rhythmScore)
                intent.putExtra("speedScore",evaluation.speedScore)
                intent.putExtra("sumScore",evaluation.sumScore)
                intent.putExtra("score",evaluation.score)
                intent.putExtra("leftScore",evaluation.leftScore)
                intent.putExtra("rightScore",evaluation.rightScore)
                intent.putExtra("filePath",evaluation.filePath)
                intent.putExtra("xmlFile",evaluation.xmlFile)
                intent.putExtra("gmnFile",evaluation.gmnFilePath)
            }
        }
        // Stored as an Int, so a type of "3" arrives as 3.
        intent.putExtra("practiceType",type.toInt())
        intent.putExtra("courseId", courseId)
        intent.putExtra("musicId", musicId)
        intent.putExtra("studentUserId", userId)
        startActivity(intent)
    }




    //调用js方法------------------------------------------------------------------------
    fun execJs(method: String, params: List<Any?>, valuesCallback: ((String) -> Unit)? = null) {
        // Strings are wrapped in single quotes and everything else is appended with its toString,
        // null included, so execJs("setScore", listOf("abc", 5, null)) builds
        // setScore('abc',5,null).
        var paramsStr = StringBuilder()
        params.forEachIndexed { index, item ->
            if (item is String) {
                paramsStr.append("'$item'")
            } else {
                paramsStr.append(item)
            }
            if (index < params.size - 1) {
                paramsStr.append(",")
            }
        }
        var exeStr = "javascript:$method($paramsStr)"
        // The callback receives the script's result as a JSON-encoded string; passing no callback
        // discards the result.
        webView.evaluateJavascript(exeStr,
            if (valuesCallback != null) ValueCallback<String> { valuesCallback(it) } else null)
    }
}
