/*
 * Retrofit endpoint that fetches courseware for a business id and type, returned as an RxJava
 * Observable.
 */
package com.melveren.feature_offline_group_course.http

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface GroupClassApi {

    @GET("music-api/mobile/eduLibrary/getCourseWareByBusiId")
    fun getCourseWareByBusiId(
        @Query("busiId") busiId: String,
        @Query("busiType") busiType: String
    ): Observable<GsonCourseWareInfo>
}
