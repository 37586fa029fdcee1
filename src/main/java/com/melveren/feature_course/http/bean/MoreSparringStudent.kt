package com.melveren.feature_course.http.bean

import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.entry.MusicListBean

/**
 * Both headPic/headpic and name/studentName are kept as separate nullable fields; only audioPath
 * and teacherComment are var, so they can change after creation.
 */
data class MoreSparringStudent(
    val headPic: String?,//头像
    val headpic: String?,//头像
    val name: String?,//姓名
    val prevMainCourseId: String?,//关联轮次课生的id
    val studentName: String?,//姓名
    val studentUserId: String?,//用户id
    val studnentIsLeave: Int?,//是否请假
    val isAudition: Int,//是否具备试听课资格
    val courseMusicList: List<CourseMusicBox>?,//指定曲目
    val courseFileInfoList: List<MusicListBean>?,//伴奏谱列表
    var audioPath: String?,//录音文件地址
    var teacherComment: String?,//老师评语
) {

}
