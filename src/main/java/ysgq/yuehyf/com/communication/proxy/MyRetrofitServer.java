/*
 * Declares the HTTP endpoints this client calls, for Retrofit to turn into request objects through
 * a generated proxy. Each abstract method maps one path and its query, form, body, multipart, path
 * or full-URL arguments onto a single request, and its return type sets how the request runs. A
 * Call is a lazy single request started with execute or enqueue. An Observable is an RxJava 2
 * source that needs an RxJava call adapter registered on the Retrofit instance. Response bodies
 * are decoded into the listed bean types by that instance's converter. Nothing here holds state,
 * so base URL, headers and credentials must come from the Retrofit instance that builds the proxy.
 */
package ysgq.yuehyf.com.communication.proxy;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import ysgq.yuehyf.com.communication.bean.AICourseList;
import ysgq.yuehyf.com.communication.bean.EduCourseAiRewardSortVO;
import ysgq.yuehyf.com.communication.bean.GsonAIRoomTokenVsServiceTypeVo;
import ysgq.yuehyf.com.communication.bean.GsonAddressBean;
import ysgq.yuehyf.com.communication.bean.GsonBeginClassBean;
import ysgq.yuehyf.com.communication.bean.GsonGetOrderBean;
import ysgq.yuehyf.com.communication.bean.GsonOtmPrepareResponseBean;
import ysgq.yuehyf.com.communication.bean.GsonPayBillBean;
import ysgq.yuehyf.com.communication.bean.GsonStudentPracticeInfoBean;
import ysgq.yuehyf.com.communication.bean.GsonTeacherPrevInfoBean;
import ysgq.yuehyf.com.communication.entry.AiRoomAnalysisBean;
import ysgq.yuehyf.com.communication.bean.GsonAiMusicLibraryBoxBean;
import ysgq.yuehyf.com.communication.bean.GsonBaseBean;
import ysgq.yuehyf.com.communication.bean.GsonCoursePracticeBean;
import ysgq.yuehyf.com.communication.bean.GsonDetailedBean;
import ysgq.yuehyf.com.communication.bean.GsonGetCourseMusicBoxBean;
import ysgq.yuehyf.com.communication.bean.GsonGetMsgTypeNew;
import ysgq.yuehyf.com.communication.bean.GsonGetMusicBoxDetailBean;
import ysgq.yuehyf.com.communication.bean.GsonGetMusicFileListBean;
import ysgq.yuehyf.com.communication.bean.GsonGetMusicFileListBean2;
import ysgq.yuehyf.com.communication.bean.GsonGetMusiclibraryDetailBean;
import ysgq.yuehyf.com.communication.bean.GsonGetMusiclibraryDetailBean2;
import ysgq.yuehyf.com.communication.bean.GsonGetMusiclibraryDetailBean3;
import ysgq.yuehyf.com.communication.bean.GsonGetOrderNewBean;
import ysgq.yuehyf.com.communication.bean.GsonGetPianoTaskByCourseId2Bean;
import ysgq.yuehyf.com.communication.bean.GsonGetPianoTaskByDefinitionIdBean;
import ysgq.yuehyf.com.communication.bean.GsonGetPianoTaskByMusicIdBean2;
import ysgq.yuehyf.com.communication.bean.GsonGetRecentUsedMusicLibraryBean;
import ysgq.yuehyf.com.communication.bean.GsonGetSchoolListBean;
import ysgq.yuehyf.com.communication.bean.GsonGetSubjectListBean;
import ysgq.yuehyf.com.communication.bean.GsonGetVersionBean;
import ysgq.yuehyf.com.communication.bean.GsonIsHaveBetaPermissionBean;
import ysgq.yuehyf.com.communication.bean.GsonMoreAccountListBean;
import ysgq.yuehyf.com.communication.bean.GsonMyAppNews2;
import ysgq.yuehyf.com.communication.bean.GsonMyCenterDetailBean;
import ysgq.yuehyf.com.communication.bean.GsonOrderListBean;
import ysgq.yuehyf.com.communication.bean.GsonOtmDetailBean;
import ysgq.yuehyf.com.communication.bean.GsonPianoVersionBean;
import ysgq.yuehyf.com.communication.bean.GsonRoomTokenVsServiceTypeVo;
import ysgq.yuehyf.com.communication.bean.GsonSecretKey;
import ysgq.yuehyf.com.communication.bean.GsonServerListBean;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.bean.GsonStringsBean;
import ysgq.yuehyf.com.communication.bean.GsonStudentAttemptBillBean;
import ysgq.yuehyf.com.communication.bean.GsonStudentPracticeBillBean;
import ysgq.yuehyf.com.communication.bean.GsonStudentPracticeIndexNewBean;
import ysgq.yuehyf.com.communication.bean.GsonStudentPracticeTimeBean;
import ysgq.yuehyf.com.communication.bean.GsonTeacherMyCourseBean;
import ysgq.yuehyf.com.communication.bean.GsonTokenBean;
import ysgq.yuehyf.com.communication.bean.GsonTokenUSER_img;
import ysgq.yuehyf.com.communication.bean.GsonTokensBean;
import ysgq.yuehyf.com.communication.bean.GsonUpdateTaskEntry;
import ysgq.yuehyf.com.communication.bean.GsonUserInfoBean;
import ysgq.yuehyf.com.communication.bean.GsonWhiteBean;
import ysgq.yuehyf.com.communication.bean.GsonYinYuanParamBean;
import ysgq.yuehyf.com.communication.bean.GsongetMusicLibraryBoxBean;
import ysgq.yuehyf.com.communication.bean.H5VersionBean;
import ysgq.yuehyf.com.communication.bean.MusicAuthBean;
import ysgq.yuehyf.com.communication.bean.PPTFileBean;
import ysgq.yuehyf.com.communication.bean.PhraseInfo;
import ysgq.yuehyf.com.communication.bean.PianoReportLockBean;
import ysgq.yuehyf.com.communication.bean.PracticeTimeStudentSortVO;
import ysgq.yuehyf.com.communication.bean.RoomAiStudentVO;
import ysgq.yuehyf.com.communication.bean.SoundSourceBean;
import ysgq.yuehyf.com.communication.bean.StudentTalentInfo;
import ysgq.yuehyf.com.communication.bean.UserInfoBean;
import ysgq.yuehyf.com.communication.entry.AiRoomStudentFeedBackBean;
import ysgq.yuehyf.com.communication.entry.ElectronicTimeRangeData;
import ysgq.yuehyf.com.communication.entry.ElectronicUserFaultBean;
import ysgq.yuehyf.com.communication.entry.practice.DecompositionPracticeBean;
import ysgq.yuehyf.com.communication.entry.practice.RecentPracticeBean;
import ysgq.yuehyf.com.communication.entry.practice.VoinceBean;

