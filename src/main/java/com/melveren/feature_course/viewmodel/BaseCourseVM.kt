/*
 * Loads a course's sheet music through the Retrofit service on an IO thread and publishes the list
 * to ldRefreshSheetMusic on the main thread. Subclasses may also publish lists of their own
 * through setSheetMusic.
 */
package com.melveren.feature_course.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.commonlib.base.BaseViewModel
import com.melveren.feature_course.http.CoursePublicApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

abstract class BaseCourseVM:BaseViewModel(){
    private val mApiService = RetrofitUtils.getInstance(CoursePublicApiService::class.java)

    private val _ldRefreshSheetMusic by lazy { MutableLiveData<List<CourseMusicBox>>() }
    /**
     * Reading the lazy field here creates the backing LiveData as soon as the object is built.
     */
    val ldRefreshSheetMusic:LiveData<List<CourseMusicBox>> = _ldRefreshSheetMusic

    //获取课程的曲谱数据
    fun getCourseSheetMusicByOne(courseId:String){
        mApiService.getCourseSheetMusicByOne(courseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null response publishes null; on failure the previous value stays.
                _ldRefreshSheetMusic.value = it?.resultData
            },{
                //忽略错误
            })
    }

    protected fun setSheetMusic(values:List<CourseMusicBox>){
        _ldRefreshSheetMusic.value = values
    }
}
