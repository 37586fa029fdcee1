package ysgq.yuehyf.com.communication.entry;

public class PaikeInfo {
    private String teachingType;
    private String courseStartTime;

    public String getTeachingType() {
        return teachingType;
    }

    public void setTeachingType(String teachingType) {
        this.teachingType = teachingType;
    }

    public String getCourseStartTime() {
        return courseStartTime;
    }

    public void setCourseStartTime(String courseStartTime) {
        this.courseStartTime = courseStartTime;
    }
}
