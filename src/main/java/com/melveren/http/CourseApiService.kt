/*
 * Declares the Retrofit interface for course endpoints: main and sparring prepare details, saving
 * practice, posting and finding messages, and after-course feedback. GET calls send courseId and
 * userId as URL query parameters, while POST calls take a prebuilt okhttp RequestBody. Most
 * methods return RxJava Observables, so nothing is sent until the caller subscribes.
 */
package com.melveren.http

import com.melveren.http.bean.GsonFeedback
import com.melveren.http.bean.GsonMainPrepareBean
import com.melveren.http.bean.GsonSparringPrepareBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.bean.HttpResult

interface CourseApiService {
    /**
     * Both prepare queries send courseId and userId as URL query parameters. The result's payload
     * may be null.
     */
    @GET("course-api/mobile/teacherBeforeCourseDetailPoly/teacherCourseBeforeDetailOnlineOTOM")
    fun getOnlineOneMainPrepare(
        @Query("courseId") courseId: String,
        @Query("userId") userId: String
    ): Observable<HttpResult<GsonMainPrepareBean>>

    @GET("course-api/mobile/teacherBeforeCourseDetailPoly/teacherCourseBeforeDetailOnlineOTOP")
    fun getOnlineOneSparringPrepare(
        @Query("courseId") courseId: String,
        @Query("userId") userId: String
    ): Observable<HttpResult<GsonSparringPrepareBean>>

    /**
     * This method returns a Retrofit Call rather than an Observable, so the caller must execute or
     * enqueue it.
     */
    @POST("course-api/mobile/eduCourse/teacherSavePractice")
    fun teacherSavePractice(@Body request: RequestBody): Call<GsonSimpleBean>

    /**
     * The response is a plain GsonSimpleBean, not wrapped in HttpResult like the prepare and
     * feedback results.
     */
    @POST("course-api/mobile/eduCourse/addMessage")
    fun addMessage(@Body body: RequestBody): Observable<GsonSimpleBean>

    /**
     * Although this is a POST, it sends no body and passes courseId as a URL query parameter.
     */
    @POST("course-api/mobile/eduCourse/findMessageApp")
    fun findMessage(@Query("courseId") courseId: String): Observable<GsonSimpleBean>

    // 反馈
    @GET("course-api/mobile/teacherAfterCourseDetailPoly/teacherCourseAfterDetailOnlineOTOM")
    fun getOnlineOneMainFeedback(
        @Query("courseId") courseId: String,
        @Query("userId") userId: String
    ): Observable<HttpResult<GsonFeedback>>

    @GET("course-api/mobile/teacherAfterCourseDetailPoly/teacherCourseAfterDetailOnlineOTOM")
    fun getOnlineOneSparringFeedback(
        @Query("courseId") courseId: String,
        @Query("userId") userId: String
    ): Observable<HttpResult<GsonFeedback>>
}
