/*
 * Holds one lesson's data: current and previous course files, music lists, videos, five scores
 * with their names, student header fields and piano task lists, typed by an integer course code.
 * The class serves several interface views: header getters forward the student fields, and the
 * display flags are either plain switches or computed from list contents. Only audioPath and
 * teacherComment call notifyPropertyChanged when set, so bound views refresh just for those two.
 * Equality, hashing and printing are written out by hand and cover only the constructor
 * properties, not the state declared in the body.
 */
package com.melveren.feature_course.http.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melveren.feature_course.BR
import com.melveren.feature_course.adapter.bean.ILessonEvaluate
import com.melveren.feature_course.databinding.bean.ICourseHeadTop
import com.melveren.feature_course.databinding.bean.INewCourse
import com.melveren.feature_course.databinding.bean.IPreviousCourse
import com.melveren.feature_course.databinding.bean.ITeacherComment
import ysgq.yuehyf.com.communication.bean.TaskContent
import ysgq.yuehyf.com.communication.bean.TaskPiano
import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.entry.MusicListBean
import ysgq.yuehyf.com.communication.entry.VideoListBean

/**
 * The flowerNum and score defaults of 5 apply only when a constructor call leaves them out.
 * Because this is a data class, copy() rebuilds through this constructor, so inRoom, received, the
 * show flags, audioPath and teacherComment fall back to their initial values in the copy.
 */
