/*
 * Top-level constants shared across modules: Intent extra keys, MIME types, Handler message codes,
 * data codes and full H5 page URLs. JvmName makes Java callers reach them as ConstantsKt.NAME. The
 * URL values are not const because they concatenate APIManager.H5_HOST when ConstantsKt is
 * initialized, so they keep whatever host that field held at first load. aiType is the one
 * computed member and reads GlobalUtils connection flags on every access.
 */
@file:JvmName("ConstantsKt")

package com.example.commonlib

import ysgq.yuehyf.com.communication.manager.APIManager
import ysgq.yuehyf.com.communication.utils.GlobalUtils

//intent 常量
const val INTENT_TITLE = "title"
/**
 * Keys for Intent extras. Sender and receiver must use the same constant, because a mismatched key
 * just yields a missing extra.
 */
const val INTENT_WEB_URL = "webUrl"
const val INTENT_HEADIMG = "headImg"
const val INTENT_ROOM_ID = "roomId"
const val INTENT_STUDENT_ID = "studentId"
const val INTENT_ACTION_RTC = "actionrtc"
const val INTENT_QUPU_LIBRARY_ID = "libraryId"
const val INTENT_QUPU_FROM_SEARCH = "isQuPuFromSearch"//是否跳转进来的曲谱
const val INTENT_KEY_WORD = "keyword"
const val INTENT_COURSE_ID = "courseId"
const val INTENT_COURSE_NAME = "courseName"
const val INTENT_COURSE_CREATE_TIME = "courseCreateTime"
const val INTENT_TEACHING_TYPE = "teachingType"
const val INTENT_CLASS_PLATFORM = "classPlatForm"
const val INTENT_SERVICE_TYPE = "serviceType"
const val INTENT_VIDEO_ROOM_TOKEN = "videoRoomToken"
const val INTENT_VOLMUE_SET = "setVolmue"
const val INTENT_COURSE_TYPE = "courseType"
const val INTENT_TEACHER_USER_ID = "teacherUserId" //老师用户ID
const val INTENT_ONE_2_MORE_BEAN = "one2MoreBean"
const val INTENT_AI_IS_CLASS = "ai_is_class"
const val INTENT_IS_AICLASS = "isAiPractice"
const val INTENT_IS_EVALUATED = "isEvaluated"
const val INTENT_OTHER_COURSE_ID = "otherCourseId"
const val INTENT_IS_RESET_ROOM = "isResetRoom"  //ai伴练重新进入房间

const val REQUEST_CODE_TO_IMAGE_PICKER = 1 //跳转图库

//各个环节等类型
const val RTC_BASE_TYPE_JIGOU = 1              //即构SDK
const val RTC_BASE_TYPE_QINIU = 2              //七牛SDK
const val SP_BRANCH_ID = "branchId"            //机构ID

const val MIME_MIDI = "audio/x-midi"
const val MIME_MP3 = "audio/mp3"
const val MIME_IMAGE = "image/jpeg"
const val MIME_VIDEO = "video/mp4"
const val MIME_JSON = "application/json"

val URL_EVALUATION = APIManager.H5_HOST + "classFeedback/#/pages/talent-test/index"         //天赋测评webView
val URL_REPORT = APIManager.H5_HOST + "classFeedback/#/pages/talent-test/report"            //天赋测评报告

val URL_O2OMain_REPORT = APIManager.H5_HOST + "classFeedbackAPPv2/pages/online-feed/one-course"          //主课
val URL_OFFO2OMain_REPORT = APIManager.H5_HOST + "classFeedbackAPPv2/pages/offline-feed/one-main-course"           //线下主课
val URL_OFFO2O_Zhihui_Main_REPORT = APIManager.H5_HOST + "classFeedbackAPPv2/pages/wisdomClass/index"           //智慧教室点评页

val URL_O2MPL_REPORT = APIManager.H5_HOST + "classFeedbackAPPv2/pages/offline-feed/teacher-course"        //教师陪练课
val URL_OFFO2OPL_REPORT = APIManager.H5_HOST + "classFeedbackAPPv2/pages/online-feed/many-course"
val URL_TiYanKe_REPORT = APIManager.H5_HOST + "classFeedbackAPPv2/pages/online-feed/experience-course"    //体验课
val URL_AICLASS_REPORT = APIManager.H5_HOST + "classFeedbackAPPv2/pages/ai-class/index"    //AI伴练点评

