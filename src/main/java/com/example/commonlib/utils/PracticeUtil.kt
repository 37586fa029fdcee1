/*
 * Keeps process-wide state for one score in the companion object and offers helpers that turn that
 * state into beat mappings, WebView shading calls and small UI effects. setPhraseInfos turns a
 * MusicPhraseInfo into measure records (uploadJiePaiInfos), each with a logictick on the score
 * timeline and a stick on the played timeline; initJPQ hands them to GmnUtils and then calls
 * getTickPairs. getTickPairs runs initFanFuTicks and getJumpBeats, fills the tickPairs maps from
 * GmnUtils beat positions and ends with getYuejuEnds, after which getMusicScoreBeatCount,
 * getSumBeatCount and the phrase lookups can translate beats. Results stay cached in tickPairs3
 * and uploadJiePaiInfos until clearPhraseInfos empties them, so a new score needs that call before
 * initJPQ. The download methods fetch score files on new threads and initialize
 * ELEMusiceScoreHelper1 on the main thread, while the shade methods pass GmnUtils rectangles to
 * JavaScript functions in the page.
 */
package com.example.commonlib.utils

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import android.widget.ZoomButtonsController

import androidx.core.content.res.ResourcesCompat

import com.example.commonlib.R
import com.qiniu.android.utils.StringUtils

import fr.dorvelix.android.drawcommand.GmnUtils

import dramebex.ELEMusiceScoreHelper1
import dramebex.EResult
import dramebex.JiePaiInfo
import dramebex.SVGMidiKeyList
import dramebex.guidorect

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response