data class GsonOfflineOneMainBean(
    val courseFileList: List<MusicListBean>?,
    val courseVideoList: List<VideoListBean>?,
    override var flowerNum: Int? = 5,
    val mainCourseMusicList: List<CourseMusicBox>?,
    @get:Bindable
    var name: String?,
    val practiceTime: String?,
    val prevCourseFileList: List<MusicListBean>?,
    val prevCourseId: String?, //已下课的课程 id
    val prevMainCourseMusicList: List<CourseMusicBox>?,
    override var score1: Int? = 5,
    override var score2: Int? = 5,
    override var score3: Int? = 5,
    override var score4: Int? = 5,
    override var score5: Int? = 5,
    override var scoreName1: String?,
    override var scoreName2: String?,
    override var scoreName3: String?,
    override var scoreName4: String?,
    override var scoreName5: String?,
    val studentHeaderPic: String?,
    val studentName: String?,
    val studentUserId: String?,
    val isPianoCourse: Boolean, //是否有钢琴作业布置--> 上节课是否有作业
    val isPiano: Boolean, //是否有钢琴作业布置--> 本节课是否有作业
    val beginExerciseTime: String, //链接开始练习时间
    val endExerciseTime: String, //链接结束练习时间
    var taskPianos: List<TaskPiano>?, //本节课钢琴作业
    var pianoTasks: List<TaskContent>?, //上次钢琴作业列表
    var type: Int, //2--线下 3--试听 4--实验 5--1V2 6--logic 7--slimo
    var branchId: String,
    var isPrevTaskPiano: Boolean,
) : ICourseHeadTop, BaseObservable(),
    ILessonEvaluate,
    IPreviousCourse, INewCourse, ITeacherComment {


    /**
     *是否进入教室，客户端点击【进入教室】按钮成功后该接口会返回true
     */
    override var inRoom = false

    /**
     * 老师发出回答的私教课-是否已被学员接收
     */
    override var received = false

    /**
     * Header picture, name and time are read-through aliases, so changing studentHeaderPic,
     * studentName or practiceTime is seen here at once.
     */
    override val headpic: String?
        get() = studentHeaderPic

    override val headName: String?
        get() = studentName

    override val headTime: String?
        get() = practiceTime

    // 是否展示上节课结课音频
    override var showPrevCourseSheets: Boolean = true

    // 是否展示课后马上要下课了
    override var showNewCourseMarks: Boolean = true

    // 是否展示马上要下课了老师的上传的附件
    override var showNewCourseSheets: Boolean = true

    // 是否展示上节课结课音频
    override var showPrevCourseMarks: Boolean
        get() = !prevCourseFileList.isNullOrEmpty()
        set(value) {}


    //用来判断数据是否为空，也可以使用集合的.isNullOrEmpty
    override fun newCourseMarksIsEmpty(): Boolean {
        // True for both null and an empty list; for example, courseFileList = emptyList() gives
        // true.
        return courseFileList.isNullOrEmpty()
    }


    /**
     * Compares every constructor property in declaration order and returns at the first
     * difference. Body state such as inRoom, received, the show flags, audioPath and
     * teacherComment is ignored, so two beans that differ only there are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GsonOfflineOneMainBean) return false

        if (courseFileList != other.courseFileList) return false
        if (courseVideoList != other.courseVideoList) return false
        if (flowerNum != other.flowerNum) return false
        if (mainCourseMusicList != other.mainCourseMusicList) return false
        if (name != other.name) return false
        if (practiceTime != other.practiceTime) return false
        if (prevCourseFileList != other.prevCourseFileList) return false
        if (prevCourseId != other.prevCourseId) return false
        if (prevMainCourseMusicList != other.prevMainCourseMusicList) return false
        if (score1 != other.score1) return false
        if (score2 != other.score2) return false
        if (score3 != other.score3) return false
        if (score4 != other.score4) return false
        if (score5 != other.score5) return false
        if (scoreName1 != other.scoreName1) return false
        if (scoreName2 != other.scoreName2) return false
        if (scoreName3 != other.scoreName3) return false
        if (scoreName4 != other.scoreName4) return false
        if (scoreName5 != other.scoreName5) return false
        if (studentHeaderPic != other.studentHeaderPic) return false
        if (studentName != other.studentName) return false
        if (studentUserId != other.studentUserId) return false
        if (isPianoCourse != other.isPianoCourse) return false
        if (isPiano != other.isPiano) return false
        if (beginExerciseTime != other.beginExerciseTime) return false
        if (endExerciseTime != other.endExerciseTime) return false
        // Lists compare element by element, so TaskPiano and TaskContent equality decides whether
        // these match.
        if (taskPianos != other.taskPianos) return false
        if (pianoTasks != other.pianoTasks) return false
        if (type != other.type) return false
        if (branchId != other.branchId) return false
        if (isPrevTaskPiano != other.isPrevTaskPiano) return false

        return true
    }

    /**
     * Uses the same properties as equals, which keeps equal beans at equal hashes; a property
     * added to one method must be added to the other. Int multiplication wraps on overflow, which
     * is harmless here.
     */
    override fun hashCode(): Int {
        // A null property contributes 0, so null and an empty String hash alike; equals still
        // tells them apart.
        var result = courseFileList?.hashCode() ?: 0
        result = 31 * result + (courseVideoList?.hashCode() ?: 0)
        result = 31 * result + (flowerNum?.hashCode() ?: 0)
        result = 31 * result + (mainCourseMusicList?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (practiceTime?.hashCode() ?: 0)
        result = 31 * result + (prevCourseFileList?.hashCode() ?: 0)
        result = 31 * result + (prevCourseId?.hashCode() ?: 0)
        result = 31 * result + (prevMainCourseMusicList?.hashCode() ?: 0)
        result = 31 * result + (score1?.hashCode() ?: 0)
        result = 31 * result + (score2?.hashCode() ?: 0)
        result = 31 * result + (score3?.hashCode() ?: 0)
        result = 31 * result + (score4?.hashCode() ?: 0)
        result = 31 * result + (score5?.hashCode() ?: 0)
        result = 31 * result + (scoreName1?.hashCode() ?: 0)
        result = 31 * result + (scoreName2?.hashCode() ?: 0)
        result = 31 * result + (scoreName3?.hashCode() ?: 0)
        result = 31 * result + (scoreName4?.hashCode() ?: 0)
        result = 31 * result + (scoreName5?.hashCode() ?: 0)
        result = 31 * result + (studentHeaderPic?.hashCode() ?: 0)
        result = 31 * result + (studentName?.hashCode() ?: 0)
        result = 31 * result + (studentUserId?.hashCode() ?: 0)
        // Booleans fold in as 1 or 0 rather than through Boolean.hashCode.
        result = 31 * result + (if (isPianoCourse) 1 else 0)
        result = 31 * result + (if (isPiano) 1 else 0)
        // These two and branchId are non-null, so no null guard is needed.
        result = 31 * result + beginExerciseTime.hashCode()
        result = 31 * result + endExerciseTime.hashCode()
        result = 31 * result + (taskPianos?.hashCode() ?: 0)
        result = 31 * result + (pianoTasks?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + branchId.hashCode()
        result = 31 * result + (if (isPrevTaskPiano) 1 else 0)
        return result
    }

    /**
     * Prints only constructor properties; nested beans print through their own toString.
     */
    override fun toString(): String {
        return "GsonOfflineOneMainBean(courseFileList=$courseFileList, courseVideoList=$courseVideoList, flowerNum=$flowerNum, mainCourseMusicList=$mainCourseMusicList, name=$name, practiceTime=$practiceTime, prevCourseFileList=$prevCourseFileList, prevCourseId=$prevCourseId, prevMainCourseMusicList=$prevMainCourseMusicList, score1=$score1, score2=$score2, score3=$score3, score4=$score4, score5=$score5, scoreName1=$scoreName1, scoreName2=$scoreName2, scoreName3=$scoreName3, scoreName4=$scoreName4, scoreName5=$scoreName5, studentHeaderPic=$studentHeaderPic, studentName=$studentName, studentUserId=$studentUserId, isPianoCourse=$isPianoCourse, isPiano=$isPiano, beginExerciseTime=$beginExerciseTime, endExerciseTime=$endExerciseTime, taskPianos=$taskPianos, pianoTasks=$pianoTasks, type=$type, branchId=$branchId, isPrevTaskPiano=$isPrevTaskPiano)"
    }


    /**
     * Computed on every read and the setter discards its value. The result is true when either the
     * previous or the current lesson has piano homework, unless type is 2. For example,
     * isPianoCourse = true and type = 3 give true, while type = 2 gives false whatever the flags
     * are.
     */
    var showPianoTask: Boolean
        get() {
            return (isPianoCourse || isPiano) && type != 2
        }
        set(value) {}

    /**
     * Starts as null and is set after construction, not parsed with the other fields.
     */
    override var audioPath: String? = null
        set(value) {
            field = value
            // Assigning the same value still notifies, so listeners re-read on every assignment.
            notifyPropertyChanged(BR.audioPath)
        }

    /**
     * Like audioPath, this is body state, so equals, hashCode and copy() all leave it out.
     */
    override var teacherComment: String? = null
        set(value) {
            field = value
            // Notification happens after the field is stored, so a listener reading teacherComment
            // sees the new text.
            notifyPropertyChanged(BR.teacherComment)
        }


}