/**
 * Retrofit normally parses each method's annotations on its first invocation, not at create time,
 * so a bad annotation combination here only fails when that method is first called, unless the
 * Retrofit instance validates eagerly.
 */
public interface MyRetrofitServer {
    @POST("/学生端是不会调用这个的")
    Observable<GsonSimpleBean> OfflineTeamClassStopCourse(@Query("courseId") String courseId);

    /**
     * 获取是否绑定了钢琴
     *
     * @param userId
     */
    @GET("piano-api/mobile/core/getPianoBindByUserId")
    Call<GsonSimpleBean> getIsBind(@Query("userId") String userId);

    /**
     * A GET with no arguments; subscribing to the returned Observable sends the request, and each
     * new subscription sends another one.
     */
    @GET("sys-api/mobile/sysVersionClientH5/getByType")
    Observable<H5VersionBean> getH5Version();

    /**
     * No query or body is sent, so the decoded list depends only on server state and whatever the
     * Retrofit client attaches to every request.
     */
    @GET("sys-api/mobile/soundSource/getSoundSourceVOList")
    Observable<SoundSourceBean> getSoundSource();

    /**
     * Like the two endpoints above, this is an argument-free GET whose result is delivered once
     * through the Observable and then completes, or errors on a non-2xx status.
     */
    @GET("sys-api/mobile/serviceLine/getserviceLineList")
    Observable<GsonServerListBean> getserviceLineList();

    /**
     * Both values are strings, and Retrofit drops a query parameter whose value is null; for
     * example type "1" with isNew null sends only "?type=1".
     */
    @GET("sys-api/mobile/sysHardwareVersion/getSysHardwareVersion")
    Observable<GsonPianoVersionBean> getSysHardwareVersion(@Query("type") String type, @Query("isNew") String isNew);

    /**
     * The score is a primitive int, so it is always sent, even when zero, as in "score=0";
     * Retrofit gives this POST an empty body because all data goes in the query.
     */
    @POST("course-api/mobile/eduCourse/studentCourseScore")
    Call<GsonSimpleBean> studentCourseScore(@Query("userId") String userId, @Query("courseId") String courseId, @Query("score") int score);

    /**
     * yearMonth is passed through as given and URL-encoded, so the caller must supply it in
     * whatever format the server expects.
     */
    @POST("user-api/mobile/eduUser/studentPracticeTime")
    Call<GsonStudentPracticeTimeBean> studentPracticeTime(@Query("userId") String userId, @Query("yearMonth") String yearMonth);

    /**
     * 搜索广场乐库
     */
    @GET("music-api/mobile/edu/getMusicLibraryBox")
    Call<GsongetMusicLibraryBoxBean> searchMusicLibraryBox(@Query("keyword") String keyword,
                                                           @Query("subjectId") String subjectId,
                                                           @Query("type") String type,
                                                           @Query("versionType") String versionType);

    /**
     * 搜索我的乐库
     */
    @GET("music-api/mobile/edu/getMyMusicLibraryBox")
    Call<GsongetMusicLibraryBoxBean> searchMyMusicLibraryBox(@Query("keyword") String keyword,
                                                             @Query("subjectId") String subjectId,
                                                             @Query("type") String type,
                                                             @Query("versionType") String versionType);


    /**
     * 搜索目录详情
     */
    @GET("music-api/mobile/edu/getMyMusicLibraryBoxByKeyword")
    Call<GsongetMusicLibraryBoxBean> getMyMusicLibraryBoxByKeyword(@Query("keyword") String keyword,
                                                                   @Query("subjectId") String subjectId,
                                                                   @Query("type") String type,
                                                                   @Query("versionType") String versionType);

    /**
     * 获取最近使用乐库
     */
    @GET("music-api/mobile/edu/getMyMusicLibraryBoxRecentUsed")
    Call<GsonGetRecentUsedMusicLibraryBean> getMyMusicLibraryBoxRecentUsed(@Query("userId") String userId,
                                                                           @Query("type") String type);

    /**
     * Takes the same two query parameters as getMyMusicLibraryBoxRecentUsed and decodes into the
     * same bean; only the path differs, so callers can switch between them without changing
     * parsing.
     */
    @GET("music-api/mobile/edu/getRecentUsedMusicLibrary")
    Call<GsonGetRecentUsedMusicLibraryBean> getRecentUsedMusicLibrary(@Query("userId") String userId,
                                                                      @Query("type") String type);

    /**
     * 用户点击公共乐库后， 或者输入关键字查询公共乐库曲目列表
     *
     * @param id       乐库目录id
     * @param keywords 用户需要搜索的关键字
     */
    @POST("music-api/mobile/edu/getMusiclibraryDetail2")
    Call<GsonGetMusiclibraryDetailBean2> getMusiclibraryDetail2(@Query("userId") String userId,
                                                                @Query("musiclibraryId") String id,
                                                                @Query("keyword") String keywords);

    /**
     * Shares its three query names with getMusiclibraryDetail2 but decodes into a different bean
     * type, so callers cannot swap the two without changing how they read the result.
     */
    @POST("music-api/mobile/edu/getMusiclibraryDetail")
    Call<GsonGetMusiclibraryDetailBean> getMusiclibraryDetail(@Query("userId") String userId,
                                                              @Query("musiclibraryId") String id,
                                                              @Query("keyword") String keyword);

    /**
     * 进入到线上课堂，课堂上面的曲目切换
     */
    @GET("music-api/mobile/library/getMusicDetail")
    Call<GsonGetMusicFileListBean> getMusicDetail(@Query("musicId") String musicId);

