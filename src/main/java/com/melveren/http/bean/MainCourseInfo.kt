/*
 * Holds one course's content (audio path, marks, music sheets, videos, five score/name pairs,
 * flower count, teacher comment and practice tasks) and exposes it through several adapter
 * interfaces, so one instance can be read through each of them. The interface list properties in
 * the body are fixed from the constructor lists.
 */
package com.melveren.http.bean

import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.bean.IClassVideo
import com.melveren.adapter.bean.IErrorCorrection
import com.melveren.adapter.bean.ILessonEvaluate
import com.melveren.adapter.bean.IOfflineMainNewCourse
import com.melveren.adapter.bean.IOfflineMainPrevCourse
import com.melveren.adapter.bean.IPracticeTask
import com.melveren.adapter.bean.ITeacherComment

import ysgq.yuehyf.com.communication.bean.TaskPiano
import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.entry.MusicListBean
import ysgq.yuehyf.com.communication.entry.VideoListBean

/**
 * As a data class, equals, hashCode and copy use only the constructor parameters, so the body
 * properties are not compared; copy() reruns their initializers from the copied values. itemType
 * is -1 unless given.
 */
data class MainCourseInfo(
    override var audioPath: String?,
    var courseFileList: MutableList<MusicListBean>?,
    var courseVideoList: MutableList<VideoListBean>?,
    override var flowerNum: Int,
    var mainCourseMusicList: MutableList<CourseMusicBox>?,
    var name: String?,
    var prevCourseFileList: List<MusicListBean>?,
    var prevMainCourseMusicList: List<CourseMusicBox>?,
    override var score1: Int?,
    override var score2: Int?,
    override var score3: Int?,
    override var score4: Int?,
    override var score5: Int?,
    override var scoreName1: String?,
    override var scoreName2: String?,
    override var scoreName3: String?,
    override var scoreName4: String?,
    override var scoreName5: String?,
    var taskPianos: MutableList<TaskPiano>?,
    override var teacherComment: String?,
    override val itemType: Int = -1
) : IOfflineMainPrevCourse, IOfflineMainNewCourse, ILessonEvaluate, IErrorCorrection, ITeacherComment,
    IClassVideo<VideoListBean>, CourseMultiEntity,
    IPracticeTask<TaskPiano> {
    // Snapshots of the lists taken at construction time; later setter calls do not update them
    override val videos: List<VideoListBean>? = courseVideoList
    /**
     * The same list instance is shared, so adding to courseFileList is visible here; only
     * reassigning courseFileList makes the two differ.
     */
    override val newMarks: List<MusicListBean>? = courseFileList
    override val newMusicSheets: List<CourseMusicBox>? = mainCourseMusicList
    override val prevMarks: List<MusicListBean>? = prevCourseFileList
    override val prevMusicSheets: List<CourseMusicBox>? = prevMainCourseMusicList
    /**
     * Exposed as mutable, so edits made through IPracticeTask change the list that taskPianos
     * still points to.
     */
    override val tasks: MutableList<TaskPiano>? = taskPianos
}
