/*
 * Prepares a one-to-one online sparring lesson by loading its preparation data, letting the user
 * add a message or remove a score from the lesson's music box, and opening either the classroom or
 * the previous lesson's report page. getOnlineOneSparringPre stores the whole HttpResult in
 * _classInfo, and classInfoLd exposes only its resultData. Later calls read that cached value for
 * the previous course id, bar title and teacher name. isjointoclass is shared state: every reload
 * clears it, and entering the room sets it. courseId must be assigned before any request method is
 * called.
 */
package com.melveren.feature_course.viewmodel.prepare

import android.os.Bundle

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.example.commonlib.URL_O2OMain_REPORT
import com.example.commonlib.base.BaseViewModel
import com.example.commonlib.execute2
import com.example.commonlib.httpRun
import com.example.commonlib.router.jump
import com.example.commonlib.utils.ToastUtil
import com.google.gson.Gson
import com.melveren.feature_course.http.CourseApiService
import com.melveren.feature_course.http.bean.GsonSparringPrepareBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ysgq.yuehyf.com.communication.GlobleStaticString
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.bean.HttpResult
import ysgq.yuehyf.com.communication.bean.ICourseType
import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class OnlineOneSparringPreVM : BaseViewModel() {

    lateinit var courseId: String
    private val mCourseService = RetrofitUtils.getInstance(
        CourseApiService::class.java
    )

    /**
     * Keeps the whole result, not just the data, so getpreClassInfo can pass on replyMsg. On
     * failure it holds a result built only from the message, so resultData is null.
     */
    private val _classInfo by lazy { MutableLiveData<HttpResult<GsonSparringPrepareBean>>() }
    val classInfoLd = _classInfo.map { it.resultData }

    private val _inClassRoomLd by lazy { MutableLiveData<Unit>() }
    val ldEditModel = ObservableBoolean()

    fun getOnlineOneSparringPre() {
        mCourseService.getOnlineOneSparringPrepare(courseId).httpRun({
            it.resultData?.inRoom = true
            // Edit mode is on only while no leave message exists: a null leaveMessage gives true.
            ldEditModel.set(it.resultData?.leaveMessage == null)
            _classInfo.value = it
        }, { msg, _ -> _classInfo.value = HttpResult(replyMsg = msg) })
        // Cleared outside both callbacks, so a reload makes the room enterable again whatever the
        // request's outcome.
        isjointoclass = false
    }

    fun inOnSparringClassRoom(): LiveData<Unit> {
        // When the room was already entered, no request is made and no new value is emitted, so
        // observers see only what is already stored.
        if (isjointoclass) {
            return _inClassRoomLd
        }
        mCourseService.inOnlineOneClass(courseId).httpRun({
            it.resultData?.run {
                // Checked again inside the callback so that two overlapping requests cannot both
                // open the classroom.
                if (!isjointoclass) {
                    val bundle = Bundle()
                    // Falls back to 2 when the server sends no serviceType.
                    bundle.putInt("serviceType", serviceType ?: 2)
                    bundle.putBoolean("isTeacher", true)
                    bundle.putString("roomtokern", whiteRoomToken)
                    bundle.putString("courseId", this@OnlineOneSparringPreVM.courseId)
                    bundle.putString("mainCourseId", "")
                    //上节课程ID
                    val lastCId = classInfoLd.value?.prevCourseId ?: ""
                    // Taken from the cached preparation data, so it is an empty string if that
                    // data has not loaded.
                    bundle.putString("lastCourseId", lastCId)
                    bundle.putString("courseType", "2")
                    bundle.putString("whiteuuid", whiteId)
                    bundle.putBoolean("isLocalCamera", false)
                    bundle.putString("videoroomtokern",rtcRoomToken)
                    bundle.putString("musiclist", Gson().toJson(musicList))
                    bundle.putString("studentUserId", studentUserId)
                    bundle.putBoolean("isPiano", isPiano == true)
                    // These optional values are put only when the server sends them, so the opened
                    // screen finds the keys absent rather than false or 0.
                    isShowCall?.let { bundle.putBoolean("isShowCall", it) }
                    isRecording?.let { bundle.putInt("isRecording", it) }
                    type?.let { bundle.putInt("type", type!!) }
                    bundle.putString("isMajor", 0.toString())
                    bundle.putString("title", classInfoLd.value?.getBarTitle())
                    bundle.putString("endTime", endTime)
                    bundle.putString("teacherName", _classInfo.value?.resultData?.teacherName ?: "")
                    "/app/PianoClassLearningActivity".jump(bundle)
                    isjointoclass = true
                }
            }
            // Emitted on both success and failure, so each request notifies the observer once,
            // even when resultData is null and nothing was opened.
            _inClassRoomLd.value = Unit
        }, { _, thr ->
            thr.message?.let { msg -> ToastUtil.showCenterToast(msg) }
            _inClassRoomLd.value = Unit
        })
        return _inClassRoomLd
    }

    fun getpreClassInfo(failedcallback: (String) -> Unit) {
        // Relies on getOnlineOneSparringPre having run. Before any result the callback receives
        // "", and after a failed load it receives replyMsg.
        val prevId = _classInfo.value?.resultData?.prevCourseId
        if (prevId == null) {
            failedcallback(_classInfo.value?.replyMsg ?: "")
            return
        }
        // The report is for the previous lesson, so the query uses prevId rather than courseId,
        // with courseType fixed to 2.
        val bundle = Bundle()
        // A missing prevCourseId is reported through failedcallback instead of opening the page.
        bundle.putString(
            "url",
            URL_O2OMain_REPORT + "?courseId=" + prevId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&language=" + GlobalUtils.isFantiStr() + "&courseType=2&terminalType=student"
        )
        bundle.putString("title", GlobleStaticString.feedback)
        "/app/KeHouDanWebViewActivity".jump(bundle)
    }

    var isjointoclass = false

    var courseType: ICourseType?=null
    fun addmasterMessage(message: String) {
        val map = hashMapOf<String, Any>()
        map["courseId"] = courseId
        map["message"] = message
        // Reloads after saving so that ldEditModel is recomputed from the returned leaveMessage.
        mCourseService.addMessage(RetrofitUtils.getJsonRequestBody(map)).execute2({
            getOnlineOneSparringPre()
        }, { _, thr ->
            ToastUtil.showCenterToast(thr.message ?: "")
        })
    }

    fun delqupu(musicbox: CourseMusicBox) {
        // Both callbacks reload the lesson. A non-successful HTTP response still arrives in
        // onResponse, so it reloads without a toast.
        RetrofitUtils.getInstance().removeCourseMusicBox(musicbox.eduCourseMusicId, musicbox.courseId).enqueue(object : Callback<GsonSimpleBean> {
            override fun onFailure(call: Call<GsonSimpleBean>, t: Throwable) {
                ToastUtil.showCenterToast(t.message ?: "")
                getOnlineOneSparringPre()
            }

            override fun onResponse(call: Call<GsonSimpleBean>, response: Response<GsonSimpleBean>) {
                getOnlineOneSparringPre()
            }
        })
    }

}