    /**
     * 进入到线上课堂，课堂上面的曲目切换
     */
    @GET("music-api/mobile/library/getMusicDetail")
    Call<GsonGetMusicFileListBean> getMusicDetail(@Query("musicId") String musicId,
                                                  @Query("courseId") String courseId);

    /**
     * 根据曲目id获取曲目详情
     */
    @GET("music-api/mobile/ElectronicScore/getMusicDetail")
    Call<GsonGetMusicFileListBean> getElectronicMusicDetail(@Query("musicId") String musicId);

    /**
     * 公共曲目->开启课堂->根据曲库号获取曲目详情
     */
    @GET("music-api/mobile/ElectronicScore/getMusicDetail2")
    Call<GsonGetMusicFileListBean> getElectronicMusicDetail(@Query("musicId") String musicId,
                                                            @Query("courseId") String courseId);

    /**
     * 仅发音乐库
     * 用户点击公共乐库后， 或者输入关键字查询公共乐库曲目列表
     *
     * @param id       乐库目录id
     * @param keywords 用户需要搜索的关键字
     */
    @POST("music-api/mobile/ElectronicScore/getMusiclibraryDetail2")
    Call<GsonGetMusiclibraryDetailBean3> getEleMusicLibraryDetail2(@Query("musiclibraryId") String id,
                                                                   @Query("keywords") String keywords);

    /**
     * 仅发音乐库
     * 用户点击公共乐库后
     *
     * @param id 乐库目录id
     */
    @POST("music-api/mobile/ElectronicScore/getMusiclibraryDetail3")
    Call<GsonGetMusiclibraryDetailBean3> getEleMusicLibraryDetail3(@Query("musiclibraryId") String id);


    /**
     * 公共曲库搜索接口
     *
     * @param id       乐库目录id
     * @param keywords 用户需要搜索的关键字
     */
    @POST("music-api/mobile/library/getUserLibraryMusicList")
    Call<GsonGetMusiclibraryDetailBean3> getUserLibraryMusicList(@Query("musiclibraryId") String id, @Query("keywords") String keywords);

    /**
     * 仅发音乐库
     */
    @GET("music-api/mobile/ElectronicScore/getMusicLibrary")
    Call<GsongetMusicLibraryBoxBean> getMusicLibrary();

    /**
     * Same shape as getMusicLibrary: no arguments, and the same box bean comes back, so one
     * parsing path can serve both.
     */
    @GET("music-api/mobile/ElectronicScore/getMusicLibrary2")
    Call<GsongetMusicLibraryBoxBean> getMusicLibrary2();

    /**
     * An argument-free GET returning RecentPracticeBean; the set of records returned depends only
     * on what identifies the user at the client level.
     */
    @GET("music-api/mobile/ElectronicScore/getRecentlyMusic")
    Call<RecentPracticeBean> getRecentlyMusic();

    /**
     * The courseId query narrows the request to one course, and the result uses the same
     * RecentPracticeBean as getRecentlyMusic, so both share parsing.
     */
    @GET("music-api/mobile/ElectronicScore/getRecentlyCourseMusic")
    Call<RecentPracticeBean> getRecentlyMainCourseMusic(@Query("courseId") String courseId);


    /**
     * Both identifiers are optional at the HTTP level because a null value just drops that query
     * parameter; whether the server accepts a missing one is decided remotely.
     */
    @GET("course-api/mobile/eduCourseMusic/getCourseMusicBox")
    Call<GsonGetCourseMusicBoxBean> getCourseMusicBox(@Query("userId") String userId,
                                                      @Query("courseId") String courseId);


    /**
     * 线上课堂讲义库中获取大家添加的讲义文件
     *
     * @param studentUserId 学生id
     * @param courseId
     */
    @GET("course-api/mobile/eduCourseMusic/getCourseMusicOnlineOTM")
    Call<GsonGetCourseMusicBoxBean> getCourseMusicOnlineOTM(
            @Query("studentUserId") String studentUserId,
            @Query("courseId") String courseId);


    /**
     * The RequestBody is sent unchanged, so its media type, for example JSON, and its encoding are
     * whatever the caller built it with.
     */
    @POST("course-api/mobile/eduCourseMusic/removeCourseVideoBatch")
    Call<GsonSimpleBean> removeCourseVideoBatch(@Body RequestBody route);

    /**
     * The annotation only makes callers get a compiler warning; the request itself is still built
     * and sent like any other method.
     */
    @Deprecated
    @POST("course-api/mobile/teacherCourse/getPianoTaskByCourseIdTwo")
    Call<GsonGetPianoTaskByCourseId2Bean> getPianoTaskByCourseIdTwo(@Query("courseId") String courseId);


    /**
     * 将新的乐谱款式从群组中拖入乐库种
     */
    @POST("course-api/mobile/eduCourseMusicUpload/createCourseMusicOTM")
    Call<GsonSimpleBean> createCourseMusicOTM(
            @Body RequestBody route);


    /**
     * 将新的乐谱款式从群组中拖入乐库种
     *
     * @param route
     */
    @POST("/course-api/mobile/eduCourseMusicUpload/createCourseMusicOTO")
    Call<GsonSimpleBean> createCourseMusicOTO(@Body RequestBody route);

    /**
     * 增加自定义书本，返回一个新的id
     */
    @POST("course-api/mobile/eduCourseMusic/createNewBox")
    Call<GsonSimpleBean> createNewBox(@Body RequestBody route);


    /**
     * 移除乐库目录
     */
    @POST("course-api/mobile/eduCourseMusic/removeCourseMusicBox")
    Call<GsonSimpleBean> removeCourseMusicBox(@Query("courseMusicId") String courseMusicId,
                                              @Query("courseId") String courseId);


    /**
     * @param userId
     * @param courseId
     * @Description 课程详情页面，判断是不是练琴计划
     */
    @POST("course-api/mobile/eduCourse/coursePractice")
    Call<GsonCoursePracticeBean> coursePractice(@Query("userId") String userId,
                                                @Query("courseId") String courseId);


