/*
 * Holds ARouter path strings for the app's pages and helpers that open them. registerRoutes fills
 * ARouter's route-class cache from the class path and only matters if it runs before ARouter.init.
 * jumpActivity passes an optional Bundle straight through, while jumpH5 folds extra parameters
 * into a query string kept under the remarks key. Some constants share one path and so open the
 * same page, for example IMAGE_ACTIVITY and SHEET_MUSIC_LAND_DETAIL, and CHENG_GUO_RECORD and
 * CHENG_GUO_RECORD_ACTIVITY.
 */
package com.example.commonlib.router

import android.os.Bundle
import android.content.Context
import com.alibaba.android.arouter.utils.Consts
import java.io.File
import java.net.JarURLConnection
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter takes the first path segment, such as /app, /web or /course, as the route group by
 * default.
 */
object PageNavigation {
    //主页
    const val MAIN_ACTIVITY = "/app/MainActivity"

    //谱例展示-蓝牙播放主页面
    const val PLAY_VIDEO_LAND = "/app/PlayVideoActivityLand"
    const val MAIN_COURSE_QUPU_ACTIVITY = "/app/MainCourseQupuActivity" //课程中进入谱例广场或者乐谱页面



    const val EDIT_RECORD_VIDEO_ACTIVITY = "/app/EditRecordVideoActivity"
    const val CROP_IMAGE_ACTIVITY = "/app/CropImageActivity"
    const val UPLOAD_PHONE_ACTIVITY = "/app/UploadPhoneActivity"
    const val UPLOAD_PHONE_LAND_ACTIVITY = "/app/UploadPhoneLandActivity"
    const val UPLOAD_SELECT_PHONE_ACTIVITY = "/app/UploadSelectPhoneActivity"

    const val BASE_WEBVIEW_ACTIVITY = "/web/BaseWebviewActivity"
    const val BASE_REPORTWEBVIEW_ACTIVITY = "/web/ClassReport_H5Activity"
    const val HTML_NO_TOP_ACTIVITY = "/web/HtmlNoTopActivity"
    const val HTML_NO_TOP_ACTIVITY1 = "/web/HtmlNoTopActivity1"
    const val HTML_NO_TOP_LAND_ACTIVITY = "/web/HtmlNoTopActivityLand"
    const val HTML_ACTIVITY = "/web/HtmlActivity"
    const val HTML_X5_ACTIVITY = "/web/WebViewX5Activity"
    const val STUDENT_DEATAIL_WEBVIEW_ACTIVITY = "/web/StudentDeatailWebviewActivity"

    //线上一对一 、一对多 包括视唱联排等 一对一的课程
    const val PREPARE_ONLINE_ONE_MAIN = "/course/OnlineOneMainPrepareActivity"  // 备课界面
    const val PREPARE_ONLINE_ONE_SPARRING = "/course/OnlineOneSparringPrepareActivity"
    const val PREPARE_ONLINE_MORE_SPARRING = "/course/OnlineMoreSparringPreActivity"
    const val CLASS_PREPARE = "/course/ClassPrepareActivity"

    const val IMAGE_ACTIVITY = "/app/QupuDetailLandActivity"
    const val CHENG_GUO_RECORD = "/app/ChengGuoRecordActivity"
    const val CHENG_GUO_RECORD_ACTIVITY = "/app/ChengGuoRecordActivity"
    const val CHENG_GUO_PLAY = "/app/ChengGuoPlayVideoActivity"
    const val CHENG_GUO_PLAY_ACTIVITY = "/app/ChengGuoPlayActivity"

    
    //线下 大组课
    const val OFFLINE_GROUP_CLASS_COURSE_TEACHING =
        "/groupCourse/OfflineGroupClassTeachingActivity" //大组课线下授课页面

    const val PRACTICE_TASK_DETAIL = "/app/LianqinDetailActivity"  // 上课前拉起文件视频等联钦界面
    const val CHENG_GUO_RECORD_LAND = "/app/ChengGuoRecordActivityLand"

    //线下 一对一
    const val OFFLINE_ONE_MAIN = "/course/OfflineOneMainActivity"   //一对一
    const val OFFLINE_ONE_MAIN_SUBMIT = "/course/OfflineOneMainSubmitActivity" //一对一提交

