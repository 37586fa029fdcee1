/*
 * Loads preparation data for a one-to-one sparring online course and turns one response into the
 * rows of a multi-type list. Each non-null response yields three leading rows. When the response
 * flags a main course, a review section built from mainCourseInfo follows, made of one copy per
 * itemType with title rows in between. Failures post nothing, and every call returns the same
 * LiveData.
 */
package com.melveren.feature_course.viewmodel.prepare

import android.graphics.Rect
import android.view.Gravity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.commonlib.base.BaseViewModel
import com.example.commonlib.base.ModelResult
import com.example.commonlib.httpRun
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.bean.TitleItem
import com.melveren.feature_course.R
import com.melveren.http.CourseApiService

import ysgq.yuehyf.com.communication.bean.ICourseType
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class PrepareOnlineOneSparringVM:BaseViewModel() {
    /**
     * Must be set before getPrepareInfo runs, or reading it throws.
     */
    lateinit var courseId:String
    var courseType: ICourseType? = null
    private val mCourseService = RetrofitUtils.getInstance(CourseApiService::class.java)
    private val _classInfo by lazy { MutableLiveData<ModelResult<List<CourseMultiEntity>>>() }

    fun getPrepareInfo():LiveData<ModelResult<List<CourseMultiEntity>>>{

        mCourseService.getOnlineOneSparringPrepare(courseId,GlobalUtils.uid).httpRun({ result ->
            val it = result.resultData ?: return@httpRun
            val list = arrayListOf<CourseMultiEntity>().apply {
                // Every row here is a copy, so the response object keeps its original itemType.
                add(it.copy(itemType = CourseMultiEntity.PRE_USER_COURSE_INFO))
                add(TitleItem("课前准备",17))
                add(it.copy(itemType = CourseMultiEntity.CLASS_QUPU))
                // Comparing with true treats a null flag as false, which skips the whole review
                // section.
                if (it.isMainCourse == true){
                    // The dimension in pixels is truncated to Int and used as left, top and bottom
                    // padding, with zero on the right.
                    val padding = mApplication.resources.getDimension(R.dimen.size15).toInt()
                    add(TitleItem("上节主课回顾",17))
                    // With mainCourseInfo present the list has 3 + 1 + 9 = 13 rows; if it is null,
                    // only the section title is added, giving 4.
                    it.mainCourseInfo?.let { mainCourse ->
                        add(TitleItem("课堂名称:${mainCourse.name}",Gravity.START, R.drawable.bg_white_round_size9, Rect(padding,padding,0,padding)))
                        add(mainCourse.copy(itemType = CourseMultiEntity.LESSON_EVALUATE_TYPE))
                        add(TitleItem("回课内容"))
                        add(mainCourse.copy(itemType = CourseMultiEntity.OFFLINE_PREV_COURSE))
                        add(TitleItem("上课内容"))
                        add(mainCourse.copy(itemType = CourseMultiEntity.OFFLINE_NEW_COURSE))
                        add(mainCourse.copy(itemType = CourseMultiEntity.CLASS_VIDEO))
                        add(mainCourse.copy(itemType = CourseMultiEntity.PIANO_PRACTICE_TASK))
                        add(mainCourse.copy(itemType = CourseMultiEntity.TEACHER_COMMENTS))
                    }
                }
            }

            // The failure callback below is empty, so observers only ever receive successful
            // lists.
            _classInfo.value = ModelResult(list)
        },{_,_ ->
        })

        return _classInfo
    }

}
