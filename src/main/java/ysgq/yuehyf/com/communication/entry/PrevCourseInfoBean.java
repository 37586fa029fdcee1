package ysgq.yuehyf.com.communication.entry;

/**
 * The last lesson shown on the home page, with its teacher's comment.
 */
public class PrevCourseInfoBean {
    private String courseId;
    private String status;
    private String courseType;
    private String teachingType;
    private String type;
    private String classPlatForm;
    private String teacherName;
    private String teacherHeadPic;
    private String teacherComment;
    private String commentDate;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getTeachingType() {
        return teachingType;
    }

    public void setTeachingType(String teachingType) {
        this.teachingType = teachingType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getClassPlatForm() {
        return classPlatForm;
    }

    public void setClassPlatForm(String classPlatForm) {
        this.classPlatForm = classPlatForm;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherHeadPic() {
        return teacherHeadPic;
    }

    public void setTeacherHeadPic(String teacherHeadPic) {
        this.teacherHeadPic = teacherHeadPic;
    }

    public String getTeacherComment() {
        return teacherComment;
    }

    public void setTeacherComment(String teacherComment) {
        this.teacherComment = teacherComment;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public void setCommentDate(String commentDate) {
        this.commentDate = commentDate;
    }
}
