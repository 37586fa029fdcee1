package com.melveren.pianoclass_student.activity.aiPractice

import android.content.Context
import com.google.gson.Gson
import com.melveren.pianoclass_student.activity.aiPractice.event.CourseOverEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.bean.GsonAIRoomTokenVsServiceTypeVo
import ysgq.yuehyf.com.communication.bean.GsonBaseBean
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.entry.AiRoomStudentFeedBackBean
import ysgq.yuehyf.com.communication.entry.MainCourseBean
import ysgq.yuehyf.com.communication.utils.KTContantsValue
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

/**
 * AI 练琴房的接口：isClass 为 true 时是 AI 课堂（course-api），否则是旧的 AI 练琴房（aicourse-api）
 */
class AiRoomCompat(val context: Context, val isClass: Boolean) {

    abstract class AiRoomCompatRequestCallback<T> {
        abstract fun onSuccess(bean: T)
        abstract fun onError(code: Int, msg: String, t: Throwable)
    }

    /**
     * 申请进入 AI 课堂：返回房间 token、服务类型和老师 id
     */
    fun StartCourseOnlineAI(courseBean: MainCourseBean, callback: AiRoomCompatRequestCallback<GsonAIRoomTokenVsServiceTypeVo>) {
        RetrofitUtils.getInstance().studentStartCourseOnlineAI(courseBean.courseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if ("0" == it.replyCode && it.resultData != null) {
                    callback.onSuccess(it)
                } else {
                    callback.onError(it.replyCode?.toIntOrNull() ?: -1, it.replyMsg ?: "", Throwable(it.replyMsg))
                }
            }, {
                callback.onError(-1, it.message ?: "", it)
            })
    }

    /**
     * 进出房间日志
     */
    fun inOutRoomLog(map: HashMap<String, Any>, callback: AiRoomCompatRequestCallback<GsonSimpleBean>?) {
        RetrofitUtils.getInstance().insertCourseLog(RetrofitUtils.getJsonRequestBody(map))
            .enqueue(object : Callback<GsonSimpleBean> {
                override fun onResponse(call: Call<GsonSimpleBean>, response: Response<GsonSimpleBean>) {
                    val body = response.body()
                    if (body != null) {
                        callback?.onSuccess(body)
                    } else {
                        callback?.onError(response.code(), response.message(), Throwable(response.message()))
                    }
                }

                override fun onFailure(call: Call<GsonSimpleBean>, t: Throwable) {
                    callback?.onError(-1, t.message ?: "", t)
                }
            })
    }

    /**
     * 上报房间计费记录
     */
    fun reportAiRoomFee(list: List<Map<String, Any>>) {
        val body = RetrofitUtils.getJsonRequestBody(Gson().toJson(list))
        if (isClass) {
            RetrofitUtils.getInstance().insertCourseFeeList(body).enqueue(object : Callback<GsonBaseBean> {
                override fun onResponse(call: Call<GsonBaseBean>, response: Response<GsonBaseBean>) {
                }

                override fun onFailure(call: Call<GsonBaseBean>, t: Throwable) {
                }
            })
        } else {
            RetrofitUtils.getInstance().reportAiRoomFee(body)
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        }
    }

    /**
     * 课程状态：老师已下课（上课点评、课堂详情）时发出下课事件，学生选了继续练琴的课程除外
     */
    fun getAiCourseStatus(courseId: String) {
        val api = RetrofitUtils.getInstance()
        (if (isClass) api.getAiCourseStatusByClass(courseId) else api.getAiCourseStatus(courseId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val status = it.resultData
                if ("0" == it.replyCode && (KTContantsValue.Status.isStartClassedEvaluate == status
                            || KTContantsValue.Status.isStartClassedDetail == status)
                    && SharedPreferencesUtils.getString("keepLearn", "") != courseId
                ) {
                    EventBus.getDefault().post(CourseOverEvent())
                }
            }, {})
    }

    /**
     * 学生在本节课得到的奖杯数
     */
    fun getStudentReward(courseId: String, callback: (Int) -> Unit) {
        val api = RetrofitUtils.getInstance()
        (if (isClass) api.getStudentRewardByClass(courseId) else api.getStudentReward(courseId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if ("0" == it.replyCode) {
                    callback(it.resultData?.toIntOrNull() ?: 0)
                }
            }, {})
    }

    /**
     * 课后反馈单的学生信息
     */
    fun getStudentFeedBackInfo(courseId: String, callback: AiRoomCompatRequestCallback<AiRoomStudentFeedBackBean>) {
        val api = RetrofitUtils.getInstance()
        (if (isClass) api.getStudentFeedBackInfoByClass(courseId) else api.getStudentFeedBackInfo(courseId))
            .enqueue(object : Callback<AiRoomStudentFeedBackBean> {
                override fun onResponse(call: Call<AiRoomStudentFeedBackBean>, response: Response<AiRoomStudentFeedBackBean>) {
                    val body = response.body()
                    if (body != null && "0" == body.replyCode) {
                        callback.onSuccess(body)
                    } else {
                        val msg = body?.replyMsg ?: response.message()
                        callback.onError(body?.replyCode?.toIntOrNull() ?: response.code(), msg, Throwable(msg))
                    }
                }

                override fun onFailure(call: Call<AiRoomStudentFeedBackBean>, t: Throwable) {
                    callback.onError(-1, t.message ?: "", t)
                }
            })
    }
}
