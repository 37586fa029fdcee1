/*
 * Declares the Retrofit endpoints for setting, verifying, using and closing face login, plus
 * fetching upload tokens. Five calls return RxJava Observables that run when subscribed.
 * getTestFaceUploadTokens returns a plain Retrofit Call of HttpResult wrapping a token list, so it
 * is run with execute or enqueue instead.
 */
package com.melveren.accountsecurity.http

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.bean.GsonTokenUSER_img
import ysgq.yuehyf.com.communication.bean.GsonUserInfoBean
import ysgq.yuehyf.com.communication.bean.HttpResult

interface IAccountSafeService {
    /**
     * 设置人脸
     */
    @POST("user-api/mobile/user/userSetFace")
    fun registerFace(@Body body: RequestBody): Observable<GsonUserInfoBean>

    /**
     * 获取验证码
     */
    @POST("user-api/mobile/user/getFaceCode")
    fun getFaceVerifyCode(@Query("phonenum")phonenum: String): Observable<GsonSimpleBean>


    /**
     * The caller builds the whole RequestBody; only a simple result bean comes back.
     */
    @POST("user-api/mobile/user/verifyFaceCode")
    fun verifyFaceCode(@Body body: RequestBody): Observable<GsonSimpleBean>


    /**
     * Returns the same user info bean type as registerFace and closeFace.
     */
    @POST("user-api/mobile/user/loginFace")
    fun loginFace(@Body body: RequestBody): Observable<GsonUserInfoBean>

    /**
     * 关闭人脸登陆
     */
    @POST("user-api/mobile/user/userCloseFace")
    fun closeFace(@Body body: RequestBody): Observable<GsonUserInfoBean>

    /**
     * 获取文件上传服务器授权
     */
    @POST("base-api/qiniu/getTestFaceUploadTokens")
    fun getTestFaceUploadTokens(@Query("amount")amount: Int, @Query("suffix")suffix :String):Call<HttpResult<List<GsonTokenUSER_img.ResultDataBean>>>

}