    /**
     * @param courseId
     * @param eduMusicId
     * @param userId
     * @Description 课程下插入教材
     */
    @POST("course-api/mobile/eduCourseMusic/uploadEduCourseMusic")
    Call<GsonSimpleBean> uploadEduCourseMusic(@Query("courseId") String courseId,
                                              @Query("otherCourseId") String otherCourseId,
                                              @Query("eduMusicId") String eduMusicId,
                                              @Query("userId") String userId);


    /**
     * 开启课堂的时候，修改或者添加线上课堂讲义文件
     *
     * @param courseId       线上课堂Id
     * @param eduMusicIds    讲义库id
     * @param studentUserId  学生id
     */
    @POST("course-api/mobile/eduCourseMusicUpload/uploadEduCourseMusicOTM")
    Call<GsonSimpleBean> uploadEduCourseMusicOTM(@Query("courseId") String courseId,
                                                 @Query("eduMusicIds") String eduMusicIds,
                                                 @Query("studentUserId") String studentUserId);

    /**
     * 开启课堂的时候，修改或者添加线上课堂讲义文件
     *
     * @param courseId       线上课堂Id
     * @param eduMusicIds    讲义库id
     */
    @POST("course-api/mobile/eduCourseMusicUpload/uploadEduCourseMusicOTO")
    Call<GsonSimpleBean> uploadEduCourseMusicOTO(@Query("courseId") String courseId,
                                                 @Query("eduMusicIds") String eduMusicIds);


    /**
     * 获取某个讲义目录的详细信息
     *
     * @param eduMusicId
     */
    @GET("course-api/mobile/eduCourseMusic/getMusicBoxDetail")
    Call<GsonGetMusicBoxDetailBean> getMusicBoxDetail(@Query("eduCourseMusicId") String eduMusicId);


    //学生端 接受老师的配置文件
    @Deprecated
    @POST("course-api/mobile/studentCourse/getPianoTaskByDefinitionId")
    Call<GsonGetPianoTaskByDefinitionIdBean> getPianoTaskByDefinitionId(@Query("definitionId") String definitionId);

    /**
     * 练琴任务曲目列表
     */
    @GET("music-api/mobile/library/getCourseMusicDetail")
    Call<GsonGetMusicFileListBean> getMusicDetailForAi(@Query("musicId") String musicId, @Query("courseId") String courseId);

    @GET("base-api/mobile/voiceTip/getAll")
    Call<VoinceBean> getAllTips();

    /**
     * 学生端 根据音乐id获取乐曲详情
     *
     * @param courcesId 课程id
     * @param musicId   乐曲id
     */
    @POST("course-api/mobile/studentPianoTask/getCourseingPianoTaskDayByMusicId")
    Call<GsonGetPianoTaskByMusicIdBean2> getPianoTaskByMusicIdTwo(@Query("courseId") String courcesId,
                                                                  @Query("musicId") String musicId,
                                                                  @Query("taskPianoDate") String chooseDate);


    /**
     * The phone number goes in the POST's query string rather than a body, so it appears in the
     * request URL.
     */
    @POST("user-api/mobile/user/getAVerifiCode")
    Call<GsonSimpleBean> getAVerifiCode(@Query("phonenum") String phoneNumber);


    /**
     * @param username
     * @param scode      密码或者验证码
     * @param smId
     * @param loginType  登录类型
     */
    @FormUrlEncoded
    @POST("user-api/mobile/user/studentCodeLoginOrReg")
    Call<GsonUserInfoBean> codeLogin(@Field("username") String username,
                                     @Field("scode") String scode,
                                     @Field("smId") String smId,
                                     @Field("type") int loginType);

    /**
     * Retrofit treats overloads as separate methods with their own parsed annotations; this one
     * posts to the same path as the previous codeLogin and only adds the systemType form field.
     */
    @FormUrlEncoded
    @POST("user-api/mobile/user/studentCodeLoginOrReg")
    Call<GsonUserInfoBean> codeLogin(@Field("username") String username,
                                     @Field("scode") String scode,
                                     @Field("smId") String smId,
                                     @Field("type") int loginType,
                                     @Field("systemType") String systemType);

    /**
     * Same shape as getAVerifiCode: one phone-number query parameter on a POST with an empty body,
     * differing only in path.
     */
    @POST("user-api/mobile/user/getFPVerifiCode")
    Call<GsonSimpleBean> getFPVerifiCode(@Query("phonenum") String phoneNumber);


    /**
     * @param username
     * @param password
     * @param userType    用户类型
     * @param terminal    客户端类型
     * @param deviceNo    设备号
     * @param systemType  系统类型
     */
    @FormUrlEncoded
    @POST("user-api/mobile/user/studentPswLogin")
    Call<GsonUserInfoBean> loginPad(@Field("username") String username,
                                    @Field("password") String password,
                                    @Field("type") int userType,
                                    @Field("terminal") int terminal,
                                    @Field("deviceNo") String deviceNo,
                                    @Field("systemType") String systemType);

    /**
     * Five-argument overload that sends every field of the six-argument version except systemType,
     * which is simply absent from the form.
     */
    @FormUrlEncoded
    @POST("user-api/mobile/user/studentPswLogin")
    Call<GsonUserInfoBean> loginPad(@Field("username") String username,
                                    @Field("password") String password,
                                    @Field("type") int userType,
                                    @Field("terminal") int terminal,
                                    @Field("deviceNo") String deviceNo);

    /**
     * Leaves out terminal and deviceNo; because type is an int it is always sent, while a null
     * systemType would be dropped from the form.
     */
    @FormUrlEncoded
    @POST("user-api/mobile/user/studentPswLogin")
    Call<GsonUserInfoBean> loginPad(@Field("username") String username,
                                    @Field("password") String password,
                                    @Field("type") int userType,
                                    @Field("systemType") String systemType);

    @FormUrlEncoded
    @POST("user-api/mobile/user/studentPswLogin")
    Call<GsonUserInfoBean> loginPad(@Field("username") String username,
                                    @Field("password") String password,
                                    @Field("type") int userType);

    /**
     * The Java argument is sent as the "token" query parameter whatever it is called, on an HTTP
     * DELETE with no body.
     */
    @DELETE("user-api/mobile/auth/token")
    Call<GsonSimpleBean> userapiauth(@Query("token") String userId);

