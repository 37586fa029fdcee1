/*
 * Holds one course entry for a course list: ids, name, class hours, start time, teacher details,
 * status, batch, platform, expiry and two int codes, with getters and setters and no logic. Most
 * codes are stored as Strings, so callers compare text such as "1" rather than numbers.
 */
package ysgq.yuehyf.com.communication.entry;

public class MyCourseBean {
    private String id;
    //课时
    private String classHour;
    //课名
    private String name;
    //块课程(1:音乐课，2：文化课)
    private int type;
    //课日期（yyyy-MM-dd HH:mm）
    private String startTime;
    //老师名字
    private String teacherName;
    private String teacherHeadpic;
    private String teacherId;
    //上课状态（1:本周上课，0:暑假已过）
    private String status;
    //批次
    private String parentId;
    //教师id
    private String teacherUserId;
    private String pertainCourseName;
    //主课课程ID
    private String pertainCourseId;
    //课程类型
    private String courseType;
    //上课平台（1:本部，2:分课）
    private String classPlatform;
    /**
     * An int here, unlike MainCourseBean, which stores teachingType as a String and parses it on
     * demand.
     */
    private int teachingType;

    public String getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(String isExpire) {
        this.isExpire = isExpire;
    }

    //(0代表未过期，1代表已过期)
        private String isExpire;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassHour() {
        return classHour;
    }

    public void setClassHour(String classHour) {
        this.classHour = classHour;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTeachingType() {
        return teachingType;
    }

    public void setTeachingType(int teachingType) {
        this.teachingType = teachingType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherHeadpic() {
        return teacherHeadpic;
    }

    public void setTeacherHeadpic(String teacherHeadpic) {
        this.teacherHeadpic = teacherHeadpic;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getTeacherUserId() {
        return teacherUserId;
    }

    public void setTeacherUserId(String teacherUserId) {
        this.teacherUserId = teacherUserId;
    }

    public String getPertainCourseName() {
        return pertainCourseName;
    }

    public void setPertainCourseName(String pertainCourseName) {
        this.pertainCourseName = pertainCourseName;
    }

    public String getPertainCourseId() {
        return pertainCourseId;
    }

    public void setPertainCourseId(String pertainCourseId) {
        this.pertainCourseId = pertainCourseId;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getClassPlatform() {
        return classPlatform;
    }

    public void setClassPlatform(String classPlatform) {
        this.classPlatform = classPlatform;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
