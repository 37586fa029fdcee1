/*
 * Central collection of constants shared across the app. It holds string keys for key-value data,
 * and codes for course status, service type, course type, class type, class platform and home tab
 * selection. It also has one helper that checks for the audition code. Most codes are strings and
 * must be compared as strings; the class types and offlineOneToOneType are integers.
 */
package ysgq.yuehyf.com.communication.utils

object KTContantsValue {

    /**
     * Changing a literal here changes the key for every reader and writer at once, so both sides
     * stay in step.
     */
    const val idKey = "id"
    const val titleKey = "title"
    const val teachingTypeKey = "teachingType"
    const val timeKey = "time"
    const val studentNameKey = "studentName"
    const val studentPicKey = "studentPic"

    const val videoRoomTokenKey = "videoroomtokern"

    const val courseBeanKey = "courseBean"

   /**********************老师的课程状态***********************/
   class Status{//0排课  1 未上课 2 上课中  3上课点评  4课堂详情  5学生请假
       /**
        * The codes live in a companion object and are reached as Status.notStartClass without an
        * instance; values 6 through 9 are not defined.
        */
       companion object {
       /**
        * 排课
        */
       const val scheduleClass = "0"
       /**
        * 未上课
        */
       const val notStartClass = "1"

       /**
        * 上课中
        */
       const val isStartClassing = "2"

       /**
        * 上课点评
        */
       const val isStartClassedEvaluate = "3"

       /**
        * 课堂详情
        */
       const val isStartClassedDetail = "4"

       /**
        * 学生请假
        */
       const val isClassedLeave = "5"

       /**
        * 学生意向请假
        */
       const val isClassedLeaveByIntention = "10"

       /**
        * 老师意向取消课程
        */
       const val isClassedCancelByIntention = "11"
       }
   }

   /**
    * 课程是否是试听课
    */
   fun isAudition(type: Int?): Boolean{
        // A null type yields false rather than throwing; only the value 2 yields true.
        return 2 == type
   }

   const val startTimeKey = "startTime"

   const val endTimeKey = "endTime"

   /**********************课程类型服务***********************/
   const val serviceTypeKey = "serviceType"

   /**
    * Same value as collectiveCourseType, so a bare "5" cannot tell the two apart.
    */
   const val classTeachingType = "5"//试听课的服务类型

   const val aiRoomClassTeachingType = "7"//ai教室服务类型

    const val one2oneTeachingType: String = "1"

    const val one2moreTeachingType: String = "2"


    const val fromKey = "from"

    const val tagKey = "tag"

    /**
     * Ensemble has two codes ("3", "6") and AI classroom has two ("4", "7"), so a check for either
     * kind must test both values.
     */
    const val mainCourseType = "1"//正式课类型
    const val morePracticeCourseType = "2"//多练课类型
    const val ensembleCourseType = "3"//合奏课类型
    const val ensembleCourseType2 = "6"//合奏课类型
    const val collectiveCourseType = "5"//团控课
    const val aiRoomCourseType = "4"//AI教室
    const val aiRoomClassCourseType = "7"//AI教室

    //体验课
    const val experienceCourseType = "9"

    //ai上课
    const val offlineAiCourseType = "10"

    /**
     * Int codes, unlike most here, so compare them with numbers, not strings.
     */
    const val class_type_Normal    = 1  //普通班型
    const val class_type_Tiyan     = 2  //体验班型
    const val class_type_jingjian  = 3  //精简班型

    //上课平台：线上 / 线下
    const val onlineClassPlatform: String = "1"
    const val offlineClassPlatform: String = "2"



   /**********************老师的首页选中类型***********************/
   const val COURSE_IN = "1"
   const val COURSE_OUT = "2"
   const val COURSE_CONNECT = "12"

    /**
     * Same strings as Status.isStartClassedEvaluate and Status.isStartClassedDetail.
     */
    const val finishedPeiLianStatusType = "3"
    const val finishedDetailStatusType = "4"
    const val isWaiteDianping = "isWaiteDianping"
    const val isMajorKey = "isMajor"

    const val offlineOneToOneType = 2

    const val FIELD_BUSITYPE = "busiType"

    const val branchId = "branchId"

    const val courseIdKey = "courseId"

    const val isExperience = "is_experience"

    const val studentUserId = "studentUserId"


    //是否是Piano角色
    const val isPianoKey : String = "isPiano"

    /*******************课程类型*********************/
    const val courseTypeKey = "courseType"

}
