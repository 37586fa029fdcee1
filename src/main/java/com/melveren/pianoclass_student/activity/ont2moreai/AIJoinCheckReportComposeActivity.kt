/*
 * Shows a practice fault report drawn over a music score in a WebView. initData fetches the time
 * ranges for the course and music. A range that already carries fault data supplies the files and
 * fault lists; otherwise requestData fetches them. Either path builds the score helper and
 * downloads the XML into a local HTML file. The score library then reports progress through
 * LoadStatu; once loading and the page are both done, getCommonData runs a page script and
 * schedules setData, which paints fault marks, error counts and shaded regions. Picking another
 * range in the popup calls requestData again, which clears the old marks and repaints.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.example.commonlib.utils.PopUtils
import com.example.commonlib.utils.PracticeUtil
import com.permissionx.guolindev.PermissionX
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.BaseActivity
import com.melveren.pianoclass_student.service.MyPianoService
import com.melveren.pianoclass_student.utils.JsonUtil
import com.melveren.pianoclass_student.utils.PermissionChecker
import com.melveren.pianoclass_student.utils.ToastUtils
import fr.dorvelix.android.drawcommand.GmnUtils
import dramebex.ELEMusiceScoreHelper1
import dramebex.Interface.GuidoLoadStatu
import dramebex.JsUtils
import dramebex.SVGMidiKeyList
import dramebex.guidoscorebase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.HttpUrl
import ysgq.yuehyf.com.androidframework.FileUtil
import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.communication.bean.PhraseInfo
import ysgq.yuehyf.com.communication.entry.ElectronicUserFaultBean
import ysgq.yuehyf.com.communication.entry.TimeRangBean
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

/**
 * The activity registers itself with GmnUtils as the GuidoLoadStatu callback before each download,
 * so LoadStatu drives the rendering that follows.
 */
class AIJoinCheckReportComposeActivity : BaseActivity() ,GuidoLoadStatu
{

    var musicId: String? = null
    // gmnFile and eleFile hold whatever the latest response stored; downLoadxml reads them to
    // build the local file.
    var gmnFile: String? = null
    var eleFile: String? = null
    var courseId: String? = null
    var studentUserId: String? = null
    // Created by initData or requestData, whichever finds it null first; requestData uses its
    // presence to tell whether a download has already started.
    var dianziqupuHelper: ELEMusiceScoreHelper1? = null

    // Set in initData and read by finish to ignore closing during the first 3000 ms.
    var enterTime:Long = 0
    var decodeType: String? = null
    // Local HTML path built by downLoadxml from the XML file name; LoadStatu loads it into the
    // WebView on status 2 or 5.
    var svgPath: String? = null

    lateinit var selectText: TextView
    var help: TextView? = null
    // Rows of the popup list: the server ranges, plus one extra row with start and end -1 when
    // practiceType is 1.
    val zones: MutableList<TimeRangBean> = ArrayList()

    var webView: WebView? = null

    // Fault and unskilled-region lists from the latest response; setData reads them when it
    // paints.
    var faultDetailDTOs: List<ElectronicUserFaultBean.ResultDataDTO.FaultDetailDTOs>? = null
    var unskilledRegions: List<ElectronicUserFaultBean.ResultDataDTO.UnskilledRegions>? = null

    // Becomes true once getCommonData has run its page script; after that, new requestData
    // responses clear and repaint at once instead of waiting for loading.
    var isLoadCommonData = false
    // Set on status 3 and by onPageFinished; getCommonData needs both true, and isLoadCommonData
    // false, before it runs.
    var isLoadFinishAll = false
    // Set on status 5 so that a later status 2 does not load the page a second time.
    var isExistHTML = false
    var isPageFinished = false

    var phraseInfo: MusicPhraseInfo? = null

    // The subscription of the latest XML download, replaced on each download and disposed in
    // onDestroy.
    var disposableObserver: Disposable? = null
    // Collects every network subscription so onDestroy can dispose them together.
    private val requestDisposables = CompositeDisposable()
    // Stay 0 until status 3 reads them from GmnUtils; initUnskill passes them to the shading call.
    private var leftPos = 0
    private var rightPos = 0

