/*
 * Loads the preparation data for a one-to-one main online course and exposes it as LiveData for a
 * list screen. getClassPrepareInfo builds four list rows from one response and also pushes the
 * previous course id into mPreCourseId, a LiveData that the caller supplies. startCourse combines
 * three requests with zip, while addMessage posts a message and then reloads messages through
 * findMessage, so both of those report through itemChanged. courseId must be set before any
 * request method runs.
 */
package com.melveren.feature_course.viewmodel.prepare

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.commonlib.base.BaseViewModel
import com.example.commonlib.base.ModelResult
import com.example.commonlib.execute
import com.example.commonlib.execute2
import com.example.commonlib.httpRun
import com.example.commonlib.toRxJava
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.bean.ParentMessage
import com.melveren.adapter.bean.TitleItem
import com.melveren.http.CourseApiService
import com.melveren.http.CourseKeyInfo

import io.reactivex.Observable

import ysgq.yuehyf.com.communication.bean.ICourseType
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class PrepareOnlineOneMainVM:BaseViewModel(){

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var courseId:String
    /**
     * Assigned from outside, so the previous course id reaches whoever owns this LiveData; while
     * it is null, that update is skipped.
     */
    var mPreCourseId:MutableLiveData<String>? = null
    var courseType: ICourseType? = null
    private val mCourseService = RetrofitUtils.getInstance(CourseApiService::class.java)
    private val _classInfo by lazy { MutableLiveData<ModelResult<List<CourseMultiEntity>>>() }

    private val _courseKeyInfo by lazy { MutableLiveData<ModelResult<CourseKeyInfo>>() }

    /**
     * Carries either a refreshed ParentMessage row or a failure message, for both addMessage and
     * findMessage.
     */
    private val _itemChanged by lazy { MutableLiveData<ModelResult<out CourseMultiEntity>>() }
    val itemChanged:LiveData<ModelResult<out CourseMultiEntity>> = _itemChanged

    /**
     * Each call starts a new request but returns the same lazily created LiveData, so repeated
     * calls update one stream.
     */
    fun getClassPrepareInfo():LiveData<ModelResult<List<CourseMultiEntity>>>{

        mCourseService.getOnlineOneMainPrepare(courseId,GlobalUtils.uid).httpRun({ result ->
            val it = result.resultData ?: return@httpRun
            // mPreCourseId changes only when the response names a non-empty previous course.
            if (!TextUtils.isEmpty(it.prevCourseId)) mPreCourseId?.value = it.prevCourseId?: ""
            // The response object itself becomes the first row and is changed in place; the later
            // rows are copies that differ only in itemType, so one payload feeds the info,
            // CLASS_QUPU and parent-message rows.
            it.itemType = CourseMultiEntity.PRE_USER_COURSE_INFO
            val list = listOf<CourseMultiEntity>(it,
                    TitleItem("课前准备",17),
                    it.copy(itemType = CourseMultiEntity.CLASS_QUPU),
                    it.copy(itemType = CourseMultiEntity.PARENT_MESSAGE))
            _classInfo.value = ModelResult(list)
        },{msg,_ -> _classInfo.value = ModelResult(null,false, msg)
        })

        return _classInfo
    }

    fun startCourse():LiveData<ModelResult<CourseKeyInfo>>{

        val observable1 = RetrofitUtils.getInstance().teacherStartCourse(GlobalUtils.uid, courseId).toRxJava()
        val observable2 = RetrofitUtils.getInstance().getRoomTokenVsServiceType(GlobalUtils.uid,courseId).toRxJava()
        val observable3 = RetrofitUtils.getInstance().room(courseId).toRxJava()

        // The start-course result itself is ignored; only room token and whiteboard info are kept
        Observable.zip(observable1,observable2,observable3,
                { _,t2, t3 -> CourseKeyInfo(t3, t2) }).execute2({
            // Zip emits only after all three requests succeed; if any one fails, the error branch
            // runs instead.
            _courseKeyInfo.value = ModelResult(it)
        }, {msg, _ ->
            _courseKeyInfo.value = ModelResult(null,false, msg)
        })

        return _courseKeyInfo
    }



    /**
     * On success the message list is fetched again rather than patched locally, so itemChanged
     * reflects what the server returns.
     */
    fun addMessage(map: Map<String, Any>){

        mCourseService.addMessage(RetrofitUtils.getJsonRequestBody(map))
                .execute({
                    findMessage()
                },{str,_ ->
                    _itemChanged.value = ModelResult(null,false,str)
                })

    }

    fun findMessage(){
        mCourseService.findMessage(courseId)
                .execute({
                    // The whole resultData is wrapped into a single ParentMessage row, ready to
                    // replace the message row in the list.
                    _itemChanged.value = ModelResult(ParentMessage(it.resultData),true)
                },{str,_ ->
                    _itemChanged.value = ModelResult(null,false,str)
                })

    }
}
