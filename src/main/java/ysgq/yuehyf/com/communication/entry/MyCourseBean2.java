/*
 * Carries one entry of a course list as a plain data holder: course id, hour count, name, teaching
 * type, start time, expiry flag, and the teacher's name and picture. Each accessor reads or writes
 * one field with no conversion, so values stay in whatever form they were set, which for most
 * fields is a string.
 */
package ysgq.yuehyf.com.communication.entry;

/**
 * 教务我的课程list
 */
public class MyCourseBean2 {

    private String id;//":"课程ID",
    private String classHour;//":"课时数",
    private String name;//":"课程名称",
    private int teachingType;//":教学类型（1->在线，2->线下，3->试听）,
    private String startTime;//":上课时间,
    private String isExpire;//":"是否过期（1已过期 其余未过期）",
    private String teacherName;//老师名字
    private String teacherHeadpic;//老师头像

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

    /**
     * Returns the flag as the raw string, so callers must compare it themselves. Under the field's
     * rule that anything but 1 is not expired, a null value also reads as not expired.
     */
    public String getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(String isExpire) {
        this.isExpire = isExpire;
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
}