    /**
     * The caller-built body is posted as is, and the decoded user info arrives through the
     * Observable on subscription.
     */
    @POST("user-api/mobile/user/switchAccount")
    Observable<GsonUserInfoBean> switchAccount(@Body RequestBody route);

    /**
     * A no-argument POST; Retrofit sends an empty body and decodes the single token response into
     * GsonTokenUSER_img.
     */
    @POST("base-api/mobile/qiniu/getImageUploadToken")
    Call<GsonTokenUSER_img> getImageUploadToken();

    /**
     * amount is a string placed in the query as given, for example "3" gives "amount=3", and the
     * reply decodes into the plural tokens bean.
     */
    @POST("base-api/mobile/qiniu/getImageUploadTokens")
    Call<GsonTokensBean> getImageUploadTokens(@Query("amount") String amount);

    /**
     * The password data travels only in the caller-built body, not in the URL, and the result is
     * delivered through an Observable.
     */
    @POST("user-api/mobile/user/changePasswordNew")
    Observable<GsonSimpleBean> changePasswordByMoreAccount(@Body RequestBody route);

    /**
     * Same body-only pattern as changePasswordByMoreAccount, posted to a different path and
     * returning the simple bean.
     */
    @POST("user-api/mobile/user/changeUserPassword")
    Observable<GsonSimpleBean> changeUserPasswordOnLogin(@Body RequestBody route);


    /**
     * No parameters, so the server can only identify the user from data the client attaches to
     * every request.
     */
    @GET("user-api/mobile/student/myCenterDetailByUserId")
    Call<GsonMyCenterDetailBean> myCenterDetail();


    /**
     * Both arguments become query parameters; date is sent verbatim, so its format is fixed by the
     * caller.
     */
    @GET("course-api/mobile/studentCourseIndexPoly/studentMainPageIndex")
    Observable<GsonStudentPracticeIndexNewBean> studentMainPageIndex(@Query("userId") String userId,
                                                                     @Query("date") String date);

    //获取某天，某个月的课程列表
    @Deprecated
    @FormUrlEncoded
    @POST("aicourse-api/mobile/aicourse/studentCourseByAiRoom")
    Observable<AICourseList> getAiCourseInfo(@Field("courseDate") String courseDate, @Field("userId") String userId);

    /**
     * A GET returning an Observable; the request is sent only when something subscribes.
     */
    @GET("course-api/mobile/studentStartCoursePoly/studentStartCourseOnlineAI")
    Observable<GsonAIRoomTokenVsServiceTypeVo> studentStartCourseOnlineAI(@Query("courseId") String courseId);

    /**
     * The path ends in "2" while the method name does not; the courseId and userId queries are
     * sent on a POST with an empty body.
     */
    @POST("base-api/mobile/qiniu/getRoomTokenVsServiceType2")
    Call<GsonRoomTokenVsServiceTypeVo> getRoomTokenVsServiceType(@Query("userId") String userId,
                                                                 @Query("courseId") String courseId);


    /**
     * 更新用户信息-- 只有头象变更 和 昵称
     */
    @POST("user-api/mobile/user/chgNichengOrHeadpic")
    Call<GsonSimpleBean> chgNichengOrHeadpic(@Body RequestBody route);

    
    /**
     * The caller-built body is posted verbatim and the reply decodes into a bean of strings.
     */
    @POST("sys-api/mobile/snowflake/getSnowflakeIdsByNumber")
    Call<GsonStringsBean> getSnowflakeIdsByNumber(@Body RequestBody data);


    /**
     * 根据用户id查询用户头象和名字
     */
    @GET("user-api/mobile/eduUser/getUserInfo")
    Call<UserInfoBean> getUserInfo();


    @POST("base-api/mobile/sys/version?systemType=8")
    Call<GsonGetVersionBean> getVersion();

    /**
     * Argument-free GET returning the message-type bean.
     */
    @GET("base-api/mobile/msg/type")
    Call<GsonGetMsgTypeNew> getMsgType();

    /**
     * Deletion is done through a POST whose two identifiers ride in the query string; nothing goes
     * in the body.
     */
    @POST("course-api/mobile/teacherCourse/delCourseFile")
    Call<GsonSimpleBean> delCourseFile(@Query("userId") String userId, @Query("courseFileId") String courseFileId);


