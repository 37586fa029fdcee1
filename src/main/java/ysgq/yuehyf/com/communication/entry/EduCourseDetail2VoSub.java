/*
 * Small holder of a course time, an associated course name and an int type.
 */
package ysgq.yuehyf.com.communication.entry;

public class EduCourseDetail2VoSub {
    private String courseTime;
    private String pertainCourseName;
    private int type = 0;


    /**
     * Returns this so the type can be set inline, e.g. new EduCourseDetail2VoSub().setType(1). The
     * type is 0 until set.
     */
    public EduCourseDetail2VoSub setType(int type) {
        this.type = type;
        return this;
    }

    public int getType() {
        return type;
    }

    public String getPertainCourseName() {
        return pertainCourseName;
    }

    public void setPertainCourseName(String pertainCourseName) {
        this.pertainCourseName = pertainCourseName;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }
}
