/*
 * Shows a student's practice report on a score rendered in a WebView. initData fetches the fault
 * data, then downLoadxml asks for storage permission and starts the score download, which reports
 * its progress through LoadStatu. Two flags must both be true before getCommonData runs setData:
 * isPageFinished, set when the HTML page loads, and isLoadFinishAll, set on status 3.
 * isLoadCommonData makes sure this happens once. setData draws fault marks, wrong-note counts and
 * unskilled-region shading according to practiceType. finish is ignored for the first 3000 ms
 * after entry, and onDestroy releases the helper, MIDI playback and the latest subscription.
 */
package com.melveren.pianoclass_student.activity.ont2moreai

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.example.commonlib.utils.PracticeUtil
import com.permissionx.guolindev.PermissionX
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.BaseActivity
import com.melveren.pianoclass_student.service.MyPianoService
import com.melveren.pianoclass_student.utils.JsonUtil
import com.example.commonlib.utils.PermissionChecker
import com.melveren.pianoclass_student.utils.ToastUtils

import fr.dorvelix.android.drawcommand.GmnUtils

import dramebex.ELEMusiceScoreHelper1
import dramebex.Interface.GuidoLoadStatu
import dramebex.JsUtils
import dramebex.SVGMidiKeyList
import dramebex.guidoscorebase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.HttpUrl

import ysgq.yuehyf.com.androidframework.FileUtil
import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.communication.bean.PhraseInfo
import ysgq.yuehyf.com.communication.entry.ElectronicUserFaultBean
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

/**
 * initData registers this activity as the score loader's status callback, so loading progress
 * arrives in LoadStatu.
 */
