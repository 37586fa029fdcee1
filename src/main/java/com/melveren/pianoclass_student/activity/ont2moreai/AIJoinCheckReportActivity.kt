/*
 * Shows a practice report: a downloaded score is rendered into a WebView through the score helper
 * and GmnUtils, then fault markings and unfamiliar-region shading are painted onto it, and the
 * score label opens a dialog with a five-axis radar chart. initData reads the sub-scores from the
 * intent, starts the score download and sends a search request for fault data, which both run in
 * the background. GmnUtils reports progress through LoadStatu; the WebView page-finished callback
 * and load status 3 each call getCommonData, which proceeds once both have happened and then
 * paints the faults after a delay. The finish override is time-gated, so the back key, the back
 * button and onStop close the screen only after three seconds have passed.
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
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.example.commonlib.utils.PracticeUtil
import com.permissionx.guolindev.PermissionX
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.BaseActivity
import com.melveren.pianoclass_student.service.MyPianoService
import com.melveren.pianoclass_student.utils.DialogUtils
import com.melveren.pianoclass_student.utils.JsonUtil
import com.melveren.pianoclass_student.utils.PermissionChecker
import com.melveren.pianoclass_student.utils.ToastUtils
import com.melveren.pianoclass_student.view.RadarData
import com.melveren.pianoclass_student.view.RadarView

import fr.dorvelix.android.drawcommand.GmnUtils

import dramebex.ELEMusiceScoreHelper1
import dramebex.Interface.GuidoLoadStatu
import dramebex.JsUtils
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
 * Implements GuidoLoadStatu so GmnUtils, which is given this activity as its callback, can report
 * load progress through LoadStatu.
 */
class AIJoinCheckReportActivity : BaseActivity(), GuidoLoadStatu {
    // 分数
    var fenshu0 = 0
    /**
     * These public copies are overwritten from scores each time the radar dialog opens; nothing
     * else in this class reads them.
     */
    var fenshu1 = 0
    var fenshu2 = 0
    var fenshu3 = 0
    var fenshu4 = 0

    /**
     * Overall score from the intent; above 50 the score label opens the radar dialog, and the
     * dialog shows it capped at 100.
     */
    private var score = 0
    /**
     * Sub-scores in the fixed order intonation, integrity, speed, rhythm, fluency, filled in
     * initData before any click can read them.
     */
    private lateinit var scores: IntArray
    private var help: TextView? = null
    private var pingfen: TextView? = null
    /**
     * Start time compared by finish, which ignores exit requests within the first three seconds.
     */
    private var enterTime: Long = 0
    private var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    private var webView: WebView? = null
    private var svgPath: String? = null
    private var myPianoService: MyPianoService? = null
    /**
     * Becomes true once getCommonData has run; the search callback checks it to decide whether
     * faults must be repainted immediately.
     */
    var isLoadCommonData = false
    /**
     * Fault list from the search response, painted by earlyOrDelay once the score page is ready.
     */
    var faultDetailDTOs: List<ElectronicUserFaultBean.ResultDataDTO.FaultDetailDTOs>? = null
    var phraseInfo: MusicPhraseInfo? = null
    private var eleFile: String? = null
    private var gmnFile: String? = null// gmn文件路径
    private var disposableObserver: Disposable? = null
    private var searchDisposable: Disposable? = null
    private var unskilledRegions: List<ElectronicUserFaultBean.ResultDataDTO.UnskilledRegions?>? =
        null

    // guido相关
    var isExistHTML = false
    /**
     * Together with isPageFinished this gates getCommonData: status 3 sets this flag and the
     * WebView page-finished callback sets the other, in whichever order they arrive.
     */
    var isLoadFinishAll = false
    var lineCount = 0
    var isPageFinished = false

