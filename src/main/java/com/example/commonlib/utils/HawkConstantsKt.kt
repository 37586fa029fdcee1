/*
 * String key constants, documented as Hawk key values. JvmName keeps the Java class name
 * HawkConstantsKt instead of the default HawkConstantsKtKt.
 */
@file:JvmName("HawkConstantsKt")

package com.example.commonlib.utils

//是否展示过引导的标志
const val SHOW_GUIDE0 = "showGuide0"
/**
 * Each value, not the constant name, is the actual key. Changing a value loses access to whatever
 * was stored under the old string.
 */
const val SHOW_GUIDE1 = "showGuide1"
const val SHOW_GUIDE2 = "showGuide2"
const val SHOW_GUIDE3 = "showGuide3"
//白嫖引导标志
const val WHITE_HELP = "whiteHelp"
/**
 * Values must stay distinct, or two constants would read and write the same entry.
 */
const val SHOW_GUIDE_PLAY_JIANYI = "showGuidePlayJianyi"
const val SHOW_GUIDE_SING_JIANYI = "showGuideSingjianyi"
const val SHOW_GUIDE_PLAY = "showGuidePlay"
const val SHOW_GUIDE_SING = "showGuideSing"

//范唱引导标志
const val PLAY_SUCAIHELP_JIEPAI = "PlaySucaiHelp_jiepai"

/**
 * Keys match exactly, so letter case in the value matters.
 */
const val ONE_OR_TWO = "oneortwo"

//在线课堂是否已完成第一次切换至四线谱
const val SWITCH_SHEET_GUIDE = "SwitchSheetGuide"

//标记理论练习独特说明流程是否执行完毕
const val FINISHED_PEILIANDAN_ACTIVITY = "FinishedPeiLianDanActivity"

//标记教材模式说明流程是否执行完毕
const val CLASS_COURSE_ACTIVITY = "ClassCourseActivity"

//测评配置说明界面
const val CEPING_CONFIG_ACTIVITY = "CepingConfigActivity"

//视唱离左音
const val LIANGUAN = "lianguan"

//接拍
const val JIEPAI_OPTIONS1 = "jiepaioptions1"
/**
 * JIEPAI_OPTIONS1 and JIEPAI_OPTIONS2 are separate entries.
 */
const val JIEPAI_OPTIONS2 = "jiepaioptions2"

//听音判断
const val YINSE = "yinse"
/**
 * ZHIFA and YINSE sit under the same group comment but are separate keys.
 */
const val ZHIFA = "zhifa"
const val MODE = "mode"//判断是第几题  手指判断第几题

//手指练习准备与结束之间的间隔
const val DELAY_TIME = "delayTime"
//手指练习跟谱的方式
const val DELAY_TYPE = "delayType"

//标记忽略重录密码
const val NOT_TIP_PWD_DIALOG = "not_tip_pwd_dialog"
//标记是否徧过设备配置
const val HAS_CONFIRM = "hasconfirm"
//界面切换音效
const val SHIYIN = "shiyin"
//语言类型
const val LANGUAGE_TYPE = "LanguageType"
//标记解锁教材
const val UNLOCK_MATERIAL="unlock_material"
//暂停监听
const val JIEZOU = "jiezou"
//场景化H5链接
const val H5_AI="h5Ai"
/**
 * H5_AI and H5_RAINBOW hold separate entries.
 */
const val H5_RAINBOW="h5Rainbow"
//标记课程剩余数量
const val STUDENT_TIMES = "StudentTimes"
//标记练习动画
 const val PRACTICE_ANALYSIS = "practiceAnalysis"
//学员分组
const val CALL_BATCH = "callBatch"
//学员详情
const val STUDENT_DETAIL = "studentDetail"
//当前wifi Ip
const val CURRENT_IP = "currentip"
//wifi ip
const val WIFI_IP = "WIFI_IP"
//手机号
const val PHONE = "phone"
//密码
const val PASSWORD = "password"
//人脸
const val FACE_REGISTER = "face_register"

/**
 * TOKEN, DEVICE_TOKEN and UMDEVICE_TOKEN are three different keys.
 */
const val TOKEN = "token"

const val NICK_NAME = "nickName"

const val SERVICE_PHONE = "service_phone"

const val USERID = "userId"

/**
 * LAST_STAY_AT and KEEP_LEARN are separate entries.
 */
const val LAST_STAY_AT = "lastStayAt"
const val KEEP_LEARN = "keepLearn"

const val M3U8_LUR = "m3u8LUR"

/**
 * DEVICE_TOKEN and UMDEVICE_TOKEN must not be swapped, because each reads its own stored value.
 */
const val DEVICE_TOKEN = "deviceToken"
const val UMDEVICE_TOKEN = "umdeviceToken"

//设备配置检查结果
const val ISFIRST_IN_AI_ROOM = "isFirstInAiRoom"

 /**
  * The leading spaces on these lines have no effect on the constants.
  */
 const val CLASS_APP = "classApp"
 const val SYS_LOCAL = "sysLocal"

/**
 * FIND_MESSAGE is a standalone key with no group comment.
 */
const val FIND_MESSAGE = "findMessage"

 const val YIDIAO_TYPE = "yidiaoType"
 /**
  * Callers should use this constant rather than retyping the volmue string.
  */
 const val VOLMUE = "volmue"
