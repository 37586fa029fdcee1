/*
 * Describes one student in a listing. It holds ids for the student and for several courses, the
 * display name and picture, a list of CourseMusicBox entries, two connection flags, a time count,
 * and the last course's comment and a system flag. It implements Serializable so whole instances
 * can pass through Java object serialization. Every accessor is a plain pass-through with no
 * checks.
 */
package ysgq.yuehyf.com.communication.bean;

import java.io.Serializable;
import java.util.List;

import ysgq.yuehyf.com.communication.entry.CourseMusicBox;

/**
 * Serialization writes every non-transient field, including the elements of eduCourseMusicVOList,
 * so each CourseMusicBox must itself be serializable or writing fails with
 * NotSerializableException.
 */
public class OtmStudentInfosBean implements Serializable {

    private String lastMainCourseId;//上一主课程Id
    private String sonCourseId;       //子课程id
    /**
     * Primitive int, so an unset value reads the same as an explicit 0.
     */
    private int studentIsLeave;       //是否参加平时课
    private String studentName;       //学生姓名
    private String studentUserId;     //学生id
    /**
     * Declared boolean, so the 1 and 0 in the notes map to true and false, and an unset value is
     * false.
     */
    private boolean hand;//控制器，1表示连接，0表示未连接
    private boolean onling;//控制器，1表示连接，0表示未在线

    private String headPic;          //头像
    /**
     * Stays null until set; the getter returns the same list, so edits through it change this
     * object's state.
     */
    private List<CourseMusicBox> eduCourseMusicVOList;//音乐音频列表

    /**
     * Primitive int that starts at 0; no unit is fixed in this class.
     */
    private int noMidiTime;//未连接时间
    private String lastCourseComment;//上课情况信息
    private String lastCourseId;//上一课id

    /**
     * A String rather than a boolean, so tests compare against the exact text supplied.
     */
    private String isCarodSystem;//是否升级到对录


    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getLastMainCourseId() {
        return lastMainCourseId;
    }

    public void setLastMainCourseId(String lastMainCourseId) {
        this.lastMainCourseId = lastMainCourseId;
    }

    public String getSonCourseId() {
        return sonCourseId;
    }

    public void setSonCourseId(String sonCourseId) {
        this.sonCourseId = sonCourseId;
    }

    public int getStudentIsLeave() {
        return studentIsLeave;
    }

    public void setStudentIsLeave(int studentIsLeave) {
        this.studentIsLeave = studentIsLeave;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentUserId() {
        return studentUserId;
    }

    public void setStudentUserId(String studentUserId) {
        this.studentUserId = studentUserId;
    }

    public List<CourseMusicBox> getEduCourseMusicVOList() {
        return eduCourseMusicVOList;
    }

    public void setEduCourseMusicVOList(List<CourseMusicBox> eduCourseMusicVOList) {
        this.eduCourseMusicVOList = eduCourseMusicVOList;
    }


    public boolean isHand() {
        return hand;
    }

    public void setHand(boolean hand) {
        this.hand = hand;
    }

    public boolean isOnling() {
        return onling;
    }

    public void setOnling(boolean onling) {
        this.onling = onling;
    }

    public int getNoMidiTime() {
        return noMidiTime;
    }

    public void setNoMidiTime(int noMidiTime) {
        this.noMidiTime = noMidiTime;
    }

    public String getLastCourseComment() {
        return lastCourseComment;
    }

    public void setLastCourseComment(String lastCourseComment) {
        this.lastCourseComment = lastCourseComment;
    }

    public String getLastCourseId() {
        return lastCourseId;
    }

    public void setLastCourseId(String lastCourseId) {
        this.lastCourseId = lastCourseId;
    }

    public String getIsCarodSystem() {
        return isCarodSystem;
    }

    public void setIsCarodSystem(String isCarodSystem) {
        this.isCarodSystem = isCarodSystem;
    }
}
