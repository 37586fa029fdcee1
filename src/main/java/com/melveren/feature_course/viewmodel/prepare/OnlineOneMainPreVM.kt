/*
 * Backs the preparation screen of a one-to-one online course: it loads the course's prepare data
 * into a LiveData, and deleting a music item or adding a message reloads that data. Joining class
 * requests room credentials and opens the class activity with them in a Bundle. The isjointoclass
 * flag stops repeat launches until the prepare data is reloaded. courseId must be set before any
 * call. Both the join step and the previous-lesson report read from the last loaded prepare
 * result.
 */
package com.melveren.feature_course.viewmodel.prepare

import android.os.Bundle

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.commonlib.URL_O2OMain_REPORT
import com.example.commonlib.base.BaseViewModel
import com.example.commonlib.execute2
import com.example.commonlib.httpRun
import com.example.commonlib.router.jump
import com.example.commonlib.utils.ToastUtil
import com.google.gson.Gson
import com.melveren.feature_course.http.CourseApiService
import com.melveren.feature_course.http.bean.GsonOnlineOneMainPrepareBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ysgq.yuehyf.com.communication.GlobleStaticString
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.bean.HttpResult
import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class OnlineOneMainPreVM : BaseViewModel() {

    private val mCourseService = RetrofitUtils.getInstance(CourseApiService::class.java)

    /**
     * Must be assigned before any request method runs; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var courseId : String
    /**
     * Set true once the class activity has been launched; inClassRoom then skips its request until
     * getOnlineOneMainPrepare resets it.
     */
    var isjointoclass = false

    val _classInfo : MutableLiveData<HttpResult<GsonOnlineOneMainPrepareBean>> by lazy { MutableLiveData() }
    private val _inClassRoomLd: MutableLiveData<Unit> by lazy { MutableLiveData() }
    val ldEditModel = ObservableBoolean()

    fun getOnlineOneMainPrepare(): LiveData<HttpResult<GsonOnlineOneMainPrepareBean>>{
        mCourseService.getOnlineOneMainPrepare(courseId).httpRun({
            // Edit mode is on only when no leaveMessage is present; a null resultData also yields
            // true.
            ldEditModel.set(it.resultData?.leaveMessage == null)
            _classInfo.value = it
        },{str,_ ->
            _classInfo.value = HttpResult(replyMsg = str)
        })
        // Reset regardless of the request's outcome, so every reload lets inClassRoom launch the
        // class again.
        isjointoclass = false
        return _classInfo
    }

    fun inClassRoom(): LiveData<Unit>{
        if (isjointoclass){
            return _inClassRoomLd
        }
        // Success and error both emit Unit so an observer can end its waiting state; a success
        // with null resultData emits without launching anything.
        mCourseService.inOnlineOneClass(courseId).httpRun({
            // The flag is checked again here because a call made while an earlier join request is
            // pending passes the early return; only the first response to arrive launches the
            // activity.
            it.resultData?.let { bean ->
                if (!isjointoclass) {
                    val bundle = Bundle()
                    bundle.putString("whiteuuid", bean.whiteId)
                    bundle.putString("videoroomtokern", bean.rtcRoomToken)
                    bundle.putString("roomtokern", bean.whiteRoomToken)
                    bundle.putBoolean("isLocalCamera", false)
                    bundle.putString("courseId", courseId)
                    bundle.putString("endTime", bean.endTime)
                    bundle.putBoolean("isPiano", bean.isPiano == true)
                    bundle.putString("musiclist", Gson().toJson(bean.musicList))
                    bundle.putString("studentUserId", bean.studentUserId)
                    bundle.putString("isMajor", "0")
                    bean.isShowCall?.let { show ->
                        bundle.putBoolean("isShowCall", show)
                    }
                    bean.isRecording?.let { isRecording ->
                        bundle.putInt("isRecording", isRecording)
                    }
                    bundle.putString("courseType", "1")
                    bean.type?.let { type ->
                        bundle.putInt("type", type)
                    }
                    // serviceType falls back to 2 when absent, while isShowCall, isRecording and
                    // type are left out of the bundle entirely when null.
                    bundle.putInt("serviceType", bean.serviceType ?: 2)
                    // Comes from the last prepare result, so it is empty unless
                    // getOnlineOneMainPrepare has delivered data first.
                    bundle.putString("teacherName",_classInfo.value?.resultData?.teacherName ?: "")

                    "/app/PianoClassLearningActivity".jump(bundle)
                    isjointoclass = true
                }
            }
            _inClassRoomLd.value = Unit
        }, onError = {_ , t ->
            ToastUtil.showCenterToast(t.message ?: "")
            _inClassRoomLd.value = Unit
        })
        return _inClassRoomLd
    }

    fun delqupu(musicbox: CourseMusicBox){
        // Uses the untyped RetrofitUtils instance rather than mCourseService; the screen reloads
        // afterward on both a response and a failure.
        RetrofitUtils.getInstance().removeCourseMusicBox(musicbox.eduCourseMusicId , musicbox.courseId).enqueue(
            object : Callback<GsonSimpleBean>{
                override fun onResponse(call: Call<GsonSimpleBean>, response: Response<GsonSimpleBean>) {
                    // Reloads on any HTTP response, including error statuses.
                    getOnlineOneMainPrepare()
                }
                override fun onFailure(call: Call<GsonSimpleBean>, t: Throwable) {
                    ToastUtil.showCenterToast(t.message ?: "")
                    getOnlineOneMainPrepare()
                }
            }
        )
    }

    fun addmasterMessage(message : String){
        val map = HashMap<String, Any>()
        map["courseId"] = courseId
        map["message"] = message
        val postBody = RetrofitUtils.getJsonRequestBody(map)
        // Only a successful send triggers a reload; a failure just shows the error text.
        mCourseService.addMessage(postBody).execute2({
            getOnlineOneMainPrepare()
        }, {_,t ->
            ToastUtil.showCenterToast(t.message  ?: "")
        })
    }

    fun getpreClassInfo(failedcallback: (String)-> Unit){
        val prevCourseId = _classInfo.value?.resultData?.prevCourseId
        // With no previous lesson in the loaded data, the caller gets the last reply message, or
        // an empty string if nothing was loaded.
        if (prevCourseId == null) {
            failedcallback(_classInfo.value?.replyMsg ?: "")
            return
        }
        val bundle = Bundle()
        // Values are concatenated without URL encoding, e.g. prevCourseId 12 and uid 7 give
        // "?courseId=12&userId=7&branchId=...".
        bundle.putString(
            "url", URL_O2OMain_REPORT + "?"
                    + "courseId=" + prevCourseId
                    + "&userId=" + GlobalUtils.uid
                    + "&branchId=" + GlobalUtils.branchId
                    + "&language=" + GlobalUtils.isFantiStr()
                    + "&courseType=1&terminalType=" + "student"
        )
        bundle.putString("title", GlobleStaticString.feedback)
        "/app/KeHouDanWebViewActivity".jump(bundle)
    }

}