class OldAIReportComposeActivity : BaseActivity(), GuidoLoadStatu {
    var help: TextView? = null
    var webView: WebView? = null
    var eleFile: String? = null//展示的电子曲谱
    var decodeType: String? = null
    var phraseInfo: MusicPhraseInfo? = null
    /**
     * Holds only the latest subscription: first the search request, then the download started in
     * downLoadxml or OnSuccess, which replaces it. onDestroy disposes just this one.
     */
    var disposableObserver: Disposable? = null
    var svgPath: String? = null
    /**
     * Set by status 5, so that a later status 2 does not load the same page a second time.
     */
    var isExistHTML = false
    /**
     * Read once in getCommonData and passed to the page's getCommonData script.
     */
    private var lineCount: Int = 0
    var enterTime: Long = 0//进入的时间
    var myPianoService: MyPianoService? = null
    var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    /**
     * Starts at 3 and is replaced on a successful request by the server value, or by 0 when that
     * value is missing.
     */
    private var hand = 3
    var faultDetailDTOs: List<ElectronicUserFaultBean.ResultDataDTO.FaultDetailDTOs>? = null
    var unskilledRegions: List<ElectronicUserFaultBean.ResultDataDTO.UnskilledRegions>? = null
    var practiceType //训练类型，2：轻弹，1：音准节奏
            = 0
    /**
     * Set in onPageFinished, together with isLoadFinishAll (set on status 3). getCommonData needs
     * both flags.
     */
    var isPageFinished = false
    var isLoadFinishAll = false
    /**
     * Stops setData from running twice when both getCommonData triggers see the two flags set.
     */
    var isLoadCommonData = false
    /**
     * Read from GmnUtils on status 3, before the delayed setData passes it to each shading call.
     */
    private var leftPos = 0 //电子曲谱第一行所在的左坐标
    private var rightPos = 0 //电子曲谱第一行所在的右坐标

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_practice_check_report)
        initStatusBar(findViewById<ViewGroup>(R.id.rootView))
        // Must run before initData, because initData prepares and loads into the webView found
        // here.
        initView()
        initData()
    }

    fun initView() {
        help = findViewById(R.id.tv_help)
        webView = findViewById(R.id.webView)
        val view_fenge = findViewById<View>(R.id.view_fenge)
        view_fenge.visibility = View.VISIBLE
        onClick()
    }

    /**
     * 初始化数据
     */
    fun initData() {
        // The 3-second guard in finish is measured from this time.
        enterTime = System.currentTimeMillis()
        // This dialog cannot be cancelled. It is stopped on status 3 or 4, on a failed request or
        // when there is no score file.
        showProgressDialog("电子曲谱加载中……", false)
        // A missing extra gives 0, which matches neither branch in setData, so only the unskilled
        // shading is drawn.
        practiceType = intent.getIntExtra("practiceType", 0)
        val musicId = intent.getStringExtra("musicId")
        val courseId = intent.getStringExtra("courseId")
        val studentUserId = intent.getStringExtra("studentUserId")
        // In this code the service is used only to stop MIDI playback in onDestroy.
        myPianoService = application.getService()
        PracticeUtil.initWebView(webView)

        //获取基础信息
        val map: MutableMap<String, Any?> = LinkedHashMap()
        map["courseId"] = courseId
        map["type"] = practiceType
        map["hand"] = 0 //不用
        map["musicId"] = musicId
        map["userId"] = studentUserId
        // The request runs on the IO scheduler and its result is handled on the main thread. The
        // Disposable is kept for onDestroy.
        disposableObserver = RetrofitUtils.getInstance().getSearchData(RetrofitUtils.getJsonRequestBody(JsonUtil.parseMapToJson(map)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ electronicUserFaultBean: ElectronicUserFaultBean ->
                eleFile = electronicUserFaultBean.resultData?.xmlFile
                faultDetailDTOs = electronicUserFaultBean.resultData?.faultDetailDTOs
                unskilledRegions = electronicUserFaultBean.resultData?.unfamiliarDTOS
                hand = electronicUserFaultBean.resultData?.hand ?: 0
                // Registered before the download starts, so that every load status reaches
                // LoadStatu.
                GmnUtils.getInstance().setguidoLoadStatuCallback(this)
                // A new helper is created for each successful response. Later calls use ?., so
                // they do nothing while the helper is null.
                dianziqupuHelper = ELEMusiceScoreHelper1(
                    webView,
                    4, null
                )
                dianziqupuHelper?.setScreenWidth(
                    ScreenUtil.getScreenWidth(
                        mContext
                    ).toFloat()
                )
                //设置midi播放为打击播放
                GmnUtils.getInstance().setMidiPlayMode(true)
                // Must come after the helper is created, because the helper is passed to
                // downloadMusicXml.
                downLoadxml()
            }) { e: Throwable? ->
                Log.d("jumper", "getSearchData:获取错误数据异常")
                // On failure only the dialog is closed. The screen stays open with nothing loaded.
                stopProgressDialog()
            }
    }

    fun downLoadxml() {
        var musicName = ""
        try {
            // For example, "a/b/song1.xml" gives "song1" and svgPath ".../song1.html". A null
            // eleFile throws here, so the current-time name is used, and the empty check below
            // then closes the dialog.
            val split = eleFile!!.split("/").toTypedArray()
            musicName = split[split.size - 1]!!.replace(".xml", "")
        } catch (e: Exception) {
            e.printStackTrace()
            musicName = "" + System.currentTimeMillis()
        }
        svgPath = FileUtil.getFile("svg") + "/" + musicName + ".html"
        // A null or empty eleFile skips the download and only closes the progress dialog.
        if (!TextUtils.isEmpty(eleFile)) {
            PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request { allGranted: Boolean, _: List<String?>?, _: List<String?>? ->
                    if (allGranted) {
                        disposableObserver =
                            PracticeUtil.downloadMusicXml(eleFile, svgPath, "", this, dianziqupuHelper)
                    } else {
                        ToastUtils.showLongToast(
                            this@OldAIReportComposeActivity,
                            "电子曲谱初始化失败,请设置过手机存储权限后重试"
                        )
                        // Opens the app's settings page so the user can grant storage access.
                        PermissionChecker.getAppDetailSettingIntent(
                            this
                        )
                        super.finish()
                    }
                }
        } else {
            stopProgressDialog()
        }
    }

    /**
     * When a PhraseInfo response arrives, this stores its resultData, starts the score download
     * again and passes the phrases on with 90. The !! throws if resultData is null.
     */
    override fun OnSuccess(url: HttpUrl?, data: Any?) {
        super.OnSuccess(url, data)
        if (data is PhraseInfo) {
            phraseInfo = data.resultData
            disposableObserver = PracticeUtil.downloadMusicXml(eleFile, svgPath, "", this, dianziqupuHelper)

            PracticeUtil.setPhraseInfos(phraseInfo!!, 90)
        }
    }

    fun onClick() {
        // The help dialog's flag is true for every practiceType except 1.
        if (help != null) help!!.setOnClickListener { view: View? -> PracticeUtil.showDialog2(this, practiceType != 1) }
        // The back icon goes through finish, so it is ignored during the first 3 seconds.
        findViewById<View>(R.id.iv_back).setOnClickListener { view: View? -> finish() }
    }

    /**
     * 未熟练区域阴影
     *
     * @param unskilledRegions
     */
    private fun initUnskill(unskilledRegions: List<ElectronicUserFaultBean.ResultDataDTO.UnskilledRegions>?) {
        // A null list returns at once, and an empty list draws nothing.
        if (unskilledRegions == null) return
        for (i in unskilledRegions.indices) {
            // setData already runs on the main thread, where runOnUiThread runs the block at once.
            // For example, startBeatTime 60 and endBeatTime 150 shade beats 2 to 5 between leftPos
            // and rightPos.
            runOnUiThread {
                PracticeUtil.setUnSkilledRegionShade(
                    unskilledRegions[i].startBeatTime / 30,
                    unskilledRegions[i].endBeatTime / 30,
                    unskilledRegions[i].startStaff,
                    unskilledRegions[i].endStaff,
                    webView,
                    leftPos,
                    rightPos
                )
            }
        }
    }

    /**
     * 提前或滞后
     *
     * @param typeDTOS
     */
    private fun earlyOrDelay(
        typeDTOS: List<ElectronicUserFaultBean.ResultDataDTO.FaultDetailDTOs>,
        hand: Int
    ) {
        for (typeDTO in typeDTOS) {
            // Integer division: mapIndex 95 gives measure 3. mapIndex is already an index in the
            // whole score, so it is not mapped through the repeats again.
            val measure = typeDTO.mapIndex / 30
            val staff = typeDTO.staff

            val rect = GmnUtils.getInstance().svgStaffProgressRect(staff, measure)
            // Type 1 uses mode 2, types 2 and 4 use mode 3, and type 3 uses mode 1. Any other type
            // gets no rectangle mark.
            when (typeDTO.type) {
                1 -> {
                    dianziqupuHelper?.getFuGanRect(rect, typeDTO.staff, 2)
                }

                2, 4 -> {
                    dianziqupuHelper?.getFuGanRect(rect, typeDTO.staff, 3)
                }

                3 -> {
                    dianziqupuHelper?.getFuGanRect(rect, typeDTO.staff, 1)
                }
            }
            if (typeDTO.type == 2) {
                // For example, mapIndex 95, staff 1, mapIndexEnd 130, voice 2 and makeIndexKey 7
                // build the key "3_1_4_2_7".
                JsUtils.setTextShadow(
                    webView,
                    (typeDTO.mapIndex / 30).toString() + "_" + typeDTO.staff + "_" + typeDTO.mapIndexEnd / 30 + "_" + typeDTO.voice + "_" + typeDTO.makeIndexKey,
                    typeDTO.status
                )
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears the static callback so it no longer refers to this activity after it is
        // destroyed.
        guidoscorebase.rstcallback = null
        dianziqupuHelper?.releaseResource()
        myPianoService?.playMidiStop()
        // Disposes the latest subscription only if it is still active.
        if (disposableObserver != null && !disposableObserver!!.isDisposed) {
            disposableObserver?.dispose()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 4 is KeyEvent.KEYCODE_BACK.
        if (keyCode == 4) {
            // Only the first press calls finish; repeats from a held key go to super.
            if (event.repeatCount == 0) {
                finish()
                // Returns true even when finish is ignored in the first 3 seconds, so the back
                // press is consumed either way.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    //进入3秒内不允许退出
    override fun finish() {
        // Any finish within 3000 ms of enterTime is ignored. This covers the back key, the back
        // icon and a load error; a refused permission closes the screen at once. For example, an
        // error at 1.2 s shows its toast but the screen stays open.
        if (System.currentTimeMillis() - enterTime > 3000) {
            super.finish()
        }
    }


    private fun cuoyinNumberText(
        centerList: SVGMidiKeyList,
        number: Int,
        voice: Int
    ) {
        // Voice 2 labels the low-note rectangles and voice 1 the high-note ones; any other voice
        // draws nothing. For example, number 3 at right 140 and top 50 calls
        // cuoyinNumberText('140','38','20','20',page,'x3').
        if (voice == 2 && !centerList.isNoteEmpty(2)) {
            val list = centerList.rectFutouLowList
            for (i in list.indices) {
                webView?.evaluateJavascript(
                    "javascript:cuoyinNumberText('" + list[i].right + "','"
                            + (list[i].top - 12) + "','20','20','" + centerList.page + "','x" + number + "')",
                    null
                )
            }
        } else if (voice == 1 && !centerList.isNoteEmpty(1)) {
            val list = centerList.rectFutouHightList
            for (i in list.indices) {
                webView?.evaluateJavascript(
                    "javascript:cuoyinNumberText('" + list[i].right + "','"
                            + (list[i].top - 12) + "','20','20','" + centerList.page + "','x" + number + "')",
                    null
                )
            }
        }
    }

    fun getCommonData() {
        // Handler() takes the looper of the calling thread. Both callers run on the main thread,
        // so the check runs there 500 ms later.
        Handler().postDelayed({
            // This is called both from onPageFinished and from status 3. The first delayed check
            // that sees both flags set does the work.
            if (isLoadFinishAll && isPageFinished && !isLoadCommonData) {
                Log.d("jumper", "getCommonData")
                lineCount = GmnUtils.getInstance().lineCount
                webView?.evaluateJavascript("javascript:getCommonData('" + lineCount + "')", null)
                isLoadCommonData = true
                // evaluateJavascript does not wait for the script to finish, so setData starts as
                // soon as the call is queued.
                setData()
            }
        }, 500)
    }


    fun setData() {
        // Maps each measure to its wrongHand. A later fault in the same measure overwrites the
        // value, but every cuoyinNumberText call reads the value just written, so a null wrongHand
        // shows as 0.
        var map: MutableMap<Int?, Int?> = HashMap()
        if (practiceType == 2) { //轻弹
            // markRest(0, 0) is called only for practiceType 2.
            dianziqupuHelper?.markRest(0, 0)
            if (faultDetailDTOs != null)
                earlyOrDelay(faultDetailDTOs!!, hand)

        } else if (practiceType == 1) { //音准节奏
            if(faultDetailDTOs!=null)
            for (i in faultDetailDTOs!!.indices) {
                // For example, mapIndex 65 gives measure 2.
                val measure = faultDetailDTOs!![i].mapIndex / 30
                map[measure] = faultDetailDTOs!![i]?.wrongHand
                val centerList = GmnUtils.getInstance()
                    .svgStaffNoteRect(faultDetailDTOs!![i].staff, measure)
                // The staff is passed as the voice: staff 1 labels high-note rectangles and staff
                // 2 labels low-note ones.
                cuoyinNumberText(
                    centerList,
                    map[measure] ?: 0,
                    faultDetailDTOs!![i].staff
                )
                val rect = GmnUtils.getInstance()
                    .svgStaffProgressRect(faultDetailDTOs!![i].staff, measure)
                // In this branch every fault is marked with mode 2, whatever its type.
                dianziqupuHelper?.getFuGanRect(
                    rect,
                    faultDetailDTOs!![i].staff, 2
                )
            }
        }
        // Runs for every practiceType, including 0.
        initUnskill(unskilledRegions)
    }

    override fun LoadStatu(statu: Int, errorCode: Int) {
        Log.d("jumper", "status=$statu errorCode=$errorCode")
        // Statuses 2, 3, 4 and 5 are handled; any other status is only logged.
        when (statu) {
            2 -> { //怕出现问题,解析时默认会生成html文件，如果存在则改为直接加载
                if (isExistHTML) return
                // WebView work is posted to the UI thread. The client is set after loadUrl, and
                // when the page finishes loading it sets isPageFinished and starts getCommonData.
                mContext.runOnUiThread {
                    webView?.loadUrl("file://$svgPath")
                    webView?.webViewClient = (object : WebViewClient() {
                        override fun onPageFinished(view: WebView, url: String) {
                            isPageFinished = true
                            getCommonData()
                        }
                    })
                }
            }

            4 -> { //加载出错
                Log.e("jumper", "GuidoLoadingErrorCode=$errorCode")
                mContext.runOnUiThread(Runnable {
                    ToastUtils.showToast(mContext, "加载出错了，请稍后再试")
                    mContext.stopProgressDialog()
                    finish()
                })
            }

            3 -> { //全部加载完成
                // Set before the block is posted, so a getCommonData check that is already waiting
                // can see it.
                isLoadFinishAll = true
                mContext.runOnUiThread {
                    dianziqupuHelper?.initELEQupu()
                    // getCommonData only schedules a check 500 ms ahead, so the leftPos and
                    // rightPos set later in this block are ready before setData uses them.
                    getCommonData()
                    stopProgressDialog()

                    leftPos = GmnUtils.getInstance().getLeftPosition(1)
                    rightPos = GmnUtils.getInstance().getRightPosition(1)
                }
            }

            5 -> { //html已存在
                // Recorded so that a later status 2 returns early instead of loading the page
                // again.
                isExistHTML = true
                mContext.runOnUiThread {
                    webView?.loadUrl("file://$svgPath")
                    webView?.webViewClient = (object : WebViewClient() {
                        override fun onPageFinished(view: WebView, url: String) {
                            isPageFinished = true
                            getCommonData()
                        }
                    })
                }
            }
        }
    }

}
