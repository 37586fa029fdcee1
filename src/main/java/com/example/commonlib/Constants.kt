/*
 * Groups course, teaching, platform, review-status, report-page, AI and hand codes into nested
 * singleton objects, so callers write, for example, Constants.CourseType.mainCourseType. Course,
 * teaching, platform and status codes are Strings and must be compared with string equality. The
 * AI and hand codes are Ints.
 */
package com.example.commonlib

//体验课类型 type 1:主课(正式付费课) 2:陪练课（寒暑假） 3:合奏课(跳舞课) 5:集体课  aicourse 是指ai课程
class Constants {
    /**
     * Several of these repeat the top-level COURSE_TYPE_ constants in EnumConstantsKt; for
     * example, mainCourseType and COURSE_TYPE_MAIN are both "1".
     */
    object CourseType {
        const val mainCourseType = "1"
        const val morePracticeCourseType = "2"
        const val ensembleCourseType = "3"
        const val collectiveCourseType = "5"
        const val experienceCourseType = "9"
        const val aiRoomCourseType = "7"
    }

    object TeachingType {
        const val one2oneTeachingType = "1"
        const val one2moreTeachingType = "2"
        const val classTeachingType = "5"
        const val aiRoomTeachingType = "7"
    }

    object ClassPlatform {
        const val onlineClassPlatform = "1"
        const val offlineClassPlatform = "2"
    }

    object Status {
        const val CLASS_HAS_NOT_BEEN_REVIEWED = "3"// 待点评
        const val CLASS_HAS_BEEN_REVIEWED = "4"// 已点评
    }

    /**
     * These paths carry no host, while the same pages in ConstantsKt are prefixed with
     * APIManager.H5_HOST, so a caller using these must prepend a host itself.
     */
    object REPORTURL {
        const val URL_O2MPL_REPORT = "classFeedbackAPPv2/pages/online-feed/many-course"               //一对多陪练课
        const val URL_O2MHZ_REPORT = "classFeedbackAPPv2/pages/offline-feed/ensemble-course"          //合奏课
        const val URL_TO2MPL_REPORT = "classFeedbackAPPv2/pages/offline-feed/teacher-course"          //教师课
        const val URL_O2OMain_REPORT = "classFeedbackAPPv2/pages/online-feed/one-course"              //主课
        const val URL_OFFO2OMain_REPORT = "classFeedbackAPPv2/pages/offline-feed/one-main-course"           //线下主课
        const val URL_OFFO2O_Zhihui_Main_REPORT = "classFeedbackAPPv2/pages/wisdomClass/index"           //智慧教室点评页
        const val URL_OFFO2OPL_REPORT = "classFeedbackAPPv2/pages/online-feed/many-course"              //陪练课
        const val URL_TiYanKe_REPORT = "classFeedbackAPPv2/pages/online-feed/experience-course"        //体验课
        const val URL_AICLASS_REPORT = "classFeedbackAPPv2/pages/ai-class/index"                        //AI伴练点评
        const val URL_OFFLINEJITIKE_REPORT = "classFeedbackAPPv2/pages/offline-feed/class-course"        //集体课
        const val URL_OFFO2OTY_REPORT = "classFeedbackAPPv2/pages/offline-feed/experience-course"        //线下体验课
    }

    object AIType {
        const val FOUNDATION = 1
        const val ADVANCE = 2
        const val EVALUATION = 3
    }

    /**
     * Here LEFTHAND is 0 and BOTHHAND is 2, whereas the top-level LEFT_HAND is 2 and BOTH_HAND is
     * 0, so a hand value must be read with the same set it was written with.
     */
    object HandType {
       const val LEFTHAND = 0
        const val RIGHTHAND = 1
        const val BOTHHAND = 2
        const val UNDEFINE = 3
        const val FULLZHINENG = 4 //表示全智能弹奏状态
    }

}