    // 生命周期
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_practice_check_report)
        initStatusBar(findViewById<ViewGroup>(R.id.rootView))
        initView()
        initData()
    }

    /**
     * Page-1 edge positions read at load status 3 and passed to the region shading; they stay 0
     * until then.
     */
    var leftPos = 0
    var rightPos = 0
    private fun initView() {
        help = findViewById(R.id.tv_help)
        pingfen = findViewById(R.id.tv_score)
        pingfen?.visibility = View.VISIBLE
        webView = findViewById(com.umeng.R.id.webView)
        onClick()
    }

    private fun initData() {
        // Recorded before the progress dialog is shown, so the three-second exit gate starts when
        // loading begins.
        enterTime = System.currentTimeMillis()
        showProgressDialog(getString(R.string.ele_loading), false)
        val fluencyScore = intent.getIntExtra("fluencyScore", 0)
        val integrityScore = intent.getIntExtra("integrityScore", 0)
        val intonationScore = intent.getIntExtra("intonationScore", 0)
        val rhythmScore = intent.getIntExtra("rhythmScore", 0)
        val speedScore = intent.getIntExtra("speedScore", 0)
        val practiceType = intent.getIntExtra("practiceType", 0)
        val musicId = intent.getStringExtra("musicId")
        val courseId = intent.getStringExtra("courseId")
        val studentUserId = intent.getStringExtra("studentUserId")
        eleFile = intent.getStringExtra("xmlFile")
        gmnFile = intent.getStringExtra("gmnFile")
        score = intent.getIntExtra("score", 0)
        // Index order here decides which label each value gets in showDialog1.
        scores = IntArray(5)
        scores[0] = intonationScore
        scores[1] = integrityScore
        scores[2] = speedScore
        scores[3] = rhythmScore
        scores[4] = fluencyScore
        myPianoService = application.service;
        GmnUtils.getInstance()
            .setguidoLoadStatuCallback(this);
        dianziqupuHelper = ELEMusiceScoreHelper1(
            webView, 4, null
        )
        dianziqupuHelper!!.setScreenWidth(ScreenUtil.getScreenWidth(mContext).toFloat())
        GmnUtils.getInstance()
            .setMidiPlayMode(true);
        // This first download uses the xmlFile and gmnFile passed in the intent, not values from
        // the search response.
        downLoadxml()

        PracticeUtil.initWebView(webView)
        // A LinkedHashMap keeps the keys in insertion order in the JSON body; hand is always sent
        // as 0.
        val map = LinkedHashMap<String, Any?>()
        map["courseId"] = courseId
        map["type"] = practiceType
        map["hand"] = 0
        map["musicId"] = musicId
        map["userId"] = studentUserId
        val jsonRequestBody = RetrofitUtils.getJsonRequestBody(JsonUtil.parseMapToJson(map))
        searchDisposable = RetrofitUtils.getInstance().getSearchData(jsonRequestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dianzhongErrorResultBean ->
                eleFile = dianzhongErrorResultBean.resultData?.xmlFile
                gmnFile = dianzhongErrorResultBean.resultData?.gmnFilePath
                faultDetailDTOs = dianzhongErrorResultBean.resultData?.faultDetailDTOs
                unskilledRegions = dianzhongErrorResultBean.resultData?.unfamiliarDTOS
                // The helper is created in initData before the request is sent, so this setup runs
                // again only if the helper is null when the response arrives.
                if (dianziqupuHelper == null) {
                    GmnUtils.getInstance()
                        .setguidoLoadStatuCallback(this);
                    dianziqupuHelper = ELEMusiceScoreHelper1(
                        webView, 4, null
                    )
                    dianziqupuHelper!!.setScreenWidth(ScreenUtil.getScreenWidth(mContext).toFloat())
                    GmnUtils.getInstance()
                        .setMidiPlayMode(true);
                    downLoadxml()
                }
                //更新曲谱
                if (isLoadCommonData) {
                    dianziqupuHelper?.clear()
                    JsUtils.clearCuoyinNumberText(webView)
                    Handler().postDelayed({ faultDetailDTOs?.let { earlyOrDelay(it) } }, 1000.toLong())
                }
            }, { throwable -> Log.d("jumper", "getSearchData:获取错误数据异常") })
    }

    private fun downLoadxml() {
        var path = ""
        // The file name minus ".xml" names the cached HTML; for example "a/b/song.xml" gives
        // "song" and svgPath ".../svg/song.html". A null eleFile throws inside the try and falls
        // back to the current time in milliseconds.
        path = try {
            val pathArray = eleFile!!.split("/").toTypedArray()
            val fileName = pathArray[pathArray.size - 1]
            fileName.replace(".xml", "")
        } catch (e: Exception) {
            e.printStackTrace()
            "" + System.currentTimeMillis()
        }
        svgPath = FileUtil.getFile(packageName, "svg") + "/" + path + ".html"
        // svgPath is set before this check, so it is never null even when there is nothing to
        // download and the dialog is simply closed.
        if (TextUtils.isEmpty(eleFile)) {
            stopProgressDialog()
            return
        }

        // Storage permission is requested before every download; downloadMusicXml gets this
        // activity and the helper, so progress comes back through LoadStatu.
        PermissionX.init(this)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request { allGranted: Boolean, grantedList: MutableList<String?>?, deniedList: MutableList<String?>? ->
                if (allGranted) {
                    disposableObserver = PracticeUtil.downloadMusicXml(
                        eleFile,
                        svgPath,
                        "",
                        this,
                        dianziqupuHelper
                    )
                } else {
                    ToastUtils.showLongToast(
                        this,
                        getString(R.string.init_ele_error)
                    )
                    PermissionChecker.getAppDetailSettingIntent(this)
                    // Calls super.finish directly so the exit is not swallowed by the three-second
                    // gate in finish.
                    super.finish()
                }
            }
    }

    override fun OnSuccess(url: HttpUrl?, data: Any?) {
        super.OnSuccess(url, data)
        // When a PhraseInfo response arrives, the phrase data is kept and the score is downloaded
        // again, this time with gmnFile passed in place of the empty string.
        if (data is PhraseInfo) {
            phraseInfo = data.resultData
            disposableObserver = PracticeUtil.downloadMusicXml(
                eleFile,
                svgPath,
                gmnFile,
                this,
                dianziqupuHelper
            )
        }
    }

    private fun onClick() {
        help!!.setOnClickListener { PracticeUtil.showDialog2(mContext, true) }
        pingfen!!.setOnClickListener {
            // A score of exactly 50 gets the plain dialog; only 51 and above get the radar chart.
            if (score > 50) {
                showDialog1()
            } else {
                showDialog()
            }
        }
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
    }

    private fun earlyOrDelay(faultDetailDTOs: List<ElectronicUserFaultBean.ResultDataDTO.FaultDetailDTOs>) {
        // Region shading is applied before the faults so both layers are drawn on the same loaded
        // page.
        initUnskill(unskilledRegions)
        val ids = mutableListOf<String>()
        faultDetailDTOs.forEach {
            var ishexian = false
            // The key uses the raw mapIndexEnd and staff; a later fault with the same pair gets
            // ishexian true and skips the class-wide colouring in showairesult.
            if (ids.contains("${it.mapIndexEnd}_${it.staff}")) {
                ishexian = true
            } else {
                ids.add("${it.mapIndexEnd}_${it.staff}")
            }
            // Type 3 is folded into 0 before the mapping. Colour is type+1 except type 4, which
            // shares colour 3 with type 2: types 0,1,2,4 give colour/paint 1/1, 2/2, 3/3, 3/3.
            // Other types get a colour but no when branch, so showairesult is not called.
            if (it.type == 3) {
                it.type = 0
            }
            var colorType = 0
            colorType = if (it.type == 4) {
                3
            } else {
                it.type + 1
            }
            when (it.type) {
                0 -> {
                    showairesult(it, colorType, 1, ishexian)
                }
                1 -> {
                    showairesult(it, colorType, 2, ishexian)
                }
                2, 4 -> {
                    showairesult(it, colorType, 3, ishexian)
                }
            }
            // Only type-2 faults also get a text shadow: status 1 maps to shadow type 2, status 2
            // to 1, any other status to 0. The element id is built the same way as id2 in
            // showairesult.
            if (it.type == 2) {
                var type = 0
                if (it.status==1) {
                    type = 2
                } else if (it.status==2) {
                    type = 1
                }
                JsUtils.setTextShadow(
                    webView,
                    "${it.mapIndex / 30}_${it.staff}_${it.mapIndexEnd / 30}_${it.voice}_${it.makeIndexKey}",
                    type
                )
            }
        }
    }

    fun showairesult(
        eResult: ElectronicUserFaultBean.ResultDataDTO.FaultDetailDTOs,
        colorType: Int,
        paintColorType: Int,
        isHexian: Boolean
    ) {
        try {
            // Indexes are divided by 30 with integer division to match the element ids; for
            // example mapIndex 95, mapIndexEnd 185, staff 1, voice 2 give id "3_1_6_2".
            val starttime = eResult.mapIndex / 30
            val endtime = eResult.mapIndexEnd / 30
            val startStaff = eResult.staff
            val id = "${starttime}_${startStaff}_${endtime}_${eResult.voice}"
            val id2 = "${starttime}_${eResult.staff}_${endtime}_${eResult.voice}_${eResult.makeIndexKey}"
            // The class-wide colour is applied only for the first fault sharing an end index and
            // staff, while the per-note id below is always painted.
            if (!isHexian) {
                JsUtils.setElementValue(webView, id, colorType, JsUtils.BY_CLASSNAME)
            }
            JsUtils.setElementValue(
                webView,
                id2,
                paintColorType,
                JsUtils.BY_ID
            )
            // id3 addresses the element by start index and staff alone, with no end index or
            // voice.
            val id3 = "${starttime}_${eResult.staff}"
            JsUtils.setElementValue(
                webView,
                id3,
                paintColorType,
                JsUtils.BY_ID
            )
            Log.d("jumper", "showairesult2 futou: $id2")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The static callback is cleared before the helper is released so no late load event
        // reaches this destroyed activity.
        guidoscorebase.rstcallback = null
        dianziqupuHelper?.releaseResource()
        myPianoService?.playMidiStop()
        searchDisposable?.dispose()
        // The download subscription is disposed only if still active; the search subscription is
        // disposed unconditionally.
        disposableObserver?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    private fun showDialog1() {
        try {
            val dialogUtils = DialogUtils(mContext)
            val dialog = dialogUtils.initDialog(R.layout.dialog_dianzan_step3)
            val radarView = dialogUtils.getView(R.id.radarView) as RadarView
            val dataList: MutableList<RadarData> = ArrayList()
            // Values above 100 are capped only for display; the stored scores keep their original
            // values.
            fenshu0 = scores[0]
            fenshu1 = scores[1]
            fenshu2 = scores[2]
            fenshu3 = scores[3]
            fenshu4 = scores[4]
            // Radar axes are listed in a different order than scores, and each value is capped at
            // 100.
            dataList.add(RadarData("完整度", Math.min(fenshu1, 100).toDouble()))
            dataList.add(RadarData("速度", Math.min(fenshu2, 100).toDouble()))
            dataList.add(RadarData("音准", Math.min(fenshu0, 100).toDouble()))
            dataList.add(RadarData("节奏", Math.min(fenshu3, 100).toDouble()))
            dataList.add(RadarData("流畅度", Math.min(fenshu4, 100).toDouble()))
            radarView.setDataList(dataList)
            val btnClose = dialogUtils.getView(R.id.btn_close) as Button
            val ivClose = dialogUtils.getView(R.id.iv_close) as ImageView
            val btnSure = dialogUtils.getView(R.id.btn_sure) as Button
            val line = dialogUtils.getView<View>(R.id.line)
            val btnConfim = dialogUtils.getView(R.id.btn_confim) as Button
            // Only the sure button and the close icon stay visible; every button dismisses the
            // dialog.
            btnSure.visibility = View.VISIBLE
            line.visibility = View.GONE
            btnConfim.visibility = View.GONE
            btnClose.visibility = View.GONE
            btnConfim.setOnClickListener { dialog.dismiss() }
            val tvScore = dialogUtils.getView(R.id.tv_score) as TextView
            tvScore.text = "" + Math.min(score, 100)
            btnClose.setOnClickListener { dialog.dismiss() }
            btnSure.setOnClickListener { dialog.dismiss() }
            ivClose.setOnClickListener { dialog.dismiss() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun showDialog() {
        try {
            val dialogUtils = DialogUtils(mContext)
            val dialog = dialogUtils.initDialog(R.layout.dialog_dianzan_step3_come_on)
            val btnConfim = dialogUtils.getView(R.id.btn_confim) as Button
            btnConfim.text = mContext.getString(R.string.ok)
            btnConfim.setOnClickListener { dialog.dismiss() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A repeated back key event is passed to the base class; only the first press goes through
        // the time-gated finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun finish() {
        // For example, a request 2500 ms after enterTime is ignored, while one at 3001 ms closes
        // the screen.
        if (System.currentTimeMillis() - enterTime > 3 * 1000) {
            super.finish()
        }
    }

    private fun initUnskill(unskilledRegions: List<ElectronicUserFaultBean.ResultDataDTO.UnskilledRegions?>?) {
        if (unskilledRegions == null) {
            return
        }
        // Each region is posted to the UI thread separately; beat times are divided by 30 as in
        // the fault ids, and the shading uses the page-1 positions from status 3.
        for (i in unskilledRegions.indices) {
            runOnUiThread {
                PracticeUtil.setUnSkilledRegionShade(
                    unskilledRegions[i]!!.startBeatTime / 30,
                    unskilledRegions[i]!!.endBeatTime / 30,
                    unskilledRegions[i]!!.startStaff,
                    unskilledRegions[i]!!.endStaff,
                    webView,
                    leftPos,
                    rightPos
                )
            }
        }
    }

    fun getCommonData() {
        // Runs once: it needs both the full load and the finished page, and isLoadCommonData
        // blocks any later call.
        if (isLoadFinishAll && isPageFinished && !isLoadCommonData) {
            Log.d("jumper", "getCommonData")
            // The line count from GmnUtils is passed as a quoted string to the page's
            // getCommonData function.
            lineCount = GmnUtils.getInstance().lineCount
            webView?.evaluateJavascript("javascript:getCommonData('$lineCount')", null)
            isLoadCommonData = true
            // Faults are painted two seconds later, leaving time for the page script; if the
            // search has not returned yet, the list is null and the callback paints nothing.
            Handler()
                .postDelayed({ faultDetailDTOs?.let { earlyOrDelay(it) } }, 2000)
        }
    }

    override fun LoadStatu(status: Int, errorCode: Int) {
        Log.d("jumper", "status=$status errorCode=$errorCode")
        when (status) {
            2 -> { //加载svg文件
                // Status 5 has already loaded the cached HTML, so a later status 2 is ignored to
                // avoid loading the page twice.
                if (isExistHTML) {
                    return
                }
                mContext.runOnUiThread {
                    webView?.loadUrl("file://$svgPath")
                    webView?.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView, url: String) {
                            isPageFinished = true
                            getCommonData()
                        }
                    }
                }
            }
            3 -> {
                // The flag is set on the calling thread before the UI work is posted, so
                // getCommonData can see it from either caller.
                isLoadFinishAll = true;
                mContext.runOnUiThread {
                    dianziqupuHelper?.initELEQupu()
                    getCommonData()
                    stopProgressDialog()
                    leftPos =
                        GmnUtils.getInstance().getLeftPosition(1) //获取第1页左边初始位置，用于绘制阴影背景
                    rightPos =
                        GmnUtils.getInstance().getRightPosition(1) //  获取第1页右边初始位置，用于绘制阴影背景
                }
            }
            4 -> {
                // A load error shows a toast and exits; if it comes within three seconds, the time
                // gate keeps the screen open.
                Log.e("jumper", "GuidoLoadingErrorCode=$errorCode")
                mContext.runOnUiThread {
                    ToastUtils.showToast(
                        mContext,
                        getString(R.string.loading_error)
                    )
                    mContext.stopProgressDialog()
                    finish()
                }
            }
            5 -> {
                //加载svg文件
                isExistHTML = true
                mContext.runOnUiThread {
                    webView?.loadUrl("file://$svgPath")
                    webView?.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView, url: String) {
                            isPageFinished = true
                            getCommonData()
                        }
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the foreground also tries to close the screen, subject to the same three-second
        // gate.
        finish()
    }
}
