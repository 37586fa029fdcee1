/*
 * Declares Retrofit GET queries keyed by a courseId parameter that fetch a course's sheet music or
 * one-to-one video files as cold RxJava Observables. The list inside the result may be null, and a
 * null courseId on the sheet-music query drops the parameter from the URL.
 */
package com.melveren.feature_course.http

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

import ysgq.yuehyf.com.communication.bean.HttpResult
import ysgq.yuehyf.com.communication.entry.CourseMusicBox

interface CoursePublicApiService {
    /**
     * 查询1v1课程的指定课程视频
     * @param courseId
     * @return
     */
    @GET("course-api/mobile/eduCourseVideoPoly/getCourseFileByCourseIdOTOList")
    fun getCourseFilesByOne(@Query("courseId") courseId: String): Observable<HttpResult<List<CourseMusicBox>?>>


    /**
     * 获取指定课程的乐谱
     * 录播课通用
     * @param courseId
     * @return
     */
    @GET("course-api/mobile/eduCourseMusic/getCourseMusicBeforeOTO")
    fun getCourseSheetMusicByOne(@Query("courseId") courseId: String?): Observable<HttpResult<List<CourseMusicBox>?>>
}