val URL_OFFLINEJITIKE_REPORT = APIManager.H5_HOST + "classFeedbackAPPv2/pages/offline-feed/class-course"    //集体课
val URL_O2MHZ_REPORT = APIManager.H5_HOST + "classFeedbackAPPv2/pages/offline-feed/ensemble-course"        //合奏课

const val SHAREP_KEY = "onetomoreservicetype"                                                     //本地存储key


const val ENABLE_FEEDBACK_SIGN = false                                                             //点评是否签名
const val ENABLE_SMUGGLING_LOCATION = true                                                         //跟谱页是否启用 打字完位提醒

/**
 * Recomputed on every read and checked top to bottom, so earlier flags win. With neither BLE nor
 * Wi-Fi connected the result is 0 regardless of device flags. Otherwise isDengTiao gives 3 even on
 * an AI piano, and an AI piano gives 7 when ismustconnectAudioBle is false or 5 when it is true.
 * isA1DengTiao gives 6, and anything else gives 1. Example: Wi-Fi connected, isDengTiao false,
 * isAIPiano true and ismustconnectAudioBle true yield 5.
 */
val aiType: Int get() {
    if (!GlobalUtils.isConnetBle && !GlobalUtils.isConnetWifi) {
        return 0
    } else
        if (GlobalUtils.isDengTiao) {
            return 3
        } else if (GlobalUtils.isAIPiano && !GlobalUtils.ismustconnectAudioBle) {
            //使用ai钢琴 且不要求连接ai声音蓝牙
            return 7
        } else if (GlobalUtils.isAIPiano) {
            return 5
        } else if (GlobalUtils.isA1DengTiao) {
            return 6
        } else {
            return 1
        }

}

//数据相关
const val SYSTEM_PLATFORM_ANDROID = 1   //安卓平台
const val SYSTEM_PLATFORM_IOS = 2       //苹果平台
const val RIGHT_HAND = 1                //右手
const val LEFT_HAND = 2                 //左手
const val BOTH_HAND = 0                 //双手
const val SYSTEM_TYPE_STUDENT = 1       //学生
const val SYSTEM_TYPE_TEACHER = 2       //老师

const val DEVICE_TYPE_PAD = 1           //PAD
const val DEVICE_TYPE_PHONE = 2         //手机

const val BUSINESS_TYPE_IN_ROOM = 1            //是否是房间内消息
const val BUSINESS_TYPE_OUT_ROOM = 2           //是否是房间外消息


const val JCTYPE_LOST = 0                   //未发表
const val JCTYPE_WRONG = 1                  //错误
const val JCTYPE_RIGHT = 2                  //正确

const val AI_PRACTICE_TYPE = 1         //AI伴侣练习会话类型
const val AI_JOIN_TYPE = 2             //AI合奏会话类型
const val AI_OFFLINE_ONE_MAIN_TYPE = 3 //AI线下主课会话类型
const val SHEET_BOX_NORMAL_TYPE = 0

/**
 * Message what-codes for a Handler; they must stay distinct from any other what values the same
 * Handler receives.
 */
const val HANDLER_UPDATEJPUI = 1003
const val HANDLER_CLEAN_PROGRESS = 1009
const val HANDLER_UPDATE_PROGRESS = 1011
const val HANDLER_YUBEI_FINISH = 1012

const val COURSE_TYPE_AI_JOIN = "4"//AI合奏课程类型

/**
 * aiType returns 0, 1, 3, 5, 6 or 7, and each of these equals one of the DEV_TYPE values here
 * numerically.
 */
const val DEV_TYPE0 = 0
const val DEV_TYPE1 = 1
const val DEV_TYPE3 = 3
const val DEV_TYPE4 = 4
const val DEV_TYPE5 = 5
const val DEV_TYPE6 = 6
const val DEV_TYPE7 = 7
const val SVG_TYPE_STEP1 = 1   //播放页吸取谱子前
const val SVG_TYPE_STEP2 = 2   //播放页
const val SVG_TYPE_STEP3 = 3   //列表也前
const val SVG_TYPE_STEP4 = 4   //列表页