    const val OFFLINE_ONE_AI_MAIN_SUBMIT = "/course/OfflineOneMainAiSubmitActivity" //一对一AI提交

    const val OFFLINE_MORE_SPARRING = "/course/OfflineMoreSparringActivity" //一对多
    const val OFFLINE_ONE_SPARRING = "/course/OfflineOneSparringActivity" //视唱联排 一对一的

    const val OFFLINE_ON_MAIN_AI = "/course/OfflineOneMainAiActivity" //ai线下授课

    //钢琴一对一课堂学习页面（视图区、学生排课播放区、成果按钮）
    const val ONE_CLASS_LEARN_RTC_ROOM = "/app/PianoClassLearningActivity"
   //钢琴多人一对多学习中课堂（三分屏，视图区、老师区和成果按钮）
    const val MORE_CLASS_LEARN_RTC_ROOM = "/app/MoreClassLearnRoomActivity"


    //深度学习课程
    const val CLASS_LAST_CLASS = "/web/WebLastClassActivity" //上节课/温故知新
    const val CLASS_LAST_CLASS_Land = "/web/WebLastClassLandActivity" //上节课/温故知新Land
    const val CLASS_COMMENT = "/course/WebCommentActivity" //老师设计评课
    const val CLASS_FEEDBACK = "/course/ClassFeedbackActivity" //反馈课程评论


    //上门陪练课程
    //在线 多人一对一
    const val ONLINE_MORE_SPARRING_SUBMIT =
        "/course/OnlineMoreSparringSubmitActivity" // 多人一对一陪练 成果提交

    //线下 多人视唱联排
    const val OFFLINE_MORE_SPARRING_SUBMIT =
        "/course/OfflineMoreSparringSubmitActivity" // 多人一对一陪练 成果提交

    //线下 单人视唱联排 包括 一对一、一对N、多人陪练
    const val OFFLINE_ONE_SPARRING_SUBMIT =
        "/course/OfflineOneSparringSubmitActivity" // 视唱联排 成果提交

    //钢琴大组课页面
    const val PIANO_GROUP_CLASS_ROOM = "/app/PianoGroupClassRoom"



    //AI派
    const val AI_PRACTICE_ACTIVITY = "/app/AiPracticeActivity"
    const val AI_SHEET_MUSIC_DETAIL = "/app/AiQupuDetailActivity"
    const val AI_PIANO_ASSISTANT = "/app/PracticePianoActivity"



    //乐谱
    const val SHEET_MUSIC_MAIN = "/app/QupuMainActivity"
    const val SHEET_MUSIC_DETAIL = "/app/QupuDetailActivity"
    const val SHEET_MUSIC_LAND_DETAIL = "/app/QupuDetailLandActivity"
    const val SHEET_MUSIC_BOX_DETAIL = "/app/QupuBoxDetailActivity"
    const val SHEET_MUSIC_BOOK_DETAIL = "/app/QupuBookDetailActivity"
    const val SHEET_MUSIC_BOOK_LAND_DETAIL = "/app/QupuBookDetailLandActivity"
    const val KEHOUDAN = "/app/KeHouDanWebViewActivity"
    const val KE_QIAN = "/app/KeQianWebViewActivity"

    //点拨
    const val DIANPIN_RECORD_DIALOG = "/app/DianpingRecordDialogActivity"
    const val SHITING_WEB_BAOGAO = "/app/EvaluationWebViewActivity"

    //连线弹窗
    const val CONNECT_BLE_DIALOG = "/app/BleConnectDialogActivity"
    const val CONNECT_WIFI_DIALOG = "/app/WifiConnectDialogActivity"

    //连线弹窗 横屏
    const val CONNECT_BLE_LAND_DIALOG = "/app/BleConnectLandDialogActivity"
    const val CONNECT_WIFI_LAND_DIALOG  = "/app/WifiConnectLandDialogActivity"

    //密码管理
    const val ACCOUNT_SAFE_ACTIVITY = "/accountSafe/AccountSecurityActivity"
    const val FACE_DETECT_ACTIVITY = "/accountSafe/FaceDetectActivity" //人脸认证
    const val RESET_PWD_NEW_ACTIVITY = "/app/ResetPasswordNewActivity" //修改密码

