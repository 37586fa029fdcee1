/*
 * Loads a sparring course's details, enters its class room and deletes score entries, all through
 * HTTP calls whose results land in LiveData. Course info flows from the service into _classInfo,
 * and classInfoLd exposes only its payload. Entering the room reads that loaded info for
 * lastCourseId and isPiano, so the info should be fetched first. courseId is lateinit and must be
 * set before either course call. Deleting a score reloads the course info whatever the outcome.
 */
package com.melveren.feature_course.viewmodel.prepare

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.example.commonlib.httpRun
import com.example.commonlib.base.BaseViewModel
import com.example.commonlib.router.jump
import com.example.commonlib.utils.ToastUtil
import com.google.gson.Gson
import com.melveren.feature_course.http.CourseApiService
import com.melveren.feature_course.http.bean.GsonSparringPrepareBean
import com.melveren.feature_course.http.bean.OnlineMoreSparringRTCRoomBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.bean.HttpResult
import ysgq.yuehyf.com.communication.bean.ICourseType
import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class OnlineMoreSparringPreVM : BaseViewModel() {
    lateinit var courseId: String
    var courseType: ICourseType? = null
    private val mCourseService =
        ysgq.yuehyf.com.communication.utils.RetrofitUtils.getInstance(CourseApiService::class.java)
    private val _classInfo by lazy { MutableLiveData<HttpResult<GsonSparringPrepareBean>>() }
    /**
     * Observers see only the payload, so replyMsg and the other result fields are dropped here.
     */
    val classInfoLd: LiveData<GsonSparringPrepareBean?> = _classInfo.map { it.resultData }

    /**
     * 获取课程信息
     */
    fun getOnlineOneSparringPre() {
        // Reading courseId before it is assigned throws, as it is lateinit. On success the payload
        // is marked inRoom before it is published. On failure a result holding only the message is
        // published.
        mCourseService.getOnlineMoreSparringPre(requireNotNull(courseId)).httpRun(
            { result -> result.resultData?.inRoom = true;_classInfo.value = result },
            { msg, err ->
                _classInfo.value = HttpResult(
                    replyMsg = msg
                )
            })
    }

    /**
     * One instance is returned by every inOnSparringClassRoom call. It emits Unit once the enter
     * request finishes, with or without success, so callers learn it is done.
     */
    private val _inClassRoomLd by lazy { MutableLiveData<Unit>() }

    /**
     * 进入线上陪练课程
     */
    fun inOnSparringClassRoom(): LiveData<Unit> {
        val courseId = requireNotNull(courseId)
        mCourseService.inOnlineMoreSparringClass(courseId).httpRun(
            { it: HttpResult<OnlineMoreSparringRTCRoomBean> ->
                //跳转
                it.resultData?.run {
                    "/app/MoreClassLearnRoomActivity".jump(Bundle().apply {
                        putInt("serviceType", serviceType ?: 0)
                        putBoolean("isTeacher", false)
                        putString("roomtokern", whiteRoomToken)      //whiteroomToken
                        putString("courseId", courseId)
                        // Taken from the course info loaded earlier. It is empty if that info is
                        // not loaded or has no previous course.
                        putString("lastCourseId", classInfoLd.value?.prevCourseId.orEmpty())
                        putString("courseType", "2")
                        putString("teacherUserId", teacherUserId)
                        putString("whiteuuid", whiteId)
                        putString("videoroomtokern", rtcRoomToken)
                        putString("musiclist", Gson().toJson(musicList))
                        putString("endTime", endTime)
                        putString("intent_data_teacher_name", teacherName)
                        // The key is put only when the loaded info carries isPiano, so otherwise
                        // it is absent rather than false.
                        _classInfo.value?.resultData?.isPiano?.let {
                            putBoolean("isPiano", it)
                        }
                    })
                }
                // Emitted even when resultData is null and no jump happens.
                _inClassRoomLd.value = Unit
            },
            { msg, err -> err.message?.let { ToastUtil.showCenterToast(it) };_inClassRoomLd.value = Unit }
        )
        return _inClassRoomLd
    }

    /**
     * 删除曲谱
     */
    fun delqupu(musicbox: CourseMusicBox) {
        RetrofitUtils.getInstance().removeCourseMusicBox(musicbox.eduCourseMusicId, musicbox.courseId)
            .enqueue(object : Callback<GsonSimpleBean> {
                override fun onFailure(call: Call<GsonSimpleBean>, t: Throwable) {
                    ToastUtil.showCenterToast(t.message ?: "")
                    // Failure also reloads the course info, matching the response path below.
                    getOnlineOneSparringPre()
                }
                override fun onResponse(
                    call: Call<GsonSimpleBean>, response: Response<GsonSimpleBean>
                ) {
                    // This reloads the course info after any HTTP response, error codes included.
                    getOnlineOneSparringPre()
                }
            })
    }
}