    /**
     * 总行数
     */
    private var lineCount = 0

    /**
     * 哪只手
     */
    private var hand = 3
    var myPianoService: MyPianoService? = null
    var practiceType = 0

    // initView must run before initData, because the list response writes to selectText, a
    // lateinit property, and initWebView needs the WebView.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_practice_check_report)
        initStatusBar(findViewById<ViewGroup>(R.id.rootView))
        initView()
        initData()
    }

    fun initView() {
        help = findViewById(R.id.tv_help)
        webView  = findViewById(R.id.webView)
        selectText = findViewById(R.id.tv_select)
        selectText.visibility = View.VISIBLE
        findViewById<View>(R.id.view_fenge).visibility = View.VISIBLE
        onClick()
    }

    fun initData() {
        //进来的时间戳，不能超过3秒，否则也被当做误点
        enterTime = System.currentTimeMillis()
        // The dialog stays up until status 3 or 4, a failed range request, an empty eleFile, or a
        // failed search made before any helper exists.
        showProgressDialog(getString(R.string.ele_loading), false)
        practiceType = intent.getIntExtra("practiceType", 0)
        musicId = intent.getStringExtra("musicId")
        courseId = intent.getStringExtra("courseId")
        studentUserId = intent.getStringExtra("studentUserId")
        myPianoService = application.getService()
        PracticeUtil.initWebView(webView)
        zones.clear()
        // Only the last subscription is kept in requestDisposables, so destroying the activity
        // drops any response that has not arrived yet.
        requestDisposables.add(RetrofitUtils.getInstance().getTimeIntervalList(courseId, musicId, "" + practiceType,studentUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // isOldData records whether any server row already carried faultVO.
                    // isHaveFuwang becomes 1 if any row has isHave 1, and it is copied to the
                    // extra row so that row can be chosen.
                    var isOldData = false
                    var isHaveFuwang = 0
                    for (scoreBean in it.resultData!!) {
                        val timeRangBean = TimeRangBean(scoreBean.start, scoreBean.end, scoreBean.isHave)
                        if (timeRangBean.isHave == 1) {
                            isHaveFuwang = 1
                        }
                        // A row with faultVO is marked selected and its fault data is drawn
                        // directly, without calling requestData.
                        if (scoreBean.faultVO != null) {
                            timeRangBean.isIsselect = true
                            if (practiceType == 1) {
                                selectText.text = timeRangBean.title + resources.getString(R.string.fspacecuoyin)
                            } else {
                                selectText.text = timeRangBean.title
                            }
                            eleFile = scoreBean.faultVO?.xmlFile
                            gmnFile = scoreBean.faultVO?.gmnFilePath
                            faultDetailDTOs =  scoreBean.faultVO?.faultDetailDTOs
                            unskilledRegions = scoreBean.faultVO?.unfamiliarDTOS
                            hand = scoreBean.faultVO?.hand ?: 0
                            //是否包含旧数据 如果包含旧数据则不请求补充数据
                            isOldData = true
                            // The callback is set before the helper and download exist, so every
                            // load status of this download reaches LoadStatu.
                            GmnUtils.getInstance().setguidoLoadStatuCallback(this@AIJoinCheckReportComposeActivity)
                            dianziqupuHelper = ELEMusiceScoreHelper1(webView, 4, null)
                            dianziqupuHelper?.setScreenWidth(ScreenUtil.getScreenWidth(mContext).toFloat())

                            GmnUtils.getInstance().setMidiPlayMode(true)
                            downLoadxml()
                        }
                        zones.add(timeRangBean)
                    }
                    // No row carried faults, so the data is fetched with time 0, which sends no
                    // timeInterval.
                    if (!isOldData) {
                        requestData(0)
                    }
                    // The extra row has start and end -1. Choosing it calls requestData(-1); since
                    // -1 is not above 0, no timeInterval is sent, which is the same request as
                    // requestData(0).
                    if (practiceType == 1) {
                        val bean = TimeRangBean(-1, -1, isHaveFuwang)
                        bean.title = resources.getString(R.string.leiji)
                        // The extra row starts selected only when no server row was.
                        bean.isIsselect = !isOldData
                        zones.add(bean)
                        if (!isOldData) {
                            selectText.text = resources.getString(R.string.ljcy)
                        }
                    }
                },{
                    // A failed range request only logs and hides the dialog; nothing is drawn and
                    // the screen stays open.
                    Log.d("jumper", "getTimeIntervalList:获取错误数据异常")
                    stopProgressDialog()
                }))
    }

    /**
     * 获取数据
     */
    fun requestData(time: Int) {
        val params = LinkedHashMap<String, Any?>()
        params["courseId"] = courseId
        params["type"] = practiceType
        // hand is always sent as 0; the hand value stored from the response comes from the server.
        params["hand"] = 0
        if (time > 0) {
            params["timeInterval"] = time
        }
        params["musicId"] = musicId
        params["userId"] = studentUserId
        // LinkedHashMap keeps the keys in insertion order in the JSON body.
        val mBody = RetrofitUtils.getJsonRequestBody(JsonUtil.parseMapToJson(params))
        requestDisposables.add(RetrofitUtils.getInstance().getSearchData(mBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    eleFile =   it.resultData?.xmlFile
                    gmnFile =   it.resultData?.gmnFilePath
                    faultDetailDTOs =   it.resultData?.faultDetailDTOs
                    unskilledRegions =   it.resultData?.unfamiliarDTOS
                    hand =   it.resultData?.hand ?: 0

                    // The first response, arriving when initData found no fault row, builds the
                    // helper and starts the download the same way initData does.
                    if (dianziqupuHelper == null) {
                        GmnUtils.getInstance().setguidoLoadStatuCallback(this)
                        dianziqupuHelper = ELEMusiceScoreHelper1(webView, 4, null)
                        dianziqupuHelper?.setScreenWidth(ScreenUtil.getScreenWidth(mContext).toFloat())
                        GmnUtils.getInstance().setMidiPlayMode(true)
                        downLoadxml()
                    }
                    //上次的数据加载完成,重新绘制
                    if (isLoadCommonData) {
                        dianziqupuHelper?.clear()
                        //请求数据后，刷新页面，移除原来添加的DIV(清空之前的错音标记)
                        JsUtils.clearCuoyinNumberText(webView)
                        //设置定时任务，延迟执行
                        Handler().postDelayed({
                            setData()
                        },1000)
                    }
                },{
                    Log.d("jumper", "getSearchData:获取错误数据异常")
                    // Once a download has started, LoadStatu closes the dialog, so it is only
                    // closed here when none exists.
                    if (dianziqupuHelper == null) {
                        stopProgressDialog()
                    }
                }))
    }

    /**
     * 下载电子曲谱的数据
     * 这个方法为请求 电子曲谱的数据，单独调用一下
     */
    fun downLoadxml() {
        var fileName: String
        try {
            val split = eleFile!!.split("/").toTypedArray()
            fileName = split[split.size - 1].replace(".xml", "")
        } catch (e: Exception) {
            e.printStackTrace()
            fileName = System.currentTimeMillis().toString() + ""
        }
        svgPath = FileUtil.getFile(packageName, "svg") + "/" + fileName + ".html"
            // With an empty eleFile nothing is downloaded, so only the dialog is closed and the
            // score stays blank.
            if (!TextUtils.isEmpty(eleFile)) {
                // Denying the permission shows a toast, opens the app settings and calls
                // super.finish, which skips the 3-second guard in finish.
                PermissionX.init(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request { allGranted, _, _ ->
                        if (allGranted){
                            disposableObserver  = PracticeUtil.downloadMusicXml(eleFile, svgPath, gmnFile, this, dianziqupuHelper)
                        }else{
                            ToastUtils.showLongToast(this,getString(R.string.init_ele_error))
                            PermissionChecker.getAppDetailSettingIntent(this)
                            super.finish()
                        }
                    }
            } else {
                stopProgressDialog()
            }
    }

    // A PhraseInfo response stores its phrase data and downloads the XML again, this time with an
    // empty gmn path.
    override fun OnSuccess(url: HttpUrl?, data: Any?) {
        super<BaseActivity>.OnSuccess(url, data)
        if (data is PhraseInfo){
            phraseInfo = data.resultData
            disposableObserver = PracticeUtil.downloadMusicXml(eleFile, svgPath,  "", this, dianziqupuHelper)
        }
    }

    fun onClick() {
        // The help dialog gets true for every practice type except 1.
        help?.setOnClickListener { PracticeUtil.showDialog2(this, practiceType != 1) }
        selectText.setOnClickListener { initPopList() }
        // The back button goes through finish, so it does nothing during the first 3000 ms.
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
    }

    // A new popup and adapter are built on each tap, over the same zones list, so the selection
    // flags persist between openings.
    private fun initPopList() {
        val pop = PopUtils(mContext, R.layout.item_expand_time_pop)
        //单独添加这个事件，点击后收起pop
        pop.rootView.setOnClickListener { pop.dismiss() }
        //获取列表的View
        val rv_time_list = pop.getView(R.id.rv_time_list) as RecyclerView
        val timeRangeAdapter = TimeRangSelectAdapter(mContext, zones, R.layout.item_timerang_select)
        timeRangeAdapter.setOnItemClickListener { pos ->
            pop.dismiss()
            // A row with isHave 0 only closes the popup; the selection and the data stay as they
            // were.
            if (zones[pos].isHave == 0) {
                return@setOnItemClickListener
            }
            // Only the row equal to the tapped one stays selected.
            for (timeRang in zones) {
                timeRang.isIsselect = zones.get(pos) == timeRang
            }
            if (practiceType == 1) {
                selectText.text = zones[pos].title + resources.getString(R.string.fspacecuoyin)
            } else {
                selectText.text = zones[pos].title
            }
            // The row's end is sent as timeInterval when it is above 0.
            requestData(zones[pos].end)
        }
        rv_time_list.adapter = timeRangeAdapter
        //layoutManager的设置
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = OrientationHelper.VERTICAL
        rv_time_list.layoutManager = layoutManager
        //显示PopupWindow
        pop.showAsDropDown(selectText, 0, mContext.resources.getDimensionPixelOffset(R.dimen.size15))
    }

    /**
     * 初始化不熟练区域的阴影
     *
     * @param unskilledRegions 不熟练区域
     */
    private fun initUnskill(unskilledRegions: List<ElectronicUserFaultBean.ResultDataDTO.UnskilledRegions>?) {
        if (unskilledRegions == null) {
            return
        }
        for (i in unskilledRegions.indices) {
            runOnUiThread {
                PracticeUtil.setUnSkilledRegionShade(unskilledRegions[i].startBeatTime / 30, unskilledRegions.get(i).endBeatTime / 30, unskilledRegions[i].startStaff, unskilledRegions[i].endStaff, webView, leftPos, rightPos)
            }
        }
    }

    /**
     * 打标记处理
     *
     * @param datas  错误数据
     */
     private fun earlyOrDelay(datas: List<ElectronicUserFaultBean.ResultDataDTO.FaultDetailDTOs>) {

        // Keys are mapIndexEnd, not divided by 30, joined with staff. Two faults with mapIndexEnd
        // 120 on staff 1 both give "120_1", so the second gets isHexian true and showairesult
        // skips its class colouring.
        val flagList = ArrayList<String>()
        for (oResult in datas) {
            val flagKey = oResult.mapIndexEnd.toString() + "_" + oResult.staff
            var isHexian = false
            if (flagList.contains(flagKey)) {
                isHexian = true
            } else {
                flagList.add(flagKey)
            }
            // Type 3 is rewritten to 0 inside the DTO itself, so a later setData over the same
            // list already sees 0.
            if (oResult.type == 3) {
                oResult.type = 0
            }
            // Colour values by type: 0 gives 1 and 1, type 1 gives 2 and 2, type 2 gives 3 and 3,
            // type 4 gives 3 and 3. Any other type, such as 5, gets i = 6 but calls nothing.
            val i = if (oResult.type == 4) 3 else oResult.type + 1
            if (oResult.type == 0) {
                showairesult(oResult, i, 1, isHexian)
            } else if (oResult.type == 1) {
                showairesult(oResult, i, 2, isHexian)
            } else if (oResult.type == 2 || oResult.type == 4) {
                showairesult(oResult, i, 3, isHexian)
            }

            // Type 2 also shades the note text: status 1 maps to 2, status 2 maps to 1, anything
            // else to 0.
            if (oResult.type == 2) {
                val status = oResult.status
                val shadowStatus: Int
                shadowStatus = if (status == 1) {
                    2
                } else if (status == 2) {
                    1
                } else {
                    0
                }
                 // The same key that showairesult builds as futouKey, so it targets the same
                 // element.
                 val dianKey = "${oResult.mapIndex / 30}_${oResult.staff}_${oResult.mapIndexEnd / 30}_${oResult.voice}_${oResult.makeIndexKey}"
                JsUtils.setTextShadow(webView, dianKey, shadowStatus)
            }
        }
    }

    // Indexes are divided by 30 before the keys are built. For example, mapIndex 60, mapIndexEnd
    // 90, staff 1, voice 2 and makeIndexKey 7 give "2_1_3_2" (by class), "2_1_3_2_7" and "2_1" (by
    // id). Any exception is printed, and the remaining faults are still painted.
    fun showairesult(eResult: ElectronicUserFaultBean.ResultDataDTO.FaultDetailDTOs, colorType: Int,paintColorType: Int, isHexian: Boolean) {
        try {
            val startIndex = eResult.mapIndex / 30
            val endIndex = eResult.mapIndexEnd / 30
            val proGanKey = "${startIndex}_${eResult.staff}_${endIndex}_${eResult.voice}"
            val futouKey = "${startIndex}_${eResult.staff}_${endIndex}_${eResult.voice}_${eResult.makeIndexKey}"

            if (!isHexian) {
                JsUtils.setElementValue(webView, proGanKey, colorType,JsUtils.BY_CLASSNAME)
            }
            JsUtils.setElementValue(webView, futouKey, paintColorType,JsUtils.BY_ID)
            val staffKey = "${startIndex}_${eResult.staff}"
            JsUtils.setElementValue(webView, staffKey, paintColorType,JsUtils.BY_ID)
            Log.d("jumper", "showairesult2 futou: " + futouKey)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the library's static callback field before the helper releases its resources.
        guidoscorebase.rstcallback = null
        dianziqupuHelper?.releaseResource()
        myPianoService?.playMidiStop()
        requestDisposables.dispose()
        if (disposableObserver != null && !disposableObserver!!.isDisposed) {
            disposableObserver!!.dispose()
        }
    }

    // Only the first press of the back key is handled, and it still passes through the finish
    // guard.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            this.finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // Closing is ignored for the first 3000 ms after initData stamped enterTime. For example, a
    // call 2500 ms in does nothing. This applies to the back key, onStop and load error status 4
    // alike, since all of them go through here; the permission-denied path closes at once.
    override fun finish() {
        val leaveTime = System.currentTimeMillis()
        //进来的时间戳，不能超过3秒，否则也被当做误点
        val diff = leaveTime - enterTime
        if (diff > 3000) {
            super.finish()
        }
    }

    /**
     * 在音符上方显示错音次数
     *
     * @param count 错音次数
     * @param staff 高音还是低音
     */
    private fun cuoyinNumberText(staffVoiceRect: SVGMidiKeyList,count: Int ,staff: Int) {
        // isNoteEmpty is checked first so that rects[0] is only read when the staff has notes.
        if (staff == 2 && !staffVoiceRect.isNoteEmpty(2)) {
            val rects = staffVoiceRect.rectFutouLowList
            if (webView != null) {
                val topX = rects[0].right
                val topY = rects[0].top - 12
                webView!!.evaluateJavascript("javascript:cuoyinNumberText('$topX','$topY','20','20','" + staffVoiceRect.page + "','x" + count + "')",null)
            }
        }else if(staff == 1 && !staffVoiceRect.isNoteEmpty(1)){
            val rects = staffVoiceRect.rectFutouHightList
            if (webView != null) {
                val topX = rects[0].right
                val topY = rects[0].top - 12
                webView!!.evaluateJavascript("javascript:cuoyinNumberText('$topX','$topY','20','20','" + staffVoiceRect.page + "','x" + count + "')",null)
            }
        }
    }

    // Called from both onPageFinished and status 3. After 500 ms only the call that finds both
    // loading flags true proceeds, and isLoadCommonData stops a second run. setData follows 2000
    // ms later.
    fun getCommonData() {
        Handler().postDelayed({
            if (isLoadFinishAll && isPageFinished && !isLoadCommonData) {
                Log.d("jumper", "getCommonData")
                lineCount = GmnUtils.getInstance().lineCount
                if (webView != null) {
                    webView!!.evaluateJavascript("javascript:getCommonData('" + lineCount + "')",null)
                }
                isLoadCommonData = true
                Handler().postDelayed({ setData() },2000)
            }
        }, 500)
    }

    // practiceType 2 marks rests and fault types; practiceType 1 draws error counts and stem
    // rects; any other type only gets the shading, which runs 1000 ms later for all types.
    fun setData() {
        if (practiceType == 2) {
            dianziqupuHelper?.markRest(0,0)
            if (faultDetailDTOs != null) {
            earlyOrDelay(faultDetailDTOs!!)
        }
        } else if (practiceType == 1) {
            val cuoyinCount = ArrayList<String>()
            val tnumList = ArrayList<Int>()
            if (faultDetailDTOs != null) {
                for (i in faultDetailDTOs!!.indices) {
                    // mapIndex is divided by 30; for example, 75 gives startIndex 2.
                    val startIndex = faultDetailDTOs!![i].mapIndex / 30
                    //futou
                    val svgStaffNoteRect = GmnUtils.getInstance().svgStaffNoteRect(faultDetailDTOs!![i].staff, startIndex)
                    val cuoyinKey = "${startIndex}_${faultDetailDTOs!![i].staff}"

                    // Only the first fault per startIndex and staff gets a count label. For
                    // example, faults with mapIndex 60 and 75 on staff 1 both map to "2_1", so
                    // only the first one's wrongHand is shown. The stem rect is still drawn for
                    // every fault.
                    if (!cuoyinCount.contains(cuoyinKey)) {
                        cuoyinNumberText(svgStaffNoteRect, faultDetailDTOs!![i].wrongHand, faultDetailDTOs!![i].staff)
                        cuoyinCount.add(cuoyinKey)
                        tnumList.add(faultDetailDTOs!![i].wrongHand)
                    }
                    //progress
                    val svgStaffProgressRect = GmnUtils.getInstance().svgStaffProgressRect(faultDetailDTOs!![i].staff, startIndex)
                    dianziqupuHelper?.getFuGanRect(svgStaffProgressRect, faultDetailDTOs!![i].staff, 2)
                }
            }
        }

        Handler().postDelayed({
            initUnskill(unskilledRegions)
        },1000)

    }

    // Each branch posts its WebView and dialog work to the UI thread with runOnUiThread. Statuses
    // other than 2, 3, 4 and 5 are only logged.
    override fun LoadStatu(statu: Int, errorCode: Int) {
        Log.d("jumper", "status=$statu errorCode=$errorCode")
        when(statu){
            2 -> {
                if (!isExistHTML) {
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
            3 ->{
                isLoadFinishAll = true
                mContext.runOnUiThread {
                    dianziqupuHelper?.initELEQupu()
                    if (!isLoadCommonData) {
                        getCommonData()
                    }
                    stopProgressDialog()
                    // The positions are read in the same UI task that schedules getCommonData, so
                    // they are set before setData runs at least 2500 ms later.
                    leftPos =
                        GmnUtils.getInstance()
                            .getLeftPosition(1)
                    rightPos =
                        GmnUtils.getInstance()
                            .getRightPosition(1)
                }
            }
            5 ->{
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
            4 ->{
                Log.e("jumper","GuidoLoadingErrorCode=$errorCode")
                mContext.runOnUiThread{
                    ToastUtils.showToast(mContext, getString(R.string.loading_error))
                    mContext.stopProgressDialog()
                    // Within 3000 ms of entering, finish does nothing, so after the toast the
                    // screen stays open.
                    finish()
                }
            }

        }
    }

    // Leaving the screen closes the activity, unless this happens within 3000 ms of entering, when
    // finish ignores it.
    override fun onStop() {
        super.onStop()
        finish()
    }
}