    /**
     * ARouter.init finds the route classes (ARouter$$Root$$…, $$Providers$$…, $$Interceptors$$…,
     * its own and the program's) by scanning the app's dex files, and keeps their names in its
     * cache for the installed version. Where the classes are not in dex files (the desktop host),
     * the scan finds nothing: this lists them from the class path instead and writes them into
     * that cache, so that ARouter.init, called after it, loads them. When nothing is found here
     * (on a device), the cache is left to ARouter's own scan.
     */
    @JvmStatic
    fun registerRoutes(context: Context) {
        // Each prefix is the SDK name, separator, kind, separator, so a file such as
        // ARouter$$Root$$app.class matches the Root prefix, while generated group classes do not
        // match any prefix.
        val prefixes = listOf(Consts.SUFFIX_ROOT, Consts.SUFFIX_PROVIDERS, Consts.SUFFIX_INTERCEPTORS)
            .map { Consts.SDK_NAME + Consts.SEPARATOR + it + Consts.SEPARATOR }
        // A set, so a class found in more than one class path entry is stored once.
        val names = HashSet<String>()
        // The package written as a resource path with slashes, which getResources expects.
        val dir = Consts.ROUTE_ROOT_PAKCAGE.replace('.', '/')
        // With no class loader, the method returns without touching the cache.
        val urls = (PageNavigation::class.java.classLoader ?: return).getResources(dir)
        for (url in urls) {
            // A directory gives its direct children; a jar gives every entry under dir/ with that
            // prefix cut off, so ".../routes/ARouter$$Root$$app.class" becomes
            // "ARouter$$Root$$app.class". Other protocols contribute nothing.
            val files: List<String> = when (url.protocol) {
                "file" -> File(url.toURI()).list()?.toList() ?: emptyList()
                "jar" -> (url.openConnection() as JarURLConnection).jarFile.entries().toList()
                    .map { it.name }.filter { it.startsWith("$dir/") }.map { it.substring(dir.length + 1) }
                else -> emptyList()
            }
            // Kept names become fully qualified: routes package, a dot, then the file name without
            // .class.
            files.filter { f -> f.endsWith(".class") && prefixes.any { f.startsWith(it) } }
                .forEach { names.add(Consts.ROUTE_ROOT_PAKCAGE + Consts.DOT + it.removeSuffix(".class")) }
        }
        if (names.isEmpty()) return
        @Suppress("DEPRECATION")
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        context.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
            .putStringSet(Consts.AROUTER_SP_KEY_MAP, names)
            .putString(Consts.LAST_VERSION_NAME, info.versionName)
            .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
            .commit()
    }

    /**
     * JvmOverloads gives Java callers a path-only form; for a result callback, use the Activity
     * and requestCode extension in PageNavigationKt.
     */
    @JvmStatic
    @JvmOverloads
    fun jumpActivity(path: String, bundle: Bundle? = null) {
        ARouter.getInstance().build(path).with(bundle).navigation()
    }


    /**
     * No JvmOverloads, so Java callers pass all three arguments.
     */
    @JvmStatic
    fun jumpH5(path: String, bundle: Bundle? = null, h5Params: Bundle? = null) {

        // The query is built on the existing remarks value. The first key gets "?" and each later
        // key gets "&", since every index is below size(). Values are added as their string form,
        // unchanged. Example: remarks "page" with {a=1, b=2} gives "page?a=1&b=2", in keySet
        // order.
        val remarks = bundle?.getString("remarks") ?: ""
        val parameter = StringBuilder(remarks)
        if (h5Params != null) {
            h5Params.keySet()?.forEachIndexed { index, key ->
                if (index == 0) {
                    parameter.append("?")
                } else if (index < h5Params.size()) {

                    parameter.append("&")
                }
                parameter.append(key + "=" + h5Params.get(key))
            }
        }
        // A supplied bundle is reused, so the caller's own bundle gets the new remarks. A fresh
        // Bundle is made only when h5Params alone is given, e.g. {id=5} gives remarks "?id=5".
        // When both are null, navigation happens with no extras.
        val args = bundle ?: h5Params?.let { Bundle() }
        args?.putString("remarks", parameter.toString())
        ARouter.getInstance().build(path).with(args).navigation()
    }

}