    @GET
    @Streaming
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);


    /**
     * Annotated identically to downloadFileWithDynamicUrlSync, so it behaves the same: a full or
     * relative URL from the caller and an unbuffered body that the caller must close.
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadLatestFeature(@Url String fileUrl);

    /**
     * The value replaces {path} and is percent-encoded, so a "/" inside it becomes %2F; a null
     * value makes Retrofit throw IllegalArgumentException when building the request.
     */
    @GET("sys-api/mobile/productAdvertising/gett/{path}")
    Call<GsonDetailedBean> detailed(@Path("path") String path);

    /**
     * The type string is the only query parameter and is omitted if null.
     */
    @GET("music-api/mobile/library/getSchoolList")
    Call<GsonGetSchoolListBean> getSchoolList(@Query("type") String type);


    //首页签到
    @POST("course-api/mobile/courseSign/updateCourseSign")
    Observable<GsonSimpleBean> updateCourseSign(@Query("courseId") String courseId);

    /**
     * Both values are sent as query parameters on a GET; the phone number therefore appears in the
     * URL.
     */
    @GET("user-api/mobile/user/getMyEduUserList")
    Observable<GsonMoreAccountListBean> getMyEduUserList(@Query("phoneNumber") String phoneNumber,
                                                         @Query("type") String type);

    /**
     * Course-scoped reward lookup under course-api; the POST carries only the courseId query and
     * an empty body.
     */
    @POST("course-api/mobile/courseReward/getStudentReward")
    Observable<GsonSimpleBean> getStudentRewardByClass(@Query("courseId") String courseId);

    /**
     * Deprecated twin of getStudentRewardByClass whose path has no "mobile" segment; it still
     * sends a working request when called.
     */
    @Deprecated
    @POST("aicourse-api/courseReward/getStudentReward")
    Observable<GsonSimpleBean> getStudentReward(@Query("courseId") String courseId);

    /**
     * aiModuleType is an int and always sent, while null strings drop out; for example "c1", "s1",
     * null, 2 gives "?courseId=c1&studentUserId=s1&aiModuleType=2".
     */
    @POST("course-api/mobile/courseReward/insertCourseReward")
    Observable<GsonSimpleBean> insertCourseRewardByClass(@Query("courseId") String courseId, @Query("studentUserId") String studentUserId, @Query("musicId") String musicId, @Query("aiModuleType") int aiModuleType);

    /**
     * No arguments; the POST carries an empty body and the reply decodes into the address bean.
     */
    @POST("base-api/mobile/sys/getTcpAddress")
    Call<GsonAddressBean> getTcpAddress();

    /**
     * Log data travels only in the caller-built body, whose media type the caller chooses.
     */
    @POST("course-api/mobile/eduCourseLog/insertCourseLog")
    Call<GsonSimpleBean> insertCourseLog(@Body RequestBody route);

    /**
     * Sits under the "singmobile" prefix rather than "mobile"; the body is posted unchanged and
     * the result comes through an Observable.
     */
    @POST("music-api/singmobile/singMusicDurationUp/insertSingMusicDurationUp")
    Observable<GsonSimpleBean> insertSingMusicDurationUp(@Body RequestBody route);

    /**
     * Same prefix and body handling as insertSingMusicDurationUp, posted to the strum variant of
     * the path.
     */
    @POST("music-api/singmobile/strumMusicDurationUp/insertStrumMusicDurationUp")
    Observable<GsonSimpleBean> insertStrumMusicDurationUp(@Body RequestBody route);


    /**
     * @param route
     */
    @POST("music-api/mobile/ElectronicScore/insertElectronicUserRecord")
    Call<GsonSimpleBean> insertElectronicUserRecord(@Body RequestBody route);

    /**
     * 记录用户曲目播放举报
     *
     * @param route
     */
    @POST("music-api/mobile/electronicUser/insertElectronicReported")
    Call<GsonSimpleBean> insertElectronicReported(@Body RequestBody route);


    /**
     * Single userId query; passing null sends the GET with no query string at all.
     */
    @GET("course-api/mobile/productSubject/getSubjectList")
    Call<GsonGetSubjectListBean> getSubjectList(@Query("userId") String userId);


    /**
     * The fault details are only in the caller-built body, posted unchanged.
     */
    @POST("course-api/mobile/eduCourseFault/addCourseFault")
    Call<GsonSimpleBean> saveCourseFault(@Body RequestBody route);


    /**
     * Feedback content is posted as the caller-built body, and the reply decodes into the simple
     * bean.
     */
    @POST("sys-api/mobile/feedback/addFeedback")
    Call<GsonSimpleBean> addFeedback(@Body RequestBody route);

    @POST("学生端是不会调用这个的")
    Observable<GsonSimpleBean> addTextbookCourse(@Body RequestBody route);

    /**
     * Cancels through a POST whose order id rides in the query string; the body is empty.
     */
    @POST("transaction-api/mobile/productOrder/cancelBill")
    Call<GsonSimpleBean> cancelBill(@Query("orderId") String orderId);

    /**
     * One musicId query parameter; the reply decodes into DecompositionPracticeBean from the
     * practice package.
     */
    @GET("music-api/mobile/ElectronicScore/decompositionPractice")
    Call<DecompositionPracticeBean> decompositionPractice(@Query("musicId") String musicId);

    /**
     * Removal uses a POST with both identifiers in the query; a null musicId would drop that
     * parameter rather than send an empty one.
     */
    @POST("course-api/mobile/teacherCourse/deletePianoTaskAndTime")
    Call<GsonSimpleBean> deletePianoTaskAndTime(@Query("courseId") String courseId, @Query("musicId") String musicId);

    /**
     * The report payload is the caller-built body, posted as is.
     */
    @POST("report-api/mobile/eduInformationReport/insertEduInformationReport")
    Call<GsonSimpleBean> eduInformationReport(@Body RequestBody route);

    /**
     * Unlike the other password calls, this one decodes into the account-list bean, so subscribers
     * receive a list of accounts rather than a bare status.
     */
    @POST("user-api/mobile/user/forgetPassword")
    Observable<GsonMoreAccountListBean> forgetPassword(@Body RequestBody route);

    /**
     * Deprecated path under aicourse-api; getAiCourseStatusByClass below takes the same argument
     * and returns the same bean under course-api.
     */
    @Deprecated
    @POST("aicourse-api/mobile/aicourse/getCourseStatus")
    Observable<GsonSimpleBean> getAiCourseStatus(@Query("courseId") String courseId);

    /**
     * Non-deprecated counterpart of getAiCourseStatus: same courseId query and bean, different
     * path.
     */
    @POST("course-api/mobile/eduAiCourse/getCourseStatus")
    Observable<GsonSimpleBean> getAiCourseStatusByClass(@Query("courseId") String courseId);

    /**
     * Keywords are URL-encoded by Retrofit, so spaces and non-ASCII text are percent-encoded
     * without caller work.
     */
    @GET("music-api/mobile/ElectronicScore/getMusicLibraryByWords")
    Observable<GsonAiMusicLibraryBoxBean> getAiMusicLibraryByWords(@Query("keywords") String keywords);

    /**
     * Course-scoped list of students, returned as a Call decoded into RoomAiStudentVO.
     */
    @POST("course-api/mobile/aiClass/studentAiListByCourseId")
    Call<RoomAiStudentVO> getAiStudentList(@Query("courseId") String courseId);

    /**
     * busiType and musicId both go in the query string of this GET, and either one is dropped if
     * null.
     */
    @GET("music-api/mobile/eduMusicfileMidiplayparam/getEduMusicfileMidiplayparamByMusicId")
    Observable<GsonYinYuanParamBean> getEduMusicfileMidiplayparamByMusicId(@Query("busiType") String busiType,
                                                                           @Query("musicId") String musicId);

    /**
     * suffix is the only input; the reply reuses the single-token bean also returned by
     * getImageUploadToken.
     */
    @POST("base-api/mobile/qiniu/getFileUploadToken")
    Call<GsonTokenUSER_img> getFileUploadToken(@Query("suffix") String suffix);

    /**
     * One musicFileId query on a GET; the reply decodes into PhraseInfo.
     */
    @GET("music-api/mobile/EduMusicInfo/getMusicPhraseInfo")
    Call<PhraseInfo> getMusicPhraseInfo(@Query("musicFileId") String musicFileId);

    /**
     * All three paging arguments are ints, so they are always present; for example 1, 20, 0 gives
     * "?pageNum=1&pageSize=20&type=0".
     */
    @GET("base-api/mobile/msg/unicast/list2")
    Call<GsonMyAppNews2> getMyAppNews2(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("type") int type);

    /**
     * A single id query parameter identifies the order on this GET.
     */
    @GET("transaction-api/mobile/productOrder/getOrderNew")
    Call<GsonGetOrderNewBean> getOrderNew(@Query("id") String id);

    /**
     * Looks up by studentUserId only, on a GET whose reply is the simple bean.
     */
    @GET("course-api/mobile/studentPianoTask/getRecentOTOMIsAIPianoTask")
    Call<GsonSimpleBean> getRecentOTOMIsAIPianoTask(@Query("studentUserId") String studentUserId);

    /**
     * Search criteria travel in the caller-built body, and the result arrives through an
     * Observable.
     */
    @POST("music-api/mobile/electronicUserFault/getSearchData")
    Observable<ElectronicUserFaultBean> getSearchData(@Body RequestBody route);

    /**
     * Deprecated aicourse-api path; getStudentFeedBackInfoByClass takes the same courseId and
     * returns the same bean under course-api.
     */
    @Deprecated
    @POST("aicourse-api/mobile/airoom/feedbackTeachInfoByCourseId")
    Call<AiRoomStudentFeedBackBean> getStudentFeedBackInfo(@Query("courseId") String courseId);

    /**
     * Replacement for the deprecated feedback call: same query and bean, course-api path.
     */
    @POST("course-api/mobile/aiClass/feedbackTeachInfoByCourseId")
    Call<AiRoomStudentFeedBackBean> getStudentFeedBackInfoByClass(@Query("courseId") String courseId);

    /**
     * Needs both userId and courseId in the query; a null one simply drops out of the URL.
     */
    @GET("course-api/mobile/talentEvaluation/getTalentEvaluation")
    Call<StudentTalentInfo> getTalentEvaluation(@Query("userId") String userId, @Query("courseId") String courseId);

    /**
     * Four query parameters, each omitted if null, so a call such as ("c1", "m1", null, "u1")
     * sends only courseId, musicId and userId.
     */
    @GET("music-api/mobile/electronicUserFault/getTimeIntervalList")
    Observable<ElectronicTimeRangeData> getTimeIntervalList(@Query("courseId") String courseId,
                                                            @Query("musicId") String musicId,
                                                            @Query("type") String type,
                                                            @Query("userId") String userId);

    /**
     * The Java name lacks the path's trailing "2", and the reply decodes into the second file-list
     * bean rather than GsonGetMusicFileListBean.
     */
    @GET("music-api/mobile/libraryPlaySing/getUserLibraryMusicPlaySingDetail2")
    Call<GsonGetMusicFileListBean2> getUserLibraryMusicPlaySingDetail(@Query("musicId") String musicId);

    /**
     * Argument-free POST with an empty body, decoded into MusicAuthBean.
     */
    @POST("music-api/mobile/ElectronicScore/getUserMusicAuth")
    Call<MusicAuthBean> getUserMusicAuth();

    /**
     * Returns GsonBaseBean rather than the simple bean most other inserts use, so callers read a
     * different result type.
     */
    @POST("course-api/mobile/eduCourseFee/insertCourseFeeList")
    Call<GsonBaseBean> insertCourseFeeList(@Body RequestBody route);

    /**
     * Login-log data is posted as the caller-built body, and the result is delivered through an
     * Observable.
     */
    @POST("user-api/mobile/yunsLoginLog/insertYunsLoginLog")
    Observable<GsonSimpleBean> insertYunsLoginLog(@Body RequestBody route);

    /**
     * versionNumber is an int and always sent, while a null systemType is dropped from the query.
     */
    @GET("sys-api/mobile/eduBeta/isHaveBetaPermission")
    Call<GsonIsHaveBetaPermissionBean> isHaveBetaPermission(@Query("systemType") String systemType,
                                                            @Query("versionNumber") int versionNumber);

    /**
     * No arguments; each subscription to the Observable issues a new POST and decodes a fresh
     * GsonSecretKey.
     */
    @POST("video-api/api/fileVideoEncrypt/issuedSecretKey")
    Observable<GsonSecretKey> issuedSecretKey();

    /**
     * Fetches the order list through a POST with the userId in the query and an empty body.
     */
    @POST("transaction-api/mobile/productOrder/orderList")
    Call<GsonOrderListBean> orderList(@Query("userId") String userId);

    /**
     * Single courseId query on a GET, decoded into GsonOtmDetailBean.
     */
    @GET("course-api/mobile/studentCourse/otmDetail")
    Call<GsonOtmDetailBean> otmDetail(@Query("courseId") String courseId);

    /**
     * The caller-built body is posted as is to a path outside the other API groups, and the result
     * is a PianoReportLockBean through an Observable.
     */
    @POST("shopp-api/mobile/fleeingGood/pianoReport")
    Observable<PianoReportLockBean> pianoReportLock(@Body RequestBody route);

    /**
     * Argument-free POST for an upload token, returned through an Observable and decoded into
     * GsonTokenBean.
     */
    @POST("base-api/mobile/qiniu/getUploadToken")
    Observable<GsonTokenBean> postToken1();

    /**
     * userId and musicId go in the query of a POST; the reply is decoded into PPTFileBean.
     */
    @POST("music-api/mobile/eduFileConvert/queryFileStatus")
    Call<PPTFileBean> queryFileStatus(@Query("userId") String userId, @Query("musicId") String musicId);

    /**
     * Deprecated aicourse-api call that posts a body and decodes into the music-library box bean;
     * it is still callable.
     */
    @Deprecated
    @POST("aicourse-api/mobile/aicourse/saveCourseFeeList")
    Observable<GsonAiMusicLibraryBoxBean> reportAiRoomFee(@Body RequestBody route);

    /**
     * The path ends in "room3"; courseId is the only query parameter on a POST with an empty body.
     */
    @POST("base-api/mobile/white/room3")
    Call<GsonWhiteBean> room(@Query("courseId") String courseId);

    /**
     * Course-scoped practice-time ranking fetched with a GET.
     */
    @GET("course-api/mobile/aiStatistic/studentAiPracticeTimeSort")
    Call<PracticeTimeStudentSortVO> studentAiPracticeTimeSort(@Query("courseId") String courseId);

    /**
     * Course-scoped reward ranking, the sibling of studentAiPracticeTimeSort under the same path
     * prefix.
     */
    @GET("course-api/mobile/aiStatistic/studentAiRewardSort")
    Call<EduCourseAiRewardSortVO> studentAiRewardSort(@Query("courseId") String courseId);

    /**
     * Query criteria go in the caller-built body, and the course list arrives through an
     * Observable.
     */
    @POST("course-api/mobile/eduCourse/studentMyCourseList")
    Observable<GsonTeacherMyCourseBean> studentAlreadyCourse(@Body RequestBody route);

    /**
     * A GET taking the same two query names as studentPracticeBill below, decoded into the
     * attempt-bill bean.
     */
    @GET("course-api/mobile/eduCourse/attemptBill")
    Call<GsonStudentAttemptBillBean> studentAttemptBill(@Query("userId") String userId, @Query("courseId") String courseId);

    /**
     * Same userId and courseId query as studentAttemptBill but sent as a POST and decoded into the
     * practice-bill bean.
     */
    @POST("course-api/mobile/eduCourse/studentPracticeBill")
    Call<GsonStudentPracticeBillBean> studentPracticeBill(@Query("userId") String userId, @Query("courseId") String courseId);

    /**
     * A GET with one courseId query whose reply reuses RecentPracticeBean.
     */
    @GET("course-api/mobile/teacherCentreCourseDetailPoly/teacherCourseCentreDetailOfflineOTOM")
    Call<RecentPracticeBean> teacherCourseCentreDetailOfflineOTOM(@Query("courseId") String courseId);

    /**
     * The completion data is the caller-built body; the reply decodes into GsonUpdateTaskEntry
     * rather than the simple bean.
     */
    @POST("course-api/mobile/studentPianoTask/updateAIPianoTaskAccomplish")
    Call<GsonUpdateTaskEntry> updateAIPianoTaskAccomplish(@Body RequestBody route);

    /**
     * The activation payload is posted as the caller-built body and reported back through an
     * Observable.
     */
    @POST("user-api/mobile/user/updateAppIsActivation")
    Observable<GsonSimpleBean> updateAppIsActivation(@Body RequestBody route);

    /**
     * Task-number data travels only in the body; the reply is the simple bean.
     */
    @POST("course-api/mobile/studentCourse/updateTaskNumber")
    Call<GsonSimpleBean> updateTaskNumber(@Body RequestBody route);

    /**
     * Each element must already be a MultipartBody.Part carrying its own name and headers; an
     * empty list makes OkHttp throw while building the body, because a multipart body needs at
     * least one part.
     */
    @Multipart
    @POST("music-api/mobile/eduMusicInfo/uploadMusicFileSvgList")
    Observable<GsonSimpleBean> uploadMusicFileSvgList(@Part List<MultipartBody.Part> parts);

    /**
     * 下单，返回订单id
     */
    @POST("transaction-api/mobile/productOrder/addBill")
    Call<GsonSimpleBean> addBill(@Body RequestBody route);

    /**
     * 支付订单：payWay 2 微信，3 支付宝；返回调起支付的参数
     */
    @POST("transaction-api/mobile/productOrder/payBill")
    Call<GsonPayBillBean> payBill(@Query("orderId") String orderId, @Query("payWay") String payWay);

    /**
     * 订单支付结果
     */
    @GET("transaction-api/mobile/productOrder/getOrder")
    Call<GsonGetOrderBean> getOrder(@Query("id") String id);

    /**
     * 开始上课：学生进入课堂
     */
    @POST("course-api/mobile/eduCourse/teacherStartCourse")
    Call<GsonBeginClassBean> teacherStartCourse(@Query("userId") String userId, @Query("courseId") String courseId);

    /**
     * 一对多课前准备
     */
    @GET("course-api/mobile/studentCourse/otmPrepare")
    Call<GsonOtmPrepareResponseBean> otmPrepare(@Query("courseId") String courseId);

    /**
     * 一对多开始上课
     */
    @POST("course-api/mobile/studentCourse/otmStart")
    Call<GsonSimpleBean> otmStart(@Query("courseId") String courseId);

    /**
     * 陪练课课前信息（上一节主课）；没有主课时回复码 110055
     */
    @POST("course-api/mobile/eduCourse/studentPracticeInfo")
    Call<GsonStudentPracticeInfoBean> studentPracticeInfo(@Query("userId") String userId, @Query("courseId") String courseId);

    /**
     * 陪练课课前信息，不带上一节主课
     */
    @POST("course-api/mobile/eduCourse/studentPracticeInfo2")
    Call<GsonStudentPracticeInfoBean> studentPracticeInfo2(@Query("userId") String userId, @Query("courseId") String courseId);

    /**
     * 上一节课的信息
     */
    @POST("course-api/mobile/eduCourse/teacherPrevInfo")
    Call<GsonTeacherPrevInfoBean> teacherPrevInfo(@Query("userId") String userId, @Query("courseId") String courseId);

    /**
     * 课前留言
     */
    @POST("course-api/mobile/eduCourse/addMessage")
    Call<GsonSimpleBean> addMessage(@Body RequestBody route);

    /**
     * 查看课前留言
     */
    @POST("course-api/mobile/eduCourse/findMessageApp")
    Call<GsonSimpleBean> findMessage(@Query("courseId") String courseId);

    /**
     * AI 课堂课后分析
     */
    @GET("course-api/mobile/aiClass/getAnalysisData")
    Call<AiRoomAnalysisBean> getAnalysisData(@Query("courseId") String courseId, @Query("userId") String userId);
}
