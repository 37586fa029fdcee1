/*
 * Holds one lesson row of a teacher's schedule, combining course, date and time, student, parent
 * and platform details. It is Serializable so it can be written whole through Java serialization.
 * Nearly all fields are strings returned exactly as set. A few fields carry defaults, and one int,
 * type, feeds isExperience.
 */
package ysgq.yuehyf.com.communication.entry;

import java.io.Serializable;

public class TeacherCourseListBean implements Serializable {


    private String courseDate;
    private String courseId;
    private String courseStartTime;
    private String courseTime;
    private String courseType;
    /**
     * isExpire is a string flag returned unchanged; nothing in this class reads or interprets it.
     */
    private String isExpire;
    private String pertainCourseId;
    private String pertainCourseName;
    private String status;
    private String studentHeadPic;
    private String studentId;
    private String studentName;
    /**
     * studentUserId and teacherName start as empty strings, so their getters return "" rather than
     * null when the data never set them. A setter call with null still stores null.
     */
    private String studentUserId="";
    private String teacherName="";
    private String teachingType;
    private String weekNum;
    private String parentId;// 家长id
    private String classPlatform;// 上课平台(字典平台表) EduClassPlatformType
    /**
     * Both comment flags default to 0 and are plain ints; nothing here gives meaning to other
     * values.
     */
    private int isCommentTeacher = 0;
    private int iscomment=0;

    public int getIscomment() {
        return iscomment;
    }

    public void setIscomment(int iscomment) {
        this.iscomment = iscomment;
    }

    public int getIsCommentTeacher() {
        return isCommentTeacher;
    }

    public void setIsCommentTeacher(int isCommentTeacher) {
        this.isCommentTeacher = isCommentTeacher;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setStudentUserId(String studentUserId) {
        this.studentUserId = studentUserId;
    }

    public String getStudentUserId() {
        return studentUserId;
    }

    public String getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(String courseDate) {
        this.courseDate = courseDate;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseStartTime() {
        return courseStartTime;
    }

    public void setCourseStartTime(String courseStartTime) {
        this.courseStartTime = courseStartTime;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(String isExpire) {
        this.isExpire = isExpire;
    }

    public String getPertainCourseId() {
        return pertainCourseId;
    }

    public void setPertainCourseId(String pertainCourseId) {
        this.pertainCourseId = pertainCourseId;
    }

    public String getPertainCourseName() {
        return pertainCourseName;
    }

    public void setPertainCourseName(String pertainCourseName) {
        this.pertainCourseName = pertainCourseName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStudentHeadPic() {
        return studentHeadPic;
    }

    public void setStudentHeadPic(String studentHeadPic) {
        this.studentHeadPic = studentHeadPic;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getTeachingType() {
        return teachingType;
    }

    public void setTeachingType(String teachingType) {
        this.teachingType = teachingType;
    }

    public String getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(String weekNum) {
        this.weekNum = weekNum;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getClassPlatform() {
        return classPlatform;
    }

    public void setClassPlatform(String classPlatform) {
        this.classPlatform = classPlatform;
    }


    /**
     * Declared after the other accessors but part of the same object. Its default is 0, which
     * makes isExperience false until a type is set.
     */
    private int type;

    /**
     * True only when type is exactly 2; 0, 1, 3 or an unset type give false.
     */
    public boolean isExperience() {
       return type==2;
    }
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
