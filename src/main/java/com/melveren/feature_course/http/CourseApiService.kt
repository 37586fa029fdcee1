package com.melveren.feature_course.http

import com.melveren.feature_course.http.bean.GsonOnlineOTMStuList
import com.melveren.feature_course.http.bean.GsonOnlineOneMainPrepareBean
import com.melveren.feature_course.http.bean.GsonSparringPrepareBean
import com.melveren.feature_course.http.bean.OnlineMoreSparringRTCRoomBean
import com.melveren.feature_course.http.bean.OnlineOneMainRTCRoomBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.bean.HttpResult

/**
 * Retrofit interface that inherits the shared file and sheet-music queries from
 * CoursePublicApiService. Each call returns a cold Observable, so no request is sent until it is
 * subscribed. The result's data may be null on every endpoint.
 */
interface CourseApiService : CoursePublicApiService {

    /**
     * The body is sent exactly as given, so the caller chooses its media type and encoding; every
     * other endpoint here sends only courseId as a query parameter.
     */
    @POST("course-api/mobile/eduCourse/addMessage")
    fun addMessage(@Body body: RequestBody): Observable<GsonSimpleBean>

    /**
     * 获取课程的状态
     * @param courseId
     * @return
     */
    @GET("course-api/mobile/eduCourse/getCourseStatus")
    fun getCourseStatus(@Query("courseId") courseId: String): Observable<HttpResult<Int>>

    /**
     * 获取3v3学生信息
     * @param courseId
     * @return
     */
    @GET("course-api/mobile/eduClassStudent/getEduClassStudentGoPlatformOnlineOTM")
    fun getEduClassStudentGoPlatformOnlineOTM(@Query("courseId") courseId: String): Observable<HttpResult<List<GsonOnlineOTMStuList>>>

    /**
     * 3V3课程前的准备
     */
    @GET("course-api/mobile/studentBeforeCourseDetailPoly/studentCourseBeforeDetailOnlineOTMP")
    fun getOnlineMoreSparringPre(@Query("courseId") courseId: String?):Observable<HttpResult<GsonSparringPrepareBean>>

    /**
     * 1v1主课的准备
     * @param courseId
     */
    @GET("course-api/mobile/studentBeforeCourseDetailPoly/studentCourseBeforeDetailOnlineOTOM")
    fun getOnlineOneMainPrepare(@Query("courseId") courseId: String?): Observable<HttpResult<GsonOnlineOneMainPrepareBean>>

    /**
     * 1v1监课的准备
     * @param courseId
     * @return
     */
    @GET("course-api/mobile/studentBeforeCourseDetailPoly/studentCourseBeforeDetailOnlineOTOP")
    fun getOnlineOneSparringPrepare(@Query("courseId") courseId: String):Observable<HttpResult<GsonSparringPrepareBean>>

    /**
     * 进入3V3课程
     * @param courseId
     * @return
     */
    @GET("course-api/mobile/studentStartCoursePoly/studentStartCourseOnlineOTM")
    fun inOnlineMoreSparringClass(@Query("courseId") courseId: String?): Observable<HttpResult<OnlineMoreSparringRTCRoomBean>>

    /**
     * 进入1v1课程
     * @param courseId
     */
    @GET("course-api/mobile/studentStartCoursePoly/studentStartCourseOnlineOTO")
    fun inOnlineOneClass(@Query("courseId") courseId: String?): Observable<HttpResult<OnlineOneMainRTCRoomBean>>

}