import ysgq.yuehyf.com.androidframework.FileUtil
import ysgq.yuehyf.com.communication.entry.SingDivideBean
import ysgq.yuehyf.com.communication.entry.phrase.BeatList
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo
import ysgq.yuehyf.com.communication.entry.phrase.SectionList
import ysgq.yuehyf.com.communication.entry.phrase.SpeedList
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class PracticeUtil {
    companion object {
        /**
         * Maps a code to an audio file path; getAudioFileVoiceTime(code) reads it and falls back
         * to 3000 ms only when the map is null or empty.
         */
        @JvmField
        var voince: MutableMap<Int, String>? = HashMap()
        /**
         * Keyed by position i in the beatLists2 order built in getTickPairs, holding the sounded
         * beat chosen for that position; getSumBeatCount compares against the value stored under
         * key size - 1 as its upper bound.
         */
        var tickPairs1: HashMap<Int, Int> = HashMap()
        /**
         * Position i to beatLists2[i], the i-th score beat that GmnUtils reports a staff index
         * for; getMusicScoreBeatCount uses the entry under key size - 1 as its upper bound.
         */
        var tickPairs2: HashMap<Int, Int> = HashMap()
        /**
         * Score beat (beatLists2 value) to sounded beat; read by getMusicScoreBeatCount and also
         * acts as the cache flag of getTickPairs, which rebuilds only when this map is empty.
         */
        var tickPairs3: HashMap<Int, Int> = HashMap()
        /**
         * Holds, for each sounded beat, the first score beat mapped to it, or the sounded beat
         * itself if firstFanfudiff was still 0 at that step; getSumBeatCount prefers it.
         */
        var tickPairs4: HashMap<Int, Int> = HashMap()
        /**
         * Holds the second score beat mapped to a sounded beat; getSumMaxBeatCount and
         * getYuejuEnds read it.
         */
        var tickPairs5: HashMap<Int, Int> = HashMap()
        /**
         * Holds the third and any later score beat mapped to a sounded beat, each later one
         * overwriting the previous.
         */
        var tickPairs6: HashMap<Int, Int> = HashMap()
        /**
         * This and the stick and logictick fields below are reset and filled by initFanFuTicks
         * from uploadJiePaiInfos; 0 means no match, and the beat mappers skip all mapping while
         * firstFanfuStick is 0.
         */
        var firstFanfuStick = 0
        /**
         * Positions in the beatLists2 order found inside getTickPairs, reset to 0 at the start of
         * each rebuild.
         */
        var firstFanfuIndex = 0
        var secondFanfuIndex = 0

        var secondFanfuStick = 0
        var firstFanfuLogictick = 0
        var secondFanfuLogictick = 0
        /**
         * Reassigned on every measure in initFanFuTicks, so it ends up describing only the last
         * measure: true when that measure, not being the first, has logictick 0.
         */
        var isSpecialFanfu = false
        /**
         * Stick of the measure whose logictick equals firstFanfuStick; beats at or after it
         * divided by 30 get jumpDiff added in getTickPairs.
         */
        var fanfuEndStick = 0
        var secondfanfuEndStick = 0

        /**
         * Distances in beatLists2 positions between a fanfu start on the score timeline and on the
         * played timeline; getTickPairs subtracts them to reach back to earlier sounded beats.
         */
        var firstFanfudiff = 0
        var secondFanfudiff = 0
        /**
         * Holds a 20 by 20 box around the start note of each region shaded by
         * setUnSkilledRegionShade, so a nearby region drawn soon after gets no label; cleanrect
         * empties it.
         */
        var bushulianrect: MutableList<Rect> = ArrayList()
        /**
         * Assigns a new list instead of clearing, so any reference to the old list keeps its
         * contents; being a var, the lambda itself can be swapped.
         */
        var cleanrect: () -> Unit = {
            bushulianrect = ArrayList()
        }
        /**
         * One fixed Runnable instance, so removeCallbacks in setUnSkilledRegionShade can find and
         * cancel the task posted by the previous call; a fresh lambda each time would never match.
         */
        private val cleanrectTask = Runnable { cleanrect() }
        /**
         * Set only by getJumpBeats; reading either list before the first getTickPairs run throws
         * UninitializedPropertyAccessException, and the two lists are always appended together so
         * they have equal length.
         */
        lateinit var jumpLogicticks: List<Int>
        lateinit var jumpSticks: List<Int>
        /**
         * Bar length of the last measure gap found by getJumpBeats; getYuejuEnds subtracts it when
         * placing a phrase that restarts at the same beat.
         */
        var singleBarTick1 = 0
        /**
         * 每个乐句的起始拍子数（即上一乐句的结束拍），最后一项为歌曲总拍数
         */
        lateinit var yuejuendSbeat: ArrayList<Int>

        /**
         * Advanced by one on each showTimer tick and reset to 0 by dissMissDialog.
         */
        public var mprogress = 0
        /**
         * 曲库训练最大逻辑拍子数
         */
        var maxLogicBeat = 0
        /**
         * Measures in played order; each entry is a clone with its own stick, so a measure
         * sounding twice appears twice with equal logictick and different stick. Appends create a
         * new list, so a list handed out earlier does not change.
         */
        private var uploadJiePaiInfos: List<JiePaiInfo> = ArrayList()
        /**
         * Set by setPhraseInfos and initJPQ; phrase lookups and getYuejuEnds throw if they run
         * before either call.
         */
        lateinit var musicPhraseInfo: MusicPhraseInfo
        /**
         * Score-timeline start of each section divided by 30, plus a final entry for the end, so a
         * full run leaves sectionNum + 1 entries.
         */
        private var startBeatCount: MutableList<Int> = ArrayList()
        /**
         * Index 0 is true only when every phrase is two-handed; index k + 1 is phrase k.
         */
        private var bothHands: MutableList<Boolean> = ArrayList()

        /**
         * 两个byte数组进行合并
         */
        @JvmStatic
        fun byteMerger(bt1: ByteArray?, bt2: ByteArray?): ByteArray {
            // With both arrays present and non-empty the result has their combined length, e.g. 3
            // and 2 bytes give 5 bytes with bt2 starting at index 3; otherwise a fixed seven-byte
            // array is returned instead of any input.
            val merged = if (bt1 == null || bt2 == null || bt1.isEmpty() || bt2.isEmpty())
                byteArrayOf(-80, 120, 0, 0, 0, 0, 0) else ByteArray(bt1.size + bt2.size)
            // Repeats the test so the fixed array from the fallback branch is never overwritten.
            if (bt1 != null && bt2 != null && bt1.isNotEmpty() && bt2.isNotEmpty()) {
                System.arraycopy(bt1, 0, merged, 0, bt1.size)
                System.arraycopy(bt2, 0, merged, bt1.size, bt2.size)
            }
            return merged
        }

        /**
         *
         * 清空乐句
         *
         * */
        @JvmStatic
        fun clearPhraseInfos() {
            // Emptying tickPairs3 makes the next getTickPairs rebuild every map, and the empty
            // measure list makes initJPQ call setPhraseInfos again instead of reusing the old
            // measures.
            uploadJiePaiInfos = ArrayList()
            tickPairs3.clear()
        }

        /**
         * Set from the onSubscribe callback of downloadMusicXml and returned to its caller; a
         * later download overwrites it.
         */
        private var disposableObserver: Disposable? = null
        /**
         * Shared between downloads, so a second download started before the first finishes
         * replaces the File the first one is writing.
         */
        private var musicXmlFile: File? = null
        private var musicGmnFile: File? = null
        var animDrawable: AnimationDrawable? = null
        /**
         * timer1 is created by showTimer; dissMissDialog cancels whatever timer1 and timer2 hold
         * at that moment.
         */
        var timer1: Timer? = null
        var timer2: Timer? = null
        /**
         * function:  消失当前的Dialog
         */
        @JvmStatic
        fun dissMissDialog(progressBar: ProgressBar) {
            // Stops the progress timer, jumps the bar to 94 and lets a local timer add 1 every 200
            // ms until max; with max 100 it reaches 100 after six ticks, about 1 s, and the next
            // tick cancels the timer.
            if (timer1 != null) {
                timer1!!.cancel()
            }
            if (timer2 != null) {
                timer2!!.cancel()
            }
            mprogress = 0
            progressBar.progress = 94
            val timerLocal = Timer()
            val task = object : TimerTask() {
                override fun run() {
                    // Runs on the timer's own background thread; the timer is local and held by no
                    // field, so only reaching max stops it.
                    if (progressBar.progress >= progressBar.max) {
                        timerLocal.cancel()
                    } else {
                        progressBar.progress = progressBar.progress + 1
                    }
                }
            }
            timerLocal.schedule(task, 0, 200)

        }


        /**
         * function: 创建dialog提示
         */
        @JvmStatic
        fun showDialog2(mContext: Context?, needshowdetail: Boolean) {
            // Builds the dialog from dialog_dianzi_remark; when needshowdetail is false the nine
            // detail views are hidden. Any exception, such as a null context inside DialogUtils,
            // is printed and no dialog setup continues.
            try {
                val dialog = DialogUtils(mContext)
                val initDialog =
                    dialog.initDialog(R.layout.dialog_dianzi_remark)
                if (!needshowdetail) {
                    dialog.getView<View>(R.id.iv_tanzao).visibility = View.GONE
                    dialog.getView<View>(R.id.iv_tanwan).visibility = View.GONE
                    dialog.getView<View>(R.id.iv_unskill).visibility = View.GONE
                    dialog.getView<View>(R.id.tv_tanzao_1).visibility = View.GONE
                    dialog.getView<View>(R.id.tv_tanzao_2).visibility = View.GONE
                    dialog.getView<View>(R.id.tv_tanwan_1).visibility = View.GONE
                    dialog.getView<View>(R.id.tv_tanwan_2).visibility = View.GONE
                    dialog.getView<View>(R.id.tv_unskill_1).visibility = View.GONE
                    dialog.getView<View>(R.id.tv_unskill_2).visibility = View.GONE
                }
                dialog.getView<View>(R.id.iknow).setOnClickListener {
                    initDialog.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * Downloads a score file on a new thread, retries through RetryWithDelay, then on the main
         * thread initializes dianziqupuHelper either directly or via initGmn when gmnPath is
         * given. The returned Disposable is the one stored by onSubscribe, which RxJava calls
         * synchronously during subscribe, so it is set before the return.
         */
        @JvmStatic
        @JvmOverloads
        fun downloadMusicXml(
            path: String?,
            svgPath: String?,
            gmnPath: String?,
            context: Context?,
            dianziqupuHelper: ELEMusiceScoreHelper1?,
            nodeType: Int = 0
        ): Disposable? {
            Observable.just(path)
                .subscribeOn(Schedulers.newThread())
                .map {
                    // Only paths ending in xml, in any case, are handled; any other path reaches
                    // the null at the end, which RxJava 2 turns into an error.
                    if (!TextUtils.isEmpty(path) && path?.lowercase(Locale.getDefault())
                            ?.endsWith("xml") == true
                    ) {
                        // Saves under the musicxml folder from FileUtil using the last path
                        // segment, so a/b/song.xml becomes <folder>/song.xml; two URLs with the
                        // same last segment share one file.
                        val fileOverPath = FileUtil.getFile(
                            context?.packageName, "musicxml"
                        ) + "/" + path.split("/").toTypedArray()[path.split("/")
                            .toTypedArray().size - 1]
                        Log.d("DownLoadUtils", "path $path fileOverPath = $fileOverPath")
                        musicXmlFile = File(fileOverPath)
                        // An existing file of that name is returned as is without any network
                        // request.
                        if (musicXmlFile != null && musicXmlFile!!.exists()) {
                            return@map musicXmlFile
                        }
                        try {
                            // The blocking execute is allowed here because map runs on the new
                            // thread from subscribeOn.
                            val syncCall: Call<ResponseBody> =
                                RetrofitUtils.getInstance().downloadFileWithDynamicUrlSync(path)
                            val response: Response<ResponseBody> = syncCall.execute()
                            // Only status 200 writes the file; any other code falls through to
                            // null and so to an error.
                            if (response.code() == 200) {
                                val body = response.body()!!
                                var `is`: InputStream? = null
                                val buf = ByteArray(4096)
                                var len: Int
                                var fos: FileOutputStream? = null
                                try {
                                    var current: Long = 0
                                    val total = body.contentLength() //总大小
                                    `is` = body.byteStream()
                                    fos = FileOutputStream(musicXmlFile)
                                    // Copies in 4096-byte chunks and logs the running total; total
                                    // is whatever contentLength reports, which OkHttp gives as -1
                                    // when the length is unknown.
                                    while (`is`!!.read(buf).also { len = it } != -1) {
                                        fos.write(buf, 0, len)
                                        current += len.toLong()
                                        Log.d(
                                            "DownLoadUtils",
                                            "file download: $current of $total"
                                        )
                                    }
                                    // The finally block runs before this return takes effect, so
                                    // both streams are closed before the file is emitted.
                                    return@map musicXmlFile
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    // A failed write deletes the partial file, so the next attempt
                                    // does not mistake it for a cached copy.
                                    musicXmlFile?.delete()
                                } finally {
                                    if (`is` != null) {
                                        try {
                                            `is`.close()
                                        } catch (e: IOException) {
                                            e.printStackTrace()
                                        }
                                    }
                                    if (fos != null) {
                                        // Flushed before close so buffered bytes reach the file;
                                        // flush itself sits outside the inner try.
                                        fos.flush()
                                        try {
                                            fos.close()
                                        } catch (e: IOException) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    // Reached on non-xml paths, non-200 responses and caught errors; RxJava 2
                    // rejects a null from map with a NullPointerException, which then goes to
                    // retryWhen.
                    null
                }
                .retryWhen(RetryWithDelay(3, 2000))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ o: File? ->
                    if (svgPath != null) {
                        // Creates only the last directory of svgPath; File.mkdir makes no missing
                        // parents, so a deeper missing path stays missing.
                        val file = File(svgPath.subSequence(0, svgPath.lastIndexOf("/")).toString())
                        if (!file.exists()) {
                            file.mkdir()
                        }
                    }
                    // With no gmn path the helper is initialized at once with an empty string for
                    // the gmn argument; otherwise initGmn downloads that file first.
                    if (StringUtils.isNullOrEmpty(gmnPath)) {
                        if (dianziqupuHelper != null) {
                            dianziqupuHelper.initELEMusiceScoreHelper(
                                o?.path, svgPath, "", nodeType
                            )
                        }
                    } else {
                        initGmn(dianziqupuHelper, o?.path!!, svgPath, gmnPath, nodeType, context)
                    }
                }, { throwable: Throwable? ->
                    showLongToast(context!!, context.getString(R.string.ele_download_error))
                }, {
                }, { disposable ->
                    disposableObserver = disposable
                })
            return disposableObserver
        }

        /**
         * Downloads the gmn file without retries, writing it next to svgPath, and on success
         * initializes dianziqupuHelper with the xml path, svgPath and the local gmn path. Failures
         * of any kind, including a null from map, show the download error toast; the Disposable is
         * not kept, so this chain cannot be cancelled from outside.
         */
        private fun initGmn(
            dianziqupuHelper: ELEMusiceScoreHelper1?,
            elePath: String,
            svgPath: String?,
            gmnPath: String?,
            nodeType: Int,
            context: Context?
        ) {
            // Every occurrence of html in svgPath becomes gmn, so dir/song.html gives
            // dir/song.gmn; an html inside a folder name is replaced as well.
            val gmnFilePath = svgPath?.replace("html", "gmn")
            Observable.just(gmnPath)
                .subscribeOn(Schedulers.newThread())
                .map {
                    // Only paths ending in gmn, in any case, are fetched; others end in null and
                    // the error toast.
                    if (!TextUtils.isEmpty(gmnPath) && gmnPath?.lowercase(Locale.getDefault())
                            ?.endsWith("gmn") == true
                    ) {
                        musicGmnFile = File(gmnFilePath)
                        // A file already at gmnFilePath is reused with no request.
                        if (musicGmnFile != null && musicGmnFile!!.exists()) {
                            return@map musicGmnFile
                        }
                        try {
                            val syncCall: Call<ResponseBody> =
                                RetrofitUtils.getInstance().downloadFileWithDynamicUrlSync(gmnPath)
                            val response: Response<ResponseBody> = syncCall.execute()
                            // Only status 200 writes the file; unlike the xml download, no
                            // progress is logged.
                            if (response.code() == 200) {
                                val body = response.body()!!
                                var `is`: InputStream? = null
                                val buf = ByteArray(4096)
                                var len: Int
                                var fos: FileOutputStream? = null
                                try {
                                    `is` = body.byteStream()
                                    fos = FileOutputStream(musicGmnFile)
                                    while (`is`!!.read(buf).also { len = it } != -1) {
                                        fos.write(buf, 0, len)
                                    }
                                    return@map musicGmnFile
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    // Deletes the partial file so it is not reused as a cached
                                    // copy.
                                    musicGmnFile?.delete()
                                } finally {
                                    if (`is` != null) {
                                        try {
                                            `is`.close()
                                        } catch (e: IOException) {
                                            e.printStackTrace()
                                        }
                                    }
                                    if (fos != null) {
                                        fos.flush()
                                        try {
                                            fos.close()
                                        } catch (e: IOException) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    null
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The helper receives the computed gmn path. It runs only on success,
                        // since a null from map ends in the error toast.
                        if (dianziqupuHelper != null) {
                            dianziqupuHelper.initELEMusiceScoreHelper(
                                elePath,
                                svgPath,
                                gmnFilePath,
                                nodeType
                            )
                        }
                    },
                    {
                        showLongToast(context!!, context.getString(R.string.ele_download_error))
                    },
                    {}) {}
        }

        /**
         * 展示较长的Toast
         */
        fun showLongToast(context: Context, str: String) {
            // Shown long and centered; setText repeats the text already passed to makeText.
            val toast: Toast = Toast.makeText(context, str, Toast.LENGTH_LONG)
            toast.setText(str)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }


        /**
         * Copies the four edges into the first four slots and puts 1 in slot 4 only when both left
         * and right exceed 1, e.g. left 0, right 120 gives 0. Slot 4 is the only flag.
         */
        @JvmStatic
        fun getRect(eResult: EResult): FloatArray {
            val rectLocal = FloatArray(5)
            rectLocal[0] = eResult.left.toFloat()
            rectLocal[1] = eResult.top.toFloat()
            rectLocal[2] = eResult.right.toFloat()
            rectLocal[3] = eResult.bottom.toFloat()
            if (rectLocal[0] > 1.toFloat() && rectLocal[2] > 1.toFloat()) {
                rectLocal[4] = 1f //只在这里虽然是1，但是true的意思
            } else {
                rectLocal[4] = 0f //只在这里虽然是0，但是false的意思
            }
            return rectLocal
        }

        /**
         * Uses reflection to put a ZoomButtonsController with hidden controls into the WebView
         * field mZoomButtonsController. Security, missing-field, argument and access errors are
         * all swallowed, so where the field is absent the call does nothing.
         */
        @JvmStatic
        fun setZoomControlGone(view: View?) {
            val field: Field?
            var control: ZoomButtonsController?
            try {
                field = WebView::class.java.getDeclaredField("mZoomButtonsController")
                field.setAccessible(true)
                control = ZoomButtonsController(view)
                control.getZoomControls().setVisibility(View.GONE)
                try {
                    field[view] = control
                } catch (e: IllegalArgumentException) {
                } catch (e: IllegalAccessException) {
                }
            } catch (e: SecurityException) {
            } catch (e: NoSuchFieldException) {
            }
        }

        /**
         * Enables JavaScript, wide viewport, overview mode and file and content access, hides zoom
         * controls and the vertical scrollbar, starts at 75 percent scale with a transparent
         * background and consumes long clicks. A null webView throws at the first line.
         */
        @JvmStatic
        fun initWebView(webView: WebView?) {
            val settings = webView!!.settings
            settings.loadWithOverviewMode = true
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true // 将图片调整到适合webView的大小
            settings.allowFileAccess = true
            settings.allowContentAccess = true
            // The client only delegates to the default console handling.
            webView.webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                    return super.onConsoleMessage(consoleMessage)
                }
            }


            setZoomControlGone(webView)

            webView.isVerticalScrollBarEnabled = false
            webView.setInitialScale(75)
            webView.setBackgroundColor(Color.TRANSPARENT)
            // Returning true consumes the long click, so the WebView never runs its default
            // long-press handling.
            webView.setOnLongClickListener { //强制禁止Webview长按
                true // your event is consumed
            }
        }

        /**
         *
         * 添加阴影
         *
         * */
        @JvmStatic
        fun setUnSkilledRegionShade(
            startIndex: Int,
            endIndex: Int,
            staff: Int,
            endStaff: Int,
            webView: WebView?,
            leftPos: Int,
            rightPos: Int
        ) {
            // Each call moves the pending cleanrect to 1 s after the latest call, so boxes from
            // calls in quick succession survive and the list empties 1 s after the last one.
            webView?.removeCallbacks(cleanrectTask)//删除之前的任务
            webView?.postDelayed(cleanrectTask, 1000)//添加新任务
            Log.d("jumper", "startIndex:${startIndex} endIndex:${endIndex}")
            val startRet = GmnUtils.getInstance().svgStaffProgressRect(0, startIndex)
            val endRet = GmnUtils.getInstance().svgStaffProgressRect(0, endIndex)
            // Rows spanned, inclusive: start on row 3 and end on row 5 gives 3. An end before the
            // start gives 0 or less, which no branch below handles, so nothing is drawn.
            val line = endRet.line - startRet.line + 1

            // Stops when more than 1000 rows are spanned or when either end has no notes on either
            // staff; the cleanup task has already been rescheduled by then.
            if (line > 1000 || startRet.listCountHigh == 0 && startRet.listCountLow == 0 || endRet.listCountHigh == 0 && endRet.listCountLow == 0) {
                return
            }

            var iscontain = false


            // Sets iscontain when any saved box contains the start note's left edge at this top.
            // Rect.contains excludes the right and bottom edges: a box saved for left 200, top 50
            // spans 190 to 209 and 40 to 59, so left 205 at top 50 matches and the label is left
            // empty.
            fun checkiscontain(rect: guidorect, top: Int) {
                iscontain = bushulianrect.any {
                    it.contains(rect.left, top)
                }

            }


            // Stays empty unless the check below finds no nearby box, so the JavaScript receives
            // an empty label for regions close to recent ones.
            var lianyin: String? = ""
            when {
                line == 1 -> {
                    // The top always comes from the high staff rectangle, even when hrect picks
                    // the low staff.
                    val top = startRet.rectStaffHight.top
                    // && binds tighter than ||, so the high rectangle wins when the start has high
                    // notes and staff is 1, or whenever the high rectangle lies left of the low
                    // one; otherwise the low one is used.
                    val hrect: guidorect =
                        if (startRet.listCountHigh > 0 && staff == 1 || startRet.rectStaffHight.left < startRet.rectStaffLow.left) {
                            startRet.rectStaffHight
                        } else {
                            startRet.rectStaffLow
                        }

                    val lrect: guidorect =
                        if (endRet.listCountHigh > 0 && staff == 1 || endRet.rectStaffHight.left < endRet.rectStaffLow.left) {
                            endRet.rectStaffHight
                        } else {
                            endRet.rectStaffLow
                        }
                    // The check runs before this call's own box is added, so a region never
                    // suppresses its own label.
                    checkiscontain(hrect, top)
                    if (!iscontain) {
                        lianyin = webView?.context?.getString(R.string.unskilled)
                    }
                    bushulianrect.add(
                        (Rect(
                            (hrect.left - 10),
                            (top - 10),
                            (hrect.left + 10),
                            (top + 10)
                        ))
                    )
                    // Single row: starts at the start note, width reaches 10 past the end note's
                    // left edge, e.g. lefts 100 and 300 give 210; height is twice the rectangle
                    // height.
                    webView?.evaluateJavascript(
                        ("javascript:unskilledRegion(" + "'"
                                + hrect.left + "','"
                                + top + "','"
                                + (lrect.left - hrect.left + 10) + "','"
                                + (hrect.bottom - hrect.top) * 2 + "'" + ",'${startRet.page}'" + ",'${lianyin}'"+")"),
                        null
                    )

                }
                // Two rows: the first runs from 10 left of the start note to rightPos, the second
                // from leftPos to 10 past the end note's right edge; the sixth argument is the row
                // offset, 0 then line - 1.
                line == 2 -> {
                    val top = startRet.rectStaffHight.top
                    val hrect: guidorect =
                        if (startRet.listCountHigh > 0 && staff == 1 || startRet.rectStaffHight.left < startRet.rectStaffLow.left) {
                            startRet.rectStaffHight
                        } else {
                            startRet.rectStaffLow
                        }
                    checkiscontain(hrect, top)

                    bushulianrect.add(
                        (Rect(
                            (hrect.left - 10),
                            (top - 10),
                            (hrect.left + 10),
                            (top + 10)
                        ))
                    )

                    if (!iscontain) {
                        lianyin = webView?.context?.getString(R.string.unskilled)
                    }


                    // With hrect.left 400 and rightPos 900 this starts at x 390 and is 510 wide.
                    webView?.evaluateJavascript(
                        ("javascript:setUnSkilledRegionShade(" + "'${(hrect.left - 10)}',"
                                + "'$top'," + "'" + (rightPos - hrect.left + 10) + "','${(hrect.bottom - hrect.top) * 2}','${startRet.page}','0','${lianyin}')"),
                        null
                    )

                    // The end row takes its top from the end's high staff rectangle in the same
                    // way as the start row.
                    val ltop = endRet.rectStaffHight.top
                    val lrect: guidorect =
                        if (endRet.listCountHigh > 0 && staff == 1 || endRet.rectStaffHight.left < endRet.rectStaffLow.left) {
                            endRet.rectStaffHight
                        } else {
                            endRet.rectStaffLow
                        }


                    webView?.evaluateJavascript(
                        ("javascript:setUnSkilledRegionShade(" + "'${leftPos}',"
                                + "'${ltop}'," + "'${(lrect.right - leftPos + 10)}','${(lrect.bottom - lrect.top) * 2}','${endRet.page}','${line - 1}','')"),
                        null
                    )
                }
                // Three or more rows: first and last as in the two-row case, then full-width
                // shades for each row between them.
                line >= 3 -> {
                    val top = startRet.rectStaffHight.top
                    val hrect: guidorect =
                        if (startRet.listCountHigh > 0 && staff == 1 || startRet.rectStaffHight.left < startRet.rectStaffLow.left) {
                            startRet.rectStaffHight
                        } else {
                            startRet.rectStaffLow
                        }
                    checkiscontain(hrect, top)

                    if (!iscontain) {
                        lianyin = webView?.context?.getString(R.string.unskilled)
                    }

                    bushulianrect.add(
                        (Rect(
                            (hrect.left - 10),
                            (top - 10),
                            (hrect.left + 10),
                            (top + 10)
                        ))
                    )
                    webView?.evaluateJavascript(
                        ("javascript:setUnSkilledRegionShade(" + "'${(hrect.left - 10)}',"
                                + "'$top'," + "'${(rightPos - hrect.left + 10)}','${(hrect.bottom - hrect.top) * 2}','${startRet.page}','0','${lianyin}')"),
                        null
                    )

                    val ltop = endRet.rectStaffHight.top
                    val lrect: guidorect =
                        if (endRet.listCountHigh > 0 && staff == 1 || endRet.rectStaffHight.left < endRet.rectStaffLow.left) {
                            endRet.rectStaffHight
                        } else {
                            endRet.rectStaffLow
                        }

                    webView?.evaluateJavascript(
                        ("javascript:setUnSkilledRegionShade(" + "'${leftPos}',"
                                + "'${ltop}'," + "'${(lrect.right - leftPos + 10)}','${(lrect.bottom - lrect.top) * 2}','${endRet.page}','${line - 1}','')"),
                        null
                    )

                    for (i in 1 until (line - 1)) {
                        val startBeatCount = GmnUtils.getInstance().getStartBeatCount(
                            startRet.line + i
                        )
                        val betweenRet = GmnUtils.getInstance().svgStaffProgressRect(0, startBeatCount)
                        val ltop = betweenRet.rectStaffHight.top
                        val lrect: guidorect =
                            if (betweenRet.listCountHigh > 0 && staff == 1 || betweenRet.rectStaffHight.left < betweenRet.rectStaffLow.left) {
                                betweenRet.rectStaffHight
                            } else {
                                betweenRet.rectStaffLow
                            }

                        webView?.evaluateJavascript(
                            ("javascript:setUnSkilledRegionShade(" + "'${leftPos}',"
                                    + "'$ltop'," + "'${(rightPos - leftPos)}','${(lrect.bottom - lrect.top) * 2}','${betweenRet.page}','${i}','')"),
                            null
                        )
                    }
                }
            }

        }


        /**
         * Numerator of a "num/den" string, e.g. "3/4" gives 3; empty or slash-free text gives 0,
         * and a non-numeric part throws NumberFormatException.
         */
        @JvmStatic
        fun getNum(paizi: String): Int = if (!TextUtils.isEmpty(paizi) && paizi.split("/").size >= 2) {
            paizi.split("/")[0].toInt()
        } else 0

        /**
         * Denominator of the same format, e.g. "3/4" gives 4, with the same 0 fallback.
         */
        @JvmStatic
        fun getDeNum(paizi: String): Int = if (!TextUtils.isEmpty(paizi) && paizi.split("/").size >= 2) {
            paizi.split("/")[1].toInt()
        } else 0


        /**
         * First field of an underscore string that has at least two fields, e.g. "12_0" gives 12;
         * fewer fields or null give 0.
         */
        @JvmStatic
        fun getBeatCount(startBeat: String?): Int =
            if (!TextUtils.isEmpty(startBeat) && (startBeat?.split("_")?.size ?: 0) >= 2) startBeat!!.split(
                "_"
            )[0].toInt() else 0

        /**
         * Third field of an underscore string that has at least three fields, e.g. "0_0_24" gives
         * 24; fewer fields give 0.
         */
        @JvmStatic
        fun getEndBeatCount(endBeat: String?): Int =
            if (!TextUtils.isEmpty(endBeat) && (endBeat?.split("_")?.size ?: 0) >= 3) endBeat!!.split(
                "_"
            )[2].toInt()
            else 0


        /**
         * Returns num of the first measure whose logictick divided by 30 equals the given beat,
         * e.g. logictick 1440 matches beat 48; -1 when none matches or the list is empty.
         */
        @JvmStatic
        fun getBianPaiCode(abStartBeatCount: Int): Int {
            for (i in 0..uploadJiePaiInfos.size - 1)
                if ((uploadJiePaiInfos[i].logictick / 30) == abStartBeatCount) {
                    return uploadJiePaiInfos[i].getNum();
                }
            return -1;
        }

        /**
         * Converts a played-timeline beat to the score timeline: finds the first measure whose
         * stick divided by 30 equals beatCount and returns its logictick divided by 30, or -1 when
         * none matches.
         */
        @JvmStatic
        fun getmeasureStartBeatcount(beatCount: Int): Int {
            for (i in 0..uploadJiePaiInfos.size-1)
                if (uploadJiePaiInfos[i].stick / 30 == beatCount) {
                    return uploadJiePaiInfos[i].logictick / 30;
                }
            return -1;
        }


        /**
         * These getters expose fields filled by initFanFuTicks, so they read 0 until getTickPairs
         * has run.
         */
        @JvmStatic
        fun getFirstFanfuLogicTick() = firstFanfuLogictick

        @JvmStatic
        fun getFirstFanfuSTick() = firstFanfuStick

        @JvmStatic
        fun getSecondFanfuLogicTick() = secondFanfuLogictick

        @JvmStatic
        fun getSecondFanfuSTick() = secondFanfuStick

        @JvmStatic
        fun getFanfuEndSTick() = fanfuEndStick

        /**
         * With a non-empty map a code that is missing throws NullPointerException through the !!;
         * only a null or empty map gives the 3000 ms default.
         */
        @JvmStatic
        fun getAudioFileVoiceTime(code: Int): Long = if (voince != null && voince!!.isNotEmpty()) {
            getAudioFileVoiceTime(voince!![code]!!);
        } else {
            3000L;
        }

        /**
         * Returns the file's length in milliseconds from MediaPlayer, 0 for an empty path or any
         * error. prepare is synchronous, so this blocks the calling thread while the file is read.
         */
        @JvmStatic
        fun getAudioFileVoiceTime(filePath: String): Long {
            var mediaPlayer: MediaPlayer? = null
            var time = 0L
            try {
                if (filePath.isEmpty()) return 0
                mediaPlayer = MediaPlayer()
                mediaPlayer.setDataSource(filePath)
                mediaPlayer.prepare()
                //得到音频的时长
                time = mediaPlayer.duration.toLong()
            } catch (e: Exception) {
            }
            // Runs whether or not preparing worked, so the player is always released once created.
            mediaPlayer?.let {
                // stop throws IllegalStateException in states where it is not allowed, such as
                // after a failed prepare; swallowing it lets reset and release still run.
                try { it.stop() } catch (e: IllegalStateException) { }
                it.reset()
                it.release()
            }
            return time
        }

        /**
         * Same as the path version but reads through the ContentResolver of context, with no
         * empty-input check; errors give 0.
         */
        @JvmStatic
        fun getAudioFileVoiceTime(context: Context, filePath: Uri): Long {
            var mediaPlayer: MediaPlayer? = null
            var time = 0L
            try {
                mediaPlayer = MediaPlayer()
                mediaPlayer.setDataSource(context, filePath)
                mediaPlayer.prepare()
                //得到音频的时长
                time = mediaPlayer.duration.toLong()
            } catch (e: Exception) {
            }
            mediaPlayer?.let {
                try { it.stop() } catch (e: IllegalStateException) { }
                it.reset()
                it.release()
            }
            return time
        }

        /**
         * Uses the audio length for the code as the animation time, so this call blocks while
         * MediaPlayer prepares the file.
         */
        fun showAnim(code: Int, kaka: ImageView, resources: Resources) {
            showAnim(getAudioFileVoiceTime(code), kaka, resources)
        }

        /**
         * Fades the view in, runs the frame animation and, after time ms, fades it out and stops
         * the frames. Handler() binds to the calling thread's Looper, so this must be called on a
         * thread that has one.
         */
        @JvmStatic
        fun showAnim(time: Long, kaka: ImageView, resources: Resources) {
            // One drawable is created lazily and shared by every view this method animates, so a
            // stop from any call rewinds it for all of them.
            if (animDrawable == null) {
                animDrawable = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.anima_task,
                    null
                ) as AnimationDrawable?
            }
            showVisableAnim(true, kaka)
            kaka.setImageDrawable(animDrawable)
            animDrawable?.start()
            Handler().postDelayed({
                showVisableAnim(false, kaka)
                stopAnim(kaka)
            }, time)
        }


        /**
         * Rewinds to frame 0 and clears the image; does nothing when no animation was ever
         * created.
         */
        fun stopAnim(kaka: ImageView) {
            if (animDrawable != null) {
                animDrawable?.stop()
                animDrawable?.selectDrawable(0)
                kaka.setImageDrawable(null)
            }
        }

        /**
         * Looks up the rectangle for currentIndex, maps its beat through getMusicScoreBeatCount
         * and returns the progress rectangle of the mapped beat, carrying over lianYin. index
         * becomes -1 when the mapped beat is -1, otherwise currentIndex.
         */
        @JvmStatic
        fun getStaffVoiceRect(currentIndex: Int, currentStaff: Int): SVGMidiKeyList {

            val ret = GmnUtils.getInstance().svgStaffRect(currentStaff, currentIndex)

            val beatCount = getMusicScoreBeatCount(ret.beatCount);


            val bcret = GmnUtils.getInstance().svgStaffProgressRect(currentStaff, beatCount);
            bcret.lianYin = ret.lianYin
            bcret.index = if (beatCount == -1) -1 else currentIndex
            return bcret
        }

        /**
         * Maps the beat with getSumBeatCount and returns the first measure whose logicEndTick
         * divided by 30 is past it, e.g. ends 48 and 96 with beat 50 give 1; 0 when none is.
         */
        @JvmStatic
        fun getPhraseStartIndex(beatCount: Int): Int {
            val startbc = getSumBeatCount(beatCount)
            for (i in 0..uploadJiePaiInfos.size - 1) {
                if (uploadJiePaiInfos[i].logicEndTick / 30 - startbc > 0)
                    return i
            }
            return 0
        }

        /**
         * Returns one less than the first entry starting after the mapped beat, e.g. starts 0, 16,
         * 32 with beat 20 give 1, and -1 when the first entry already starts after it. Past every
         * start it returns the last index if the beat is before that entry's end, else 0; an empty
         * list throws IndexOutOfBoundsException.
         */
        @JvmStatic
        fun getPhraseStartIndex(beatCount: Int, singDivideBean: List<SingDivideBean>): Int {
            val startbc = getSumBeatCount(beatCount)
            for (i in 0..singDivideBean.size - 1) {
                if (singDivideBean[i].startBeat - startbc > 0)
                    return i - 1
            }
            if (startbc >= singDivideBean[singDivideBean.size - 1].startBeat && startbc < singDivideBean[singDivideBean.size - 1].endBeat)
                return singDivideBean.size - 1
            else return 0
        }

        /**
         * 根据拍子数获取乐句的序号
         */
        @JvmStatic
        fun getYueJuStartIndex(beatCount: Int): Int {
            // Returns one less than the first phrase boundary past the mapped beat, e.g. [0, 40,
            // 80, 120] with beat 50 gives 1; a beat at or past the last entry gives 0.
            // yuejuendSbeat must have been built by getYuejuEnds.
            val startbc = getSumBeatCount(beatCount)
            for (i in 0..yuejuendSbeat.size - 1) {
                if (yuejuendSbeat[i] - startbc > 0)
                    return i - 1
            }
            return 0
        }

        /**
         * 获取指定节 起始拍
         */
        @JvmStatic
        fun getYuejuStartBeats(currentYuejuIndex: Int): Int {
            // Index 0 and any index above the phrase count give 0; otherwise the boundary at that
            // index. yuejuendSbeat has one entry per phrase plus the total, so an index equal to
            // the phrase count returns the total.
            if (currentYuejuIndex > musicPhraseInfo.phraseList.size) return 0
            return if (currentYuejuIndex != 0 && currentYuejuIndex < yuejuendSbeat.size) {
                yuejuendSbeat[currentYuejuIndex]
            } else {
                0
            }
        }

        /**
         * 每个节的结束拍，第一个节的结束拍是0
         */
        fun getYuejuEnds(): ArrayList<Int> {
            // Replaces the list instead of clearing it, then adds 0 for the first phrase and a
            // mapped start beat for each later one, taken from the first item's startBeat. Any
            // exception, such as a phrase with no items, stops filling silently, leaving the list
            // without its final total.
            yuejuendSbeat = arrayListOf<Int>()
            try {
                var lastBeat = 0
                var isDelay = false
                for (i in 0..musicPhraseInfo.phraseList.size - 1) {
                    val beatCount = getBeatCount(musicPhraseInfo.phraseList[i].itemList[0].startBeat)
                    if (i == 0) {
                        yuejuendSbeat.add(0)
                    } else {
                        // Once a phrase starts before the previous one, isDelay stays true for
                        // every later phrase.
                        if (lastBeat > beatCount) {
                            isDelay = true
                        }
                        // A phrase starting at the same raw beat as the one before is placed after
                        // the second fanfu: e.g. getSumBeatCount 40, secondFanfuStick 7680,
                        // fanfuEndStick 5760 and singleBarTick1 1440 give 40 + 480 / 30 = 56.
                        if (lastBeat != 0 && lastBeat == beatCount && secondFanfuStick != 0) {
                            yuejuendSbeat.add(getSumBeatCount(beatCount) + (secondFanfuStick - fanfuEndStick - singleBarTick1) / 30)
                        } else if (lastBeat != 0 && isDelay || beatCount == 0) {
                            val sumBeatCount = tickPairs5[beatCount] ?: getSumBeatCount(beatCount)
                            yuejuendSbeat.add(sumBeatCount)
                        } else {
                            val sumBeatCount = getSumBeatCount(beatCount)
                            yuejuendSbeat.add(sumBeatCount)
                        }
                    }
                    // Keeps the raw beat, not the mapped one, so the comparisons above work on raw
                    // beats.
                    lastBeat = beatCount
                }
                //最后一节的结束拍是歌曲的总拍数
                yuejuendSbeat.add(GmnUtils.getInstance().allMeterTotalTick() / 30)
                Log.d("jumper", "getYuejuEnds yuejuendSbeat:${yuejuendSbeat}")
            } catch (e: Exception) {
            }
            return yuejuendSbeat
        }

        /**
         * Same as the five-argument form with markBlack true.
         */
        @JvmStatic
        fun yueJuStartBeatLists(
            currentYuejuIndex: Int,
            staff: Int,
            dianziqupuHelper: ELEMusiceScoreHelper1,
            hasXiuzhi: Boolean
        ): MutableList<SVGMidiKeyList> {
            return yueJuStartBeatLists(
                currentYuejuIndex,
                staff,
                dianziqupuHelper,
                hasXiuzhi,
                true
            )
        }

        /**
         * Collects the progress rectangles for every beat from the phrase start up to but not
         * including its end, e.g. 16 and 20 give beats 16 to 19. Each beat is mapped through
         * getMusicScoreBeatCount1, so unmapped beats are looked up as -1.
         */
        @JvmStatic
        fun yueJuStartBeatLists(
            currentYuejuIndex: Int,
            staff: Int,
            dianziqupuHelper: ELEMusiceScoreHelper1,
            hasXiuzhi: Boolean,
            markBlack: Boolean
        ): MutableList<SVGMidiKeyList> {
            val beatList = mutableListOf<SVGMidiKeyList>()
            val yuejuStartBeat = getYuejuStartBeats(currentYuejuIndex)
            val yuejuEndBeat = getYuejuEndBeats(currentYuejuIndex)

            if (yuejuStartBeat < yuejuEndBeat) {
                for (i in yuejuStartBeat until yuejuEndBeat) {
                    val ret =
                        GmnUtils.getInstance()
                            .svgStaffProgressRect(
                                staff,
                                getMusicScoreBeatCount1(i)
                            )
                    // With hasXiuzhi any beat with notes on either staff is kept; without it the
                    // beat needs a MIDI key on the staff those notes belong to.
                    var bIsCorrect = hasXiuzhi
                    if (!hasXiuzhi) {
                        if (ret.listCountHigh > 0 && ret.hasMidikey(1) || ret.listCountLow > 0 && ret.hasMidikey(
                                2
                            )
                        ) {
                            bIsCorrect = true
                        }
                    }
                    if (ret.listCountHigh > 0 && bIsCorrect || ret.listCountLow > 0 && bIsCorrect) {
                        // markBlack only decides whether getFuGanRect is called on the helper; the
                        // rectangle is added either way.
                        if (markBlack)
                            dianziqupuHelper.getFuGanRect(ret, staff, 0)
                        beatList.add(ret)
                    }
                }
            }

            return beatList
        }

        @JvmStatic
        fun getXiaojieList(staff: Int): MutableList<String> {
            val ret = mutableListOf<String>()
            val totalBeatCount = GmnUtils.getInstance().totalBeatCount
            if (totalBeatCount > 0) {
                for (i in 0 until totalBeatCount) {
                    GmnUtils.getInstance()
                        .svgStaffProgressRect(
                            staff,
                            getMusicScoreBeatCount1(i)
                        )
                }
            }
            return ret
        }

        /**
         * Walks played beats from startBeat to the end beat moved onto the stick timeline, keeps
         * every beat with a MIDI key on either staff, calls getFuGanRect on it and asks the page
         * to clear the shadow of each note. The webView is dereferenced only when such a note is
         * reached, where null throws.
         */
        @JvmStatic
        fun getFanfuBeatLists(
            startBeat: Int,
            endBeat: Int,
            staff: Int,
            dianziqupuHelper: ELEMusiceScoreHelper1
            ,
            webView : WebView?
        ): MutableList<SVGMidiKeyList> {
            val beatList = mutableListOf<SVGMidiKeyList>()
            val logicEnd = getMusicScoreBeatCount1(endBeat)
            var stickEnd = endBeat
            // The end beat is moved onto the stick timeline. The last measure whose logical end is
            // at or before the mapped end gives stickEnd = its stick start plus its logical length, in
            // beats. If none qualifies, endBeat is used unchanged.
            for (i in uploadJiePaiInfos.size - 1 downTo 0) {
                // When the end maps to -1, no measure qualifies. Example: stick 3840, logictick
                // 1920 and logicEndTick 3360 give (3840 + 1440) / 30 = 176.
                if (uploadJiePaiInfos[i].logicEndTick / 30 <= logicEnd) {
                    stickEnd = (uploadJiePaiInfos[i].stick + (uploadJiePaiInfos[i].logicEndTick - uploadJiePaiInfos[i].logictick)) / 30
                    break
                }

            }
            if (startBeat < stickEnd) {
                for (i in startBeat until stickEnd) {
                    val ret =
                        GmnUtils.getInstance()
                            .svgStaffProgressRect(
                                staff,
                                getMusicScoreBeatCount1(i)
                            )
                    if ((ret.listCountHigh > 0 && ret.hasMidikey(1)) || (ret.listCountLow > 0 && ret.hasMidikey(
                            2
                        ))
                    ) {
                        dianziqupuHelper.getFuGanRect(ret, staff, 0)
                        beatList.add(ret)
                        // Staff 0 clears high and low notes each only when that staff has a MIDI
                        // key; staff 1 clears high notes and staff 2 low notes without that check;
                        // any other staff adds the beat but clears nothing.
                        when (staff) {
                            0 -> {
                                if (ret.hasMidikey(1)) {
                                    for (endnumberindex in ret.endBeatCountHigh.indices) {
                                        // The argument is beat_staff_endBeat_voice_midiKey with
                                        // staff 1 for high notes, e.g. 12_1_14_0_60; the low-staff
                                        // form below uses 2.
                                        val paramshigh =
                                            "${ret.beatCount}_1_${ret.endBeatCountHigh[endnumberindex]}_${ret.voiceNumHigh[endnumberindex]}_${ret.midiKeyHigh[endnumberindex]}"
                                        webView!!.evaluateJavascript(
                                            "javascript:clearShadow('${paramshigh}')",
                                            null
                                        )
                                        Log.d(
                                            "jumper",
                                            "clearTextShadow:${paramshigh}"
                                        )
                                    }
                                }
                                if (ret.hasMidikey(2)) {
                                    for (endnumberindex in ret.endBeatCountLow.indices) {
                                        val paramslow =
                                            "${ret.beatCount}_2_${ret.endBeatCountLow[endnumberindex]}_${ret.voiceNumLow[endnumberindex]}_${ret.midiKeyLow[endnumberindex]}"
                                        webView!!.evaluateJavascript(
                                            "javascript:clearShadow('${paramslow}')",
                                            null
                                        )
                                        Log.d(
                                            "jumper",
                                            "clearTextShadow:${paramslow}"
                                        )
                                    }
                                }
                            }
                            1 -> {
                                for (endnumberindex in ret.endBeatCountHigh.indices) {
                                    val paramshigh =
                                        "${ret.beatCount}_1_${ret.endBeatCountHigh[endnumberindex]}_${ret.voiceNumHigh[endnumberindex]}_${ret.midiKeyHigh[endnumberindex]}"
                                    webView!!.evaluateJavascript(
                                        "javascript:clearShadow('${paramshigh}')",
                                        null
                                    )
                                    Log.d(
                                        "jumper",
                                        "clearTextShadow:${paramshigh}"
                                    )
                                }
                            }
                            2 -> {
                                for (endnumberindex in ret.endBeatCountLow.indices) {
                                    val paramslow =
                                        "${ret.beatCount}_2_${ret.endBeatCountLow[endnumberindex]}_${ret.voiceNumLow[endnumberindex]}_${ret.midiKeyLow[endnumberindex]}"
                                    webView!!.evaluateJavascript(
                                        "javascript:clearShadow('${paramslow}')",
                                        null
                                    )
                                    Log.d(
                                        "jumper",
                                        "clearTextShadow:${paramslow}"
                                    )
                                }
                            }
                        }
                    }
                }
            }
            return beatList
        }

        /**
         * Returns the entry with the largest beatCount, keeping the earliest on ties because only
         * a strictly larger value replaces it; an empty list throws through the !!.
         */
        fun getMaxFanfuBeat(fanfuList: MutableList<SVGMidiKeyList>): SVGMidiKeyList {
            var maxBeat: SVGMidiKeyList? = null
            for (i in 0..fanfuList.size - 1) {
                if (maxBeat == null || (fanfuList[i].beatCount > maxBeat.beatCount)) {
                    maxBeat = fanfuList[i]
                }
            }
            return maxBeat!!
        }

        /**
         * Smallest beatCount, earliest on ties; an empty list throws through the !!.
         */
        fun getMinFanfuBeat(fanfuList: MutableList<SVGMidiKeyList>): SVGMidiKeyList {
            var minBeat: SVGMidiKeyList? = null
            for (i in 0..fanfuList.size - 1) {
                if (minBeat == null || (fanfuList[i].beatCount < minBeat.beatCount)) {
                    minBeat = fanfuList[i]
                }
            }
            return minBeat!!
        }

        fun clearFanfuList(staff: Int, dianziqupuHelper: ELEMusiceScoreHelper1) {
            // Walks raw beats from firstFanfuLogictick / 30 up to firstFanfuStick / 30 with no
            // mapping and calls getFuGanRect on each beat with notes; when both are 0 the range is
            // empty.
            for (i in firstFanfuLogictick / 30 until firstFanfuStick / 30) {
                val ret = GmnUtils.getInstance().svgStaffProgressRect(staff, i)
                if ((ret.listCountHigh > 0 && ret.hasMidikey(1)) || (ret.listCountLow > 0 && ret.hasMidikey(
                        2
                    ))
                ) {
                    dianziqupuHelper.getFuGanRect(ret, staff, 0)
                }
            }
        }

        /**
         * Builds the maps between score beats and sounded beats from the measures and GmnUtils,
         * caches them in tickPairs3 and refreshes the phrase boundaries. A non-empty tickPairs3 is
         * returned at once, so a changed measure list is ignored until clearPhraseInfos empties
         * it.
         */
        @JvmStatic
        fun getTickPairs(): HashMap<Int, Int> {
            if (tickPairs3.size != 0) {
                return tickPairs3
            }
            // These fill the fanfu fields and jump lists that the loop reads, so they must run
            // first; the indexes and diffs are then reset because the loop finds them again.
            initFanFuTicks()
            getJumpBeats()
            firstFanfuIndex = 0
            secondFanfuIndex = 0
            firstFanfudiff = 0
            secondFanfudiff = 0
            tickPairs1.clear()
            tickPairs2.clear()
            tickPairs3.clear()
            tickPairs4.clear()
            tickPairs5.clear()
            tickPairs6.clear()
            Log.e("LTZ", "Get totalBeatCount!!!!!!!!!!!")
            val totalBeatCount1 =
                GmnUtils.getInstance().totalBeatCount
            val midiCount = GmnUtils.getInstance().midiCount(0)
            // Beats on staff 0, in ascending order, where the progress rectangle holds a MIDI key
            // on the matching staff.
            val beatLists1 = mutableListOf<Int>()//一行有音的全部位置
            val beatLists2 = mutableListOf<Int>()//全部行的标准位置
            if (totalBeatCount1 > 0) {
                for (i in 0 until totalBeatCount1) {
                    val bret =
                        GmnUtils.getInstance()
                            .svgStaffProgressRect(0, i)

                    if (bret.listCountHigh > 0 && bret.hasMidikey(1) || bret.listCountLow > 0 && bret.hasMidikey(
                            2
                        )
                    ) {
                        beatLists1.add(i)
                    }
                }
            }

            // Score beats from 0 up to the total meter tick divided by 30 that GmnUtils maps to a
            // staff index.
            val logicBeatCount = GmnUtils.getInstance().allMeterTotalTick() / 30
            if (logicBeatCount > 0) {
                for (i in 0 until logicBeatCount) {
                    if (GmnUtils.getInstance().tickStaffBeatCount(0, i).index != -1)
                        beatLists2.add(i)
                }
            }

            Log.d("jumper", "getTickPairs beatLists1:$beatLists1")
            Log.d("jumper", "getTickPairs beatLists2:$beatLists2")
            var jumpIndex1 = 0
            var jumpIndex2 = 0
            var jumpDiff = 0
            var jumpDiff2 = 0
            // Stops at whichever is shorter, the score beat list or the MIDI count of staff 0.
            for (i in 0..Math.min(beatLists2.size, midiCount) - 1) {

                if (beatLists2[i] == firstFanfuLogictick / 30) {
                    firstFanfuIndex = i
                    Log.d("jumper", "getTickPairs firstFanfuIndex:${firstFanfuIndex}")
                }
                // Reads tickPairs3 entries written in earlier passes of this loop: the first
                // position whose mapped value equals secondFanfuLogictick / 30 becomes
                // secondFanfuIndex; the == 0 test keeps only the first match.
                if (i >= 1 && secondFanfuIndex == 0 && tickPairs3[beatLists2[i - 1]] == (secondFanfuLogictick / 30)) {
                    secondFanfuIndex = i - 1
                    Log.d("jumper", "getTickPairs secondFanfuIndex:${secondFanfuIndex}")
                }

                // E.g. a fanfu start on the score timeline at position 10 and on the played
                // timeline at position 18 gives firstFanfudiff 8, meaning later positions reuse
                // sounded beats 8 positions back.
                if (beatLists2[i] == firstFanfuStick / 30) {
                    firstFanfudiff = i - firstFanfuIndex
                    Log.d("jumper", "getTickPairs firstFanfudiff:${firstFanfudiff}")
                }

                if (beatLists2[i] == secondFanfuStick / 30) {
                    secondFanfudiff = i - secondFanfuIndex
                    Log.d("jumper", "getTickPairs secondFanfudiff:${secondFanfudiff}")
                }
                // Every later match overwrites jumpIndex1 and jumpIndex2, whereas jumpDiff and
                // jumpDiff2 below keep their first nonzero value.
                if (i < beatLists1.size && jumpLogicticks.isNotEmpty() && beatLists1[i] == jumpLogicticks[0] / 30) {
                    //查找出跳拍节拍
                    Log.d("jumper", "getTickPairs index1:${i}")
                    jumpIndex1 = i
                }

                if (i < beatLists1.size && jumpLogicticks.isNotEmpty() && jumpSticks.size > 1 && beatLists1[i] == jumpLogicticks[1] / 30) {
                    //查找出跳拍节拍
                    Log.d("jumper", "getTickPairs index2:${i}")
                    jumpIndex2 = i
                }


                if (i < beatLists1.size && jumpSticks.isNotEmpty() && beatLists1[i] == jumpSticks[0] / 30 && jumpDiff == 0) {
                    //查找出跳拍节拍
                    jumpDiff = i - jumpIndex1
                    Log.d("jumper", "getTickPairs jumpDiff:${jumpDiff}")
                }

                if (i < beatLists1.size && jumpSticks.isNotEmpty() && jumpSticks.size > 1 && beatLists1[i] == jumpSticks[1] / 30 && jumpDiff2 == 0) {
                    //查找出跳拍节拍
                    jumpDiff2 = i - jumpIndex2
                    Log.d("jumper", "getTickPairs jumpDiff2:${jumpDiff2}")
                }

                // Example with firstFanfuStick / 30 = 32, fanfuEndStick / 30 = 48, firstFanfudiff
                // 8 and no second fanfu: score beat 40 takes beatLists1[i - 8]; from beat 48 on it
                // takes beatLists1[i - 8 + jumpDiff]; beats before 32 take beatLists1[i].
                try {
                    val value =
                        if (beatLists2[i] >= firstFanfuStick / 30) {
                            if (beatLists2[i] >= fanfuEndStick / 30) {
                                if (secondFanfuStick == 0) {
                                    beatLists1[i - firstFanfudiff + jumpDiff]
                                } else if (beatLists2[i] >= secondFanfuStick / 30) {
                                    if (beatLists2[i] >= secondfanfuEndStick / 30) {
                                        beatLists1[i - secondFanfudiff - firstFanfudiff + jumpDiff + jumpDiff2]
                                    } else {
                                        beatLists1[i - secondFanfudiff - firstFanfudiff + jumpDiff]
                                    }
                                } else {
                                    beatLists1[i - firstFanfudiff + jumpDiff]
                                }
                            } else {
                                beatLists1[i - firstFanfudiff]
                            }
                        } else {
                            //非反复记谱部分
                            beatLists1[i]
                        }

                    // tickPairs1 is keyed by position and tickPairs3 by score beat; both hold the
                    // chosen sounded beat.
                    tickPairs1[i] = value
                    tickPairs3[beatLists2[i]] = value
                    // The first, second and later score beats that land on the same sounded beat
                    // go to tickPairs4, tickPairs5 and tickPairs6.
                    if (!tickPairs4.containsKey(value)) {
                        tickPairs4[value] =
                            if (firstFanfudiff == 0)
                                value
                            else
                                beatLists2[i]

                    } else if (!tickPairs5.containsKey(value)) {
                        tickPairs5[value] = beatLists2[i]
                    } else {
                        tickPairs6[value] = beatLists2[i]
                    }
                } catch (e: Exception) {
                }
                // Written outside the try, so tickPairs2 gets every position even when no mapping
                // was made.
                tickPairs2[i] = beatLists2[i]

            }
            Log.d("jumper", "getTickPairs tickPairs2:${tickPairs2}")
            Log.d("jumper", "getTickPairs tickPairs3:${tickPairs3}")
            Log.d("jumper", "getTickPairs tickPairs4:${tickPairs4}")
            Log.d("jumper", "getTickPairs tickPairs5:${tickPairs5}")
            Log.d("jumper", "getTickPairs tickPairs6:${tickPairs6}")

            // Run last because it reads tickPairs5 and getSumBeatCount, which depend on the maps
            // just built.
            getYuejuEnds()
            return tickPairs3
        }


        /**
         * Returns the boundary after the phrase, e.g. index 2 with [0, 40, 80, 120] gives 120.
         * Above index 1 a stored 0 becomes the total beat count, and an index past the list, such
         * as the phrase count itself, also gives the total through the catch.
         */
        @JvmStatic
        fun getYuejuEndBeats(currentYuejuIndex: Int): Int {
            if (currentYuejuIndex > musicPhraseInfo.phraseList.size) return 0
            return try {
                if (currentYuejuIndex > 1 && yuejuendSbeat[currentYuejuIndex + 1] == 0)
                    GmnUtils.getInstance().totalBeatCount
                else
                    yuejuendSbeat[currentYuejuIndex + 1]
            } catch (e: Exception) {
                GmnUtils.getInstance().totalBeatCount
            }
        }

        /**
         * Fades alpha from 0 to 1 or 1 to 0 over 800 ms; showing sets VISIBLE on every frame,
         * hiding sets GONE only on the frame whose value is exactly 0f, which ValueAnimator
         * delivers as its final value.
         */
        @JvmStatic
        fun showVisableAnim(isShow: Boolean, kaka: ImageView?) {
            if (isShow) {
                // 实例化ValueAnimator 类并设置取值范围
                val ani = ValueAnimator.ofFloat(0f, 1f)
                // 设置动画 持续时间
                ani.duration = 800
                ani.addUpdateListener { animation ->
                    val mAlpha = animation.animatedValue as Float
                    kaka?.visibility = View.VISIBLE
                    kaka?.alpha = mAlpha
                }
                ani.start()
            } else {
                // 实例化ValueAnimator 类并设置取值范围
                val ani = ValueAnimator.ofFloat(1f, 0f)
                // 设置动画 持续时间
                ani.duration = 800
                ani.addUpdateListener { animation ->
                    val mAlpha = animation.animatedValue as Float
                    kaka?.alpha = mAlpha
                    if (mAlpha == 0f)
                        kaka?.visibility = View.GONE
                }
                ani.start()
            }
        }

        @JvmStatic
        fun getStrFromStaff(context: Context, currentStaff: Int): String {
            // Staff 0, 1 and 2 each get their own string; any other value gets the staff 1 string.
            return when (currentStaff) {
                0 -> context.getString(R.string.staff0)
                1 -> context.getString(R.string.staff1)
                2 -> context.getString(R.string.staff2)
                else -> context.getString(R.string.staff1)
            }
        }

        @JvmStatic
        fun getStrFromStaff2(context: Context, currentStaff: Int): String {
            // Same mapping over the sing_staff strings.
            return when (currentStaff) {
                0 -> context.getString(R.string.sing_staff0)
                1 -> context.getString(R.string.sing_staff1)
                2 -> context.getString(R.string.sing_staff2)
                else -> context.getString(R.string.sing_staff1)
            }
        }

        @JvmStatic
        fun getStrFromStaff1(context: Context, currentStaff: Int): String {
            // Staff 0 gives the back string, 1 and any unknown value left_practice, 2
            // staff0_practice.
            return when (currentStaff) {
                0 -> context.getString(R.string.back)
                1 -> context.getString(R.string.left_practice)
                2 -> context.getString(R.string.staff0_practice)
                else -> context.getString(R.string.left_practice)
            }
        }


        @JvmStatic
        fun getStrFromStaff3(context: Context, currentStaff: Int): String {
            // Staff 0 gives back, 1 sing1_staff0, 2 and any unknown value sing1_staff1.
            return when (currentStaff) {
                0 -> context.getString(R.string.back)
                1 -> context.getString(R.string.sing1_staff0)
                2 -> context.getString(R.string.sing1_staff1)
                else -> context.getString(R.string.sing1_staff1)
            }
        }

        @JvmStatic
        fun getStrFromStaff4(context: Context, currentStaff: Int): String {
            // Staff 0 gives back, 1 sing1_staff2, 2 and any unknown value sing1_staff1.
            return when (currentStaff) {
                0 -> context.getString(R.string.back)
                1 -> context.getString(R.string.sing1_staff2)
                2 -> context.getString(R.string.sing1_staff1)
                else -> context.getString(R.string.sing1_staff1)
            }
        }


        /**
         * 计算反复记号的起止tick
         */
        fun initFanFuTicks() {
            // All fields are reset first, so values from a previous score never survive when no
            // fanfu is found.
            firstFanfuLogictick = 0
            firstFanfuStick = 0
            secondFanfuLogictick = 0
            secondFanfuStick = 0
            isSpecialFanfu = false
            fanfuEndStick = 0
            secondfanfuEndStick = 0

            var logicEndStick = 0
            var startFanfu = true
            for (i in 0..uploadJiePaiInfos.size - 1) {
                isSpecialFanfu =
                    if (i != 0 && uploadJiePaiInfos[i].logictick == 0) true else false
                // The first later measure whose logictick and stick differ marks the first fanfu,
                // and logicEndStick keeps the previous measure's logictick; startFanfu stops later
                // measures from replacing it.
                if (i != 0 && startFanfu && uploadJiePaiInfos[i].logictick != uploadJiePaiInfos[i].stick) {
                    logicEndStick = uploadJiePaiInfos[i - 1].logictick
                    firstFanfuLogictick = uploadJiePaiInfos[i].logictick
                    firstFanfuStick = uploadJiePaiInfos[i].stick
                    startFanfu = false
                }
                // A later measure whose logictick goes backwards becomes the second fanfu, the
                // last such measure winning. For the first measure the left test fails when its
                // stick is 0, as setPhraseInfos makes it, so index -1 is never read.
                if (uploadJiePaiInfos[i].stick > firstFanfuStick && uploadJiePaiInfos[i].logictick < uploadJiePaiInfos[i - 1].logictick) {
                    secondFanfuStick = uploadJiePaiInfos[i].stick
                    secondFanfuLogictick = uploadJiePaiInfos[i].logictick
                }
            }
            fanfuEndStick = 0
            for (i in 0..uploadJiePaiInfos.size - 1) {
                // Compares a logictick with a stick value; the last measure that matches sets
                // fanfuEndStick.
                if (uploadJiePaiInfos[i].logictick == firstFanfuStick) {
                    fanfuEndStick = uploadJiePaiInfos[i].getStick()
                }
                // The measure whose logictick equals secondFanfuStick minus logicEndStick gives
                // the end of the second fanfu, again last match winning.
                if (secondFanfuStick != 0 && uploadJiePaiInfos[i].logictick == secondFanfuStick - logicEndStick) {
                    secondfanfuEndStick = uploadJiePaiInfos[i].getStick()
                }
            }
            Log.d("jumper", "initFanFuTicks firstFanfuLogictick:$firstFanfuLogictick")
            Log.d("jumper", "initFanFuTicks firstFanfuStick:${firstFanfuStick}")
            Log.d("jumper", "initFanFuTicks secondFanfuStick:${secondFanfuStick}")
            Log.d("jumper", "initFanFuTicks secondFanfuLogictick:$secondFanfuLogictick")
            Log.d("jumper", "initFanFuTicks fanfuEndStick:$fanfuEndStick")
            Log.d("jumper", "initFanFuTicks secondfanfuEndStick:$secondfanfuEndStick")
        }

        /**
         * @function 判断跳拍的算法
         * 如果上一个uploadJiePaiInfos的开始处到当前uploadJiePaiInfos的开始处的差大于上一个uploadJiePaiInfos的num/denum的长度则认为中间跳拍了
         */
        private fun getJumpBeats() {
            // Rebuilt from scratch on each call, so the lists only hold gaps of the current
            // measures.
            jumpLogicticks = arrayListOf()
            jumpSticks = arrayListOf()
            for (i in 1..uploadJiePaiInfos.size - 1) {
                //一小节的tick数
                val singleBarTick = uploadJiePaiInfos[i - 1].num * 1920 / uploadJiePaiInfos[i - 1].denum
                // E.g. logicticks 0 then 3840 with bar 1920 record 1920 as the expected start and
                // 3840 as the actual one; a backward step never counts.
                if (uploadJiePaiInfos[i].logictick - (uploadJiePaiInfos[i - 1].logictick) > singleBarTick) {
                    singleBarTick1 = singleBarTick
                    (jumpLogicticks as ArrayList<Int>).add(uploadJiePaiInfos[i - 1].logictick + singleBarTick)
                    (jumpSticks as ArrayList<Int>).add(uploadJiePaiInfos[i].logictick)
                }
            }
        }

        /**
         * 优先取tickPairs4的值
         */
        @JvmStatic
        fun getSumBeatCount(beatCount: Int): Int {
            val value =
                if (beatCount > (tickPairs1[tickPairs1.size - 1]
                        ?: GmnUtils.getInstance().allMeterTotalTick() / 30)
                ) GmnUtils.getInstance().allMeterTotalTick() / 30 else (tickPairs4[beatCount]
                    ?: beatCount)
            Log.d("jumper", "$beatCount SumBeatCount:$value")
            return value
        }


        /**
         * 优先取tickPairs5的值
         */
        @JvmStatic
        fun getSumMaxBeatCount(beatCount: Int): Int {
            val value =
                if (beatCount > (tickPairs1[tickPairs1.size - 1]
                        ?: GmnUtils.getInstance().allMeterTotalTick() / 30)
                ) GmnUtils.getInstance().allMeterTotalTick() / 30 else (tickPairs5[beatCount]
                    ?: beatCount)
            Log.d("jumper", "$beatCount SumBeatCount:$value")
            return value
        }

        /**
         * 根据反复进行逻辑拍子数和简谱拍子数的映射
         *
         */
        @JvmStatic
        fun getMusicScoreBeatCount(beatCount: Int): Int {
            var usedbeatCount = beatCount
            if ((beatCount * 30) >= firstFanfuStick && firstFanfuStick != 0)
                usedbeatCount = if (usedbeatCount > tickPairs2[tickPairs2.size - 1]!!)
                    maxLogicBeat
                else (tickPairs3[usedbeatCount] ?: usedbeatCount)
            return usedbeatCount
        }

        /**
         * Same as getMusicScoreBeatCount, except a missing tickPairs3 entry gives -1, which
         * callers then pass to GmnUtils as the beat.
         */
        @JvmStatic
        fun getMusicScoreBeatCount1(beatCount: Int): Int {
            var usedbeatCount = beatCount
            if ((beatCount * 30) >= firstFanfuStick && firstFanfuStick != 0)
                usedbeatCount = if (usedbeatCount > tickPairs2[tickPairs2.size - 1]!!)
                    maxLogicBeat
                else (tickPairs3[usedbeatCount] ?: -1)
            return usedbeatCount
        }

        /**
         * Returns the index of the first section starting after the beat, e.g. starts 0, 16, 32
         * with beat 20 give 2; a beat past every start gives 1, not the last index.
         */
        @JvmStatic
        fun getXiaojieIndex(beatCount: Int): Int {
            val xarray = GmnUtils.getInstance().sectionStartBeatCounts
            for (i in 0..xarray.size - 1) {
                if (beatCount < xarray[i]) {
                    return i
                }
            }
            return 1
        }

        /**
         * Staff 1 gives 1, 2 gives 2, 0 gives 3, any other value 1.
         */
        @JvmStatic
        fun staff2hand(currentStaff: Int): Int {
            return when (currentStaff) {
                1 -> 1
                2 -> 2
                0 -> 3
                else -> 1
            }
        }

        /**
         * Staff 1 gives 0, 2 gives 1, any other value, 0 included, gives 2.
         */
        @JvmStatic
        fun staff2hand1(currentStaff: Int): Int {
            return when (currentStaff) {
                1 -> 0
                2 -> 1
                else -> 2
            }
        }

        /**
         * Staff 1 gives 1, 2 gives 0, 0 gives 2, any other value 1.
         */
        @JvmStatic
        fun staff2handforTask(currentStaff: Int): Int {
            return when (currentStaff) {
                1 -> 1
                2 -> 0
                0 -> 2
                else -> 1
            }
        }

        /**
         * Returns the current list object; since appends build new lists, later rebuilds never
         * change a list already returned.
         */
        @JvmStatic
        fun getPhraseInfos(): List<JiePaiInfo> {
            return uploadJiePaiInfos
        }


        /**
         * function : 设置乐句以及乐句划分
         */
        @JvmStatic
        fun setPhraseInfos(musicPhraseInfo: MusicPhraseInfo, speed: Int): List<JiePaiInfo> {
            // The info is stored even when an early return follows; an empty phrase list returns
            // before uploadJiePaiInfos is reset, so the old measures remain.
            this.musicPhraseInfo = musicPhraseInfo
            if (musicPhraseInfo.phraseList == null || musicPhraseInfo.phraseList.size == 0)
                return emptyList()
            // Any exception ends the whole build and returns whatever measures were appended so
            // far.
            try {
                uploadJiePaiInfos = ArrayList()
                val sectionNum = musicPhraseInfo.sectionNum
                if (sectionNum == 0) {
                    return emptyList()
                }
                //拍子变化的节
                val changeBeatSection = mutableListOf<Int>()
                startBeatCount = mutableListOf()
                val measureList = mutableListOf<JiePaiInfo>()
                val phraseList = musicPhraseInfo.phraseList
                val sectionList: List<SectionList> = musicPhraseInfo.sectionList
                val beatList: List<BeatList> = musicPhraseInfo.beatList
                val speedList: List<SpeedList> = musicPhraseInfo.speedList
                val isChangeBeat = musicPhraseInfo.isChangeBeat
                val isChangeSpeed = musicPhraseInfo.isSpeed
                val isWeakStart = musicPhraseInfo.isWeakStart
                //将每一节的数据都处理好了
                var startBeat = 0
                if (sectionNum > 0) {
                    // First pass: one JiePaiInfo per section laid end to end on the score
                    // timeline, with its length adjusted for partial bars.
                    for (i in 0 until sectionNum) {
                        val phraseBeat = musicPhraseInfo.startBeat
                        var num = getNum(phraseBeat)
                        var denum = getDeNum(phraseBeat)
                        val item = JiePaiInfo()
                        var isWeakS = false
                        // A weak-start first section defaults to "0_0" up to weakStartBeat; a
                        // sectionList entry for section i + 1 overrides both and marks the section
                        // as isWeakS or isWeakBeat.
                        var startSection: String? =
                            if (isWeakStart && i == 0) "0_0"
                            else null
                        var endSection: String? =
                            if (isWeakStart && i == 0) musicPhraseInfo.weakStartBeat
                            else null
                        var isWeakBeat = false
                        if (sectionList.size > 0) {
                            sectionList.forEach {
                                if (it.section == i + 1) {
                                    if (it.isWeakSection) {
                                        isWeakS = true
                                    } else {
                                        isWeakBeat = true
                                    }
                                    startSection = it.startBeat
                                    endSection = it.endBeat
                                }
                            }
                        }
                        if (isChangeBeat && beatList.size > 0) {
                            beatList.forEach {
                                // Ranges are 1-based and inclusive, so startSection 2, endSection
                                // 3 cover i 1 and 2; when ranges overlap the last one wins.
                                if (i >= it.startSection - 1 && i <= it.endSection - 1) {
                                    var tempBeat = it.beat
                                    num = getNum(tempBeat)
                                    denum = getDeNum(tempBeat)
                                    changeBeatSection.add(i)
                                }
                            }
                        }
                        //一小节的ticks数
                        var singleBarTick = num * 32 * 60 / denum
                        // Span of the section from its start field to its end field, e.g. "0_0"
                        // and "0_0_24" give 24.
                        val curSectionBeats = getEndBeatCount(endSection) - getBeatCount(
                            startSection
                        )
                        var rsnum = 0
                        var rsdenum = 0
                        var renum = 0
                        var redenum = 0
                        if (i == 0) {
                            // For a partial first section, rsnum over rsdenum is the missing part
                            // of the bar. Example 4/4 with span 24: 24 % 16 is not 0, so
                            // singgleBar 8, rsnum 8 - 3 = 5 in eighths, three eighths remain and
                            // singleBarTick becomes 3 * 480 / 2 = 720.
                            if (isWeakStart || isWeakS) {
                                if (denum == 4 && curSectionBeats % 16 != 0) {
                                    val singgleBar = 2 * num
                                    renum = num
                                    redenum = denum
                                    rsnum = singgleBar - 8 * curSectionBeats / 64
                                    rsdenum = 8
                                    //计算四分音符的数量
                                    val noteQutity = singgleBar - rsnum
                                    val finialBeats = noteQutity * 480 / 2f
                                    singleBarTick = finialBeats.toInt()
                                } else if (denum == 2 && curSectionBeats % 32 != 0) {
                                    // Example 2/2 with span 48: singgleBar 4, rsnum 4 - 3 = 1 in
                                    // quarters, three quarters remain, so singleBarTick is 1440.
                                    val singgleBar = 2 * num
                                    renum = num
                                    redenum = denum
                                    rsnum = singgleBar - 4 * curSectionBeats / 64
                                    rsdenum = 4
                                    //计算四分音符的数量
                                    val noteQutity = singgleBar - rsnum
                                    val finialBeats = noteQutity * 480 / 1f
                                    singleBarTick = finialBeats.toInt()
                                } else {
                                    // Example 4/4 with span 32: rsnum 4 - 2 = 2, two quarters
                                    // remain, so singleBarTick is 2 * 480 / 1 = 960.
                                    renum = num
                                    redenum = denum
                                    rsnum = num - curSectionBeats * denum / 64
                                    rsdenum = denum
                                    //计算四分音符的数量
                                    val noteQutity = num - rsnum
                                    val finialBeats = noteQutity * 480 / (denum / 4f)
                                    singleBarTick = finialBeats.toInt()
                                }
                            } else {
                                // A normal first section keeps the full bar: rsnum 0 leaves
                                // nothing subtracted.
                                rsnum = 0
                                rsdenum = denum
                                renum = num
                                redenum = denum
                            }
                        } else {
                            // A later weak section is shortened the same way, but only with a
                            // non-empty end, and without the 2/2 branch.
                            if (isWeakS) {
                                if (!TextUtils.isEmpty(endSection)) {
                                    if (denum == 4 && curSectionBeats % 16 != 0) {
                                        val singgleBar = 2 * num
                                        rsnum = singgleBar - 8 * curSectionBeats / 64
                                        rsdenum = 8
                                        renum = num
                                        redenum = denum
                                        //计算四分音符的数量
                                        val noteQutity = singgleBar - rsnum
                                        val finialBeats = noteQutity * 480 / 2f
                                        singleBarTick = finialBeats.toInt()
                                    } else {
                                        renum = num
                                        redenum = denum
                                        rsnum = num - curSectionBeats * denum / 64
                                        rsdenum = denum
                                        //计算四分音符的数量
                                        val noteQutity = num - rsnum
                                        val finialBeats =
                                            noteQutity * 480 / (denum / 4f)
                                        singleBarTick = finialBeats.toInt()
                                    }
                                } else {
                                    rsnum = 0
                                    rsdenum = denum
                                    renum = num
                                    redenum = denum
                                }
                            } else if (isWeakBeat) {
                                var sumBeats = 0
                                if (denum == 4 && curSectionBeats % 16 != 0) {
                                    sumBeats = 8 * curSectionBeats / 64
                                    val noteQutity = sumBeats
                                    val finialBeats = noteQutity * 480 / 2f
                                    singleBarTick = finialBeats.toInt()
                                    rsnum = 0
                                    rsdenum = denum
                                    renum = sumBeats
                                    redenum = 8
                                } else if (denum == 2 && curSectionBeats % 32 != 0) {
                                    sumBeats = 4 * curSectionBeats / 64
                                    val noteQutity = sumBeats
                                    val finialBeats = noteQutity * 480 / 1f
                                    singleBarTick = finialBeats.toInt()
                                    rsnum = 0
                                    rsdenum = 4
                                    renum = sumBeats
                                    redenum = 4
                                } else {
                                    sumBeats = denum * curSectionBeats / 64
                                    val noteQutity = sumBeats + 0
                                    val finialBeats = noteQutity * 480 / (denum / 4f)
                                    singleBarTick = finialBeats.toInt()
                                    rsnum = 0
                                    rsdenum = denum
                                    renum = sumBeats
                                    redenum = denum
                                }
                            } else {
                                rsnum = 0
                                rsdenum = denum
                                renum = num
                                redenum = denum
                            }
                        }
                        //把当前的startBeat写入数组
                        startBeatCount.add(startBeat / 30)
                        // A section speed is scaled by the ratio of the given speed to the score
                        // speed, e.g. 90 * 100 / 120 = 75 in integer maths; a failed conversion is
                        // logged and leaves the previous value.
                        var mSpeed = speed
                        if (isChangeSpeed && speedList.size > 0) {
                            speedList.forEach {
                                if (i >= it.startSection - 1 && i <= it.endSection - 1) {
                                    try {
                                        mSpeed = it.getSpeed().toInt() * speed / musicPhraseInfo.getSpeed()
                                            .toInt()
                                    } catch (e: Exception) {
                                        Log.d("jumper", "乐句划分速度转换异常")
                                    }
                                }
                            }
                        }
                        item.setNum(num)
                        item.setDenum(denum)
                        item.setSpeed(mSpeed)
                        // logictick and logicEndTick are contiguous, e.g. three 4/4 sections give
                        // 0 to 1920, 1920 to 3840 and 3840 to 5760.
                        item.setLogictick(startBeat)
                        item.setRsdenum(rsdenum)
                        item.setRsnum(rsnum)
                        item.setRedenum(redenum)
                        item.setRenum(renum)
                        startBeat += singleBarTick
                        item.logicEndTick = startBeat
                        measureList.add(item)
                    }
                }

                //把最后的startBeatCount加上
                startBeatCount.add(startBeat / 30)
                // Second pass lays the measures in played order: for each phrase item, every
                // measure starting inside its range and ending by its end, plus one straddling the
                // end, is cloned with the running stick. With starts 0, 64, 128, 192 an item 0 to
                // 128 takes measures 0 and 1; a second such item adds them again at sticks 3840
                // and 5760.
                val phraceListSize = phraseList.size - 1
                if (phraceListSize >= 0) {
                    var totalStick = 0
                    for (i in 0..phraceListSize) {
                        val itemList = phraseList[i].itemList
                        for (k in 0 until itemList.size) {
                            val item = itemList[k]
                            //获取当前的startBeat
                            val curStartBeatCount =
                                getBeatCount(item.startBeat)
                            val curEndBeatCount =
                                getEndBeatCount(item.endBeat)
                            val maxSize = startBeatCount.size - 1
                            if (maxSize > 0) {
                                for (j in 0 until maxSize) {
                                    try {
                                        if (curStartBeatCount <= startBeatCount[j] && curEndBeatCount >= startBeatCount[j + 1]) {
                                            // 获取其中的第j个小节
                                            var Measure: JiePaiInfo? = null
                                            try {
                                                Measure =
                                                    measureList[j].clone() as JiePaiInfo
                                            } catch (e: CloneNotSupportedException) {
                                                e.printStackTrace()
                                            }
                                            // Cloning gives each played copy its own stick without
                                            // touching measureList; if clone fails the !! throws
                                            // and the catch skips that measure.
                                            Measure!!.setStick(totalStick)
                                            // Adds the measure's sounded length, renum/redenum
                                            // minus rsnum/rsdenum, which matches singleBarTick in
                                            // the cases above, e.g. 1920 - 1200 = 720.
                                            totalStick += (Measure.getRenum() * 32 * 60
                                                    / Measure.getRedenum()) - (Measure.getRsnum() * 32 * 60
                                                    / Measure.getRsdenum())
                                            uploadJiePaiInfos = uploadJiePaiInfos + Measure
                                            Log.d("jumper", "uploadJiePaiInfos：$Measure")
                                        } else if (startBeatCount[j] < curEndBeatCount && startBeatCount[j + 1] > curEndBeatCount) {
                                            var Measure: JiePaiInfo? = null
                                            try {
                                                Measure =
                                                    measureList[j].clone() as JiePaiInfo
                                            } catch (e: CloneNotSupportedException) {
                                                e.printStackTrace()
                                            }
                                            Measure!!.setStick(totalStick)
                                            totalStick += (Measure.getRenum() * 32 * 60
                                                    / Measure.getRedenum()) - (Measure.getRsnum() * 32 * 60
                                                    / Measure.getRsdenum())
                                            uploadJiePaiInfos = uploadJiePaiInfos + Measure
                                            Log.d("jumper", "uploadJiePaiInfos：$Measure")
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        }
                    }
                }
                Log.d("jumper", "startBeatCount：$startBeatCount")
                // The last boundary, e.g. 5760 / 30 = 192 for three 4/4 sections, bounds the beat
                // mappers.
                maxLogicBeat = startBeatCount[startBeatCount.size - 1]
            } catch (e: Exception) {
            }

            return uploadJiePaiInfos
        }

        /**
         * 初始化乐句划分
         */
        @JvmStatic
        fun initJPQ(
            musicPhraseInfo: MusicPhraseInfo, //乐句划分数据
            speed: Int, //初始数据
            dianziqupuHelper: ELEMusiceScoreHelper1?, //渲染类
            step: Int
        ) {
            // Set again here because setPhraseInfos may be skipped. GmnUtils gets the cached
            // measures when the list is non-empty, so a new MusicPhraseInfo takes effect only
            // after clearPhraseInfos.
            this.musicPhraseInfo = musicPhraseInfo
            GmnUtils.getInstance()
                .initJPQ(if (uploadJiePaiInfos.isEmpty()) setPhraseInfos(musicPhraseInfo, speed) else (uploadJiePaiInfos)) //乐句划分结果
            // Called after GmnUtils has the measures because getTickPairs reads beat data from
            // GmnUtils; setBothHands then needs musicPhraseInfo, set above.
            dianziqupuHelper?.setTickPairs(getTickPairs()) //获取拍子对
            setBothHands()
            dianziqupuHelper?.setPracticeType(step, uploadJiePaiInfos) //设置当前曲子类型
        }

        @JvmStatic
        fun setBothHands() {
            // E.g. phrases [true, false] give [false, true, false]: the AND of all first, then
            // each phrase.
            var bcount = true
            bothHands.clear()
            for (i in 0..musicPhraseInfo.phraseList.size - 1) {
                val both = musicPhraseInfo.phraseList[i].isBothHand
                bothHands.add(both)
                bcount = bcount && both
            }
            bothHands.add(0, bcount)
        }

        @JvmStatic
        fun getBothHands(): List<Boolean> {
            return bothHands
        }

        /**
         * 释放乐句划分
         */
        @JvmStatic
        fun releaseJPQ() {
            // Only GmnUtils is released; the measures and maps here stay until clearPhraseInfos.
            GmnUtils.getInstance().releaseJPQ()
        }

        /**
         * Shades the range between two note rectangles row by row through setABShade in the page,
         * looking up the ends on the given staff. The row count comes from the unclamped end,
         * while an end at or past the total is replaced by the last beat on staff 0 for drawing.
         */
        @JvmStatic
        fun setABShade(
            startIndex: Int,
            endIndex: Int,
            staff: Int,
            webView: WebView?,
            leftPos: Int,
            rightPos: Int,
            guidorectStart: guidorect,
            guidorectEnd: guidorect
        ) {
            val startRet = GmnUtils.getInstance().svgStaffProgressRect(staff, startIndex)
            var endRet = GmnUtils.getInstance().svgStaffProgressRect(staff, endIndex)
            val line = endRet.line - startRet.line + 1

            if (endIndex >= GmnUtils.getInstance().totalBeatCount) {
                endRet = GmnUtils.getInstance()
                    .svgStaffProgressRect(0, GmnUtils.getInstance().lastBeatCount)
            }
            // Returns when more than 1000 rows are spanned or either end has no notes; a count of
            // 0 or less matches no branch and draws nothing.
            if (line > 1000 || startRet.listCountHigh == 0 && startRet.listCountLow == 0 || endRet.listCountHigh == 0 && endRet.listCountLow == 0)
                return

            when {
                line == 1 -> {
                    // With the low staff chosen the shade starts one rectangle height above it:
                    // top 300 and bottom 340 give 260.
                    val top = if (startRet.listCountHigh > 0 && staff == 1 || startRet.rectStaffHight.left < startRet.rectStaffLow.left)
                        startRet.rectStaffHight.top
                    else startRet.rectStaffLow.top * 2 - startRet.rectStaffLow.bottom
                    val hrect: guidorect = if (startRet.listCountHigh > 0 && staff == 1 || startRet.rectStaffHight.left < startRet.rectStaffLow.left) {
                        startRet.rectStaffHight
                    } else {
                        startRet.rectStaffLow
                    }

                    // A single row spans from the start rectangle's left to the end rectangle's
                    // left, with height twice the rectangle height and row offset 0.
                    webView?.evaluateJavascript(
                        ("javascript:setABShade(" + "'${guidorectStart.left}',"
                                + "'$top'," + "'${(guidorectEnd.left - guidorectStart.left)}'," + "'${(hrect.bottom - hrect.top) * 2}','${startRet.page}','0')"),
                        null
                    )
                }
                line >= 2 -> {
                    val top = if (startRet.listCountHigh > 0 && staff == 1 || startRet.rectStaffHight.left < startRet.rectStaffLow.left)
                        startRet.rectStaffHight.top
                    else startRet.rectStaffLow.top * 2 - startRet.rectStaffLow.bottom
                    val hrect: guidorect = if (startRet.listCountHigh > 0 && staff == 1 || startRet.rectStaffHight.left < startRet.rectStaffLow.left) {
                        startRet.rectStaffHight
                    } else {
                        startRet.rectStaffLow
                    }
                    // The first row runs from the start rectangle to rightPos, the last from
                    // leftPos to the end rectangle's right edge with offset line - 1, and middle
                    // rows span leftPos to rightPos.
                    webView?.evaluateJavascript(
                        ("javascript:setABShade(" + "'${guidorectStart.left}',"
                                + "'$top'," + "'${rightPos - guidorectStart.left}'," + "'${(hrect.bottom - hrect.top) * 2}','${startRet.page}','0')"),
                        null
                    )

                    val ltop = if (endRet.listCountHigh > 0 && staff == 1 || endRet.rectStaffHight.left < endRet.rectStaffLow.left)
                        endRet.rectStaffHight.top
                    else endRet.rectStaffLow.top * 2 - endRet.rectStaffLow.bottom
                    val lrect: guidorect =
                        if (endRet.listCountHigh > 0 && staff == 1 || endRet.rectStaffHight.left < endRet.rectStaffLow.left) {
                            endRet.rectStaffHight
                        } else {
                            endRet.rectStaffLow
                        }

                    webView?.evaluateJavascript(
                        ("javascript:setABShade(" + "'${leftPos}',"
                                + "'${ltop}'," + "'${(guidorectEnd.right - leftPos)}','${(lrect.bottom - lrect.top) * 2}','${endRet.page}','${line - 1}')"),
                        null
                    )

                    // As in setUnSkilledRegionShade, each middle row's first beat and its staff 0
                    // rectangle give the top, height and page.
                    for (i in 1 until (line - 1)) {
                        val startBeatCount = GmnUtils.getInstance().getStartBeatCount(
                            startRet.line + i
                        )
                        val bret = GmnUtils.getInstance().svgStaffProgressRect(0, startBeatCount)
                        val ltop = if (bret.listCountHigh > 0 && staff == 1 || bret.rectStaffHight.left < bret.rectStaffLow.left)
                            bret.rectStaffHight.top
                        else bret.rectStaffLow.top * 2 - bret.rectStaffLow.bottom
                        val lrect: guidorect =
                            if (bret.listCountHigh > 0 && staff == 1 || bret.rectStaffHight.left < bret.rectStaffLow.left) {
                                bret.rectStaffHight
                            } else {
                                bret.rectStaffLow
                            }

                        webView?.evaluateJavascript(
                            ("javascript:setABShade(" + "'${leftPos}',"
                                    + "'$ltop'," + "'${(rightPos - leftPos)}','${(lrect.bottom - lrect.top) * 2}','${bret.page}','${i}')"),
                            null
                        )
                    }
                }
            }
        }

        /**
         * Adds 1 to mprogress every 250 ms from a new Timer thread, so the bar reaches 100 after
         * about 25 s; dissMissDialog cancels only the Timer stored in timer1 at that time.
         */
        @JvmStatic
        fun showTimer(progressBar: ProgressBar) {
            timer1 = Timer()
            timer1?.schedule(object : TimerTask() {
                override fun run() {
                    mprogress += 1
                    progressBar.progress = mprogress
                }
            }, 0, 250)
        }
    }
}
