/*
 * Bridges JavaScript calls from a WebView page to native practice screens. Each
 * @JavascriptInterface method starts an activity from the WebView's context, posts an EventBus
 * string, or closes the page. musicDetailsEvent and playAndSingEvent share one two-second throttle
 * through onBaseClicked, and both refuse to run on API level 24 or lower. completedTask and
 * playAndSingEvent first fetch data over Retrofit and open a screen only from the async callback,
 * and playAndSingEvent also stores what it fetched in the static musicFileList.
 */
package com.melveren.pianoclass_student.h5

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver

import com.melveren.pianoclass_student.activity.PlayVideoActivity
import com.melveren.pianoclass_student.activity.practice.PracticePianoActivity
import com.melveren.pianoclass_student.activity.practice.SVGPlayActivity
import com.melveren.pianoclass_student.activity.practice.SVGPlaySingActivity
import com.melveren.pianoclass_student.activity.qupu.QupuBookDetailTaskActivity
import com.melveren.pianoclass_student.utils.ToastUtils

import java.io.Serializable

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ysgq.yuehyf.com.communication.bean.GsonGetMusicFileListBean2
import ysgq.yuehyf.com.communication.bean.GsonGetPianoTaskByMusicIdBean2
import ysgq.yuehyf.com.communication.bean.TaskContent
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class AIPracticeScriptImp(val webView: WebView) : DefaultLifecycleObserver{
    /**
     * Registers itself as a lifecycle observer only when hosted by an AppCompatActivity; any other
     * context leaves it unregistered.
     */
    init {
        if(webView.context is AppCompatActivity){
            (webView.context as AppCompatActivity).lifecycle.addObserver(this)
        }
    }


    @JavascriptInterface
    fun musicDetailsEvent(musicId:String?,musiclibraryId:String?,musicName:String?,courseId:String?,
    aiType:Int,isAssistant:Int){
        // The throttle state is shared with playAndSingEvent, so an accepted click on either
        // method blocks both for two seconds.
        if (!onBaseClicked()) {
            return
        }
        // VERSION_CODES.N is API 24, so this check blocks 24 and below, showing a toast instead of
        // launching.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            ToastUtils.showToast(webView.context, "系统版本过低，暂不支持使用该模块")
            return
        }
        val intent = Intent(webView.context,PracticePianoActivity::class.java)
        intent.putExtra("id",musicId)
        intent.putExtra("musiclibraryId",musiclibraryId)
        intent.putExtra("name",musicName)
        intent.putExtra("courseId",courseId)
        intent.putExtra("aiType",aiType)
        // The page sends isAssistant as an int, and only exactly 1 becomes true, so 0, 2 or any
        // other value is passed as false.
        intent.putExtra("isAssistant",isAssistant == 1)
        webView.context.startActivity(intent)
    }

    @JavascriptInterface
    fun playAndSingEvent(musicId: String?){
        if (!onBaseClicked()) {
            return
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            ToastUtils.showToast(webView.context, "系统版本过低，暂不支持使用该模块")
            return
        }

        RetrofitUtils.getInstance().getUserLibraryMusicPlaySingDetail(musicId)
            .enqueue(object : Callback<GsonGetMusicFileListBean2?> {
                override fun onResponse(
                    call: Call<GsonGetMusicFileListBean2?>,
                    response: Response<GsonGetMusicFileListBean2?>
                ) {
                    // Nothing happens on an HTTP error or on a body whose isSuccess is not true;
                    // only transport failures reach the toast in onFailure.
                    if (response.isSuccessful && response.body()?.isSuccess == true) {
                        // The result is written to the shared static field before launching and
                        // stays there afterwards. isPlay == 1 picks SVGPlayActivity, and any other
                        // value picks SVGPlaySingActivity.
                        musicFileList = response.body()!!.resultData
                        val intent: Intent = if (musicFileList!!.isPlay == 1) {
                            Intent(webView.context, SVGPlayActivity::class.java)
                        } else {
                            Intent(webView.context, SVGPlaySingActivity::class.java)
                        }
                        intent.putExtra("id", musicId)
                        webView.context.startActivity(intent)
                    }

                }

                override fun onFailure(call: Call<GsonGetMusicFileListBean2?>, t: Throwable) {
                    ToastUtils.showToast(webView.context, "加载失败")
                }
            })

    }

    /**
     * Starts at 0, so the first call always passes.
     */
    private var lastTime_base: Long = 0
    // Ignores clicks that come within 2 seconds of the last accepted one.
    protected fun onBaseClicked(): Boolean {
        val current = System.currentTimeMillis()
        // Rejected clicks don't move lastTime_base. If a click is accepted at 10000 ms, a call at
        // 11500 (gap 1500) is refused and one at 12000 (gap 2000) is accepted.
        return if (current - lastTime_base < 2000) {
            false
        } else {
            lastTime_base = current
            true
        }
    }
    @JavascriptInterface
    fun completedTask(courseId: String,time:String,musicId:String,musicName:String){
        RetrofitUtils.getInstance().getPianoTaskByMusicIdTwo(courseId,musicId,time).enqueue(object:
            Callback<GsonGetPianoTaskByMusicIdBean2> {
            override fun onResponse(
                call: Call<GsonGetPianoTaskByMusicIdBean2>,
                response: Response<GsonGetPianoTaskByMusicIdBean2>
            ) {
                // Takes the first result's first piano task. A null anywhere in the chain returns
                // silently, and the catch turns an index error on an empty list into a silent
                // return as well.
                val content:TaskContent = try {
                    response.body()?.resultData?.get(0)?.pianoTasks?.get(0)?:return
                }catch (e:Exception){
                    return
                }
                val type = response.body()?.resultData?.get(0)?.taskPianoDefinitionId
                // taskType 1 opens QupuBookDetailTaskActivity with pianoTaskDetails, 3 opens
                // PracticePianoActivity with pianoTaskSourceDetailAIs, and any other type opens
                // nothing.
                val intent:Intent = if(content.taskType == 1){
                    Intent(webView.context,QupuBookDetailTaskActivity::class.java)
                }else if(content.taskType == 3){
                    Intent(webView.context, PracticePianoActivity::class.java)
                }else{
                    return
                }
                intent.putExtra("aitaskCourseId",courseId)
                intent.putExtra("name",musicName)
                intent.putExtra("id",musicId)
                if (content.taskType == 1) {
                    intent.putExtra("taskDetailList", content.pianoTaskDetails as Serializable)
                    intent.putExtra("tag", "1")
                } else {
                    intent.putExtra("aitaskDetailList", content.pianoTaskSourceDetailAIs as Serializable)
                }
                intent.putExtra("definitionId", type)
                intent.putExtra("time", time)
                intent.putExtra("tag", "1")
                webView.context.startActivity(intent)
            }

            // Network failures are dropped without feedback, unlike in playAndSingEvent.
            override fun onFailure(call: Call<GsonGetPianoTaskByMusicIdBean2>, t: Throwable) {
            }

        })
    }

    @JavascriptInterface
    fun closePage(){
        // JavaScript interface methods run off the UI thread, so the WebView history calls are
        // posted to it. Going back within the page takes priority over finishing the hosting
        // Activity.
        webView.post {
            if(webView.canGoBack()){
                webView.goBack()
            }else{
                (webView.context as? Activity)?.finish()
            }
        }
    }

    @JavascriptInterface
    fun goMusicScoreList(){
        // Posts a plain String event, which subscribers can tell apart from "musicScoreListBack"
        // only by its text.
        EventBus.getDefault().post("goMusicScoreList")
    }

    @JavascriptInterface
    fun outMusicScoreList(){
        EventBus.getDefault().post("musicScoreListBack")
    }

    @JavascriptInterface
    fun playVideo(url:String){
        // The url is passed through unchanged, with focusfull always false.
        val intent = Intent(webView.context, PlayVideoActivity::class.java)
        intent.putExtra("videopath", url)
        intent.putExtra("focusfull", false)
        webView.context.startActivity(intent)

    }

    companion object {
        @JvmField
        var musicFileList: GsonGetMusicFileListBean2.ResultDataBean? = null
    }

}
