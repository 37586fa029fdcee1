/*
 * Holds one lesson feedback record (scores, score names, teacher comment, audio path and course
 * lists) and exposes it through several adapter interfaces, so one object can serve each of them.
 */
package com.melveren.http.bean

import androidx.databinding.BaseObservable
import com.melveren.adapter.bean.IClassMark
import com.melveren.adapter.bean.IErrorCorrection
import com.melveren.adapter.bean.ILessonEvaluate
import com.melveren.adapter.bean.IMusicSheet
import com.melveren.adapter.bean.IMusicalPerformance
import com.melveren.adapter.bean.ITeacherComment
import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.entry.MusicListBean

/**
 * Only constructor parameters take part in the generated equals, hashCode, toString and copy, so
 * the two body properties below are left out of them.
 */
data class GsonFeedback(
    override var audioPath: String?,
    var courseFileInfoList: List<MusicListBean>?,
    var courseMusicInfoList: List<CourseMusicBox>?,
    var courseName: String?,
    override var flowerNum: Int = 0,
    var headpic: String?,
    var isSign: Int = 0,
    var likeNum: Int = 0,
    var name: String?,
    override var performance1: String?,
    override var performance2: String?,
    var practiceTime: String?,
    override var teacherComment: String?,
    override var score1: Int? = 0,
    override var score2: Int? = 0,
    override var score3: Int? = 0,
    override var score4: Int? = 0,
    override var score5: Int? = 0,
    override var scoreName1: String?,
    override var scoreName2: String?,
    override var scoreName3: String?,
    override var scoreName4: String?,
    override var scoreName5: String?,
    var teacherName: String?="",
    override var itemType:Int

) : BaseObservable(), ILessonEvaluate, IErrorCorrection, IMusicalPerformance, ITeacherComment,
    IMusicSheet<CourseMusicBox>, IClassMark<MusicListBean> {
    /**
     * Takes the list reference once, at construction, so reassigning courseMusicInfoList later
     * leaves musicSheets on the old list.
     */
    override val musicSheets: List<CourseMusicBox>? = courseMusicInfoList
    /**
     * Same one-time copy of the reference, but as a var it can also be replaced without touching
     * courseFileInfoList.
     */
    override var classMarks: List<MusicListBean>? = courseFileInfoList
}
